/*
 * Holds typed references to the four placeholder views of the leave-balance shimmer layout, whose
 * root is a MaterialCardView. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by ID and returns a binding only when all four are found; otherwise it
 * throws NullPointerException naming the first absent ID.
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

public final class LayoutShimmerLeaveBalanceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View viewProgress;

  @NonNull
  public final View viewType;

  @NonNull
  public final View viewUsed;

  @NonNull
  public final View viewUsedLabel;

  /**
   * Private, so instances come only from bind, which has already checked that none of the views is
   * null.
   */
  private LayoutShimmerLeaveBalanceBinding(@NonNull MaterialCardView rootView,
      @NonNull View viewProgress, @NonNull View viewType, @NonNull View viewUsed,
      @NonNull View viewUsedLabel) {
    this.rootView = rootView;
    this.viewProgress = viewProgress;
    this.viewType = viewType;
    this.viewUsed = viewUsed;
    this.viewUsedLabel = viewUsedLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build LayoutParams, and the attaching is
    // done by addView below. Because of that call, parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_shimmer_leave_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerLeaveBalanceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.viewProgress;
      // Lookups run in field order and stop at the first miss. If viewProgress and viewType are
      // found but viewUsed is not, id holds R.id.viewUsed, viewUsedLabel is never searched, and
      // the message names viewUsed.
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewType;
      View viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      id = R.id.viewUsed;
      View viewUsed = ViewBindings.findChildViewById(rootView, id);
      if (viewUsed == null) {
        break missingId;
      }

      id = R.id.viewUsedLabel;
      View viewUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewUsedLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a MaterialCardView.
      return new LayoutShimmerLeaveBalanceBinding((MaterialCardView) rootView, viewProgress,
          viewType, viewUsed, viewUsedLabel);
    }
    // Reached only through a break; getResourceName turns the integer in id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
