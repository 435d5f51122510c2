/*
 * Holds typed references to the views of the competitor tracker layout, so callers can reach them
 * without doing their own lookups. Callers get an instance from either inflate overload, which
 * builds the layout and hands its root to bind, or by calling bind directly on a root that is
 * already inflated. bind looks up nineteen ids in a fixed order and stops at the first one that is
 * absent, so an instance only exists once every one of those views has been found. The object
 * keeps no other state, and its fields are assigned once in the private constructor.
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

public final class ActivityCompetitorTrackerBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts the root to RelativeLayout, so a root of
   * any other class fails there with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView competitorBrand;

  @NonNull
  public final AppCompatSpinner effectOnSales;

  @NonNull
  public final TextInputEditText effectOnSalesQuantity;

  @NonNull
  public final TextView endDate;

  /**
   * This is the same object as rootView. bind fills it by casting the root instead of by an id
   * lookup, so the root is exposed both here and through getRoot.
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
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private ActivityCompetitorTrackerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView competitorBrand, @NonNull AppCompatSpinner effectOnSales,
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

  /**
   * Returns the narrowed RelativeLayout type instead of View, so callers can use layout members
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitorTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitorTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. The parent still
    // supplies the root's layout params, and adding the root below means the value passed to bind
    // is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_competitor_tracker, parent, false);
    // A true attachToParent needs a non-null parent, because a null parent makes the addView call
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetitorTrackerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id,
    // and success returns from inside the block, so the code after it runs only on failure.
    // Because the lookups run in this fixed order, if both notes and promotion are absent the
    // block stops at notes and only notes is reported.
    missingId: {
      id = R.id.competitor_brand;
      // findChildViewById searches below the root for the id and returns null when nothing
      // matches. The result takes the declared variable's type, so a view of another class under
      // this id fails with ClassCastException.
      TextView competitorBrand = ViewBindings.findChildViewById(rootView, id);
      if (competitorBrand == null) {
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

      // The root itself serves as layout. No lookup happens here, so id keeps its previous value
      // and this step can never break to the error path.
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

      // This is reached only after all nineteen lookups succeed. The root is cast again for the
      // rootView parameter, which yields the same object as layout.
      return new ActivityCompetitorTrackerBinding((RelativeLayout) rootView, competitorBrand,
          effectOnSales, effectOnSalesQuantity, endDate, layout, notes, outletName, productCategory,
          promotion, salesEffectQuantityContainer, selectCompetitorBrand, selectEndDate,
          selectOutlet, selectPhoto, selectProductCategory, selectPromotion, selectStartDate,
          selectedImagePreview, startDate, submitButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is absent. It throws Resources.NotFoundException for an id the resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported, even when several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
