/*
 * Binds the custom_drop_down layout: a LinearLayout root holding a RecyclerView and a TextView
 * titled txtTitle. The inflate methods inflate the layout and hand the root to bind. bind finds
 * both children or throws, so every instance has both fields set.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class CustomDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.custom_dropdown; the Java field and the layout id are spelled differently.
   */
  @NonNull
  public final RecyclerView customDropdown;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; instances exist only after bind has found both children.
   */
  private CustomDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView customDropdown, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.customDropdown = customDropdown;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's root; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDropDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource id custom_dropdown, not customDropdown, is what the layout must declare for
      // this view.
      id = R.id.custom_dropdown;
      RecyclerView customDropdown = ViewBindings.findChildViewById(rootView, id);
      if (customDropdown == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      // If the first lookup succeeded but this one returns null, the error message names txtTitle.
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomDropDownBinding((LinearLayout) rootView, customDropdown, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
