/*
 * Shows timesheet records as rows in a RecyclerView, one item layout per row. Each row gets the
 * employee name, the work date, check-in and check-out times, and the total duration. Lists are
 * given to the adapter as a whole, and DiffCallback decides which rows changed.
 */
package com.example.prpromobile.ui.payroll

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.example.prpromobile.data.TimesheetResponse
import com.example.prpromobile.databinding.ItemTimesheetBinding

class TimesheetAdapter : ListAdapter<TimesheetResponse, TimesheetAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTimesheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(private val binding: ItemTimesheetBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TimesheetResponse) {
            binding.tvEmployeeName.text = item.employeeName
            // Keeps only the text before the first "T", so a date-time value shows just its date;
            // a value without "T" is shown whole.
            binding.tvDate.text = item.dateWorked.split("T")[0] // Show date part only

            // Format Check-In/Out
            val checkIn = item.checkIn?.split("T")?.get(1)?.substring(0, 5) ?: "--:--"
            // Each time keeps the first five characters after the first "T", so "hh:mm:ss" becomes
            // "hh:mm". A null time shows "--:--"; a non-null value without "T" throws.
            val checkOut = item.checkOut?.split("T")?.get(1)?.substring(0, 5) ?: "--:--"

            binding.tvCheckIn.text = checkIn
            binding.tvCheckOut.text = checkOut
            // Splits the minutes into hours and minutes, so 135 becomes "02:15".
            binding.tvDuration.text = String.format("%02d:%02d", (item.totalMinutes / 60).toInt(), (item.totalMinutes % 60).toInt())
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<TimesheetResponse>() {
        override fun areItemsTheSame(oldItem: TimesheetResponse, newItem: TimesheetResponse): Boolean {
            // Rows count as the same record when timesheetId matches, even if other fields differ.
            return oldItem.timesheetId == newItem.timesheetId
        }

        override fun areContentsTheSame(oldItem: TimesheetResponse, newItem: TimesheetResponse): Boolean {
            // A matched row is redrawn only when the records are unequal under TimesheetResponse's
            // equals.
            return oldItem == newItem
        }
    }
}
