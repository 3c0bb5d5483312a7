/*
 * Carries one payslip entry that Gson parses from JSON, matching each property to its
 * SerializedName key.
 */
package com.example.prpromobile.data.models

import com.google.gson.annotations.SerializedName

data class PayslipResponse(
    @SerializedName("payslipId") val payslipId: String,
    @SerializedName("date") val date: String,
    @SerializedName("grossSalary") val grossSalary: Double,
    @SerializedName("netSalary") val netSalary: Double,
    @SerializedName("fileName") val fileName: String
)
