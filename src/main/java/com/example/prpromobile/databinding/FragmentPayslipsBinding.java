/*
 * Gathers the ten views of fragment_payslips into final fields behind a FrameLayout root. On the
 * list side are search, a shimmer placeholder, swipe refresh and empty text; on the PDF side are
 * an image and close and save buttons. inflate produces the tree from the layout and passes its
 * root to bind, which finds each view by id before the private constructor runs. Callers get
 * either a complete binding or an exception. The class keeps no state beyond the stored references
 * and sets no visibility on any view.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_payslips: the list (layoutContent) and the PDF viewer (layoutPdfViewer)
 * share the root. Every field is required and fixed once bind returns.
 */
public final class FragmentPayslipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both PDF buttons are typed as MaterialButton, so the layout must use that class or a subclass
   * for the assignments in bind to succeed.
   */
  @NonNull
  public final MaterialButton btnClosePdf;

  @NonNull
  public final MaterialButton btnSavePdf;

  /**
   * layoutContent and layoutPdfViewer are separate containers under the same root. Which one shows
   * is left to the caller, since bind changes no visibility.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutPdfViewer;

  @NonNull
  public final ImageView pdfImageView;

  @NonNull
  public final RecyclerView recyclerViewPayslips;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoData;

  private FragmentPayslipsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnClosePdf, @NonNull MaterialButton btnSavePdf,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutPdfViewer,
      @NonNull ImageView pdfImageView, @NonNull RecyclerView recyclerViewPayslips,
      @NonNull SearchView searchView, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnClosePdf = btnClosePdf;
    this.btnSavePdf = btnSavePdf;
    this.layoutContent = layoutContent;
    this.layoutPdfViewer = layoutPdfViewer;
    this.pdfImageView = pdfImageView;
    this.recyclerViewPayslips = recyclerViewPayslips;
    this.searchView = searchView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayslipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, with no container layout params
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayslipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own FrameLayout, not the parent.
    // Attaching happens through addView only when asked, and a null parent then throws at that
    // call.
    View root = inflater.inflate(R.layout.fragment_payslips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayslipsBinding bind(@NonNull View rootView) {
    // The first view not found ends the block, and its id names it in the error below.
    int id;
    missingId: {
      // Lookups follow field order. When several views are missing, the first in this sequence is
      // the one reported; for example, btnSavePdf is named rather than tvNoData.
      id = R.id.btnClosePdf;
      MaterialButton btnClosePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePdf == null) {
        break missingId;
      }

      id = R.id.btnSavePdf;
      MaterialButton btnSavePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePdf == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutPdfViewer;
      LinearLayout layoutPdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdfViewer == null) {
        break missingId;
      }

      id = R.id.pdfImageView;
      ImageView pdfImageView = ViewBindings.findChildViewById(rootView, id);
      if (pdfImageView == null) {
        break missingId;
      }

      id = R.id.recyclerViewPayslips;
      RecyclerView recyclerViewPayslips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayslips == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      // The shimmer container is required like every other view here; a layout without it fails
      // bind.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; a different root type throws ClassCastException.
      return new FragmentPayslipsBinding((FrameLayout) rootView, btnClosePdf, btnSavePdf,
          layoutContent, layoutPdfViewer, pdfImageView, recyclerViewPayslips, searchView,
          shimmerViewContainer, swipeRefreshLayout, tvNoData);
    }
    // id still holds the failed lookup, so a missing pdfImageView yields a message ending in
    // id/pdfImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
