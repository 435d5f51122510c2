/*
 * Binds the update_shelf_size_layout, a LinearLayout with a shelf size input and two buttons, to
 * typed fields. Both inflate overloads go through bind, which checks the three children in the
 * order cancel button, size input, update button and throws, naming the first one missing.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class UpdateShelfSizeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelShelfSizeUpdate;

  @NonNull
  public final TextInputEditText shelfsize;

  @NonNull
  public final Button updateShelfSize;

  private UpdateShelfSizeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelShelfSizeUpdate, @NonNull TextInputEditText shelfsize,
      @NonNull Button updateShelfSize) {
    this.rootView = rootView;
    this.cancelShelfSizeUpdate = cancelShelfSizeUpdate;
    this.shelfsize = shelfsize;
    this.updateShelfSize = updateShelfSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateShelfSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateShelfSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is returned, not the parent; any attaching happens
    // just below.
    View root = inflater.inflate(R.layout.update_shelf_size_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateShelfSizeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view, which is then reported by resource name.
    int id;
    missingId: {
      id = R.id.cancelShelfSizeUpdate;
      Button cancelShelfSizeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cancelShelfSizeUpdate == null) {
        break missingId;
      }

      id = R.id.shelfsize;
      TextInputEditText shelfsize = ViewBindings.findChildViewById(rootView, id);
      if (shelfsize == null) {
        break missingId;
      }

      id = R.id.updateShelfSize;
      Button updateShelfSize = ViewBindings.findChildViewById(rootView, id);
      if (updateShelfSize == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException instead of
      // the missing view message.
      return new UpdateShelfSizeLayoutBinding((LinearLayout) rootView, cancelShelfSizeUpdate,
          shelfsize, updateShelfSize);
    }
    // For example, if the cancel button is found but shelfsize is not, id is R.id.shelfsize, that
    // name is reported, and updateShelfSize is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
