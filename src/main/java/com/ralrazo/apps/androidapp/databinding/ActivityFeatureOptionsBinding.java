/*
 * Binds the activity_feature_options layout: a LinearLayout root, a Button, a RecyclerView and a
 * nested LinearLayout. bind resolves the three children by id, in order, and throws a
 * NullPointerException naming the first one that is missing. inflate reaches the same checks,
 * since it ends by calling bind. The layout field is the root itself, so it mirrors getRoot.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityFeatureOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnviewsurvey;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout viewSurvey;

  private ActivityFeatureOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnviewsurvey, @NonNull LinearLayout layout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout viewSurvey) {
    this.rootView = rootView;
    this.btnviewsurvey = btnviewsurvey;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.viewSurvey = viewSurvey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the return is the new root. The parent, when given, only
    // lends layout parameters until addView attaches the view.
    View root = inflater.inflate(R.layout.activity_feature_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnviewsurvey;
      Button btnviewsurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnviewsurvey == null) {
        break missingId;
      }

      // The layout id sits on the root, so the root is cast instead of searched for; this step
      // cannot fail the missing-view check.
      LinearLayout layout = (LinearLayout) rootView;

      // The resource ids use underscores, recycler_view and view_survey, while the fields use
      // camel case. A change to the layout ids must be matched here, not in the field names.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_survey;
      LinearLayout viewSurvey = ViewBindings.findChildViewById(rootView, id);
      if (viewSurvey == null) {
        break missingId;
      }

      // Builds the binding only once btnviewsurvey, recyclerView and viewSurvey are all non-null.
      return new ActivityFeatureOptionsBinding((LinearLayout) rootView, btnviewsurvey, layout,
          recyclerView, viewSurvey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
