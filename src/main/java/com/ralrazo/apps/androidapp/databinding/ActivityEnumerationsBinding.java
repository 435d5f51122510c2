/*
 * Holds typed references to a ScrollView root and the twenty-six child views of the
 * activity_enumerations layout, so calling code reaches them through fields instead of repeated id
 * lookups. An instance comes from inflate, which builds the view tree and hands its root to bind,
 * or from bind directly when the tree was inflated elsewhere. bind looks up each child by id in a
 * fixed order and calls the private constructor only once every lookup has succeeded. If a child
 * is missing, it throws an exception naming that id. All references are final, so one instance
 * always points at one view tree.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot.
 */
public final class ActivityEnumerationsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot with the narrower ScrollView type; it is the same
   * object bind received, cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView airtime;

  @NonNull
  public final ConstraintLayout cad;

  @NonNull
  public final TextView commison;

  /**
   * Unlike the plain TextViews around it, this is an editable Material text field, so its content
   * is what the user typed rather than text set by code.
   */
  @NonNull
  public final TextInputEditText date;

  @NonNull
  public final TextView income;

  /**
   * A chart widget from the imported charting library, bound like any other child so callers can
   * give it data.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView retainer;

  @NonNull
  public final TextView taxableIncome;

  /**
   * Bound as its own field even though it is a container, so callers can reach the layout wrapper
   * as well as the views inside it.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView transport;

  @NonNull
  public final TextView tvNetPay;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvTaxRate;

  @NonNull
  public final TextView tvWithHoldinAmount;

  @NonNull
  public final TextView tvmonth;

  @NonNull
  public final TextView txtAirtime;

  @NonNull
  public final TextView txtCommision;

  @NonNull
  public final TextView txtExpected;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtNetPay;

  @NonNull
  public final TextView txtRetainer;

  @NonNull
  public final TextView txtSales;

  @NonNull
  public final TextView txtTaxRate;

  @NonNull
  public final TextView txtTaxable;

  @NonNull
  public final TextView txtTransport;

  @NonNull
  public final TextView txtWithHoldingAmmount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each view is stored as passed.
   */
  private ActivityEnumerationsBinding(@NonNull ScrollView rootView, @NonNull TextView airtime,
      @NonNull ConstraintLayout cad, @NonNull TextView commison, @NonNull TextInputEditText date,
      @NonNull TextView income, @NonNull PieChart pieChart, @NonNull TextView retainer,
      @NonNull TextView taxableIncome, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView transport, @NonNull TextView tvNetPay, @NonNull TextView tvSales,
      @NonNull TextView tvTaxRate, @NonNull TextView tvWithHoldinAmount,
      @NonNull TextView tvmonth, @NonNull TextView txtAirtime, @NonNull TextView txtCommision,
      @NonNull TextView txtExpected, @NonNull TextView txtMonth, @NonNull TextView txtNetPay,
      @NonNull TextView txtRetainer, @NonNull TextView txtSales, @NonNull TextView txtTaxRate,
      @NonNull TextView txtTaxable, @NonNull TextView txtTransport,
      @NonNull TextView txtWithHoldingAmmount) {
    this.rootView = rootView;
    this.airtime = airtime;
    this.cad = cad;
    this.commison = commison;
    this.date = date;
    this.income = income;
    this.pieChart = pieChart;
    this.retainer = retainer;
    this.taxableIncome = taxableIncome;
    this.textInputLayout = textInputLayout;
    this.transport = transport;
    this.tvNetPay = tvNetPay;
    this.tvSales = tvSales;
    this.tvTaxRate = tvTaxRate;
    this.tvWithHoldinAmount = tvWithHoldinAmount;
    this.tvmonth = tvmonth;
    this.txtAirtime = txtAirtime;
    this.txtCommision = txtCommision;
    this.txtExpected = txtExpected;
    this.txtMonth = txtMonth;
    this.txtNetPay = txtNetPay;
    this.txtRetainer = txtRetainer;
    this.txtSales = txtSales;
    this.txtTaxRate = txtTaxRate;
    this.txtTaxable = txtTaxable;
    this.txtTransport = txtTransport;
    this.txtWithHoldingAmmount = txtWithHoldingAmmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching: the new root gets no layout
   * parameters from a parent and stays detached.
   */
  @NonNull
  public static ActivityEnumerationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it;
   * with a null parent that call throws a NullPointerException.
   */
  @NonNull
  public static ActivityEnumerationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent. The parent, if any,
    // still supplies layout parameters, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_enumerations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout. A root of another type passes every lookup, but the
   * ScrollView cast at construction then throws ClassCastException.
   */
  @NonNull
  public static ActivityEnumerationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the view that was not found.
    int id;
    // Labelled block: any lookup that returns null breaks out, skipping the constructor, and falls
    // through to the error path with id still holding the failed id. Checks run top to bottom, so
    // when several views are missing only the first is reported; if both airtime and cad are
    // absent, the message names airtime.
    missingId: {
      id = R.id.airtime;
      TextView airtime = ViewBindings.findChildViewById(rootView, id);
      if (airtime == null) {
        break missingId;
      }

      id = R.id.cad;
      ConstraintLayout cad = ViewBindings.findChildViewById(rootView, id);
      if (cad == null) {
        break missingId;
      }

      id = R.id.commison;
      TextView commison = ViewBindings.findChildViewById(rootView, id);
      if (commison == null) {
        break missingId;
      }

      id = R.id.date;
      TextInputEditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.retainer;
      TextView retainer = ViewBindings.findChildViewById(rootView, id);
      if (retainer == null) {
        break missingId;
      }

      id = R.id.taxableIncome;
      TextView taxableIncome = ViewBindings.findChildViewById(rootView, id);
      if (taxableIncome == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.transport;
      TextView transport = ViewBindings.findChildViewById(rootView, id);
      if (transport == null) {
        break missingId;
      }

      id = R.id.tvNetPay;
      TextView tvNetPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPay == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tvTaxRate;
      TextView tvTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxRate == null) {
        break missingId;
      }

      id = R.id.tvWithHoldinAmount;
      TextView tvWithHoldinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithHoldinAmount == null) {
        break missingId;
      }

      id = R.id.tvmonth;
      TextView tvmonth = ViewBindings.findChildViewById(rootView, id);
      if (tvmonth == null) {
        break missingId;
      }

      id = R.id.txtAirtime;
      TextView txtAirtime = ViewBindings.findChildViewById(rootView, id);
      if (txtAirtime == null) {
        break missingId;
      }

      id = R.id.txtCommision;
      TextView txtCommision = ViewBindings.findChildViewById(rootView, id);
      if (txtCommision == null) {
        break missingId;
      }

      id = R.id.txtExpected;
      TextView txtExpected = ViewBindings.findChildViewById(rootView, id);
      if (txtExpected == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtNetPay;
      TextView txtNetPay = ViewBindings.findChildViewById(rootView, id);
      if (txtNetPay == null) {
        break missingId;
      }

      id = R.id.txtRetainer;
      TextView txtRetainer = ViewBindings.findChildViewById(rootView, id);
      if (txtRetainer == null) {
        break missingId;
      }

      id = R.id.txtSales;
      TextView txtSales = ViewBindings.findChildViewById(rootView, id);
      if (txtSales == null) {
        break missingId;
      }

      id = R.id.txtTaxRate;
      TextView txtTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxRate == null) {
        break missingId;
      }

      id = R.id.txtTaxable;
      TextView txtTaxable = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxable == null) {
        break missingId;
      }

      id = R.id.txtTransport;
      TextView txtTransport = ViewBindings.findChildViewById(rootView, id);
      if (txtTransport == null) {
        break missingId;
      }

      id = R.id.txtWithHoldingAmmount;
      TextView txtWithHoldingAmmount = ViewBindings.findChildViewById(rootView, id);
      if (txtWithHoldingAmmount == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned a view, so no argument here is null.
      return new ActivityEnumerationsBinding((ScrollView) rootView, airtime, cad, commison, date,
          income, pieChart, retainer, taxableIncome, textInputLayout, transport, tvNetPay, tvSales,
          tvTaxRate, tvWithHoldinAmount, tvmonth, txtAirtime, txtCommision, txtExpected, txtMonth,
          txtNetPay, txtRetainer, txtSales, txtTaxRate, txtTaxable, txtTransport,
          txtWithHoldingAmmount);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing tvSales
    // yields a message ending in id/tvSales rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the absent view, and inflate raises it too, since inflate ends
    // by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
