/*
 * Ad hoc item read from JSON under either PascalCase or camelCase keys, with PascalCase written
 * back on serialization; it carries the employee name rather than an ID.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

data class AdHocItemResponse(
    @SerializedName("ItemId", alternate = ["itemId"]) val itemId: String,
    @SerializedName("EmployeeName", alternate = ["employeeName"]) val employeeName: String,
    @SerializedName("ItemName", alternate = ["itemName"]) val itemName: String,
    @SerializedName("Amount", alternate = ["amount"]) val amount: Double,
    @SerializedName("Date", alternate = ["date"]) val date: String
)
