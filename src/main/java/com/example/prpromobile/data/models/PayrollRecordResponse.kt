/*
 * Holds one payroll record that Gson reads from JSON, with each property bound to the key named in
 * its SerializedName annotation.
 */
package com.example.prpromobile.data.models

import com.google.gson.annotations.SerializedName

data class PayrollRecordResponse(
    @SerializedName("payrollId") val payrollId: String,
    @SerializedName("employeeName") val employeeName: String,
    @SerializedName("period") val period: String,
    @SerializedName("grossIncome") val grossIncome: Double,
    @SerializedName("netIncome") val netIncome: Double,
    @SerializedName("taxDeducted") val taxDeducted: Double,
    @SerializedName("totalDeductions") val totalDeductions: Double
)
