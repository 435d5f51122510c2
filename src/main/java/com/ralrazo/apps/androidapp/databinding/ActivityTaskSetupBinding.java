/*
 * Binds the activity_task_setup layout, whose root must be a LinearLayout, to a Button, four
 * Material TextInputEditText fields, a TextInputLayout, a nested LinearLayout and the root itself.
 * inflate builds the tree from the resource and passes its root to bind. bind requires each child
 * by id in a fixed order and stops at the first absent one with an error naming it. layout is the
 * cast root, so it and getRoot() are the same object.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityTaskSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText endtime;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextInputEditText startdate;

  @NonNull
  public final TextInputLayout startdateTIL;

  @NonNull
  public final TextInputEditText starttime;

  @NonNull
  public final TextInputEditText taskDetails;

  private ActivityTaskSetupBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText endtime, @NonNull LinearLayout layout,
      @NonNull LinearLayout secondLayout, @NonNull TextInputEditText startdate,
      @NonNull TextInputLayout startdateTIL, @NonNull TextInputEditText starttime,
      @NonNull TextInputEditText taskDetails) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.endtime = endtime;
    this.layout = layout;
    this.secondLayout = secondLayout;
    this.startdate = startdate;
    this.startdateTIL = startdateTIL;
    this.starttime = starttime;
    this.taskDetails = taskDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Adding is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskSetupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so after a break id names the view that was not found.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.endtime;
      TextInputEditText endtime = ViewBindings.findChildViewById(rootView, id);
      if (endtime == null) {
        break missingId;
      }

      // The cast sits after the btn_submit and endtime lookups. Either of those missing is
      // reported before a non-LinearLayout root would throw ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      // second_layout is a separate LinearLayout found by id, not the root. It is required like
      // every other child.
      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.startdate;
      TextInputEditText startdate = ViewBindings.findChildViewById(rootView, id);
      if (startdate == null) {
        break missingId;
      }

      // startdateTIL is looked up on its own id, separately from startdate. Both must be present
      // for binding to succeed.
      id = R.id.startdateTIL;
      TextInputLayout startdateTIL = ViewBindings.findChildViewById(rootView, id);
      if (startdateTIL == null) {
        break missingId;
      }

      id = R.id.starttime;
      TextInputEditText starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }

      id = R.id.taskDetails;
      TextInputEditText taskDetails = ViewBindings.findChildViewById(rootView, id);
      if (taskDetails == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and layout, because both refer to one view.
      return new ActivityTaskSetupBinding((LinearLayout) rootView, btnSubmit, endtime, layout,
          secondLayout, startdate, startdateTIL, starttime, taskDetails);
    }
    // For example, if endtime and taskDetails are both missing, the error names endtime, since it
    // is searched second and taskDetails last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
