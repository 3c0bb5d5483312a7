/*
 * Gson writes the stock-take lines as a JSON object under the key items.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

data class StockTakeSubmission(
    @SerializedName("items") val items: List<StockTakeItem>
)
