/*
 * Gives typed access to the twelve views of activity_merchandising_detail: labels for the client
 * name, status and two totals, a notes field, a container for occupancy rows, a scan preview
 * image, three buttons, and the enclosing ScrollView and LinearLayout. The static inflate methods
 * inflate R.layout.activity_merchandising_detail through ViewDataBinding.inflateInternal, and bind
 * wraps a root that is already inflated. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload. A concrete subclass finds the
 * views and passes them to the protected constructor, which stores each in a final field.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;

/**
 * Base for activity_merchandising_detail bindings, the share-of-shelf submission form.
 */
public abstract class ActivityMerchandisingDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView clientname;

  @NonNull
  public final LinearLayout fragment;

  @NonNull
  public final EditText notes;

  @NonNull
  public final LinearLayout occupanciesContainer;

  @NonNull
  public final Button saveReportButton;

  @NonNull
  public final Button scanFile;

  @NonNull
  public final ImageView scanPreview;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView totalsos;

  @NonNull
  public final TextView totalsossubmitted;

  @NonNull
  public final Button updateshelfsize;

  /**
   * The views arrive in alphabetical order of the field names, and _localFieldCount is the number
   * of observed fields, which ActivityMerchandisingDetailBindingImpl sets to 0.
   */
  protected ActivityMerchandisingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clientname, LinearLayout fragment, EditText notes,
      LinearLayout occupanciesContainer, Button saveReportButton, Button scanFile,
      ImageView scanPreview, ScrollView scroll, TextView status, TextView totalsos,
      TextView totalsossubmitted, Button updateshelfsize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientname = clientname;
    this.fragment = fragment;
    this.notes = notes;
    this.occupanciesContainer = occupanciesContainer;
    this.saveReportButton = saveReportButton;
    this.scanFile = scanFile;
    this.scanPreview = scanPreview;
    this.scroll = scroll;
    this.status = status;
    this.totalsos = totalsos;
    this.totalsossubmitted = totalsossubmitted;
    this.updateshelfsize = updateshelfsize;
  }

  /**
   * root provides layout parameters and receives the inflated view only when attachToRoot is true.
   */
  @NonNull
  public static ActivityMerchandisingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchandisingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here is the one bind checks against, so inflate and bind agree on which layout
    // this binding covers.
    return ViewDataBinding.<ActivityMerchandisingDetailBinding>inflateInternal(inflater, R.layout.activity_merchandising_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMerchandisingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchandisingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no layout parameters
    // from a container yet.
    return ViewDataBinding.<ActivityMerchandisingDetailBinding>inflateInternal(inflater, R.layout.activity_merchandising_detail, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_merchandising_detail layout for the layout id below to match.
   */
  public static ActivityMerchandisingDetailBinding bind(@NonNull View view) {
    // Delegates with the default component, matching the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMerchandisingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMerchandisingDetailBinding)bind(component, view, R.layout.activity_merchandising_detail);
  }
}
