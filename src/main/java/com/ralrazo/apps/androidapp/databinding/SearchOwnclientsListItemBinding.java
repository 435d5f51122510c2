/*
 * Holds typed references to the three text views of one client list item under a LinearLayout
 * root. inflate builds the layout and passes it to bind. bind looks up each view by id in field
 * order and returns a complete holder, or throws naming the first missing id.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class SearchOwnclientsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView countrycity;

  @NonNull
  public final TextView physicalAddress;

  /**
   * The constructor is private, so every instance comes from bind with all three views already
   * found.
   */
  private SearchOwnclientsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clientName, @NonNull TextView countrycity,
      @NonNull TextView physicalAddress) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.countrycity = countrycity;
    this.physicalAddress = physicalAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root where it is needed.
   */
  @NonNull
  public static SearchOwnclientsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchOwnclientsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout parameters. false defers attaching to the
    // optional addView below.
    View root = inflater.inflate(R.layout.search_ownclients_list_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOwnclientsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out past the return, and the throw reports the id stored just before
    // it.
    missingId: {
      id = R.id.clientName;
      // The lookup's type follows the variable. A view with this id that is not a TextView throws
      // ClassCastException instead of giving null.
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.countrycity;
      TextView countrycity = ViewBindings.findChildViewById(rootView, id);
      if (countrycity == null) {
        break missingId;
      }

      id = R.id.physicalAddress;
      TextView physicalAddress = ViewBindings.findChildViewById(rootView, id);
      if (physicalAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SearchOwnclientsListItemBinding((LinearLayout) rootView, clientName, countrycity,
          physicalAddress);
    }
    // Example: if physicalAddress is missing, clientName and countrycity are found and id is
    // R.id.physicalAddress here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
