/*
 * Holds a user's profile as Gson reads it from JSON, with PascalCase keys as the primary names and
 * camelCase or other listed keys accepted as well.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * UName and USurname also fill the names, UserPicture fills the picture, and Groups or Permissions
 * fill the access rights.
 */
data class UserProfileData(
    @SerializedName(value = "UserId", alternate = ["userId", "UserID"])
    val userId: String?,

    @SerializedName(value = "DisplayName", alternate = ["displayName"])
    val displayName: String?,

    @SerializedName(value = "FirstName", alternate = ["firstName", "UName"])
    val firstName: String?,

    @SerializedName(value = "LastName", alternate = ["lastName", "USurname"])
    val lastName: String?,

    @SerializedName(value = "EmailAddress", alternate = ["emailAddress"])
    val emailAddress: String?,

    @SerializedName(value = "PhoneNumber", alternate = ["phoneNumber"])
    val phoneNumber: String? = null,

    // Podpora pro profilePictureBase64 i UserPicture
    @SerializedName(value = "ProfilePictureBase64", alternate = ["profilePictureBase64", "UserPicture"])
    val profilePictureBase64: String? = null,

    @SerializedName(value = "AccessRights", alternate = ["accessRights", "Groups", "Permissions"])
    val accessRights: AccessRights? = null
)
