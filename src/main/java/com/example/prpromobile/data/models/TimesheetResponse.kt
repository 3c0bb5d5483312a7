/*
 * Holds one timesheet entry that Gson parses from JSON.
 */
package com.example.prpromobile.data.models

import com.google.gson.annotations.SerializedName

data class TimesheetResponse(
    @SerializedName("timesheetId") val timesheetId: String,
    @SerializedName("employeeName") val employeeName: String,
    @SerializedName("dateWorked") val dateWorked: String,
    @SerializedName("checkIn") val checkIn: String?,
    @SerializedName("checkOut") val checkOut: String?,
    @SerializedName("totalMinutes") val totalMinutes: Double
)
