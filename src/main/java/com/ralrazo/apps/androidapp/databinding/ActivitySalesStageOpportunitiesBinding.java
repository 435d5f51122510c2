/*
 * Holds typed references to the views of the activity_sales_stage_opportunities layout, whose root
 * is a RelativeLayout. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind directly on a view already inflated from that layout. bind
 * looks up each required child by id and throws as soon as one is missing, so a returned instance
 * never holds a null field.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivitySalesStageOpportunitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activitytitle;

  @NonNull
  public final TextView appstatus;

  /**
   * The same RelativeLayout object as rootView; bind casts the root to get it instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView opportunitiescount;

  @NonNull
  public final TextView salesstage;

  @NonNull
  public final ListView salesstageopportunities;

  @NonNull
  public final RelativeLayout stagesummary;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView totalvalue;

  @NonNull
  public final TextView totalvaluelabel;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySalesStageOpportunitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activitytitle, @NonNull TextView appstatus, @NonNull RelativeLayout layout,
      @NonNull TextView opportunitiescount, @NonNull TextView salesstage,
      @NonNull ListView salesstageopportunities, @NonNull RelativeLayout stagesummary,
      @NonNull LinearLayout topbar, @NonNull TextView totalvalue,
      @NonNull TextView totalvaluelabel) {
    this.rootView = rootView;
    this.activitytitle = activitytitle;
    this.appstatus = appstatus;
    this.layout = layout;
    this.opportunitiescount = opportunitiescount;
    this.salesstage = salesstage;
    this.salesstageopportunities = salesstageopportunities;
    this.stagesummary = stagesummary;
    this.topbar = topbar;
    this.totalvalue = totalvalue;
    this.totalvaluelabel = totalvaluelabel;
  }

  /**
   * Returns the RelativeLayout that bind received, which is also the object in the layout field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no container to resolve
   * against.
   */
  @NonNull
  public static ActivitySalesStageOpportunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesStageOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root itself rather than
    // parent; parent is still used to build layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_sales_stage_opportunities, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if rootView is a RelativeLayout and every listed id is found among its
   * descendants.
   */
  @NonNull
  public static ActivitySalesStageOpportunitiesBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the error below.
    int id;
    // Each lookup first stores its id, so when a break leaves the block, id names the view that
    // was missing; for example, with activitytitle present and appstatus absent, id ends as
    // R.id.appstatus.
    missingId: {
      id = R.id.activitytitle;
      TextView activitytitle = ViewBindings.findChildViewById(rootView, id);
      if (activitytitle == null) {
        break missingId;
      }

      id = R.id.appstatus;
      TextView appstatus = ViewBindings.findChildViewById(rootView, id);
      if (appstatus == null) {
        break missingId;
      }

      // The root itself is taken as layout without a search; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.opportunitiescount;
      TextView opportunitiescount = ViewBindings.findChildViewById(rootView, id);
      if (opportunitiescount == null) {
        break missingId;
      }

      id = R.id.salesstage;
      TextView salesstage = ViewBindings.findChildViewById(rootView, id);
      if (salesstage == null) {
        break missingId;
      }

      id = R.id.salesstageopportunities;
      ListView salesstageopportunities = ViewBindings.findChildViewById(rootView, id);
      if (salesstageopportunities == null) {
        break missingId;
      }

      id = R.id.stagesummary;
      RelativeLayout stagesummary = ViewBindings.findChildViewById(rootView, id);
      if (stagesummary == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.totalvalue;
      TextView totalvalue = ViewBindings.findChildViewById(rootView, id);
      if (totalvalue == null) {
        break missingId;
      }

      id = R.id.totalvaluelabel;
      TextView totalvaluelabel = ViewBindings.findChildViewById(rootView, id);
      if (totalvaluelabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; several share the TextView type, so swapping two
      // of them would still compile but bind the wrong views.
      return new ActivitySalesStageOpportunitiesBinding((RelativeLayout) rootView, activitytitle,
          appstatus, layout, opportunitiescount, salesstage, salesstageopportunities, stagesummary,
          topbar, totalvalue, totalvaluelabel);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
