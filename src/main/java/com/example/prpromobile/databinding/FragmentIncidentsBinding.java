/*
 * Gives typed access to five views of the fragment_incidents layout, rooted at a ConstraintLayout:
 * a floating action button, a progress bar, a RecyclerView, a SwipeRefreshLayout and an
 * empty-state text. inflate creates the tree and passes its root to bind. bind resolves the five
 * ids in a fixed order and returns a binding only if none is missing; otherwise it throws naming
 * the first missing id.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentIncidentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddIncident;

  @NonNull
  public final ProgressBar progressBarIncidents;

  @NonNull
  public final RecyclerView recyclerViewIncidents;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewEmptyIncidents;

  private FragmentIncidentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddIncident, @NonNull ProgressBar progressBarIncidents,
      @NonNull RecyclerView recyclerViewIncidents, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewEmptyIncidents) {
    this.rootView = rootView;
    this.fabAddIncident = fabAddIncident;
    this.progressBarIncidents = progressBarIncidents;
    this.recyclerViewIncidents = recyclerViewIncidents;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewEmptyIncidents = textViewEmptyIncidents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, and the addView
    // below attaches it when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_incidents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fab_add_incident;
      FloatingActionButton fabAddIncident = ViewBindings.findChildViewById(rootView, id);
      if (fabAddIncident == null) {
        break missingId;
      }

      id = R.id.progress_bar_incidents;
      ProgressBar progressBarIncidents = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIncidents == null) {
        break missingId;
      }

      id = R.id.recycler_view_incidents;
      RecyclerView recyclerViewIncidents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIncidents == null) {
        break missingId;
      }

      // The same id name is used by the chat and leave layouts; the search is limited to
      // rootView's subtree, so this resolves to the view in this tree.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_view_empty_incidents;
      TextView textViewEmptyIncidents = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyIncidents == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new FragmentIncidentsBinding((ConstraintLayout) rootView, fabAddIncident,
          progressBarIncidents, recyclerViewIncidents, swipeRefreshLayout, textViewEmptyIncidents);
    }
    // With the progress bar missing, id is R.id.progress_bar_incidents when the block is left, and
    // the recycler, refresh and empty-text lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
