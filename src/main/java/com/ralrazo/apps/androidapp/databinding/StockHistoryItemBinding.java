/*
 * Binds a stock history card layout to typed fields: four TextViews and three ImageViews inside a
 * MaterialCardView root. inflate builds the card from stock_history_item and hands it to bind.
 * bind finds each child by id in field order and builds the holder only when all seven are
 * present. A missing child raises NullPointerException naming its resource, and a root of another
 * type raises ClassCastException.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public final class StockHistoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView date;

  /**
   * The image fields are looked up like the text fields, so each is required even if the code
   * setting the card's data never touches it.
   */
  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgnumber;

  @NonNull
  public final TextView items;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView storeName;

  private StockHistoryItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView date,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView imgnumber,
      @NonNull TextView items, @NonNull TextView status, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.date = date;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imgnumber = imgnumber;
    this.items = items;
    this.status = status;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only for layout params; the explicit
    // addView below attaches the card only when attachToParent is true.
    View root = inflater.inflate(R.layout.stock_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id on the first missing view.
    // For example, if date and imageView8 exist but imageView9 does not, the message names
    // imageView9, and imgnumber, items, status and storeName are never searched.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imgnumber;
      ImageView imgnumber = ViewBindings.findChildViewById(rootView, id);
      if (imgnumber == null) {
        break missingId;
      }

      id = R.id.items;
      TextView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires the layout's top
      // element to be a MaterialCardView.
      return new StockHistoryItemBinding((MaterialCardView) rootView, date, imageView8, imageView9,
          imgnumber, items, status, storeName);
    }
    // getResourceName gives the text form of the failing id, so the exception points at the layout
    // entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
