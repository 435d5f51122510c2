/*
 * Binds the activity_fares layout: a LinearLayout root, two date text fields, a RecyclerView and a
 * MaterialButton. inflate builds the tree and calls bind, which resolves each child by id and
 * throws at the first one that is absent. The root is exposed twice, through getRoot and through
 * the public main field, and both return the same object.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityFaresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText endDate;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvFares;

  @NonNull
  public final TextInputEditText startDate;

  @NonNull
  public final MaterialButton totalFare;

  private ActivityFaresBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText endDate,
      @NonNull LinearLayout main, @NonNull RecyclerView rvFares,
      @NonNull TextInputEditText startDate, @NonNull MaterialButton totalFare) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.main = main;
    this.rvFares = rvFares;
    this.startDate = startDate;
    this.totalFare = totalFare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityFaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching happens through addView below, so
    // the value handed to bind is always the new root.
    View root = inflater.inflate(R.layout.activity_fares, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaresBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.endDate;
      TextInputEditText endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      // The main id belongs to the root itself, so it is taken by casting rather than by lookup
      // and can never be missing. main and getRoot() refer to the same view.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvFares;
      RecyclerView rvFares = ViewBindings.findChildViewById(rootView, id);
      if (rvFares == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextInputEditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.totalFare;
      MaterialButton totalFare = ViewBindings.findChildViewById(rootView, id);
      if (totalFare == null) {
        break missingId;
      }

      // Reached only after endDate, rvFares, startDate and totalFare were all found.
      return new ActivityFaresBinding((LinearLayout) rootView, endDate, main, rvFares, startDate,
          totalFare);
    }
    // Turns the failed id into its resource name, so a missing rvFares gives a message ending in
    // id/rvFares.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
