/*
 * Wraps the merchandising options screen, a ScrollView holding nine buttons, and exposes each
 * button as a final field. Callers either inflate the layout, optionally adding it to a parent, or
 * bind a view that is already inflated; both paths end in bind. bind looks up every button by id
 * in a fixed order and builds the binding only when all nine are found. The first missing button
 * stops the lookup, and its resource name is reported in a NullPointerException, so a partly
 * filled binding is never returned.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityMerchandisingOptionsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it typed as ScrollView rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button competitoractivitytrackersubmission;

  @NonNull
  public final Button damagessubmission;

  @NonNull
  public final Button focusbrands;

  @NonNull
  public final Button posmallocation;

  @NonNull
  public final Button pricecompliancetrackersubmission;

  @NonNull
  public final Button promotiontracker;

  @NonNull
  public final Button skuexpirysubmission;

  @NonNull
  public final Button skupricessubmission;

  @NonNull
  public final Button sosoptions;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded; no
   * argument is checked here.
   */
  private ActivityMerchandisingOptionsBinding(@NonNull ScrollView rootView,
      @NonNull Button competitoractivitytrackersubmission, @NonNull Button damagessubmission,
      @NonNull Button focusbrands, @NonNull Button posmallocation,
      @NonNull Button pricecompliancetrackersubmission, @NonNull Button promotiontracker,
      @NonNull Button skuexpirysubmission, @NonNull Button skupricessubmission,
      @NonNull Button sosoptions) {
    this.rootView = rootView;
    this.competitoractivitytrackersubmission = competitoractivitytrackersubmission;
    this.damagessubmission = damagessubmission;
    this.focusbrands = focusbrands;
    this.posmallocation = posmallocation;
    this.pricecompliancetrackersubmission = pricecompliancetrackersubmission;
    this.promotiontracker = promotiontracker;
    this.skuexpirysubmission = skuexpirysubmission;
    this.skupricessubmission = skupricessubmission;
    this.sosoptions = sosoptions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchandisingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchandisingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps inflate returning the layout's own root rather than
    // the parent, while a non-null parent still supplies layout parameters; the view is then added
    // by hand.
    View root = inflater.inflate(R.layout.activity_merchandising_options, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchandisingOptionsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labelled block to the error code below, with id still
    // naming that view; the only way out on success is the return inside the block.
    missingId: {
      id = R.id.competitoractivitytrackersubmission;
      Button competitoractivitytrackersubmission = ViewBindings.findChildViewById(rootView, id);
      if (competitoractivitytrackersubmission == null) {
        break missingId;
      }

      id = R.id.damagessubmission;
      Button damagessubmission = ViewBindings.findChildViewById(rootView, id);
      if (damagessubmission == null) {
        break missingId;
      }

      id = R.id.focusbrands;
      Button focusbrands = ViewBindings.findChildViewById(rootView, id);
      if (focusbrands == null) {
        break missingId;
      }

      id = R.id.posmallocation;
      Button posmallocation = ViewBindings.findChildViewById(rootView, id);
      if (posmallocation == null) {
        break missingId;
      }

      id = R.id.pricecompliancetrackersubmission;
      Button pricecompliancetrackersubmission = ViewBindings.findChildViewById(rootView, id);
      if (pricecompliancetrackersubmission == null) {
        break missingId;
      }

      id = R.id.promotiontracker;
      Button promotiontracker = ViewBindings.findChildViewById(rootView, id);
      if (promotiontracker == null) {
        break missingId;
      }

      id = R.id.skuexpirysubmission;
      Button skuexpirysubmission = ViewBindings.findChildViewById(rootView, id);
      if (skuexpirysubmission == null) {
        break missingId;
      }

      id = R.id.skupricessubmission;
      Button skupricessubmission = ViewBindings.findChildViewById(rootView, id);
      if (skupricessubmission == null) {
        break missingId;
      }

      id = R.id.sosoptions;
      Button sosoptions = ViewBindings.findChildViewById(rootView, id);
      if (sosoptions == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ScrollView, even when all nine
      // buttons were found.
      return new ActivityMerchandisingOptionsBinding((ScrollView) rootView,
          competitoractivitytrackersubmission, damagessubmission, focusbrands, posmallocation,
          pricecompliancetrackersubmission, promotiontracker, skuexpirysubmission,
          skupricessubmission, sosoptions);
    }
    // getResourceName turns the numeric id into its full name, e.g. one ending in id/focusbrands
    // when focusbrands was the first button missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
