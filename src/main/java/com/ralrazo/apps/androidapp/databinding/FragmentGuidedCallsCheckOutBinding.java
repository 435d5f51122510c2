/*
 * Declares the views that every fragment_guided_calls_check_out binding exposes: the check-out
 * button, the layout and the time-spent text, set once in the constructor. The inflate and bind
 * overloads that take no component add DataBindingUtil's default component. They then pass on to
 * the overloads that take one, which ask ViewDataBinding to inflate or bind this layout id and
 * return the matching binding.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;

/**
 * Base for fragment_guided_calls_check_out bindings: the time spent and the check-out button.
 */
public abstract class FragmentGuidedCallsCheckOutBinding extends ViewDataBinding {
  @NonNull
  public final Button checkOut;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView timeSpent;

  /**
   * Subclasses find the views and pass them in; in the implementation here, layout is the root
   * view. _localFieldCount gives the number of observed fields.
   */
  protected FragmentGuidedCallsCheckOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button checkOut, LinearLayout layout, TextView timeSpent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkOut = checkOut;
    this.layout = layout;
    this.timeSpent = timeSpent;
  }

  @NonNull
  public static FragmentGuidedCallsCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, as does each overload without a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidedCallsCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_guided_calls_check_out into root. When attachToRoot is true the view is
    // added there, and the binding still wraps the layout's own root.
    return ViewDataBinding.<FragmentGuidedCallsCheckOutBinding>inflateInternal(inflater, R.layout.fragment_guided_calls_check_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuidedCallsCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidedCallsCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the view stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentGuidedCallsCheckOutBinding>inflateInternal(inflater, R.layout.fragment_guided_calls_check_out, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_guided_calls_check_out layout for the layout id below to match.
   */
  public static FragmentGuidedCallsCheckOutBinding bind(@NonNull View view) {
    // Fills in the default component and passes on to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuidedCallsCheckOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built over view; the cast narrows the general type
    // that the lookup returns.
    return (FragmentGuidedCallsCheckOutBinding)bind(component, view, R.layout.fragment_guided_calls_check_out);
  }
}
