/*
 * Holds the state of the ad hoc payroll screen for one company: breakages, other income and other
 * deductions, chosen by AdHocMode, plus the employee and breakage-item lists. Every request runs
 * in viewModelScope and publishes its result through LiveData, which the UI observes. loadData and
 * addItem set isLoading to true at once and clear it when their work ends. A successful addItem
 * chains into loadData, so a refreshed list follows each add. Failures go to error and success
 * messages go to operationSuccess, which clearOperationSuccess sets back to null.
 */
package com.example.prpromobile.ui.payroll

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.prpromobile.data.AdHocItemRequest
import com.example.prpromobile.data.AdHocItemResponse
import com.example.prpromobile.data.ApiService
import com.example.prpromobile.data.BreakageItemResponse
import com.example.prpromobile.data.EmployeeSelectionItem
import com.example.prpromobile.data.RetrofitClient

import kotlinx.coroutines.launch

import retrofit2.Response

class PayrollAdHocViewModel : ViewModel() {

    private val apiService: ApiService = RetrofitClient.instance

    private val _items = MutableLiveData<List<AdHocItemResponse>>()
    val items: LiveData<List<AdHocItemResponse>> = _items

    private val _employeesList = MutableLiveData<List<EmployeeSelectionItem>>()
    val employeesList: LiveData<List<EmployeeSelectionItem>> = _employeesList

    private val _breakageItemsList = MutableLiveData<List<BreakageItemResponse>>()
    val breakageItemsList: LiveData<List<BreakageItemResponse>> = _breakageItemsList

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    private val _operationSuccess = MutableLiveData<String?>()
    val operationSuccess: LiveData<String?> = _operationSuccess

    fun loadData(companyId: String, mode: AdHocMode) {
        // This uses setValue, so it must run on the main thread. The call from addItem works
        // because viewModelScope runs on the main dispatcher.
        _isLoading.value = true
        viewModelScope.launch {
            try {
                // Each branch yields a Response carrying a list of AdHocItemResponse, so the check
                // below handles all three modes alike.
                val response = when (mode) {
                    AdHocMode.BREAKAGES -> {
                        // Breakage records are mapped onto the common item type
                        val res = apiService.getBreakages(companyId)
                        if (res.isSuccessful) {
                            // A null body maps to null, giving Response.success(null), which the
                            // null check below turns into an empty list.
                            val mapped = res.body()?.map { 
                                AdHocItemResponse(it.breakageId, it.employeeName, it.item, it.amount, it.date)
                            }
                            Response.success(mapped)
                        } else Response.error(res.code(), res.errorBody()!!)
                    }
                    AdHocMode.OTHER_INCOME -> apiService.getOtherIncome(companyId)
                    AdHocMode.OTHER_DEDUCTIONS -> apiService.getOtherDeductions(companyId)
                }

                if (response.isSuccessful) {
                    _items.postValue(response.body() ?: emptyList())
                } else {
                    // A 404, for example, is shown as "Load failed: 404".
                    _error.postValue("Load failed: ${response.code()}")
                }
            } catch (e: Exception) {
                // The exception message may be null, so error can receive null here.
                _error.postValue(e.message)
            } finally {
                // This runs after success, an error response or an exception alike, so the loading
                // flag is cleared on every path.
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * No loading flag is used here. A non-success response leaves the previous list unchanged.
     */
    fun fetchEmployees(companyId: String) {
        viewModelScope.launch {
            try {
                val response = apiService.getEmployees(companyId)
                if (response.isSuccessful) {
                    _employeesList.postValue(response.body() ?: emptyList())
                }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    /**
     * Works the same way as fetchEmployees, but for the breakage item list.
     */
    fun fetchBreakageItems(companyId: String) {
        viewModelScope.launch {
            try {
                val response = apiService.getBreakageItems(companyId)
                if (response.isSuccessful) {
                    _breakageItemsList.postValue(response.body() ?: emptyList())
                }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    fun addItem(companyId: String, mode: AdHocMode, request: AdHocItemRequest) {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val response = when (mode) {
                    // The same request object is sent to whichever create call matches the mode.
                    AdHocMode.BREAKAGES -> apiService.createBreakage(companyId, request)
                    AdHocMode.OTHER_INCOME -> apiService.createOtherIncome(companyId, request)
                    AdHocMode.OTHER_DEDUCTIONS -> apiService.createOtherDeduction(companyId, request)
                }

                if (response.isSuccessful) {
                    _operationSuccess.postValue("Item added successfully")
                    // Refresh list; the refresh ends the loading state.
                    loadData(companyId, mode)
                } else {
                    _error.postValue("Failed to add item: ${response.code()}")
                    // No refresh runs on this path, so the loading flag is cleared here.
                    _isLoading.postValue(false)
                }
            } catch (e: Exception) {
                _error.postValue(e.message)
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * This uses setValue, so it must be called on the main thread.
     */
    fun clearOperationSuccess() {
        _operationSuccess.value = null
    }
}
