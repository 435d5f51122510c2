/*
 * Holds typed references to the views of the price-tracker layout, whose root is a ScrollView.
 * inflate turns the layout resource into views and passes the root to bind. bind resolves ten
 * children by ID in a fixed order and builds the binding; the first absent ID stops the sequence
 * and is named in a NullPointerException. Callers reach the text fields, labels, containers and
 * submit button through the public final fields. The scrollable root is reached through getRoot or
 * layout, which are the same view.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPriceTrackerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clientname;

  @NonNull
  public final LinearLayout fragment;

  /**
   * Not a child: bind fills it with the root ScrollView itself.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextView narativelabel;

  @NonNull
  public final TextInputEditText notes;

  /**
   * notes and notesTIL are looked up separately. bind does not check that the edit text sits
   * inside this input layout, only that both IDs exist under the root.
   */
  @NonNull
  public final TextInputLayout notesTIL;

  @NonNull
  public final TextView occupanciesLabel;

  @NonNull
  public final LinearLayout productPricesContainer;

  @NonNull
  public final TextView status;

  @NonNull
  public final Button submit;

  @NonNull
  public final LinearLayout topbar;

  private FragmentPriceTrackerBinding(@NonNull ScrollView rootView, @NonNull TextView clientname,
      @NonNull LinearLayout fragment, @NonNull ScrollView layout, @NonNull TextView narativelabel,
      @NonNull TextInputEditText notes, @NonNull TextInputLayout notesTIL,
      @NonNull TextView occupanciesLabel, @NonNull LinearLayout productPricesContainer,
      @NonNull TextView status, @NonNull Button submit, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.clientname = clientname;
    this.fragment = fragment;
    this.layout = layout;
    this.narativelabel = narativelabel;
    this.notes = notes;
    this.notesTIL = notesTIL;
    this.occupanciesLabel = occupanciesLabel;
    this.productPricesContainer = productPricesContainer;
    this.status = status;
    this.submit = submit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the inflated root, which bind
    // requires. Attaching to parent is done explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_price_tracker, parent, false);
    // A true attachToParent with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceTrackerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order, so when several IDs are missing the error names the first one in
    // this list, for example clientname before topbar.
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

      // If the root is not a ScrollView, this cast throws ClassCastException. It runs after
      // clientname and fragment are found but before the remaining IDs are checked.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.narativelabel;
      TextView narativelabel = ViewBindings.findChildViewById(rootView, id);
      if (narativelabel == null) {
        break missingId;
      }

      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notesTIL;
      TextInputLayout notesTIL = ViewBindings.findChildViewById(rootView, id);
      if (notesTIL == null) {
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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; rootView and layout are passed the same
      // object.
      return new FragmentPriceTrackerBinding((ScrollView) rootView, clientname, fragment, layout,
          narativelabel, notes, notesTIL, occupanciesLabel, productPricesContainer, status, submit,
          topbar);
    }
    // id still holds the resource from the failed lookup, so getResourceName turns it into the
    // readable name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
