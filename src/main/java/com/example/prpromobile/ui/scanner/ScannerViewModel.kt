/*
 * Holds the scanner screen's state as LiveData: the employee list for the stored company, an
 * upload-success flag, a loading flag and an error message. Both network calls read
 * AppPreferences.companyId when they run. Each call sets loading on the caller's thread, runs its
 * request in viewModelScope and posts the result back. clearState sets success to false and error
 * to null.
 */
package com.example.prpromobile.ui.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.prpromobile.data.ApiService
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.EmployeeSelectionItem
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.data.ScanUploadRequest
import kotlinx.coroutines.launch

class ScannerViewModel : ViewModel() {

    private val apiService = RetrofitClient.instance

    private val _employeesList = MutableLiveData<List<EmployeeSelectionItem>>()
    val employeesList: LiveData<List<EmployeeSelectionItem>> = _employeesList

    private val _uploadSuccess = MutableLiveData<Boolean>()
    val uploadSuccess: LiveData<Boolean> = _uploadSuccess

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    fun fetchEmployees() {
        // This uses .value, so it must be called on the main thread. The finally block clears the
        // flag whether the call succeeded, failed, threw, or was skipped.
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val companyId = AppPreferences.companyId
                // With no stored company id, no request is sent and no error is posted; only the
                // loading flag is reset.
                if (companyId != null) {
                    val response = apiService.getEmployees(companyId)
                    if (response.isSuccessful) {
                        // A successful response with no body publishes an empty list rather than
                        // null.
                        _employeesList.postValue(response.body() ?: emptyList())
                    } else {
                        _error.postValue("Failed to load employees")
                    }
                }
            } catch (e: Exception) {
                // Network and parsing exceptions end up here; the message is shown as reported by
                // the exception.
                _error.postValue("Error: ${e.message}")
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    fun uploadScan(request: ScanUploadRequest) {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val companyId = AppPreferences.companyId
                if (companyId != null) {
                    val response = apiService.uploadScan(companyId, request)
                    if (response.isSuccessful) {
                        _uploadSuccess.postValue(true)
                    } else {
                        // The HTTP status goes into the message, for example "Upload failed: 500".
                        _error.postValue("Upload failed: ${response.code()}")
                    }
                }
            } catch (e: Exception) {
                _error.postValue("Error: ${e.message}")
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    fun clearState() {
        // These are set with .value, so clearState must also run on the main thread.
        _uploadSuccess.value = false
        _error.value = null
    }
}
