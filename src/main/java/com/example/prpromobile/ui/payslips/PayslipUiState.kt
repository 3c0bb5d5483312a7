/*
 * Lists the states the payslips view model publishes: idle, loading, a loaded payslip list,
 * downloaded PDF bytes, or an error message.
 */
package com.example.prpromobile.ui.payslips

import com.example.prpromobile.data.PayslipResponse

sealed class PayslipUiState {
    object Idle : PayslipUiState()
    object Loading : PayslipUiState()
    data class PayslipsLoaded(val payslips: List<PayslipResponse>) : PayslipUiState()
    data class PayslipDownloaded(val pdfBytes: ByteArray) : PayslipUiState()
    data class Error(val message: String) : PayslipUiState()
}
