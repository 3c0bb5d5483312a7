/*
 * Loads a company's document list, changes one document's access flag and downloads a document's
 * bytes through the shared Retrofit ApiService. Loading and downloading report progress and
 * outcome through one DocUiState LiveData, so the latest call's result replaces whatever state
 * came before. Toggling access never touches that state and only logs failures.
 */
package com.example.prpromobile.ui.documents

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.prpromobile.data.ApiService
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.data.ToggleAccessRequest
import kotlinx.coroutines.launch

class DocumentsViewModel : ViewModel() {
    private val apiService: ApiService = RetrofitClient.instance

    /**
     * Stays Idle until the first load or download is requested.
     */
    private val _uiState = MutableLiveData<DocUiState>(DocUiState.Idle)
    val uiState: LiveData<DocUiState> = _uiState

    fun loadDocuments(companyId: String) {
        // Set synchronously, so observers see Loading before the request starts; results arrive
        // later through postValue from the coroutine.
        _uiState.value = DocUiState.Loading
        viewModelScope.launch {
            try {
                val response = apiService.getDocuments(companyId)
                // A success code with a null body is treated as a failure.
                if (response.isSuccessful && response.body() != null) {
                    _uiState.postValue(DocUiState.Success(response.body()!!))
                } else {
                    _uiState.postValue(DocUiState.Error("Failed to load documents"))
                }
            } catch (e: Exception) {
                _uiState.postValue(DocUiState.Error(e.message ?: "Unknown error"))
            }
        }
    }

    fun toggleAccess(docId: String, giveAccess: Boolean) {
        viewModelScope.launch {
            try {
                val dto = ToggleAccessRequest(docId, giveAccess)
                val response = apiService.toggleDocumentAccess(dto)

                // A rejected toggle is only logged; the UI gets no Error state and the list is not
                // reloaded.
                if (!response.isSuccessful) {
                    Log.e("DocumentsVM", "Failed to toggle access")
                }
            } catch (e: Exception) {
                Log.e("DocumentsVM", "Error toggling access", e)
            }
        }
    }

    fun downloadDocument(docId: String, companyId: String, fileName: String) {
        _uiState.value = DocUiState.Loading
        viewModelScope.launch {
            try {
                val response = apiService.downloadDocument(docId, companyId)
                if (response.isSuccessful && response.body() != null) {
                    // Reads the whole response body into memory at once.
                    val bytes = response.body()!!.bytes()
                    // This replaces any Success state, so an observer showing the list receives
                    // the file instead.
                    _uiState.postValue(DocUiState.Downloaded(bytes, fileName))
                } else {
                    _uiState.postValue(DocUiState.Error("Download failed"))
                }
            } catch (e: Exception) {
                _uiState.postValue(DocUiState.Error(e.message ?: "Download error"))
            }
        }
    }
}
