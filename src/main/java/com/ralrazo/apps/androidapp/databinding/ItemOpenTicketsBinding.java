/*
 * Binds the item_open_tickets layout, exposing its five text views as final fields beside a
 * private LinearLayout root. The inflate overloads create the tree and delegate to bind. bind
 * searches for each view by id in a fixed order and builds the holder only once all five are
 * found. A missing view ends the search at once with a NullPointerException naming its id.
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

public final class ItemOpenTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactPerson;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView ticketPriority;

  @NonNull
  public final TextView ticketStatus;

  @NonNull
  public final TextView ticketTitle;

  private ItemOpenTicketsBinding(@NonNull LinearLayout rootView, @NonNull TextView contactPerson,
      @NonNull TextView dueDate, @NonNull TextView ticketPriority, @NonNull TextView ticketStatus,
      @NonNull TextView ticketTitle) {
    this.rootView = rootView;
    this.contactPerson = contactPerson;
    this.dueDate = dueDate;
    this.ticketPriority = ticketPriority;
    this.ticketStatus = ticketStatus;
    this.ticketTitle = ticketTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form supplies no parent and does not attach, so the root's layout
    // parameters are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_open_tickets, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; calling with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenTicketsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, contact_person through ticket_title, and each one writes id
    // first so the failure path knows which lookup returned null. If due_date is absent,
    // contact_person passes and the message names due_date.
    missingId: {
      id = R.id.contact_person;
      TextView contactPerson = ViewBindings.findChildViewById(rootView, id);
      if (contactPerson == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.ticket_priority;
      TextView ticketPriority = ViewBindings.findChildViewById(rootView, id);
      if (ticketPriority == null) {
        break missingId;
      }

      id = R.id.ticket_status;
      TextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      id = R.id.ticket_title;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout needs bind to receive a root of that type.
      return new ItemOpenTicketsBinding((LinearLayout) rootView, contactPerson, dueDate,
          ticketPriority, ticketStatus, ticketTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
