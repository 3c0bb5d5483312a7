/*
 * Holds login credentials for Gson to serialize.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * Alternate names apply only when reading JSON, so the field named email is always sent as
 * EmployeeCode.
 */
data class LoginRequest(
    @SerializedName(value = "EmployeeCode", alternate = ["email"]) val email: String,
    @SerializedName(value = "MobilePwd", alternate = ["password"]) val password: String,
    @SerializedName(value = "CompanyID", alternate = ["companyId"]) val companyId: String,
    @SerializedName(value = "UserType", alternate = ["userType"]) val userType: String
)
