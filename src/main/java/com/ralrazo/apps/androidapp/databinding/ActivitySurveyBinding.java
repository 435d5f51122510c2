/*
 * Binds the activity_survey layout, rooted in a ScrollView, to its surveyParentLayout LinearLayout
 * and to the root again as layout. The inflate overloads build the tree and call bind. bind needs
 * only one lookup, so it checks that lookup directly instead of through a labeled block.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivitySurveyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same ScrollView as getRoot, taken by casting the root in bind.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout surveyParentLayout;

  private ActivitySurveyBinding(@NonNull ScrollView rootView, @NonNull ScrollView layout,
      @NonNull LinearLayout surveyParentLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.surveyParentLayout = surveyParentLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type fails with ClassCastException before
    // surveyParentLayout is searched.
    ScrollView layout = (ScrollView) rootView;

    int id = R.id.surveyParentLayout;
    LinearLayout surveyParentLayout = ViewBindings.findChildViewById(rootView, id);
    // Throws a NullPointerException naming surveyParentLayout when that view is absent.
    if (surveyParentLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivitySurveyBinding((ScrollView) rootView, layout, surveyParentLayout);
  }
}
