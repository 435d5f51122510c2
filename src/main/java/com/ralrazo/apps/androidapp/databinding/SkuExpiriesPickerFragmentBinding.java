/*
 * Binds the sku_expiries_picker_fragment layout to typed fields so callers need no findViewById
 * calls of their own. inflate builds the view tree from the layout resource and passes it to bind.
 * bind finds each required child by id and builds the holder, or throws naming the first id it
 * could not find. getRoot returns the same ConstraintLayout that the lookups ran against, whether
 * the tree came from inflate or from a caller holding an already inflated view.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class SkuExpiriesPickerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout all;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ListView skuexpirieslistview;

  @NonNull
  public final Button submit;

  /**
   * Typed as a plain View, so whatever widget class sits under the update id is accepted, but only
   * View methods are available without a cast.
   */
  @NonNull
  public final View update;

  private SkuExpiriesPickerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout all, @NonNull ConstraintLayout parent,
      @NonNull ListView skuexpirieslistview, @NonNull Button submit, @NonNull View update) {
    this.rootView = rootView;
    this.all = all;
    this.parent = parent;
    this.skuexpirieslistview = skuexpirieslistview;
    this.submit = submit;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuExpiriesPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuExpiriesPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only to give the root layout params; attaching is done by hand
    // below, so attachToParent alone decides it. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sku_expiries_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuExpiriesPickerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break out of this block leaves id naming
    // the view that was missing; lookups run in field order, and if several are missing the first
    // one is reported.
    missingId: {
      id = R.id.all;
      LinearLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      // parent is the root itself, obtained by cast with no lookup, so it can never trigger the
      // missing-id exception; a root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.skuexpirieslistview;
      ListView skuexpirieslistview = ViewBindings.findChildViewById(rootView, id);
      if (skuexpirieslistview == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.update;
      View update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      return new SkuExpiriesPickerFragmentBinding((ConstraintLayout) rootView, all, parent,
          skuexpirieslistview, submit, update);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so a missing submit button yields a message ending in the submit entry's name rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
