/*
 * Binds the activity_new_sales_rep_expense layout, rooted in a ScrollView, to ten typed public
 * fields: two text inputs, a TextView, two LinearLayouts, three buttons, an ImageView and the root
 * itself as layout. inflate always inflates detached, optionally attaches, and then calls bind, so
 * both entry points share one validation path. bind looks views up in field order and stops at the
 * first one missing, throwing NullPointerException with that view's resource name.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityNewSalesRepExpenseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final TextInputEditText details;

  @NonNull
  public final TextView expensesappmisc;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout pickerbuttons;

  @NonNull
  public final Button pickfromgallery;

  @NonNull
  public final ImageView previewReceipt;

  @NonNull
  public final Button saveExpense;

  @NonNull
  public final Button scanreceipt;

  @NonNull
  public final LinearLayout topbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityNewSalesRepExpenseBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText amount, @NonNull TextInputEditText details,
      @NonNull TextView expensesappmisc, @NonNull ScrollView layout,
      @NonNull LinearLayout pickerbuttons, @NonNull Button pickfromgallery,
      @NonNull ImageView previewReceipt, @NonNull Button saveExpense, @NonNull Button scanreceipt,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.details = details;
    this.expensesappmisc = expensesappmisc;
    this.layout = layout;
    this.pickerbuttons = pickerbuttons;
    this.pickfromgallery = pickfromgallery;
    this.previewReceipt = previewReceipt;
    this.saveExpense = saveExpense;
    this.scanreceipt = scanreceipt;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSalesRepExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSalesRepExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, so a true
    // flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_sales_rep_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSalesRepExpenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check skips the constructor call and falls through to the throw after the
    // block, with id left on the failed lookup.
    missingId: {
      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.details;
      TextInputEditText details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.expensesappmisc;
      TextView expensesappmisc = ViewBindings.findChildViewById(rootView, id);
      if (expensesappmisc == null) {
        break missingId;
      }

      // Taken from rootView by cast, not by lookup, because the lookups search only beneath the
      // root; it needs no null check since rootView is the value being bound.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.pickerbuttons;
      LinearLayout pickerbuttons = ViewBindings.findChildViewById(rootView, id);
      if (pickerbuttons == null) {
        break missingId;
      }

      id = R.id.pickfromgallery;
      Button pickfromgallery = ViewBindings.findChildViewById(rootView, id);
      if (pickfromgallery == null) {
        break missingId;
      }

      id = R.id.previewReceipt;
      ImageView previewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (previewReceipt == null) {
        break missingId;
      }

      id = R.id.saveExpense;
      Button saveExpense = ViewBindings.findChildViewById(rootView, id);
      if (saveExpense == null) {
        break missingId;
      }

      id = R.id.scanreceipt;
      Button scanreceipt = ViewBindings.findChildViewById(rootView, id);
      if (scanreceipt == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is passed twice, once as the value getRoot returns and once as layout, so both
      // refer to one ScrollView.
      return new ActivityNewSalesRepExpenseBinding((ScrollView) rootView, amount, details,
          expensesappmisc, layout, pickerbuttons, pickfromgallery, previewReceipt, saveExpense,
          scanreceipt, topbar);
    }
    // Example: if scanreceipt is missing but every view before it in this order exists, id is
    // R.id.scanreceipt, and getResourceName gives its full name in package:type/entry form, ending
    // id/scanreceipt, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
