/*
 * Binds the views of the fragment_order_tracking_initiation layout to typed fields. The root is a
 * ScrollView and the subtree holds date and value inputs, a sales-rep autocomplete, a photo picker
 * and a submit button. inflate builds the tree and calls bind. bind finds nine children by id in a
 * fixed order and throws on the first missing one. When all are present it hands them to the
 * private constructor, and the fields never change after that.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentOrderTrackingInitiationBinding implements ViewBinding {
  /**
   * Typed as ScrollView because this root differs from the RelativeLayout roots of the other
   * tracking screens, so getRoot() returns a ScrollView too.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText estimatedClosingDate;

  @NonNull
  public final TextInputEditText estimatedValue;

  /**
   * Same object as rootView; bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ScrollView layout;

  /**
   * Holds the TextInputLayout wrapper rather than the text field inside it, unlike pickUpDate and
   * estimatedClosingDate, which are edit texts.
   */
  @NonNull
  public final TextInputLayout orderDate;

  @NonNull
  public final TextView orderDateLabel;

  @NonNull
  public final TextInputEditText pickUpDate;

  @NonNull
  public final AutoCompleteTextView salesrep;

  /**
   * Typed as ImageView here, so code that treats selectPhoto as a LinearLayout in the other
   * tracking screens cannot be reused for this one unchanged.
   */
  @NonNull
  public final ImageView selectPhoto;

  /**
   * Also a TextInputLayout wrapper; the editable sales-rep field is the separate salesrep view.
   */
  @NonNull
  public final TextInputLayout spnSrs;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private FragmentOrderTrackingInitiationBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText estimatedClosingDate, @NonNull TextInputEditText estimatedValue,
      @NonNull ScrollView layout, @NonNull TextInputLayout orderDate,
      @NonNull TextView orderDateLabel, @NonNull TextInputEditText pickUpDate,
      @NonNull AutoCompleteTextView salesrep, @NonNull ImageView selectPhoto,
      @NonNull TextInputLayout spnSrs, @NonNull AppCompatButton submit) {
    this.rootView = rootView;
    this.estimatedClosingDate = estimatedClosingDate;
    this.estimatedValue = estimatedValue;
    this.layout = layout;
    this.orderDate = orderDate;
    this.orderDateLabel = orderDateLabel;
    this.pickUpDate = pickUpDate;
    this.salesrep = salesrep;
    this.selectPhoto = selectPhoto;
    this.spnSrs = spnSrs;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTrackingInitiationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the ScrollView detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTrackingInitiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_order_tracking_initiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTrackingInitiationBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The first missing id in this order is the one reported: if both salesrep and submit are
      // absent, the message names salesrep.
      id = R.id.estimated_closing_date;
      TextInputEditText estimatedClosingDate = ViewBindings.findChildViewById(rootView, id);
      if (estimatedClosingDate == null) {
        break missingId;
      }

      id = R.id.estimated_value;
      TextInputEditText estimatedValue = ViewBindings.findChildViewById(rootView, id);
      if (estimatedValue == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, but only after
      // estimated_closing_date and estimated_value were found.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.orderDate;
      TextInputLayout orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderDateLabel;
      TextView orderDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDateLabel == null) {
        break missingId;
      }

      id = R.id.pickUpDate;
      TextInputEditText pickUpDate = ViewBindings.findChildViewById(rootView, id);
      if (pickUpDate == null) {
        break missingId;
      }

      id = R.id.salesrep;
      AutoCompleteTextView salesrep = ViewBindings.findChildViewById(rootView, id);
      if (salesrep == null) {
        break missingId;
      }

      id = R.id.select_photo;
      ImageView selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.spnSrs;
      TextInputLayout spnSrs = ViewBindings.findChildViewById(rootView, id);
      if (spnSrs == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // rootView and layout receive the same ScrollView, cast twice from the one root.
      return new FragmentOrderTrackingInitiationBinding((ScrollView) rootView, estimatedClosingDate,
          estimatedValue, layout, orderDate, orderDateLabel, pickUpDate, salesrep, selectPhoto,
          spnSrs, submit);
    }
    // Only a break reaches this line, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
