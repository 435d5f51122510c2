/*
 * Binds the sales layout to public final fields. Its RelativeLayout root holds a category
 * TabLayout, a stockist checkbox and a ConstraintLayout, a product RecyclerView, search box
 * fields, several TextViews, a button and a top bar. inflate builds the tree from the layout
 * resource and passes the root to bind. bind resolves each child by ID in a fixed order, stops at
 * the first one absent and throws a NullPointerException naming it. The root is reachable both
 * through getRoot and through the field named parent, which hold the same object.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentSalesBinding implements ViewBinding {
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
  public final TextView clientorderscart;

  @NonNull
  public final TextView clientordersclientname;

  @NonNull
  public final Button goToOrderDetailsPane;

  /**
   * Despite the name, this is the layout's own root, not a container it is placed in; bind assigns
   * the cast root view here.
   */
  @NonNull
  public final RelativeLayout parent;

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
   * Takes the root first and then each child in the order bind resolves them. It is private, so
   * bind is the only way to obtain an instance.
   */
  private FragmentSalesBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout categories,
      @NonNull MaterialCheckBox cbSalesToStockist, @NonNull RecyclerView clientorderproductslist,
      @NonNull TextView clientordersappmisc, @NonNull TextView clientorderscart,
      @NonNull TextView clientordersclientname, @NonNull Button goToOrderDetailsPane,
      @NonNull RelativeLayout parent, @NonNull TextInputEditText searchbox,
      @NonNull TextInputLayout searchboxTIL, @NonNull ConstraintLayout stockistLayout,
      @NonNull TextView textView82, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.categories = categories;
    this.cbSalesToStockist = cbSalesToStockist;
    this.clientorderproductslist = clientorderproductslist;
    this.clientordersappmisc = clientordersappmisc;
    this.clientorderscart = clientorderscart;
    this.clientordersclientname = clientordersclientname;
    this.goToOrderDetailsPane = goToOrderDetailsPane;
    this.parent = parent;
    this.searchbox = searchbox;
    this.searchboxTIL = searchboxTIL;
    this.stockistLayout = stockistLayout;
    this.textView82 = textView82;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parameter parent here is the caller's container, distinct from the parent field. It
    // supplies layout parameters and, when attachToParent is true, receives the root below.
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve children are looked up in sequence. Each failure breaks out of this block with id set
    // to the missing resource, so the error names only the first absent view, even if several are
    // missing.
    missingId: {
      id = R.id.categories;
      TabLayout categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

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

      id = R.id.clientorderscart;
      TextView clientorderscart = ViewBindings.findChildViewById(rootView, id);
      if (clientorderscart == null) {
        break missingId;
      }

      id = R.id.clientordersclientname;
      TextView clientordersclientname = ViewBindings.findChildViewById(rootView, id);
      if (clientordersclientname == null) {
        break missingId;
      }

      id = R.id.goToOrderDetailsPane;
      Button goToOrderDetailsPane = ViewBindings.findChildViewById(rootView, id);
      if (goToOrderDetailsPane == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast runs after the first seven lookups, so a
      // wrong root type surfaces as ClassCastException only if those views exist.
      RelativeLayout parent = (RelativeLayout) rootView;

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

      // bind only checks that the view exists; whether the stockist section is shown is left to
      // the caller.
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

      // All twelve children were found; rootView and parent receive the same cast root.
      return new FragmentSalesBinding((RelativeLayout) rootView, categories, cbSalesToStockist,
          clientorderproductslist, clientordersappmisc, clientorderscart, clientordersclientname,
          goToOrderDetailsPane, parent, searchbox, searchboxTIL, stockistLayout, textView82, topbar);
    }
    // Example: if only searchboxTIL is absent, the first eight lookups and the root cast succeed.
    // id is left as R.id.searchboxTIL, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
