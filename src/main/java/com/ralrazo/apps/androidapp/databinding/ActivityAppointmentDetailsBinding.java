/*
 * Binds the activity_appointment_details layout, whose ScrollView root holds ten buttons for
 * appointment actions such as notes, check-in, check-out, directions, follow-up, reschedule,
 * cancel and next appointment. The inflate overloads inflate the layout and forward its root to
 * bind. bind resolves every button by id in declaration order and builds the binding only when all
 * ten exist; the first one not found ends the lookup and is reported by name in a
 * NullPointerException. getRoot gives the ScrollView to the hosting activity, and the public
 * fields are used to attach listeners.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityAppointmentDetailsBinding implements ViewBinding {
  /**
   * The inflated ScrollView; unlike the two other bindings, no public field refers back to the
   * root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button appointmentdetails;

  @NonNull
  public final Button salesrepappointnotes;

  @NonNull
  public final Button salesrepcancelappointment;

  @NonNull
  public final Button salesrepcheckintoappointment;

  @NonNull
  public final Button salesrepcheckoutoappointment;

  @NonNull
  public final Button salesrepdirectiontoappointment;

  @NonNull
  public final Button salesrepfollowuponappointment;

  @NonNull
  public final Button salesreprescheduleappointment;

  @NonNull
  public final Button salesrepsetnextappointment;

  @NonNull
  public final Button salesrepupdateopportunity;

  /**
   * The constructor is private and takes all ten buttons, so a binding never exists with a button
   * missing.
   */
  private ActivityAppointmentDetailsBinding(@NonNull ScrollView rootView,
      @NonNull Button appointmentdetails, @NonNull Button salesrepappointnotes,
      @NonNull Button salesrepcancelappointment, @NonNull Button salesrepcheckintoappointment,
      @NonNull Button salesrepcheckoutoappointment, @NonNull Button salesrepdirectiontoappointment,
      @NonNull Button salesrepfollowuponappointment, @NonNull Button salesreprescheduleappointment,
      @NonNull Button salesrepsetnextappointment, @NonNull Button salesrepupdateopportunity) {
    this.rootView = rootView;
    this.appointmentdetails = appointmentdetails;
    this.salesrepappointnotes = salesrepappointnotes;
    this.salesrepcancelappointment = salesrepcancelappointment;
    this.salesrepcheckintoappointment = salesrepcheckintoappointment;
    this.salesrepcheckoutoappointment = salesrepcheckoutoappointment;
    this.salesrepdirectiontoappointment = salesrepdirectiontoappointment;
    this.salesrepfollowuponappointment = salesrepfollowuponappointment;
    this.salesreprescheduleappointment = salesreprescheduleappointment;
    this.salesrepsetnextappointment = salesrepsetnextappointment;
    this.salesrepupdateopportunity = salesrepupdateopportunity;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type is narrowed to ScrollView, so callers get the concrete type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that parent only shapes layout params; attachment happens
    // through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_appointment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root may
    // already be in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Each lookup searches below rootView. Ten lookups follow in fixed order, and the first
      // missing id ends the block; for example, if salesrepcheckintoappointment is absent, the
      // later buttons are never searched.
      id = R.id.appointmentdetails;
      Button appointmentdetails = ViewBindings.findChildViewById(rootView, id);
      if (appointmentdetails == null) {
        break missingId;
      }

      id = R.id.salesrepappointnotes;
      Button salesrepappointnotes = ViewBindings.findChildViewById(rootView, id);
      if (salesrepappointnotes == null) {
        break missingId;
      }

      id = R.id.salesrepcancelappointment;
      Button salesrepcancelappointment = ViewBindings.findChildViewById(rootView, id);
      if (salesrepcancelappointment == null) {
        break missingId;
      }

      id = R.id.salesrepcheckintoappointment;
      Button salesrepcheckintoappointment = ViewBindings.findChildViewById(rootView, id);
      if (salesrepcheckintoappointment == null) {
        break missingId;
      }

      id = R.id.salesrepcheckoutoappointment;
      Button salesrepcheckoutoappointment = ViewBindings.findChildViewById(rootView, id);
      if (salesrepcheckoutoappointment == null) {
        break missingId;
      }

      id = R.id.salesrepdirectiontoappointment;
      Button salesrepdirectiontoappointment = ViewBindings.findChildViewById(rootView, id);
      if (salesrepdirectiontoappointment == null) {
        break missingId;
      }

      id = R.id.salesrepfollowuponappointment;
      Button salesrepfollowuponappointment = ViewBindings.findChildViewById(rootView, id);
      if (salesrepfollowuponappointment == null) {
        break missingId;
      }

      id = R.id.salesreprescheduleappointment;
      Button salesreprescheduleappointment = ViewBindings.findChildViewById(rootView, id);
      if (salesreprescheduleappointment == null) {
        break missingId;
      }

      id = R.id.salesrepsetnextappointment;
      Button salesrepsetnextappointment = ViewBindings.findChildViewById(rootView, id);
      if (salesrepsetnextappointment == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all ten buttons are present.
      id = R.id.salesrepupdateopportunity;
      Button salesrepupdateopportunity = ViewBindings.findChildViewById(rootView, id);
      if (salesrepupdateopportunity == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, so a layout whose root is another type fails with
      // ClassCastException after the lookups have succeeded.
      return new ActivityAppointmentDetailsBinding((ScrollView) rootView, appointmentdetails,
          salesrepappointnotes, salesrepcancelappointment, salesrepcheckintoappointment,
          salesrepcheckoutoappointment, salesrepdirectiontoappointment,
          salesrepfollowuponappointment, salesreprescheduleappointment, salesrepsetnextappointment,
          salesrepupdateopportunity);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
