/*
 * Binds the dialog_update_contacts layout, whose root is a MaterialCardView holding four text
 * inputs for designation, email, owner name and phone number. The static inflate overloads inflate
 * the layout and forward the root to bind. bind fetches the four inputs by id and only then calls
 * the private constructor, so a binding never exists with a missing field. getRoot returns the
 * card itself.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogUpdateContactsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextInputEditText designation;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText ownerName;

  @NonNull
  public final TextInputEditText phonenumber;

  private DialogUpdateContactsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputEditText designation, @NonNull TextInputEditText email,
      @NonNull TextInputEditText ownerName, @NonNull TextInputEditText phonenumber) {
    this.rootView = rootView;
    this.designation = designation;
    this.email = email;
    this.ownerName = ownerName;
    this.phonenumber = phonenumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout parameters
    // for the card, while the actual addView is left to the check below.
    View root = inflater.inflate(R.layout.dialog_update_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label marks the failure path: any break skips the return and falls through to the code
    // after the block, where id still holds the lookup that failed.
    missingId: {
      id = R.id.designation;
      TextInputEditText designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ownerName;
      TextInputEditText ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.phonenumber;
      TextInputEditText phonenumber = ViewBindings.findChildViewById(rootView, id);
      if (phonenumber == null) {
        break missingId;
      }

      return new DialogUpdateContactsBinding((MaterialCardView) rootView, designation, email,
          ownerName, phonenumber);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
