/*
 * Binds leave history entries into rows that show the leave type (prefixed by the employee name
 * when present), the status on a colored badge, the day count and a short date range. The fragment
 * replaces the whole list through submitList. Each row click passes that row's item to the
 * supplied callback.
 */
package com.example.prpromobile.ui.leave

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.prpromobile.R
import com.example.prpromobile.data.LeaveHistoryItem
import com.example.prpromobile.databinding.ItemLeaveHistoryBinding
import java.text.SimpleDateFormat
import java.util.Locale

class LeaveHistoryAdapter(
    private val onItemClick: (LeaveHistoryItem) -> Unit
) : RecyclerView.Adapter<LeaveHistoryAdapter.HistoryViewHolder>() {

    private var history: List<LeaveHistoryItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = ItemLeaveHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = history[position]
        
        // Include employee name if available and not empty
        holder.binding.textHistoryLeaveType.text = if (!item.employeeName.isNullOrEmpty()) {
            "${item.employeeName} - ${item.leaveType}"
        } else {
            item.leaveType
        }
        
        holder.binding.textHistoryStatus.text = item.status
        holder.binding.textHistoryDays.text = "${item.days} days"
        
        // Simple date formatting
        try {
            // Both formats are built on every bind. The input must match yyyy-MM-dd'T'HH:mm:ss
            // from its start, and the output is a two-digit day plus an abbreviated month name in
            // the device locale.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
            val start = inputFormat.parse(item.startDate)
            val end = inputFormat.parse(item.endDate)
            if (start != null && end != null) {
                holder.binding.textHistoryDates.text = "${outputFormat.format(start)} - ${outputFormat.format(end)}"
            } else {
                holder.binding.textHistoryDates.text = item.startDate
            }
        } catch (e: Exception) {
            // A date that cannot be parsed falls back to the raw start string, so a recycled row
            // never keeps the previous item's dates.
            holder.binding.textHistoryDates.text = item.startDate
        }

        // Set status color
        val context = holder.binding.root.context
        // Matching ignores case, and any status other than approved or rejected, including unknown
        // values, gets the pending color.
        val statusColor = when (item.status.lowercase()) {
            "approved" -> context.getColor(R.color.status_approved)
            "rejected" -> context.getColor(R.color.status_rejected)
            else -> context.getColor(R.color.status_pending)
        }
        holder.binding.textHistoryStatus.backgroundTintList = ColorStateList.valueOf(statusColor)
        
        // The listener is set on every bind so a recycled row reports its current item, not the
        // one it showed before.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = history.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newHistory: List<LeaveHistoryItem>) {
        history = newHistory
        // Redraws every row because no per-item difference is computed.
        notifyDataSetChanged()
    }

    inner class HistoryViewHolder(val binding: ItemLeaveHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}
