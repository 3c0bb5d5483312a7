/*
 * Binds the layout_company_item layout, a card with a ShapeableImageView and a text view. inflate
 * creates the tree and bind looks up both children by id, throwing a NullPointerException that
 * names the first one absent. The result exposes both children as final fields beside the card
 * root.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutCompanyItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView companyLogoImageView;

  @NonNull
  public final TextView companyNameTextView;

  private LayoutCompanyItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView companyLogoImageView, @NonNull TextView companyNameTextView) {
    this.rootView = rootView;
    this.companyLogoImageView = companyLogoImageView;
    this.companyNameTextView = companyNameTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. The view is added below when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The image is checked before the name, so if both were absent the message would name
      // companyLogoImageView.
      id = R.id.companyLogoImageView;
      ShapeableImageView companyLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoImageView == null) {
        break missingId;
      }

      id = R.id.companyNameTextView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a MaterialCardView.
      return new LayoutCompanyItemBinding((MaterialCardView) rootView, companyLogoImageView,
          companyNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
