/*
 * Binds the damages tracker layout, which has a ScrollView root, to typed fields for its photo
 * buttons, previews, text inputs and containers. The inflate methods create the tree and pass it
 * to bind, and bind also accepts a tree inflated elsewhere. bind finds 13 children by id, reuses
 * the root as layout, and then either constructs the binding or throws naming the first id it
 * could not find.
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

/**
 * All public fields are final and non-null, because bind checks every lookup before the private
 * constructor runs.
 */
public final class FragmentDamagesTrackerBinding implements ViewBinding {
  /**
   * Exposed through getRoot and the same object as layout.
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
   * Set to the root cast to ScrollView rather than found by id, since the child search never
   * matches the root.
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
   * Assigns its arguments without checks; bind is the only caller and has already ruled out nulls.
   */
  private FragmentDamagesTrackerBinding(@NonNull ScrollView rootView,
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

  /**
   * A null parent means no layout params are built for the root and nothing is attached.
   */
  @NonNull
  public static FragmentDamagesTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamagesTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the inflated root, not parent, while still
    // using parent for layout params.
    View root = inflater.inflate(R.layout.fragment_damages_tracker, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, or the cast after the first three lookups throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentDamagesTrackerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // The id is written before each search, so a break leaves the failing id in place. For
    // example, if takePhoto is found but takePhoto1 is not, the exception names takePhoto1.
    missingId: {
      id = R.id.clientname;
      // Searches the views below rootView, not the root itself, and yields null on no match.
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

      // Reached only when all 13 lookups succeed; rootView and layout receive the same cast root.
      return new FragmentDamagesTrackerBinding((ScrollView) rootView, clientname, fragment,
          gsnnumber, layout, notes, occupanciesLabel, productDamagesContainer, scanPreview,
          scanPreview1, status, submitReport, takePhoto, takePhoto1, topbar);
    }
    // The id is converted to its package:type/entry name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
