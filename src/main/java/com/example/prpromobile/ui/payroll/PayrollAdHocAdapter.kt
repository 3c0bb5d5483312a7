/*
 * Lists ad hoc payroll items in a ListAdapter whose rows are diffed by itemId and rebound when the
 * item changes. Each row shows the employee, the item name, the amount to two decimals and the
 * date without its time.
 */
package com.example.prpromobile.ui.payroll

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.prpromobile.data.AdHocItemResponse
import com.example.prpromobile.databinding.ItemPayrollAdhocBinding

/**
 * Shows breakages, other income and other deductions alike, diffed by itemId.
 */
class PayrollAdHocAdapter : ListAdapter<AdHocItemResponse, PayrollAdHocAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPayrollAdhocBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(private val binding: ItemPayrollAdhocBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AdHocItemResponse) {
            binding.tvEmployeeName.text = item.employeeName
            binding.tvItemName.text = item.itemName
            // Two decimals in the default locale, so 12.5 shows as 12.50.
            binding.tvAmount.text = String.format("%.2f", item.amount)
            // Keeps the text before the first T; an ISO timestamp keeps only its yyyy-MM-dd part,
            // and a string with no T is shown whole.
            binding.tvDate.text = item.date.split("T")[0] // Show date part only
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AdHocItemResponse>() {
        override fun areItemsTheSame(oldItem: AdHocItemResponse, newItem: AdHocItemResponse): Boolean {
            // itemId is the row's identity across list updates.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: AdHocItemResponse, newItem: AdHocItemResponse): Boolean {
            // Compares with equals, so a change in any compared field rebinds the row.
            return oldItem == newItem
        }
    }
}
