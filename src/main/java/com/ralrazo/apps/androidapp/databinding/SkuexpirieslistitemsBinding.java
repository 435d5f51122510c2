/*
 * Holds typed references to the twelve TextViews of the skuexpirieslistitems row layout, whose
 * root is a RelativeLayout. inflate creates the row from the layout resource and hands it to bind.
 * bind looks each view up by id in a fixed order and constructs the holder only when every lookup
 * succeeds; otherwise it throws, naming the missing id. The constructor is private and called only
 * from bind, so every public field of an instance refers to a view that was found.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class SkuexpirieslistitemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchNo;

  /**
   * Value views and their Label companions are separate fields, so writing a value never changes
   * the label beside it.
   */
  @NonNull
  public final TextView batchNoLabel;

  @NonNull
  public final TextView client;

  @NonNull
  public final TextView clientLabel;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final TextView expiryDateLabel;

  @NonNull
  public final TextView product;

  @NonNull
  public final TextView productCode;

  @NonNull
  public final TextView productCodeLabel;

  /**
   * Label for the product field; no field is named productName, so the pairing is by layout, not
   * by name.
   */
  @NonNull
  public final TextView productNameLabel;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView quantityLabel;

  /**
   * Called only from bind after all twelve lookups succeeded; it only stores the references and
   * runs no checks of its own.
   */
  private SkuexpirieslistitemsBinding(@NonNull RelativeLayout rootView, @NonNull TextView batchNo,
      @NonNull TextView batchNoLabel, @NonNull TextView client, @NonNull TextView clientLabel,
      @NonNull TextView expiryDate, @NonNull TextView expiryDateLabel, @NonNull TextView product,
      @NonNull TextView productCode, @NonNull TextView productCodeLabel,
      @NonNull TextView productNameLabel, @NonNull TextView quantity,
      @NonNull TextView quantityLabel) {
    this.rootView = rootView;
    this.batchNo = batchNo;
    this.batchNoLabel = batchNoLabel;
    this.client = client;
    this.clientLabel = clientLabel;
    this.expiryDate = expiryDate;
    this.expiryDateLabel = expiryDateLabel;
    this.product = product;
    this.productCode = productCode;
    this.productCodeLabel = productCodeLabel;
    this.productNameLabel = productNameLabel;
    this.quantity = quantity;
    this.quantityLabel = quantityLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuexpirieslistitemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, and the caller
    // is left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuexpirieslistitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row; parent only supplies layout params, and the
    // flag below decides whether addView runs, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.skuexpirieslistitems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuexpirieslistitemsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the failing view. For example, if
    // batchNo is found but batchNoLabel is not, the loop stops there and the later ten views are
    // never searched.
    missingId: {
      id = R.id.batchNo;
      // The generic lookup is cast to the local's type, so a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      TextView batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.batchNoLabel;
      TextView batchNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (batchNoLabel == null) {
        break missingId;
      }

      id = R.id.client;
      TextView client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      id = R.id.clientLabel;
      TextView clientLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientLabel == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.expiryDateLabel;
      TextView expiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLabel == null) {
        break missingId;
      }

      id = R.id.product;
      TextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.productCode;
      TextView productCode = ViewBindings.findChildViewById(rootView, id);
      if (productCode == null) {
        break missingId;
      }

      id = R.id.productCodeLabel;
      TextView productCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (productCodeLabel == null) {
        break missingId;
      }

      id = R.id.productNameLabel;
      TextView productNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (productNameLabel == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      TextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; any other type
      // throws ClassCastException even after every child was found.
      return new SkuexpirieslistitemsBinding((RelativeLayout) rootView, batchNo, batchNoLabel,
          client, clientLabel, expiryDate, expiryDateLabel, product, productCode, productCodeLabel,
          productNameLabel, quantity, quantityLabel);
    }
    // Only reachable through a break; the resource name makes the message point at the layout
    // entry rather than at a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
