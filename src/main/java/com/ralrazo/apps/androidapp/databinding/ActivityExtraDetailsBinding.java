/*
 * Binds the activity_extra_details layout: a RelativeLayout root and eight TextViews whose ids
 * begin with appointment. inflate creates the view tree and passes its root to bind. bind finds
 * each child by id in declared order and builds the instance only when all eight exist; otherwise
 * it throws, naming the first id it could not find. The references are fixed after construction,
 * and getRoot returns the RelativeLayout for setContentView or for adding to a parent.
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

public final class ActivityExtraDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appointment0;

  @NonNull
  public final TextView appointment08;

  @NonNull
  public final TextView appointment09;

  @NonNull
  public final TextView appointment1;

  @NonNull
  public final TextView appointment10;

  @NonNull
  public final TextView appointment11;

  @NonNull
  public final TextView appointment12;

  @NonNull
  public final TextView appointment9;

  /**
   * Private; the only caller is bind, after it has confirmed that all eight TextViews are present.
   */
  private ActivityExtraDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appointment0, @NonNull TextView appointment08,
      @NonNull TextView appointment09, @NonNull TextView appointment1,
      @NonNull TextView appointment10, @NonNull TextView appointment11,
      @NonNull TextView appointment12, @NonNull TextView appointment9) {
    this.rootView = rootView;
    this.appointment0 = appointment0;
    this.appointment08 = appointment08;
    this.appointment09 = appointment09;
    this.appointment1 = appointment1;
    this.appointment10 = appointment10;
    this.appointment11 = appointment11;
    this.appointment12 = appointment12;
    this.appointment9 = appointment9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtraDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static ActivityExtraDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the inflated root, which is what bind needs, while the
    // parent only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_extra_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the view that was not found.
    int id;
    // Lookups follow field order: appointment08 is checked before appointment1, and appointment9
    // is checked last. When several views are missing, the earliest in this sequence is the one
    // named.
    missingId: {
      id = R.id.appointment0;
      TextView appointment0 = ViewBindings.findChildViewById(rootView, id);
      if (appointment0 == null) {
        break missingId;
      }

      id = R.id.appointment08;
      TextView appointment08 = ViewBindings.findChildViewById(rootView, id);
      if (appointment08 == null) {
        break missingId;
      }

      id = R.id.appointment09;
      TextView appointment09 = ViewBindings.findChildViewById(rootView, id);
      if (appointment09 == null) {
        break missingId;
      }

      id = R.id.appointment1;
      TextView appointment1 = ViewBindings.findChildViewById(rootView, id);
      if (appointment1 == null) {
        break missingId;
      }

      id = R.id.appointment10;
      TextView appointment10 = ViewBindings.findChildViewById(rootView, id);
      if (appointment10 == null) {
        break missingId;
      }

      id = R.id.appointment11;
      TextView appointment11 = ViewBindings.findChildViewById(rootView, id);
      if (appointment11 == null) {
        break missingId;
      }

      id = R.id.appointment12;
      TextView appointment12 = ViewBindings.findChildViewById(rootView, id);
      if (appointment12 == null) {
        break missingId;
      }

      id = R.id.appointment9;
      TextView appointment9 = ViewBindings.findChildViewById(rootView, id);
      if (appointment9 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityExtraDetailsBinding((RelativeLayout) rootView, appointment0, appointment08,
          appointment09, appointment1, appointment10, appointment11, appointment12, appointment9);
    }
    // Converts the failed numeric id into its resource name so the exception message identifies
    // the view, for example one ending in id/appointment10.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
