/*
 * Declares the data-binding type for the activity_opportunities layout, exposing its tab item, tab
 * layout, total value text and view pager as final fields set by a subclass constructor. Every
 * static inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind with
 * this layout's id, which builds the concrete subclass. Overloads without a component argument
 * pass DataBindingUtil's default component, while those taking an explicit component are marked
 * deprecated.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityOpportunitiesBinding extends ViewDataBinding {
  @NonNull
  public final TabItem stages;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ActivityOpportunitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabItem stages, TabLayout tabLayout, TextView totalValue, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stages = stages;
    this.tabLayout = tabLayout;
    this.totalValue = totalValue;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpportunitiesBinding>inflateInternal(inflater, R.layout.activity_opportunities, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpportunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityOpportunitiesBinding>inflateInternal(inflater, R.layout.activity_opportunities, null, false, component);
  }

  public static ActivityOpportunitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpportunitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first here, matching ViewDataBinding's protected bind signature rather
    // than this method's parameter order.
    return (ActivityOpportunitiesBinding)bind(component, view, R.layout.activity_opportunities);
  }
}
