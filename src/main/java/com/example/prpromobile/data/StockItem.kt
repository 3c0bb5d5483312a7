/*
 * Gson reads one stock item from JSON with camelCase keys.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * currentStock is a Double, so fractional quantities fit, while unit and category may be null.
 */
data class StockItem(
    @SerializedName("stockItemId") val stockItemId: String,
    @SerializedName("itemName") val itemName: String,
    @SerializedName("unit") val unit: String?,
    @SerializedName("currentStock") val currentStock: Double,
    @SerializedName("category") val category: String?
)
