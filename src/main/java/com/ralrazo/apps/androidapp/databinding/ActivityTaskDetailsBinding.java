/*
 * Binds the activity_task_details layout, whose root must be a RelativeLayout, to eight TextViews
 * named appointment01, appointment02, appointment03, appointment07, appointment08, appointment1,
 * appointment2 and appointment3. inflate builds the tree and bind looks up every TextView by id in
 * that order, then passes them to the private constructor. Unlike the other bindings, no field
 * holds the root besides rootView itself. The root is cast only in the final constructor call, so
 * it is checked last. All fields are final and fixed at bind time.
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

public final class ActivityTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appointment01;

  @NonNull
  public final TextView appointment02;

  @NonNull
  public final TextView appointment03;

  @NonNull
  public final TextView appointment07;

  @NonNull
  public final TextView appointment08;

  @NonNull
  public final TextView appointment1;

  @NonNull
  public final TextView appointment2;

  @NonNull
  public final TextView appointment3;

  private ActivityTaskDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appointment01, @NonNull TextView appointment02,
      @NonNull TextView appointment03, @NonNull TextView appointment07,
      @NonNull TextView appointment08, @NonNull TextView appointment1,
      @NonNull TextView appointment2, @NonNull TextView appointment3) {
    this.rootView = rootView;
    this.appointment01 = appointment01;
    this.appointment02 = appointment02;
    this.appointment03 = appointment03;
    this.appointment07 = appointment07;
    this.appointment08 = appointment08;
    this.appointment1 = appointment1;
    this.appointment2 = appointment2;
    this.appointment3 = appointment3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view.
    // The addView below runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. A break therefore leaves it naming the
    // first TextView absent from the tree.
    int id;
    missingId: {
      // Lookups run in the field order shown, so that order decides which id an error reports when
      // several are missing.
      id = R.id.appointment01;
      TextView appointment01 = ViewBindings.findChildViewById(rootView, id);
      if (appointment01 == null) {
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

      id = R.id.appointment07;
      TextView appointment07 = ViewBindings.findChildViewById(rootView, id);
      if (appointment07 == null) {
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

      id = R.id.appointment2;
      TextView appointment2 = ViewBindings.findChildViewById(rootView, id);
      if (appointment2 == null) {
        break missingId;
      }

      id = R.id.appointment3;
      TextView appointment3 = ViewBindings.findChildViewById(rootView, id);
      if (appointment3 == null) {
        break missingId;
      }

      // The root is cast only here. A tree with all eight TextViews but a non-RelativeLayout root
      // throws ClassCastException rather than the missing-view error.
      return new ActivityTaskDetailsBinding((RelativeLayout) rootView, appointment01, appointment02,
          appointment03, appointment07, appointment08, appointment1, appointment2, appointment3);
    }
    // For example, if appointment07 and appointment2 are both absent, the error names
    // appointment07. The later lookups, including appointment2, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
