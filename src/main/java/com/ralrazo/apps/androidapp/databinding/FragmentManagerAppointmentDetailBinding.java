/*
 * Gives typed access to the views of the appointment-detail layout without data binding. The
 * inflate methods build the view tree from the layout resource and pass its root to bind. bind
 * looks up each required child by id, stops at the first one not found and throws. Otherwise it
 * stores all the views in final fields through the private constructor. The root itself must be a
 * LinearLayout, because it is kept both as the returned root and as the layout field.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentManagerAppointmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddressAppointment;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgenda;

  @NonNull
  public final TextView tvAppointmentNotes;

  @NonNull
  public final TextInputEditText tvManagerComments;

  @NonNull
  public final TextView tvSalerepComment;

  @NonNull
  public final TextView txtAgenda;

  @NonNull
  public final TextView txtAppointmentNotes;

  @NonNull
  public final TextView txtManagerComment;

  @NonNull
  public final TextInputLayout txtManagerComments;

  @NonNull
  public final TextView txtSalesrepcomment;

  private FragmentManagerAppointmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddressAppointment, @NonNull LinearLayout layout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAgenda, @NonNull TextView tvAppointmentNotes,
      @NonNull TextInputEditText tvManagerComments, @NonNull TextView tvSalerepComment,
      @NonNull TextView txtAgenda, @NonNull TextView txtAppointmentNotes,
      @NonNull TextView txtManagerComment, @NonNull TextInputLayout txtManagerComments,
      @NonNull TextView txtSalesrepcomment) {
    this.rootView = rootView;
    this.btnAddressAppointment = btnAddressAppointment;
    this.layout = layout;
    this.toolbar = toolbar;
    this.tvAgenda = tvAgenda;
    this.tvAppointmentNotes = tvAppointmentNotes;
    this.tvManagerComments = tvManagerComments;
    this.tvSalerepComment = tvSalerepComment;
    this.txtAgenda = txtAgenda;
    this.txtAppointmentNotes = txtAppointmentNotes;
    this.txtManagerComment = txtManagerComment;
    this.txtManagerComments = txtManagerComments;
    this.txtSalesrepcomment = txtSalesrepcomment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerAppointmentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerAppointmentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately; passing true for
    // attachToParent with a null parent therefore throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_manager_appointment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerAppointmentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that was
    // searched for, so the code after the block knows which view is absent. Lookups run in this
    // fixed order and only the first absent one is reported: if both toolbar and tvAgenda are
    // missing, the message names toolbar.
    missingId: {
      id = R.id.btn_AddressAppointment;
      Button btnAddressAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressAppointment == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root view itself; a root of any other
      // type throws ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAgenda;
      TextView tvAgenda = ViewBindings.findChildViewById(rootView, id);
      if (tvAgenda == null) {
        break missingId;
      }

      id = R.id.tvAppointmentNotes;
      TextView tvAppointmentNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentNotes == null) {
        break missingId;
      }

      id = R.id.tvManagerComments;
      // The lookup returns whatever type it is assigned to, so the view with this id must really
      // be a TextInputEditText or the assignment throws ClassCastException.
      TextInputEditText tvManagerComments = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerComments == null) {
        break missingId;
      }

      id = R.id.tvSalerepComment;
      TextView tvSalerepComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSalerepComment == null) {
        break missingId;
      }

      id = R.id.txtAgenda;
      TextView txtAgenda = ViewBindings.findChildViewById(rootView, id);
      if (txtAgenda == null) {
        break missingId;
      }

      id = R.id.txtAppointmentNotes;
      TextView txtAppointmentNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtAppointmentNotes == null) {
        break missingId;
      }

      id = R.id.txtManagerComment;
      TextView txtManagerComment = ViewBindings.findChildViewById(rootView, id);
      if (txtManagerComment == null) {
        break missingId;
      }

      id = R.id.txtManagerComments;
      TextInputLayout txtManagerComments = ViewBindings.findChildViewById(rootView, id);
      if (txtManagerComments == null) {
        break missingId;
      }

      id = R.id.txtSalesrepcomment;
      TextView txtSalesrepcomment = ViewBindings.findChildViewById(rootView, id);
      if (txtSalesrepcomment == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups returned a view.
      return new FragmentManagerAppointmentDetailBinding((LinearLayout) rootView,
          btnAddressAppointment, layout, toolbar, tvAgenda, tvAppointmentNotes, tvManagerComments,
          tvSalerepComment, txtAgenda, txtAppointmentNotes, txtManagerComment, txtManagerComments,
          txtSalesrepcomment);
    }
    // Turns the numeric id into its full resource name so the exception message identifies the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
