/*
 * Binds the activity_survey_results layout, whose root must be a LinearLayout, to typed fields for
 * two TextViews, a plain View, a RecyclerView and the root itself. inflate produces the tree and
 * bind resolves each child by id in a fixed order, failing on the first one absent. Since layout
 * is just the cast root, layout and getRoot() are the same object. Every field is final and set
 * only through the private constructor, so a binding reflects the tree it was bound to.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivitySurveyResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView dateSubmitted;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView surveyQuestions;

  private ActivitySurveyResultsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clientName, @NonNull TextView dateSubmitted, @NonNull View divider,
      @NonNull LinearLayout layout, @NonNull RecyclerView surveyQuestions) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.dateSubmitted = dateSubmitted;
    this.divider = divider;
    this.layout = layout;
    this.surveyQuestions = surveyQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Adding is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_survey_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyResultsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on a break, it still holds the id that was not
    // found.
    missingId: {
      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.date_submitted;
      TextView dateSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (dateSubmitted == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast comes after three lookups. A missing client_name, date_submitted or divider is
      // therefore reported before a non-LinearLayout root would throw ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.survey_questions;
      RecyclerView surveyQuestions = ViewBindings.findChildViewById(rootView, id);
      if (surveyQuestions == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layout, because both fields refer
      // to one view.
      return new ActivitySurveyResultsBinding((LinearLayout) rootView, clientName, dateSubmitted,
          divider, layout, surveyQuestions);
    }
    // For example, if client_name and survey_questions are both missing, only client_name is
    // named, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
