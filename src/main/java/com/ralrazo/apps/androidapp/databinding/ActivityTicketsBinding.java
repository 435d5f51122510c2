/*
 * Caches the views of the activity_tickets layout in final fields. inflate creates the tree
 * unattached, optionally adds it to the parent, and hands the root to bind. bind resolves the back
 * image, bottom navigation, content frame and toolbar by ID, and uses the root itself as the
 * layout field. An absent view stops construction with a NullPointerException that carries that
 * view's resource name.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * bind assigns the root view here rather than looking up a child, so layout and getRoot() refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final FrameLayout ticketsContents;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTicketsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout layout, @NonNull BottomNavigationView navigation,
      @NonNull FrameLayout ticketsContents, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.layout = layout;
    this.navigation = navigation;
    this.ticketsContents = ticketsContents;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. With attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order back, navigation, tickets_contents, toolbar. id is overwritten
    // before each lookup, so the first missing view is the one reported, even if later ones are
    // absent too.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The cast comes after the back lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once back has been found.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tickets_contents;
      FrameLayout ticketsContents = ViewBindings.findChildViewById(rootView, id);
      if (ticketsContents == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTicketsBinding((LinearLayout) rootView, back, layout, navigation,
          ticketsContents, toolbar);
    }
    // getResourceName turns the integer ID into a readable package:type/name string for the
    // message. For example, an absent toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
