/*
 * Gives typed access to the views of the activity_all_sales layout: an app bar with a toolbar, a
 * top bar, a date selection row with from and to inputs and a search button, a sales ListView and
 * a status TextView, all under a LinearLayout root. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds each required child in a fixed order and constructs the
 * binding only when all are present. A missing view raises a NullPointerException that names its
 * resource. getRoot returns the root so an activity can show it.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAllSalesBinding implements ViewBinding {
  /**
   * The inflated top view; the public field layout points to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final LinearLayout dateSelect;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ListView saleslistview;

  @NonNull
  public final TextView salesstatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextInputEditText txtDatefrom;

  @NonNull
  public final TextInputEditText txtDateto;

  /**
   * The constructor is private, so callers must go through bind, which checks every reference
   * first.
   */
  private ActivityAllSalesBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnSearch, @NonNull LinearLayout dateSelect, @NonNull LinearLayout layout,
      @NonNull ListView saleslistview, @NonNull TextView salesstatus, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topbar, @NonNull TextInputEditText txtDatefrom,
      @NonNull TextInputEditText txtDateto) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSearch = btnSearch;
    this.dateSelect = dateSelect;
    this.layout = layout;
    this.saleslistview = saleslistview;
    this.salesstatus = salesstatus;
    this.toolbar = toolbar;
    this.topbar = topbar;
    this.txtDatefrom = txtDatefrom;
    this.txtDateto = txtDateto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so parent only supplies layout params; the addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllSalesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The nine child lookups run top to bottom, and the first missing one aborts with its id;
      // for example, if btn_search is absent, the error names btn_search even when later views are
      // also absent.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.date_select;
      LinearLayout dateSelect = ViewBindings.findChildViewById(rootView, id);
      if (dateSelect == null) {
        break missingId;
      }

      // layout is the root itself rather than a child lookup, so the root must be a LinearLayout
      // or this cast throws ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.saleslistview;
      ListView saleslistview = ViewBindings.findChildViewById(rootView, id);
      if (saleslistview == null) {
        break missingId;
      }

      id = R.id.salesstatus;
      TextView salesstatus = ViewBindings.findChildViewById(rootView, id);
      if (salesstatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_datefrom;
      TextInputEditText txtDatefrom = ViewBindings.findChildViewById(rootView, id);
      if (txtDatefrom == null) {
        break missingId;
      }

      id = R.id.txt_dateto;
      TextInputEditText txtDateto = ViewBindings.findChildViewById(rootView, id);
      if (txtDateto == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded, so no field of the binding is null.
      return new ActivityAllSalesBinding((LinearLayout) rootView, appBar, btnSearch, dateSelect,
          layout, saleslistview, salesstatus, toolbar, topbar, txtDatefrom, txtDateto);
    }
    // id holds the last id assigned, which is the one whose lookup failed; getResourceName turns
    // it into its readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
