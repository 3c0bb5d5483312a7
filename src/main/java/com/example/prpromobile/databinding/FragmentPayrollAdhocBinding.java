/*
 * Holds typed references to the six views of fragment_payroll_adhoc under its ConstraintLayout
 * root, among them a floating add button and a search view. inflate turns the layout into a view
 * tree and passes its root to bind. bind looks each view up by id in a fixed order and only then
 * calls the private constructor, so every field is set and non-null from the start. getRoot
 * returns that same root for a fragment to show.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for fragment_payroll_adhoc. Every field is required and fixed once bind returns.
 */
public final class FragmentPayrollAdhocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewAdHoc;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewEmpty;

  private FragmentPayrollAdhocBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewAdHoc, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.progressBar = progressBar;
    this.recyclerViewAdHoc = recyclerViewAdHoc;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayrollAdhocBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is left detached, and any layout params on it are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayrollAdhocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root; with true it would be the
    // parent, which bind cannot use. When attachToParent is set, addView attaches the root
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_payroll_adhoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayrollAdhocBinding bind(@NonNull View rootView) {
    // The first view not found ends the block, and its id names it in the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both fabAdd and searchView are absent, only fabAdd
      // is reported.
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewAdHoc;
      RecyclerView recyclerViewAdHoc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAdHoc == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this class to a layout whose root is that type. bind on
      // any other view throws ClassCastException, even after the lookups succeed.
      return new FragmentPayrollAdhocBinding((ConstraintLayout) rootView, fabAdd, progressBar,
          recyclerViewAdHoc, searchView, swipeRefreshLayout, textViewEmpty);
    }
    // This is reached only by a break, so id holds the first id that failed. Its full name reads
    // package:id/textViewEmpty when textViewEmpty is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
