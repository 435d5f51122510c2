/*
 * Binds the focusbrands_list_items layout, a LinearLayout whose only looked-up child is a TextView
 * with the focusbrand id. inflate creates the view and passes it to bind. bind finds that TextView
 * and returns a binding holding it and the root, or throws naming the id when it is absent.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class FocusbrandsListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView focusbrand;

  private FocusbrandsListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView focusbrand) {
    this.rootView = rootView;
    this.focusbrand = focusbrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusbrandsListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusbrandsListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.focusbrands_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusbrandsListItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup the reported id can only be focusbrand, yet bind uses the same
    // labeled-block shape as the other bindings.
    missingId: {
      id = R.id.focusbrand;
      TextView focusbrand = ViewBindings.findChildViewById(rootView, id);
      if (focusbrand == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a LinearLayout.
      return new FocusbrandsListItemsBinding((LinearLayout) rootView, focusbrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
