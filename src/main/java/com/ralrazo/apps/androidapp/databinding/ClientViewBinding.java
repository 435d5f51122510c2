/*
 * Binds the client_view layout: a ConstraintLayout root holding four TextViews, tvName,
 * tvSalesUnit, txtName and txtUnit. The inflate methods inflate the layout and pass the result to
 * bind. bind checks each id in turn and builds an instance only when all four are found; otherwise
 * it throws.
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

public final class ClientViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSalesUnit;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtUnit;

  /**
   * Private, so bind's checks run before any instance exists.
   */
  private ClientViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvSalesUnit, @NonNull TextView txtName, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSalesUnit = tvSalesUnit;
    this.txtName = txtName;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's root, not the parent, comes back.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.client_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the missing view. For example,
    // if txtName is absent, the message names txtName even though tvName and tvSalesUnit were
    // found.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSalesUnit;
      TextView tvSalesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesUnit == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ClientViewBinding((ConstraintLayout) rootView, tvName, tvSalesUnit, txtName,
          txtUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id holding the lookup that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
