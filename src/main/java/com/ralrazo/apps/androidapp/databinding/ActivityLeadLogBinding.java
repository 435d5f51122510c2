/*
 * Keeps typed references to the views of the activity_lead_log layout, so callers can reach them
 * without repeated findViewById calls and casts. A caller either inflates the layout through one
 * of the inflate overloads or passes an already inflated root to bind. Both paths end in bind,
 * which looks up each id below the root in a fixed order and hands all found views to the private
 * constructor. If any lookup returns null, bind throws a NullPointerException naming the first
 * missing id, so an instance exists only when every lookup succeeded. The final public fields
 * point at the same view objects as the live hierarchy, so changes made through them appear on
 * screen.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the root through
 * getRoot. The class is final and its constructor is private, so it cannot be subclassed or built
 * directly; the static methods are the only way to get an instance.
 */
public final class ActivityLeadLogBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind casts the passed View to
   * LinearLayout, so a layout whose top element is another type fails with a ClassCastException
   * before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appmisc;

  /**
   * Despite its name this is an AutoCompleteTextView, not a Spinner, and the same holds for
   * countrySpinner, industriesSpinner and routesSpinner. Code must use text and adapter calls of
   * AutoCompleteTextView on these, not Spinner selection calls.
   */
  @NonNull
  public final AutoCompleteTextView categoriesSpinner;

  @NonNull
  public final CheckBox cbClientroute;

  @NonNull
  public final TextInputEditText clientCity;

  @NonNull
  public final TextInputEditText clientEmail;

  @NonNull
  public final TextInputEditText clientName;

  @NonNull
  public final TextInputEditText clientPhysicalAddress;

  /**
   * This and clientType are the only fields typed as a real Spinner, so their values are read
   * through Spinner selection methods, unlike the AutoCompleteTextView fields.
   */
  @NonNull
  public final Spinner clientSize;

  @NonNull
  public final TextView clientSizeLabel;

  @NonNull
  public final TextInputEditText clientTelephone;

  @NonNull
  public final Spinner clientType;

  @NonNull
  public final TextView clientTypeLabel;

  @NonNull
  public final TextInputEditText clientWebsite;

  @NonNull
  public final CheckBox clientisstockist;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final AutoCompleteTextView countrySpinner;

  @NonNull
  public final TextInputEditText designation;

  @NonNull
  public final TextInputLayout designationContainer;

  @NonNull
  public final TextView designationLabel;

  @NonNull
  public final AutoCompleteTextView industriesSpinner;

  /**
   * Same object as rootView: bind assigns it from the cast root instead of a child lookup, so
   * getRoot() and layout can be used interchangeably and no id check stands behind this field.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView orderReference;

  @NonNull
  public final Button outletPhoto;

  @NonNull
  public final ImageView outletphotopreview;

  @NonNull
  public final TextView ownerLabel;

  @NonNull
  public final TextInputEditText ownerName;

  /**
   * Spelled exactly like its id R.id.ownerNameConatiner, and code that looks the view up by id
   * must use that spelling.
   */
  @NonNull
  public final TextInputLayout ownerNameConatiner;

  @NonNull
  public final LinearLayout phoneNumberCodeVerificationLayout;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final TextView routeLabel;

  @NonNull
  public final TextInputLayout routeLayout;

  @NonNull
  public final TextInputEditText routeName;

  @NonNull
  public final AutoCompleteTextView routesSpinner;

  @NonNull
  public final LinearLayout rtmCodeLayout;

  @NonNull
  public final TextInputEditText rtmCodeTextInput;

  @NonNull
  public final MaterialButton rtmScanButton;

  @NonNull
  public final Button saveClient;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final MaterialButton searchBtn;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout selectClientReference;

  /**
   * Holds a TextInputLayout even with the spn prefix, as do spnCountry, spnEfimartTenant,
   * spnIndustry and spnRoutes; only clientSize and clientType are Spinner widgets.
   */
  @NonNull
  public final TextInputLayout spnCategories;

  @NonNull
  public final TextInputLayout spnCountry;

  @NonNull
  public final TextInputLayout spnEfimartTenant;

  @NonNull
  public final AutoCompleteTextView spnEfimartTenantView;

  @NonNull
  public final TextInputLayout spnIndustry;

  @NonNull
  public final TextInputLayout spnRoutes;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final MaterialButton verificationCodeButton;

  @NonNull
  public final TextInputEditText verificationCodeTextInput;

  @NonNull
  public final MaterialButton verifyPhoneNumberButton;

  @NonNull
  public final TextInputLayout websiteContainer;

  @NonNull
  public final TextView websiteLabel;

  /**
   * Stores each argument unchanged into the field of the same name. Many parameters share a type,
   * such as the TextInputEditText ones, so swapping two arguments in the call from bind still
   * compiles but wires a field to the wrong view; the argument order there must match this
   * parameter list exactly.
   */
  private ActivityLeadLogBinding(@NonNull LinearLayout rootView, @NonNull TextView appmisc,
      @NonNull AutoCompleteTextView categoriesSpinner, @NonNull CheckBox cbClientroute,
      @NonNull TextInputEditText clientCity, @NonNull TextInputEditText clientEmail,
      @NonNull TextInputEditText clientName, @NonNull TextInputEditText clientPhysicalAddress,
      @NonNull Spinner clientSize, @NonNull TextView clientSizeLabel,
      @NonNull TextInputEditText clientTelephone, @NonNull Spinner clientType,
      @NonNull TextView clientTypeLabel, @NonNull TextInputEditText clientWebsite,
      @NonNull CheckBox clientisstockist, @NonNull TextView countryLabel,
      @NonNull AutoCompleteTextView countrySpinner, @NonNull TextInputEditText designation,
      @NonNull TextInputLayout designationContainer, @NonNull TextView designationLabel,
      @NonNull AutoCompleteTextView industriesSpinner, @NonNull LinearLayout layout,
      @NonNull TextView orderReference, @NonNull Button outletPhoto,
      @NonNull ImageView outletphotopreview, @NonNull TextView ownerLabel,
      @NonNull TextInputEditText ownerName, @NonNull TextInputLayout ownerNameConatiner,
      @NonNull LinearLayout phoneNumberCodeVerificationLayout,
      @NonNull LinearLayout phoneNumberLayout, @NonNull TextView routeLabel,
      @NonNull TextInputLayout routeLayout, @NonNull TextInputEditText routeName,
      @NonNull AutoCompleteTextView routesSpinner, @NonNull LinearLayout rtmCodeLayout,
      @NonNull TextInputEditText rtmCodeTextInput, @NonNull MaterialButton rtmScanButton,
      @NonNull Button saveClient, @NonNull TextInputEditText search,
      @NonNull MaterialButton searchBtn, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout selectClientReference, @NonNull TextInputLayout spnCategories,
      @NonNull TextInputLayout spnCountry, @NonNull TextInputLayout spnEfimartTenant,
      @NonNull AutoCompleteTextView spnEfimartTenantView, @NonNull TextInputLayout spnIndustry,
      @NonNull TextInputLayout spnRoutes, @NonNull LinearLayout topbar,
      @NonNull MaterialButton verificationCodeButton,
      @NonNull TextInputEditText verificationCodeTextInput,
      @NonNull MaterialButton verifyPhoneNumberButton,
      @NonNull TextInputLayout websiteContainer, @NonNull TextView websiteLabel) {
    // No null checks are made here, because bind has already rejected null for every looked-up
    // view; that check is what backs the @NonNull on each field.
    this.rootView = rootView;
    this.appmisc = appmisc;
    this.categoriesSpinner = categoriesSpinner;
    this.cbClientroute = cbClientroute;
    this.clientCity = clientCity;
    this.clientEmail = clientEmail;
    this.clientName = clientName;
    this.clientPhysicalAddress = clientPhysicalAddress;
    this.clientSize = clientSize;
    this.clientSizeLabel = clientSizeLabel;
    this.clientTelephone = clientTelephone;
    this.clientType = clientType;
    this.clientTypeLabel = clientTypeLabel;
    this.clientWebsite = clientWebsite;
    this.clientisstockist = clientisstockist;
    this.countryLabel = countryLabel;
    this.countrySpinner = countrySpinner;
    this.designation = designation;
    this.designationContainer = designationContainer;
    this.designationLabel = designationLabel;
    this.industriesSpinner = industriesSpinner;
    this.layout = layout;
    this.orderReference = orderReference;
    this.outletPhoto = outletPhoto;
    this.outletphotopreview = outletphotopreview;
    this.ownerLabel = ownerLabel;
    this.ownerName = ownerName;
    this.ownerNameConatiner = ownerNameConatiner;
    this.phoneNumberCodeVerificationLayout = phoneNumberCodeVerificationLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.routeLabel = routeLabel;
    this.routeLayout = routeLayout;
    this.routeName = routeName;
    this.routesSpinner = routesSpinner;
    this.rtmCodeLayout = rtmCodeLayout;
    this.rtmCodeTextInput = rtmCodeTextInput;
    this.rtmScanButton = rtmScanButton;
    this.saveClient = saveClient;
    this.search = search;
    this.searchBtn = searchBtn;
    this.searchLayout = searchLayout;
    this.selectClientReference = selectClientReference;
    this.spnCategories = spnCategories;
    this.spnCountry = spnCountry;
    this.spnEfimartTenant = spnEfimartTenant;
    this.spnEfimartTenantView = spnEfimartTenantView;
    this.spnIndustry = spnIndustry;
    this.spnRoutes = spnRoutes;
    this.topbar = topbar;
    this.verificationCodeButton = verificationCodeButton;
    this.verificationCodeTextInput = verificationCodeTextInput;
    this.verifyPhoneNumberButton = verifyPhoneNumberButton;
    this.websiteContainer = websiteContainer;
    this.websiteLabel = websiteLabel;
  }

  /**
   * Declares LinearLayout as the return type, a covariant override of ViewBinding.getRoot, so
   * callers get the concrete container type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not resolved against any
   * container; the caller is left to supply the parent, for example by passing getRoot() to an
   * activity.
   */
  @NonNull
  public static ActivityLeadLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view. When it is false, parent may be null and, if given, only supplies layout parameters.
   */
  @NonNull
  public static ActivityLeadLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With attachToRoot true,
    // LayoutInflater.inflate returns the parent instead of the new view, while bind needs the new
    // LinearLayout root. Passing parent still lets the inflater build layout parameters for the
    // root that suit that parent type.
    View root = inflater.inflate(R.layout.activity_lead_log, parent, false);
    // Adding the view after inflation matches the effect of attachToRoot true while keeping root
    // pointed at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any View that is a LinearLayout holding every looked-up id somewhere below it. Lookups
   * run in the order shown and stop at the first miss, so the error names the earliest missing id
   * in this sequence: if both clientCity and topbar are absent, the message names clientCity.
   */
  @NonNull
  public static ActivityLeadLogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding the view it failed on.
    int id;
    // A full success returns from inside the labeled block, so falling out of it is the only way
    // to reach the throw below. One break per view keeps the checks flat instead of nesting them
    // or repeating the error code.
    missingId: {
      id = R.id.appmisc;
      // findChildViewById is generic, so its result is cast to the variable type at this
      // assignment. A view that carries this id but is of another class fails here with a
      // ClassCastException, not with the missing-view error.
      TextView appmisc = ViewBindings.findChildViewById(rootView, id);
      if (appmisc == null) {
        break missingId;
      }

      // id is set before every lookup so that at any break it names the view that just failed.
      // Setting it after the lookup would make the error report the previous view's id.
      id = R.id.categoriesSpinner;
      AutoCompleteTextView categoriesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSpinner == null) {
        break missingId;
      }

      id = R.id.cb_clientroute;
      CheckBox cbClientroute = ViewBindings.findChildViewById(rootView, id);
      if (cbClientroute == null) {
        break missingId;
      }

      id = R.id.clientCity;
      TextInputEditText clientCity = ViewBindings.findChildViewById(rootView, id);
      if (clientCity == null) {
        break missingId;
      }

      id = R.id.clientEmail;
      TextInputEditText clientEmail = ViewBindings.findChildViewById(rootView, id);
      if (clientEmail == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextInputEditText clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.clientPhysicalAddress;
      TextInputEditText clientPhysicalAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientPhysicalAddress == null) {
        break missingId;
      }

      id = R.id.clientSize;
      Spinner clientSize = ViewBindings.findChildViewById(rootView, id);
      if (clientSize == null) {
        break missingId;
      }

      id = R.id.clientSizeLabel;
      TextView clientSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientSizeLabel == null) {
        break missingId;
      }

      id = R.id.clientTelephone;
      TextInputEditText clientTelephone = ViewBindings.findChildViewById(rootView, id);
      if (clientTelephone == null) {
        break missingId;
      }

      id = R.id.clientType;
      Spinner clientType = ViewBindings.findChildViewById(rootView, id);
      if (clientType == null) {
        break missingId;
      }

      id = R.id.clientTypeLabel;
      TextView clientTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientTypeLabel == null) {
        break missingId;
      }

      id = R.id.clientWebsite;
      TextInputEditText clientWebsite = ViewBindings.findChildViewById(rootView, id);
      if (clientWebsite == null) {
        break missingId;
      }

      id = R.id.clientisstockist;
      CheckBox clientisstockist = ViewBindings.findChildViewById(rootView, id);
      if (clientisstockist == null) {
        break missingId;
      }

      id = R.id.countryLabel;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      AutoCompleteTextView countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.designation;
      TextInputEditText designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.designationContainer;
      TextInputLayout designationContainer = ViewBindings.findChildViewById(rootView, id);
      if (designationContainer == null) {
        break missingId;
      }

      id = R.id.designationLabel;
      TextView designationLabel = ViewBindings.findChildViewById(rootView, id);
      if (designationLabel == null) {
        break missingId;
      }

      id = R.id.industriesSpinner;
      AutoCompleteTextView industriesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (industriesSpinner == null) {
        break missingId;
      }

      // The root is not searched for by id: it is reused through a cast, so this step cannot break
      // out and needs no id. id keeps the industriesSpinner value until the next lookup sets it.
      LinearLayout layout = (LinearLayout) rootView;

      // Some ids are snake case, such as order_reference, while the field names are camel case;
      // orderReference reads R.id.order_reference, and the same holds for outlet_photo, search_btn
      // and select_client_reference.
      id = R.id.order_reference;
      TextView orderReference = ViewBindings.findChildViewById(rootView, id);
      if (orderReference == null) {
        break missingId;
      }

      id = R.id.outlet_photo;
      Button outletPhoto = ViewBindings.findChildViewById(rootView, id);
      if (outletPhoto == null) {
        break missingId;
      }

      id = R.id.outletphotopreview;
      ImageView outletphotopreview = ViewBindings.findChildViewById(rootView, id);
      if (outletphotopreview == null) {
        break missingId;
      }

      id = R.id.ownerLabel;
      TextView ownerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ownerLabel == null) {
        break missingId;
      }

      id = R.id.ownerName;
      TextInputEditText ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.ownerNameConatiner;
      TextInputLayout ownerNameConatiner = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameConatiner == null) {
        break missingId;
      }

      id = R.id.phoneNumberCodeVerificationLayout;
      LinearLayout phoneNumberCodeVerificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCodeVerificationLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.routeLabel;
      TextView routeLabel = ViewBindings.findChildViewById(rootView, id);
      if (routeLabel == null) {
        break missingId;
      }

      id = R.id.routeLayout;
      TextInputLayout routeLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeLayout == null) {
        break missingId;
      }

      id = R.id.routeName;
      TextInputEditText routeName = ViewBindings.findChildViewById(rootView, id);
      if (routeName == null) {
        break missingId;
      }

      id = R.id.routesSpinner;
      AutoCompleteTextView routesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (routesSpinner == null) {
        break missingId;
      }

      id = R.id.rtmCodeLayout;
      LinearLayout rtmCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rtmCodeLayout == null) {
        break missingId;
      }

      id = R.id.rtmCodeTextInput;
      TextInputEditText rtmCodeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (rtmCodeTextInput == null) {
        break missingId;
      }

      id = R.id.rtmScanButton;
      MaterialButton rtmScanButton = ViewBindings.findChildViewById(rootView, id);
      if (rtmScanButton == null) {
        break missingId;
      }

      // saveClient is typed as Button, while rtmScanButton and searchBtn are MaterialButton.
      // MaterialButton extends Button, so a MaterialButton under this id still binds here, but a
      // plain Button under one of the MaterialButton ids would fail the cast.
      id = R.id.saveClient;
      Button saveClient = ViewBindings.findChildViewById(rootView, id);
      if (saveClient == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_btn;
      MaterialButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.select_client_reference;
      LinearLayout selectClientReference = ViewBindings.findChildViewById(rootView, id);
      if (selectClientReference == null) {
        break missingId;
      }

      id = R.id.spnCategories;
      TextInputLayout spnCategories = ViewBindings.findChildViewById(rootView, id);
      if (spnCategories == null) {
        break missingId;
      }

      id = R.id.spnCountry;
      TextInputLayout spnCountry = ViewBindings.findChildViewById(rootView, id);
      if (spnCountry == null) {
        break missingId;
      }

      id = R.id.spnEfimartTenant;
      TextInputLayout spnEfimartTenant = ViewBindings.findChildViewById(rootView, id);
      if (spnEfimartTenant == null) {
        break missingId;
      }

      id = R.id.spnEfimartTenantView;
      AutoCompleteTextView spnEfimartTenantView = ViewBindings.findChildViewById(rootView, id);
      if (spnEfimartTenantView == null) {
        break missingId;
      }

      id = R.id.spnIndustry;
      TextInputLayout spnIndustry = ViewBindings.findChildViewById(rootView, id);
      if (spnIndustry == null) {
        break missingId;
      }

      id = R.id.spnRoutes;
      TextInputLayout spnRoutes = ViewBindings.findChildViewById(rootView, id);
      if (spnRoutes == null) {
        break missingId;
      }

      // Each lookup searches all descendants of the root, not only its direct children, so views
      // nested inside topbar or searchLayout are found by the same call.
      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.verificationCodeButton;
      MaterialButton verificationCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeButton == null) {
        break missingId;
      }

      id = R.id.verificationCodeTextInput;
      TextInputEditText verificationCodeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTextInput == null) {
        break missingId;
      }

      id = R.id.verifyPhoneNumberButton;
      MaterialButton verifyPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.websiteContainer;
      TextInputLayout websiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (websiteContainer == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor call means every local view is
      // non-null.
      id = R.id.websiteLabel;
      TextView websiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (websiteLabel == null) {
        break missingId;
      }

      // Passes the cast rootView as the root and also the earlier layout local, which is the same
      // object, so two fields end up referring to one view.
      return new ActivityLeadLogBinding((LinearLayout) rootView, appmisc, categoriesSpinner,
          cbClientroute, clientCity, clientEmail, clientName, clientPhysicalAddress, clientSize,
          clientSizeLabel, clientTelephone, clientType, clientTypeLabel, clientWebsite,
          clientisstockist, countryLabel, countrySpinner, designation, designationContainer,
          designationLabel, industriesSpinner, layout, orderReference, outletPhoto,
          outletphotopreview, ownerLabel, ownerName, ownerNameConatiner,
          phoneNumberCodeVerificationLayout, phoneNumberLayout, routeLabel, routeLayout, routeName,
          routesSpinner, rtmCodeLayout, rtmCodeTextInput, rtmScanButton, saveClient, search,
          searchBtn, searchLayout, selectClientReference, spnCategories, spnCountry,
          spnEfimartTenant, spnEfimartTenantView, spnIndustry, spnRoutes, topbar,
          verificationCodeButton, verificationCodeTextInput, verifyPhoneNumberButton,
          websiteContainer, websiteLabel);
    }
    // getResourceName gives the full package:type/entry form, so a missing topbar is reported as
    // "Missing required view with ID: com.ralrazo.apps.androidapp:id/topbar". Because id always
    // holds a value taken from R, the name lookup has a defined resource to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked NullPointerException means callers are not forced to catch it, and a
    // layout mismatch surfaces at bind time rather than later, when a field is first used. The
    // label missingId and the local String missingId sit in separate Java namespaces, so reusing
    // the name compiles.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
