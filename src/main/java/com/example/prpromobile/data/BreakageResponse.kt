/*
 * Gson fills one breakage record from JSON whose keys may be capitalised or camel-case.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * Date is kept as the raw JSON string; nothing here parses it, and the amount stays a Double.
 */
data class BreakageResponse(
    @SerializedName(value = "BreakageId", alternate = ["breakageId"]) val breakageId: String,
    @SerializedName(value = "EmployeeName", alternate = ["employeeName"]) val employeeName: String,
    @SerializedName(value = "Item", alternate = ["item"]) val item: String,
    @SerializedName(value = "Amount", alternate = ["amount"]) val amount: Double,
    @SerializedName(value = "Date", alternate = ["date"]) val date: String
)
