/*
 * Binds the item_payslip layout: a card with two image views and three text views. inflate creates
 * the tree and bind collects the children, with the card itself also serving as cardPayslip, so
 * rootView and cardPayslip always refer to one object. A missing child ends bind with a
 * NullPointerException naming it.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPayslipBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final MaterialCardView cardPayslip;

  @NonNull
  public final ImageView iconDoc;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmployeeName;

  private ItemPayslipBinding(@NonNull MaterialCardView rootView, @NonNull ImageView btnDownload,
      @NonNull MaterialCardView cardPayslip, @NonNull ImageView iconDoc, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvEmployeeName) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.cardPayslip = cardPayslip;
    this.iconDoc = iconDoc;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvEmployeeName = tvEmployeeName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayslipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters. Attaching is done explicitly afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_payslip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayslipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these lookups decides which absent view is reported first: btnDownload, then
      // iconDoc, tvAmount, tvDate, tvEmployeeName.
      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // cardPayslip is taken as the root rather than looked up, so a listener or style set through
      // either field affects the same card. The cast throws ClassCastException if the root is not
      // a MaterialCardView.
      MaterialCardView cardPayslip = (MaterialCardView) rootView;

      id = R.id.iconDoc;
      ImageView iconDoc = ViewBindings.findChildViewById(rootView, id);
      if (iconDoc == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmployeeName;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      return new ItemPayslipBinding((MaterialCardView) rootView, btnDownload, cardPayslip, iconDoc,
          tvAmount, tvDate, tvEmployeeName);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
