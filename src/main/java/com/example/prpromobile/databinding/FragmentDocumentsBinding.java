/*
 * Resolves the three required children of the documents screen under a FrameLayout root and hands
 * them out as final fields. Both inflate overloads end in bind, which throws on the first absent
 * id. Nothing here sets visibility, so switching between the list, the shimmer and the empty text
 * is up to the holder of the binding.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for fragment_documents: the list, its loading shimmer and the empty text share the root.
 */
public final class FragmentDocumentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDocuments;

  /**
   * bind neither starts nor stops the shimmer animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvNoData;

  private FragmentDocumentsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewDocuments, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.recyclerViewDocuments = recyclerViewDocuments;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the FrameLayout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it pointing at the view that was
    // not found.
    int id;
    missingId: {
      // With both recyclerViewDocuments and tvNoData absent, the error names
      // recyclerViewDocuments, which is checked first.
      id = R.id.recyclerViewDocuments;
      RecyclerView recyclerViewDocuments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDocuments == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // A root other than a FrameLayout passes all lookups and then fails this cast with
      // ClassCastException.
      return new FragmentDocumentsBinding((FrameLayout) rootView, recyclerViewDocuments,
          shimmerViewContainer, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
