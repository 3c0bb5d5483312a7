/*
 * Binds R.layout.item_incentive, a MaterialCardView card with four TextViews for amount, period,
 * plan name and status. inflate loads the card and passes it to bind, which looks up the four
 * views in turn inside a labeled block and jumps to one shared error on the first miss. Callers
 * fill the texts through the final fields and add getRoot() to their container.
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

public final class ItemIncentiveBinding implements ViewBinding {
    @NonNull private final MaterialCardView rootView;
    @NonNull public final TextView tvAmount;
    @NonNull public final TextView tvPeriod;
    @NonNull public final TextView tvPlanName;
    @NonNull public final TextView tvStatus;

    private ItemIncentiveBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvAmount,
            @NonNull TextView tvPeriod, @NonNull TextView tvPlanName, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvPeriod = tvPeriod;
        this.tvPlanName = tvPlanName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncentiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only lends layout params; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_incentive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIncentiveBinding bind(@NonNull View rootView) {
        // Tracks the resource ID currently being looked up; after a break it still names the view
        // that was not found.
        int id;
        // Lookup order is tvAmount, tvPeriod, tvPlanName, tvStatus. If tvAmount and tvPeriod are
        // found but tvPlanName is not, the break leaves id at R.id.tvPlanName and tvStatus is
        // never checked.
        missingId: {
            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvPeriod;
            TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod == null) {
                break missingId;
            }

            id = R.id.tvPlanName;
            TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast requires the card to be the
            // layout root.
            return new ItemIncentiveBinding((MaterialCardView) rootView, tvAmount, tvPeriod,
                    tvPlanName, tvStatus);
        }
        // Runs only after a break and turns the failed ID into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
