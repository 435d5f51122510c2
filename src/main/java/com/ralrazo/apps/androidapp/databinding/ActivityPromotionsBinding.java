/*
 * Binds the promotions screen: a LinearLayout root that contains a ListView. The inflate methods
 * load the layout and pass the root to bind. Bind takes the layout field from the root itself and
 * resolves only the list by ID, throwing with that ID's name if it is not found.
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

public final class ActivityPromotionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ListView promotionslist;

  private ActivityPromotionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull ListView promotionslist) {
    this.rootView = rootView;
    this.layout = layout;
    this.promotionslist = promotionslist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added to parent only through the addView below;
    // passing a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A cast, not a lookup: layout and rootView end up as the same object, and a root of another
      // type throws ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.promotionslist;
      // The only child resolved by ID, so it is the only view the missing-view error can name.
      ListView promotionslist = ViewBindings.findChildViewById(rootView, id);
      if (promotionslist == null) {
        break missingId;
      }

      return new ActivityPromotionsBinding((LinearLayout) rootView, layout, promotionslist);
    }
    // Resolves the list's numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
