package com.example.prpromobile.ui.incidents

import androidx.recyclerview.widget.DiffUtil
import com.example.prpromobile.data.IncidentResponse

/**
 * Rows are matched by incidentId and rebound when any field differs.
 */
class IncidentDiffCallback : DiffUtil.ItemCallback<IncidentResponse>() {
    override fun areItemsTheSame(oldItem: IncidentResponse, newItem: IncidentResponse): Boolean {
        return oldItem.incidentId == newItem.incidentId
    }

    override fun areContentsTheSame(oldItem: IncidentResponse, newItem: IncidentResponse): Boolean {
        return oldItem == newItem
    }
}
