/*
 * Binds the competitor activity tracker layout to typed fields, so callers reach each widget
 * without doing their own id lookups. Both inflate methods end in bind, and bind can also be
 * called directly on a tree inflated elsewhere. bind looks up 20 required children by id and
 * either builds the instance through the private constructor or throws, naming the first id it
 * could not find. The root must be a RelativeLayout, since bind casts it for both rootView and
 * layout, so those two fields hold the same view.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Every public field is final and non-null, because the only constructor is private and bind
 * checks each lookup before calling it.
 */
public final class FragmentCompetitorActivityTrackerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as the public layout field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView competitorBrand;

  @NonNull
  public final AppCompatButton complete;

  @NonNull
  public final AppCompatSpinner effectOnSales;

  @NonNull
  public final TextInputEditText effectOnSalesQuantity;

  @NonNull
  public final TextView endDate;

  /**
   * Not found by id: bind fills it with the root itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final TextView outletName;

  @NonNull
  public final TextView productCategory;

  @NonNull
  public final TextView promotion;

  @NonNull
  public final LinearLayout salesEffectQuantityContainer;

  @NonNull
  public final LinearLayout selectCompetitorBrand;

  @NonNull
  public final LinearLayout selectEndDate;

  @NonNull
  public final LinearLayout selectOutlet;

  @NonNull
  public final LinearLayout selectPhoto;

  @NonNull
  public final LinearLayout selectProductCategory;

  @NonNull
  public final LinearLayout selectPromotion;

  @NonNull
  public final LinearLayout selectStartDate;

  @NonNull
  public final ImageView selectedImagePreview;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Stores each argument as given with no checks of its own; it relies on bind having already
   * rejected every null lookup.
   */
  private FragmentCompetitorActivityTrackerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView competitorBrand, @NonNull AppCompatButton complete,
      @NonNull AppCompatSpinner effectOnSales,
      @NonNull TextInputEditText effectOnSalesQuantity, @NonNull TextView endDate,
      @NonNull RelativeLayout layout, @NonNull TextInputEditText notes,
      @NonNull TextView outletName, @NonNull TextView productCategory, @NonNull TextView promotion,
      @NonNull LinearLayout salesEffectQuantityContainer,
      @NonNull LinearLayout selectCompetitorBrand, @NonNull LinearLayout selectEndDate,
      @NonNull LinearLayout selectOutlet, @NonNull LinearLayout selectPhoto,
      @NonNull LinearLayout selectProductCategory, @NonNull LinearLayout selectPromotion,
      @NonNull LinearLayout selectStartDate, @NonNull ImageView selectedImagePreview,
      @NonNull TextView startDate, @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.competitorBrand = competitorBrand;
    this.complete = complete;
    this.effectOnSales = effectOnSales;
    this.effectOnSalesQuantity = effectOnSalesQuantity;
    this.endDate = endDate;
    this.layout = layout;
    this.notes = notes;
    this.outletName = outletName;
    this.productCategory = productCategory;
    this.promotion = promotion;
    this.salesEffectQuantityContainer = salesEffectQuantityContainer;
    this.selectCompetitorBrand = selectCompetitorBrand;
    this.selectEndDate = selectEndDate;
    this.selectOutlet = selectOutlet;
    this.selectPhoto = selectPhoto;
    this.selectProductCategory = selectProductCategory;
    this.selectPromotion = selectPromotion;
    this.selectStartDate = selectStartDate;
    this.selectedImagePreview = selectedImagePreview;
    this.startDate = startDate;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * and the view is left detached for the caller to place.
   */
  @NonNull
  public static FragmentCompetitorActivityTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitorActivityTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // still returning the inflated root. With true it would return parent itself, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_competitor_activity_tracker, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the casts below throw ClassCastException once the
   * lookups before them have passed.
   */
  @NonNull
  public static FragmentCompetitorActivityTrackerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // The lookups run in a fixed order, and each one writes its id before searching, so the first
    // failure decides the message. For example, if competitor_brand is found but complete is not,
    // the message names complete. The label and the String declared after the block share the name
    // missingId; Java keeps labels and variables apart.
    missingId: {
      id = R.id.competitor_brand;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      TextView competitorBrand = ViewBindings.findChildViewById(rootView, id);
      if (competitorBrand == null) {
        break missingId;
      }

      id = R.id.complete;
      AppCompatButton complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.effect_on_sales;
      AppCompatSpinner effectOnSales = ViewBindings.findChildViewById(rootView, id);
      if (effectOnSales == null) {
        break missingId;
      }

      id = R.id.effect_on_sales_quantity;
      TextInputEditText effectOnSalesQuantity = ViewBindings.findChildViewById(rootView, id);
      if (effectOnSalesQuantity == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id, because the child search never matches the
      // root itself.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.outlet_name;
      TextView outletName = ViewBindings.findChildViewById(rootView, id);
      if (outletName == null) {
        break missingId;
      }

      id = R.id.product_category;
      TextView productCategory = ViewBindings.findChildViewById(rootView, id);
      if (productCategory == null) {
        break missingId;
      }

      id = R.id.promotion;
      TextView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.sales_effect_quantity_container;
      LinearLayout salesEffectQuantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesEffectQuantityContainer == null) {
        break missingId;
      }

      id = R.id.select_competitor_brand;
      LinearLayout selectCompetitorBrand = ViewBindings.findChildViewById(rootView, id);
      if (selectCompetitorBrand == null) {
        break missingId;
      }

      id = R.id.select_end_date;
      LinearLayout selectEndDate = ViewBindings.findChildViewById(rootView, id);
      if (selectEndDate == null) {
        break missingId;
      }

      id = R.id.select_outlet;
      LinearLayout selectOutlet = ViewBindings.findChildViewById(rootView, id);
      if (selectOutlet == null) {
        break missingId;
      }

      id = R.id.select_photo;
      LinearLayout selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.select_product_category;
      LinearLayout selectProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (selectProductCategory == null) {
        break missingId;
      }

      id = R.id.select_promotion;
      LinearLayout selectPromotion = ViewBindings.findChildViewById(rootView, id);
      if (selectPromotion == null) {
        break missingId;
      }

      id = R.id.select_start_date;
      LinearLayout selectStartDate = ViewBindings.findChildViewById(rootView, id);
      if (selectStartDate == null) {
        break missingId;
      }

      id = R.id.selected_image_preview;
      ImageView selectedImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (selectedImagePreview == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeed; the root is cast again here, so rootView and
      // layout end up as the same view.
      return new FragmentCompetitorActivityTrackerBinding((RelativeLayout) rootView,
          competitorBrand, complete, effectOnSales, effectOnSalesQuantity, endDate, layout, notes,
          outletName, productCategory, promotion, salesEffectQuantityContainer,
          selectCompetitorBrand, selectEndDate, selectOutlet, selectPhoto, selectProductCategory,
          selectPromotion, selectStartDate, selectedImagePreview, startDate, submitButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding when the layout lacks a view
    // this class expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
