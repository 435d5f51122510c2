/*
 * Declares the typed surface for the file row layout: a delete ImageView plus two bindable
 * variables, a GridViewListener and a String model. The setters are abstract, so a concrete
 * subclass must record the value and schedule a rebind. The getters return the stored fields.
 * Every inflate and bind overload ends in the ViewDataBinding helpers with this layout's ID. The
 * overloads without a component pass the default component from DataBindingUtil.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.interfaces.GridViewListener;

/**
 * A view binding for the view
 */
public abstract class ViewHolderFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  /**
   * Read by the concrete subclass when a row is clicked; null means clicks are ignored.
   */
  @Bindable
  protected GridViewListener mListener;

  /**
   * The file name text; the subclass shows it through its bindFileName adapter call.
   */
  @Bindable
  protected String mModel;

  protected ViewHolderFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
  }

  public abstract void setListener(@Nullable GridViewListener Listener);

  @Nullable
  public GridViewListener getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable String Model);

  @Nullable
  public String getModel() {
    return mModel;
  }

  @NonNull
  public static ViewHolderFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default binding component, keeping one inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, typed here as this class.
    return ViewDataBinding.<ViewHolderFileBinding>inflateInternal(inflater, R.layout.view_holder_file, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the rooted overload, but with no parent and no attaching.
    return ViewDataBinding.<ViewHolderFileBinding>inflateInternal(inflater, R.layout.view_holder_file, null, false, component);
  }

  @NonNull
  public static ViewHolderFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general binding for this layout ID; the cast narrows it to
    // this type.
    return (ViewHolderFileBinding)bind(component, view, R.layout.view_holder_file);
  }
}
