/*
 * Binds the survey_clients_list_items layout, a LinearLayout with one client name text view, to
 * typed fields. bind exposes the root twice, through getRoot and through the layout field. It
 * looks up only the name view and throws, naming its resource, if that view is absent.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class SurveyClientsListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView surveyclientname;

  private SurveyClientsListItemsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView surveyclientname) {
    this.rootView = rootView;
    this.layout = layout;
    this.surveyclientname = surveyclientname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyClientsListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyClientsListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_clients_list_items, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyClientsListItemsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view, which is then reported by resource name.
    int id;
    missingId: {
      // Taken from the root by cast with no lookup, so layout and rootView are the same object. A
      // root of another type fails here with ClassCastException before any id is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.surveyclientname;
      TextView surveyclientname = ViewBindings.findChildViewById(rootView, id);
      if (surveyclientname == null) {
        break missingId;
      }

      return new SurveyClientsListItemsBinding((LinearLayout) rootView, layout, surveyclientname);
    }
    // Only reached when surveyclientname is missing, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
