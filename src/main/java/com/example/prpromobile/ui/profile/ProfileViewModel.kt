/*
 * Sends profile and password changes to the backend through the Retrofit service and reports each
 * outcome to the UI through three LiveData streams: a loading flag, a success message and an error
 * message. Both update methods set loading to true before launching a coroutine and reset it in
 * finally, so it turns false on success, on an HTTP error and on an exception. After a successful
 * profile update, a separate refresh fetches the profile for the stored company id and publishes
 * it through UserProfile.updateData. Bitmaps are turned into Base64 text for the picture field of
 * the update request.
 */
package com.example.prpromobile.ui.profile

import android.graphics.Bitmap
import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.prpromobile.data.ApiService
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.data.UpdateUserProfileRequest
import com.example.prpromobile.data.UserProfile

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.launch

class ProfileViewModel : ViewModel() {
    private val apiService: ApiService = RetrofitClient.instance

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _operationSuccess = MutableLiveData<String?>()
    val operationSuccess: LiveData<String?> = _operationSuccess

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    // Update profile information
    fun updateProfile(
        email: String,
        phoneNumber: String,
        profilePictureBase64: String? = null
    ) {
        // LiveData.value must be set on the main thread, so this method is meant to be called from
        // UI code; viewModelScope also resumes on the main thread, so the later assignments hold
        // the same rule.
        _isLoading.value = true

        viewModelScope.launch {
            try {
                val companyId = AppPreferences.companyId

                val request = UpdateUserProfileRequest(
                    phoneNumber = phoneNumber,
                    emailAddress = email,
                    profilePictureBase64 = profilePictureBase64,
                    companyId = companyId
                )

                val response = apiService.updateUserProfile(request)

                if (response.isSuccessful) {
                    // Refresh the user profile data
                    refreshProfile()

                    // refreshProfile launches its own coroutine and returns at once, so this
                    // message and the end of loading come before the refreshed data arrives.
                    _operationSuccess.value = "Profile updated successfully"
                } else {
                    _error.value = "Failed to update profile: ${response.code()}"
                }
            } catch (e: Exception) {
                _error.value = "Error updating profile: ${e.message}"
            } finally {
                _isLoading.value = false
            }
        }
    }

    // Update password
    fun updatePassword(newPassword: String) {
        _isLoading.value = true

        viewModelScope.launch {
            try {
                val companyId = AppPreferences.companyId

                // Only the password and company id are given; every other field keeps its
                // constructor default.
                val request = UpdateUserProfileRequest(
                    newPassword = newPassword,
                    companyId = companyId
                )

                val response = apiService.updateUserProfile(request)

                if (response.isSuccessful) {
                    _operationSuccess.value = "Password updated successfully"
                } else {
                    _error.value = "Failed to update password: ${response.code()}"
                }
            } catch (e: Exception) {
                _error.value = "Error updating password: ${e.message}"
            } finally {
                _isLoading.value = false
            }
        }
    }

    // Refresh user profile data
    private fun refreshProfile() {
        viewModelScope.launch {
            try {
                val companyId = AppPreferences.companyId

                // A null or empty company id skips the fetch with no error reported.
                if (companyId.isNullOrEmpty()) return@launch

                val response = apiService.getUserProfile(companyId)

                if (response.isSuccessful && response.body() != null) {
                    val currentData = UserProfile.initialData.value

                    // If no profile data has been loaded yet, the fetched body is dropped.
                    if (currentData != null) {
                        val updatedData = currentData.copy(response.body()!!)
                        UserProfile.updateData(updatedData)
                    }
                }
            } catch (e: Exception) {
                // Silently fail
            }
        }
    }

    fun convertBitmapToBase64(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val byteArray = outputStream.toByteArray()
        // Base64.DEFAULT inserts a line break every 76 output characters.
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    fun clearOperationSuccess() {
        // Resetting to null keeps an observer from showing the same message again when it
        // resubscribes.
        _operationSuccess.value = null
    }
}
