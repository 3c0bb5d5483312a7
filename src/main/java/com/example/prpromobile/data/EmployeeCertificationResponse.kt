package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * DTO for displaying an employee's certification record.
 */
data class EmployeeCertificationResponse(
    @SerializedName("employeeCertificationId") val employeeCertificationId: Int,
    @SerializedName("certificationName") val certificationName: String,
    @SerializedName("issueDate") val issueDate: String,
    @SerializedName("expiryDate") val expiryDate: String?,
    @SerializedName("certificateNumber") val certificateNumber: String?,
    @SerializedName("certificatePath") val certificatePath: String?,
    @SerializedName("status") val status: String,
    @SerializedName("notes") val notes: String?
)
