/*
 * Binds R.layout.item_leave_history, a MaterialCardView card for a past leave entry, with
 * TextViews for dates, day count, leave type and status. inflate builds the view and passes it to
 * bind, which looks up the four TextViews inside a labeled block and throws NullPointerException
 * naming the first one it cannot find. The binding exposes the four views and the card as final
 * references.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemLeaveHistoryBinding implements ViewBinding {
    @NonNull private final MaterialCardView rootView;
    @NonNull public final TextView textHistoryDates;
    @NonNull public final TextView textHistoryDays;
    @NonNull public final TextView textHistoryLeaveType;
    @NonNull public final TextView textHistoryStatus;

    private ItemLeaveHistoryBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView textHistoryDates, @NonNull TextView textHistoryDays,
            @NonNull TextView textHistoryLeaveType, @NonNull TextView textHistoryStatus) {
        this.rootView = rootView;
        this.textHistoryDates = textHistoryDates;
        this.textHistoryDays = textHistoryDays;
        this.textHistoryLeaveType = textHistoryLeaveType;
        this.textHistoryStatus = textHistoryStatus;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the card is returned unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; attaching happens in addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_leave_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaveHistoryBinding bind(@NonNull View rootView) {
        // Always the ID of the most recent lookup, so a break leaves it pointing at the missing
        // view.
        int id;
        // The order is dates, days, leave type, status. A layout lacking only text_history_status
        // passes the first three checks and reports that ID.
        missingId: {
            id = R.id.text_history_dates;
            TextView textHistoryDates = ViewBindings.findChildViewById(rootView, id);
            if (textHistoryDates == null) {
                break missingId;
            }

            id = R.id.text_history_days;
            TextView textHistoryDays = ViewBindings.findChildViewById(rootView, id);
            if (textHistoryDays == null) {
                break missingId;
            }

            id = R.id.text_history_leave_type;
            TextView textHistoryLeaveType = ViewBindings.findChildViewById(rootView, id);
            if (textHistoryLeaveType == null) {
                break missingId;
            }

            id = R.id.text_history_status;
            TextView textHistoryStatus = ViewBindings.findChildViewById(rootView, id);
            if (textHistoryStatus == null) {
                break missingId;
            }

            // The cast to MaterialCardView fails if the layout root is another type; getRoot
            // returns this card.
            return new ItemLeaveHistoryBinding((MaterialCardView) rootView, textHistoryDates,
                    textHistoryDays, textHistoryLeaveType, textHistoryStatus);
        }
        // Reached only through a break; the message carries the missing ID's package:type/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
