/*
 * Gson-mapped incident data pairing its description and resolved flag with its chat messages.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

data class IncidentChatData(
    @SerializedName("incidentDescription") val incidentDescription: String,
    @SerializedName("isResolved") val isResolved: Boolean,
    @SerializedName("messages") val messages: List<ChatMessage>
)
