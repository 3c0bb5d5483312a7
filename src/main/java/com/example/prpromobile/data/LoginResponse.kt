/*
 * Models the login reply, accepting each key in either capitalized or camel-case form when Gson
 * parses it.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * Every field except success is nullable, so callers must check token and userProfile before use.
 */
data class LoginResponse(
    @SerializedName(value = "Success", alternate = ["success"]) val success: Boolean,
    @SerializedName(value = "Message", alternate = ["message"]) val message: String?,
    @SerializedName(value = "Token", alternate = ["token"]) val token: String?,
    @SerializedName(value = "UserProfile", alternate = ["userProfile"]) val userProfile: UserProfileData?,
    @SerializedName(value = "AvailableCompanies", alternate = ["availableCompanies"]) val availableCompanies: List<Company>?
)
