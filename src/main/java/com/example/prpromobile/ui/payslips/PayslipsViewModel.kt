/*
 * Fetches payslip lists and single payslip PDFs from the API and reports progress through one
 * LiveData of PayslipUiState. Each request sets Loading at once, then a coroutine in
 * viewModelScope posts the result or an Error. Both requests share that one state, so a download
 * replaces the loaded-list state. After a PayslipDownloaded state is handled, clearDownloadState
 * restores the list state from the list the caller passes back.
 */
package com.example.prpromobile.ui.payslips

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.prpromobile.data.PayslipResponse
import com.example.prpromobile.data.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayslipsViewModel : ViewModel() {

    private val apiService = RetrofitClient.instance

    private val _uiState = MutableLiveData<PayslipUiState>(PayslipUiState.Idle)
    val uiState: LiveData<PayslipUiState> = _uiState

    fun getPayslips(companyId: String) {
        // setValue must run on the main thread, while the later results use postValue, which works
        // from any thread.
        _uiState.value = PayslipUiState.Loading
        viewModelScope.launch {
            try {
                val response = apiService.getPayslips(companyId)
                if (response.isSuccessful) {
                    // A successful response with no body is shown as an empty list rather than as
                    // an error.
                    val payslips = response.body() ?: emptyList()
                    _uiState.postValue(PayslipUiState.PayslipsLoaded(payslips))
                } else {
                    _uiState.postValue(PayslipUiState.Error("Failed to fetch payslips"))
                }
            } catch (e: Exception) {
                _uiState.postValue(PayslipUiState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun downloadPayslip(payslipId: String, companyId: String) {
        _uiState.value = PayslipUiState.Loading
        viewModelScope.launch {
            try {
                Log.d("PayslipsViewModel", "Requesting download for ID: $payslipId, Company: $companyId")

                val response = apiService.downloadPayslip(payslipId, companyId)

                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // Read the bytes on Dispatchers.IO so the main thread isn't blocked
                        val bytes = withContext(Dispatchers.IO) {
                            // bytes() reads the whole PDF body into memory at once.
                            body.bytes()
                        }

                        Log.d("PayslipsViewModel", "Download successful. Size: ${bytes.size} bytes")
                        _uiState.postValue(PayslipUiState.PayslipDownloaded(bytes))
                    } else {
                        Log.e("PayslipsViewModel", "Response body is null")
                        _uiState.postValue(PayslipUiState.Error("File is empty (null body)"))
                    }
                } else {
                    // Attempt to read error body for more details
                    val code = response.code()
                    // The error body is read only for the log, and the user sees just the HTTP
                    // code.
                    val errorBody = withContext(Dispatchers.IO) {
                        response.errorBody()?.string() ?: "No error body"
                    }
                    Log.e("PayslipsViewModel", "Download failed. HTTP $code: $errorBody")
                    _uiState.postValue(PayslipUiState.Error("Failed to download file (HTTP $code)"))
                }
            } catch (e: Exception) {
                Log.e("PayslipsViewModel", "Exception during download", e)
                // Prefer the localized message if available
                val msg = e.localizedMessage ?: e.message ?: "Unknown download error"
                _uiState.postValue(PayslipUiState.Error("Error: $msg"))
            }
        }
    }

    /**
     * Posting PayslipsLoaded moves the state off PayslipDownloaded, so an observer that subscribes
     * again gets the list instead of the same PDF bytes.
     */
    fun clearDownloadState(currentList: List<PayslipResponse>) {
        _uiState.postValue(PayslipUiState.PayslipsLoaded(currentList))
    }
}
