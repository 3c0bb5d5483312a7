/*
 * Request body that carries the employee's comments when acknowledging a review.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

data class AcknowledgeReviewRequest(
    @SerializedName("comments") val comments: String
)
