/*
 * Builds a typed holder for the ticket-resolve screen's views. inflate loads
 * fragment_ticket_resolve and hands the root to bind, which finds each required child by id and
 * stores it in a public final field. bind either returns an instance with every field filled or
 * throws a NullPointerException naming the first absent id, so callers never get a partly filled
 * binding. The root serves both as getRoot and as the layout field, so the layout's top element
 * must be a ScrollView.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentTicketResolveBinding implements ViewBinding {
  /**
   * Returned by getRoot, and holds the same object as layout, because bind passes the root for
   * both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextInputEditText resolution;

  @NonNull
  public final Button resolve;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextInputEditText signeeEmail;

  @NonNull
  public final TextInputEditText signeeNames;

  @NonNull
  public final TextInputEditText signeePhone;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument
   * except the root is non-null.
   */
  private FragmentTicketResolveBinding(@NonNull ScrollView rootView, @NonNull Button cancel,
      @NonNull ScrollView layout, @NonNull TextInputEditText resolution, @NonNull Button resolve,
      @NonNull SignaturePad signaturePad, @NonNull TextInputEditText signeeEmail,
      @NonNull TextInputEditText signeeNames, @NonNull TextInputEditText signeePhone,
      @NonNull TextView textView5, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.layout = layout;
    this.resolution = resolution;
    this.resolve = resolve;
    this.signaturePad = signaturePad;
    this.signeeEmail = signeeEmail;
    this.signeeNames = signeeNames;
    this.signeePhone = signeePhone;
    this.textView5 = textView5;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketResolveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets that parent's layout params, while attaching
   * is left to addView below. When attachToParent is true, parent is dereferenced, so it must then
   * be non-null.
   */
  @NonNull
  public static FragmentTicketResolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ticket_resolve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketResolveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      // findChildViewById is generic, so the type comes from this assignment. A view of another
      // class under this id throws ClassCastException here rather than yielding null.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below the view it
      // is given and would not return the root itself. A root that is not a ScrollView throws
      // ClassCastException, which the labeled block does not catch.
      ScrollView layout = (ScrollView) rootView;

      // Ids are checked in alphabetical order of the field names. When several are missing, the
      // earliest in that order is the one reported: with signee_email and title both absent, the
      // message names signee_email.
      id = R.id.resolution;
      TextInputEditText resolution = ViewBindings.findChildViewById(rootView, id);
      if (resolution == null) {
        break missingId;
      }

      id = R.id.resolve;
      Button resolve = ViewBindings.findChildViewById(rootView, id);
      if (resolve == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.signee_email;
      TextInputEditText signeeEmail = ViewBindings.findChildViewById(rootView, id);
      if (signeeEmail == null) {
        break missingId;
      }

      id = R.id.signee_names;
      TextInputEditText signeeNames = ViewBindings.findChildViewById(rootView, id);
      if (signeeNames == null) {
        break missingId;
      }

      id = R.id.signee_phone;
      TextInputEditText signeePhone = ViewBindings.findChildViewById(rootView, id);
      if (signeePhone == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups found their views. The root is passed twice, as
      // rootView and as layout.
      return new FragmentTicketResolveBinding((ScrollView) rootView, cancel, layout, resolution,
          resolve, signaturePad, signeeEmail, signeeNames, signeePhone, textView5, title);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // com.ralrazo.apps.androidapp:id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
