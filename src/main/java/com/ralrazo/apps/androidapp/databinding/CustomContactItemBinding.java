/*
 * Binds the custom_contact_item layout: a ConstraintLayout root with one TextView,
 * tvClientContact. inflate creates the view tree and passes it to bind. bind either finds
 * tvClientContact below the root and wraps both views, or throws naming the missing id.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class CustomContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClientContact;

  /**
   * Private, so the only way in is through bind's null check.
   */
  private CustomContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClientContact) {
    this.rootView = rootView;
    this.tvClientContact = tvClientContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false. addView runs only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.custom_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomContactItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only lookup, so id can only point at tvClientContact when the block is left by
      // a break.
      id = R.id.tvClientContact;
      TextView tvClientContact = ViewBindings.findChildViewById(rootView, id);
      if (tvClientContact == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new CustomContactItemBinding((ConstraintLayout) rootView, tvClientContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id from the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
