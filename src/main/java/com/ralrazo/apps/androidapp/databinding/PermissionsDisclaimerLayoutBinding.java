/*
 * Holds typed references to the permissions_disclaimer_layout views. The root is a LinearLayout,
 * and the children are one MaterialButton, five TextViews, two ImageViews and one plain View. Each
 * inflate overload ends in bind, which finds every child by id in a fixed order. bind throws a
 * NullPointerException naming the first missing id, so a constructed binding has every field set.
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

public final class PermissionsDisclaimerLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final TextView calls;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final TextView permissionTxt;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  /**
   * Typed as plain View, so whatever class the layout uses for this id is accepted.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private PermissionsDisclaimerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnStart, @NonNull TextView calls, @NonNull ImageView imageView19,
      @NonNull ImageView imgCamera, @NonNull TextView permissionTxt, @NonNull TextView textView76,
      @NonNull TextView textView77, @NonNull TextView textView78, @NonNull View view2) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.calls = calls;
    this.imageView19 = imageView19;
    this.imgCamera = imgCamera;
    this.permissionTxt = permissionTxt;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.textView78 = textView78;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsDisclaimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsDisclaimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs, while parent
    // still supplies layout params; attaching comes after. If attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.permissions_disclaimer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsDisclaimerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the view being searched for, so a break carries that id out of the block. If
    // btnStart is missing, for example, the loop stops at the first step and the message names
    // btnStart.
    missingId: {
      id = R.id.btnStart;
      // The result is assigned to MaterialButton, so a view with this id of another class raises
      // ClassCastException rather than null.
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.calls;
      TextView calls = ViewBindings.findChildViewById(rootView, id);
      if (calls == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.permissionTxt;
      TextView permissionTxt = ViewBindings.findChildViewById(rootView, id);
      if (permissionTxt == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PermissionsDisclaimerLayoutBinding((LinearLayout) rootView, btnStart, calls,
          imageView19, imgCamera, permissionTxt, textView76, textView77, textView78, view2);
    }
    // Runs only after a break, turning the failing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
