/*
 * View binding for activity_sales_rep_expenses. inflate creates the layout and hands its root to
 * bind, which finds each required child by id and builds an instance that holds them as final
 * fields. The root is a RelativeLayout and also serves as the layout field, so bind casts it
 * rather than looking it up. If a required child is absent, bind throws a NullPointerException
 * that names the missing resource id.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivitySalesRepExpensesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expensesappmisc;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ListView salesrepexpenseslistview;

  @NonNull
  public final LinearLayout topbar;

  private ActivitySalesRepExpensesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView expensesappmisc, @NonNull RelativeLayout layout,
      @NonNull ListView salesrepexpenseslistview, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.expensesappmisc = expensesappmisc;
    this.layout = layout;
    this.salesrepexpenseslistview = salesrepexpenseslistview;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesRepExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesRepExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned view is the layout's
    // own root rather than parent, and then adds it explicitly. parent must be non-null when
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_sales_rep_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesRepExpensesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this block to the throw below. Reaching the
    // return means every required view was found.
    missingId: {
      id = R.id.expensesappmisc;
      TextView expensesappmisc = ViewBindings.findChildViewById(rootView, id);
      if (expensesappmisc == null) {
        break missingId;
      }

      // The root itself becomes layout. The cast throws ClassCastException if the view passed in
      // is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.salesrepexpenseslistview;
      ListView salesrepexpenseslistview = ViewBindings.findChildViewById(rootView, id);
      if (salesrepexpenseslistview == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivitySalesRepExpensesBinding((RelativeLayout) rootView, expensesappmisc, layout,
          salesrepexpenseslistview, topbar);
    }
    // getResourceName returns the name in package:type/entry form, for example ending in
    // id/topbar, so the exception names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
