/*
 * Binds the incident detail dialog: an employee picker, the date, title and description inputs, a
 * feedback switch, save and cancel buttons, and a title text. bind resolves these eight children
 * by snake_case id under a LinearLayout root and throws on the first absent one, and both inflate
 * overloads return only what bind builds.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for dialog_incident_detail. Every field is required and fixed once bind returns.
 */
public final class DialogIncidentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actEmployee;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etTitle;

  /**
   * The switch holds a checked state, and bind leaves it at whatever the layout declares.
   */
  @NonNull
  public final SwitchMaterial switchFeedback;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogIncidentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actEmployee, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText etDate,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etTitle,
      @NonNull SwitchMaterial switchFeedback, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.actEmployee = actEmployee;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etDate = etDate;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.switchFeedback = switchFeedback;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncidentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncidentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the LinearLayout root itself rather than parent.
    View root = inflater.inflate(R.layout.dialog_incident_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, and the view is attached before bind
      // checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncidentDetailBinding bind(@NonNull View rootView) {
    // The first view not found ends the block, and its id names it in the error below.
    int id;
    missingId: {
      // act_employee is checked first, so if it and et_title are both missing the message names
      // act_employee.
      id = R.id.act_employee;
      AutoCompleteTextView actEmployee = ViewBindings.findChildViewById(rootView, id);
      if (actEmployee == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_date;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_description;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // A view with id switch_feedback of another class fails with ClassCastException at this
      // assignment, not with the missing-view message.
      id = R.id.switch_feedback;
      SwitchMaterial switchFeedback = ViewBindings.findChildViewById(rootView, id);
      if (switchFeedback == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // All eight lookups have succeeded here, and only the root cast can still fail.
      return new DialogIncidentDetailBinding((LinearLayout) rootView, actEmployee, btnCancel,
          btnSave, etDate, etDescription, etTitle, switchFeedback, tvDialogTitle);
    }
    // The message carries the full resource name, for example one ending in :id/tv_dialog_title
    // when only the title text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
