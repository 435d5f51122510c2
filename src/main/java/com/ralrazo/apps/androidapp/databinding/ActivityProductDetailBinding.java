/*
 * Gives typed access to every view of the activity_product_detail layout: two buttons, two
 * TextInputEditTexts, two TextInputLayouts, a Spinner, a CheckBox, fourteen TextViews and a
 * LinearLayout, all under a root RelativeLayout. inflate turns the layout into a view tree and
 * hands its root to bind. bind resolves those twenty-three children by id in field order, stops
 * and throws at the first absent one, and otherwise passes them all to the private constructor.
 * productDetailLayout and getRoot return the same root object.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and also stored in productDetailLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addproducttocart;

  @NonNull
  public final Button canceladdingproducttocart;

  @NonNull
  public final TextInputEditText customProductPrice;

  @NonNull
  public final TextInputLayout customProductPriceTIL;

  @NonNull
  public final TextView orderproductcode;

  @NonNull
  public final TextView orderproductcodelabel;

  @NonNull
  public final TextView orderproductdetailstatus;

  @NonNull
  public final TextView orderproductname;

  @NonNull
  public final TextView orderproductnamelabel;

  @NonNull
  public final TextView orderproductprice;

  @NonNull
  public final TextView orderproductpricelabel;

  @NonNull
  public final TextView orderproductquantitylabel;

  /**
   * Not found by id: bind assigns the root view here, so it is never a separate child view.
   */
  @NonNull
  public final RelativeLayout productDetailLayout;

  @NonNull
  public final Spinner productSalePrice;

  @NonNull
  public final TextView productSalePriceLabel;

  @NonNull
  public final CheckBox productintroduction;

  @NonNull
  public final TextView productquantity;

  @NonNull
  public final TextInputEditText quantity;

  @NonNull
  public final TextInputLayout quantityTIL;

  @NonNull
  public final TextView stockLevelLabel;

  @NonNull
  public final TextView stockLevels;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView totalCost;

  @NonNull
  public final TextView unitprice;

  /**
   * Private, so instances come only from bind, after each of its lookups has returned a non-null
   * view.
   */
  private ActivityProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addproducttocart, @NonNull Button canceladdingproducttocart,
      @NonNull TextInputEditText customProductPrice,
      @NonNull TextInputLayout customProductPriceTIL, @NonNull TextView orderproductcode,
      @NonNull TextView orderproductcodelabel, @NonNull TextView orderproductdetailstatus,
      @NonNull TextView orderproductname, @NonNull TextView orderproductnamelabel,
      @NonNull TextView orderproductprice, @NonNull TextView orderproductpricelabel,
      @NonNull TextView orderproductquantitylabel,
      @NonNull RelativeLayout productDetailLayout, @NonNull Spinner productSalePrice,
      @NonNull TextView productSalePriceLabel, @NonNull CheckBox productintroduction,
      @NonNull TextView productquantity, @NonNull TextInputEditText quantity,
      @NonNull TextInputLayout quantityTIL, @NonNull TextView stockLevelLabel,
      @NonNull TextView stockLevels, @NonNull LinearLayout topbar, @NonNull TextView totalCost,
      @NonNull TextView unitprice) {
    this.rootView = rootView;
    this.addproducttocart = addproducttocart;
    this.canceladdingproducttocart = canceladdingproducttocart;
    this.customProductPrice = customProductPrice;
    this.customProductPriceTIL = customProductPriceTIL;
    this.orderproductcode = orderproductcode;
    this.orderproductcodelabel = orderproductcodelabel;
    this.orderproductdetailstatus = orderproductdetailstatus;
    this.orderproductname = orderproductname;
    this.orderproductnamelabel = orderproductnamelabel;
    this.orderproductprice = orderproductprice;
    this.orderproductpricelabel = orderproductpricelabel;
    this.orderproductquantitylabel = orderproductquantitylabel;
    this.productDetailLayout = productDetailLayout;
    this.productSalePrice = productSalePrice;
    this.productSalePriceLabel = productSalePriceLabel;
    this.productintroduction = productintroduction;
    this.productquantity = productquantity;
    this.quantity = quantity;
    this.quantityTIL = quantityTIL;
    this.stockLevelLabel = stockLevelLabel;
    this.stockLevels = stockLevels;
    this.topbar = topbar;
    this.totalCost = totalCost;
    this.unitprice = unitprice;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating against a null parent leaves the root without parent LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching is done by the explicit
    // addView below, so attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error code after it; because id is written before each search, it always names the view that
    // caused the break.
    missingId: {
      id = R.id.addproducttocart;
      // findChildViewById returns null when no view with this id lies beneath the root; a view
      // with the id but of another class throws ClassCastException at this assignment instead.
      Button addproducttocart = ViewBindings.findChildViewById(rootView, id);
      if (addproducttocart == null) {
        break missingId;
      }

      id = R.id.canceladdingproducttocart;
      Button canceladdingproducttocart = ViewBindings.findChildViewById(rootView, id);
      if (canceladdingproducttocart == null) {
        break missingId;
      }

      id = R.id.customProductPrice;
      TextInputEditText customProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (customProductPrice == null) {
        break missingId;
      }

      id = R.id.customProductPriceTIL;
      TextInputLayout customProductPriceTIL = ViewBindings.findChildViewById(rootView, id);
      if (customProductPriceTIL == null) {
        break missingId;
      }

      id = R.id.orderproductcode;
      TextView orderproductcode = ViewBindings.findChildViewById(rootView, id);
      if (orderproductcode == null) {
        break missingId;
      }

      id = R.id.orderproductcodelabel;
      TextView orderproductcodelabel = ViewBindings.findChildViewById(rootView, id);
      if (orderproductcodelabel == null) {
        break missingId;
      }

      id = R.id.orderproductdetailstatus;
      TextView orderproductdetailstatus = ViewBindings.findChildViewById(rootView, id);
      if (orderproductdetailstatus == null) {
        break missingId;
      }

      id = R.id.orderproductname;
      TextView orderproductname = ViewBindings.findChildViewById(rootView, id);
      if (orderproductname == null) {
        break missingId;
      }

      id = R.id.orderproductnamelabel;
      TextView orderproductnamelabel = ViewBindings.findChildViewById(rootView, id);
      if (orderproductnamelabel == null) {
        break missingId;
      }

      id = R.id.orderproductprice;
      TextView orderproductprice = ViewBindings.findChildViewById(rootView, id);
      if (orderproductprice == null) {
        break missingId;
      }

      id = R.id.orderproductpricelabel;
      TextView orderproductpricelabel = ViewBindings.findChildViewById(rootView, id);
      if (orderproductpricelabel == null) {
        break missingId;
      }

      id = R.id.orderproductquantitylabel;
      TextView orderproductquantitylabel = ViewBindings.findChildViewById(rootView, id);
      if (orderproductquantitylabel == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and only after the first twelve lookups
      // succeeded; if one of those is missing the missing-view error is thrown instead, otherwise
      // a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout productDetailLayout = (RelativeLayout) rootView;

      id = R.id.productSalePrice;
      Spinner productSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (productSalePrice == null) {
        break missingId;
      }

      id = R.id.productSalePriceLabel;
      TextView productSalePriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (productSalePriceLabel == null) {
        break missingId;
      }

      id = R.id.productintroduction;
      CheckBox productintroduction = ViewBindings.findChildViewById(rootView, id);
      if (productintroduction == null) {
        break missingId;
      }

      id = R.id.productquantity;
      TextView productquantity = ViewBindings.findChildViewById(rootView, id);
      if (productquantity == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextInputEditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantityTIL;
      TextInputLayout quantityTIL = ViewBindings.findChildViewById(rootView, id);
      if (quantityTIL == null) {
        break missingId;
      }

      id = R.id.stockLevelLabel;
      TextView stockLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockLevelLabel == null) {
        break missingId;
      }

      id = R.id.stockLevels;
      TextView stockLevels = ViewBindings.findChildViewById(rootView, id);
      if (stockLevels == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.totalCost;
      TextView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.unitprice;
      TextView unitprice = ViewBindings.findChildViewById(rootView, id);
      if (unitprice == null) {
        break missingId;
      }

      // The root object is passed twice, as rootView and as productDetailLayout.
      return new ActivityProductDetailBinding((RelativeLayout) rootView, addproducttocart,
          canceladdingproducttocart, customProductPrice, customProductPriceTIL, orderproductcode,
          orderproductcodelabel, orderproductdetailstatus, orderproductname, orderproductnamelabel,
          orderproductprice, orderproductpricelabel, orderproductquantitylabel, productDetailLayout,
          productSalePrice, productSalePriceLabel, productintroduction, productquantity, quantity,
          quantityTIL, stockLevelLabel, stockLevels, topbar, totalCost, unitprice);
    }
    // For example, if every view through stockLevels exists but topbar does not, the block exits
    // with id equal to R.id.topbar and the message reads "Missing required view with ID: "
    // followed by a name of the form package:id/topbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
