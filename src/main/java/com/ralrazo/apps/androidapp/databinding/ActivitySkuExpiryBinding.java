/*
 * Binds the activity_sku_expiry layout, whose root is a ScrollView, to typed fields so callers
 * reach its two TextViews, four text inputs, the comments input layout, two LinearLayouts and the
 * Button without looking them up. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each required child and calls the private constructor only when every one is
 * found. Callers then use getRoot as the content view and read the public fields, which stay fixed
 * for the binding's life.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySkuExpiryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appmisc;

  @NonNull
  public final TextView appstatus;

  @NonNull
  public final TextInputEditText batchNo;

  @NonNull
  public final TextInputEditText comments;

  @NonNull
  public final TextInputLayout commentsTIL;

  @NonNull
  public final TextInputEditText expiryDate;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextInputEditText quantity;

  @NonNull
  public final Button saveClient;

  /**
   * Same object as rootView, because bind fills this field by casting the root itself instead of
   * searching for it.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout topbar;

  private ActivitySkuExpiryBinding(@NonNull ScrollView rootView, @NonNull TextView appmisc,
      @NonNull TextView appstatus, @NonNull TextInputEditText batchNo,
      @NonNull TextInputEditText comments, @NonNull TextInputLayout commentsTIL,
      @NonNull TextInputEditText expiryDate, @NonNull LinearLayout layout,
      @NonNull TextInputEditText quantity, @NonNull Button saveClient, @NonNull ScrollView scroll,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.appmisc = appmisc;
    this.appstatus = appstatus;
    this.batchNo = batchNo;
    this.comments = comments;
    this.commentsTIL = commentsTIL;
    this.expiryDate = expiryDate;
    this.layout = layout;
    this.quantity = quantity;
    this.saveClient = saveClient;
    this.scroll = scroll;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkuExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkuExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true, so the parent only supplies layout
    // params during inflation. The explicit addView below does the attaching, and with
    // attachToParent true a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_sku_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkuExpiryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing ID behind. The lookups
    // run in this fixed order and only the first absent view is reported. For example, if appmisc
    // and appstatus exist but batchNo does not, the block exits at the third check with id equal
    // to R.id.batchNo.
    missingId: {
      id = R.id.appmisc;
      TextView appmisc = ViewBindings.findChildViewById(rootView, id);
      if (appmisc == null) {
        break missingId;
      }

      id = R.id.appstatus;
      TextView appstatus = ViewBindings.findChildViewById(rootView, id);
      if (appstatus == null) {
        break missingId;
      }

      id = R.id.batchNo;
      TextInputEditText batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.comments;
      TextInputEditText comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.commentsTIL;
      TextInputLayout commentsTIL = ViewBindings.findChildViewById(rootView, id);
      if (commentsTIL == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      TextInputEditText expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextInputEditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.saveClient;
      Button saveClient = ViewBindings.findChildViewById(rootView, id);
      if (saveClient == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup. A root that is not a ScrollView raises
      // ClassCastException here, but only after all earlier lookups have succeeded.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivitySkuExpiryBinding((ScrollView) rootView, appmisc, appstatus, batchNo,
          comments, commentsTIL, expiryDate, layout, quantity, saveClient, scroll, topbar);
    }
    // Turns the numeric ID into its full resource name, in package:id/batchNo form for example, so
    // the NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
