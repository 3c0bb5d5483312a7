package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * One text under the "message" key; also carries review comments.
 */
data class ChatMessageRequest(
    @SerializedName("message") val message: String
)
