/*
 * Binds the layout_shimmer_document layout, a card with three child views found by id. Unlike the
 * other item bindings, every child field is typed as plain View. bind therefore accepts any view
 * class under those ids, and callers get only View methods without a cast.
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

public final class LayoutShimmerDocumentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View iconFile;

  @NonNull
  public final View tvDate;

  @NonNull
  public final View tvName;

  private LayoutShimmerDocumentBinding(@NonNull MaterialCardView rootView, @NonNull View iconFile,
      @NonNull View tvDate, @NonNull View tvName) {
    this.rootView = rootView;
    this.iconFile = iconFile;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Adding to parent happens below only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_shimmer_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iconFile;
      // Because the variable is typed View, the lookup succeeds for any view class with this id.
      // Only a missing id breaks out, leaving id set to it.
      View iconFile = ViewBindings.findChildViewById(rootView, id);
      if (iconFile == null) {
        break missingId;
      }

      id = R.id.tvDate;
      View tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      View tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutShimmerDocumentBinding((MaterialCardView) rootView, iconFile, tvDate,
          tvName);
    }
    // id holds whichever of iconFile, tvDate or tvName was absent first, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
