/*
 * Represents each state of the documents screen: idle, loading, a loaded document list, an error
 * message, or downloaded bytes with their file name.
 */
package com.example.prpromobile.ui.documents

import com.example.prpromobile.data.DocumentResponse

sealed class DocUiState {
    object Idle : DocUiState()
    object Loading : DocUiState()
    data class Success(val documents: List<DocumentResponse>) : DocUiState()
    data class Error(val message: String) : DocUiState()
    data class Downloaded(val fileBytes: ByteArray, val fileName: String) : DocUiState()
}
