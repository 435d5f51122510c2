/*
 * Holds typed references to the views of the activity_all_products_selection layout: a
 * RelativeLayout root containing a tab layout, a recycler list, a search container and a text
 * input. Both inflate overloads inflate the layout and pass the root to bind. bind looks up each
 * required child by id and builds the instance only when all of them are present; otherwise it
 * throws a NullPointerException naming the missing resource. Callers hand getRoot to the activity
 * and then use the public fields.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAllProductsSelectionBinding implements ViewBinding {
  /**
   * This is the inflated top view; rLayout refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout categoriesTabLayout;

  @NonNull
  public final RelativeLayout rLayout;

  @NonNull
  public final RecyclerView rvProductSelection;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextInputEditText searchbox;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityAllProductsSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout categoriesTabLayout, @NonNull RelativeLayout rLayout,
      @NonNull RecyclerView rvProductSelection, @NonNull LinearLayout searchContainer,
      @NonNull TextInputEditText searchbox) {
    this.rootView = rootView;
    this.categoriesTabLayout = categoriesTabLayout;
    this.rLayout = rLayout;
    this.rvProductSelection = rvProductSelection;
    this.searchContainer = searchContainer;
    this.searchbox = searchbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllProductsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllProductsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that parent is used only to build layout params; attaching
    // is done by the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_all_products_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllProductsSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first absent view ends the block with its id.
      id = R.id.categoriesTabLayout;
      TabLayout categoriesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTabLayout == null) {
        break missingId;
      }

      // rLayout is the root itself, not a child lookup, so the root must be a RelativeLayout or
      // this cast throws ClassCastException.
      RelativeLayout rLayout = (RelativeLayout) rootView;

      id = R.id.rvProductSelection;
      RecyclerView rvProductSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSelection == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchbox;
      TextInputEditText searchbox = ViewBindings.findChildViewById(rootView, id);
      if (searchbox == null) {
        break missingId;
      }

      // Reached only after all four child lookups succeed. For example, if searchbox is absent, id
      // stays R.id.searchbox and the error message names that resource.
      return new ActivityAllProductsSelectionBinding((RelativeLayout) rootView,
          categoriesTabLayout, rLayout, rvProductSelection, searchContainer, searchbox);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
