package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * DTO for displaying an employee's training record.
 */
data class EmployeeTrainingResponse(
    @SerializedName("employeeTrainingId") val employeeTrainingId: Int,
    @SerializedName("courseName") val courseName: String,
    @SerializedName("completionDate") val completionDate: String?,
    @SerializedName("status") val status: String,
    @SerializedName("score") val score: Double?,
    @SerializedName("certificatePath") val certificatePath: String?,
    @SerializedName("notes") val notes: String?
)
