/*
 * Company identity read from JSON under camelCase keys: the ID, the display name and the logo.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

data class ActiveCompanyData(
    @SerializedName("companyId") val companyId: String,
    @SerializedName("companyName") val companyName: String,
    @SerializedName("companyLogo") val companyLogo: String
)
