package com.example.prpromobile.data

// Data class for approving/rejecting a leave
data class LeaveActionRequest(
    val LeaveId: String,
    val Approved: Boolean // True to approve, False to reject
)
