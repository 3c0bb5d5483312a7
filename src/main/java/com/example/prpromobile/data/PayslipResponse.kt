/*
 * Maps a payslip entry from JSON, tolerating several server spellings per field, such as amount or
 * Amount for netSalary.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * Only employeeName is nullable; fileName may also arrive under the key Payslip.
 */
data class PayslipResponse(
    @SerializedName(value = "PayslipId", alternate = ["payslipId", "EmployeePayslipID"]) val payslipId: String,
    @SerializedName(value = "Date", alternate = ["date", "PayslipDate"]) val date: String,
    @SerializedName(value = "NetSalary", alternate = ["netSalary", "amount", "Amount"]) val netSalary: Double,
    @SerializedName(value = "FileName", alternate = ["fileName", "Payslip"]) val fileName: String,
    @SerializedName(value = "EmployeeName", alternate = ["employeeName"]) val employeeName: String?
)
