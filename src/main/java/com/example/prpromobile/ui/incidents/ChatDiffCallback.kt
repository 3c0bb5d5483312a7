package com.example.prpromobile.ui.incidents

import androidx.recyclerview.widget.DiffUtil
import com.example.prpromobile.data.ChatMessage

/**
 * Messages carry no id, so a message is the same row when its timestamp, sender and side match.
 */
class ChatDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {
    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
        return oldItem.timestamp == newItem.timestamp &&
            oldItem.senderName == newItem.senderName &&
            oldItem.isFromEmployee == newItem.isFromEmployee
    }

    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
        return oldItem == newItem
    }
}
