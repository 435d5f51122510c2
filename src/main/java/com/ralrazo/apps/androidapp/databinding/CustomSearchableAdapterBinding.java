/*
 * Binds the custom_searchable_adapter layout, a LinearLayout root with six children: two
 * MaterialButtons, a TextInputEditText, a ListView, a TextInputLayout and a title TextView. The
 * inflate overloads inflate the tree and pass it to bind, which checks each id in turn and stops
 * at the first one not found. A returned binding therefore has all six fields set, so callers can
 * wire the search field, the list and the two buttons without null checks.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomSearchableAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final TextInputEditText customSearchEdt;

  @NonNull
  public final ListView customSearchLv;

  @NonNull
  public final TextInputLayout spnCustom;

  @NonNull
  public final TextView title;

  private CustomSearchableAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnClose,
      @NonNull TextInputEditText customSearchEdt, @NonNull ListView customSearchLv,
      @NonNull TextInputLayout spnCustom, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.customSearchEdt = customSearchEdt;
    this.customSearchLv = customSearchLv;
    this.spnCustom = spnCustom;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchableAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchableAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_searchable_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchableAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The six ids are checked in the order below, and id always holds the one being checked, so
      // a failure names exactly the view that was not found. For example, with btnClear and
      // btnClose present but the search field absent, the message names custom_search_edt.
      id = R.id.btnClear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The ids custom_search_edt and custom_search_lv are snake_case, while their fields are the
      // camel-case forms customSearchEdt and customSearchLv; the other four ids match their field
      // names as written.
      id = R.id.custom_search_edt;
      TextInputEditText customSearchEdt = ViewBindings.findChildViewById(rootView, id);
      if (customSearchEdt == null) {
        break missingId;
      }

      id = R.id.custom_search_lv;
      ListView customSearchLv = ViewBindings.findChildViewById(rootView, id);
      if (customSearchLv == null) {
        break missingId;
      }

      id = R.id.spnCustom;
      TextInputLayout spnCustom = ViewBindings.findChildViewById(rootView, id);
      if (spnCustom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups; the root cast requires
      // custom_searchable_adapter to have a LinearLayout as its top element.
      return new CustomSearchableAdapterBinding((LinearLayout) rootView, btnClear, btnClose,
          customSearchEdt, customSearchLv, spnCustom, title);
    }
    // Only reached through break, with id set to the first view that could not be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
