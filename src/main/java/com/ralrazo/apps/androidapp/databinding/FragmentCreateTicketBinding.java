/*
 * Binds the create ticket layout, which has a ScrollView root, to typed fields for its inputs,
 * spinners, labels and containers. Callers either inflate through one of the two inflate methods,
 * both of which hand the new tree to bind, or call bind on a view they already hold. bind resolves
 * 22 children by id in a fixed order and takes the root itself as layout. It then builds the
 * instance through the private constructor, or it stops at the first absent id and throws with
 * that id's resource name. Every field is final, so one binding stays tied to one inflated tree.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances exist only through bind, so a caller holding one can use any field without a null
 * check.
 */
public final class FragmentCreateTicketBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to the layout field, since bind passes the same cast root
   * for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView assignTo;

  @NonNull
  public final Spinner category;

  @NonNull
  public final AutoCompleteTextView client;

  @NonNull
  public final TextInputEditText contactPerson;

  @NonNull
  public final TextInputEditText describe;

  @NonNull
  public final TextInputEditText due;

  @NonNull
  public final TextInputEditText email;

  /**
   * Filled by casting the root rather than by lookup, because the child search does not match the
   * root view.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final Spinner priority;

  @NonNull
  public final AutoCompleteTextView productSpinner;

  @NonNull
  public final TextInputLayout spnClient;

  @NonNull
  public final TextInputLayout spnPds;

  @NonNull
  public final TextInputLayout spnSrs;

  @NonNull
  public final TextInputEditText subject;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so the all-present guarantee rests on bind; it assigns each argument to its field and
   * does nothing else.
   */
  private FragmentCreateTicketBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView assignTo, @NonNull Spinner category,
      @NonNull AutoCompleteTextView client, @NonNull TextInputEditText contactPerson,
      @NonNull TextInputEditText describe, @NonNull TextInputEditText due,
      @NonNull TextInputEditText email, @NonNull ScrollView layout,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull TextInputEditText phoneNumber,
      @NonNull Spinner priority, @NonNull AutoCompleteTextView productSpinner,
      @NonNull TextInputLayout spnClient, @NonNull TextInputLayout spnPds,
      @NonNull TextInputLayout spnSrs, @NonNull TextInputEditText subject, @NonNull Button submit,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.assignTo = assignTo;
    this.category = category;
    this.client = client;
    this.contactPerson = contactPerson;
    this.describe = describe;
    this.due = due;
    this.email = email;
    this.layout = layout;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.phoneNumber = phoneNumber;
    this.priority = priority;
    this.productSpinner = productSpinner;
    this.spnClient = spnClient;
    this.spnPds = spnPds;
    this.spnSrs = spnSrs;
    this.subject = subject;
    this.submit = submit;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView6 = textView6;
  }

  /**
   * Returns the ScrollView at the top of the bound tree; callers use it when they need the view
   * itself rather than a child.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentCreateTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated ScrollView rather than
    // parent, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.fragment_create_ticket, parent, false);
    // With attachToParent true the view is added by hand, so parent must not be null in that case
    // or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView; the cast below throws ClassCastException if it is not, after
   * the seven lookups before it have passed.
   */
  @NonNull
  public static FragmentCreateTicketBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break leaves id
    // naming that view. For example, if spnClient and spnPds are found but spnSrs is not, the
    // exception names spnSrs.
    missingId: {
      id = R.id.assign_to;
      // findChildViewById searches beneath the root, at any depth below the ScrollView's child,
      // and returns null on no match.
      AutoCompleteTextView assignTo = ViewBindings.findChildViewById(rootView, id);
      if (assignTo == null) {
        break missingId;
      }

      id = R.id.category;
      Spinner category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.client;
      AutoCompleteTextView client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      id = R.id.contact_person;
      TextInputEditText contactPerson = ViewBindings.findChildViewById(rootView, id);
      if (contactPerson == null) {
        break missingId;
      }

      id = R.id.describe;
      TextInputEditText describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.due;
      TextInputEditText due = ViewBindings.findChildViewById(rootView, id);
      if (due == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The cast is needed because the child search skips the root; without it, the layout field
      // could not be filled.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.priority;
      Spinner priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.product_spinner;
      AutoCompleteTextView productSpinner = ViewBindings.findChildViewById(rootView, id);
      if (productSpinner == null) {
        break missingId;
      }

      id = R.id.spnClient;
      TextInputLayout spnClient = ViewBindings.findChildViewById(rootView, id);
      if (spnClient == null) {
        break missingId;
      }

      id = R.id.spnPds;
      TextInputLayout spnPds = ViewBindings.findChildViewById(rootView, id);
      if (spnPds == null) {
        break missingId;
      }

      id = R.id.spnSrs;
      TextInputLayout spnSrs = ViewBindings.findChildViewById(rootView, id);
      if (spnSrs == null) {
        break missingId;
      }

      id = R.id.subject;
      TextInputEditText subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Only reached after all 22 lookups returned views; the root is cast a second time, so
      // rootView and layout are the same object.
      return new FragmentCreateTicketBinding((ScrollView) rootView, assignTo, category, client,
          contactPerson, describe, due, email, layout, linearLayout, linearLayout2, linearLayout3,
          phoneNumber, priority, productSpinner, spnClient, spnPds, spnSrs, subject, submit,
          textView, textView2, textView3, textView6);
    }
    // The numeric id is turned into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception marks a mismatch between the layout file and these fields; bind never returns
    // an instance with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
