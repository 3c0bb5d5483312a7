/*
 * Binds the main navigation header layout, a LinearLayout holding a logo ImageView plus
 * company-name and user-name TextViews. It uses the same two company IDs as NavDrawerHeaderBinding
 * and adds user_name_drawer. The inflate methods create the layout and give the root to bind,
 * which either returns a binding with all three views or throws NullPointerException naming the
 * first missing ID.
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

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView companyLogoDrawer;

  @NonNull
  public final TextView companyNameDrawer;

  @NonNull
  public final TextView userNameDrawer;

  /**
   * Private so every instance passes through bind's null checks first.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView companyLogoDrawer, @NonNull TextView companyNameDrawer,
      @NonNull TextView userNameDrawer) {
    this.rootView = rootView;
    this.companyLogoDrawer = companyLogoDrawer;
    this.companyNameDrawer = companyNameDrawer;
    this.userNameDrawer = userNameDrawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so no container LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams here; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.company_logo_drawer;
      // Order is logo, company name, user name. If only user_name_drawer is absent, the first two
      // lookups succeed and the error names user_name_drawer.
      ImageView companyLogoDrawer = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoDrawer == null) {
        break missingId;
      }

      id = R.id.company_name_drawer;
      TextView companyNameDrawer = ViewBindings.findChildViewById(rootView, id);
      if (companyNameDrawer == null) {
        break missingId;
      }

      id = R.id.user_name_drawer;
      TextView userNameDrawer = ViewBindings.findChildViewById(rootView, id);
      if (userNameDrawer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new NavHeaderMainBinding((LinearLayout) rootView, companyLogoDrawer, companyNameDrawer,
          userNameDrawer);
    }
    // id still holds the failed lookup's ID, and getResourceName converts it into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
