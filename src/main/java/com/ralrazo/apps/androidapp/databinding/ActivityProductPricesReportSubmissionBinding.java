/*
 * Holds direct references to the views of the product prices report submission screen, whose root
 * is a ScrollView. Callers either inflate the layout resource through one of the two inflate
 * methods or pass an existing view tree to bind. Both routes end in bind, which looks up each
 * required child by ID and fails fast with the resource name of the first one it cannot find. Once
 * built, an instance only hands out the stored views and keeps no other state.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityProductPricesReportSubmissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clientname;

  @NonNull
  public final LinearLayout fragment;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final TextView occupanciesLabel;

  @NonNull
  public final LinearLayout productPricesContainer;

  /**
   * Not looked up by ID: bind assigns the root itself here, so scroll and getRoot() return the
   * same ScrollView.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout topbar;

  private ActivityProductPricesReportSubmissionBinding(@NonNull ScrollView rootView,
      @NonNull TextView clientname, @NonNull LinearLayout fragment,
      @NonNull TextInputEditText notes, @NonNull TextView occupanciesLabel,
      @NonNull LinearLayout productPricesContainer, @NonNull ScrollView scroll,
      @NonNull TextView status, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.clientname = clientname;
    this.fragment = fragment;
    this.notes = notes;
    this.occupanciesLabel = occupanciesLabel;
    this.productPricesContainer = productPricesContainer;
    this.scroll = scroll;
    this.status = status;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductPricesReportSubmissionBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPricesReportSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added to parent at most once, by
    // the addView below. Parent is still passed so the inflater can give the root layout
    // parameters that suit that container.
    View root = inflater.inflate(R.layout.activity_product_prices_report_submission, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here on the null parent, so a
      // caller that asks to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductPricesReportSubmissionBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried,
    // so the code after the block can name that exact view. Reaching the return inside means all
    // seven lookups found their view.
    missingId: {
      id = R.id.clientname;
      TextView clientname = ViewBindings.findChildViewById(rootView, id);
      if (clientname == null) {
        break missingId;
      }

      id = R.id.fragment;
      LinearLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.occupanciesLabel;
      TextView occupanciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (occupanciesLabel == null) {
        break missingId;
      }

      id = R.id.product_prices_container;
      LinearLayout productPricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (productPricesContainer == null) {
        break missingId;
      }

      // The root itself becomes the scroll field; if the layout's root were not a ScrollView this
      // cast would throw ClassCastException rather than the missing-view error below.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityProductPricesReportSubmissionBinding((ScrollView) rootView, clientname,
          fragment, notes, occupanciesLabel, productPricesContainer, scroll, status, topbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
