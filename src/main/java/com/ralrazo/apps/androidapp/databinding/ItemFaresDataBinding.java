/*
 * Gives typed access to the seven child views of the item_fares_data layout, four text views and
 * three image views, under a MaterialCardView root. Both inflate overloads create the view tree
 * and hand it to bind. bind finds each child by id in declaration order and builds the holder only
 * if none is missing; otherwise it throws with the name of the first absent id.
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

public final class ItemFaresDataBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView baseFare;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imgCalender;

  @NonNull
  public final ImageView imgMoney;

  private ItemFaresDataBinding(@NonNull MaterialCardView rootView, @NonNull TextView baseFare,
      @NonNull TextView count, @NonNull TextView date, @NonNull TextView day,
      @NonNull ImageView imageView23, @NonNull ImageView imgCalender, @NonNull ImageView imgMoney) {
    this.rootView = rootView;
    this.baseFare = baseFare;
    this.count = count;
    this.date = date;
    this.day = day;
    this.imageView23 = imageView23;
    this.imgCalender = imgCalender;
    this.imgMoney = imgMoney;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaresDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater pick layout parameters from parent
   * without adding the view. attachToParent then controls a separate addView call, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemFaresDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fares_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run base_fare, count, date, day, imageView23, imgCalender, imgMoney, and the first
   * null result stops the search.
   */
  @NonNull
  public static ItemFaresDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.base_fare;
      TextView baseFare = ViewBindings.findChildViewById(rootView, id);
      if (baseFare == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imgCalender;
      ImageView imgCalender = ViewBindings.findChildViewById(rootView, id);
      if (imgCalender == null) {
        break missingId;
      }

      id = R.id.imgMoney;
      ImageView imgMoney = ViewBindings.findChildViewById(rootView, id);
      if (imgMoney == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException.
      return new ItemFaresDataBinding((MaterialCardView) rootView, baseFare, count, date, day,
          imageView23, imgCalender, imgMoney);
    }
    // Reached only through a break, with id set to the lookup that returned null. If imgMoney
    // alone were absent, all six earlier lookups would pass and the exception would name imgMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
