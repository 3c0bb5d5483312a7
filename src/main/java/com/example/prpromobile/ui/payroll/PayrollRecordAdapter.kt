/*
 * Shows payroll records in a ListAdapter whose rows are diffed by payrollId. Each row shows the
 * employee name, the period, and gross, tax and net amounts formatted to two decimals with a
 * label.
 */
package com.example.prpromobile.ui.payroll

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.example.prpromobile.data.PayrollRecordResponse
import com.example.prpromobile.databinding.ItemPayrollRecordBinding

class PayrollRecordAdapter : ListAdapter<PayrollRecordResponse, PayrollRecordAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPayrollRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(private val binding: ItemPayrollRecordBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PayrollRecordResponse) {
            binding.tvEmployeeName.text = item.employeeName
            binding.tvPeriod.text = item.period
            // Formatted in the default locale, so a gross of 1500 shows as "Gross 1500.00".
            binding.tvGross.text = String.format("Gross %.2f", item.grossIncome)
            binding.tvTax.text = String.format("Tax %.2f", item.taxDeducted)
            binding.tvNet.text = String.format("Net %.2f", item.netIncome)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PayrollRecordResponse>() {
        override fun areItemsTheSame(oldItem: PayrollRecordResponse, newItem: PayrollRecordResponse): Boolean {
            // payrollId is the row's identity across list updates.
            return oldItem.payrollId == newItem.payrollId
        }

        override fun areContentsTheSame(oldItem: PayrollRecordResponse, newItem: PayrollRecordResponse): Boolean {
            // Compares with equals, so a change in any compared field rebinds the row.
            return oldItem == newItem
        }
    }
}
