/*
 * Gson reads one employee document, accepting capitalised or camel-case keys, plus
 * EmployeeDocumentID, DocumentName and DocumentDate as other spellings.
 */
package com.example.prpromobile.data

import com.google.gson.annotations.SerializedName

/**
 * Only giveEmployeeAccess is a var, so the access flag can be changed on this object while every
 * other field stays fixed.
 */
data class DocumentResponse(
    @SerializedName(value = "DocumentId", alternate = ["documentId", "EmployeeDocumentID"]) val documentId: String,
    @SerializedName(value = "FileName", alternate = ["fileName", "DocumentName"]) val fileName: String,
    @SerializedName(value = "DocumentType", alternate = ["documentType"]) val documentType: String,
    @SerializedName(value = "UploadDate", alternate = ["uploadDate", "DocumentDate"]) val uploadDate: String,
    @SerializedName(value = "EmployeeName", alternate = ["employeeName"]) val employeeName: String?,
    @SerializedName(value = "GiveEmployeeAccess", alternate = ["giveEmployeeAccess"]) var giveEmployeeAccess: Boolean
)
