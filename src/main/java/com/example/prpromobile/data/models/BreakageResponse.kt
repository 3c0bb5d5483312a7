/*
 * Breakage record from JSON: the item is one plain string, without the stock ID and cost that
 * BreakageItemResponse carries.
 */
package com.example.prpromobile.data.models

import com.google.gson.annotations.SerializedName

data class BreakageResponse(
    @SerializedName("breakageId") val breakageId: String,
    @SerializedName("employeeName") val employeeName: String,
    @SerializedName("item") val item: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("date") val date: String,
)
