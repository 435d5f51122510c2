/*
 * Binds the dialog_visits layout: a LinearLayout with a contact-person spinner, agenda and notes
 * text fields, and start, end and cancel buttons. Views are located once, in bind, and kept in
 * final fields, so code that drives the dialog reads and writes them through this object instead
 * of repeating lookups. inflate builds the tree from the layout and funnels into bind, whether or
 * not the result is added to a parent. bind either returns a complete binding or throws.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogVisitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerVisitContactPerson;

  @NonNull
  public final TextInputEditText visitAgenda;

  @NonNull
  public final Button visitCancel;

  @NonNull
  public final Button visitEnd;

  @NonNull
  public final TextInputEditText visitNotes;

  @NonNull
  public final Button visitStart;

  /**
   * Every argument is a view that bind has already found under the same root, so all fields belong
   * to one inflated tree.
   */
  private DialogVisitsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spinnerVisitContactPerson, @NonNull TextInputEditText visitAgenda,
      @NonNull Button visitCancel, @NonNull Button visitEnd, @NonNull TextInputEditText visitNotes,
      @NonNull Button visitStart) {
    this.rootView = rootView;
    this.spinnerVisitContactPerson = spinnerVisitContactPerson;
    this.visitAgenda = visitAgenda;
    this.visitCancel = visitCancel;
    this.visitEnd = visitEnd;
    this.visitNotes = visitNotes;
    this.visitStart = visitStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_visits, parent, false);
    // Inflating with attach off and adding the view here keeps the returned root as the inflated
    // LinearLayout; letting the inflater attach would make it return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.spinner_visit_contact_person;
      Spinner spinnerVisitContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVisitContactPerson == null) {
        break missingId;
      }

      id = R.id.visit_agenda;
      TextInputEditText visitAgenda = ViewBindings.findChildViewById(rootView, id);
      if (visitAgenda == null) {
        break missingId;
      }

      id = R.id.visitCancel;
      Button visitCancel = ViewBindings.findChildViewById(rootView, id);
      if (visitCancel == null) {
        break missingId;
      }

      id = R.id.visitEnd;
      Button visitEnd = ViewBindings.findChildViewById(rootView, id);
      if (visitEnd == null) {
        break missingId;
      }

      id = R.id.visit_notes;
      TextInputEditText visitNotes = ViewBindings.findChildViewById(rootView, id);
      if (visitNotes == null) {
        break missingId;
      }

      id = R.id.visitStart;
      Button visitStart = ViewBindings.findChildViewById(rootView, id);
      if (visitStart == null) {
        break missingId;
      }

      // Six successful lookups lead here. A root that is not a LinearLayout fails at this cast
      // with a ClassCastException rather than with the missing-view message.
      return new DialogVisitsBinding((LinearLayout) rootView, spinnerVisitContactPerson, visitAgenda,
          visitCancel, visitEnd, visitNotes, visitStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
