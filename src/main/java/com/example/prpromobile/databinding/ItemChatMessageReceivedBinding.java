/*
 * Holds the views of the received chat message row. Either inflate overload loads
 * R.layout.item_chat_message_received and passes the new view to bind. bind looks up the body and
 * timestamp TextViews and stores them, with the LinearLayout root, in final fields. Because bind
 * throws when either child is missing, a binding that is returned never holds a null view.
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

/**
 * Binding class for the received chat message item layout.
 */
public final class ItemChatMessageReceivedBinding implements ViewBinding {
    /**
     * The same object that bind received, cast to LinearLayout; a layout whose root is another
     * type fails at that cast with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textMessageBody;
    @NonNull
    public final TextView textMessageTimestamp;

    private ItemChatMessageReceivedBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView textMessageBody,
                                           @NonNull TextView textMessageTimestamp) {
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
    public static ItemChatMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies layout params and the
        // addView below does the attaching. When attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_chat_message_received, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMessageReceivedBinding bind(@NonNull View rootView) {
        // The body is checked before the timestamp, so a layout missing both reports only
        // text_message_body.
        final String missingId;
        int id = R.id.text_message_body;
        TextView textBody = ViewBindings.findChildViewById(rootView, id);
        if (textBody == null) {
            // getResourceName turns the numeric ID into its package:type/name form so the message
            // names the view; it runs only on failure.
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.text_message_timestamp;
        TextView textTimestamp = ViewBindings.findChildViewById(rootView, id);
        if (textTimestamp == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemChatMessageReceivedBinding((LinearLayout) rootView, textBody, textTimestamp);
    }
}
