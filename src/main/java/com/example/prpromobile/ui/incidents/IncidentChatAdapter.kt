/*
 * Renders chat messages in a RecyclerView, choosing one of two row layouts per message depending
 * on whether the employee sent it. getItemViewType maps each item to a view-type constant,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder picks the holder's class
 * to fill in the body and timestamp. As a ListAdapter, it compares each submitted list with the
 * previous one through ChatDiffCallback on a background thread before updating rows.
 */
package com.example.prpromobile.ui.incidents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.prpromobile.data.ChatMessage
import com.example.prpromobile.databinding.ItemChatMessageReceivedBinding
import com.example.prpromobile.databinding.ItemChatMessageSentBinding

private const val VIEW_TYPE_SENT = 1
private const val VIEW_TYPE_RECEIVED = 2

class IncidentChatAdapter : ListAdapter<ChatMessage, RecyclerView.ViewHolder>(ChatDiffCallback()) {

    /**
     * Messages from the employee map to VIEW_TYPE_SENT (1) and all others to VIEW_TYPE_RECEIVED
     * (2); this value is what onCreateViewHolder later receives as viewType.
     */
    override fun getItemViewType(position: Int) = if (getItem(position).isFromEmployee) VIEW_TYPE_SENT else VIEW_TYPE_RECEIVED

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than VIEW_TYPE_SENT gets the received layout.
        return if (viewType == VIEW_TYPE_SENT) SentMessageViewHolder.from(parent)
        else ReceivedMessageViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)
        // The when has no else branch, so a holder of any other class would stay unbound;
        // onCreateViewHolder only ever creates these two.
        when (holder) {
            is SentMessageViewHolder -> holder.bind(message)
            is ReceivedMessageViewHolder -> holder.bind(message)
        }
    }

    class SentMessageViewHolder(private val binding: ItemChatMessageSentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatMessage) {
            binding.textMessageBody.text = item.message
            binding.textMessageTimestamp.text = item.timestamp
        }
        companion object { fun from(parent: ViewGroup): SentMessageViewHolder {
            // attachToParent is false because RecyclerView adds the row to the parent itself.
            return SentMessageViewHolder(ItemChatMessageSentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }}
    }

    class ReceivedMessageViewHolder(private val binding: ItemChatMessageReceivedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatMessage) {
            binding.textMessageBody.text = item.message
            binding.textMessageTimestamp.text = item.timestamp
        }
        companion object { fun from(parent: ViewGroup): ReceivedMessageViewHolder {
            return ReceivedMessageViewHolder(ItemChatMessageReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }}
    }
}
