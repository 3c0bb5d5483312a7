/*
 * Binds R.layout.item_incident_summary, a MaterialCardView card that shows one incident's date,
 * description, status and title in four TextViews. inflate creates the view tree and passes it to
 * bind, which resolves the four children in turn and stops at the first missing one. A returned
 * binding therefore holds non-null references to all four views plus the card.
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

/**
 * An immutable holder: every field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class ItemIncidentSummaryBinding implements ViewBinding {
    @NonNull private final MaterialCardView rootView;
    @NonNull public final TextView textViewIncidentDate;
    @NonNull public final TextView textViewIncidentDesc;
    @NonNull public final TextView textViewIncidentStatus;
    @NonNull public final TextView textViewIncidentTitle;

    private ItemIncidentSummaryBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView textViewIncidentDate, @NonNull TextView textViewIncidentDesc,
            @NonNull TextView textViewIncidentStatus, @NonNull TextView textViewIncidentTitle) {
        this.rootView = rootView;
        this.textViewIncidentDate = textViewIncidentDate;
        this.textViewIncidentDesc = textViewIncidentDesc;
        this.textViewIncidentStatus = textViewIncidentStatus;
        this.textViewIncidentTitle = textViewIncidentTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncidentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and therefore no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncidentSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is the explicit addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_incident_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIncidentSummaryBinding bind(@NonNull View rootView) {
        // Holds whichever ID was being looked up when a lookup failed, so the throw after the
        // block can name it.
        int id;
        // Each null result breaks here to the shared throw. The order is date, desc, status,
        // title, so a layout missing both desc and title reports text_view_incident_desc.
        missingId: {
            id = R.id.text_view_incident_date;
            TextView textViewIncidentDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewIncidentDate == null) {
                break missingId;
            }

            id = R.id.text_view_incident_desc;
            TextView textViewIncidentDesc = ViewBindings.findChildViewById(rootView, id);
            if (textViewIncidentDesc == null) {
                break missingId;
            }

            id = R.id.text_view_incident_status;
            TextView textViewIncidentStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewIncidentStatus == null) {
                break missingId;
            }

            id = R.id.text_view_incident_title;
            TextView textViewIncidentTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewIncidentTitle == null) {
                break missingId;
            }

            // The cast to MaterialCardView fails with ClassCastException if the layout root is
            // another type.
            return new ItemIncidentSummaryBinding((MaterialCardView) rootView,
                    textViewIncidentDate, textViewIncidentDesc, textViewIncidentStatus,
                    textViewIncidentTitle);
        }
        // Reached only by a break, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
