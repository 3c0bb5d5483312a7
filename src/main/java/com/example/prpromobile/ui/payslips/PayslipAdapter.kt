/*
 * Shows payslip records in a RecyclerView, one row per record, with the employee name, the month
 * and year, and the net salary in South African rand. onCreateViewHolder inflates a row binding,
 * and onBindViewHolder fills it from the list entry at that position. Tapping the row or its
 * download button passes that record to the callback given at construction. updateList swaps in a
 * new list and redraws every row.
 */
package com.example.prpromobile.ui.payslips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.prpromobile.data.PayslipResponse
import com.example.prpromobile.databinding.ItemPayslipBinding
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class PayslipAdapter(
    private var payslips: List<PayslipResponse>,
    private val onDownloadClick: (PayslipResponse) -> Unit
) : RecyclerView.Adapter<PayslipAdapter.PayslipViewHolder>() {

    inner class PayslipViewHolder(val binding: ItemPayslipBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayslipViewHolder {
        val binding = ItemPayslipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PayslipViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PayslipViewHolder, position: Int) {
        val payslip = payslips[position]

        // 1. Bind Employee Name
        holder.binding.tvEmployeeName.text = payslip.employeeName ?: "Unknown"

        // 2. Format Date, falling back to the raw value if it can't be parsed
        val dateDisplay = try {
            // The input pattern has no zone or fraction, so "2024-03-31T00:00:00" becomes "March
            // 2024"; parse ignores trailing text after a matching start, and input that fails to
            // parse falls through to the catch, which shows the raw string.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
            val date = inputFormat.parse(payslip.date)
            date?.let { outputFormat.format(it) } ?: payslip.date
        } catch (e: Exception) {
            payslip.date
        }
        holder.binding.tvDate.text = dateDisplay

        // 3. Format Currency (Locale ZA for Rands)
        val formatter = NumberFormat.getCurrencyInstance(Locale("en", "ZA"))
        // The en-ZA locale fixes the currency symbol to rand, whatever the device locale is.
        holder.binding.tvAmount.text = formatter.format(payslip.netSalary)

        // 4. Click Listeners
        holder.itemView.setOnClickListener { onDownloadClick(payslip) }
        holder.binding.btnDownload.setOnClickListener { onDownloadClick(payslip) }
    }

    override fun getItemCount() = payslips.size

    fun updateList(newPayslips: List<PayslipResponse>) {
        this.payslips = newPayslips
        // The old and new lists are not compared, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
