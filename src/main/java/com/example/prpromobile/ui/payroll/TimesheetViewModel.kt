/*
 * Loads timesheets for a company, optionally for one date, and exposes the list, a loading flag
 * and an error message as LiveData. The request runs in viewModelScope, so it is cancelled when
 * the ViewModel is cleared.
 */
package com.example.prpromobile.ui.payroll

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.prpromobile.data.ApiService
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.data.TimesheetResponse

import kotlinx.coroutines.launch

class TimesheetViewModel : ViewModel() {
    private val apiService: ApiService = RetrofitClient.instance

    private val _timesheets = MutableLiveData<List<TimesheetResponse>>()
    val timesheets: LiveData<List<TimesheetResponse>> = _timesheets

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    fun loadTimesheets(companyId: String, date: String? = null) {
        // This is set directly with value, so the call must be made on the main thread.
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val response = apiService.getTimesheets(companyId, date)
                if (response.isSuccessful) {
                    // A successful response with no body yields an empty list.
                    _timesheets.postValue(response.body() ?: emptyList())
                } else {
                    _error.postValue("Failed to load timesheets: ${response.code()}")
                }
            } catch (e: Exception) {
                _error.postValue("Error: ${e.message}")
            } finally {
                // Runs after success, HTTP failure or exception alike, so loading always ends.
                _isLoading.postValue(false)
            }
        }
    }
}
