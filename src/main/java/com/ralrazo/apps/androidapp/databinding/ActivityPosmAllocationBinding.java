/*
 * Holds direct references to the views of the POSM allocation layout so callers use them without
 * repeated lookups. inflate builds the layout unattached, optionally adds it to the parent, and
 * hands the root to bind, which finds each required child by id and throws if one is missing.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityPosmAllocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root RelativeLayout itself, exposed again under its layout id.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextInputEditText posmSearch;

  @NonNull
  public final ListView salesrepposmlistview;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final LinearLayout topbar;

  private ActivityPosmAllocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parent, @NonNull TextInputEditText posmSearch,
      @NonNull ListView salesrepposmlistview, @NonNull LinearLayout searchContainer,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.parent = parent;
    this.posmSearch = posmSearch;
    this.salesrepposmlistview = salesrepposmlistview;
    this.searchContainer = searchContainer;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosmAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosmAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so bind receives the inflated root; the separate addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_posm_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosmAllocationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      // The root is the view with id parent, so it is cast instead of searched for; a root of
      // another type throws ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      // Each id is stored before its lookup so a break leaves it naming the view that was not
      // found.
      id = R.id.posm_search;
      TextInputEditText posmSearch = ViewBindings.findChildViewById(rootView, id);
      if (posmSearch == null) {
        break missingId;
      }

      id = R.id.salesrepposmlistview;
      ListView salesrepposmlistview = ViewBindings.findChildViewById(rootView, id);
      if (salesrepposmlistview == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityPosmAllocationBinding((RelativeLayout) rootView, parent, posmSearch,
          salesrepposmlistview, searchContainer, topbar);
    }
    // Reached only by a break; if posm_search is absent, the message names that resource and the
    // later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
