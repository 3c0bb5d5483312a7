/*
 * Turns the item_payroll_adhoc layout into one object holding its card root and four text views.
 * inflate builds the view tree, optionally adds it to a parent, then passes the root to bind,
 * which finds each child by id. Callers then set text through the public fields and place getRoot
 * in a list or container.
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

public final class ItemPayrollAdhocBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvItemName;

  private ItemPayrollAdhocBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvEmployeeName,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvEmployeeName = tvEmployeeName;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayrollAdhocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayrollAdhocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still gives the root layout parameters
    // that suit parent. The add happens below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_payroll_adhoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayrollAdhocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first required view that was
    // not found. The checks run in the order amount, date, employee name, item name.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemPayrollAdhocBinding((MaterialCardView) rootView, tvAmount, tvDate,
          tvEmployeeName, tvItemName);
    }
    // getResourceName turns the numeric id back into its package:type/entry text, so the message
    // names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
