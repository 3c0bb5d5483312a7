/*
 * Gson serializes this ad hoc item under the annotated JSON keys, with the date sent as untyped
 * text.
 */
package com.example.prpromobile.data.models

import com.google.gson.annotations.SerializedName

data class AdHocItemRequest(
    @SerializedName("employeeId") val employeeId: String,
    @SerializedName("itemName") val itemName: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("date") val date: String
)
