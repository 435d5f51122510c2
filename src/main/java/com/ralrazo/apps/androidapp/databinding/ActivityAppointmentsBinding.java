/*
 * Holds typed references to the twelve TextViews of the appointments layout, rooted at a
 * RelativeLayout. Instances come only from inflate or bind, because the constructor is private and
 * takes every view already resolved, so each field stays non-null for the life of the object.
 * inflate reads R.layout.activity_appointments and hands the root to bind. bind resolves the views
 * one by one in declaration order and stops at the first absent id with a NullPointerException
 * that names it. Field names mirror the resource ids as they stand, including two-digit forms such
 * as appointment02 beside single-digit ones such as appointment1.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityAppointmentsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; unlike the child views it is private and reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appointment0;

  @NonNull
  public final TextView appointment02;

  @NonNull
  public final TextView appointment03;

  @NonNull
  public final TextView appointment04;

  @NonNull
  public final TextView appointment05;

  @NonNull
  public final TextView appointment08;

  @NonNull
  public final TextView appointment1;

  @NonNull
  public final TextView appointment3;

  @NonNull
  public final TextView appointment4;

  @NonNull
  public final TextView appointment5;

  @NonNull
  public final TextView appointment6;

  @NonNull
  public final TextView appointment9;

  /**
   * Every parameter after the root shares the TextView type, so swapping two arguments would still
   * compile but wire a field to the wrong view; keep this order identical to the call in bind.
   */
  private ActivityAppointmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appointment0, @NonNull TextView appointment02,
      @NonNull TextView appointment03, @NonNull TextView appointment04,
      @NonNull TextView appointment05, @NonNull TextView appointment08,
      @NonNull TextView appointment1, @NonNull TextView appointment3,
      @NonNull TextView appointment4, @NonNull TextView appointment5,
      @NonNull TextView appointment6, @NonNull TextView appointment9) {
    this.rootView = rootView;
    this.appointment0 = appointment0;
    this.appointment02 = appointment02;
    this.appointment03 = appointment03;
    this.appointment04 = appointment04;
    this.appointment05 = appointment05;
    this.appointment08 = appointment08;
    this.appointment1 = appointment1;
    this.appointment3 = appointment3;
    this.appointment4 = appointment4;
    this.appointment5 = appointment5;
    this.appointment6 = appointment6;
    this.appointment9 = appointment9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root and not the parent; attaching is
    // done by hand afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentsBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, the id being looked up is written to id, so breaking out at any check
    // leaves id naming exactly the view that was absent; later checks are skipped.
    missingId: {
      id = R.id.appointment0;
      TextView appointment0 = ViewBindings.findChildViewById(rootView, id);
      if (appointment0 == null) {
        break missingId;
      }

      id = R.id.appointment02;
      TextView appointment02 = ViewBindings.findChildViewById(rootView, id);
      if (appointment02 == null) {
        break missingId;
      }

      id = R.id.appointment03;
      TextView appointment03 = ViewBindings.findChildViewById(rootView, id);
      if (appointment03 == null) {
        break missingId;
      }

      id = R.id.appointment04;
      TextView appointment04 = ViewBindings.findChildViewById(rootView, id);
      if (appointment04 == null) {
        break missingId;
      }

      id = R.id.appointment05;
      TextView appointment05 = ViewBindings.findChildViewById(rootView, id);
      if (appointment05 == null) {
        break missingId;
      }

      id = R.id.appointment08;
      TextView appointment08 = ViewBindings.findChildViewById(rootView, id);
      if (appointment08 == null) {
        break missingId;
      }

      id = R.id.appointment1;
      TextView appointment1 = ViewBindings.findChildViewById(rootView, id);
      if (appointment1 == null) {
        break missingId;
      }

      id = R.id.appointment3;
      TextView appointment3 = ViewBindings.findChildViewById(rootView, id);
      if (appointment3 == null) {
        break missingId;
      }

      id = R.id.appointment4;
      TextView appointment4 = ViewBindings.findChildViewById(rootView, id);
      if (appointment4 == null) {
        break missingId;
      }

      id = R.id.appointment5;
      TextView appointment5 = ViewBindings.findChildViewById(rootView, id);
      if (appointment5 == null) {
        break missingId;
      }

      id = R.id.appointment6;
      TextView appointment6 = ViewBindings.findChildViewById(rootView, id);
      if (appointment6 == null) {
        break missingId;
      }

      id = R.id.appointment9;
      TextView appointment9 = ViewBindings.findChildViewById(rootView, id);
      if (appointment9 == null) {
        break missingId;
      }

      // Only children are checked by id, so a root that is not a RelativeLayout surfaces here as a
      // ClassCastException rather than as the NullPointerException below.
      return new ActivityAppointmentsBinding((RelativeLayout) rootView, appointment0,
          appointment02, appointment03, appointment04, appointment05, appointment08, appointment1,
          appointment3, appointment4, appointment5, appointment6, appointment9);
    }
    // Only a break reaches this point; for example, if appointment05 is absent, id still holds
    // R.id.appointment05 and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
