/*
 * Request body that grants access to one document when GiveAccess is true and revokes it when
 * false.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

data class ToggleAccessRequest(
    @SerializedName("DocumentId") val documentId: String,
    @SerializedName("GiveAccess") val giveAccess: Boolean
)
