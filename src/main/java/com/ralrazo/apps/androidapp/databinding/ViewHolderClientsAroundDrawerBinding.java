/*
 * Holds typed references to eleven views of a client entry laid out in a ConstraintLayout: ten
 * text views and one button. inflate creates the layout and hands its root to bind. bind looks up
 * each view by id in a fixed order and builds the object only if every lookup succeeds. Callers
 * read the public fields to fill in text and hook up the button; the class keeps no other state.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ViewHolderClientsAroundDrawerBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; the constructor receives it already cast from the bound
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView designation;

  @NonNull
  public final TextView fullnane;

  @NonNull
  public final Button ownClient;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOwner;

  /**
   * Private so that the only way to an instance is through bind, after every view has been found.
   */
  private ViewHolderClientsAroundDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView city, @NonNull TextView clientName, @NonNull TextView designation,
      @NonNull TextView fullnane, @NonNull Button ownClient, @NonNull TextView phoneNumber,
      @NonNull TextView textView45, @NonNull TextView textView46, @NonNull TextView txtArea,
      @NonNull TextView txtName, @NonNull TextView txtOwner) {
    this.rootView = rootView;
    this.city = city;
    this.clientName = clientName;
    this.designation = designation;
    this.fullnane = fullnane;
    this.ownClient = ownClient;
    this.phoneNumber = phoneNumber;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.txtArea = txtArea;
    this.txtName = txtName;
    this.txtOwner = txtOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderClientsAroundDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment: the root comes back detached, with no
    // layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderClientsAroundDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from it, while the explicit addView below attaches only when asked. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_clients_around_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderClientsAroundDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // The field name differs from the id here: clientName is found by client_name, just as
      // phoneNumber is found by phone_number.
      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.designation;
      TextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.fullnane;
      TextView fullnane = ViewBindings.findChildViewById(rootView, id);
      if (fullnane == null) {
        break missingId;
      }

      id = R.id.ownClient;
      // The lookup's result type comes from this assignment, so a view with this id that is not a
      // Button fails here with ClassCastException.
      Button ownClient = ViewBindings.findChildViewById(rootView, id);
      if (ownClient == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOwner;
      TextView txtOwner = ViewBindings.findChildViewById(rootView, id);
      if (txtOwner == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout.
      return new ViewHolderClientsAroundDrawerBinding((ConstraintLayout) rootView, city, clientName,
          designation, fullnane, ownClient, phoneNumber, textView45, textView46, txtArea, txtName,
          txtOwner);
    }
    // id still holds the first id whose lookup failed, in the order above; if both city and
    // txtOwner were missing, only city would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
