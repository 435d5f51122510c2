/*
 * Binds the views of the client activation report layout, a ConstraintLayout root holding two date
 * EditTexts and a TextView. Callers either inflate the layout through inflate, which then
 * delegates to bind, or pass an already inflated view straight to bind. bind looks up each
 * required child in a fixed order. It either returns an object holding direct references to all of
 * them or throws naming the first one absent. The layout field refers to the root itself.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityClientActivationReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText reportEndDate;

  @NonNull
  public final EditText reportStartDate;

  @NonNull
  public final TextView textView9;

  private ActivityClientActivationReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull EditText reportEndDate,
      @NonNull EditText reportStartDate, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.layout = layout;
    this.reportEndDate = reportEndDate;
    this.reportStartDate = reportStartDate;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientActivationReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientActivationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag forced to false, so parent only supplies layout parameters.
    // Attaching is done explicitly below, and when attachToParent is true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_client_activation_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientActivationReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as the layout field. This cast runs before any lookup, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.reportEndDate;
      EditText reportEndDate = ViewBindings.findChildViewById(rootView, id);
      if (reportEndDate == null) {
        break missingId;
      }

      id = R.id.reportStartDate;
      EditText reportStartDate = ViewBindings.findChildViewById(rootView, id);
      if (reportStartDate == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new ActivityClientActivationReportBinding((ConstraintLayout) rootView, layout,
          reportEndDate, reportStartDate, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
