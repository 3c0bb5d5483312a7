/*
 * Stock item with its breakage cost, read from JSON through the annotated keys.
 */
package com.example.prpromobile.data.models

import com.google.gson.annotations.SerializedName

data class BreakageItemResponse(
    @SerializedName("stockItemId") val stockItemId: String,
    @SerializedName("stockItem") val stockItem: String,
    @SerializedName("breakageCost") val breakageCost: Double
) {
    /**
     * Text rendering shows only the stock item name, while data-class equality still compares all
     * three fields.
     */
    override fun toString(): String {
        return stockItem
    }
}
