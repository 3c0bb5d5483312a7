/*
 * Binds the item_stock_take layout, a card holding one TextInputEditText and two text views.
 * inflate creates the tree and bind finds the three children by id, wrapping them with the card.
 * Callers can then read the text of etCount and fill the labels through the fields.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class ItemStockTakeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextInputEditText etCount;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvUnit;

  private ItemStockTakeBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputEditText etCount, @NonNull TextView tvItemName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.tvItemName = tvItemName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The view is added afterwards when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_stock_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockTakeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out with id still set to that view, so the order etCount,
    // tvItemName, tvUnit decides which one is reported.
    missingId: {
      id = R.id.etCount;
      TextInputEditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new ItemStockTakeBinding((MaterialCardView) rootView, etCount, tvItemName, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
