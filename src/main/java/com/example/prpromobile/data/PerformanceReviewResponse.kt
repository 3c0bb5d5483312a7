/*
 * Gson maps one performance review from JSON whose camelCase keys match the annotations.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * The date, the rating and the employee comments are nullable, so reviews without them still map.
 */
data class PerformanceReviewResponse(
    @SerializedName("reviewId") val reviewId: Int,
    @SerializedName("reviewDate") val reviewDate: String?,
    @SerializedName("overallRating") val overallRating: Double?,
    @SerializedName("reviewStatus") val reviewStatus: String,
    @SerializedName("reviewerName") val reviewerName: String,
    @SerializedName("reviewerComments") val reviewerComments: String,
    @SerializedName("employeeComments") val employeeComments: String?
)
