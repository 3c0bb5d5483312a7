/*
 * Pairs a stockItemId with the quantity actually counted, a Double like currentStock in StockItem.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

data class StockTakeItem(
    @SerializedName("stockItemId") val stockItemId: String,
    @SerializedName("actualCount") val actualCount: Double
)
