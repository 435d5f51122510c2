/*
 * Binds the client invoice history lines layout, a ConstraintLayout root containing one
 * RecyclerView. inflate builds the tree and optionally attaches it to the given parent before
 * delegating to bind. bind either returns a holder with the root and the list or throws when the
 * list is absent.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityClientInvoiceHistoryLinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInvoiceLines;

  private ActivityClientInvoiceHistoryLinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInvoiceLines) {
    this.rootView = rootView;
    this.rvInvoiceLines = rvInvoiceLines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientInvoiceHistoryLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientInvoiceHistoryLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_client_invoice_history_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientInvoiceHistoryLinesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The list is the only required child, so when the block is left through break, id can only
      // name rvInvoiceLines.
      id = R.id.rvInvoiceLines;
      RecyclerView rvInvoiceLines = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceLines == null) {
        break missingId;
      }

      // The root is cast only after the list is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityClientInvoiceHistoryLinesBinding((ConstraintLayout) rootView,
          rvInvoiceLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
