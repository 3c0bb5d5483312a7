/*
 * Incident data mapped by Gson, with capitalized JSON keys for every field except incidentId.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * incidentId has no annotation, so Gson keys it by its field name; it defaults to null.
 */
data class IncidentRequest(
    val incidentId: String? = null,
    @SerializedName("Date") val date: String,
    @SerializedName("Title") val title: String,
    @SerializedName("Description") val description: String,
    @SerializedName("RequiresEmployeeFeedback") val requiresEmployeeFeedback: Boolean,
    @SerializedName("EmployeeId") val employeeId: String?
)
