/*
 * Holds the stock list for one company and sends stock-take counts back through ApiService,
 * exposing the list, a loading flag and the last submission result as LiveData. Both operations
 * read the company id from AppPreferences and run in viewModelScope. Each raises isLoading first
 * and lowers it in finally, so the flag drops whether the call succeeds, fails or throws.
 */
package com.example.prpromobile.ui.inventory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.prpromobile.data.ApiService
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.StockItem
import com.example.prpromobile.data.StockTakeItem
import com.example.prpromobile.data.StockTakeSubmission

import kotlinx.coroutines.launch

class InventoryViewModel(
    private val api: ApiService,
    private val preferences: AppPreferences
) : ViewModel() {

    private val _stockItems = MutableLiveData<List<StockItem>>()
    val stockItems: LiveData<List<StockItem>> = _stockItems

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Holds the latest submitCounts outcome: success(true) on a 2xx reply, or failure carrying an
     * exception for an error code or a thrown error.
     */
    private val _submissionStatus = MutableLiveData<Result<Boolean>?>()
    val submissionStatus: LiveData<Result<Boolean>?> = _submissionStatus

    fun loadItems() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                // With no company id nothing is requested and the list stays as it was.
                preferences.companyId?.let { companyId ->
                    val response = api.getStockItems(companyId)
                    if (response.isSuccessful && response.body() != null) {
                        _stockItems.value = response.body()
                    }
                }
            } catch (e: Exception) {
                // Load errors are ignored; the current list is kept
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun submitCounts(counts: Map<String, Double>) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                // With no company id nothing is sent and submissionStatus keeps its previous
                // value.
                preferences.companyId?.let { companyId ->
                    val items = counts.map { (id, qty) -> StockTakeItem(id, qty) }
                    val response = api.submitStockTake(companyId, StockTakeSubmission(items))
                    if (response.isSuccessful) {
                        _submissionStatus.value = Result.success(true)
                    } else {
                        _submissionStatus.value = Result.failure(Exception("Submission failed: ${response.code()}"))
                    }
                }
            } catch (e: Exception) {
                _submissionStatus.value = Result.failure(e)
            } finally {
                _isLoading.value = false
            }
        }
    }
}
