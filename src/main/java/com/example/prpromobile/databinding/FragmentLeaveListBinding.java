/*
 * Ties the views of the fragment_leave_list layout to typed fields. Both inflate overloads build
 * the tree from that layout and pass its root to bind, which finds four views by id and only then
 * builds the object. bind also serves a caller that already holds an inflated view. A missing view
 * stops construction with an exception that names it, so a caller never receives a partly filled
 * binding.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;

/**
 * Binding for fragment_leave_list. Every field is required and fixed once bind returns.
 */
public final class FragmentLeaveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarList;

  @NonNull
  public final RecyclerView recyclerViewLeaveList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewListEmpty;

  private FragmentLeaveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarList, @NonNull RecyclerView recyclerViewLeaveList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewListEmpty) {
    this.rootView = rootView;
    this.progressBarList = progressBarList;
    this.recyclerViewLeaveList = recyclerViewLeaveList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewListEmpty = textViewListEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because with true the inflater
    // would return the parent rather than the layout root, and bind needs the root. The parent
    // still supplies layout params. Attaching afterwards with addView gives the same end result. A
    // null parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveListBinding bind(@NonNull View rootView) {
    // The first view not found ends the block, and its id names it in the error below.
    int id;
    missingId: {
      id = R.id.progress_bar_list;
      ProgressBar progressBarList = ViewBindings.findChildViewById(rootView, id);
      if (progressBarList == null) {
        break missingId;
      }

      id = R.id.recycler_view_leave_list;
      RecyclerView recyclerViewLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeaveList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_view_list_empty;
      TextView textViewListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewListEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentLeaveListBinding((ConstraintLayout) rootView, progressBarList,
          recyclerViewLeaveList, swipeRefreshLayout, textViewListEmpty);
    }
    // getResourceName gives the full name, so a missing progress_bar_list is reported in the form
    // package:id/progress_bar_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
