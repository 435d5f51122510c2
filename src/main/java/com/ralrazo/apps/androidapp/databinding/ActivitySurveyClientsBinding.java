/*
 * Binds the activity_survey_clients layout to typed view fields. inflate builds the view tree from
 * the layout resource and hands its root to bind, which looks up each required child by id and
 * passes them to the private constructor. The root must be a RelativeLayout. rvLayout is that same
 * root object, so rvLayout and getRoot() return one reference. Callers either inflate a fresh tree
 * or call bind on a tree they already hold.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivitySurveyClientsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText clientsSearch;

  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ListView surveyclientslistview;

  private ActivitySurveyClientsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText clientsSearch, @NonNull RelativeLayout rvLayout,
      @NonNull LinearLayout searchContainer, @NonNull ListView surveyclientslistview) {
    this.rootView = rootView;
    this.clientsSearch = clientsSearch;
    this.rvLayout = rvLayout;
    this.searchContainer = searchContainer;
    this.surveyclientslistview = surveyclientslistview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyClientsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params here and the add happens below. attachToParent true therefore needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_survey_clients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyClientsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the first missing view. The label and the later String share a name, which Java
    // allows because labels have their own namespace.
    missingId: {
      id = R.id.clients_search;
      EditText clientsSearch = ViewBindings.findChildViewById(rootView, id);
      if (clientsSearch == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after clients_search has been found.
      RelativeLayout rvLayout = (RelativeLayout) rootView;

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.surveyclientslistview;
      ListView surveyclientslistview = ViewBindings.findChildViewById(rootView, id);
      if (surveyclientslistview == null) {
        break missingId;
      }

      return new ActivitySurveyClientsBinding((RelativeLayout) rootView, clientsSearch, rvLayout,
          searchContainer, surveyclientslistview);
    }
    // Turns the numeric id into its resource name for the error. For example, if search_container
    // is absent, the message names that entry, and surveyclientslistview is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
