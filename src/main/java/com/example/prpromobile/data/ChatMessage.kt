/*
 * Gson reads one chat message, matching only these exact camel-case keys, with no alternates.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

data class ChatMessage(
    @SerializedName("message") val message: String?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("isFromEmployee") val isFromEmployee: Boolean,
    @SerializedName("senderName") val senderName: String?
)
