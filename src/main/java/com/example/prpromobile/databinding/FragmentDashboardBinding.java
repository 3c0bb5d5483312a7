/*
 * Binds the dashboard layout: a ScrollView root, eleven MaterialCardView cards and a user-name
 * text, twelve required children in all. bind looks each one up by camelCase id in a fixed order
 * and throws a NullPointerException naming the first one absent, so a binding is never returned
 * with a card missing. The fields only hold views, and no text, listener or visibility is set
 * here.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for fragment_dashboard. Every field is required and fixed once bind returns.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * A ScrollView allows a single direct child, so the cards sit inside a nested container;
   * findChildViewById still finds them because it searches below the root's children.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The eleven card fields are listed alphabetically, which is also the order bind checks them in.
   */
  @NonNull
  public final MaterialCardView cardBreakages;

  @NonNull
  public final MaterialCardView cardDocuments;

  @NonNull
  public final MaterialCardView cardIncidents;

  @NonNull
  public final MaterialCardView cardLeave;

  @NonNull
  public final MaterialCardView cardOtherDeductions;

  @NonNull
  public final MaterialCardView cardOtherIncome;

  @NonNull
  public final MaterialCardView cardPayrollReports;

  @NonNull
  public final MaterialCardView cardPayslips;

  @NonNull
  public final MaterialCardView cardProfile;

  @NonNull
  public final MaterialCardView cardScanner;

  @NonNull
  public final MaterialCardView cardTimesheets;

  /**
   * tvUserName is the only child that is not a card and is checked last, so an error names it only
   * when all eleven cards were found.
   */
  @NonNull
  public final TextView tvUserName;

  private FragmentDashboardBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardBreakages, @NonNull MaterialCardView cardDocuments,
      @NonNull MaterialCardView cardIncidents, @NonNull MaterialCardView cardLeave,
      @NonNull MaterialCardView cardOtherDeductions, @NonNull MaterialCardView cardOtherIncome,
      @NonNull MaterialCardView cardPayrollReports, @NonNull MaterialCardView cardPayslips,
      @NonNull MaterialCardView cardProfile, @NonNull MaterialCardView cardScanner,
      @NonNull MaterialCardView cardTimesheets, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cardBreakages = cardBreakages;
    this.cardDocuments = cardDocuments;
    this.cardIncidents = cardIncidents;
    this.cardLeave = cardLeave;
    this.cardOtherDeductions = cardOtherDeductions;
    this.cardOtherIncome = cardOtherIncome;
    this.cardPayrollReports = cardPayrollReports;
    this.cardPayslips = cardPayslips;
    this.cardProfile = cardProfile;
    this.cardScanner = cardScanner;
    this.cardTimesheets = cardTimesheets;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the ScrollView, with the type narrowed from the interface's View return.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, for a caller that places the ScrollView itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on here, so the call returns the ScrollView root that bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here; with a parent, the root is attached before bind
      // may throw on a missing card.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The first view not found ends the block, and its id names it in the error below.
    int id;
    missingId: {
      // The order of checks decides the message: if cardLeave and cardScanner are both absent,
      // only cardLeave is reported.
      id = R.id.cardBreakages;
      MaterialCardView cardBreakages = ViewBindings.findChildViewById(rootView, id);
      if (cardBreakages == null) {
        break missingId;
      }

      id = R.id.cardDocuments;
      MaterialCardView cardDocuments = ViewBindings.findChildViewById(rootView, id);
      if (cardDocuments == null) {
        break missingId;
      }

      id = R.id.cardIncidents;
      MaterialCardView cardIncidents = ViewBindings.findChildViewById(rootView, id);
      if (cardIncidents == null) {
        break missingId;
      }

      id = R.id.cardLeave;
      MaterialCardView cardLeave = ViewBindings.findChildViewById(rootView, id);
      if (cardLeave == null) {
        break missingId;
      }

      id = R.id.cardOtherDeductions;
      MaterialCardView cardOtherDeductions = ViewBindings.findChildViewById(rootView, id);
      if (cardOtherDeductions == null) {
        break missingId;
      }

      id = R.id.cardOtherIncome;
      MaterialCardView cardOtherIncome = ViewBindings.findChildViewById(rootView, id);
      if (cardOtherIncome == null) {
        break missingId;
      }

      id = R.id.cardPayrollReports;
      MaterialCardView cardPayrollReports = ViewBindings.findChildViewById(rootView, id);
      if (cardPayrollReports == null) {
        break missingId;
      }

      id = R.id.cardPayslips;
      MaterialCardView cardPayslips = ViewBindings.findChildViewById(rootView, id);
      if (cardPayslips == null) {
        break missingId;
      }

      id = R.id.cardProfile;
      MaterialCardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.cardScanner;
      MaterialCardView cardScanner = ViewBindings.findChildViewById(rootView, id);
      if (cardScanner == null) {
        break missingId;
      }

      id = R.id.cardTimesheets;
      MaterialCardView cardTimesheets = ViewBindings.findChildViewById(rootView, id);
      if (cardTimesheets == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every child was found when this runs, and a root that is not a ScrollView raises
      // ClassCastException here instead.
      return new FragmentDashboardBinding((ScrollView) rootView, cardBreakages, cardDocuments,
          cardIncidents, cardLeave, cardOtherDeductions, cardOtherIncome, cardPayrollReports,
          cardPayslips, cardProfile, cardScanner, cardTimesheets, tvUserName);
    }
    // id is still the id of the failed lookup, for example R.id.cardPayslips, and is turned into
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
