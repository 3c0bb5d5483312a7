/*
 * Describes an app version parsed from JSON, with Gson matching each property to its
 * SerializedName key.
 */
package com.example.prpromobile.data.models

import com.google.gson.annotations.SerializedName

data class VersionResponse(
    @SerializedName("versionCode") val versionCode: Int,
    @SerializedName("versionName") val versionName: String,
    @SerializedName("downloadUrl") val downloadUrl: String,
    @SerializedName("releaseNotes") val releaseNotes: String? = null
)
