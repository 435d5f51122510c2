/*
 * Wraps the views of the item_draft_survey layout in one object, so callers reach its six text
 * views through fields instead of repeated lookups. Either inflate overload ends in bind. bind
 * looks up each required child by id in a fixed order and builds the object only when all of them
 * are present. getRoot returns the LinearLayout at the top of the layout, and every field is fixed
 * at construction.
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

public final class ItemDraftSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView client;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView submissionError;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatedAt;

  private ItemDraftSurveyBinding(@NonNull LinearLayout rootView, @NonNull TextView client,
      @NonNull TextView createdAt, @NonNull TextView status, @NonNull TextView submissionError,
      @NonNull TextView title, @NonNull TextView updatedAt) {
    this.rootView = rootView;
    this.client = client;
    this.createdAt = createdAt;
    this.status = status;
    this.submissionError = submissionError;
    this.title = title;
    this.updatedAt = updatedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ItemDraftSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach, so the root gets layout parameters
   * suited to parent. It is then added by hand only when attachToParent is true, which needs a
   * non-null parent or addView fails with a NullPointerException.
   */
  @NonNull
  public static ItemDraftSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_draft_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable holds the last id tried, so leaving the block early lets the code below name
    // the missing view. For example, if client and created_at are found but status is not, the
    // message names the status resource.
    missingId: {
      id = R.id.client;
      TextView client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.submission_error;
      TextView submissionError = ViewBindings.findChildViewById(rootView, id);
      if (submissionError == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updated_at;
      TextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException.
      return new ItemDraftSurveyBinding((LinearLayout) rootView, client, createdAt, status,
          submissionError, title, updatedAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
