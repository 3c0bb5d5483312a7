/*
 * Shows one editable count row per StockItem and keeps entered quantities in a map keyed by
 * stockItemId, so values survive row recycling and list refreshes. Each bind puts the stored value
 * back into the EditText, then listens for typing and focus loss to store the parsed number or
 * drop the entry. The EditText's tag marks which item the row holds, letting text listeners ignore
 * text set by code.
 */
package com.example.prpromobile.ui.inventory

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.prpromobile.R
import com.example.prpromobile.data.StockItem

class StockTakeAdapter : RecyclerView.Adapter<StockTakeAdapter.ViewHolder>() {

    private var items: List<StockItem> = emptyList()
    // Map stockItemId to entered quantity
    private val counts = mutableMapOf<String, Double>()

    /**
     * Counts are not cleared, so any item whose id reappears in the new list gets its earlier
     * entry back.
     */
    fun submitList(newItems: List<StockItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own map, not a snapshot, so it reflects later edits.
     */
    fun getEnteredCounts(): Map<String, Double> = counts

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_stock_take, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvItemName: TextView = itemView.findViewById(R.id.tvItemName)
        private val tvUnit: TextView = itemView.findViewById(R.id.tvUnit)
        val etCount: EditText = itemView.findViewById(R.id.etCount)

        fun bind(item: StockItem) {
            tvItemName.text = item.itemName
            tvUnit.text = item.unit ?: ""
            
            // Restore previous entry if exists
            etCount.tag = null // Clear tag so the restored text is not taken as input
            // A stored 3.0 is shown as "3.0"; an item with no entry shows an empty field.
            val existing = counts[item.stockItemId]
            etCount.setText(existing?.toString() ?: "")
            
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Runs only while the tag matches this item, so text set while the tag is null
                    // is not recorded.
                    if (etCount.tag == item.stockItemId) {
                        // Text that is not a number, such as "" or "1,5", removes the entry rather
                        // than storing zero.
                        val qty = s.toString().toDoubleOrNull()
                        if (qty != null) {
                            counts[item.stockItemId] = qty
                        } else {
                            counts.remove(item.stockItemId)
                        }
                    }
                }
            }
            
            // Set only after setText so the restored value is not written back as input.
            etCount.tag = item.stockItemId
            etCount.addTextChangedListener(watcher)
            
            // Leaving the field repeats the same parse, storing or removing the count based on the
            // final text.
            etCount.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val qty = etCount.text.toString().toDoubleOrNull()
                    if (qty != null) counts[item.stockItemId] = qty else counts.remove(item.stockItemId)
                }
            }
        }
    }
}
