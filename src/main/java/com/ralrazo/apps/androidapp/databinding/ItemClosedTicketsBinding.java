/*
 * Binds the closed ticket row: a LinearLayout root with four TextViews for the ticket's date,
 * priority, title and problem. inflate creates the layout and passes the root to bind. bind looks
 * up each underscored resource id in turn and stores the view in a camel-cased field. It builds
 * the object only when all four are found. On the first miss it throws a NullPointerException
 * whose message carries the underscored resource name.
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

public final class ItemClosedTicketsBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closedTicketDate;

  @NonNull
  public final TextView closedTicketPriority;

  @NonNull
  public final TextView closedTicketTitle;

  @NonNull
  public final TextView ticketProblem;

  /**
   * Private, so every instance comes from bind with all four views checked for null.
   */
  private ItemClosedTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closedTicketDate, @NonNull TextView closedTicketPriority,
      @NonNull TextView closedTicketTitle, @NonNull TextView ticketProblem) {
    this.rootView = rootView;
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
  public static ItemClosedTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClosedTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_closed_tickets, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClosedTicketsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id tracks the lookup in progress. If closed_ticket_date and closed_ticket_priority exist but
    // closed_ticket_title does not, the break leaves id at closed_ticket_title, and ticket_problem
    // is never looked up.
    missingId: {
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

      // Throws ClassCastException if the layout's root is not a LinearLayout, even though all four
      // children were found.
      return new ItemClosedTicketsBinding((LinearLayout) rootView, closedTicketDate,
          closedTicketPriority, closedTicketTitle, ticketProblem);
    }
    // Turns the failed id into its package:id/entry name, which is the underscored id from the
    // layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
