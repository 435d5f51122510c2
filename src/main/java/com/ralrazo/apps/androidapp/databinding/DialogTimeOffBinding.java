/*
 * Binds the dialog_time_off layout: a LinearLayout holding start, finish and cancel buttons, a
 * spinner and a notes field. inflate creates the view tree and passes it to bind, which resolves
 * the five children in a fixed order. bind then either returns a binding that exposes them as
 * final public fields or throws, naming the first id it could not find. getRoot returns the
 * LinearLayout passed to the constructor, which is the view callers hand to whatever displays the
 * dialog.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogTimeOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button finishTimeoff;

  @NonNull
  public final Spinner spinnerForAgenda;

  @NonNull
  public final Button startTimeoff;

  @NonNull
  public final Button timeoffCancel;

  @NonNull
  public final TextInputEditText timeoffNotes;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument is non-null.
   */
  private DialogTimeOffBinding(@NonNull LinearLayout rootView, @NonNull Button finishTimeoff,
      @NonNull Spinner spinnerForAgenda, @NonNull Button startTimeoff,
      @NonNull Button timeoffCancel, @NonNull TextInputEditText timeoffNotes) {
    this.rootView = rootView;
    this.finishTimeoff = finishTimeoff;
    this.spinnerForAgenda = spinnerForAgenda;
    this.startTimeoff = startTimeoff;
    this.timeoffCancel = timeoffCancel;
    this.timeoffNotes = timeoffNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the inflater has no parent to turn the
    // root's layout_ attributes into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeOffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order here decides which id is reported when several views are missing. For
      // example, with both finishTimeoff and timeoff_notes absent, the exception names
      // finishTimeoff, because the block exits at the first null.
      id = R.id.finishTimeoff;
      Button finishTimeoff = ViewBindings.findChildViewById(rootView, id);
      if (finishTimeoff == null) {
        break missingId;
      }

      id = R.id.spinner_for_agenda;
      Spinner spinnerForAgenda = ViewBindings.findChildViewById(rootView, id);
      if (spinnerForAgenda == null) {
        break missingId;
      }

      id = R.id.startTimeoff;
      Button startTimeoff = ViewBindings.findChildViewById(rootView, id);
      if (startTimeoff == null) {
        break missingId;
      }

      id = R.id.timeoffCancel;
      Button timeoffCancel = ViewBindings.findChildViewById(rootView, id);
      if (timeoffCancel == null) {
        break missingId;
      }

      id = R.id.timeoff_notes;
      TextInputEditText timeoffNotes = ViewBindings.findChildViewById(rootView, id);
      if (timeoffNotes == null) {
        break missingId;
      }

      return new DialogTimeOffBinding((LinearLayout) rootView, finishTimeoff, spinnerForAgenda,
          startTimeoff, timeoffCancel, timeoffNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
