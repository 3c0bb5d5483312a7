/*
 * Holds one incident as Gson reads it from JSON, with each property bound to exactly one key name
 * and no alternate spellings.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * Only employeeId and employeeName are nullable types, so a null or missing value for those keys
 * reads as null there.
 */
data class IncidentResponse(
    @SerializedName("incidentId")
    val incidentId: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("date")
    val date: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("employeeId")
    val employeeId: String?, // Can be null

    @SerializedName("employeeName")
    val employeeName: String?, // Can be null

    @SerializedName("requiresEmployeeFeedback")
    val requiresEmployeeFeedback: Boolean
)
