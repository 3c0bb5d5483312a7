package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

// Capitalized JSON names are primary, camelCase names are accepted as alternates
data class InitialData(
    @SerializedName(value = "UserProfile", alternate = ["userProfile"])
    val userProfile: UserProfileData,

    @SerializedName(value = "ActiveCompany", alternate = ["activeCompany"])
    val activeCompany: Company,

    @SerializedName(value = "AvailableCompanies", alternate = ["availableCompanies"])
    val availableCompanies: List<Company>,

    @SerializedName(value = "AccessRights", alternate = ["accessRights"])
    val accessRights: AccessRights? = null
)
