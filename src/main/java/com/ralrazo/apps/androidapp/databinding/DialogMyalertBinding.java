/*
 * Binds the dialog_myalert layout, a LinearLayout root with four TextViews, txtLogin, txtMessage,
 * txtOk and txtTitle, and one TextInputEditText, txtReason. The inflate overloads create the tree
 * and defer to bind. bind checks each child id in turn and returns a binding only when all five
 * exist. Callers then read and write the dialog's text views and the reason input through final
 * fields instead of repeated lookups.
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
import com.google.android.material.textfield.TextInputEditText;

public final class DialogMyalertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextInputEditText txtReason;

  @NonNull
  public final TextView txtTitle;

  private DialogMyalertBinding(@NonNull LinearLayout rootView, @NonNull TextView txtLogin,
      @NonNull TextView txtMessage, @NonNull TextView txtOk,
      @NonNull TextInputEditText txtReason, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtLogin = txtLogin;
    this.txtMessage = txtMessage;
    this.txtOk = txtOk;
    this.txtReason = txtReason;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyalertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyalertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_myalert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyalertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order txtLogin, txtMessage, txtOk, txtReason, txtTitle, and this order
      // decides which id is reported when several are absent. For example, with txtOk and txtTitle
      // both missing, the message names txtOk.
      id = R.id.txtLogin;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtOk;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txtReason;
      // txtReason is looked up as a TextInputEditText. If the layout declares it as some other
      // view type, the assignment fails with a ClassCastException rather than the missing-view
      // exception.
      TextInputEditText txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and the five views are passed in the constructor's
      // parameter order.
      return new DialogMyalertBinding((LinearLayout) rootView, txtLogin, txtMessage, txtOk,
          txtReason, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
