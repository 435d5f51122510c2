/*
 * Binds the activity_followup_setup layout to typed fields for its text inputs, date and time
 * labels, spinners and submit button. inflate builds the tree and passes its root to bind. bind
 * finds each required child by id in a fixed order, casts the LinearLayout root for the layout
 * field, and hands all the references to the private constructor. If any id is absent, bind throws
 * a NullPointerException naming the first one missing.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityFollowupSetupBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; it is the same object as layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText agenda;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView enddate;

  @NonNull
  public final TextView endtime;

  @NonNull
  public final TextInputLayout inputContainer;

  /**
   * Not a child: bind fills this with the root itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final TextView locationtxt;

  @NonNull
  public final TextInputEditText meetingVenue;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final Spinner spnAppointmentLocation;

  @NonNull
  public final Spinner spnClientcontact;

  @NonNull
  public final TextView startdate;

  @NonNull
  public final TextView tv1;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityFollowupSetupBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText agenda, @NonNull Button btnSubmit, @NonNull TextView enddate,
      @NonNull TextView endtime, @NonNull TextInputLayout inputContainer,
      @NonNull LinearLayout layout, @NonNull LinearLayout locationContainer,
      @NonNull TextView locationtxt, @NonNull TextInputEditText meetingVenue,
      @NonNull LinearLayout secondLayout, @NonNull Spinner spnAppointmentLocation,
      @NonNull Spinner spnClientcontact, @NonNull TextView startdate, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.agenda = agenda;
    this.btnSubmit = btnSubmit;
    this.enddate = enddate;
    this.endtime = endtime;
    this.inputContainer = inputContainer;
    this.layout = layout;
    this.locationContainer = locationContainer;
    this.locationtxt = locationtxt;
    this.meetingVenue = meetingVenue;
    this.secondLayout = secondLayout;
    this.spnAppointmentLocation = spnAppointmentLocation;
    this.spnClientcontact = spnClientcontact;
    this.startdate = startdate;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowupSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowupSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_followup_setup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowupSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so a break out of this block leaves it pointing at
    // the view that was not found.
    missingId: {
      id = R.id.agenda;
      TextInputEditText agenda = ViewBindings.findChildViewById(rootView, id);
      if (agenda == null) {
        break missingId;
      }

      // Resource ids written with underscores, such as btn_submit, map to camel-case locals and
      // fields, such as btnSubmit.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.enddate;
      TextView enddate = ViewBindings.findChildViewById(rootView, id);
      if (enddate == null) {
        break missingId;
      }

      id = R.id.endtime;
      TextView endtime = ViewBindings.findChildViewById(rootView, id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      TextInputLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById only searches the root's children; a
      // root of another type throws ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.locationContainer;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.locationtxt;
      TextView locationtxt = ViewBindings.findChildViewById(rootView, id);
      if (locationtxt == null) {
        break missingId;
      }

      id = R.id.meetingVenue;
      TextInputEditText meetingVenue = ViewBindings.findChildViewById(rootView, id);
      if (meetingVenue == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.spn_appointmentLocation;
      Spinner spnAppointmentLocation = ViewBindings.findChildViewById(rootView, id);
      if (spnAppointmentLocation == null) {
        break missingId;
      }

      id = R.id.spn_clientcontact;
      Spinner spnClientcontact = ViewBindings.findChildViewById(rootView, id);
      if (spnClientcontact == null) {
        break missingId;
      }

      id = R.id.startdate;
      TextView startdate = ViewBindings.findChildViewById(rootView, id);
      if (startdate == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed.
      return new ActivityFollowupSetupBinding((LinearLayout) rootView, agenda, btnSubmit, enddate,
          endtime, inputContainer, layout, locationContainer, locationtxt, meetingVenue,
          secondLayout, spnAppointmentLocation, spnClientcontact, startdate, tv1);
    }
    // Converts the failing id to its package:type/entry name, so a missing tv1 yields a message
    // ending in id/tv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
