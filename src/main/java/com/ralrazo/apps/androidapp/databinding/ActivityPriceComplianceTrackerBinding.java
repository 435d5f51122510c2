/*
 * Holds direct references to the views of the price compliance screen, whose root is a
 * RelativeLayout: client text and layout views, two RecyclerViews, a SwipeRefreshLayout, a
 * ProgressBar and a submit button. inflate creates the layout unattached, optionally adds it to
 * the parent, and hands the root to bind. bind finds nine children by id in a fixed order, reuses
 * the root as the layout field, and throws an exception naming the first id it cannot find.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityPriceComplianceTrackerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clientCategory;

  @NonNull
  public final LinearLayout clientDetailsLayout;

  @NonNull
  public final TextView clientName;

  /**
   * The root RelativeLayout itself, exposed again under this name.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RecyclerView priceComplianceList;

  @NonNull
  public final SwipeRefreshLayout priceComplianceRefresh;

  @NonNull
  public final RecyclerView priceComplianceTabs;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout selectClient;

  @NonNull
  public final AppCompatButton submit;

  private ActivityPriceComplianceTrackerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clientCategory, @NonNull LinearLayout clientDetailsLayout,
      @NonNull TextView clientName, @NonNull RelativeLayout layout,
      @NonNull RecyclerView priceComplianceList,
      @NonNull SwipeRefreshLayout priceComplianceRefresh,
      @NonNull RecyclerView priceComplianceTabs, @NonNull ProgressBar progress,
      @NonNull LinearLayout selectClient, @NonNull AppCompatButton submit) {
    this.rootView = rootView;
    this.clientCategory = clientCategory;
    this.clientDetailsLayout = clientDetailsLayout;
    this.clientName = clientName;
    this.layout = layout;
    this.priceComplianceList = priceComplianceList;
    this.priceComplianceRefresh = priceComplianceRefresh;
    this.priceComplianceTabs = priceComplianceTabs;
    this.progress = progress;
    this.selectClient = selectClient;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceComplianceTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceComplianceTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so bind receives the layout root; the separate addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_price_compliance_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceComplianceTrackerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.client_category;
      TextView clientCategory = ViewBindings.findChildViewById(rootView, id);
      if (clientCategory == null) {
        break missingId;
      }

      id = R.id.client_details_layout;
      LinearLayout clientDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsLayout == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id keeps the client_name value; a root of
      // another type throws ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.price_compliance_list;
      RecyclerView priceComplianceList = ViewBindings.findChildViewById(rootView, id);
      if (priceComplianceList == null) {
        break missingId;
      }

      id = R.id.price_compliance_refresh;
      SwipeRefreshLayout priceComplianceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (priceComplianceRefresh == null) {
        break missingId;
      }

      id = R.id.price_compliance_tabs;
      RecyclerView priceComplianceTabs = ViewBindings.findChildViewById(rootView, id);
      if (priceComplianceTabs == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.select_client;
      LinearLayout selectClient = ViewBindings.findChildViewById(rootView, id);
      if (selectClient == null) {
        break missingId;
      }

      id = R.id.submit;
      // The result is assigned to an AppCompatButton, so the view with id submit must be that type
      // or a subclass, or the assignment throws ClassCastException.
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All nine lookups have succeeded; rootView and layout refer to the same object.
      return new ActivityPriceComplianceTrackerBinding((RelativeLayout) rootView, clientCategory,
          clientDetailsLayout, clientName, layout, priceComplianceList, priceComplianceRefresh,
          priceComplianceTabs, progress, selectClient, submit);
    }
    // Reached only by a break; for example, if price_compliance_tabs is missing, progress,
    // select_client and submit are never searched, and the message names the tabs resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
