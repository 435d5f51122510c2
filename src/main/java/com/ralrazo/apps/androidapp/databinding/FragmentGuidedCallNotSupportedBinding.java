/*
 * Declares the views that every fragment_guided_call_not_supported binding exposes: the layout,
 * name and summary texts and the skip button, set once in the constructor. The inflate and bind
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
 * Base for fragment_guided_call_not_supported bindings: a message and a button to skip the
 * activity.
 */
public abstract class FragmentGuidedCallNotSupportedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button skip;

  @NonNull
  public final TextView summary;

  /**
   * Subclasses find the views and pass them in; in the implementation in this document, layout is
   * the root view itself. _localFieldCount gives the number of observed fields.
   */
  protected FragmentGuidedCallNotSupportedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout, TextView name, Button skip, TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.name = name;
    this.skip = skip;
    this.summary = summary;
  }

  @NonNull
  public static FragmentGuidedCallNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, as does every overload here without a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidedCallNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_guided_call_not_supported into root. When attachToRoot is true the view is
    // added there, and the binding still wraps the layout's own root.
    return ViewDataBinding.<FragmentGuidedCallNotSupportedBinding>inflateInternal(inflater, R.layout.fragment_guided_call_not_supported, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuidedCallNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidedCallNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the view stays detached until the caller adds it.
    return ViewDataBinding.<FragmentGuidedCallNotSupportedBinding>inflateInternal(inflater, R.layout.fragment_guided_call_not_supported, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_guided_call_not_supported layout for the layout id below to match.
   */
  public static FragmentGuidedCallNotSupportedBinding bind(@NonNull View view) {
    // Fills in the default component and passes on to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuidedCallNotSupportedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build over view, and the cast narrows the
    // general type that the lookup returns.
    return (FragmentGuidedCallNotSupportedBinding)bind(component, view, R.layout.fragment_guided_call_not_supported);
  }
}
