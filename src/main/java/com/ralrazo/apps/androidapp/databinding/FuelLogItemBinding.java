/*
 * Holds typed references to the views of the fuel log row layout, so callers can set their text
 * without searching the view tree again. Both inflate methods build the layout and pass its root
 * to bind. bind looks up the eight child ids in a fixed order and calls the private constructor
 * only after every lookup succeeds. If a child is missing, bind throws a NullPointerException
 * naming that child's resource; if the root is not a LinearLayout, the cast in bind fails.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class FuelLogItemBinding implements ViewBinding {
  /**
   * getRoot returns this; it stays private, so the root is reached through the ViewBinding
   * interface with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDatePlaced;

  @NonNull
  public final TextView tvNoOfLitres;

  @NonNull
  public final TextView tvNumberPlate;

  @NonNull
  public final TextView tvOdometer;

  @NonNull
  public final TextView txtDatePlaced;

  @NonNull
  public final TextView txtNumberOfLitres;

  @NonNull
  public final TextView txtOdometerReading;

  @NonNull
  public final TextView txtvehicle;

  /**
   * Private, so bind is the only way to get an instance, and every field comes from a lookup that
   * was checked for null.
   */
  private FuelLogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDatePlaced,
      @NonNull TextView tvNoOfLitres, @NonNull TextView tvNumberPlate, @NonNull TextView tvOdometer,
      @NonNull TextView txtDatePlaced, @NonNull TextView txtNumberOfLitres,
      @NonNull TextView txtOdometerReading, @NonNull TextView txtvehicle) {
    this.rootView = rootView;
    this.tvDatePlaced = tvDatePlaced;
    this.tvNoOfLitres = tvNoOfLitres;
    this.tvNumberPlate = tvNumberPlate;
    this.tvOdometer = tvOdometer;
    this.txtDatePlaced = txtDatePlaced;
    this.txtNumberOfLitres = txtNumberOfLitres;
    this.txtOdometerReading = txtOdometerReading;
    this.txtvehicle = txtvehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is not attached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while the fixed false
    // leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fuel_log_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this call throws
      // NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelLogItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if tvDatePlaced is found but tvNoOfLitres is not, id is left at R.id.tvNoOfLitres.
    missingId: {
      id = R.id.tvDatePlaced;
      TextView tvDatePlaced = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePlaced == null) {
        break missingId;
      }

      id = R.id.tvNoOfLitres;
      TextView tvNoOfLitres = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfLitres == null) {
        break missingId;
      }

      id = R.id.tvNumberPlate;
      TextView tvNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlate == null) {
        break missingId;
      }

      id = R.id.tvOdometer;
      TextView tvOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometer == null) {
        break missingId;
      }

      id = R.id.txtDatePlaced;
      TextView txtDatePlaced = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePlaced == null) {
        break missingId;
      }

      id = R.id.txtNumberOfLitres;
      TextView txtNumberOfLitres = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberOfLitres == null) {
        break missingId;
      }

      id = R.id.txtOdometerReading;
      TextView txtOdometerReading = ViewBindings.findChildViewById(rootView, id);
      if (txtOdometerReading == null) {
        break missingId;
      }

      id = R.id.txtvehicle;
      TextView txtvehicle = ViewBindings.findChildViewById(rootView, id);
      if (txtvehicle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new FuelLogItemBinding((LinearLayout) rootView, tvDatePlaced, tvNoOfLitres,
          tvNumberPlate, tvOdometer, txtDatePlaced, txtNumberOfLitres, txtOdometerReading,
          txtvehicle);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, which is
    // then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
