/*
 * Binds the appointments list screen, whose RelativeLayout root holds a RecyclerView, a
 * swipe-to-refresh container and a date input field wrapped in its TextInputLayout. inflate reads
 * R.layout.activity_appointments_listview and passes the root to bind. bind resolves the four
 * child views by id and reuses the root itself as relLayout. The first absent id ends the lookup
 * with a NullPointerException that names it, so every public field of a built binding is non-null.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAppointmentsListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout relLayout;

  @NonNull
  public final SwipeRefreshLayout swipetorefresh;

  @NonNull
  public final TextInputEditText txtDatefrom;

  @NonNull
  public final TextInputLayout txtDatefromTIL;

  private ActivityAppointmentsListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull RelativeLayout relLayout,
      @NonNull SwipeRefreshLayout swipetorefresh, @NonNull TextInputEditText txtDatefrom,
      @NonNull TextInputLayout txtDatefromTIL) {
    this.rootView = rootView;
    this.list = list;
    this.relLayout = relLayout;
    this.swipetorefresh = swipetorefresh;
    this.txtDatefrom = txtDatefrom;
    this.txtDatefromTIL = txtDatefromTIL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentsListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentsListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root that bind expects; the parent
    // only supplies layout params until addView runs, and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_appointments_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentsListviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it pointing at the failed view for the
    // message after the block.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // relLayout is not searched for; it is the root cast to RelativeLayout, so it and getRoot
      // refer to the same view, and a different root type throws ClassCastException.
      RelativeLayout relLayout = (RelativeLayout) rootView;

      id = R.id.swipetorefresh;
      SwipeRefreshLayout swipetorefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipetorefresh == null) {
        break missingId;
      }

      id = R.id.txt_datefrom;
      TextInputEditText txtDatefrom = ViewBindings.findChildViewById(rootView, id);
      if (txtDatefrom == null) {
        break missingId;
      }

      // The text field and its TextInputLayout are checked separately because both are exposed;
      // having one of them does not imply the other exists under that id.
      id = R.id.txt_datefromTIL;
      TextInputLayout txtDatefromTIL = ViewBindings.findChildViewById(rootView, id);
      if (txtDatefromTIL == null) {
        break missingId;
      }

      return new ActivityAppointmentsListviewBinding((RelativeLayout) rootView, list, relLayout,
          swipetorefresh, txtDatefrom, txtDatefromTIL);
    }
    // For example, a missing swipetorefresh leaves id at R.id.swipetorefresh, and getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
