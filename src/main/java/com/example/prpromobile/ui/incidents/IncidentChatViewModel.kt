/*
 * Loads one incident's chat thread and posts new messages to it, exposing the results to the UI
 * through LiveData. Construction starts a fetch right away. postFeedback sends a message and, on
 * success, calls fetchChatData so the thread reloads. Both operations share the isLoading flag:
 * they set it to true at once through value, which must run on the main thread, and clear it with
 * postValue from the coroutine. Both do nothing useful when AppPreferences.companyId is null.
 */
package com.example.prpromobile.ui.incidents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.ChatMessageRequest
import com.example.prpromobile.data.IncidentChatData
import com.example.prpromobile.data.RetrofitClient
import kotlinx.coroutines.launch

class IncidentChatViewModel(private val incidentId: String) : ViewModel() {

    private val _chatData = MutableLiveData<IncidentChatData?>()
    val chatData: LiveData<IncidentChatData?> = _chatData

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    private val _postResult = MutableLiveData<Boolean>()
    val postResult: LiveData<Boolean> = _postResult

    init {
        fetchChatData()
    }

    fun fetchChatData() {
        // Setting value directly means observers see the loading state before the coroutine
        // starts.
        _isLoading.value = true
        viewModelScope.launch {
            try {
                // With no stored company id the coroutine returns early, but the finally block
                // still runs, so isLoading is cleared.
                val companyId = AppPreferences.companyId ?: return@launch
                val response = RetrofitClient.instance.getIncidentChat(incidentId, companyId)
                if (response.isSuccessful) {
                    _chatData.postValue(response.body())
                } else {
                    // Falls back to a fixed message when the response has no body.
                    _error.postValue(response.body()?.toString() ?: "Failed to load chat.")
                }
            } catch (e: Exception) {
                _error.postValue("Network Error: ${e.message}")
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    fun postFeedback(feedbackText: String) {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                // Unlike fetchChatData, this has no finally block, so each exit path clears
                // isLoading itself.
                val companyId = AppPreferences.companyId ?: run {
                    _isLoading.postValue(false)
                    return@launch
                }
                val payload = ChatMessageRequest(feedbackText)
                val response = RetrofitClient.instance.postIncidentMessage(incidentId, companyId, payload)
                if (response.isSuccessful) {
                    _postResult.postValue(true)
                    // isLoading is left true here on purpose; fetchChatData sets it again and its
                    // finally block clears it once the reload ends.
                    fetchChatData() // Reload the thread
                } else {
                    _error.postValue("Failed to post feedback.")
                    _isLoading.postValue(false)
                }
            } catch (e: Exception) {
                _error.postValue("Network Error: ${e.message}")
                _isLoading.postValue(false)
            }
        }
    }
}
