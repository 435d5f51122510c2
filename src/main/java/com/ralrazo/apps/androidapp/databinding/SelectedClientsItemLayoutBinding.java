/*
 * Holds typed references to two text views and one nested LinearLayout of a selected-client item,
 * under a LinearLayout root. inflate creates the view tree and passes its root to bind. bind finds
 * the three views by id in order, or throws naming the first one it cannot find.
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

public final class SelectedClientsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientCode;

  @NonNull
  public final TextView clientname;

  /**
   * This field is a layout container, not a text view. Its lookup below needs the view with this
   * id to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout codeView;

  private SelectedClientsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clientCode, @NonNull TextView clientname, @NonNull LinearLayout codeView) {
    this.rootView = rootView;
    this.clientCode = clientCode;
    this.clientname = clientname;
    this.codeView = codeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedClientsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached. It is added to parent only when attachToParent is true, and
   * parent must then be non-null.
   */
  @NonNull
  public static SelectedClientsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_clients_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedClientsItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block past the return, and the throw uses the id stored
    // just before the break.
    missingId: {
      id = R.id.clientCode;
      TextView clientCode = ViewBindings.findChildViewById(rootView, id);
      if (clientCode == null) {
        break missingId;
      }

      id = R.id.clientname;
      // R.id.clientname is also used by the sales list entry layout. Each bind searches only
      // beneath its own root, so the shared name does not mix up the two layouts.
      TextView clientname = ViewBindings.findChildViewById(rootView, id);
      if (clientname == null) {
        break missingId;
      }

      id = R.id.codeView;
      // The variable's type makes this lookup expect a LinearLayout. Any other view type with this
      // id throws ClassCastException.
      LinearLayout codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root itself must also be a LinearLayout for
      // this cast.
      return new SelectedClientsItemLayoutBinding((LinearLayout) rootView, clientCode, clientname,
          codeView);
    }
    // Example: if codeView is absent, the two text views are found and id is R.id.codeView here,
    // so the exception names codeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
