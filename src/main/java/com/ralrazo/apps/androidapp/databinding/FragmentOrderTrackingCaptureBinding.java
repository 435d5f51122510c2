/*
 * Binds the views of the fragment_order_tracking_capture layout to typed fields. The inflate
 * overloads build the tree and hand its root to bind. bind finds the two buttons and the notes
 * field by id, fails on the first one that is missing, and otherwise builds an instance whose
 * fields never change.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentOrderTrackingCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton captureOrder;

  /**
   * Holds the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final AppCompatButton submitOrder;

  private FragmentOrderTrackingCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton captureOrder, @NonNull RelativeLayout layout,
      @NonNull TextInputEditText notes, @NonNull AppCompatButton submitOrder) {
    this.rootView = rootView;
    this.captureOrder = captureOrder;
    this.layout = layout;
    this.notes = notes;
    this.submitOrder = submitOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTrackingCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTrackingCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the layout params without attaching the
    // root; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_order_tracking_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTrackingCaptureBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // If capture_order is missing, the message names it even when notes and submit_order are
      // also absent, because the later lookups never run.
      id = R.id.capture_order;
      AppCompatButton captureOrder = ViewBindings.findChildViewById(rootView, id);
      if (captureOrder == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, but only after
      // capture_order was found.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.submit_order;
      AppCompatButton submitOrder = ViewBindings.findChildViewById(rootView, id);
      if (submitOrder == null) {
        break missingId;
      }

      return new FragmentOrderTrackingCaptureBinding((RelativeLayout) rootView, captureOrder,
          layout, notes, submitOrder);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
