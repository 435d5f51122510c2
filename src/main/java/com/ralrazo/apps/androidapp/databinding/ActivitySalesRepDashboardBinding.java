/*
 * Gives typed access to the views of the activity_sales_rep_dashboard layout as a data-binding
 * class, with one final field per view and a constructor that fills them all. The static inflate
 * methods create the layout through ViewDataBinding.inflateInternal. The bind methods wrap a view
 * that has already been inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so every entry
 * point ends in the same lookup keyed by the layout resource. The class is abstract, so callers
 * get its concrete subclass back from these factories and never construct it directly.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ActivitySalesRepDashboardBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final Button custom;

  @NonNull
  public final Button daily;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final RecyclerView leaderBoard;

  @NonNull
  public final LinearLayout leaderBoardEmpty;

  @NonNull
  public final ImageView leaderBoardEmptyVector;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final Button monthly;

  @NonNull
  public final RecyclerView performanceCharts;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ConstraintLayout salesdashboard;

  @NonNull
  public final Button session;

  @NonNull
  public final LinearLayout startDateLayout;

  @NonNull
  public final TextView todayAppointments;

  @NonNull
  public final ImageView todayIndicator;

  @NonNull
  public final TextView todayOrders;

  @NonNull
  public final TextView todayPercentage;

  @NonNull
  public final TextView todaySalesTotal;

  @NonNull
  public final Button weekly;

  @NonNull
  public final ImageView yesterdayIndicator;

  @NonNull
  public final TextView yesterdaysAppointments;

  @NonNull
  public final TextView yesterdaysOrders;

  @NonNull
  public final TextView yesterdaysPercentage;

  @NonNull
  public final TextView yesterdaysSalesTotal;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. Several parameters
   * share a type (Button, TextView, ImageView), so a subclass that passes them in the wrong order
   * still compiles but wires the wrong view into a field; the argument order must follow this
   * parameter list exactly.
   */
  protected ActivitySalesRepDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart barChart, Button custom, Button daily, TextView dateEnd,
      TextView dateStart, LinearLayout endDateLayout, RecyclerView leaderBoard,
      LinearLayout leaderBoardEmpty, ImageView leaderBoardEmptyVector, LineChart lineChart,
      RelativeLayout loading, TextView loadingMessage, Button monthly,
      RecyclerView performanceCharts, SwipeRefreshLayout refresh, ConstraintLayout salesdashboard,
      Button session, LinearLayout startDateLayout, TextView todayAppointments,
      ImageView todayIndicator, TextView todayOrders, TextView todayPercentage,
      TextView todaySalesTotal, Button weekly, ImageView yesterdayIndicator,
      TextView yesterdaysAppointments, TextView yesterdaysOrders, TextView yesterdaysPercentage,
      TextView yesterdaysSalesTotal) {
    // The superclass records the binding component and root view before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.custom = custom;
    this.daily = daily;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.endDateLayout = endDateLayout;
    this.leaderBoard = leaderBoard;
    this.leaderBoardEmpty = leaderBoardEmpty;
    this.leaderBoardEmptyVector = leaderBoardEmptyVector;
    this.lineChart = lineChart;
    this.loading = loading;
    this.loadingMessage = loadingMessage;
    this.monthly = monthly;
    this.performanceCharts = performanceCharts;
    this.refresh = refresh;
    this.salesdashboard = salesdashboard;
    this.session = session;
    this.startDateLayout = startDateLayout;
    this.todayAppointments = todayAppointments;
    this.todayIndicator = todayIndicator;
    this.todayOrders = todayOrders;
    this.todayPercentage = todayPercentage;
    this.todaySalesTotal = todaySalesTotal;
    this.weekly = weekly;
    this.yesterdayIndicator = yesterdayIndicator;
    this.yesterdaysAppointments = yesterdaysAppointments;
    this.yesterdaysOrders = yesterdaysOrders;
    this.yesterdaysPercentage = yesterdaysPercentage;
    this.yesterdaysSalesTotal = yesterdaysSalesTotal;
  }

  /**
   * Uses the default component, so the result is the same as calling the four-argument overload
   * with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActivitySalesRepDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySalesRepDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_sales_rep_dashboard into root as attachToRoot
    // directs and returns the binding created for that layout. The type argument fixes the return
    // type.
    return ViewDataBinding.<ActivitySalesRepDashboardBinding>inflateInternal(inflater, R.layout.activity_sales_rep_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySalesRepDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below, so the layout's root view starts out
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySalesRepDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the new view tree unattached, for example for
    // use as an activity's content view.
    return ViewDataBinding.<ActivitySalesRepDashboardBinding>inflateInternal(inflater, R.layout.activity_sales_rep_dashboard, null, false, component);
  }

  @NonNull
  public static ActivitySalesRepDashboardBinding bind(@NonNull View view) {
    // Binds to a view tree the caller already has, using the default component, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySalesRepDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind(component, view, layoutId) creates the binding registered for this layout
    // over the given view. The cast is needed because that method returns a plain ViewDataBinding.
    return (ActivitySalesRepDashboardBinding)bind(component, view, R.layout.activity_sales_rep_dashboard);
  }
}
