/*
 * Request body for ApiService.applyLeave, holding the leave type, date range, day count and
 * reason.
 */
package com.example.prpromobile.data

data class ApplyLeaveRequest(
    val LeaveTypeId: String,
    val StartDate: String,
    val EndDate: String,
    val Days: Double,
    val Reason: String
)
