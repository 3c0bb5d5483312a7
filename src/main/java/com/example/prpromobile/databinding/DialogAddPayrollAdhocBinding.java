/*
 * Binds the ad hoc payroll dialog layout: the employee and item pickers, the amount, date and
 * item-name inputs, the two buttons and the title. Every path goes through bind, which resolves
 * all ten children under a LinearLayout root and throws on the first absent one, so a returned
 * binding never has a null field. Field names match the layout's camelCase ids.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for dialog_add_payroll_adhoc. Every field is required and fixed once bind returns.
 */
public final class DialogAddPayrollAdhocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actEmployee;

  @NonNull
  public final AutoCompleteTextView actItem;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * bind sets no listeners or text, so whoever holds the binding wires btnSave and btnCancel.
   */
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etItemName;

  /**
   * Both item wrappers are required, so the layout must contain the drop-down and the free-text
   * item field at the same time.
   */
  @NonNull
  public final TextInputLayout tilItemDropdown;

  @NonNull
  public final TextInputLayout tilItemName;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogAddPayrollAdhocBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actEmployee, @NonNull AutoCompleteTextView actItem,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etDate,
      @NonNull TextInputEditText etItemName, @NonNull TextInputLayout tilItemDropdown,
      @NonNull TextInputLayout tilItemName, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.actEmployee = actEmployee;
    this.actItem = actItem;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etAmount = etAmount;
    this.etDate = etDate;
    this.etItemName = etItemName;
    this.tilItemDropdown = tilItemDropdown;
    this.tilItemName = tilItemName;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPayrollAdhocBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPayrollAdhocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to inflate, so root is always the LinearLayout from the layout and
    // never the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_add_payroll_adhoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static DialogAddPayrollAdhocBinding bind(@NonNull View rootView) {
    // The first view not found ends the block, and its id names it in the error below.
    int id;
    missingId: {
      // The ten lookups run in declaration order, so with actItem and etAmount both absent the
      // error names actItem.
      id = R.id.actEmployee;
      AutoCompleteTextView actEmployee = ViewBindings.findChildViewById(rootView, id);
      if (actEmployee == null) {
        break missingId;
      }

      id = R.id.actItem;
      AutoCompleteTextView actItem = ViewBindings.findChildViewById(rootView, id);
      if (actItem == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etItemName;
      TextInputEditText etItemName = ViewBindings.findChildViewById(rootView, id);
      if (etItemName == null) {
        break missingId;
      }

      id = R.id.tilItemDropdown;
      TextInputLayout tilItemDropdown = ViewBindings.findChildViewById(rootView, id);
      if (tilItemDropdown == null) {
        break missingId;
      }

      id = R.id.tilItemName;
      TextInputLayout tilItemName = ViewBindings.findChildViewById(rootView, id);
      if (tilItemName == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type shows up as ClassCastException only
      // when all ten children were found.
      return new DialogAddPayrollAdhocBinding((LinearLayout) rootView, actEmployee, actItem,
          btnCancel, btnSave, etAmount, etDate, etItemName, tilItemDropdown, tilItemName,
          tvDialogTitle);
    }
    // id holds the last id assigned before the break, which is the failed one, because each
    // assignment comes before its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
