/*
 * Wraps the inflated leaderboard card, exposing its CardView root and five TextViews. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks the five children up in a
 * fixed order and throws on the first one it cannot find.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

/**
 * A view binding for the view
 */
public final class ViewHolderLeaderboardCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView clients;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orders;

  /**
   * This is the CardView root, the same object getRoot returns, and not a separate child.
   */
  @NonNull
  public final CardView parent;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView sales;

  private ViewHolderLeaderboardCardBinding(@NonNull CardView rootView, @NonNull TextView clients,
      @NonNull TextView name, @NonNull TextView orders, @NonNull CardView parent,
      @NonNull TextView position, @NonNull TextView sales) {
    this.rootView = rootView;
    this.clients = clients;
    this.name = name;
    this.orders = orders;
    this.parent = parent;
    this.position = position;
    this.sales = sales;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLeaderboardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLeaderboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent supplies layout params, and attaching happens only when
    // requested.
    View root = inflater.inflate(R.layout.view_holder_leaderboard_card, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLeaderboardCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run clients, name, orders, position, then sales. If name and sales are both missing,
    // the message names name, because the block exits at the first null.
    missingId: {
      id = R.id.clients;
      TextView clients = ViewBindings.findChildViewById(rootView, id);
      if (clients == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orders;
      TextView orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CardView throws
      // ClassCastException here.
      CardView parent = (CardView) rootView;

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.sales;
      TextView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      // Each of the five children is non-null here, so the NonNull fields hold.
      return new ViewHolderLeaderboardCardBinding((CardView) rootView, clients, name, orders,
          parent, position, sales);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
