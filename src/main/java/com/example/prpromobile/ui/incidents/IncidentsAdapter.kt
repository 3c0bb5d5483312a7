/*
 * Shows incident summaries in a RecyclerView, with list updates diffed by IncidentDiffCallback.
 * onCreateViewHolder inflates a row through the holder's factory. onBindViewHolder passes the item
 * and both listeners to bind, which fills the texts, tints the status label and attaches the click
 * handlers. Handlers are set on every bind, so a recycled row's callbacks capture the item now
 * shown rather than an earlier one.
 */
package com.example.prpromobile.ui.incidents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.prpromobile.R
import com.example.prpromobile.data.IncidentResponse
import com.example.prpromobile.databinding.ItemIncidentSummaryBinding

class IncidentsAdapter(
    private val clickListener: (IncidentResponse) -> Unit,
    private val longClickListener: ((IncidentResponse) -> Unit)? = null
) : ListAdapter<IncidentResponse, IncidentsAdapter.IncidentViewHolder>(IncidentDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncidentViewHolder {
        return IncidentViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: IncidentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener, longClickListener)
    }

    class IncidentViewHolder(private val binding: ItemIncidentSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IncidentResponse, clickListener: (IncidentResponse) -> Unit, longClickListener: ((IncidentResponse) -> Unit)?) {
            binding.textViewIncidentTitle.text = item.title
            binding.textViewIncidentDesc.text = item.description
            binding.textViewIncidentDate.text = item.date
            binding.textViewIncidentStatus.text = item.status

            val context = binding.root.context
            // The match ignores case, so "resolved" or "RESOLVED" gets the approved tint and every
            // other status gets the pending tint.
            if (item.status.equals("Resolved", ignoreCase = true)) {
                // Both branches set a tint, so a recycled row never keeps the previous item's
                // color.
                binding.textViewIncidentStatus.backgroundTintList = context.getColorStateList(R.color.status_approved)
            } else {
                binding.textViewIncidentStatus.backgroundTintList = context.getColorStateList(R.color.status_pending)
            }
            binding.root.setOnClickListener {
                clickListener(item)
            }
            // Returns true even when no long-click listener was given, so a long press is always
            // consumed and does not also trigger the click.
            binding.root.setOnLongClickListener {
                longClickListener?.invoke(item)
                true
            }
        }

        companion object {
            fun from(parent: ViewGroup): IncidentViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the view itself; parent only
                // supplies the layout params.
                val binding = ItemIncidentSummaryBinding.inflate(layoutInflater, parent, false)
                return IncidentViewHolder(binding)
            }
        }
    }
}
