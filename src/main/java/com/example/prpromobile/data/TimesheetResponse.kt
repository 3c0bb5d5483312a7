/*
 * Gson reads one timesheet entry whose JSON keys may be PascalCase or camelCase, because the
 * alternate names accept the second form, while serialization writes the PascalCase value.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * checkIn and checkOut may be null, while totalMinutes is a non-null Double.
 */
data class TimesheetResponse(
    @SerializedName(value = "TimesheetId", alternate = ["timesheetId"]) val timesheetId: String,
    @SerializedName(value = "EmployeeName", alternate = ["employeeName"]) val employeeName: String,
    @SerializedName(value = "DateWorked", alternate = ["dateWorked"]) val dateWorked: String,
    @SerializedName(value = "CheckIn", alternate = ["checkIn"]) val checkIn: String?,
    @SerializedName(value = "CheckOut", alternate = ["checkOut"]) val checkOut: String?,
    @SerializedName(value = "TotalMinutes", alternate = ["totalMinutes"]) val totalMinutes: Double
)
