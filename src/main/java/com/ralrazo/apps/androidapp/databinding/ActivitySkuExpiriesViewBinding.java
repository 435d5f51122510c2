/*
 * Holds typed references to the views of the activity_sku_expiries_view layout: the root
 * LinearLayout, a Material text input and a ListView. The inflate overloads inflate the layout and
 * hand the result to bind, which casts the root, looks up the two children by id and throws
 * NullPointerException naming the first one missing.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivitySkuExpiriesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextInputEditText searchbox;

  @NonNull
  public final ListView skuexpirieslistview;

  private ActivitySkuExpiriesViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextInputEditText searchbox,
      @NonNull ListView skuexpirieslistview) {
    this.rootView = rootView;
    this.layout = layout;
    this.searchbox = searchbox;
    this.skuexpirieslistview = skuexpirieslistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkuExpiriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkuExpiriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than parent; the view is added by
    // hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sku_expiries_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkuExpiriesViewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even if both children exist.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.searchbox;
      TextInputEditText searchbox = ViewBindings.findChildViewById(rootView, id);
      if (searchbox == null) {
        break missingId;
      }

      // id now holds this lookup's id, so a missing list view is reported by its own name even
      // though searchbox was found first.
      id = R.id.skuexpirieslistview;
      ListView skuexpirieslistview = ViewBindings.findChildViewById(rootView, id);
      if (skuexpirieslistview == null) {
        break missingId;
      }

      return new ActivitySkuExpiriesViewBinding((LinearLayout) rootView, layout, searchbox,
          skuexpirieslistview);
    }
    // Converts the int id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
