/*
 * Binds one mileage log list entry: a linear layout root and twelve text views for dates,
 * readings, endpoints, round trip and their labels. Both inflate overloads inflate the entry
 * layout and delegate to bind. bind resolves each text view by ID in declaration order and throws
 * on the first one that is absent. On success, the root and all twelve views are stored in final
 * fields that never change afterwards.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

/**
 * Fields are final and set once by the private constructor, so a binding always refers to the one
 * view tree it was bound to.
 */
public final class MileageLogsListEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView finalreading;

  @NonNull
  public final TextView finalreadinglabel;

  @NonNull
  public final TextView firstreading;

  @NonNull
  public final TextView firstreadinglabel;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromlabel;

  @NonNull
  public final TextView roundtrip;

  @NonNull
  public final TextView roundtriplabel;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView tolabel;

  @NonNull
  public final TextView tvDate;

  private MileageLogsListEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView finalreading, @NonNull TextView finalreadinglabel,
      @NonNull TextView firstreading, @NonNull TextView firstreadinglabel,
      @NonNull TextView from, @NonNull TextView fromlabel, @NonNull TextView roundtrip,
      @NonNull TextView roundtriplabel, @NonNull TextView to, @NonNull TextView tolabel,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.date = date;
    this.finalreading = finalreading;
    this.finalreadinglabel = finalreadinglabel;
    this.firstreading = firstreading;
    this.firstreadinglabel = firstreadinglabel;
    this.from = from;
    this.fromlabel = fromlabel;
    this.roundtrip = roundtrip;
    this.roundtriplabel = roundtriplabel;
    this.to = to;
    this.tolabel = tolabel;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MileageLogsListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: no parent layout params are applied, and the returned root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MileageLogsListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the entry root and not the parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.mileage_logs_list_entry, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MileageLogsListEntryBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // id is updated before each lookup, so after a break it holds the ID of the view that was not
    // found.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.finalreading;
      TextView finalreading = ViewBindings.findChildViewById(rootView, id);
      if (finalreading == null) {
        break missingId;
      }

      id = R.id.finalreadinglabel;
      TextView finalreadinglabel = ViewBindings.findChildViewById(rootView, id);
      if (finalreadinglabel == null) {
        break missingId;
      }

      id = R.id.firstreading;
      TextView firstreading = ViewBindings.findChildViewById(rootView, id);
      if (firstreading == null) {
        break missingId;
      }

      id = R.id.firstreadinglabel;
      TextView firstreadinglabel = ViewBindings.findChildViewById(rootView, id);
      if (firstreadinglabel == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.fromlabel;
      TextView fromlabel = ViewBindings.findChildViewById(rootView, id);
      if (fromlabel == null) {
        break missingId;
      }

      id = R.id.roundtrip;
      TextView roundtrip = ViewBindings.findChildViewById(rootView, id);
      if (roundtrip == null) {
        break missingId;
      }

      id = R.id.roundtriplabel;
      TextView roundtriplabel = ViewBindings.findChildViewById(rootView, id);
      if (roundtriplabel == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.tolabel;
      TextView tolabel = ViewBindings.findChildViewById(rootView, id);
      if (tolabel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here, even though every ID lookup succeeded.
      return new MileageLogsListEntryBinding((LinearLayout) rootView, date, finalreading,
          finalreadinglabel, firstreading, firstreadinglabel, from, fromlabel, roundtrip,
          roundtriplabel, to, tolabel, tvDate);
    }
    // Only the first absent view is named. If both date and tvDate are absent, the message names
    // date, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
