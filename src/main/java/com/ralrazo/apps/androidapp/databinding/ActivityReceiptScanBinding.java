/*
 * Binds the receipt scan screen: a LinearLayout root holding an ImageView and a ProgressBar.
 * Inflation always ends in bind, which reuses the root as the layout field and looks up the two
 * children by ID in order. If both children are absent, only the image view's ID is reported,
 * because the first failed lookup stops the search.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityReceiptScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind fills it by casting rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView receiptscan;

  @NonNull
  public final ProgressBar receiptscanprogress;

  private ActivityReceiptScanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView receiptscan, @NonNull ProgressBar receiptscanprogress) {
    this.rootView = rootView;
    this.layout = layout;
    this.receiptscan = receiptscan;
    this.receiptscanprogress = receiptscanprogress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the root joins parent at most once; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_receipt_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptScanBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block holds id at the failed lookup; for example, if only the progress bar is
    // absent, id equals R.id.receiptscanprogress when control leaves the block.
    missingId: {
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.receiptscan;
      ImageView receiptscan = ViewBindings.findChildViewById(rootView, id);
      if (receiptscan == null) {
        break missingId;
      }

      // Checked only after the image view was found, so its absence is reported only when
      // receiptscan is present.
      id = R.id.receiptscanprogress;
      ProgressBar receiptscanprogress = ViewBindings.findChildViewById(rootView, id);
      if (receiptscanprogress == null) {
        break missingId;
      }

      return new ActivityReceiptScanBinding((LinearLayout) rootView, layout, receiptscan,
          receiptscanprogress);
    }
    // Turns the stored ID into its resource name so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
