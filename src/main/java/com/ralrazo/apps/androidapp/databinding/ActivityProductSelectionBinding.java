/*
 * Declares the data-binding type for the product selection screen, exposing its tab layout, search
 * box and container, list, swipe-refresh view and button as final fields the constructor sets
 * once. Each static inflate and bind method routes into ViewDataBinding's shared inflateInternal
 * or bind, always with the product selection layout resource. Overloads without a component
 * argument fill it in from DataBindingUtil's default component, so each signature reaches that
 * shared machinery through a single deprecated overload.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityProductSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout categories;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final Button priceTracker;

  @NonNull
  public final RecyclerView productsselectionlistview;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextInputEditText searchbox;

  @NonNull
  public final SwipeRefreshLayout swrefresh;

  /**
   * The views arrive already located by the subclass. _localFieldCount tells the base class how
   * many observable fields it tracks, and the subclass passes 0.
   */
  protected ActivityProductSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout categories, ConstraintLayout parent, Button priceTracker,
      RecyclerView productsselectionlistview, LinearLayout searchContainer,
      TextInputEditText searchbox, SwipeRefreshLayout swrefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categories = categories;
    this.parent = parent;
    this.priceTracker = priceTracker;
    this.productsselectionlistview = productsselectionlistview;
    this.searchContainer = searchContainer;
    this.searchbox = searchbox;
    this.swrefresh = swrefresh;
  }

  @NonNull
  public static ActivityProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload, which holds the
    // only inflateInternal call for this parent-aware path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, optional attachment to root and binding all happen inside inflateInternal; the
    // type argument gives the result its static type.
    return ViewDataBinding.<ActivityProductSelectionBinding>inflateInternal(inflater, R.layout.activity_product_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved here: the two-argument overload inflates with a null root and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mirror the single-argument inflate, so the returned binding's root is
    // not attached anywhere.
    return ViewDataBinding.<ActivityProductSelectionBinding>inflateInternal(inflater, R.layout.activity_product_selection, null, false, component);
  }

  public static ActivityProductSelectionBinding bind(@NonNull View view) {
    // Uses the default component so that view alone is enough to bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityProductSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind resolves a binding for view against the product selection layout ID; the
    // cast relies on that layout producing this binding type.
    return (ActivityProductSelectionBinding)bind(component, view, R.layout.activity_product_selection);
  }
}
