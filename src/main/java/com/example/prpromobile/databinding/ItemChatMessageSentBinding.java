/*
 * Same binding shape as the received row, but for R.layout.item_chat_message_sent: a LinearLayout
 * root plus body and timestamp TextViews, exposed as final fields. Both inflate overloads end in
 * bind, so an instance exists only after both children were found.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;

public final class ItemChatMessageSentBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView textMessageBody;
    @NonNull public final TextView textMessageTimestamp;

    private ItemChatMessageSentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textMessageBody, @NonNull TextView textMessageTimestamp) {
        this.rootView = rootView;
        this.textMessageBody = textMessageBody;
        this.textMessageTimestamp = textMessageTimestamp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageSentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only lends layout params here; attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_chat_message_sent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMessageSentBinding bind(@NonNull View rootView) {
        // Always holds the last resource ID tried, which is what the shared throw after the block
        // reports.
        int id;
        // Each failed lookup breaks out of this labeled block to a single throw. For example, if
        // the body is found but the timestamp is not, id is R.id.text_message_timestamp at the
        // break and that name goes into the message.
        missingId: {
            id = R.id.text_message_body;
            TextView textMessageBody = ViewBindings.findChildViewById(rootView, id);
            if (textMessageBody == null) {
                break missingId;
            }

            id = R.id.text_message_timestamp;
            TextView textMessageTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (textMessageTimestamp == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the cast requires the layout root to be a
            // LinearLayout.
            return new ItemChatMessageSentBinding((LinearLayout) rootView, textMessageBody,
                    textMessageTimestamp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
