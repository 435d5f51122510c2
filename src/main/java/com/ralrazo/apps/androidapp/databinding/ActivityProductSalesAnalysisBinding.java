/*
 * Holds references to the views of the product sales analysis screen under a LinearLayout root:
 * date and search edit fields with their input layouts, a progress bar, a RecyclerView and several
 * text views. The inflate methods load the layout resource and hand the root to bind. Bind
 * resolves twelve children by ID in a fixed order and throws on the first one it cannot find,
 * naming it. The parent field is the root itself, not a looked-up child, and instances hold only
 * final references.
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

public final class ActivityProductSalesAnalysisBinding implements ViewBinding {
  /**
   * Same object as the parent field; bind casts the incoming root once for each.
   */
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

  /**
   * Assigned by casting the root in bind, so it always equals rootView and requires the layout's
   * root to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final RecyclerView rvProductSales;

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

  private ActivityProductSalesAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etEndDate, @NonNull TextInputEditText etStartDate,
      @NonNull TextView invoiceText, @NonNull LinearLayout l1, @NonNull LinearLayout parent,
      @NonNull ProgressBar progress, @NonNull TextView quantity,
      @NonNull RecyclerView rvProductSales, @NonNull TextInputEditText search,
      @NonNull TextView total, @NonNull TextInputLayout txtEndDate,
      @NonNull TextInputLayout txtSearch, @NonNull TextInputLayout txtStartDate) {
    this.rootView = rootView;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.invoiceText = invoiceText;
    this.l1 = l1;
    this.parent = parent;
    this.progress = progress;
    this.quantity = quantity;
    this.rvProductSales = rvProductSales;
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
  public static ActivityProductSalesAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent and no attachment, the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSalesAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The addView below does it at most once, while
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_product_sales_analysis, parent, false);
    if (attachToParent) {
      // Asking to attach while passing a null parent fails here, so attaching requires a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSalesAnalysisBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id set to the
    // view not found. For example, if search is absent, the four lookups after it never run and
    // the message names search.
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

      // The root doubles as the parent field; a non-LinearLayout root makes this cast throw
      // ClassCastException instead of the missing-view error.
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

      id = R.id.rvProductSales;
      RecyclerView rvProductSales = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSales == null) {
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

      // Arguments must follow the constructor's parameter order. Three TextInputEditText and three
      // TextView values sit side by side, so swapping two of the same type would still compile but
      // wire the wrong views.
      return new ActivityProductSalesAnalysisBinding((LinearLayout) rootView, etEndDate, etStartDate,
          invoiceText, l1, parent, progress, quantity, rvProductSales, search, total, txtEndDate,
          txtSearch, txtStartDate);
    }
    // Turns the numeric ID left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
