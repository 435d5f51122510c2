/*
 * Binds the activity_new_sales_rep_mileage_log layout, rooted in a ScrollView, to thirteen typed
 * public fields: five text inputs, a Spinner, two TextViews, two LinearLayouts, a Button, an
 * ImageView and the root as layout. Callers reach it through inflate, which inflates detached,
 * attaches on request and then calls bind, or through bind directly on an already inflated view.
 * bind checks twelve child IDs one after another and throws NullPointerException naming the first
 * one absent, so no field is null on a returned instance.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityNewSalesRepMileageLogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button1scan;

  @NonNull
  public final TextInputEditText destination;

  @NonNull
  public final TextInputEditText details;

  @NonNull
  public final TextInputEditText etVehicleNo;

  @NonNull
  public final TextInputEditText firstspeedometrereading;

  @NonNull
  public final TextInputEditText from;

  @NonNull
  public final Spinner isroundtrip;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextView mileagelogappmisc;

  @NonNull
  public final LinearLayout reading1buttonscontainer;

  @NonNull
  public final ImageView reading1scan;

  @NonNull
  public final TextView roundtriplabel;

  @NonNull
  public final LinearLayout topbar;

  /**
   * Stores references only; bind is the sole caller and has already rejected nulls.
   */
  private ActivityNewSalesRepMileageLogBinding(@NonNull ScrollView rootView,
      @NonNull Button button1scan, @NonNull TextInputEditText destination,
      @NonNull TextInputEditText details, @NonNull TextInputEditText etVehicleNo,
      @NonNull TextInputEditText firstspeedometrereading, @NonNull TextInputEditText from,
      @NonNull Spinner isroundtrip, @NonNull ScrollView layout, @NonNull TextView mileagelogappmisc,
      @NonNull LinearLayout reading1buttonscontainer, @NonNull ImageView reading1scan,
      @NonNull TextView roundtriplabel, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.button1scan = button1scan;
    this.destination = destination;
    this.details = details;
    this.etVehicleNo = etVehicleNo;
    this.firstspeedometrereading = firstspeedometrereading;
    this.from = from;
    this.isroundtrip = isroundtrip;
    this.layout = layout;
    this.mileagelogappmisc = mileagelogappmisc;
    this.reading1buttonscontainer = reading1buttonscontainer;
    this.reading1scan = reading1scan;
    this.roundtriplabel = roundtriplabel;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView held in layout.
    return rootView;
  }

  @NonNull
  public static ActivityNewSalesRepMileageLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the resulting root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSalesRepMileageLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the inflater never attaches; the explicit addView below does, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_sales_rep_mileage_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewSalesRepMileageLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the failed view; lookups
    // follow field order, so when several views are absent only the earliest is reported.
    missingId: {
      id = R.id.button1scan;
      Button button1scan = ViewBindings.findChildViewById(rootView, id);
      if (button1scan == null) {
        break missingId;
      }

      id = R.id.destination;
      TextInputEditText destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.details;
      TextInputEditText details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.etVehicleNo;
      TextInputEditText etVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNo == null) {
        break missingId;
      }

      id = R.id.firstspeedometrereading;
      TextInputEditText firstspeedometrereading = ViewBindings.findChildViewById(rootView, id);
      if (firstspeedometrereading == null) {
        break missingId;
      }

      id = R.id.from;
      TextInputEditText from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.isroundtrip;
      Spinner isroundtrip = ViewBindings.findChildViewById(rootView, id);
      if (isroundtrip == null) {
        break missingId;
      }

      // The root serves as layout directly, since the lookups only search beneath it and could not
      // find it; a root that is not a ScrollView throws ClassCastException here.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.mileagelogappmisc;
      TextView mileagelogappmisc = ViewBindings.findChildViewById(rootView, id);
      if (mileagelogappmisc == null) {
        break missingId;
      }

      id = R.id.reading1buttonscontainer;
      LinearLayout reading1buttonscontainer = ViewBindings.findChildViewById(rootView, id);
      if (reading1buttonscontainer == null) {
        break missingId;
      }

      id = R.id.reading1scan;
      ImageView reading1scan = ViewBindings.findChildViewById(rootView, id);
      if (reading1scan == null) {
        break missingId;
      }

      id = R.id.roundtriplabel;
      TextView roundtriplabel = ViewBindings.findChildViewById(rootView, id);
      if (roundtriplabel == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Only reached when all twelve lookups have succeeded.
      return new ActivityNewSalesRepMileageLogBinding((ScrollView) rootView, button1scan,
          destination, details, etVehicleNo, firstspeedometrereading, from, isroundtrip, layout,
          mileagelogappmisc, reading1buttonscontainer, reading1scan, roundtriplabel, topbar);
    }
    // Example: with destination absent, id is R.id.destination, and its name resolves to
    // package:type/entry form ending id/destination. The exception message is the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
