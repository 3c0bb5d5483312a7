/*
 * Loads a company's leave history and sends approve or reject actions, publishing results,
 * messages and errors through LiveData for observers. Each operation sets isLoading before
 * launching a coroutine in viewModelScope. After a successful action, actionLeave calls
 * loadHistory to refresh the list, and that refresh clears the loading flag.
 */
package com.example.prpromobile.ui.leave

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.prpromobile.data.ApiService
import com.example.prpromobile.data.LeaveActionRequest
import com.example.prpromobile.data.LeaveHistoryItem
import com.example.prpromobile.data.RetrofitClient
import kotlinx.coroutines.launch

class LeaveHistoryViewModel : ViewModel() {

    private val api: ApiService = RetrofitClient.instance

    // Data State Holders
    val history = MutableLiveData<List<LeaveHistoryItem>>()
    val actionMessage = MutableLiveData<String>()
    val error = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()

    fun loadHistory(companyId: String) {
        isLoading.value = true
        viewModelScope.launch {
            try {
                val response = api.getLeaveHistory(companyId)
                if (response.isSuccessful) {
                    // A missing body becomes an empty list, so observers never receive null on
                    // success.
                    history.postValue(response.body() ?: emptyList())
                } else {
                    error.postValue("API Error: ${response.code()}")
                }
            } catch (e: Exception) {
                error.postValue("Network Error: ${e.message}")
            } finally {
                // Runs after success, an HTTP error or an exception, so loading always ends for a
                // history load.
                isLoading.value = false
            }
        }
    }

    fun actionLeave(leaveId: String, approved: Boolean, companyId: String) {
        isLoading.value = true
        viewModelScope.launch {
            try {
                val response = api.actionLeave(LeaveActionRequest(leaveId, approved))
                if (response.isSuccessful) {
                    actionMessage.postValue(if (approved) "Leave Approved" else "Leave Rejected")
                    // Refresh list automatically after a successful action; the refresh ends the
                    // loading state.
                    loadHistory(companyId)
                } else {
                    error.postValue("Action failed")
                    // No refresh follows a failed action, so loading has to be cleared here.
                    isLoading.value = false
                }
            } catch (e: Exception) {
                error.postValue(e.message)
                // Clears loading here, since the exception skipped the refresh.
                isLoading.value = false
            }
        }
    }
}
