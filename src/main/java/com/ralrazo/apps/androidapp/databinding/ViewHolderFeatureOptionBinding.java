/*
 * Wraps the inflated feature-option row, exposing its LinearLayout root and a Button. The inflate
 * overloads inflate the layout and pass the root to bind, which checks that the button child
 * exists before building the holder.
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

/**
 * A view binding for the view
 */
public final class ViewHolderFeatureOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * This is the same view as rootView and getRoot, only exposed as a public field.
   */
  @NonNull
  public final LinearLayout parent;

  private ViewHolderFeatureOptionBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.button = button;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFeatureOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFeatureOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; the view is added to parent
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.view_holder_feature_option, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFeatureOptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes a failed lookup to the error path with id set to the ID that was
    // missing.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException before the
      // holder is built.
      LinearLayout parent = (LinearLayout) rootView;

      return new ViewHolderFeatureOptionBinding((LinearLayout) rootView, button, parent);
    }
    // Uses the resource name of the failed ID, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
