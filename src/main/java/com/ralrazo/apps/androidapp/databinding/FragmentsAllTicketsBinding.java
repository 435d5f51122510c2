/*
 * Binds the ticket-list layout. inflate loads fragments_all_tickets and passes the root to bind,
 * which looks up the client search box, the date filter button, the empty-list text, the search
 * field, the tickets list and the to-date field. bind returns a binding with every field non-null
 * or throws a NullPointerException naming the first missing id. The LinearLayout root is stored
 * both as rootView and as parentLayout.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentsAllTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AutoCompleteTextView. The view under client_search_spinner must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView clientSearchSpinner;

  @NonNull
  public final ImageButton dateFilter;

  @NonNull
  public final TextView emptyTicket;

  /**
   * The root itself, cast in bind rather than found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final RecyclerView tickets;

  @NonNull
  public final TextInputEditText toDate;

  /**
   * Private, so callers obtain instances through inflate or bind, which check each looked-up view
   * first.
   */
  private FragmentsAllTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView clientSearchSpinner, @NonNull ImageButton dateFilter,
      @NonNull TextView emptyTicket, @NonNull LinearLayout parentLayout,
      @NonNull TextInputEditText search, @NonNull RecyclerView tickets,
      @NonNull TextInputEditText toDate) {
    this.rootView = rootView;
    this.clientSearchSpinner = clientSearchSpinner;
    this.dateFilter = dateFilter;
    this.emptyTicket = emptyTicket;
    this.parentLayout = parentLayout;
    this.search = search;
    this.tickets = tickets;
    this.toDate = toDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsAllTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added with addView, which needs a non-null parent.
   * Otherwise parent only supplies layout params.
   */
  @NonNull
  public static FragmentsAllTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragments_all_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsAllTicketsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.client_search_spinner;
      AutoCompleteTextView clientSearchSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clientSearchSpinner == null) {
        break missingId;
      }

      id = R.id.date_filter;
      ImageButton dateFilter = ViewBindings.findChildViewById(rootView, id);
      if (dateFilter == null) {
        break missingId;
      }

      id = R.id.empty_ticket;
      TextView emptyTicket = ViewBindings.findChildViewById(rootView, id);
      if (emptyTicket == null) {
        break missingId;
      }

      // Cast in the alphabetical slot of parentLayout, between empty_ticket and search. A root
      // that is not a LinearLayout throws ClassCastException instead of the missing-id error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tickets;
      RecyclerView tickets = ViewBindings.findChildViewById(rootView, id);
      if (tickets == null) {
        break missingId;
      }

      // The id is the camel-case R.id.toDate, unlike the snake-case ids above, and must match the
      // layout exactly.
      id = R.id.toDate;
      TextInputEditText toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new FragmentsAllTicketsBinding((LinearLayout) rootView, clientSearchSpinner, dateFilter,
          emptyTicket, parentLayout, search, tickets, toDate);
    }
    // Converts the id to its full resource name for the message, for example
    // com.ralrazo.apps.androidapp:id/tickets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
