/*
 * Binds the client order entry layout, whose RelativeLayout root holds a category TabLayout, a
 * stockist check box, a ConstraintLayout section, a product RecyclerView, a search field with its
 * input layout, several TextViews and a top bar. Callers reach the holder through inflate, which
 * builds and optionally attaches the tree, or through bind on an existing root. bind resolves ten
 * children by id and reuses the root for the layout field. The holder keeps final references, so
 * each field points at the same view for as long as the binding is kept.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityClientOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout categories;

  @NonNull
  public final MaterialCheckBox cbSalesToStockist;

  @NonNull
  public final RecyclerView clientorderproductslist;

  @NonNull
  public final TextView clientordersappmisc;

  @NonNull
  public final TextView clientordersclientname;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextInputEditText searchbox;

  @NonNull
  public final TextInputLayout searchboxTIL;

  @NonNull
  public final ConstraintLayout stockistLayout;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final LinearLayout topbar;

  /**
   * Called only from bind. Arguments follow field declaration order, and rootView and layout
   * receive the same object.
   */
  private ActivityClientOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout categories, @NonNull MaterialCheckBox cbSalesToStockist,
      @NonNull RecyclerView clientorderproductslist, @NonNull TextView clientordersappmisc,
      @NonNull TextView clientordersclientname, @NonNull RelativeLayout layout,
      @NonNull TextInputEditText searchbox, @NonNull TextInputLayout searchboxTIL,
      @NonNull ConstraintLayout stockistLayout, @NonNull TextView textView82,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.categories = categories;
    this.cbSalesToStockist = cbSalesToStockist;
    this.clientorderproductslist = clientorderproductslist;
    this.clientordersappmisc = clientordersappmisc;
    this.clientordersclientname = clientordersclientname;
    this.layout = layout;
    this.searchbox = searchbox;
    this.searchboxTIL = searchboxTIL;
    this.stockistLayout = stockistLayout;
    this.textView82 = textView82;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to the constructor, the same view exposed as layout.
    return rootView;
  }

  @NonNull
  public static ActivityClientOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag set to false lets parent supply layout parameters without
    // adding the view. The explicit addView then attaches it exactly once when requested.
    View root = inflater.inflate(R.layout.activity_client_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.categories;
      TabLayout categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      // The resource id is cb_salesToStockist while the field is cbSalesToStockist, so a failure
      // message names the underscored id, for example <package>:id/cb_salesToStockist.
      id = R.id.cb_salesToStockist;
      MaterialCheckBox cbSalesToStockist = ViewBindings.findChildViewById(rootView, id);
      if (cbSalesToStockist == null) {
        break missingId;
      }

      id = R.id.clientorderproductslist;
      RecyclerView clientorderproductslist = ViewBindings.findChildViewById(rootView, id);
      if (clientorderproductslist == null) {
        break missingId;
      }

      id = R.id.clientordersappmisc;
      TextView clientordersappmisc = ViewBindings.findChildViewById(rootView, id);
      if (clientordersappmisc == null) {
        break missingId;
      }

      id = R.id.clientordersclientname;
      TextView clientordersclientname = ViewBindings.findChildViewById(rootView, id);
      if (clientordersclientname == null) {
        break missingId;
      }

      // There is no lookup for layout: the root is cast and reused, and id still refers to
      // clientordersclientname at this point. A wrong root type therefore throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.searchbox;
      TextInputEditText searchbox = ViewBindings.findChildViewById(rootView, id);
      if (searchbox == null) {
        break missingId;
      }

      id = R.id.searchboxTIL;
      TextInputLayout searchboxTIL = ViewBindings.findChildViewById(rootView, id);
      if (searchboxTIL == null) {
        break missingId;
      }

      // stockistLayout is required like every other child. A layout variant that leaves it out
      // makes bind throw rather than return a binding with a null section.
      id = R.id.stockistLayout;
      ConstraintLayout stockistLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockistLayout == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityClientOrderBinding((RelativeLayout) rootView, categories, cbSalesToStockist,
          clientorderproductslist, clientordersappmisc, clientordersclientname, layout, searchbox,
          searchboxTIL, stockistLayout, textView82, topbar);
    }
    // Runs only after a break, and id holds the first child whose lookup returned null. For
    // example, if searchbox and topbar are both absent, the message names searchbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
