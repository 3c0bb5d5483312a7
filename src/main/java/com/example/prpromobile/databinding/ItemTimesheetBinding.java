/*
 * Binds the item_timesheet layout: a card holding a LinearLayout and five text views. Both inflate
 * overloads build the tree from the layout resource and end in bind, which resolves the six
 * children by id and returns them as final fields. getRoot returns the card for the list or
 * container that shows it.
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

public final class ItemTimesheetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout layoutTimes;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCheckOut;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEmployeeName;

  private ItemTimesheetBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout layoutTimes, @NonNull TextView tvCheckIn, @NonNull TextView tvCheckOut,
      @NonNull TextView tvDate, @NonNull TextView tvDuration, @NonNull TextView tvEmployeeName) {
    this.rootView = rootView;
    this.layoutTimes = layoutTimes;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckOut = tvCheckOut;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvEmployeeName = tvEmployeeName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout parameters until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater uses parent only for layout parameters. The add is
    // done separately below and throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.item_timesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimesheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ids here use snake case, such as layout_times and tv_check_in, while the fields are
      // camel case. The R.id constant names must match the layout's ids exactly.
      id = R.id.layout_times;
      LinearLayout layoutTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimes == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_check_out;
      TextView tvCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOut == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      return new ItemTimesheetBinding((MaterialCardView) rootView, layoutTimes, tvCheckIn,
          tvCheckOut, tvDate, tvDuration, tvEmployeeName);
    }
    // Only reached through a break. id then holds the first view absent from the tree, in the
    // order layout_times, tv_check_in, tv_check_out, tv_date, tv_duration, tv_employee_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
