/*
 * Binds one appointment card: a MaterialCardView root holding five icons and six text views for
 * agenda, client name, start and end time, status and time. inflate produces the tree from the
 * appointment_item layout. bind then finds eleven children by id in a fixed order and reuses the
 * root as the card field. The resulting holder exposes each of these views as a final field, so
 * callers can fill a card without repeated id searches.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public final class AppointmentItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ImgAgenda;

  @NonNull
  public final ImageView ImgCalender;

  @NonNull
  public final ImageView ImgNotification;

  @NonNull
  public final ImageView ImgTime1;

  @NonNull
  public final ImageView ImgTime2;

  @NonNull
  public final TextView agenda;

  /**
   * Same instance as the root returned by getRoot.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  private AppointmentItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ImgAgenda,
      @NonNull ImageView ImgCalender, @NonNull ImageView ImgNotification,
      @NonNull ImageView ImgTime1, @NonNull ImageView ImgTime2, @NonNull TextView agenda,
      @NonNull MaterialCardView card, @NonNull TextView clientName, @NonNull TextView endTime,
      @NonNull TextView startTime, @NonNull TextView status, @NonNull TextView time) {
    this.rootView = rootView;
    this.ImgAgenda = ImgAgenda;
    this.ImgCalender = ImgCalender;
    this.ImgNotification = ImgNotification;
    this.ImgTime1 = ImgTime1;
    this.ImgTime2 = ImgTime2;
    this.agenda = agenda;
    this.card = card;
    this.clientName = clientName;
    this.endTime = endTime;
    this.startTime = startTime;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater create matching layout params. Attaching is deferred
    // so that the returned view is the card and not parent.
    View root = inflater.inflate(R.layout.appointment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.ImgAgenda;
      // The five image views are found first, then agenda, then the remaining text views. For
      // example, with ImgTime2 and status both absent, the exception names ImgTime2.
      ImageView ImgAgenda = ViewBindings.findChildViewById(rootView, id);
      if (ImgAgenda == null) {
        break missingId;
      }

      id = R.id.ImgCalender;
      ImageView ImgCalender = ViewBindings.findChildViewById(rootView, id);
      if (ImgCalender == null) {
        break missingId;
      }

      id = R.id.ImgNotification;
      ImageView ImgNotification = ViewBindings.findChildViewById(rootView, id);
      if (ImgNotification == null) {
        break missingId;
      }

      id = R.id.ImgTime1;
      ImageView ImgTime1 = ViewBindings.findChildViewById(rootView, id);
      if (ImgTime1 == null) {
        break missingId;
      }

      id = R.id.ImgTime2;
      ImageView ImgTime2 = ViewBindings.findChildViewById(rootView, id);
      if (ImgTime2 == null) {
        break missingId;
      }

      id = R.id.agenda;
      TextView agenda = ViewBindings.findChildViewById(rootView, id);
      if (agenda == null) {
        break missingId;
      }

      // The card is the root itself, taken between lookups, so it cannot be missing. A root that
      // is not a MaterialCardView fails here with ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new AppointmentItemBinding((MaterialCardView) rootView, ImgAgenda, ImgCalender,
          ImgNotification, ImgTime1, ImgTime2, agenda, card, clientName, endTime, startTime, status,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing status view the message ends with "com.ralrazo.apps.androidapp:id/status".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
