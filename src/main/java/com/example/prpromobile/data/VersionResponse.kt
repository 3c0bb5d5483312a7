/*
 * Holds a version check result: a numeric code, a name that defaults to empty, and a download URL.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

data class VersionResponse(
    @SerializedName("versionCode")
    val versionCode: Int,

    @SerializedName("downloadUrl")
    val downloadUrl: String,

    @SerializedName("versionName")
    val versionName: String = ""
)
