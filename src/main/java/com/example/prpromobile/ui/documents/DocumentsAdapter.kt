/*
 * Binds a list of documents to recycler rows, each showing the employee name, the file name, a
 * download button and, only when the user type is "User", an access switch. Taps are passed to the
 * two callbacks given at construction. updateList swaps in a whole new list and redraws every row.
 */
package com.example.prpromobile.ui.documents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.DocumentResponse
import com.example.prpromobile.databinding.ItemDocumentBinding

/**
 * onToggleAccess is called after the document's giveEmployeeAccess flag has already been set to
 * the new switch state.
 */
class DocumentsAdapter(
    private var documents: List<DocumentResponse>,
    private val onDownloadClick: (DocumentResponse) -> Unit,
    private val onToggleAccess: (DocumentResponse, Boolean) -> Unit
) : RecyclerView.Adapter<DocumentsAdapter.DocumentViewHolder>() {

    inner class DocumentViewHolder(val binding: ItemDocumentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding = ItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val doc = documents[position]
        val userType = AppPreferences.userType

        holder.binding.tvEmployeeName.text = doc.employeeName ?: "Unknown"
        holder.binding.tvFileName.text = doc.fileName

        if (userType == "User") {
            holder.binding.switchAccess.visibility = View.VISIBLE
            // Detach the old listener so setting the checked state of a recycled view doesn't fire a toggle
            holder.binding.switchAccess.setOnCheckedChangeListener(null)
            holder.binding.switchAccess.isChecked = doc.giveEmployeeAccess
            holder.binding.switchAccess.setOnCheckedChangeListener { _, isChecked ->
                doc.giveEmployeeAccess = isChecked
                onToggleAccess(doc, isChecked)
            }
        } else {
            holder.binding.switchAccess.visibility = View.GONE
        }

        // The listener is set again on each bind, so a recycled row downloads the document now at
        // its position.
        holder.binding.btnDownload.setOnClickListener {
            onDownloadClick(doc)
        }
    }

    override fun getItemCount() = documents.size

    fun updateList(newDocs: List<DocumentResponse>) {
        // No per-item difference is worked out, so notifyDataSetChanged makes every visible row
        // bind again.
        documents = newDocs
        notifyDataSetChanged()
    }
}
