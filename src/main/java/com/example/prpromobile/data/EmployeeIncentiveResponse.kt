package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * DTO for displaying an employee's incentive record.
 */
data class EmployeeIncentiveResponse(
    @SerializedName("incentiveId") val incentiveId: Int,
    @SerializedName("planName") val planName: String,
    @SerializedName("periodEnd") val periodEnd: String,
    @SerializedName("calculatedAmount") val calculatedAmount: Double,
    @SerializedName("status") val status: String
)
