/*
 * Binds item_task_survey_question: a LinearLayout root holding a nested secondLayout and three
 * text views for end time, start date and start time. The views are resolved once in bind, which
 * is called either directly on an existing view or by inflate after it builds the tree. The
 * resulting binding only stores references; it does no formatting of times or dates itself.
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
 * A view binding for [R.layout.item_task_survey_question]
 */
public final class ItemTaskSurveyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endtime;

  /**
   * A nested LinearLayout found by ID under the root, so it is a different object from rootView.
   */
  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView startdate;

  @NonNull
  public final TextView starttime;

  private ItemTaskSurveyQuestionBinding(@NonNull LinearLayout rootView,
              @NonNull TextView endtime, @NonNull LinearLayout secondLayout,
              @NonNull TextView startdate, @NonNull TextView starttime) {
    this.rootView = rootView;
    this.endtime = endtime;
    this.secondLayout = secondLayout;
    this.startdate = startdate;
    this.starttime = starttime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is what comes back; manual addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_survey_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSurveyQuestionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    // Lookups go endtime, second_layout, startdate, starttime. If endtime and second_layout are
    // found but startdate is missing, id is R.id.startdate when the block exits, and starttime is
    // never checked.
    missingId: {
      id = R.id.endtime;
      TextView endtime = ViewBindings.findChildViewById(rootView, id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.startdate;
      TextView startdate = ViewBindings.findChildViewById(rootView, id);
      if (startdate == null) {
        break missingId;
      }

      id = R.id.starttime;
      TextView starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded; the cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemTaskSurveyQuestionBinding((LinearLayout) rootView, endtime, secondLayout,
          startdate, starttime);
    }
    // getResourceName converts the ID left in id by the failed step into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
