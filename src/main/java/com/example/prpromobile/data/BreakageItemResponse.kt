/*
 * Gson maps one breakage stock item from JSON, taking capitalised or camel-case keys.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

data class BreakageItemResponse(
    @SerializedName(value = "StockItemId", alternate = ["stockItemId"]) val stockItemId: String,
    @SerializedName(value = "StockItem", alternate = ["stockItem"]) val stockItem: String,
    @SerializedName(value = "BreakageCost", alternate = ["breakageCost"]) val breakageCost: Double
) {
    /**
     * Returns only the item name, so any display using toString shows that alone.
     */
    override fun toString(): String = stockItem
}
