/*
 * Binds item_unassigned_ticket, a LinearLayout row with five text views for client, date,
 * priority, title and problem. inflate creates the tree and defers to bind. bind resolves the five
 * children in a fixed order; the first one it cannot find stops the search and is named in a
 * NullPointerException. A successful bind stores all five references once in final fields, so they
 * never change for that binding.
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
 * A view binding for [R.layout.item_unassigned_ticket]
 */
public final class ItemUnassignedTicketBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView client;

  @NonNull
  public final TextView closedTicketDate;

  @NonNull
  public final TextView closedTicketPriority;

  @NonNull
  public final TextView closedTicketTitle;

  @NonNull
  public final TextView ticketProblem;

  private ItemUnassignedTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView client,
      @NonNull TextView closedTicketDate, @NonNull TextView closedTicketPriority,
      @NonNull TextView closedTicketTitle, @NonNull TextView ticketProblem) {
    this.rootView = rootView;
    this.client = client;
    this.closedTicketDate = closedTicketDate;
    this.closedTicketPriority = closedTicketPriority;
    this.closedTicketTitle = closedTicketTitle;
    this.ticketProblem = ticketProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnassignedTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so no layout params come from a parent and nothing is attached; the
    // caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnassignedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new root instead of the parent; attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_unassigned_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnassignedTicketBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    // Five lookups run in order: client, closed_ticket_date, closed_ticket_priority,
    // closed_ticket_title, ticket_problem. If, for example, only closed_ticket_title is missing,
    // the first three succeed, id is left at R.id.closed_ticket_title, and ticket_problem is never
    // searched.
    missingId: {
      id = R.id.client;
      TextView client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      id = R.id.closed_ticket_date;
      TextView closedTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (closedTicketDate == null) {
        break missingId;
      }

      id = R.id.closed_ticket_priority;
      TextView closedTicketPriority = ViewBindings.findChildViewById(rootView, id);
      if (closedTicketPriority == null) {
        break missingId;
      }

      id = R.id.closed_ticket_title;
      TextView closedTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (closedTicketTitle == null) {
        break missingId;
      }

      id = R.id.ticket_problem;
      TextView ticketProblem = ViewBindings.findChildViewById(rootView, id);
      if (ticketProblem == null) {
        break missingId;
      }

      // Reached only after all five lookups return views; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemUnassignedTicketBinding((LinearLayout) rootView, client, closedTicketDate,
          closedTicketPriority, closedTicketTitle, ticketProblem);
    }
    // At most one missing view is reported per call, even when several are absent, because the
    // search stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
