/*
 * Binds the reconciliation-submission form, a LinearLayout root holding three text inputs, a file
 * list and three buttons, to typed public fields. inflate produces the view tree and passes it to
 * bind. bind resolves each child by ID in a fixed order and stops at the first one it cannot find,
 * reporting that ID through a NullPointerException. A binding is only constructed once all seven
 * children are found, so every field of a returned binding is non-null.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityReconciliationSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton attach;

  @NonNull
  public final TextInputEditText bankAmount;

  @NonNull
  public final TextInputEditText cash;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextInputEditText mobileMoney;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final MaterialButton scan;

  @NonNull
  public final MaterialButton submit;

  /**
   * Private, so bind is the only way to create a binding, and it passes only views it has already
   * found.
   */
  private ActivityReconciliationSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton attach, @NonNull TextInputEditText bankAmount,
      @NonNull TextInputEditText cash, @NonNull LinearLayout main,
      @NonNull TextInputEditText mobileMoney, @NonNull RecyclerView rvFiles,
      @NonNull MaterialButton scan, @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.attach = attach;
    this.bankAmount = bankAmount;
    this.cash = cash;
    this.main = main;
    this.mobileMoney = mobileMoney;
    this.rvFiles = rvFiles;
    this.scan = scan;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReconciliationSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReconciliationSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attaching is always false here; when
    // attachToParent is true, addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reconciliation_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReconciliationSubmissionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The IDs are checked in this order, so when several are absent the earliest one is
      // reported. For example, with cash and scan both gone, id still holds the ID of cash at the
      // break and the message names cash.
      id = R.id.attach;
      // findChildViewById returns whatever type the variable asks for, so a view with this ID but
      // of another class throws ClassCastException on assignment instead of being reported as not
      // found.
      MaterialButton attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.bankAmount;
      TextInputEditText bankAmount = ViewBindings.findChildViewById(rootView, id);
      if (bankAmount == null) {
        break missingId;
      }

      id = R.id.cash;
      TextInputEditText cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      // The root serves as main without a lookup; it must be a LinearLayout or this cast throws
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mobileMoney;
      TextInputEditText mobileMoney = ViewBindings.findChildViewById(rootView, id);
      if (mobileMoney == null) {
        break missingId;
      }

      id = R.id.rvFiles;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.scan;
      MaterialButton scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityReconciliationSubmissionBinding((LinearLayout) rootView, attach, bankAmount,
          cash, main, mobileMoney, rvFiles, scan, submit);
    }
    // getResourceName turns the int ID into its readable resource name so the exception message
    // can say which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
