/*
 * Pairs an employee ID with a name, read from JSON.
 */
package com.example.prpromobile.data.models

import com.google.gson.annotations.SerializedName

data class EmployeeSelectionItem(
    @SerializedName("employeeId") val employeeId: String,
    @SerializedName("employeeName") val employeeName: String
) {
    /**
     * Text rendering shows only the name, keeping the ID out of view.
     */
    override fun toString(): String {
        return employeeName
    }
}
