/*
 * Holds direct references to the views of the POSM distribution form, whose root is a ScrollView.
 * inflate creates the layout unattached, optionally adds it to the parent, then calls bind. bind
 * looks up nine children by id in a fixed order and either builds the binding or throws an
 * exception naming the first id not found.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityPosmDistributionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clientname;

  @NonNull
  public final LinearLayout fragment;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final TextInputEditText outletquantity;

  @NonNull
  public final Button saveReportButton;

  @NonNull
  public final Button scanFile;

  @NonNull
  public final ImageView scanPreview;

  /**
   * Refers to the root ScrollView itself rather than a child.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final LinearLayout uploadbuttonscontainer;

  private ActivityPosmDistributionBinding(@NonNull ScrollView rootView,
      @NonNull TextView clientname, @NonNull LinearLayout fragment,
      @NonNull TextInputEditText notes, @NonNull TextInputEditText outletquantity,
      @NonNull Button saveReportButton, @NonNull Button scanFile, @NonNull ImageView scanPreview,
      @NonNull ScrollView scroll, @NonNull LinearLayout topbar,
      @NonNull LinearLayout uploadbuttonscontainer) {
    this.rootView = rootView;
    this.clientname = clientname;
    this.fragment = fragment;
    this.notes = notes;
    this.outletquantity = outletquantity;
    this.saveReportButton = saveReportButton;
    this.scanFile = scanFile;
    this.scanPreview = scanPreview;
    this.scroll = scroll;
    this.topbar = topbar;
    this.uploadbuttonscontainer = uploadbuttonscontainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosmDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosmDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root; adding it afterwards
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_posm_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosmDistributionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.clientname;
      TextView clientname = ViewBindings.findChildViewById(rootView, id);
      if (clientname == null) {
        break missingId;
      }

      id = R.id.fragment;
      LinearLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.outletquantity;
      TextInputEditText outletquantity = ViewBindings.findChildViewById(rootView, id);
      if (outletquantity == null) {
        break missingId;
      }

      id = R.id.saveReportButton;
      Button saveReportButton = ViewBindings.findChildViewById(rootView, id);
      if (saveReportButton == null) {
        break missingId;
      }

      id = R.id.scanFile;
      Button scanFile = ViewBindings.findChildViewById(rootView, id);
      if (scanFile == null) {
        break missingId;
      }

      id = R.id.scanPreview;
      ImageView scanPreview = ViewBindings.findChildViewById(rootView, id);
      if (scanPreview == null) {
        break missingId;
      }

      // The scroll view is the root, so it is cast without a lookup and id keeps the previous
      // value; a root that is not a ScrollView throws ClassCastException here.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.uploadbuttonscontainer;
      LinearLayout uploadbuttonscontainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadbuttonscontainer == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is passed both as rootView and, through scroll, as a
      // public field.
      return new ActivityPosmDistributionBinding((ScrollView) rootView, clientname, fragment, notes,
          outletquantity, saveReportButton, scanFile, scanPreview, scroll, topbar,
          uploadbuttonscontainer);
    }
    // Reached only by a break; for example, if scanFile is absent, the lookups stop there, later
    // views such as topbar are never searched, and the message names the scanFile resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
