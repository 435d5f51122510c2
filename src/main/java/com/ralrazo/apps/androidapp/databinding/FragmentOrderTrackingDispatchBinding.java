/*
 * Binds the views of the fragment_order_tracking_dispatch layout, namely a notes field with its
 * container, a list of order items and a proceed button, to typed fields. inflate builds the tree
 * and calls bind. bind checks each child by id in turn and throws on the first one missing.
 * Otherwise it returns an instance whose fields never change.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentOrderTrackingDispatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final LinearLayout notesContainer;

  /**
   * bind attaches no adapter or layout manager; the caller must supply them before the list can
   * show items.
   */
  @NonNull
  public final RecyclerView orderItemsList;

  @NonNull
  public final AppCompatButton proceed;

  private FragmentOrderTrackingDispatchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextInputEditText notes,
      @NonNull LinearLayout notesContainer, @NonNull RecyclerView orderItemsList,
      @NonNull AppCompatButton proceed) {
    this.rootView = rootView;
    this.layout = layout;
    this.notes = notes;
    this.notesContainer = notesContainer;
    this.orderItemsList = orderItemsList;
    this.proceed = proceed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTrackingDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTrackingDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since attaching is done by addView after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_order_tracking_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTrackingDispatchBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout always fails with
      // ClassCastException and never with the missing-id message.
      RelativeLayout layout = (RelativeLayout) rootView;

      // id is declared without a value, yet it is assigned before each break, which is what lets
      // the code after the block read it.
      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notes_container;
      LinearLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      // Lookups stop at the first failure: with both order_items_list and proceed missing, only
      // order_items_list is reported.
      id = R.id.order_items_list;
      RecyclerView orderItemsList = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsList == null) {
        break missingId;
      }

      id = R.id.proceed;
      AppCompatButton proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      return new FragmentOrderTrackingDispatchBinding((RelativeLayout) rootView, layout, notes,
          notesContainer, orderItemsList, proceed);
    }
    // The message names the view whose lookup failed, because id was last set just before that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
