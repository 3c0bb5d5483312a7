/*
 * Binds R.layout.item_leave_balance, a MaterialCardView card for one leave type. It holds a
 * ProgressBar inside a FrameLayout container and TextViews for the type name, the available and
 * used day counts and their labels. inflate loads the card and passes it to bind, which resolves
 * all seven children inside a labeled block and throws on the first missing one. Callers then set
 * the texts and the progress through the final fields.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemLeaveBalanceBinding implements ViewBinding {
    @NonNull private final MaterialCardView rootView;
    /**
     * The bar itself; progressContainer is a separate required view, and bind does not check their
     * nesting, only that both IDs exist under the root.
     */
    @NonNull public final ProgressBar progressBar;
    /**
     * Typed as FrameLayout, so a view with this ID of an unrelated type fails with
     * ClassCastException in bind.
     */
    @NonNull public final FrameLayout progressContainer;
    @NonNull public final TextView textAvailableDays;
    @NonNull public final TextView textAvailableDaysLabel;
    @NonNull public final TextView textLeaveType;
    @NonNull public final TextView textUsedDays;
    @NonNull public final TextView textUsedLabel;

    private ItemLeaveBalanceBinding(@NonNull MaterialCardView rootView,
            @NonNull ProgressBar progressBar, @NonNull FrameLayout progressContainer,
            @NonNull TextView textAvailableDays, @NonNull TextView textAvailableDaysLabel,
            @NonNull TextView textLeaveType, @NonNull TextView textUsedDays,
            @NonNull TextView textUsedLabel) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.textAvailableDays = textAvailableDays;
        this.textAvailableDaysLabel = textAvailableDaysLabel;
        this.textLeaveType = textLeaveType;
        this.textUsedDays = textUsedDays;
        this.textUsedLabel = textUsedLabel;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.item_leave_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaveBalanceBinding bind(@NonNull View rootView) {
        // After a break this holds the ID of the view that was not found, for the message below.
        int id;
        // The seven lookups run as progressBar, progressContainer, text_available_days,
        // text_available_days_label, text_leave_type, text_used_days, text_used_label; the first
        // null breaks to the single throw.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressContainer;
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            // The count and its label are separate required views: for example, if
            // text_available_days exists but text_available_days_label does not, id is
            // R.id.text_available_days_label at the break and that name is reported.
            id = R.id.text_available_days;
            TextView textAvailableDays = ViewBindings.findChildViewById(rootView, id);
            if (textAvailableDays == null) {
                break missingId;
            }

            id = R.id.text_available_days_label;
            TextView textAvailableDaysLabel = ViewBindings.findChildViewById(rootView, id);
            if (textAvailableDaysLabel == null) {
                break missingId;
            }

            id = R.id.text_leave_type;
            TextView textLeaveType = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveType == null) {
                break missingId;
            }

            id = R.id.text_used_days;
            TextView textUsedDays = ViewBindings.findChildViewById(rootView, id);
            if (textUsedDays == null) {
                break missingId;
            }

            id = R.id.text_used_label;
            TextView textUsedLabel = ViewBindings.findChildViewById(rootView, id);
            if (textUsedLabel == null) {
                break missingId;
            }

            // Reached only when all seven views were found; the cast requires the card to be the
            // layout root.
            return new ItemLeaveBalanceBinding((MaterialCardView) rootView, progressBar,
                    progressContainer, textAvailableDays, textAvailableDaysLabel, textLeaveType,
                    textUsedDays, textUsedLabel);
        }
        // getResourceName gives the package:type/name form of the failed ID, making the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
