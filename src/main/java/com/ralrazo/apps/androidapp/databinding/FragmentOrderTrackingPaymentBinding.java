/*
 * Binds the order-tracking payment screen layout to typed fields. inflate turns the layout
 * resource into a view tree and hands the root to bind. bind looks up each required child by ID
 * and builds the holder, and getRoot returns the top RelativeLayout for the caller to show. Every
 * field is set once at bind time and never reassigned, so callers read the same view objects for
 * the life of the binding. If the layout lacks any listed ID, bind throws instead of returning a
 * partly filled binding.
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

public final class FragmentOrderTrackingPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as layout, since bind passes
   * the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final LinearLayout amountContainer;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so it and getRoot
   * refer to one view.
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

  @NonNull
  public final LinearLayout uploadsContainer;

  private FragmentOrderTrackingPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText amount, @NonNull LinearLayout amountContainer,
      @NonNull RelativeLayout layout, @NonNull TextInputEditText notes,
      @NonNull AppCompatButton proceed, @NonNull LinearLayout selectPhoto,
      @NonNull ImageView selectedImagePreview, @NonNull LinearLayout uploadsContainer) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.layout = layout;
    this.notes = notes;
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
  public static FragmentOrderTrackingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is not attached; the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTrackingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root rather than the
    // parent. Attaching is done by hand below, so root is the bound view in both cases.
    View root = inflater.inflate(R.layout.fragment_order_tracking_payment, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTrackingPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the resource that was not found. Reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_container;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A layout whose root is another type fails this cast
      // with ClassCastException after amount and amountContainer are found, but before the later
      // lookups run.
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

      id = R.id.uploads_container;
      LinearLayout uploadsContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadsContainer == null) {
        break missingId;
      }

      return new FragmentOrderTrackingPaymentBinding((RelativeLayout) rootView, amount,
          amountContainer, layout, notes, proceed, selectPhoto, selectedImagePreview,
          uploadsContainer);
    }
    // Example: if notes is absent, id was last set to R.id.notes, so getResourceName turns it into
    // the full package:id/notes style name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
