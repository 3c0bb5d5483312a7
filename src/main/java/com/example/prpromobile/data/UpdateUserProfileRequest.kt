/*
 * Holds the fields of a profile change request that Gson maps to and from JSON. Each field is
 * nullable and defaults to null, so callers can pass just the ones they set.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each property under its camelCase name and accepts the alternate keys only when
 * reading.
 */
data class UpdateUserProfileRequest(
    // Podporujeme aliasy názvů polí
    @SerializedName(value = "firstName", alternate = ["FirstName"])
    val firstName: String? = null,

    @SerializedName(value = "lastName", alternate = ["LastName"])
    val lastName: String? = null,

    @SerializedName(value = "phoneNumber", alternate = ["PhoneNumber"])
    val phoneNumber: String? = null,

    @SerializedName(value = "emailAddress", alternate = ["EmailAddress"])
    val emailAddress: String? = null,

    @SerializedName(value = "newPassword", alternate = ["NewPassword"])
    val newPassword: String? = null,

    @SerializedName(value = "profilePictureBase64", alternate = ["ProfilePictureBase64", "UserPicture"])
    val profilePictureBase64: String? = null,

    @SerializedName(value = "fcmToken", alternate = ["FcmToken"])
    val fcmToken: String? = null,

    // ID firmy
    @SerializedName(value = "companyId", alternate = ["CompanyId", "CompanyID"])
    val companyId: String? = null
)
