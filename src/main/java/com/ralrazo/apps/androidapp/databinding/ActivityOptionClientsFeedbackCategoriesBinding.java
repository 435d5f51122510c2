/*
 * View binding for activity_option_clients_feedback_categories that holds the root
 * ConstraintLayout and five descendant views: a search field with its container, a list, the
 * list's wrapper and a submit button. The inflate overloads build the tree detached, add it to the
 * parent only when asked, then call bind. bind resolves the views in a fixed order and stops at
 * the first missing one, throwing NullPointerException with that id's resource name. No view is
 * stored unless all are found.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityOptionClientsFeedbackCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText categoriesSearch;

  /**
   * This is the same object as rootView, not the parent argument of inflate, which only shares its
   * name.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RelativeLayout rvParent;

  @NonNull
  public final TextInputLayout searchContainer;

  @NonNull
  public final Button submit;

  private ActivityOptionClientsFeedbackCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText categoriesSearch, @NonNull ConstraintLayout parent,
      @NonNull RecyclerView rvCategories, @NonNull RelativeLayout rvParent,
      @NonNull TextInputLayout searchContainer, @NonNull Button submit) {
    this.rootView = rootView;
    this.categoriesSearch = categoriesSearch;
    this.parent = parent;
    this.rvCategories = rvCategories;
    this.rvParent = rvParent;
    this.searchContainer = searchContainer;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityOptionClientsFeedbackCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionClientsFeedbackCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the inflated root itself; attaching to
    // the parent happens separately below.
    View root = inflater.inflate(R.layout.activity_option_clients_feedback_categories, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionClientsFeedbackCategoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.categories_search;
      // The lookup covers the whole subtree under rootView, not just its direct children. A null
      // result ends the block with id set to this view's id.
      TextInputEditText categoriesSearch = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSearch == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing categories_search is reported as a
      // NullPointerException even when the root has the wrong type.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvParent;
      // The lookup only needs a view with the rvParent id somewhere under the root; it does not
      // check that this view contains rvCategories.
      RelativeLayout rvParent = ViewBindings.findChildViewById(rootView, id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.search_container;
      TextInputLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // This is reached only when all five lookups have succeeded.
      return new ActivityOptionClientsFeedbackCategoriesBinding((ConstraintLayout) rootView,
          categoriesSearch, parent, rvCategories, rvParent, searchContainer, submit);
    }
    // id holds the id of the first view not found. For example, if search_container is missing,
    // the message names it, and submit is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
