/*
 * Exposes the views of the activity_update_sku_expiry layout as final fields. These are two text
 * views, six TextInputEditText fields, six TextInputLayout fields, a submit button, a top bar and
 * the root. inflate builds the tree unattached, optionally adds it to the parent, and calls bind.
 * bind looks up each child by ID in a fixed order and builds the object only when all of them are
 * present. A missing view aborts with a NullPointerException naming that view's resource, so a
 * layout change that drops or renames one of these IDs surfaces at the first inflate or bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The class is final and can only be built through bind, which passes every view only after its
 * lookup succeeded. So every field of a returned instance is non-null.
 */
public final class ActivityUpdateSkuExpiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appmisc;

  @NonNull
  public final TextView appstatus;

  @NonNull
  public final TextInputEditText batchNo;

  @NonNull
  public final TextInputLayout batchNoTIL;

  @NonNull
  public final TextInputEditText comments;

  @NonNull
  public final TextInputLayout commentsTIL;

  @NonNull
  public final TextInputEditText expiryDate;

  @NonNull
  public final TextInputLayout expiryDateTIL;

  /**
   * bind assigns the root view here rather than a child, so layout and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextInputEditText productCode;

  @NonNull
  public final TextInputLayout productCodeTIL;

  @NonNull
  public final TextInputEditText productName;

  @NonNull
  public final TextInputLayout productNameTIL;

  @NonNull
  public final TextInputEditText quantity;

  @NonNull
  public final TextInputLayout quantityTIL;

  @NonNull
  public final Button submitSkuExpiryReportStatus;

  @NonNull
  public final LinearLayout topbar;

  /**
   * Private because its only caller is bind, which reaches it after all sixteen child lookups
   * succeed. It stores references and does no further checking.
   */
  private ActivityUpdateSkuExpiryBinding(@NonNull LinearLayout rootView, @NonNull TextView appmisc,
      @NonNull TextView appstatus, @NonNull TextInputEditText batchNo,
      @NonNull TextInputLayout batchNoTIL, @NonNull TextInputEditText comments,
      @NonNull TextInputLayout commentsTIL, @NonNull TextInputEditText expiryDate,
      @NonNull TextInputLayout expiryDateTIL, @NonNull LinearLayout layout,
      @NonNull TextInputEditText productCode, @NonNull TextInputLayout productCodeTIL,
      @NonNull TextInputEditText productName, @NonNull TextInputLayout productNameTIL,
      @NonNull TextInputEditText quantity, @NonNull TextInputLayout quantityTIL,
      @NonNull Button submitSkuExpiryReportStatus, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.appmisc = appmisc;
    this.appstatus = appstatus;
    this.batchNo = batchNo;
    this.batchNoTIL = batchNoTIL;
    this.comments = comments;
    this.commentsTIL = commentsTIL;
    this.expiryDate = expiryDate;
    this.expiryDateTIL = expiryDateTIL;
    this.layout = layout;
    this.productCode = productCode;
    this.productCodeTIL = productCodeTIL;
    this.productName = productName;
    this.productNameTIL = productNameTIL;
    this.quantity = quantity;
    this.quantityTIL = quantityTIL;
    this.submitSkuExpiryReportStatus = submitSkuExpiryReportStatus;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateSkuExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateSkuExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so parent only supplies layout parameters. With
    // attachToParent true it must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_update_sku_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateSkuExpiryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, from appmisc through topbar. id is overwritten before each
    // one, so the exception below names the first missing view in that order, even when several
    // are absent.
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

      // An edit text and its TextInputLayout have separate IDs and separate lookups, so either one
      // missing aborts on its own.
      id = R.id.batchNo;
      TextInputEditText batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.batchNoTIL;
      TextInputLayout batchNoTIL = ViewBindings.findChildViewById(rootView, id);
      if (batchNoTIL == null) {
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

      id = R.id.expiryDateTIL;
      TextInputLayout expiryDateTIL = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTIL == null) {
        break missingId;
      }

      // The cast sits between the expiryDateTIL and productCode lookups. A root that is not a
      // LinearLayout therefore throws ClassCastException only after the first eight lookups
      // succeed, and never reaches the missing-view message.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.productCode;
      TextInputEditText productCode = ViewBindings.findChildViewById(rootView, id);
      if (productCode == null) {
        break missingId;
      }

      id = R.id.productCodeTIL;
      TextInputLayout productCodeTIL = ViewBindings.findChildViewById(rootView, id);
      if (productCodeTIL == null) {
        break missingId;
      }

      id = R.id.productName;
      TextInputEditText productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productNameTIL;
      TextInputLayout productNameTIL = ViewBindings.findChildViewById(rootView, id);
      if (productNameTIL == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextInputEditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantityTIL;
      TextInputLayout quantityTIL = ViewBindings.findChildViewById(rootView, id);
      if (quantityTIL == null) {
        break missingId;
      }

      // The submit button is required like every other view. If it is absent, no binding is
      // returned even when all the input fields were found.
      id = R.id.submitSkuExpiryReportStatus;
      Button submitSkuExpiryReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (submitSkuExpiryReportStatus == null) {
        break missingId;
      }

      // topbar is a LinearLayout found by ID and is a separate view from layout, which is the root
      // itself.
      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once through the layout local.
      return new ActivityUpdateSkuExpiryBinding((LinearLayout) rootView, appmisc, appstatus,
          batchNo, batchNoTIL, comments, commentsTIL, expiryDate, expiryDateTIL, layout,
          productCode, productCodeTIL, productName, productNameTIL, quantity, quantityTIL,
          submitSkuExpiryReportStatus, topbar);
    }
    // For example, a missing topbar produces "Missing required view with ID:
    // com.ralrazo.apps.androidapp:id/topbar".
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws. Callers of inflate see this unchecked
    // exception at inflation time, with nothing partially bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
