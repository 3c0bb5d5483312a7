/*
 * Gives typed access to the three card views of the fragment_hr_dashboard layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind, and bind can
 * also be called on a tree the caller already has. bind finds each card by id in a fixed order. It
 * either builds the object or throws naming the first id it could not find, so a returned binding
 * holds no null card.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentHrDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardIncentives;

  @NonNull
  public final MaterialCardView cardPerformance;

  @NonNull
  public final MaterialCardView cardTraining;

  /**
   * Private, so instances come only from bind, after all three lookups succeed.
   */
  private FragmentHrDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardIncentives, @NonNull MaterialCardView cardPerformance,
      @NonNull MaterialCardView cardTraining) {
    this.rootView = rootView;
    this.cardIncentives = cardIncentives;
    this.cardPerformance = cardPerformance;
    this.cardTraining = cardTraining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHrDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent, and the parent still supplies layout params; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_hr_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cardIncentives;
      MaterialCardView cardIncentives = ViewBindings.findChildViewById(rootView, id);
      if (cardIncentives == null) {
        break missingId;
      }

      id = R.id.cardPerformance;
      MaterialCardView cardPerformance = ViewBindings.findChildViewById(rootView, id);
      if (cardPerformance == null) {
        break missingId;
      }

      id = R.id.cardTraining;
      MaterialCardView cardTraining = ViewBindings.findChildViewById(rootView, id);
      if (cardTraining == null) {
        break missingId;
      }

      return new FragmentHrDashboardBinding((LinearLayout) rootView, cardIncentives,
          cardPerformance, cardTraining);
    }
    // Only the first gap is reported: with cardPerformance absent, id holds R.id.cardPerformance
    // and cardTraining is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
