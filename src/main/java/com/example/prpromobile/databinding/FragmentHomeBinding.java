/*
 * Binds the home layout, a LinearLayout with four buttons and a username text. bind finds the five
 * children by snake_case id in a fixed order and throws a NullPointerException naming the first
 * one absent, so callers never see a partly filled binding.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_home. Every field is required and fixed once bind returns.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDocuments;

  @NonNull
  public final MaterialButton btnLeave;

  @NonNull
  public final MaterialButton btnPayslips;

  @NonNull
  public final MaterialButton btnProfile;

  /**
   * tvUsername differs in case from tvUserName in the dashboard binding, because each field
   * follows its own layout's id.
   */
  @NonNull
  public final TextView tvUsername;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDocuments,
      @NonNull MaterialButton btnLeave, @NonNull MaterialButton btnPayslips,
      @NonNull MaterialButton btnProfile, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnDocuments = btnDocuments;
    this.btnLeave = btnLeave;
    this.btnPayslips = btnPayslips;
    this.btnProfile = btnProfile;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the LinearLayout itself, which bind requires as its root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, and the root joins parent before
      // bind checks the children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first view not found ends the block, and its id names it in the error below.
    int id;
    missingId: {
      // Buttons are checked alphabetically and the text last, so with btn_leave and tv_username
      // both absent, btn_leave is named.
      id = R.id.btn_documents;
      MaterialButton btnDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnDocuments == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      MaterialButton btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btn_payslips;
      MaterialButton btnPayslips = ViewBindings.findChildViewById(rootView, id);
      if (btnPayslips == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      MaterialButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all five children exist, though the LinearLayout cast can still fail for
      // a different root type.
      return new FragmentHomeBinding((LinearLayout) rootView, btnDocuments, btnLeave, btnPayslips,
          btnProfile, tvUsername);
    }
    // Turns the failed id into its full name, one ending in :id/btn_profile if only that button is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
