/*
 * Binds a list row layout holding a client name, a selection CheckBox and a code area to typed
 * fields. inflate builds the row from srclients_list_item_values and passes it to bind. bind looks
 * up four children by id and takes the fifth field from the root itself, throwing with the missing
 * id's name if a lookup fails. Both getRoot and srclientsItemLayout return the same
 * RelativeLayout.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class SrclientsListItemValuesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clientname;

  @NonNull
  public final CheckBox clientselection;

  @NonNull
  public final TextView code;

  @NonNull
  public final LinearLayout codeView;

  /**
   * Refers to the same object as rootView; bind fills it by cast rather than by lookup, so it
   * cannot cause the missing-id exception.
   */
  @NonNull
  public final RelativeLayout srclientsItemLayout;

  private SrclientsListItemValuesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clientname, @NonNull CheckBox clientselection, @NonNull TextView code,
      @NonNull LinearLayout codeView, @NonNull RelativeLayout srclientsItemLayout) {
    this.rootView = rootView;
    this.clientname = clientname;
    this.clientselection = clientselection;
    this.code = code;
    this.codeView = codeView;
    this.srclientsItemLayout = srclientsItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrclientsListItemValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrclientsListItemValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attachment happens through addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.srclients_list_item_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrclientsListItemValuesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss, leaving id on that view so the message
    // below names it.
    missingId: {
      id = R.id.clientname;
      TextView clientname = ViewBindings.findChildViewById(rootView, id);
      if (clientname == null) {
        break missingId;
      }

      id = R.id.clientselection;
      // Typed as CheckBox, so a view of any other class under this id throws ClassCastException at
      // this assignment.
      CheckBox clientselection = ViewBindings.findChildViewById(rootView, id);
      if (clientselection == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeView;
      LinearLayout codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four lookups
      // have already succeeded.
      RelativeLayout srclientsItemLayout = (RelativeLayout) rootView;

      return new SrclientsListItemValuesBinding((RelativeLayout) rootView, clientname, clientselection, code, codeView, srclientsItemLayout);
    }
    // Turns the id left by the break into its resource name, for example the codeView entry when
    // only that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
