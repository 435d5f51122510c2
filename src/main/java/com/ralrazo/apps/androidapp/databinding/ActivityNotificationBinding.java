/*
 * Binds the activity_notification layout, rooted in a RelativeLayout that is also exposed as
 * layout, to a TextView and a ListView. inflate creates the hierarchy detached, attaches it only
 * on request, and calls bind, which finds both children or throws NullPointerException naming the
 * missing one.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView nlistempty;

  @NonNull
  public final ListView notificationslistview;

  private ActivityNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView nlistempty,
      @NonNull ListView notificationslistview) {
    this.rootView = rootView;
    this.layout = layout;
    this.nlistempty = nlistempty;
    this.notificationslistview = notificationslistview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is reused rather than looked up, because the lookups only search beneath it; it
      // must be a RelativeLayout or this cast throws.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.nlistempty;
      TextView nlistempty = ViewBindings.findChildViewById(rootView, id);
      if (nlistempty == null) {
        break missingId;
      }

      id = R.id.notificationslistview;
      ListView notificationslistview = ViewBindings.findChildViewById(rootView, id);
      if (notificationslistview == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; layout and the root field hold the same
      // RelativeLayout.
      return new ActivityNotificationBinding((RelativeLayout) rootView, layout, nlistempty,
          notificationslistview);
    }
    // Example: if notificationslistview is missing, id still holds R.id.notificationslistview from
    // its lookup, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
