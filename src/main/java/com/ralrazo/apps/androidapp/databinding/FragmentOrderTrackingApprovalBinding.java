/*
 * Binds the views of the fragment_order_tracking_approval layout to typed fields, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind resolves each required child by id, stops at the first one it cannot find,
 * and otherwise passes every reference to the private constructor. bind can also be called
 * directly on a tree that was inflated elsewhere. After construction an instance never changes,
 * and it holds the root RelativeLayout plus references into that root's subtree.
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

public final class FragmentOrderTrackingApprovalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final AppCompatButton approve;

  @NonNull
  public final TextInputEditText estimatedValue;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final AppCompatButton reject;

  @NonNull
  public final LinearLayout selectPhoto;

  @NonNull
  public final ImageView selectedImagePreview;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentOrderTrackingApprovalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull AppCompatButton approve,
      @NonNull TextInputEditText estimatedValue, @NonNull RelativeLayout layout,
      @NonNull TextInputEditText notes, @NonNull AppCompatButton reject,
      @NonNull LinearLayout selectPhoto, @NonNull ImageView selectedImagePreview) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.approve = approve;
    this.estimatedValue = estimatedValue;
    this.layout = layout;
    this.notes = notes;
    this.reject = reject;
    this.selectPhoto = selectPhoto;
    this.selectedImagePreview = selectedImagePreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTrackingApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater does not build layout params for the root and does not attach
    // it, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTrackingApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.fragment_order_tracking_approval, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTrackingApprovalBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this order and the first failure wins: if both notes and reject are absent,
      // the message names notes and reject is never searched.
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.approve;
      AppCompatButton approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.estimated_value;
      TextInputEditText estimatedValue = ViewBindings.findChildViewById(rootView, id);
      if (estimatedValue == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root that is not a RelativeLayout but also lacks
      // actions_container fails with the missing-id NullPointerException, not with
      // ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.reject;
      AppCompatButton reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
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

      // Reached only when all seven lookups returned views; rootView and layout receive the same
      // object.
      return new FragmentOrderTrackingApprovalBinding((RelativeLayout) rootView, actionsContainer,
          approve, estimatedValue, layout, notes, reject, selectPhoto, selectedImagePreview);
    }
    // Only a break reaches this line, so id holds the resource id that failed, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
