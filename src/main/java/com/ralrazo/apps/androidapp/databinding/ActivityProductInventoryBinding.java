/*
 * Binds the activity_product_inventory layout, whose root is a LinearLayout, to typed fields for a
 * RecyclerView, a TextInputEditText, an AutoCompleteTextView and two TextInputLayouts. inflate
 * creates the view tree and defers to bind. bind resolves those five children by id in order,
 * throws on the first missing one, and otherwise builds the instance through the private
 * constructor. The main field and getRoot both hold the root itself.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityProductInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root into it instead of searching by id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvproducts;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final TextInputLayout spnStore;

  @NonNull
  public final AutoCompleteTextView spnStores;

  @NonNull
  public final TextInputLayout textInputLayout2;

  private ActivityProductInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvproducts,
      @NonNull TextInputEditText search, @NonNull TextInputLayout spnStore,
      @NonNull AutoCompleteTextView spnStores, @NonNull TextInputLayout textInputLayout2) {
    this.rootView = rootView;
    this.main = main;
    this.rvproducts = rvproducts;
    this.search = search;
    this.spnStore = spnStore;
    this.spnStores = spnStores;
    this.textInputLayout2 = textInputLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent LayoutParams for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the explicit addView below does the attaching, so
    // attachToParent true needs a non-null parent or a NullPointerException follows.
    View root = inflater.inflate(R.layout.activity_product_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked. Each break below follows an assignment to id,
      // so id is always set when the error code reads it.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvproducts;
      RecyclerView rvproducts = ViewBindings.findChildViewById(rootView, id);
      if (rvproducts == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.spnStore;
      TextInputLayout spnStore = ViewBindings.findChildViewById(rootView, id);
      if (spnStore == null) {
        break missingId;
      }

      id = R.id.spnStores;
      AutoCompleteTextView spnStores = ViewBindings.findChildViewById(rootView, id);
      if (spnStores == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      return new ActivityProductInventoryBinding((LinearLayout) rootView, main, rvproducts, search,
          spnStore, spnStores, textInputLayout2);
    }
    // For example, if rvproducts, search and spnStore are found but spnStores is not, id is
    // R.id.spnStores and the message ends with a name of the form package:id/spnStores.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
