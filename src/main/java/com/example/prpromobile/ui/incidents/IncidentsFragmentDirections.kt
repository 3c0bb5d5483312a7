/*
 * Builds the navigation action from the incidents list to the incident chat screen, putting
 * incidentId under the same key that IncidentChatFragmentArgs reads. Because the constructor is
 * private, the companion factory is the only way to get one.
 */
package com.example.prpromobile.ui.incidents

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.prpromobile.R

class IncidentsFragmentDirections private constructor() {
    private data class ActionNavIncidentsToNavIncidentChat(
        val incidentId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_incidents_to_nav_incident_chat

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("incidentId", this.incidentId)
                return result
            }
    }

    companion object {
        fun actionNavIncidentsToNavIncidentChat(incidentId: String): NavDirections =
                ActionNavIncidentsToNavIncidentChat(incidentId)
    }
}
