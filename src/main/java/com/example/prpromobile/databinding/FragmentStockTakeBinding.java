/*
 * Binds fragment_stock_take, a FrameLayout holding a submit button, a progress bar and a
 * RecyclerView, to final fields. inflate builds the tree and calls bind. bind looks the three
 * views up by id and constructs the binding only when none is missing; otherwise it throws an
 * exception that names the first one absent.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_stock_take. Every field is required and fixed once bind returns.
 */
public final class FragmentStockTakeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentStockTakeBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned on its own for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps root as the layout's FrameLayout, since attaching through inflate would
    // return the parent instead. addView attaches it afterwards, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stock_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockTakeBinding bind(@NonNull View rootView) {
    // The first view not found ends the block, and its id names it in the error below.
    int id;
    missingId: {
      // Order matters only for the error: if btnSubmit and recyclerView are both absent, btnSubmit
      // is the one named.
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a FrameLayout.
      return new FragmentStockTakeBinding((FrameLayout) rootView, btnSubmit, progressBar,
          recyclerView);
    }
    // For a missing recyclerView the message ends in id/recyclerView, the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
