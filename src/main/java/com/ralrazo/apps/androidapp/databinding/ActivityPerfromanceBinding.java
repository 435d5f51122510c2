/*
 * Binds the activity_perfromance layout: four Buttons under a ScrollView root. inflate creates the
 * tree detached and, when asked, adds it to the parent by hand before calling bind. bind finds
 * each button by id and throws on the first one it cannot find. Unlike the LinearLayout-rooted
 * bindings, the root is cast only when the object is built.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityPerfromanceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button allsalesrepsales;

  @NonNull
  public final Button salesrepefficiencygraph;

  @NonNull
  public final Button salesrepsales;

  @NonNull
  public final Button salesreptargets;

  private ActivityPerfromanceBinding(@NonNull ScrollView rootView,
      @NonNull Button allsalesrepsales, @NonNull Button salesrepefficiencygraph,
      @NonNull Button salesrepsales, @NonNull Button salesreptargets) {
    this.rootView = rootView;
    this.allsalesrepsales = allsalesrepsales;
    this.salesrepefficiencygraph = salesrepefficiencygraph;
    this.salesrepsales = salesrepsales;
    this.salesreptargets = salesreptargets;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfromanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is unattached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfromanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the call returns the ScrollView root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_perfromance, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfromanceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.allsalesrepsales;
      Button allsalesrepsales = ViewBindings.findChildViewById(rootView, id);
      if (allsalesrepsales == null) {
        break missingId;
      }

      id = R.id.salesrepefficiencygraph;
      Button salesrepefficiencygraph = ViewBindings.findChildViewById(rootView, id);
      if (salesrepefficiencygraph == null) {
        break missingId;
      }

      id = R.id.salesrepsales;
      Button salesrepsales = ViewBindings.findChildViewById(rootView, id);
      if (salesrepsales == null) {
        break missingId;
      }

      id = R.id.salesreptargets;
      Button salesreptargets = ViewBindings.findChildViewById(rootView, id);
      if (salesreptargets == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all four buttons are found. A different root type with
      // all buttons present fails here with ClassCastException, not the missing-view message.
      return new ActivityPerfromanceBinding((ScrollView) rootView, allsalesrepsales,
          salesrepefficiencygraph, salesrepsales, salesreptargets);
    }
    // id holds the lookup that broke out. For example, if allsalesrepsales is found but
    // salesrepefficiencygraph is not, the message names salesrepefficiencygraph.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
