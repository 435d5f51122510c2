/*
 * Binds the client visits card: a CardView root with two TextViews and two ImageViews. inflate
 * builds the layout and hands it to bind. bind looks up the four children in order and returns an
 * instance only when all are present. Otherwise it throws a NullPointerException named after the
 * first missing id. The clientName field maps to the underscored id client_name, which is the name
 * an error message would show.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ItemClientVisitsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast limits the root to a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView fare;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView22;

  /**
   * Private, and reached only from bind after every lookup returned a view.
   */
  private ItemClientVisitsBinding(@NonNull CardView rootView, @NonNull TextView clientName,
      @NonNull TextView fare, @NonNull ImageView imageView15, @NonNull ImageView imageView22) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.fare = fare;
    this.imageView15 = imageView15;
    this.imageView22 = imageView22;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is not attached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does it when attachToParent is set.
    View root = inflater.inflate(R.layout.item_client_visits, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientVisitsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break leaves id at the failed lookup. For example, a missing fare reports fare, and
    // imageView15 and imageView22 are never checked.
    missingId: {
      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.fare;
      TextView fare = ViewBindings.findChildViewById(rootView, id);
      if (fare == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      // Only reached with all four views found; throws ClassCastException if the root is not a
      // CardView.
      return new ItemClientVisitsBinding((CardView) rootView, clientName, fare, imageView15,
          imageView22);
    }
    // Converts the failed int id to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
