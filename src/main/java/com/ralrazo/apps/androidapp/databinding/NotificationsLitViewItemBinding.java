/*
 * Binds the date, text and title TextViews of a notifications list item layout to one object
 * rooted at a LinearLayout. Callers get it through inflate, which inflates the layout and passes
 * the result to bind, or through bind on an existing view, such as a recycled row.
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

public final class NotificationsLitViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listitemdate;

  @NonNull
  public final TextView listitemtext;

  @NonNull
  public final TextView listitemtitle;

  private NotificationsLitViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listitemdate, @NonNull TextView listitemtext,
      @NonNull TextView listitemtitle) {
    this.rootView = rootView;
    this.listitemdate = listitemdate;
    this.listitemtext = listitemtext;
    this.listitemtitle = listitemtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsLitViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsLitViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView attaches it only on request. A true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.notifications_lit_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsLitViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The three lookups run in field order, date first. A break exits with id still set to the
    // first lookup that returned null.
    missingId: {
      id = R.id.listitemdate;
      TextView listitemdate = ViewBindings.findChildViewById(rootView, id);
      if (listitemdate == null) {
        break missingId;
      }

      id = R.id.listitemtext;
      TextView listitemtext = ViewBindings.findChildViewById(rootView, id);
      if (listitemtext == null) {
        break missingId;
      }

      id = R.id.listitemtitle;
      TextView listitemtitle = ViewBindings.findChildViewById(rootView, id);
      if (listitemtitle == null) {
        break missingId;
      }

      // This assumes the row's root is a LinearLayout. Otherwise the cast throws a
      // ClassCastException.
      return new NotificationsLitViewItemBinding((LinearLayout) rootView, listitemdate,
          listitemtext, listitemtitle);
    }
    // The error names the view by resource name, so it reads as listitemtitle rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
