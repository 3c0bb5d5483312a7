/*
 * Represents one performance improvement plan, mapped by Gson from camel-case keys with no
 * alternates.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * Dates and status stay raw strings; pipId is the only numeric field.
 */
data class PerformanceImprovementPlan(
    @SerializedName("pipId") val pipId: Int,
    @SerializedName("planStartDate") val planStartDate: String,
    @SerializedName("planEndDate") val planEndDate: String,
    @SerializedName("objectives") val objectives: String,
    @SerializedName("expectedOutcome") val expectedOutcome: String,
    @SerializedName("status") val status: String
)
