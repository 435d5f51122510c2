/*
 * Binds the closed-ticket detail layout, whose children are all TextViews under a ScrollView root.
 * inflate loads fragment_view_closed_ticket and passes the root to bind, which looks up 23
 * children by id in alphabetical order of their field names. It either returns a binding with all
 * 24 public fields set or throws a NullPointerException naming the first id it could not find. The
 * root fills both rootView and layout.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class FragmentViewClosedTicketBinding implements ViewBinding {
  /**
   * The same object as layout; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field, it is set once by the constructor and is non-null once bind returns.
   */
  @NonNull
  public final TextView client;

  @NonNull
  public final TextView contactPerson;

  @NonNull
  public final TextView email;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView productSerial;

  /**
   * The eleven textView fields are required like the rest; bind fails if any of them is absent
   * from the inflated tree.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView viewDescription;

  @NonNull
  public final TextView viewLoggedOn;

  @NonNull
  public final TextView viewPriority;

  @NonNull
  public final TextView viewResolution;

  @NonNull
  public final TextView viewResolvedOn;

  @NonNull
  public final TextView viewStatus;

  @NonNull
  public final TextView viewTitle;

  /**
   * Takes 25 views, and every one except the two ScrollViews is a TextView. Argument order must
   * match the call in bind exactly, since a swapped pair would still compile and bind each field
   * to the wrong view.
   */
  private FragmentViewClosedTicketBinding(@NonNull ScrollView rootView, @NonNull TextView client,
      @NonNull TextView contactPerson, @NonNull TextView email, @NonNull ScrollView layout,
      @NonNull TextView phoneNumber, @NonNull TextView productSerial, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView viewDescription,
      @NonNull TextView viewLoggedOn, @NonNull TextView viewPriority,
      @NonNull TextView viewResolution, @NonNull TextView viewResolvedOn,
      @NonNull TextView viewStatus, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.client = client;
    this.contactPerson = contactPerson;
    this.email = email;
    this.layout = layout;
    this.phoneNumber = phoneNumber;
    this.productSerial = productSerial;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.viewDescription = viewDescription;
    this.viewLoggedOn = viewLoggedOn;
    this.viewPriority = viewPriority;
    this.viewResolution = viewResolution;
    this.viewResolvedOn = viewResolvedOn;
    this.viewStatus = viewStatus;
    this.viewTitle = viewTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewClosedTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the root still gets parent's layout params, then adds it when
   * attachToParent is true. parent must be non-null in that case.
   */
  @NonNull
  public static FragmentViewClosedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_closed_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewClosedTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.client;
      // Each lookup assigns the id first, so after a break the variable still holds the id that
      // failed.
      TextView client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      id = R.id.contact_person;
      TextView contactPerson = ViewBindings.findChildViewById(rootView, id);
      if (contactPerson == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Placed between email and phone_number to keep the alphabetical order of field names. A
      // root that is not a ScrollView throws ClassCastException rather than breaking out of the
      // block.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.product_serial;
      TextView productSerial = ViewBindings.findChildViewById(rootView, id);
      if (productSerial == null) {
        break missingId;
      }

      // The order is by string, not by number, so textView11 through textView19 come before
      // textView7. With textView7 and textView12 both missing, the message names textView12.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // Checked after textView19 because the character 7 sorts after 1 in the field names.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.view_description;
      TextView viewDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription == null) {
        break missingId;
      }

      // The lookup uses the R.id names, whose mixed case must match the resource exactly,
      // view_loggedOn here and view_resolvedOn below.
      id = R.id.view_loggedOn;
      TextView viewLoggedOn = ViewBindings.findChildViewById(rootView, id);
      if (viewLoggedOn == null) {
        break missingId;
      }

      id = R.id.view_priority;
      TextView viewPriority = ViewBindings.findChildViewById(rootView, id);
      if (viewPriority == null) {
        break missingId;
      }

      id = R.id.view_resolution;
      TextView viewResolution = ViewBindings.findChildViewById(rootView, id);
      if (viewResolution == null) {
        break missingId;
      }

      id = R.id.view_resolvedOn;
      TextView viewResolvedOn = ViewBindings.findChildViewById(rootView, id);
      if (viewResolvedOn == null) {
        break missingId;
      }

      id = R.id.view_status;
      TextView viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.view_title;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only after all 23 lookups found views. The root is passed first as rootView and
      // again as layout.
      return new FragmentViewClosedTicketBinding((ScrollView) rootView, client, contactPerson, email,
          layout, phoneNumber, productSerial, textView11, textView12, textView13, textView14,
          textView15, textView16, textView17, textView18, textView19, textView7, textView8,
          viewDescription, viewLoggedOn, viewPriority, viewResolution, viewResolvedOn, viewStatus,
          viewTitle);
    }
    // Reports only the first missing id as a full resource name, such as
    // com.ralrazo.apps.androidapp:id/client.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
