/*
 * Wraps the previous survey submission layout, a ScrollView holding one required LinearLayout.
 * inflate builds the view unattached, optionally adds it to the parent, then calls bind, which
 * looks up that child and throws an exception naming its id when it is absent.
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

public final class ActivityPreviousSurveySubmissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout previousSubmissionParentLayout;

  private ActivityPreviousSurveySubmissionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout previousSubmissionParentLayout) {
    this.rootView = rootView;
    this.previousSubmissionParentLayout = previousSubmissionParentLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviousSurveySubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviousSurveySubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned; with attachToParent true, the addView call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_previous_survey_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviousSurveySubmissionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.previousSubmissionParentLayout;
      LinearLayout previousSubmissionParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousSubmissionParentLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a root of another type throws ClassCastException even
      // after the child is found.
      return new ActivityPreviousSurveySubmissionBinding((ScrollView) rootView,
          previousSubmissionParentLayout);
    }
    // Reached only when the single lookup returned null, so id always holds
    // previousSubmissionParentLayout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
