/*
 * Builds a welcome message for the home screen and re-exposes the shared user profile LiveData.
 */
package com.example.prpromobile.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.prpromobile.data.InitialData
import com.example.prpromobile.data.UserProfile

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>()
    val text: LiveData<String> = _text

    /**
     * This is the same LiveData object as UserProfile.initialData, not a copy.
     */
    val userProfileData: LiveData<InitialData?> = UserProfile.initialData

    /**
     * The greeting is computed once, at construction; later profile updates do not change it.
     */
    init {
        _text.value = "Welcome to PRPro Mobile!"

        // Personalize the welcome text when a profile is already loaded
        userProfileData.value?.userProfile?.let { profile ->
            _text.value = "Welcome, ${profile.firstName} ${profile.lastName}!"
        }
    }
}
