package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * A compact employee entry with just an id and a display name.
 */
data class EmployeeSelectionItem(
    @SerializedName("employeeId") val employeeId: String,
    @SerializedName("employeeName") val employeeName: String
) {
    // Shows only the employee's name as the text of this item
    override fun toString(): String {
        // The id is left out, so two employees with the same name show the same text.
        return employeeName
    }
}
