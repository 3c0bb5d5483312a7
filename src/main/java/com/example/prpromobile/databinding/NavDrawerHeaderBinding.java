/*
 * Binds the navigation drawer header layout, a LinearLayout holding a logo ImageView and a
 * company-name TextView. The inflate overloads create the layout and pass it to bind, which
 * resolves both children by ID. bind returns the binding when both are present and otherwise
 * throws NullPointerException naming the missing one. NavHeaderMainBinding looks up the same two
 * IDs.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;

public final class NavDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView companyLogoDrawer;

  @NonNull
  public final TextView companyNameDrawer;

  /**
   * Reached only from bind once both lookups have succeeded.
   */
  private NavDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView companyLogoDrawer, @NonNull TextView companyNameDrawer) {
    this.rootView = rootView;
    this.companyLogoDrawer = companyLogoDrawer;
    this.companyNameDrawer = companyNameDrawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams, and addView attaches it afterward. This
    // makes parent required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.nav_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.company_logo_drawer;
      // The logo is checked first, so a layout lacking both views reports company_logo_drawer.
      ImageView companyLogoDrawer = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoDrawer == null) {
        break missingId;
      }

      id = R.id.company_name_drawer;
      TextView companyNameDrawer = ViewBindings.findChildViewById(rootView, id);
      if (companyNameDrawer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new NavDrawerHeaderBinding((LinearLayout) rootView, companyLogoDrawer,
          companyNameDrawer);
    }
    // Only a break reaches here; getResourceName turns id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
