/*
 * Wraps the new client contact form: a ScrollView root around several TextInputEditText fields, an
 * AutoCompleteTextView, its TextInputLayout and some labels. inflate builds the view and passes it
 * to bind, which looks up each child by id, takes the root itself as scrollayout, and builds the
 * binding only when every lookup succeeded. The first missing view ends the lookup and is named in
 * a NullPointerException; a root of the wrong type raises ClassCastException instead.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityNewClientContactBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView contactSexLabel;

  @NonNull
  public final TextInputEditText contactdesignation;

  @NonNull
  public final TextInputEditText contactemail;

  @NonNull
  public final TextInputEditText contactfirstname;

  @NonNull
  public final TextInputEditText contactlastname;

  @NonNull
  public final TextInputEditText contactmobilenumber;

  @NonNull
  public final TextInputEditText contactofficenumber;

  /**
   * A plain AutoCompleteTextView, unlike the other input fields, which are TextInputEditText.
   */
  @NonNull
  public final AutoCompleteTextView contactsex;

  @NonNull
  public final TextInputEditText contacttitle;

  /**
   * A LinearLayout found by the id layout among the root's children; it is distinct from
   * scrollayout, which is the root.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView newclientcontactappmisc;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ScrollView scrollayout;

  /**
   * A TextInputLayout, the Material wrapper type, rather than an input field; it is fetched last
   * in bind.
   */
  @NonNull
  public final TextInputLayout spnGender;

  /**
   * Private; bind calls it only after all twelve child lookups have returned views.
   */
  private ActivityNewClientContactBinding(@NonNull ScrollView rootView,
      @NonNull TextView contactSexLabel, @NonNull TextInputEditText contactdesignation,
      @NonNull TextInputEditText contactemail, @NonNull TextInputEditText contactfirstname,
      @NonNull TextInputEditText contactlastname, @NonNull TextInputEditText contactmobilenumber,
      @NonNull TextInputEditText contactofficenumber, @NonNull AutoCompleteTextView contactsex,
      @NonNull TextInputEditText contacttitle, @NonNull LinearLayout layout,
      @NonNull TextView newclientcontactappmisc, @NonNull ScrollView scrollayout,
      @NonNull TextInputLayout spnGender) {
    this.rootView = rootView;
    this.contactSexLabel = contactSexLabel;
    this.contactdesignation = contactdesignation;
    this.contactemail = contactemail;
    this.contactfirstname = contactfirstname;
    this.contactlastname = contactlastname;
    this.contactmobilenumber = contactmobilenumber;
    this.contactofficenumber = contactofficenumber;
    this.contactsex = contactsex;
    this.contacttitle = contacttitle;
    this.layout = layout;
    this.newclientcontactappmisc = newclientcontactappmisc;
    this.scrollayout = scrollayout;
    this.spnGender = spnGender;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewClientContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewClientContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the form's own root; a non-null parent still lends it layout
    // parameters, and attaching with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_new_client_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewClientContactBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // Lookups run in the listed order, so with both contactemail and spnGender absent the error
    // names contactemail, the earlier one.
    missingId: {
      id = R.id.contactSexLabel;
      // The generic result is cast to the variable's type, so a view with this id but a different
      // class fails with ClassCastException rather than reaching the null check.
      TextView contactSexLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactSexLabel == null) {
        break missingId;
      }

      id = R.id.contactdesignation;
      TextInputEditText contactdesignation = ViewBindings.findChildViewById(rootView, id);
      if (contactdesignation == null) {
        break missingId;
      }

      id = R.id.contactemail;
      TextInputEditText contactemail = ViewBindings.findChildViewById(rootView, id);
      if (contactemail == null) {
        break missingId;
      }

      id = R.id.contactfirstname;
      TextInputEditText contactfirstname = ViewBindings.findChildViewById(rootView, id);
      if (contactfirstname == null) {
        break missingId;
      }

      id = R.id.contactlastname;
      TextInputEditText contactlastname = ViewBindings.findChildViewById(rootView, id);
      if (contactlastname == null) {
        break missingId;
      }

      id = R.id.contactmobilenumber;
      TextInputEditText contactmobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (contactmobilenumber == null) {
        break missingId;
      }

      id = R.id.contactofficenumber;
      TextInputEditText contactofficenumber = ViewBindings.findChildViewById(rootView, id);
      if (contactofficenumber == null) {
        break missingId;
      }

      id = R.id.contactsex;
      AutoCompleteTextView contactsex = ViewBindings.findChildViewById(rootView, id);
      if (contactsex == null) {
        break missingId;
      }

      id = R.id.contacttitle;
      TextInputEditText contacttitle = ViewBindings.findChildViewById(rootView, id);
      if (contacttitle == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.newclientcontactappmisc;
      TextView newclientcontactappmisc = ViewBindings.findChildViewById(rootView, id);
      if (newclientcontactappmisc == null) {
        break missingId;
      }

      // The root cast sits between two lookups: a wrong root type throws ClassCastException here
      // before spnGender is looked up, so a missing spnGender is reported only once the root has
      // passed the cast.
      ScrollView scrollayout = (ScrollView) rootView;

      id = R.id.spnGender;
      TextInputLayout spnGender = ViewBindings.findChildViewById(rootView, id);
      if (spnGender == null) {
        break missingId;
      }

      // This cast repeats the one for scrollayout, so it cannot fail at this point.
      return new ActivityNewClientContactBinding((ScrollView) rootView, contactSexLabel,
          contactdesignation, contactemail, contactfirstname, contactlastname, contactmobilenumber,
          contactofficenumber, contactsex, contacttitle, layout, newclientcontactappmisc,
          scrollayout, spnGender);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
