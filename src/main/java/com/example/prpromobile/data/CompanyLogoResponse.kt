/*
 * Gson reads a logo lookup result: success flag, message and a nullable base64 logo under three
 * keys.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

data class CompanyLogoResponse(
    @SerializedName(value = "Success", alternate = ["success"]) val success: Boolean,
    @SerializedName(value = "Message", alternate = ["message"]) val message: String,
    @SerializedName(value = "LogoBase64", alternate = ["logoBase64", "CompanyLogo"]) val logoBase64: String?
)
