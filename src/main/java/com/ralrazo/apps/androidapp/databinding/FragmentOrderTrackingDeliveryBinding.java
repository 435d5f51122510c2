/*
 * Binds the views of the fragment_order_tracking_delivery layout to typed fields: a list of order
 * items, a notes field with its container, a photo picker with its preview, an uploads container
 * and an action button. inflate builds the tree and hands it to bind. bind resolves eight children
 * by id in a fixed order and throws on the first one missing. Otherwise it passes every reference
 * to the private constructor, and the fields never change after that. The RecyclerView is only
 * referenced here; its adapter and layout manager must be set by the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentOrderTrackingDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  /**
   * Holds the same object as rootView, taken from the root by a cast rather than a child lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final LinearLayout notesContainer;

  /**
   * Holds only the RecyclerView reference; bind sets no adapter or layout manager, so the list
   * shows nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView orderItemsList;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final LinearLayout selectPhoto;

  @NonNull
  public final ImageView selectedImagePreview;

  @NonNull
  public final LinearLayout uploadsContainer;

  /**
   * Private, so every instance comes from bind with all ten references checked for null.
   */
  private FragmentOrderTrackingDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull RelativeLayout layout,
      @NonNull TextInputEditText notes, @NonNull LinearLayout notesContainer,
      @NonNull RecyclerView orderItemsList, @NonNull AppCompatButton proceed,
      @NonNull LinearLayout selectPhoto, @NonNull ImageView selectedImagePreview,
      @NonNull LinearLayout uploadsContainer) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.layout = layout;
    this.notes = notes;
    this.notesContainer = notesContainer;
    this.orderItemsList = orderItemsList;
    this.proceed = proceed;
    this.selectPhoto = selectPhoto;
    this.selectedImagePreview = selectedImagePreview;
    this.uploadsContainer = uploadsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTrackingDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTrackingDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only sets layout params; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_order_tracking_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTrackingDeliveryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Only the first missing view is reported: if order_items_list and uploads_container are
      // both absent, the message names order_items_list.
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, but only once
      // actions_container was found.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notes_container;
      LinearLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.order_items_list;
      RecyclerView orderItemsList = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsList == null) {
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

      id = R.id.uploads_container;
      LinearLayout uploadsContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadsContainer == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; rootView and layout are the same
      // object.
      return new FragmentOrderTrackingDeliveryBinding((RelativeLayout) rootView, actionsContainer,
          layout, notes, notesContainer, orderItemsList, proceed, selectPhoto, selectedImagePreview,
          uploadsContainer);
    }
    // id holds the value assigned just before the lookup that failed, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
