/*
 * Binds the followup_listview layout, whose RelativeLayout root holds a ListView, a
 * SwipeRefreshLayout, and a date text field with its TextInputLayout. bind looks up four children
 * by id, uses the root itself for rvLayout and then builds the binding. The inflate overloads
 * create the tree and pass it to bind. A missing child stops bind with a NullPointerException
 * naming that child's id.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FollowupListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView list;

  /**
   * This is the same object that getRoot returns; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final SwipeRefreshLayout swipetorefresh;

  @NonNull
  public final TextInputEditText txtDatefrom;

  @NonNull
  public final TextInputLayout txtDatefromTIL;

  private FollowupListviewBinding(@NonNull RelativeLayout rootView, @NonNull ListView list,
      @NonNull RelativeLayout rvLayout, @NonNull SwipeRefreshLayout swipetorefresh,
      @NonNull TextInputEditText txtDatefrom, @NonNull TextInputLayout txtDatefromTIL) {
    this.rootView = rootView;
    this.list = list;
    this.rvLayout = rvLayout;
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
  public static FollowupListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowupListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the value returned is the RelativeLayout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.followup_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowupListviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // rvLayout is taken from the root itself rather than searched for, so it needs no null
      // check. id is left at the list value, and the next assignment replaces it before any
      // further break.
      RelativeLayout rvLayout = (RelativeLayout) rootView;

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

      id = R.id.txt_datefromTIL;
      TextInputLayout txtDatefromTIL = ViewBindings.findChildViewById(rootView, id);
      if (txtDatefromTIL == null) {
        break missingId;
      }

      // rootView and rvLayout refer to the same RelativeLayout here, cast twice.
      return new FollowupListviewBinding((RelativeLayout) rootView, list, rvLayout, swipetorefresh,
          txtDatefrom, txtDatefromTIL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
