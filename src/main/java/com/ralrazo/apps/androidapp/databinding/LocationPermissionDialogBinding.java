/*
 * Binds location_permission_dialog: a LinearLayout root with btnOk as a MaterialButton,
 * imageView21, the permissionTxt text, four further text views and a plain view3. inflate builds
 * the tree and delegates to bind. bind checks all eight children in a fixed order and throws
 * naming the first one missing, so a layout that drops any of these IDs fails when it is bound
 * rather than when the view is first used.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding for [R.layout.location_permission_dialog]
 */
public final class LocationPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final TextView permissionTxt;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view3;

  private LocationPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull ImageView imageView21,
      @NonNull TextView permissionTxt, @NonNull TextView textView81, @NonNull TextView textView83,
      @NonNull TextView textView84, @NonNull TextView textView85, @NonNull View view3) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imageView21 = imageView21;
    this.permissionTxt = permissionTxt;
    this.textView81 = textView81;
    this.textView83 = textView83;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null, so the root gets no layout params from a parent and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static LocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root instead of the parent; addView then
    // attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.location_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPermissionDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    // Eight lookups run in order: btnOk, imageView21, permissionTxt, textView81, textView83,
    // textView84, textView85, view3. If textView83 is missing, id is R.id.textView83 when the
    // block exits, and the last three lookups never run.
    missingId: {
      id = R.id.btnOk;
      // findChildViewById returns a type inferred from the assignment, so if a view of another
      // class carries this ID, the assignment throws ClassCastException instead of reaching the
      // null check.
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.permissionTxt;
      TextView permissionTxt = ViewBindings.findChildViewById(rootView, id);
      if (permissionTxt == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = ViewBindings.findChildViewById(rootView, id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; the root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new LocationPermissionDialogBinding((LinearLayout) rootView, btnOk, imageView21,
          permissionTxt, textView81, textView83, textView84, textView85, view3);
    }
    // Only a break leads here, and id names the single view whose lookup returned null; any later
    // missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
