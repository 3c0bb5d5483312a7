/*
 * Holds typed references to the four placeholder views of the payslip shimmer layout, whose root
 * is a MaterialCardView. The two inflate methods create the layout and hand its root to bind. bind
 * finds each child by ID and either returns a fully populated binding or throws
 * NullPointerException naming the first ID it could not find.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutShimmerPayslipBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewDate;

  @NonNull
  public final View viewIcon;

  @NonNull
  public final View viewName;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private LayoutShimmerPayslipBinding(@NonNull MaterialCardView rootView,
      @NonNull View viewAmount, @NonNull View viewDate, @NonNull View viewIcon,
      @NonNull View viewName) {
    this.rootView = rootView;
    this.viewAmount = viewAmount;
    this.viewDate = viewDate;
    this.viewIcon = viewIcon;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerPayslipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerPayslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams. Attaching happens through addView, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_shimmer_payslip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerPayslipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.viewAmount;
      // Searched in the order amount, date, icon, name. With amount and date present and icon
      // absent, id ends as R.id.viewIcon and viewName is not looked up.
      View viewAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.viewDate;
      View viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.viewIcon;
      View viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      id = R.id.viewName;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not a MaterialCardView.
      return new LayoutShimmerPayslipBinding((MaterialCardView) rootView, viewAmount, viewDate,
          viewIcon, viewName);
    }
    // Runs only after a break, when id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
