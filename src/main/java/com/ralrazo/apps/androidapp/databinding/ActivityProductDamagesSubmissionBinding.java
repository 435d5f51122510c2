/*
 * Holds typed references to the views of the activity_product_damages_submission layout: two text
 * inputs, three text views, two image views, three buttons and three linear layouts under a root
 * ScrollView. inflate creates the view tree and passes its root to bind. bind resolves each child
 * by id beneath that root, throws as soon as one is absent, and otherwise gives every view to the
 * private constructor. The root is exposed both through getRoot and through the layout field.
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

public final class ActivityProductDamagesSubmissionBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; the layout field refers to this same
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clientname;

  @NonNull
  public final LinearLayout fragment;

  @NonNull
  public final TextInputEditText gsnnumber;

  /**
   * Never looked up by id: bind fills it with the root itself, so it is identical to getRoot().
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final TextView occupanciesLabel;

  @NonNull
  public final LinearLayout productDamagesContainer;

  @NonNull
  public final ImageView scanPreview;

  @NonNull
  public final ImageView scanPreview1;

  @NonNull
  public final TextView status;

  @NonNull
  public final Button submitReport;

  @NonNull
  public final Button takePhoto;

  @NonNull
  public final Button takePhoto1;

  @NonNull
  public final LinearLayout topbar;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a view.
   */
  private ActivityProductDamagesSubmissionBinding(@NonNull ScrollView rootView,
      @NonNull TextView clientname, @NonNull LinearLayout fragment,
      @NonNull TextInputEditText gsnnumber, @NonNull ScrollView layout,
      @NonNull TextInputEditText notes, @NonNull TextView occupanciesLabel,
      @NonNull LinearLayout productDamagesContainer, @NonNull ImageView scanPreview,
      @NonNull ImageView scanPreview1, @NonNull TextView status, @NonNull Button submitReport,
      @NonNull Button takePhoto, @NonNull Button takePhoto1, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.clientname = clientname;
    this.fragment = fragment;
    this.gsnnumber = gsnnumber;
    this.layout = layout;
    this.notes = notes;
    this.occupanciesLabel = occupanciesLabel;
    this.productDamagesContainer = productDamagesContainer;
    this.scanPreview = scanPreview;
    this.scanPreview1 = scanPreview1;
    this.status = status;
    this.submitReport = submitReport;
    this.takePhoto = takePhoto;
    this.takePhoto1 = takePhoto1;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDamagesSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDamagesSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root; the add happens below, so
    // attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_product_damages_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDamagesSubmissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id before searching; a break therefore leaves id naming the first
    // view that was not found, which the code after the block turns into the error message.
    missingId: {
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

      id = R.id.gsnnumber;
      TextInputEditText gsnnumber = ViewBindings.findChildViewById(rootView, id);
      if (gsnnumber == null) {
        break missingId;
      }

      // This cast runs only after clientname, fragment and gsnnumber were found, so a missing one
      // of those is reported as a missing view even when the root is not a ScrollView; otherwise a
      // wrong root type throws ClassCastException here.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.occupanciesLabel;
      TextView occupanciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (occupanciesLabel == null) {
        break missingId;
      }

      id = R.id.product_damages_container;
      LinearLayout productDamagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDamagesContainer == null) {
        break missingId;
      }

      id = R.id.scanPreview;
      ImageView scanPreview = ViewBindings.findChildViewById(rootView, id);
      if (scanPreview == null) {
        break missingId;
      }

      id = R.id.scanPreview1;
      ImageView scanPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (scanPreview1 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.submit_report;
      Button submitReport = ViewBindings.findChildViewById(rootView, id);
      if (submitReport == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      Button takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.takePhoto1;
      Button takePhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto1 == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layout.
      return new ActivityProductDamagesSubmissionBinding((ScrollView) rootView, clientname,
          fragment, gsnnumber, layout, notes, occupanciesLabel, productDamagesContainer,
          scanPreview, scanPreview1, status, submitReport, takePhoto, takePhoto1, topbar);
    }
    // For example, if every view up to takePhoto was found but takePhoto1 was not, id is
    // R.id.takePhoto1 and the message ends with a name of the form package:id/takePhoto1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
