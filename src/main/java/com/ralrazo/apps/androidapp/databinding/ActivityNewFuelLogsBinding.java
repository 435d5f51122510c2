/*
 * Wraps the fuel-log layout, whose root is a ScrollView, by inflating it and looking up its seven
 * required child views once, so callers use typed fields instead of repeated findViewById calls.
 * Both inflate overloads end in bind, which checks each view in turn and throws with the missing
 * ID's resource name if one is absent. layout and the value returned by getRoot are the same
 * ScrollView.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityNewFuelLogsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etLitres;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextInputEditText etSpeedometer;

  @NonNull
  public final TextInputEditText etVehicleNo;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ScrollView layout;

  private ActivityNewFuelLogsBinding(@NonNull ScrollView rootView, @NonNull Button btnScan,
      @NonNull Button btnSubmit, @NonNull TextInputEditText etLitres,
      @NonNull TextInputEditText etPrice, @NonNull TextInputEditText etSpeedometer,
      @NonNull TextInputEditText etVehicleNo, @NonNull ImageView imgScan,
      @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.btnSubmit = btnSubmit;
    this.etLitres = etLitres;
    this.etPrice = etPrice;
    this.etSpeedometer = etSpeedometer;
    this.etVehicleNo = etVehicleNo;
    this.imgScan = imgScan;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFuelLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFuelLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches below instead; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_fuel_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFuelLogsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id is set before
    // each lookup so that, after a break, it still names the missing view.
    missingId: {
      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etLitres;
      TextInputEditText etLitres = ViewBindings.findChildViewById(rootView, id);
      if (etLitres == null) {
        break missingId;
      }

      id = R.id.etPrice;
      TextInputEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.etSpeedometer;
      TextInputEditText etSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (etSpeedometer == null) {
        break missingId;
      }

      id = R.id.etVehicleNo;
      TextInputEditText etVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNo == null) {
        break missingId;
      }

      id = R.id.imgScan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      // The root itself becomes layout instead of being looked up, since the lookups only search
      // beneath the root; a root that is not a ScrollView fails here with ClassCastException.
      ScrollView layout = (ScrollView) rootView;

      return new ActivityNewFuelLogsBinding((ScrollView) rootView, btnScan, btnSubmit, etLitres,
          etPrice, etSpeedometer, etVehicleNo, imgScan, layout);
    }
    // Example: if etPrice is missing, id still holds R.id.etPrice, and the message ends with its
    // full resource name in package:type/entry form, ending id/etPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
