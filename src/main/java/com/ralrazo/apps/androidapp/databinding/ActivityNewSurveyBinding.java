/*
 * Binds the activity_new_survey layout, whose root LinearLayout is also exposed as rvLayout, to a
 * submit button, a RecyclerView and a SwipeRefreshLayout. inflate inflates detached, attaches when
 * asked and hands the root to bind. bind looks up the three child views in turn and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityNewSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rvLayout;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final RecyclerView surveyQuestions;

  @NonNull
  public final SwipeRefreshLayout surveyQuestionsRefresh;

  private ActivityNewSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rvLayout, @NonNull AppCompatButton submit,
      @NonNull RecyclerView surveyQuestions,
      @NonNull SwipeRefreshLayout surveyQuestionsRefresh) {
    this.rootView = rootView;
    this.rvLayout = rvLayout;
    this.submit = submit;
    this.surveyQuestions = surveyQuestions;
    this.surveyQuestionsRefresh = surveyQuestionsRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_survey, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; inflation itself never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // rvLayout is the root, cast rather than searched for, since the lookups only cover what
      // lies beneath it; it is taken before any lookup, and a root of another type fails here with
      // ClassCastException.
      LinearLayout rvLayout = (LinearLayout) rootView;

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.survey_questions;
      RecyclerView surveyQuestions = ViewBindings.findChildViewById(rootView, id);
      if (surveyQuestions == null) {
        break missingId;
      }

      id = R.id.survey_questions_refresh;
      SwipeRefreshLayout surveyQuestionsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (surveyQuestionsRefresh == null) {
        break missingId;
      }

      // rootView and rvLayout are passed as the same object, so getRoot and rvLayout return one
      // view.
      return new ActivityNewSurveyBinding((LinearLayout) rootView, rvLayout, submit,
          surveyQuestions, surveyQuestionsRefresh);
    }
    // Example: a layout without the refresh view leaves id at R.id.survey_questions_refresh, so
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
