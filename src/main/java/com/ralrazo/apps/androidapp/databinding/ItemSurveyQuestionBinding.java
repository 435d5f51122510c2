/*
 * Binds the item_survey_question layout, whose LinearLayout root is exposed twice: through getRoot
 * and as surveyQuestionContainer. bind looks up the inner container, the divider and the question
 * description by ID, in that order, and throws for the first one it does not find. The root field
 * itself needs no lookup, so it can never be the view reported missing.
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

/**
 * A view binding for [R.layout.item_survey_question]
 */
public final class ItemSurveyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView questionDescription;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout surveyQuestionContainer;

  private ItemSurveyQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull View divider,
      @NonNull TextView questionDescription, @NonNull LinearLayout surveyQuestionContainer) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.questionDescription = questionDescription;
    this.surveyQuestionContainer = surveyQuestionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false; addView then
    // attaches it, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_survey_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyQuestionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    // Order is container, divider, question_description. If container exists but divider does not,
    // id stays at R.id.divider and question_description is never searched.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.question_description;
      TextView questionDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionDescription == null) {
        break missingId;
      }

      // No null check is needed here, because this is the root that was passed in; a root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout surveyQuestionContainer = (LinearLayout) rootView;

      return new ItemSurveyQuestionBinding((LinearLayout) rootView, container, divider,
          questionDescription, surveyQuestionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
