/*
 * Fetches a company's leave balances and leave history from the API inside viewModelScope and
 * exposes them as LiveData for the screen to observe, along with an error message and a loading
 * flag. loadData requests balances first and then history, one after the other, while loadBalances
 * refreshes only the balances. Both set isLoading to true before launching and clear it in
 * finally. The flag therefore returns to false after success, after an HTTP error or after a
 * thrown exception.
 */
package com.example.prpromobile.ui.leave

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.prpromobile.data.ApiService
import com.example.prpromobile.data.LeaveBalance
import com.example.prpromobile.data.LeaveHistoryItem
import com.example.prpromobile.data.RetrofitClient
import kotlinx.coroutines.launch

class LeaveViewModel : ViewModel() {
    private val api: ApiService = RetrofitClient.instance

    val balances = MutableLiveData<List<LeaveBalance>>()
    val history = MutableLiveData<List<LeaveHistoryItem>>()
    val error = MutableLiveData<String?>()
    val isLoading = MutableLiveData<Boolean>()

    fun loadData(companyId: String) {
        isLoading.value = true
        Log.d("DEBUG_MOBILE", "loadData called for Company: $companyId")
        viewModelScope.launch {
            try {
                // Load Balances
                val bRes = api.getLeaveBalances(companyId)
                // A failed balance response posts an error but does not stop the history request
                // that follows.
                if (bRes.isSuccessful) {
                    val data = bRes.body()
                    Log.d("DEBUG_MOBILE", "Balance response successful. Items: ${data?.size ?: 0}")
                    data?.forEach { 
                        Log.d("DEBUG_MOBILE", "Balance: ${it.leaveType} | Avail: ${it.balance}")
                    }
                    // A null body is posted as an empty list, so observers never receive null
                    // here.
                    balances.postValue(data ?: emptyList())
                } else {
                    val msg = "Error loading balances: ${bRes.code()} - ${bRes.message()}"
                    Log.e("DEBUG_MOBILE", "Balance response error: ${bRes.code()} - ${bRes.message()}")
                    error.postValue(msg)
                }

                // Load History
                val hRes = api.getLeaveHistory(companyId)
                // An unsuccessful history response is neither reported nor posted, so history
                // keeps its previous value.
                if (hRes.isSuccessful) {
                    val data = hRes.body()
                    Log.d("DEBUG_MOBILE", "History response successful. Items: ${data?.size ?: 0}")
                    history.postValue(hRes.body() ?: emptyList())
                }
            } catch (e: Exception) {
                Log.e("DEBUG_MOBILE", "Exception in loadData: ${e.message}", e)
                error.postValue(e.message)
            } finally {
                // viewModelScope runs on the main dispatcher, so value can be set directly here.
                isLoading.value = false
            }
        }
    }
    
    fun loadBalances(companyId: String) {
        isLoading.value = true
        viewModelScope.launch {
            try {
                val res = api.getLeaveBalances(companyId)
                if (res.isSuccessful) balances.postValue(res.body() ?: emptyList())
                else error.postValue("Failed to load balances")
            } catch (e: Exception) {
                error.postValue(e.message)
            } finally {
                isLoading.value = false
            }
        }
    }
}
