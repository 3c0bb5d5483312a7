/*
 * Gives typed access to nine views of the fragment_leave_apply layout, rooted at a
 * ConstraintLayout. They are three TextInputEditText fields for start date, end date and reason,
 * three TextInputLayout views, a leave-type Spinner with its TextView label, and a submit
 * MaterialButton. inflate creates the tree and passes its root to bind. bind looks the nine ids up
 * in a fixed order and returns the binding only when all are found, otherwise it throws naming the
 * first missing id.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLeaveApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSubmitApplication;

  @NonNull
  public final TextInputEditText editTextEndDate;

  @NonNull
  public final TextInputEditText editTextReason;

  @NonNull
  public final TextInputEditText editTextStartDate;

  @NonNull
  public final TextView labelLeaveType;

  @NonNull
  public final TextInputLayout layoutEndDate;

  @NonNull
  public final TextInputLayout layoutReason;

  @NonNull
  public final TextInputLayout layoutStartDate;

  @NonNull
  public final Spinner spinnerLeaveType;

  /**
   * Private; bind is the only caller and supplies each view after its null check.
   */
  private FragmentLeaveApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSubmitApplication, @NonNull TextInputEditText editTextEndDate,
      @NonNull TextInputEditText editTextReason, @NonNull TextInputEditText editTextStartDate,
      @NonNull TextView labelLeaveType, @NonNull TextInputLayout layoutEndDate,
      @NonNull TextInputLayout layoutReason, @NonNull TextInputLayout layoutStartDate,
      @NonNull Spinner spinnerLeaveType) {
    this.rootView = rootView;
    this.buttonSubmitApplication = buttonSubmitApplication;
    this.editTextEndDate = editTextEndDate;
    this.editTextReason = editTextReason;
    this.editTextStartDate = editTextStartDate;
    this.labelLeaveType = labelLeaveType;
    this.layoutEndDate = layoutEndDate;
    this.layoutReason = layoutReason;
    this.layoutStartDate = layoutStartDate;
    this.spinnerLeaveType = spinnerLeaveType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's root, the view bind expects;
    // attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leave_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveApplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups follow the order of the constructor's parameters, and the first absent id ends the
      // search.
      id = R.id.button_submit_application;
      MaterialButton buttonSubmitApplication = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitApplication == null) {
        break missingId;
      }

      id = R.id.edit_text_end_date;
      // The two date fields share the TextInputEditText type, so only their ids tell them apart;
      // if the layout swapped these ids, the fields would swap without any error.
      TextInputEditText editTextEndDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextEndDate == null) {
        break missingId;
      }

      id = R.id.edit_text_reason;
      TextInputEditText editTextReason = ViewBindings.findChildViewById(rootView, id);
      if (editTextReason == null) {
        break missingId;
      }

      id = R.id.edit_text_start_date;
      TextInputEditText editTextStartDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextStartDate == null) {
        break missingId;
      }

      id = R.id.label_leave_type;
      TextView labelLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (labelLeaveType == null) {
        break missingId;
      }

      // Each TextInputLayout is looked up on its own by id; bind does not check how it relates to
      // the edit text of the same name in the tree.
      id = R.id.layout_end_date;
      TextInputLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layout_reason;
      TextInputLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      TextInputLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.spinner_leave_type;
      Spinner spinnerLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeaveType == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a tree with another root type throws
      // ClassCastException.
      return new FragmentLeaveApplyBinding((ConstraintLayout) rootView, buttonSubmitApplication,
          editTextEndDate, editTextReason, editTextStartDate, labelLeaveType, layoutEndDate,
          layoutReason, layoutStartDate, spinnerLeaveType);
    }
    // If only the spinner and the reason layout are absent, the block exits at layout_reason, so
    // the message names that id and the spinner is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
