/*
 * Request body for uploading scanned pages, serialized by Gson under PascalCase keys.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * Each page is one Base64 string, and employeeId may be null.
 */
data class ScanUploadRequest(
    @SerializedName("DocumentType") val documentType: String,
    @SerializedName("AssociationType") val associationType: String,
    @SerializedName("EmployeeId") val employeeId: String?,
    @SerializedName("ImagesBase64") val imagesBase64: List<String>
)
