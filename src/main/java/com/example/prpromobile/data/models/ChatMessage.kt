/*
 * Chat message from JSON: isFromEmployee tells which side sent it, and only senderName may be
 * null.
 */
package com.example.prpromobile.data.models

import com.google.gson.annotations.SerializedName

data class ChatMessage(
    @SerializedName("message") val message: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("isFromEmployee") val isFromEmployee: Boolean,
    @SerializedName("senderName") val senderName: String?
)
