/*
 * Describes one payroll record returned by the server, with monetary amounts parsed as Double and
 * both PascalCase and camelCase keys accepted on input.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * If a JSON object holds both spellings of a key, Gson keeps whichever it reads last.
 */
data class PayrollRecordResponse(
    @SerializedName(value = "PayrollId", alternate = ["payrollId"]) val payrollId: String,
    @SerializedName(value = "EmployeeName", alternate = ["employeeName"]) val employeeName: String,
    @SerializedName(value = "Period", alternate = ["period"]) val period: String,
    @SerializedName(value = "GrossIncome", alternate = ["grossIncome"]) val grossIncome: Double,
    @SerializedName(value = "NetIncome", alternate = ["netIncome"]) val netIncome: Double,
    @SerializedName(value = "TaxDeducted", alternate = ["taxDeducted"]) val taxDeducted: Double,
    @SerializedName(value = "TotalDeductions", alternate = ["totalDeductions"]) val totalDeductions: Double
)
