/*
 * Wraps a client_appointments_view layout, giving typed references to its LinearLayout root and
 * four TextViews. bind looks up each view with ViewBindings.findChildViewById and throws on the
 * first one that is missing, so a returned binding never holds a null field. inflate inflates the
 * layout unattached, adds it to the parent when asked, and then runs bind, so both entry points
 * give the same guarantee.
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
 * View binding over R.layout.client_appointments_view, one appointment of a client with its sales
 * rep, start, end and agenda. Every view below is required.
 */
public final class ClientAppointmentsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgenda;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSalesrep;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Only bind calls this, after checking all four views, which keeps the non-null fields honest.
   */
  private ClientAppointmentsViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgenda,
      @NonNull TextView tvEndTime, @NonNull TextView tvSalesrep, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvAgenda = tvAgenda;
    this.tvEndTime = tvEndTime;
    this.tvSalesrep = tvSalesrep;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientAppointmentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientAppointmentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes root the inflated layout rather than the parent;
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.client_appointments_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientAppointmentsViewBinding bind(@NonNull View rootView) {
    // id names the first view that is missing.
    int id;
    // id is set before each lookup, so when a lookup fails and breaks out, id identifies the
    // missing view for the message below.
    missingId: {
      id = R.id.tvAgenda;
      TextView tvAgenda = ViewBindings.findChildViewById(rootView, id);
      if (tvAgenda == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // four views were found.
      return new ClientAppointmentsViewBinding((LinearLayout) rootView, tvAgenda, tvEndTime,
          tvSalesrep, tvStartTime);
    }
    // The resource name gives a readable package:type/entry label; only the first missing view is
    // named because the checks stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
