/*
 * Wraps R.layout.rep_view in a typed holder whose LinearLayout root, button and two text views are
 * looked up once by id. inflate builds the view, adds it to the parent itself when asked, and
 * hands the root to bind. bind checks each required view in turn and either returns the holder or
 * throws, naming the first id it could not find.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

/**
 * View binding over R.layout.rep_view, one sales rep with name, e-mail and an attach button. Every
 * view below is required.
 */
public final class RepViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAttach;

  @NonNull
  public final TextView tvRepEmail;

  @NonNull
  public final TextView tvRepName;

  private RepViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnAttach,
      @NonNull TextView tvRepEmail, @NonNull TextView tvRepName) {
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.tvRepEmail = tvRepEmail;
    this.tvRepName = tvRepName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root rather than the
    // parent; parent still supplies layout params, and the add happens below.
    View root = inflater.inflate(R.layout.rep_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepViewBinding bind(@NonNull View rootView) {
    // id names the first view that is missing.
    int id;
    // Each missing view breaks out of this labelled block with id still holding the one that
    // failed; e.g. a layout without tvRepEmail passes the btnAttach check and stops with id =
    // R.id.tvRepEmail.
    missingId: {
      id = R.id.btnAttach;
      Button btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.tvRepEmail;
      TextView tvRepEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvRepEmail == null) {
        break missingId;
      }

      id = R.id.tvRepName;
      TextView tvRepName = ViewBindings.findChildViewById(rootView, id);
      if (tvRepName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws.
      return new RepViewBinding((LinearLayout) rootView, btnAttach, tvRepEmail, tvRepName);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
