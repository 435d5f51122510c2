/*
 * Binds the ticket-progress layout, which has a RelativeLayout root. inflate loads
 * fragment_view_ticket_progress and hands the root to bind. bind finds the description and subject
 * texts, the ticket id text, an inner LinearLayout and the RecyclerView holding the progress
 * entries. A missing id ends bind with a NullPointerException naming it, and the root doubles as
 * the layout field.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class FragmentViewTicketProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout layout;

  /**
   * A child found by id, separate from the RelativeLayout root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView ticketId;

  /**
   * bind only finds this view; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView ticketProgress;

  @NonNull
  public final TextView ticketSubject;

  /**
   * Only bind calls this, with each looked-up view already checked for null.
   */
  private FragmentViewTicketProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull RelativeLayout layout,
      @NonNull LinearLayout linearLayout, @NonNull TextView ticketId,
      @NonNull RecyclerView ticketProgress, @NonNull TextView ticketSubject) {
    this.rootView = rootView;
    this.description = description;
    this.layout = layout;
    this.linearLayout = linearLayout;
    this.ticketId = ticketId;
    this.ticketProgress = ticketProgress;
    this.ticketSubject = ticketSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewTicketProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, and the root is attached only by the explicit
   * addView. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static FragmentViewTicketProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_ticket_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewTicketProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Cast, not looked up, because findChildViewById searches only the root's descendants. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ticket_id;
      TextView ticketId = ViewBindings.findChildViewById(rootView, id);
      if (ticketId == null) {
        break missingId;
      }

      id = R.id.ticket_progress;
      // The view under ticket_progress must be a RecyclerView or a subclass, or this assignment
      // throws ClassCastException.
      RecyclerView ticketProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketProgress == null) {
        break missingId;
      }

      id = R.id.ticket_subject;
      TextView ticketSubject = ViewBindings.findChildViewById(rootView, id);
      if (ticketSubject == null) {
        break missingId;
      }

      // Reached after all five lookups succeed. The same root fills both rootView and layout.
      return new FragmentViewTicketProgressBinding((RelativeLayout) rootView, description, layout,
          linearLayout, ticketId, ticketProgress, ticketSubject);
    }
    // The message gives the full resource name, for example
    // com.ralrazo.apps.androidapp:id/ticket_progress, naming only the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
