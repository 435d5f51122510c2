/*
 * Declares the bindable state of a drawer option entry: an OptionsDrawerItem model and a
 * GridViewListener, each with a getter here and an abstract setter implemented by the concrete
 * binding. The static methods inflate view_holder_drawer_option or bind an already inflated view.
 * They use the default component unless a caller passes one to a deprecated overload.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;
import com.ralrazo.apps.androidapp.interfaces.GridViewListener;

public abstract class ViewHolderDrawerOptionBinding extends ViewDataBinding {
  /**
   * Set it through setListener so the concrete binding records the change; getListener returns
   * whatever was stored last, or null before any set.
   */
  @Bindable
  protected GridViewListener mListener;

  @Bindable
  protected OptionsDrawerItem mModel;

  protected ViewHolderDrawerOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable GridViewListener Listener);

  @Nullable
  public GridViewListener getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable OptionsDrawerItem Model);

  @Nullable
  public OptionsDrawerItem getModel() {
    return mModel;
  }

  @NonNull
  public static ViewHolderDrawerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the four-argument form does the inflation through
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderDrawerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderDrawerOptionBinding>inflateInternal(inflater, R.layout.view_holder_drawer_option, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderDrawerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No container and no attachment, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderDrawerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderDrawerOptionBinding>inflateInternal(inflater, R.layout.view_holder_drawer_option, null, false, component);
  }

  public static ViewHolderDrawerOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderDrawerOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, whose id tells the base class which binding
    // to create.
    return (ViewHolderDrawerOptionBinding)bind(component, view, R.layout.view_holder_drawer_option);
  }
}
