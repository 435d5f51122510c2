/*
 * Connects the activity_product_categories_view layout to typed view fields. inflate builds the
 * view tree from that layout and passes its root to bind. bind finds the scroller, the category
 * list, the search field and the search container beneath the root and hands them, with the root,
 * to the private constructor. The parent field and getRoot both yield the root RelativeLayout
 * itself.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityProductCategoriesViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView categoriesscroller;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout productcategorieslist;

  @NonNull
  public final TextInputEditText productsCategoriesSearch;

  @NonNull
  public final LinearLayout searchContainer;

  private ActivityProductCategoriesViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView categoriesscroller, @NonNull RelativeLayout parent,
      @NonNull LinearLayout productcategorieslist,
      @NonNull TextInputEditText productsCategoriesSearch,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.categoriesscroller = categoriesscroller;
    this.parent = parent;
    this.productcategorieslist = productcategorieslist;
    this.productsCategoriesSearch = productsCategoriesSearch;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCategoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent supplies LayoutParams for the root, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply LayoutParams; attaching happens separately below,
    // so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_product_categories_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCategoriesViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found; only the first missing view in this order is reported.
    missingId: {
      id = R.id.categoriesscroller;
      ScrollView categoriesscroller = ViewBindings.findChildViewById(rootView, id);
      if (categoriesscroller == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException rather than
      // the missing-view error.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.productcategorieslist;
      LinearLayout productcategorieslist = ViewBindings.findChildViewById(rootView, id);
      if (productcategorieslist == null) {
        break missingId;
      }

      id = R.id.products_categories_search;
      TextInputEditText productsCategoriesSearch = ViewBindings.findChildViewById(rootView, id);
      if (productsCategoriesSearch == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      return new ActivityProductCategoriesViewBinding((RelativeLayout) rootView, categoriesscroller,
          parent, productcategorieslist, productsCategoriesSearch, searchContainer);
    }
    // For example, if the category list is absent, id is R.id.productcategorieslist and
    // getResourceName gives a name of the form package:id/productcategorieslist for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
