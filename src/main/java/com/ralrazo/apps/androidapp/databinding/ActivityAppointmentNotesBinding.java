/*
 * Wraps the appointment-notes layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload reads R.layout.activity_appointment_notes, may attach
 * the result to a parent, and passes the root to bind. bind looks up each required child by id and
 * builds the holder. It throws a NullPointerException naming the first id it cannot find, so a
 * layout that loses one of these views fails when the binding is made rather than later when the
 * view is used. The root must be a ScrollView, which is exposed both through getRoot and the
 * layout field.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAppointmentNotesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fullscreenContent;

  @NonNull
  public final ConstraintLayout fullscreenContentControls;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextInputEditText notesForAppointment;

  @NonNull
  public final Button sendNotes;

  private ActivityAppointmentNotesBinding(@NonNull ScrollView rootView,
      @NonNull TextView fullscreenContent, @NonNull ConstraintLayout fullscreenContentControls,
      @NonNull ScrollView layout, @NonNull TextInputEditText notesForAppointment,
      @NonNull Button sendNotes) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
    this.fullscreenContentControls = fullscreenContentControls;
    this.layout = layout;
    this.notesForAppointment = notesForAppointment;
    this.sendNotes = sendNotes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is neither attached to a container nor
    // given layout params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs; the parent, if given, still supplies layout params. With
    // attachToParent true the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_appointment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentNotesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding exactly the
    // view that was not found, and the code after the block turns it into a readable name.
    missingId: {
      id = R.id.fullscreen_content;
      TextView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      ConstraintLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      // The layout field is the root itself, cast rather than looked up, so it and getRoot return
      // the same ScrollView; a root of another type throws ClassCastException here.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.notes_for_appointment;
      TextInputEditText notesForAppointment = ViewBindings.findChildViewById(rootView, id);
      if (notesForAppointment == null) {
        break missingId;
      }

      id = R.id.send_notes;
      Button sendNotes = ViewBindings.findChildViewById(rootView, id);
      if (sendNotes == null) {
        break missingId;
      }

      return new ActivityAppointmentNotesBinding((ScrollView) rootView, fullscreenContent,
          fullscreenContentControls, layout, notesForAppointment, sendNotes);
    }
    // Reached only through a break; getResourceName yields the full package:type/entry form, so a
    // missing send_notes is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
