/*
 * Binds the views of fragment_scanner under a LinearLayout root. These are the document-type and
 * employee dropdowns, the toggle group with its company and employee buttons, the scan and submit
 * buttons, and the page list with its count text. inflate builds the tree from the layout and
 * defers to bind. bind resolves every view by id and constructs the binding only once all ten are
 * found; otherwise it throws with the name of the first missing one. The fields are final, so they
 * keep referring to these views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_scanner: document type, company or employee, the picked pages and upload.
 */
public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCompany;

  @NonNull
  public final MaterialButton btnEmployee;

  @NonNull
  public final MaterialButton btnStartScan;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AutoCompleteTextView dropdownDocType;

  @NonNull
  public final AutoCompleteTextView dropdownEmployee;

  /**
   * layoutEmployeeSelection and dropdownEmployee are separate required views; bind fails if either
   * is absent.
   */
  @NonNull
  public final TextInputLayout layoutEmployeeSelection;

  @NonNull
  public final RecyclerView rvScannedPages;

  @NonNull
  public final MaterialButtonToggleGroup toggleAssociation;

  @NonNull
  public final TextView txtPageCount;

  private FragmentScannerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCompany,
      @NonNull MaterialButton btnEmployee, @NonNull MaterialButton btnStartScan,
      @NonNull MaterialButton btnSubmit, @NonNull AutoCompleteTextView dropdownDocType,
      @NonNull AutoCompleteTextView dropdownEmployee,
      @NonNull TextInputLayout layoutEmployeeSelection, @NonNull RecyclerView rvScannedPages,
      @NonNull MaterialButtonToggleGroup toggleAssociation, @NonNull TextView txtPageCount) {
    this.rootView = rootView;
    this.btnCompany = btnCompany;
    this.btnEmployee = btnEmployee;
    this.btnStartScan = btnStartScan;
    this.btnSubmit = btnSubmit;
    this.dropdownDocType = dropdownDocType;
    this.dropdownEmployee = dropdownEmployee;
    this.layoutEmployeeSelection = layoutEmployeeSelection;
    this.rvScannedPages = rvScannedPages;
    this.toggleAssociation = toggleAssociation;
    this.txtPageCount = txtPageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and container layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the LinearLayout root rather than
    // parent. addView attaches it later only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it names the view that failed.
    int id;
    // The labelled block runs the ten lookups in field order. Any null jumps past the return to
    // the error, so with both btnSubmit and txtPageCount missing, only btnSubmit is reported.
    missingId: {
      id = R.id.btnCompany;
      MaterialButton btnCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnCompany == null) {
        break missingId;
      }

      id = R.id.btnEmployee;
      MaterialButton btnEmployee = ViewBindings.findChildViewById(rootView, id);
      if (btnEmployee == null) {
        break missingId;
      }

      id = R.id.btnStartScan;
      MaterialButton btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dropdownDocType;
      AutoCompleteTextView dropdownDocType = ViewBindings.findChildViewById(rootView, id);
      if (dropdownDocType == null) {
        break missingId;
      }

      id = R.id.dropdownEmployee;
      AutoCompleteTextView dropdownEmployee = ViewBindings.findChildViewById(rootView, id);
      if (dropdownEmployee == null) {
        break missingId;
      }

      id = R.id.layoutEmployeeSelection;
      TextInputLayout layoutEmployeeSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployeeSelection == null) {
        break missingId;
      }

      id = R.id.rvScannedPages;
      RecyclerView rvScannedPages = ViewBindings.findChildViewById(rootView, id);
      if (rvScannedPages == null) {
        break missingId;
      }

      id = R.id.toggleAssociation;
      // findChildViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException at the assignment, not with the missing-view error.
      MaterialButtonToggleGroup toggleAssociation = ViewBindings.findChildViewById(rootView, id);
      if (toggleAssociation == null) {
        break missingId;
      }

      id = R.id.txtPageCount;
      TextView txtPageCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPageCount == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException here.
      return new FragmentScannerBinding((LinearLayout) rootView, btnCompany, btnEmployee,
          btnStartScan, btnSubmit, dropdownDocType, dropdownEmployee, layoutEmployeeSelection,
          rvScannedPages, toggleAssociation, txtPageCount);
    }
    // getResourceName yields package:type/entry, for example package:id/rvScannedPages when that
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
