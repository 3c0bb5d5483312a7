/*
 * Wraps the item_payroll_record layout: a card root holding a LinearLayout and five text views.
 * bind resolves all six by id and builds the object only when every one exists. Both inflate
 * overloads end in bind, so a view tree inflated elsewhere can also be passed to bind directly, as
 * long as its root is a MaterialCardView.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemPayrollRecordBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvGross;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvTax;

  private ItemPayrollRecordBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout layoutStats, @NonNull TextView tvEmployeeName,
      @NonNull TextView tvGross, @NonNull TextView tvNet, @NonNull TextView tvPeriod,
      @NonNull TextView tvTax) {
    this.rootView = rootView;
    this.layoutStats = layoutStats;
    this.tvEmployeeName = tvEmployeeName;
    this.tvGross = tvGross;
    this.tvNet = tvNet;
    this.tvPeriod = tvPeriod;
    this.tvTax = tvTax;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayrollRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no layout parameters for the root, so its layout width
    // and height attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayrollRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payroll_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayrollRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ids mix naming styles, with layout_stats beside tvEmployeeName and the rest, while the
      // fields are all camel case. Renaming an id in the layout changes which R.id constant this
      // code must use.
      id = R.id.layout_stats;
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      id = R.id.tvEmployeeName;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tvGross;
      TextView tvGross = ViewBindings.findChildViewById(rootView, id);
      if (tvGross == null) {
        break missingId;
      }

      id = R.id.tvNet;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a
      // MaterialCardView, which getRoot's return type depends on.
      return new ItemPayrollRecordBinding((MaterialCardView) rootView, layoutStats, tvEmployeeName,
          tvGross, tvNet, tvPeriod, tvTax);
    }
    // Reached only through a break. The NullPointerException reports the first absent view in the
    // order layout_stats, tvEmployeeName, tvGross, tvNet, tvPeriod, tvTax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
