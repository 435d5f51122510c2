/*
 * Gives typed access to the appointment notes screen: a date filter row with start and end date
 * inputs, a progress bar, a wait label and a RecyclerView of notes. inflate creates the tree from
 * the activity_view_appointment_notes layout and passes it to bind. bind resolves six children by
 * id and reuses the root itself for the root field. Any missing child stops the lookup and raises
 * an exception that names it.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityViewAppointmentNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateFilter;

  @NonNull
  public final TextInputEditText endDate;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Same object as the one returned by getRoot; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final TextInputEditText startDate;

  @NonNull
  public final TextView wait;

  private ActivityViewAppointmentNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateFilter, @NonNull TextInputEditText endDate,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvNotes, @NonNull TextInputEditText startDate,
      @NonNull TextView wait) {
    this.rootView = rootView;
    this.dateFilter = dateFilter;
    this.endDate = endDate;
    this.progressbar = progressbar;
    this.root = root;
    this.rvNotes = rvNotes;
    this.startDate = startDate;
    this.wait = wait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAppointmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAppointmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root. Attaching happens below only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_view_appointment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAppointmentNotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.dateFilter;
      // Lookup order is dateFilter, endDate, progressbar, rvNotes, startDate, wait. When several
      // views are absent, only the first in this order is reported.
      LinearLayout dateFilter = ViewBindings.findChildViewById(rootView, id);
      if (dateFilter == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextInputEditText endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The root needs no lookup, so it can never be reported missing. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rvNotes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextInputEditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.wait;
      TextView wait = ViewBindings.findChildViewById(rootView, id);
      if (wait == null) {
        break missingId;
      }

      // rootView and root are passed as the same instance.
      return new ActivityViewAppointmentNotesBinding((RelativeLayout) rootView, dateFilter, endDate,
          progressbar, root, rvNotes, startDate, wait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the wait view is absent the message ends with "com.ralrazo.apps.androidapp:id/wait".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
