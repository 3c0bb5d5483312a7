/*
 * Fetches a company's leave types and submits leave applications through the shared Retrofit
 * ApiService, then publishes the outcomes to observers through LiveData. Each call runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. Failures from both calls go to
 * the same error field.
 */
package com.example.prpromobile.ui.leave

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.prpromobile.data.ApiService
import com.example.prpromobile.data.ApplyLeaveRequest
import com.example.prpromobile.data.LeaveType
import com.example.prpromobile.data.RetrofitClient

import kotlinx.coroutines.launch

class LeaveApplyViewModel : ViewModel() {
    private val api: ApiService = RetrofitClient.instance

    val leaveTypes = MutableLiveData<List<LeaveType>>()
    val applicationResult = MutableLiveData<Boolean>()
    val error = MutableLiveData<String?>()

    fun loadLeaveTypes(companyId: String) {
        viewModelScope.launch {
            try {
                val response = api.getLeaveTypes(companyId)
                if (response.isSuccessful) {
                    // A successful response with no body still publishes an empty list, while a
                    // non-successful response publishes nothing to any field.
                    leaveTypes.postValue(response.body() ?: emptyList())
                }
            } catch (e: Exception) {
                error.postValue(e.message)
            }
        }
    }

    fun applyLeave(companyId: String, req: ApplyLeaveRequest) {
        viewModelScope.launch {
            try {
                val response = api.applyLeave(companyId, req)
                if (response.isSuccessful) {
                    applicationResult.postValue(true)
                } else {
                    // Each failed attempt, whether an HTTP error or an exception, sets both error
                    // and applicationResult to false.
                    error.postValue("Application failed: ${response.message()}")
                    applicationResult.postValue(false)
                }
            } catch (e: Exception) {
                error.postValue(e.message)
                applicationResult.postValue(false)
            }
        }
    }
}
