/*
 * Binds the client invoice history layout: a LinearLayout root with start and end date inputs
 * wrapped in material text input layouts, TextViews for text, quantity and total, a nested
 * LinearLayout, a ProgressBar and a RecyclerView. Callers obtain an instance via inflate or bind.
 * bind resolves every required child by id in a fixed order and fails fast on the first absent
 * one, so a successful instance never holds a null view. The parent field is not looked up by id;
 * it is the root itself, so parent and getRoot return the same object.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityClientInvoiceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etEndDate;

  @NonNull
  public final TextInputEditText etStartDate;

  @NonNull
  public final TextView invoiceText;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final RecyclerView rvInvoiceHistory;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextInputLayout txtEndDate;

  @NonNull
  public final TextInputLayout txtStartDate;

  /**
   * Only bind calls this constructor, after every child reference has been checked non-null; each
   * value is stored as given.
   */
  private ActivityClientInvoiceHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etEndDate, @NonNull TextInputEditText etStartDate,
      @NonNull TextView invoiceText, @NonNull LinearLayout l1, @NonNull LinearLayout parent,
      @NonNull ProgressBar progress, @NonNull TextView quantity,
      @NonNull RecyclerView rvInvoiceHistory, @NonNull TextView total,
      @NonNull TextInputLayout txtEndDate, @NonNull TextInputLayout txtStartDate) {
    this.rootView = rootView;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.invoiceText = invoiceText;
    this.l1 = l1;
    this.parent = parent;
    this.progress = progress;
    this.quantity = quantity;
    this.rvInvoiceHistory = rvInvoiceHistory;
    this.total = total;
    this.txtEndDate = txtEndDate;
    this.txtStartDate = txtStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater does not add the view
    // itself. addView below does it once, which avoids adding the same root to the parent twice.
    View root = inflater.inflate(R.layout.activity_client_invoice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientInvoiceHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Required children are checked in field order from etEndDate to txtStartDate. For example,
      // if both quantity and total are absent, only quantity is named in the exception.
      id = R.id.etEndDate;
      TextInputEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      TextInputEditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.invoiceText;
      TextView invoiceText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceText == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      // There is no lookup here: the root is reused as parent, and id keeps the value for l1. A
      // root that is not a LinearLayout therefore throws ClassCastException at this line, after l1
      // was found.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.rvInvoiceHistory;
      RecyclerView rvInvoiceHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceHistory == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      TextInputLayout txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextInputLayout txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      return new ActivityClientInvoiceHistoryBinding((LinearLayout) rootView, etEndDate, etStartDate,
          invoiceText, l1, parent, progress, quantity, rvInvoiceHistory, total, txtEndDate,
          txtStartDate);
    }
    // Turns the numeric id back into its resource name for the message, for example
    // <package>:id/txtEndDate when that input layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
