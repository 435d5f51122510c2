/*
 * Holds typed references to the views of the manager appointments card layout, so callers read
 * fields instead of searching by ID. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by ID in a fixed order. It then either passes every view
 * to the private constructor or throws on the first one it cannot find. The root card is returned
 * by getRoot and is also exposed as the card field.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, so every public field refers to a view under the same root, and
 * none is null once construction finishes.
 */
public final class ManagerAppointmentsViewBinding implements ViewBinding {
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

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout lytAppointment;

  @NonNull
  public final ImageView salesrepImage;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSalesrep;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  private ManagerAppointmentsViewBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ImgAgenda, @NonNull ImageView ImgCalender,
      @NonNull ImageView ImgNotification, @NonNull ImageView ImgTime1,
      @NonNull ImageView ImgTime2, @NonNull TextView agenda, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout lytAppointment, @NonNull ImageView salesrepImage,
      @NonNull TextView time, @NonNull TextView tvClientName, @NonNull TextView tvEndTime,
      @NonNull TextView tvSalesrep, @NonNull TextView tvStartTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ImgAgenda = ImgAgenda;
    this.ImgCalender = ImgCalender;
    this.ImgNotification = ImgNotification;
    this.ImgTime1 = ImgTime1;
    this.ImgTime2 = ImgTime2;
    this.agenda = agenda;
    this.card = card;
    this.lytAppointment = lytAppointment;
    this.salesrepImage = salesrepImage;
    this.time = time;
    this.tvClientName = tvClientName;
    this.tvEndTime = tvEndTime;
    this.tvSalesrep = tvSalesrep;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerAppointmentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerAppointmentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching happens
    // afterwards with addView, so bind receives the inflated root rather than the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.manager_appointments_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerAppointmentsViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Each lookup first stores its ID in id. A failed lookup breaks out of this labeled block, and
    // the code after it reports that ID. Reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      id = R.id.ImgAgenda;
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

      // This view is not looked up: card is the root itself, cast directly. A root that is not a
      // MaterialCardView throws ClassCastException here instead of the missing-view error.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.lyt_appointment;
      ConstraintLayout lytAppointment = ViewBindings.findChildViewById(rootView, id);
      if (lytAppointment == null) {
        break missingId;
      }

      id = R.id.salesrepImage;
      ImageView salesrepImage = ViewBindings.findChildViewById(rootView, id);
      if (salesrepImage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvSalesrep;
      TextView tvSalesrep = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesrep == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so getRoot() and card return the
      // same object.
      return new ManagerAppointmentsViewBinding((MaterialCardView) rootView, ImgAgenda, ImgCalender,
          ImgNotification, ImgTime1, ImgTime2, agenda, card, lytAppointment, salesrepImage, time,
          tvClientName, tvEndTime, tvSalesrep, tvStartTime, tvStatus);
    }
    // getResourceName returns the full package:type/entry form, so for an absent status view the
    // message ends in id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
