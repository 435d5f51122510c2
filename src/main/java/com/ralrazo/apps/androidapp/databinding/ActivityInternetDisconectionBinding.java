/*
 * Binds the activity_internet_disconection layout, which holds a description TextView, an
 * ImageView and a retry Button under a RelativeLayout root. inflate builds the tree and passes the
 * root to bind. bind finds desc, internetdownicon and retry by id in that order, then casts the
 * root. The first of the three not found stops bind with a NullPointerException naming its id.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityInternetDisconectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView internetdownicon;

  @NonNull
  public final Button retry;

  /**
   * Private; bind calls it only after all three views were found.
   */
  private ActivityInternetDisconectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView desc, @NonNull ImageView internetdownicon, @NonNull Button retry) {
    this.rootView = rootView;
    this.desc = desc;
    this.internetdownicon = internetdownicon;
    this.retry = retry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternetDisconectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternetDisconectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the root; parent, if given, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_internet_disconection, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternetDisconectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found; a
    // missing desc is reported even if retry is missing too.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.internetdownicon;
      ImageView internetdownicon = ViewBindings.findChildViewById(rootView, id);
      if (internetdownicon == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root has no field of its own besides rootView, so it is cast only here; a root of
      // another type throws ClassCastException.
      return new ActivityInternetDisconectionBinding((RelativeLayout) rootView, desc,
          internetdownicon, retry);
    }
    // For example, if retry is absent, the message ends with id/retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
