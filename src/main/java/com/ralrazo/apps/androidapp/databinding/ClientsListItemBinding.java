/*
 * Binds the clients_list_item layout, a card whose root is a MaterialCardView, to typed fields:
 * one ConstraintLayout, two LinearLayouts, four ImageViews and three TextViews, plus the root
 * again as cardLayout. inflate creates the tree and hands it to bind. bind resolves every child id
 * in a fixed order, stopping with an exception at the first one missing. cardLayout is taken from
 * the root itself instead of being searched for, so it and the private root field hold the same
 * object.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public final class ClientsListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout cLayout;

  /**
   * Refers to the same MaterialCardView that getRoot returns; either reference can be used.
   */
  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final TextView clientCode;

  @NonNull
  public final LinearLayout clientLayout;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgDirection;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final TextView physicalAddress;

  @NonNull
  public final TextView tvDistance;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * cardLayout.
   */
  private ClientsListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cLayout, @NonNull MaterialCardView cardLayout,
      @NonNull TextView clientCode, @NonNull LinearLayout clientLayout,
      @NonNull TextView clientName, @NonNull LinearLayout distanceLayout,
      @NonNull ImageView imgCall, @NonNull ImageView imgCode, @NonNull ImageView imgDirection,
      @NonNull ImageView imgLocation, @NonNull TextView physicalAddress,
      @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.cardLayout = cardLayout;
    this.clientCode = clientCode;
    this.clientLayout = clientLayout;
    this.clientName = clientName;
    this.distanceLayout = distanceLayout;
    this.imgCall = imgCall;
    this.imgCode = imgCode;
    this.imgDirection = imgDirection;
    this.imgLocation = imgLocation;
    this.physicalAddress = physicalAddress;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate and attaches by hand afterwards, so bind always receives the card
    // root and never the parent.
    View root = inflater.inflate(R.layout.clients_list_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search the lookup's id is stored in id. A break therefore leaves id equal to the
    // first id not found, which the code after the block reports.
    missingId: {
      id = R.id.cLayout;
      // The generic result is cast to ConstraintLayout on assignment. A view with this id but
      // another type throws ClassCastException, not the missing-view exception.
      ConstraintLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only below rootView and would
      // not find the root's own id. The cast runs here, before the later lookups, so a root that
      // is not a MaterialCardView throws ClassCastException even if a later view is also missing.
      MaterialCardView cardLayout = (MaterialCardView) rootView;

      id = R.id.clientCode;
      TextView clientCode = ViewBindings.findChildViewById(rootView, id);
      if (clientCode == null) {
        break missingId;
      }

      id = R.id.clientLayout;
      // Typed as LinearLayout; the layout must use that type for this id.
      LinearLayout clientLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientLayout == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.distanceLayout;
      LinearLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.imgCall;
      // The four image lookups follow the same pattern. Each must resolve to an ImageView, or the
      // assignment cast fails.
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgCode;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.imgDirection;
      ImageView imgDirection = ViewBindings.findChildViewById(rootView, id);
      if (imgDirection == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.physicalAddress;
      TextView physicalAddress = ViewBindings.findChildViewById(rootView, id);
      if (physicalAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Reached only after every lookup returns non-null. The cast repeats the one made for
      // cardLayout, so it cannot fail here.
      return new ClientsListItemBinding((MaterialCardView) rootView, cLayout, cardLayout,
          clientCode, clientLayout, clientName, distanceLayout, imgCall, imgCode, imgDirection,
          imgLocation, physicalAddress, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown by bind and, through it, by both inflate methods whenever the layout lacks one of the
    // ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
