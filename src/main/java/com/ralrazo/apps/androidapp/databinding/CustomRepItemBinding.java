/*
 * Wraps the custom_rep_item layout, whose root is a ConstraintLayout holding one TextView,
 * tvFullName. inflate builds the tree and passes it to bind, which resolves the TextView by id.
 * The result gives callers direct field access to that view and to the root.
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

public final class CustomRepItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFullName;

  private CustomRepItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFullName) {
    this.rootView = rootView;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means the root gets layout params from
    // parent but is attached only on request. With attachToParent true and parent null, addView
    // throws.
    View root = inflater.inflate(R.layout.custom_rep_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRepItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      return new CustomRepItemBinding((ConstraintLayout) rootView, tvFullName);
    }
    // Reached only after the lookup returned null. getResourceName turns the numeric id into its
    // resource name, so the exception message names the view, here the tvFullName id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
