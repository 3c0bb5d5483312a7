package com.example.prpromobile.ui.incidents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.prpromobile.data.ApiService
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.EmployeeSelectionItem
import com.example.prpromobile.data.IncidentRequest
import com.example.prpromobile.data.IncidentResponse
import com.example.prpromobile.data.RetrofitClient

import kotlinx.coroutines.launch

/**
 * ViewModel for handling Incidents business logic and API communication.
 * Features: Fetch, Create, Update, and User Selection.
 */
class IncidentsViewModel : ViewModel() {

    private val apiService: ApiService = RetrofitClient.instance

    // --- LiveData: Incident Data ---
    private val _incidentsList = MutableLiveData<List<IncidentResponse>>()
    val incidentsList: LiveData<List<IncidentResponse>> = _incidentsList

    // --- LiveData: User Selection ---
    private val _employeesList = MutableLiveData<List<EmployeeSelectionItem>>()
    val employeesList: LiveData<List<EmployeeSelectionItem>> = _employeesList

    // --- LiveData: Status & Messages ---
    private val _operationSuccess = MutableLiveData<String?>()
    val operationSuccess: LiveData<String?> = _operationSuccess

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    init {
        // Automatically load incidents when the ViewModel is first created
        fetchIncidents()
    }

    /**
     * Fetches the list of incidents for the main landing page.
     */
    fun fetchIncidents() {
        // The flag is set directly rather than posted, so observers see loading before the request
        // starts. That means this must be called on the main thread. The init block calls it too,
        // so the ViewModel must also be created on the main thread.
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val companyId = AppPreferences.companyId
                if (companyId != null) {
                    val response = apiService.getIncidents(companyId)
                    if (response.isSuccessful) {
                        // A success with no body still publishes an empty list, so observers never
                        // receive null.
                        _incidentsList.postValue(response.body() ?: emptyList())
                    } else {
                        // Check if errorBody exists, otherwise use a default message
                        _error.postValue(response.errorBody()?.string() ?: "Failed to load incidents.")
                    }
                } else {
                    _error.postValue("Company ID not available.")
                    _isLoading.postValue(false)
                }
            } catch (e: Exception) {
                _error.postValue("Network Error: ${e.message}")
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Fetches list of employees to populate the assignedTo dropdown.
     */
    fun fetchEmployees() {
        viewModelScope.launch {
            try {
                // Without a company id the employee list keeps its previous value and no error is
                // reported.
                val companyId = AppPreferences.companyId ?: return@launch
                val response = apiService.getEmployees(companyId)

                if (response.isSuccessful) {
                    _employeesList.postValue(response.body() ?: emptyList())
                }
            } catch (e: Exception) {
                // Background list fetch; failures are ignored
            }
        }
    }

    /**
     * Handles both POST (Create) and PUT (Update).
     * Logic: If request.incidentId is null, it's a POST. Otherwise, it's a PUT.
     */
    fun saveIncident(request: IncidentRequest) {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val companyId = AppPreferences.companyId
                // Without a company id nothing is sent and no message is posted. Only the loading
                // flag is cleared.
                if (companyId != null) {
                    val response = if (request.incidentId == null) {
                        apiService.createIncident(companyId, request)
                    } else {
                        apiService.updateIncident(request.incidentId, companyId, request)
                    }

                    // On success, fetchIncidents runs again and manages its own loading flag.
                    if (response.isSuccessful) {
                        _operationSuccess.postValue("Incident saved successfully.")

                        // Reload the list so the UI reflects the new/updated incident
                        fetchIncidents()
                    } else {
                        _error.postValue("Failed to save: ${response.code()}")
                        _isLoading.postValue(false)
                    }
                } else {
                    _isLoading.postValue(false)
                }
            } catch (e: Exception) {
                _error.postValue("Error: ${e.message}")
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Resets the error, which is replayed the same way.
     */
    fun clearError() {
        _error.value = null
    }

    /**
     * Resets the success message.
     */
    fun clearOperationSuccess() {
        // LiveData replays its last value to new observers, so the message is cleared to stop it
        // from showing again when the screen re-subscribes.
        _operationSuccess.value = null
    }
}
