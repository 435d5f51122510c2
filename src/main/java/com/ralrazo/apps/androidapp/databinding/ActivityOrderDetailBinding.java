/*
 * Binds the views of the order detail screen, whose root is a ScrollView, to typed fields so
 * callers reach each widget without their own lookups. Callers go through inflate, which builds
 * the view tree from the layout resource, can attach it to a parent, and hands it to bind; bind
 * can also be called directly on a tree already inflated. bind looks up every required child by
 * resource id in a fixed order. Only when all are found does it pass them to the private
 * constructor, so a binding never holds a null field. The first id not found ends the lookups and
 * is reported by name in a NullPointerException.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView cartitemslistview;

  @NonNull
  public final Button checkoutorder;

  @NonNull
  public final TextInputLayout clientContact;

  @NonNull
  public final AutoCompleteTextView clientContactSpinner;

  @NonNull
  public final TextView clientcontactlabel;

  @NonNull
  public final TextInputEditText clientref;

  @NonNull
  public final MaterialButton file;

  @NonNull
  public final ImageView imgViewProducts;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView orderReference;

  @NonNull
  public final TextView orderdetailsclientname;

  @NonNull
  public final TextView orderdetailstatus;

  @NonNull
  public final TextInputEditText ordernotes;

  @NonNull
  public final TextView ordersalemodelabel;

  @NonNull
  public final TextView orderstockistlabel;

  @NonNull
  public final TextView ordertotalitems;

  @NonNull
  public final TextView ordertypelabel;

  @NonNull
  public final TextView productsView;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final AutoCompleteTextView salesModeSpinner;

  @NonNull
  public final MaterialButton scan;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot refer
   * to one object.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout selectClientReference;

  @NonNull
  public final TextInputLayout spnSaleMode;

  @NonNull
  public final TextInputLayout spnTypes;

  @NonNull
  public final AutoCompleteTextView stockistSpinner;

  @NonNull
  public final TextInputLayout supplierSpn;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView totalCost;

  @NonNull
  public final AutoCompleteTextView typesSpinner;

  @NonNull
  public final LinearLayout uploadbuttonscontainer;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Private so that bind is the only way to build an instance. It stores each argument as given,
   * and bind passes only references it has checked to be non-null, so every public field can be
   * used without a null check.
   */
  private ActivityOrderDetailBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView cartitemslistview, @NonNull Button checkoutorder,
      @NonNull TextInputLayout clientContact, @NonNull AutoCompleteTextView clientContactSpinner,
      @NonNull TextView clientcontactlabel, @NonNull TextInputEditText clientref,
      @NonNull MaterialButton file, @NonNull ImageView imgViewProducts,
      @NonNull LinearLayout layout, @NonNull TextView orderReference,
      @NonNull TextView orderdetailsclientname, @NonNull TextView orderdetailstatus,
      @NonNull TextInputEditText ordernotes, @NonNull TextView ordersalemodelabel,
      @NonNull TextView orderstockistlabel, @NonNull TextView ordertotalitems,
      @NonNull TextView ordertypelabel, @NonNull TextView productsView,
      @NonNull RecyclerView rvFiles, @NonNull AutoCompleteTextView salesModeSpinner,
      @NonNull MaterialButton scan, @NonNull ScrollView scroll,
      @NonNull LinearLayout selectClientReference, @NonNull TextInputLayout spnSaleMode,
      @NonNull TextInputLayout spnTypes, @NonNull AutoCompleteTextView stockistSpinner,
      @NonNull TextInputLayout supplierSpn, @NonNull LinearLayout topbar,
      @NonNull TextView totalCost, @NonNull AutoCompleteTextView typesSpinner,
      @NonNull LinearLayout uploadbuttonscontainer, @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.cartitemslistview = cartitemslistview;
    this.checkoutorder = checkoutorder;
    this.clientContact = clientContact;
    this.clientContactSpinner = clientContactSpinner;
    this.clientcontactlabel = clientcontactlabel;
    this.clientref = clientref;
    this.file = file;
    this.imgViewProducts = imgViewProducts;
    this.layout = layout;
    this.orderReference = orderReference;
    this.orderdetailsclientname = orderdetailsclientname;
    this.orderdetailstatus = orderdetailstatus;
    this.ordernotes = ordernotes;
    this.ordersalemodelabel = ordersalemodelabel;
    this.orderstockistlabel = orderstockistlabel;
    this.ordertotalitems = ordertotalitems;
    this.ordertypelabel = ordertypelabel;
    this.productsView = productsView;
    this.rvFiles = rvFiles;
    this.salesModeSpinner = salesModeSpinner;
    this.scan = scan;
    this.scroll = scroll;
    this.selectClientReference = selectClientReference;
    this.spnSaleMode = spnSaleMode;
    this.spnTypes = spnTypes;
    this.stockistSpinner = stockistSpinner;
    this.supplierSpn = supplierSpn;
    this.topbar = topbar;
    this.totalCost = totalCost;
    this.typesSpinner = typesSpinner;
    this.uploadbuttonscontainer = uploadbuttonscontainer;
    this.viewLayout = viewLayout;
  }

  /**
   * Returns the root given to bind, the view to place on screen. Its type is ScrollView rather
   * than View because bind casts the layout's root to that type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent and no attachment. With a null parent, LayoutInflater does
   * not build layout parameters for the root from its layout_ attributes, so whoever adds the root
   * later must supply them.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false: with
   * true, the root is added to parent, and a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the inflater only uses parent to build matching
    // layout parameters and returns the inflated root itself. With true it would return parent
    // instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks a tree inflated from this layout and wraps it. rootView must be a ScrollView or the
   * casts throw ClassCastException. Each id is searched among its descendants through
   * ViewBindings.findChildViewById, and a missing id throws NullPointerException naming it.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned just before each search, so after a
    // break it still names the view that was not found.
    int id;
    // Labelled block used as a jump target: any failed lookup breaks out of it to the error code
    // below, while a full pass returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both the cart
      // list and the checkout button are absent, only the cart list's id is reported; the checkout
      // button is reported only once the cart list is present.
      id = R.id.cartitemslistview;
      RecyclerView cartitemslistview = ViewBindings.findChildViewById(rootView, id);
      if (cartitemslistview == null) {
        break missingId;
      }

      id = R.id.checkoutorder;
      Button checkoutorder = ViewBindings.findChildViewById(rootView, id);
      if (checkoutorder == null) {
        break missingId;
      }

      id = R.id.clientContact;
      TextInputLayout clientContact = ViewBindings.findChildViewById(rootView, id);
      if (clientContact == null) {
        break missingId;
      }

      id = R.id.clientContactSpinner;
      AutoCompleteTextView clientContactSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clientContactSpinner == null) {
        break missingId;
      }

      id = R.id.clientcontactlabel;
      TextView clientcontactlabel = ViewBindings.findChildViewById(rootView, id);
      if (clientcontactlabel == null) {
        break missingId;
      }

      id = R.id.clientref;
      TextInputEditText clientref = ViewBindings.findChildViewById(rootView, id);
      if (clientref == null) {
        break missingId;
      }

      id = R.id.file;
      MaterialButton file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.imgViewProducts;
      ImageView imgViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (imgViewProducts == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.order_reference;
      TextView orderReference = ViewBindings.findChildViewById(rootView, id);
      if (orderReference == null) {
        break missingId;
      }

      id = R.id.orderdetailsclientname;
      TextView orderdetailsclientname = ViewBindings.findChildViewById(rootView, id);
      if (orderdetailsclientname == null) {
        break missingId;
      }

      id = R.id.orderdetailstatus;
      TextView orderdetailstatus = ViewBindings.findChildViewById(rootView, id);
      if (orderdetailstatus == null) {
        break missingId;
      }

      id = R.id.ordernotes;
      TextInputEditText ordernotes = ViewBindings.findChildViewById(rootView, id);
      if (ordernotes == null) {
        break missingId;
      }

      id = R.id.ordersalemodelabel;
      TextView ordersalemodelabel = ViewBindings.findChildViewById(rootView, id);
      if (ordersalemodelabel == null) {
        break missingId;
      }

      id = R.id.orderstockistlabel;
      TextView orderstockistlabel = ViewBindings.findChildViewById(rootView, id);
      if (orderstockistlabel == null) {
        break missingId;
      }

      id = R.id.ordertotalitems;
      TextView ordertotalitems = ViewBindings.findChildViewById(rootView, id);
      if (ordertotalitems == null) {
        break missingId;
      }

      id = R.id.ordertypelabel;
      TextView ordertypelabel = ViewBindings.findChildViewById(rootView, id);
      if (ordertypelabel == null) {
        break missingId;
      }

      id = R.id.productsView;
      TextView productsView = ViewBindings.findChildViewById(rootView, id);
      if (productsView == null) {
        break missingId;
      }

      id = R.id.rvFiles;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.salesModeSpinner;
      AutoCompleteTextView salesModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (salesModeSpinner == null) {
        break missingId;
      }

      id = R.id.scan;
      MaterialButton scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // The root serves as the scroll field with no search, so id is left unchanged here. No break
      // follows before the next assignment, so a stale id is never reported. A root of another
      // type throws ClassCastException rather than the missing-view error.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.select_client_reference;
      LinearLayout selectClientReference = ViewBindings.findChildViewById(rootView, id);
      if (selectClientReference == null) {
        break missingId;
      }

      id = R.id.spnSaleMode;
      TextInputLayout spnSaleMode = ViewBindings.findChildViewById(rootView, id);
      if (spnSaleMode == null) {
        break missingId;
      }

      id = R.id.spnTypes;
      TextInputLayout spnTypes = ViewBindings.findChildViewById(rootView, id);
      if (spnTypes == null) {
        break missingId;
      }

      id = R.id.stockistSpinner;
      AutoCompleteTextView stockistSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stockistSpinner == null) {
        break missingId;
      }

      id = R.id.supplierSpn;
      TextInputLayout supplierSpn = ViewBindings.findChildViewById(rootView, id);
      if (supplierSpn == null) {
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

      id = R.id.typesSpinner;
      AutoCompleteTextView typesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typesSpinner == null) {
        break missingId;
      }

      id = R.id.uploadbuttonscontainer;
      LinearLayout uploadbuttonscontainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadbuttonscontainer == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      LinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The argument order must match the constructor's
      // parameter order, since several neighbours share a type and a swap would still compile.
      return new ActivityOrderDetailBinding((ScrollView) rootView, cartitemslistview,
          checkoutorder, clientContact, clientContactSpinner, clientcontactlabel, clientref, file,
          imgViewProducts, layout, orderReference, orderdetailsclientname, orderdetailstatus,
          ordernotes, ordersalemodelabel, orderstockistlabel, ordertotalitems, ordertypelabel,
          productsView, rvFiles, salesModeSpinner, scan, scroll, selectClientReference, spnSaleMode,
          spnTypes, stockistSpinner, supplierSpn, topbar, totalCost, typesSpinner,
          uploadbuttonscontainer, viewLayout);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with missing
    // views; the message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
