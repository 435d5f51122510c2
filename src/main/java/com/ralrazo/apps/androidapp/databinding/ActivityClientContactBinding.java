/*
 * Binds the client contact layout, whose RelativeLayout root contains a TextView and a
 * RecyclerView. The static inflate overloads build the view tree and pass it to bind. bind checks
 * the two children in order, reuses the root as the layout field, and returns a holder whose
 * getRoot returns that same root.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityClientContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clientcontactsappmisc;

  @NonNull
  public final RecyclerView clientsContactsListView;

  @NonNull
  public final RelativeLayout layout;

  private ActivityClientContactBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clientcontactsappmisc, @NonNull RecyclerView clientsContactsListView,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.clientcontactsappmisc = clientcontactsappmisc;
    this.clientsContactsListView = clientsContactsListView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_client_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientContactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clientcontactsappmisc;
      TextView clientcontactsappmisc = ViewBindings.findChildViewById(rootView, id);
      if (clientcontactsappmisc == null) {
        break missingId;
      }

      id = R.id.clientsContactsListView;
      RecyclerView clientsContactsListView = ViewBindings.findChildViewById(rootView, id);
      if (clientsContactsListView == null) {
        break missingId;
      }

      // Here the root cast happens only after both children are found, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new ActivityClientContactBinding((RelativeLayout) rootView, clientcontactsappmisc,
          clientsContactsListView, layout);
    }
    // Reached only through a break, with id still set to the lookup that returned null. The
    // failure is thrown as a NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
