/*
 * Carries a leave application whose four string fields Gson writes under capitalized JSON keys.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

data class LeaveRequest(
    @SerializedName("LeaveType") val leaveType: String,
    @SerializedName("StartDate") val startDate: String,
    @SerializedName("EndDate") val endDate: String,
    @SerializedName("Reason") val reason: String
)
