/*
 * View binding for activity_sales_report. inflate creates the layout and passes its root to bind.
 * bind resolves eleven required children by id in a fixed order: the date and search inputs with
 * their TextInputLayout wrappers, a second LinearLayout, the progress bar, the quantity and total
 * texts, and the RecyclerView. The root LinearLayout itself is stored twice, as rootView for
 * getRoot and as the parent field. A missing child stops bind at that lookup with a
 * NullPointerException naming its id, so a layout missing several views reports only the first one
 * in this order.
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

public final class ActivitySalesReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etEndDate;

  @NonNull
  public final TextInputEditText etStartDate;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final RecyclerView rvSalesReport;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextInputLayout txtEndDate;

  @NonNull
  public final TextInputLayout txtSearch;

  @NonNull
  public final TextInputLayout txtStartDate;

  private ActivitySalesReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etEndDate, @NonNull TextInputEditText etStartDate,
      @NonNull LinearLayout l1, @NonNull LinearLayout parent, @NonNull ProgressBar progress,
      @NonNull TextView quantity, @NonNull RecyclerView rvSalesReport,
      @NonNull TextInputEditText search, @NonNull TextView total, @NonNull TextInputLayout txtEndDate,
      @NonNull TextInputLayout txtSearch, @NonNull TextInputLayout txtStartDate) {
    this.rootView = rootView;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.l1 = l1;
    this.parent = parent;
    this.progress = progress;
    this.quantity = quantity;
    this.rvSalesReport = rvSalesReport;
    this.search = search;
    this.total = total;
    this.txtEndDate = txtEndDate;
    this.txtSearch = txtSearch;
    this.txtStartDate = txtStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent afterwards when asked, so the binding always
    // wraps the layout's own root; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_sales_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks to the throw after this block. Because the checks run in order,
    // etEndDate is reported before any later view that is also missing.
    missingId: {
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

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      // This parent is the layout's root view, cast rather than looked up. It is unrelated to the
      // ViewGroup parameter of inflate, and the cast fails if the root is not a LinearLayout.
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

      id = R.id.rvSalesReport;
      RecyclerView rvSalesReport = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesReport == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      id = R.id.txtSearch;
      TextInputLayout txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextInputLayout txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. rootView is passed both as the root and,
      // through the parent variable, as the parent field.
      return new ActivitySalesReportBinding((LinearLayout) rootView, etEndDate, etStartDate, l1,
          parent, progress, quantity, rvSalesReport, search, total, txtEndDate, txtSearch,
          txtStartDate);
    }
    // getResourceName turns the failing id into its package:type/entry name, for example ending in
    // id/rvSalesReport, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
