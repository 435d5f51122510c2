/*
 * Wraps the diary layout and exposes its RelativeLayout root along with the taskcreateappointment
 * and taskcreatefollowup buttons. An inflate overload builds the layout and calls bind, or bind is
 * called on an existing root. bind looks up both ids in order and throws NullPointerException with
 * the first absent id's resource name, so a returned instance never holds a null button.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityDiaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button taskcreateappointment;

  @NonNull
  public final Button taskcreatefollowup;

  private ActivityDiaryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button taskcreateappointment, @NonNull Button taskcreatefollowup) {
    this.rootView = rootView;
    this.taskcreateappointment = taskcreateappointment;
    this.taskcreatefollowup = taskcreatefollowup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand if asked, so bind always receives the
    // layout's root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The lookup order decides the report: with both buttons absent, only taskcreateappointment is
    // named.
    missingId: {
      id = R.id.taskcreateappointment;
      Button taskcreateappointment = ViewBindings.findChildViewById(rootView, id);
      if (taskcreateappointment == null) {
        break missingId;
      }

      id = R.id.taskcreatefollowup;
      Button taskcreatefollowup = ViewBindings.findChildViewById(rootView, id);
      if (taskcreatefollowup == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after both lookups succeed, so a root of the
      // wrong class still fails on the cast.
      return new ActivityDiaryBinding((RelativeLayout) rootView, taskcreateappointment,
          taskcreatefollowup);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
