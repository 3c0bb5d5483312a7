/*
 * Sealed list entries mix JSON-parsed document files with folder headers, so a when over
 * DocumentListItem covers exactly these two cases without an else branch.
 */
package com.example.prpromobile.data.models

import com.google.gson.annotations.SerializedName

sealed class DocumentListItem {
    data class DocumentFile(
        @SerializedName("documentId") val documentId: String,
        @SerializedName("fileName") val fileName: String,
        @SerializedName("documentType") val documentType: String,
        @SerializedName("uploadDate") val uploadDate: String
    ) : DocumentListItem()
    data class FolderHeader(val folderName: String) : DocumentListItem()
}
