/*
 * Holds typed references to the eight text views of one expense list entry, under a RelativeLayout
 * root. The inflate overloads create the view tree and pass it to bind. bind resolves every view
 * by id in field order and either returns a complete holder or throws, naming the first id it
 * could not find. Callers then write through the public final fields, with no further lookups.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class SalesrepExpensesListEntryBinding implements ViewBinding {
  /**
   * This is the same root view that bind received. getRoot hands it back for attaching to a list
   * or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expenseamount;

  @NonNull
  public final TextView expenseamountlabel;

  @NonNull
  public final TextView expensedateplaced;

  @NonNull
  public final TextView expensedateplacedlabel;

  @NonNull
  public final TextView expensedetails;

  @NonNull
  public final TextView expensedetailslabel;

  @NonNull
  public final TextView expensereceipt;

  @NonNull
  public final TextView expensereceiptlabel;

  /**
   * The constructor is private. Only bind calls it, and only after each of the eight lookups
   * returned a view.
   */
  private SalesrepExpensesListEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView expenseamount, @NonNull TextView expenseamountlabel,
      @NonNull TextView expensedateplaced, @NonNull TextView expensedateplacedlabel,
      @NonNull TextView expensedetails, @NonNull TextView expensedetailslabel,
      @NonNull TextView expensereceipt, @NonNull TextView expensereceiptlabel) {
    this.rootView = rootView;
    this.expenseamount = expenseamount;
    this.expenseamountlabel = expenseamountlabel;
    this.expensedateplaced = expensedateplaced;
    this.expensedateplacedlabel = expensedateplacedlabel;
    this.expensedetails = expensedetails;
    this.expensedetailslabel = expensedetailslabel;
    this.expensereceipt = expensereceipt;
    this.expensereceiptlabel = expensereceiptlabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static SalesrepExpensesListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesrepExpensesListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false attaches nothing yet, even when a parent is given. The parent is used
    // only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.salesrep_expenses_list_entry, parent, false);
    // A true flag with a null parent throws NullPointerException on this call, so the flag needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesrepExpensesListEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, so the throw below runs with id
    // set to the missing view.
    missingId: {
      id = R.id.expenseamount;
      // The variable's type fixes the expected class. A view with this id that is not a TextView
      // throws ClassCastException instead of being skipped.
      TextView expenseamount = ViewBindings.findChildViewById(rootView, id);
      if (expenseamount == null) {
        break missingId;
      }

      id = R.id.expenseamountlabel;
      TextView expenseamountlabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseamountlabel == null) {
        break missingId;
      }

      id = R.id.expensedateplaced;
      TextView expensedateplaced = ViewBindings.findChildViewById(rootView, id);
      if (expensedateplaced == null) {
        break missingId;
      }

      id = R.id.expensedateplacedlabel;
      TextView expensedateplacedlabel = ViewBindings.findChildViewById(rootView, id);
      if (expensedateplacedlabel == null) {
        break missingId;
      }

      id = R.id.expensedetails;
      TextView expensedetails = ViewBindings.findChildViewById(rootView, id);
      if (expensedetails == null) {
        break missingId;
      }

      id = R.id.expensedetailslabel;
      TextView expensedetailslabel = ViewBindings.findChildViewById(rootView, id);
      if (expensedetailslabel == null) {
        break missingId;
      }

      id = R.id.expensereceipt;
      TextView expensereceipt = ViewBindings.findChildViewById(rootView, id);
      if (expensereceipt == null) {
        break missingId;
      }

      id = R.id.expensereceiptlabel;
      TextView expensereceiptlabel = ViewBindings.findChildViewById(rootView, id);
      if (expensereceiptlabel == null) {
        break missingId;
      }

      // Reached only when all eight views exist. A root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new SalesrepExpensesListEntryBinding((RelativeLayout) rootView, expenseamount,
          expenseamountlabel, expensedateplaced, expensedateplacedlabel, expensedetails,
          expensedetailslabel, expensereceipt, expensereceiptlabel);
    }
    // Example: if expensereceipt is absent, the first six lookups pass and id is
    // R.id.expensereceipt here. The label lookup after it is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
