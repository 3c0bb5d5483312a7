/*
 * Shows leave balances in a ListAdapter whose rows are diffed by leave type. Each bind sets the
 * text fields and a progress bar with its maximum fixed at 100.
 */
package com.example.prpromobile.ui.leave

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.prpromobile.data.LeaveBalance
import com.example.prpromobile.databinding.ItemLeaveBalanceBinding

/**
 * One card per leave type: days available and used, and the available share of the entitlement
 * on the progress bar.
 */
class LeaveAdapter : ListAdapter<LeaveBalance, LeaveAdapter.BalanceViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceViewHolder {
        val binding = ItemLeaveBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BalanceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BalanceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class BalanceViewHolder(private val binding: ItemLeaveBalanceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LeaveBalance) {
            binding.textLeaveType.text = item.leaveType
            binding.textAvailableDays.text = item.balance.toString()
            binding.textUsedDays.text = item.taken.toString()
            // A maximum of 100 makes the progress value a percentage of the entitlement.
            binding.progressBar.max = 100
            // An entitlement of 0 shows an empty bar, e.g. 5 of 20 days available shows 25.
            binding.progressBar.progress = if (item.entitled > 0) (item.balance / item.entitled * 100).toInt() else 0
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<LeaveBalance>() {
        override fun areItemsTheSame(oldItem: LeaveBalance, newItem: LeaveBalance): Boolean {
            // The leave type is a row's identity, so a changed balance for the same type updates
            // that row instead of replacing it.
            return oldItem.leaveType == newItem.leaveType
        }

        override fun areContentsTheSame(oldItem: LeaveBalance, newItem: LeaveBalance): Boolean {
            // Compares with equals, so a change in any compared field rebinds the row.
            return oldItem == newItem
        }
    }
}
