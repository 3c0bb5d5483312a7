/*
 * Request body for an ad hoc item, serialized with PascalCase keys; the amount is a Double and the
 * date is a String.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

data class AdHocItemRequest(
    @SerializedName("EmployeeId") val employeeId: String,
    @SerializedName("ItemName") val itemName: String,
    @SerializedName("Amount") val amount: Double,
    @SerializedName("Date") val date: String
)
