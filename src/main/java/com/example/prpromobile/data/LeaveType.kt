package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * toString returns only the name, which is what the leave-type spinner shows.
 */
data class LeaveType(
    @SerializedName(value = "LeaveTypeId", alternate = ["leaveTypeId", "id"]) val id: String,
    @SerializedName(value = "Name", alternate = ["name", "leaveTypeName"]) val name: String
) {
    override fun toString(): String = name
}
