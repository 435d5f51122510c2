/*
 * Gives typed access to activity_settings: a LinearLayout, a sign-out ImageView and a theme
 * SwitchCompat, plus one bindable SettingsViewModel variable. The static inflate methods inflate
 * R.layout.activity_settings through ViewDataBinding.inflateInternal, and bind wraps a root that
 * is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Storing the view model is left
 * to a subclass through the abstract setter, while the getter reads the protected field.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.settings.SettingsViewModel;

/**
 * Base for activity_settings bindings: the theme switch, bound to the view model, and the sign-out
 * icon.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView signOut;

  @NonNull
  public final SwitchCompat theme;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Unlike the other bindings here, this base carries a variable, so a subclass is expected to
   * pass a field count that matches what it observes.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, ImageView signOut, SwitchCompat theme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.signOut = signOut;
    this.theme = theme;
  }

  /**
   * Abstract because reacting to a new model, and accepting null, is left to the concrete binding.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    // Returns the last model a subclass stored, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated view its layout parameters and is its parent only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent is consulted, so the view model still has to be set before
    // anything is bound to it.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_settings layout for the layout id below to match.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Routes through the deprecated overload with the default component and the activity_settings
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
