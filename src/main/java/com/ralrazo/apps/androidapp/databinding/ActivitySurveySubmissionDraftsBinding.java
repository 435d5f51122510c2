/*
 * Binds the activity_survey_submission_drafts layout, whose root must be a LinearLayout, to a
 * RecyclerView, a SwipeRefreshLayout and the root itself. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind casts the root, then requires both children by id
 * before building the binding. layout and getRoot() return the same object.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivitySurveySubmissionDraftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView surveySubmissions;

  @NonNull
  public final SwipeRefreshLayout surveySubmissionsRefresh;

  private ActivitySurveySubmissionDraftsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull RecyclerView surveySubmissions,
      @NonNull SwipeRefreshLayout surveySubmissionsRefresh) {
    this.rootView = rootView;
    this.layout = layout;
    this.surveySubmissions = surveySubmissions;
    this.surveySubmissionsRefresh = surveySubmissionsRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveySubmissionDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveySubmissionDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the parent only supplies layout params. The explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_survey_submission_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveySubmissionDraftsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is done first, so a root of the wrong type throws ClassCastException before any
      // child is looked up.
      LinearLayout layout = (LinearLayout) rootView;

      // Setting id before each search means a break leaves it naming the first view not found.
      id = R.id.survey_submissions;
      RecyclerView surveySubmissions = ViewBindings.findChildViewById(rootView, id);
      if (surveySubmissions == null) {
        break missingId;
      }

      id = R.id.survey_submissions_refresh;
      // survey_submissions is checked before this one. If both are missing, the error names
      // survey_submissions.
      SwipeRefreshLayout surveySubmissionsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (surveySubmissionsRefresh == null) {
        break missingId;
      }

      return new ActivitySurveySubmissionDraftsBinding((LinearLayout) rootView, layout,
          surveySubmissions, surveySubmissionsRefresh);
    }
    // Converts the id into its resource name and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
