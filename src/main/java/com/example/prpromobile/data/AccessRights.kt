/*
 * Holds the per-feature permission flags read from JSON, one Boolean per feature area, each
 * accepted under a camelCase or a PascalCase key. Every parameter has a default, so Kotlin also
 * emits a no-argument constructor; Gson can build the object through it, and any flag absent from
 * the payload stays false.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * With Gson, the primary `value` name is written on serialization, while either the `value` or the
 * `alternate` name is accepted when parsing.
 */
data class AccessRights(
    @SerializedName(value = "payslips", alternate = ["Payslips"])
    val payslips: Boolean = false,

    @SerializedName(value = "documents", alternate = ["Documents"])
    val documents: Boolean = false,

    @SerializedName(value = "leave", alternate = ["Leave"])
    val leave: Boolean = false,

    @SerializedName(value = "incidents", alternate = ["Incidents"])
    val incidents: Boolean = false,

    @SerializedName(value = "reports", alternate = ["Reports"])
    val reports: Boolean = false,

    @SerializedName(value = "timesheets", alternate = ["Timesheets"])
    val timesheets: Boolean = false,

    @SerializedName(value = "otherDeduction", alternate = ["OtherDeduction"])
    val otherDeduction: Boolean = false,

    @SerializedName(value = "otherIncome", alternate = ["OtherIncome"])
    val otherIncome: Boolean = false,

    @SerializedName(value = "breakages", alternate = ["Breakages"])
    val breakages: Boolean = false,

    @SerializedName(value = "payrollReports", alternate = ["PayrollReports"])
    val payrollReports: Boolean = false,

    @SerializedName(value = "hrReviews", alternate = ["HrReviews"])
    val hrReviews: Boolean = false,

    @SerializedName(value = "hrPips", alternate = ["HrPips"])
    val hrPips: Boolean = false,

    @SerializedName(value = "hrTraining", alternate = ["HrTraining"])
    val hrTraining: Boolean = false,

    @SerializedName(value = "hrCertifications", alternate = ["HrCertifications"])
    val hrCertifications: Boolean = false,

    @SerializedName(value = "hrIncentives", alternate = ["HrIncentives"])
    val hrIncentives: Boolean = false,

    @SerializedName(value = "documentScanner", alternate = ["DocumentScanner"])
    val documentScanner: Boolean = false
)
