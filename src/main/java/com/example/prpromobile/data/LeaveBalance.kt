package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

// Data class for the balance details returned by the API (using safe aliases)
data class LeaveBalance(
    @SerializedName(value = "LeaveType", alternate = ["leaveType"])
    val leaveType: String,
    @SerializedName(value = "TotalAccrued", alternate = ["totalAccrued", "entitled"])
    val entitled: Double,
    @SerializedName(value = "Used", alternate = ["used", "taken"])
    val taken: Double,
    @SerializedName(value = "Available", alternate = ["available", "balance"])
    val balance: Double,
    @SerializedName(value = "Pending", alternate = ["pending"])
    val pending: Double
)
