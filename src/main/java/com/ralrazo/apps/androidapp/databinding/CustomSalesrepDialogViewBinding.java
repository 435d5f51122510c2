/*
 * Binds the custom_salesrep_dialog_view layout: a LinearLayout root containing a RecyclerView,
 * rvSelectRep, and a TextView, textSelect. Either inflate overload creates the views and delegates
 * to bind. bind resolves both children in a fixed order and builds the binding only when both are
 * present. Callers get the two children as final public fields and the root through getRoot.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class CustomSalesrepDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectRep;

  @NonNull
  public final TextView textSelect;

  private CustomSalesrepDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectRep, @NonNull TextView textSelect) {
    this.rootView = rootView;
    this.rvSelectRep = rvSelectRep;
    this.textSelect = textSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSalesrepDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSalesrepDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_salesrep_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSalesrepDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent the exception names rvSelectRep,
      // the first one checked. textSelect is reported only when rvSelectRep was found.
      id = R.id.rvSelectRep;
      RecyclerView rvSelectRep = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectRep == null) {
        break missingId;
      }

      id = R.id.textSelect;
      TextView textSelect = ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so every field of the binding is non-null; the
      // cast requires the root to be a LinearLayout.
      return new CustomSalesrepDialogViewBinding((LinearLayout) rootView, rvSelectRep, textSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
