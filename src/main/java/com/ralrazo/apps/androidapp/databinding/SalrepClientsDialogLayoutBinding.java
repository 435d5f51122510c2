/*
 * Holds typed references to a TextInputEditText and a RecyclerView inside a LinearLayout root.
 * inflate creates the view tree and passes its root to bind. bind finds both views by id, or
 * throws naming the first one missing, so the returned holder always has both.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class SalrepClientsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText searchRouteplanClients;

  @NonNull
  public final RecyclerView srclientslistview;

  /**
   * The constructor is private. bind is its only caller, and only once both views are found.
   */
  private SalrepClientsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText searchRouteplanClients,
      @NonNull RecyclerView srclientslistview) {
    this.rootView = rootView;
    this.searchRouteplanClients = searchRouteplanClients;
    this.srclientslistview = srclientslistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalrepClientsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalrepClientsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attaching to the addView call below, which runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.salrep_clients_dialog_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalrepClientsDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A missing view breaks out past the return, and the throw below reports whichever id was
    // stored last.
    missingId: {
      // The resource id is search_routeplan_clients while the field is searchRouteplanClients, so
      // the id is what must match the layout.
      id = R.id.search_routeplan_clients;
      TextInputEditText searchRouteplanClients = ViewBindings.findChildViewById(rootView, id);
      if (searchRouteplanClients == null) {
        break missingId;
      }

      id = R.id.srclientslistview;
      // The variable's type sets the expected class. A view with this id that is not a
      // RecyclerView throws ClassCastException.
      RecyclerView srclientslistview = ViewBindings.findChildViewById(rootView, id);
      if (srclientslistview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new SalrepClientsDialogLayoutBinding((LinearLayout) rootView, searchRouteplanClients,
          srclientslistview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
