/*
 * Gives typed access to eight views of the fragment_leave layout, rooted at a ConstraintLayout.
 * They are an apply button, two RecyclerViews for balances and history with their title texts, an
 * empty-history text, a ShimmerFrameLayout and a SwipeRefreshLayout. inflate creates the tree and
 * passes its root to bind. bind resolves the eight ids in a fixed order and builds the binding
 * only when all are present; otherwise it throws with the first missing id.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonApplyForLeave;

  @NonNull
  public final RecyclerView recyclerViewLeaveBalances;

  @NonNull
  public final RecyclerView recyclerViewLeaveHistory;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBalancesTitle;

  @NonNull
  public final TextView tvEmptyHistory;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * Private; only bind reaches it, after every view has passed its null check.
   */
  private FragmentLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonApplyForLeave,
      @NonNull RecyclerView recyclerViewLeaveBalances,
      @NonNull RecyclerView recyclerViewLeaveHistory,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBalancesTitle,
      @NonNull TextView tvEmptyHistory, @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.buttonApplyForLeave = buttonApplyForLeave;
    this.recyclerViewLeaveBalances = recyclerViewLeaveBalances;
    this.recyclerViewLeaveHistory = recyclerViewLeaveHistory;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBalancesTitle = tvBalancesTitle;
    this.tvEmptyHistory = tvEmptyHistory;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root rather than the parent; when
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.button_apply_for_leave;
      MaterialButton buttonApplyForLeave = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyForLeave == null) {
        break missingId;
      }

      id = R.id.recycler_view_leave_balances;
      // Both lists are RecyclerViews, so the lookup checks only the id; a layout that swapped the
      // two ids would still bind, with the fields reversed.
      RecyclerView recyclerViewLeaveBalances = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeaveBalances == null) {
        break missingId;
      }

      id = R.id.recycler_view_leave_history;
      RecyclerView recyclerViewLeaveHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeaveHistory == null) {
        break missingId;
      }

      // ShimmerFrameLayout comes from the imported shimmer library; the assignment throws
      // ClassCastException if the view with this id is of another class.
      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // This id name also appears in the incident layouts; the search stays within rootView's
      // subtree, so it binds this tree's view.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvBalancesTitle;
      TextView tvBalancesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancesTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyHistory;
      TextView tvEmptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHistory == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentLeaveBinding((ConstraintLayout) rootView, buttonApplyForLeave,
          recyclerViewLeaveBalances, recyclerViewLeaveHistory, shimmerViewContainer,
          swipeRefreshLayout, tvBalancesTitle, tvEmptyHistory, tvHistoryTitle);
    }
    // With tvEmptyHistory and tvHistoryTitle both absent, the block exits at tvEmptyHistory and
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
