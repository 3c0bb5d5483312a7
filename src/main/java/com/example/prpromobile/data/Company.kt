/*
 * Gson reads a company's id, name and optional base64 logo, matching each field under several key
 * spellings, including ID and logo variants.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

data class Company(
    @SerializedName(value = "companyId", alternate = ["CompanyID", "CompanyId", "companyID"])
    val companyId: String?,

    @SerializedName(value = "companyName", alternate = ["CompanyName"])
    val companyName: String,

    @SerializedName(value = "companyLogoBase64", alternate = ["CompanyLogo", "LogoBase64", "logoBase64", "companyLogo"])
    val companyLogoBase64: String? = null
)
