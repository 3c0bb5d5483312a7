/*
 * Fetches one company's payroll records through the shared Retrofit API and exposes the result, a
 * loading flag and an error message as read-only LiveData backed by private mutable fields.
 * loadRecords raises the loading flag on the calling thread, then a viewModelScope coroutine
 * publishes either the list or an error text, and in every case lowers the flag afterwards.
 */
package com.example.prpromobile.ui.payroll

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.prpromobile.data.ApiService
import com.example.prpromobile.data.PayrollRecordResponse
import com.example.prpromobile.data.RetrofitClient

import kotlinx.coroutines.launch

class PayrollRecordsViewModel : ViewModel() {
    private val apiService: ApiService = RetrofitClient.instance

    private val _records = MutableLiveData<List<PayrollRecordResponse>>()
    val records: LiveData<List<PayrollRecordResponse>> = _records

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    fun loadRecords(companyId: String) {
        // setValue is used here, so loadRecords has to be called on the main thread; the
        // coroutine's updates use postValue instead.
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val response = apiService.getPayrollRecords(companyId)
                if (response.isSuccessful) {
                    // A successful reply without a body publishes an empty list rather than
                    // keeping the earlier records.
                    _records.postValue(response.body() ?: emptyList())
                } else {
                    _error.postValue("Failed to load payroll records: ${response.code()}")
                }
            } catch (e: Exception) {
                _error.postValue("Error: ${e.message}")
            } finally {
                // Runs after success, an HTTP error and a thrown exception alike, so the spinner
                // never stays on after a finished request.
                _isLoading.postValue(false)
            }
        }
    }
}
