/*
 * Ad hoc item parsed from JSON: unlike the request, it carries an itemId and names the employee
 * instead of their ID.
 */
package com.example.prpromobile.data.models

import com.google.gson.annotations.SerializedName

data class AdHocItemResponse(
    @SerializedName("itemId") val itemId: String,
    @SerializedName("employeeName") val employeeName: String,
    @SerializedName("itemName") val itemName: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("date") val date: String,
)
