/*
 * Holds typed references to the efficiency layout, whose root is a LinearLayout, along with its
 * refresh container, tabs, toolbar and pager. inflate builds the layout and calls bind. bind casts
 * the root for layout, then looks up four ids in order and throws NullPointerException naming the
 * first one absent. The root is passed as both rootView and layout, so those fields and getRoot
 * return one object.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityEfficiencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. It comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final SwipeRefreshLayout performanceTrendRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityEfficiencyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull SwipeRefreshLayout performanceTrendRefresh, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.layout = layout;
    this.performanceTrendRefresh = performanceTrendRefresh;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEfficiencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEfficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root reaches bind. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_efficiency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEfficiencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before id is ever assigned, so it cannot take the error path: a root of
      // another class raises ClassCastException instead. Java's definite-assignment rule still
      // holds, because every break comes after an assignment to id.
      LinearLayout layout = (LinearLayout) rootView;

      // The search covers views anywhere below the root and returns null when the id is absent.
      // That null sends control to the error path, and the later ids are not searched.
      id = R.id.performance_trend_refresh;
      SwipeRefreshLayout performanceTrendRefresh = ViewBindings.findChildViewById(rootView, id);
      if (performanceTrendRefresh == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // layout is passed twice, filling both rootView and the public layout field with the same
      // view.
      return new ActivityEfficiencyBinding(layout, layout, performanceTrendRefresh, tabs, toolbar,
          viewpager);
    }
    // Only the first absent id in lookup order is named; for example, with tabs and viewpager both
    // absent, the message names tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
