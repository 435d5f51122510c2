/*
 * Binds the custom_contacts_dialog_view layout: a LinearLayout root holding the RecyclerView
 * rvContacts and the TextView textSelect. Both inflate methods inflate the layout and pass it to
 * bind. bind looks up rvContacts, then textSelect, and throws at the first one missing, so a
 * returned binding always holds both.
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

public final class CustomContactsDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView textSelect;

  /**
   * Reached only from bind, after both views are found.
   */
  private CustomContactsDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContacts, @NonNull TextView textSelect) {
    this.rootView = rootView;
    this.rvContacts = rvContacts;
    this.textSelect = textSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomContactsDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomContactsDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout's root comes back for bind. Any attaching happens
    // on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_contacts_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomContactsDialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id changes before each lookup. If rvContacts is found and textSelect is not, the break
    // leaves id at R.id.textSelect, and the message names textSelect.
    missingId: {
      id = R.id.rvContacts;
      // The assignment casts the result to RecyclerView; a differently typed view with this id
      // throws ClassCastException.
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.textSelect;
      TextView textSelect = ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded. The root must be a LinearLayout.
      return new CustomContactsDialogViewBinding((LinearLayout) rootView, rvContacts, textSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the view that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
