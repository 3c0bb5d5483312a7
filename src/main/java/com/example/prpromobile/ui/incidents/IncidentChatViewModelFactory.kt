/*
 * Builds IncidentChatViewModel from the id given to the factory and rejects requests for any other
 * class.
 */
package com.example.prpromobile.ui.incidents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Passes the incident id to IncidentChatViewModel, which has no no-argument constructor.
 */
class IncidentChatViewModelFactory(private val incidentId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when modelClass is a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(IncidentChatViewModel::class.java)) {
            return IncidentChatViewModel(incidentId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
