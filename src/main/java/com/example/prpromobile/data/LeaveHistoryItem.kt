package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

// Full LeaveHistoryItem with Employee Info
data class LeaveHistoryItem(
    @SerializedName(value = "LeaveId", alternate = ["leaveId"])
    val leaveId: String,
    @SerializedName(value = "LeaveType", alternate = ["leaveType"])
    val leaveType: String,
    @SerializedName(value = "StartDate", alternate = ["startDate"])
    val startDate: String,
    @SerializedName(value = "EndDate", alternate = ["endDate"])
    val endDate: String,
    @SerializedName(value = "Days", alternate = ["days"])
    val days: Double,
    @SerializedName(value = "Status", alternate = ["status"])
    val status: String,
    @SerializedName(value = "Reason", alternate = ["reason"])
    val reason: String,
    @SerializedName(value = "EmployeeName", alternate = ["employeeName"])
    val employeeName: String?,
    @SerializedName(value = "EmployeeId", alternate = ["employeeId"])
    val employeeId: String?,
    @SerializedName(value = "IsSelfRequest", alternate = ["isSelfRequest"])
    val isSelfRequest: Boolean = false
)
