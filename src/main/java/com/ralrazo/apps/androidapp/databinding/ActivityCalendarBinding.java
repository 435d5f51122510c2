/*
 * Binds the calendar screen: a RelativeLayout root holding a RecyclerView list and a date text
 * field inside its TextInputLayout. inflate reads R.layout.activity_calendar and passes the root
 * to bind. bind resolves the three children by id and reuses the root as rvLayout. The first
 * absent id stops construction with a NullPointerException naming it, so a built binding never
 * holds a null view.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView calendarlist;

  @NonNull
  public final TextInputEditText dateField;

  @NonNull
  public final TextInputLayout dateFieldTIL;

  @NonNull
  public final RelativeLayout rvLayout;

  private ActivityCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView calendarlist, @NonNull TextInputEditText dateField,
      @NonNull TextInputLayout dateFieldTIL, @NonNull RelativeLayout rvLayout) {
    this.rootView = rootView;
    this.calendarlist = calendarlist;
    this.dateField = dateField;
    this.dateFieldTIL = dateFieldTIL;
    this.rvLayout = rvLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root rather than the parent; manual
    // attachment follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it searches for into id before looking it up, so the statements
    // after this block know which view was missing.
    missingId: {
      id = R.id.calendarlist;
      RecyclerView calendarlist = ViewBindings.findChildViewById(rootView, id);
      if (calendarlist == null) {
        break missingId;
      }

      id = R.id.date_field;
      TextInputEditText dateField = ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
        break missingId;
      }

      id = R.id.date_fieldTIL;
      TextInputLayout dateFieldTIL = ViewBindings.findChildViewById(rootView, id);
      if (dateFieldTIL == null) {
        break missingId;
      }

      // rvLayout is the root itself, cast to RelativeLayout, so it shares identity with getRoot;
      // no lookup can fail for it.
      RelativeLayout rvLayout = (RelativeLayout) rootView;

      return new ActivityCalendarBinding((RelativeLayout) rootView, calendarlist, dateField,
          dateFieldTIL, rvLayout);
    }
    // Only a break reaches here; for example, a missing date_fieldTIL leaves id at
    // R.id.date_fieldTIL, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
