/*
 * Holds typed references to each view of one product list entry: a code and a name with image
 * labels, a price spinner, custom price and quantity fields, stock level, unit price, total, an
 * introducing-product checkbox and an add-to-cart button. inflate builds the layout and hands its
 * root to bind, which looks up every child by id in a fixed order and fails on the first one that
 * is absent. Only when all are found does bind call the private constructor, so an instance never
 * holds a null view. getRoot returns the same LinearLayout that bind received.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProductsListviewEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowstate;

  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final MaterialCheckBox cbIntroducingProduct;

  @NonNull
  public final TextInputLayout custompriceLayout;

  @NonNull
  public final TextInputEditText etCustomPrice;

  @NonNull
  public final TextInputEditText etQuantity;

  /**
   * Not looked up by id: bind takes it from the root itself, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView orderproductcode;

  @NonNull
  public final ImageView orderproductcodelabel;

  @NonNull
  public final TextView orderproductname;

  @NonNull
  public final ImageView orderproductnamelabel;

  @NonNull
  public final MaterialCardView pricesLayout;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final Spinner spnProductPrices;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvstockLevel;

  @NonNull
  public final TextView unitPrice;

  /**
   * Private so that every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ProductsListviewEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowstate,
      @NonNull MaterialButton btnAddToCart, @NonNull MaterialCheckBox cbIntroducingProduct,
      @NonNull TextInputLayout custompriceLayout, @NonNull TextInputEditText etCustomPrice,
      @NonNull TextInputEditText etQuantity, @NonNull LinearLayout layout,
      @NonNull TextView orderproductcode, @NonNull ImageView orderproductcodelabel,
      @NonNull TextView orderproductname, @NonNull ImageView orderproductnamelabel,
      @NonNull MaterialCardView pricesLayout, @NonNull LinearLayout productLayout,
      @NonNull Spinner spnProductPrices, @NonNull TextView tvTotal,
      @NonNull TextView tvstockLevel, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.arrowstate = arrowstate;
    this.btnAddToCart = btnAddToCart;
    this.cbIntroducingProduct = cbIntroducingProduct;
    this.custompriceLayout = custompriceLayout;
    this.etCustomPrice = etCustomPrice;
    this.etQuantity = etQuantity;
    this.layout = layout;
    this.orderproductcode = orderproductcode;
    this.orderproductcodelabel = orderproductcodelabel;
    this.orderproductname = orderproductname;
    this.orderproductnamelabel = orderproductnamelabel;
    this.pricesLayout = pricesLayout;
    this.productLayout = productLayout;
    this.spnProductPrices = spnProductPrices;
    this.tvTotal = tvTotal;
    this.tvstockLevel = tvstockLevel;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsListviewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the entry is left unattached and no parent's layout parameters
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsListviewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the entry's own root rather than
    // the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.products_listview_entry, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsListviewEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found; the
    // checks run in field order and only the first missing view is reported.
    missingId: {
      id = R.id.arrowstate;
      ImageView arrowstate = ViewBindings.findChildViewById(rootView, id);
      if (arrowstate == null) {
        break missingId;
      }

      id = R.id.btnAddToCart;
      MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.cbIntroducingProduct;
      MaterialCheckBox cbIntroducingProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbIntroducingProduct == null) {
        break missingId;
      }

      id = R.id.custompriceLayout;
      TextInputLayout custompriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (custompriceLayout == null) {
        break missingId;
      }

      id = R.id.etCustomPrice;
      TextInputEditText etCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (etCustomPrice == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      TextInputEditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      // The root itself is used here; this cast and the one in the constructor call throw
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.orderproductcode;
      TextView orderproductcode = ViewBindings.findChildViewById(rootView, id);
      if (orderproductcode == null) {
        break missingId;
      }

      id = R.id.orderproductcodelabel;
      ImageView orderproductcodelabel = ViewBindings.findChildViewById(rootView, id);
      if (orderproductcodelabel == null) {
        break missingId;
      }

      id = R.id.orderproductname;
      TextView orderproductname = ViewBindings.findChildViewById(rootView, id);
      if (orderproductname == null) {
        break missingId;
      }

      id = R.id.orderproductnamelabel;
      ImageView orderproductnamelabel = ViewBindings.findChildViewById(rootView, id);
      if (orderproductnamelabel == null) {
        break missingId;
      }

      id = R.id.pricesLayout;
      MaterialCardView pricesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesLayout == null) {
        break missingId;
      }

      id = R.id.productLayout;
      // productLayout is a child LinearLayout found by id, distinct from the root held in layout.
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.spnProductPrices;
      Spinner spnProductPrices = ViewBindings.findChildViewById(rootView, id);
      if (spnProductPrices == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvstockLevel;
      TextView tvstockLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvstockLevel == null) {
        break missingId;
      }

      id = R.id.unitPrice;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded.
      return new ProductsListviewEntryBinding((LinearLayout) rootView, arrowstate, btnAddToCart,
          cbIntroducingProduct, custompriceLayout, etCustomPrice, etQuantity, layout,
          orderproductcode, orderproductcodelabel, orderproductname, orderproductnamelabel,
          pricesLayout, productLayout, spnProductPrices, tvTotal, tvstockLevel, unitPrice);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding ends here with the exception, and no partially filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
