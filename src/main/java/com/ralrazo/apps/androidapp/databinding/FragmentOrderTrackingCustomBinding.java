/*
 * Binds the views of the fragment_order_tracking_custom layout to typed fields, including the
 * estimated-value field together with its container. Both inflate overloads build the tree and
 * then call bind. bind looks up the seven required children in a fixed order and stops at the
 * first that is missing. When all are present it builds an instance around the root
 * RelativeLayout, and that instance never changes. Callers may also call bind directly on a tree
 * they inflated themselves.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentOrderTrackingCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TextInputEditText estimatedValue;

  /**
   * Kept apart from estimatedValue so callers can work on the whole row, for example its
   * visibility, rather than just the text field.
   */
  @NonNull
  public final LinearLayout estimatedValueContainer;

  /**
   * Same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final LinearLayout selectPhoto;

  @NonNull
  public final ImageView selectedImagePreview;

  /**
   * Private, so bind is the only path in, and bind calls it only once every lookup has succeeded.
   */
  private FragmentOrderTrackingCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull TextInputEditText estimatedValue,
      @NonNull LinearLayout estimatedValueContainer, @NonNull RelativeLayout layout,
      @NonNull TextInputEditText notes, @NonNull AppCompatButton proceed,
      @NonNull LinearLayout selectPhoto, @NonNull ImageView selectedImagePreview) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.estimatedValue = estimatedValue;
    this.estimatedValueContainer = estimatedValueContainer;
    this.layout = layout;
    this.notes = notes;
    this.proceed = proceed;
    this.selectPhoto = selectPhoto;
    this.selectedImagePreview = selectedImagePreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTrackingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTrackingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so adding to parent happens only in
    // the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_tracking_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTrackingCustomBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The order matters only for the error: with both proceed and select_photo absent, the
      // message names proceed, because lookups stop at the first null.
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.estimated_value;
      TextInputEditText estimatedValue = ViewBindings.findChildViewById(rootView, id);
      if (estimatedValue == null) {
        break missingId;
      }

      id = R.id.estimated_value_container;
      LinearLayout estimatedValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimatedValueContainer == null) {
        break missingId;
      }

      // Casting the root after three lookups means a wrong root type surfaces as
      // ClassCastException only when actions_container, estimated_value and
      // estimated_value_container were all found.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.proceed;
      AppCompatButton proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.select_photo;
      LinearLayout selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.selected_image_preview;
      ImageView selectedImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (selectedImagePreview == null) {
        break missingId;
      }

      // rootView is cast a second time, which always succeeds because the same cast already passed
      // above.
      return new FragmentOrderTrackingCustomBinding((RelativeLayout) rootView, actionsContainer,
          estimatedValue, estimatedValueContainer, layout, notes, proceed, selectPhoto,
          selectedImagePreview);
    }
    // id is the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
