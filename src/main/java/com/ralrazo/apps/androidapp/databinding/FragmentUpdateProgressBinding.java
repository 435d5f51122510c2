/*
 * Binds the progress-update layout. inflate loads fragment_update_progress and passes its root to
 * bind, which looks up the comment field, the textView4 label, the update button and the status
 * spinner by id. If any of them is absent, bind throws a NullPointerException naming that id
 * instead of returning. The LinearLayout root is kept both as the private rootView and as the
 * public layout field.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentUpdateProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextInputEditText progressComment;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Button updateProgress;

  @NonNull
  public final Spinner updateStatus;

  /**
   * Only bind calls this, after each looked-up view has been checked for null.
   */
  private FragmentUpdateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextInputEditText progressComment,
      @NonNull TextView textView4, @NonNull Button updateProgress,
      @NonNull Spinner updateStatus) {
    this.rootView = rootView;
    this.layout = layout;
    this.progressComment = progressComment;
    this.textView4 = textView4;
    this.updateProgress = updateProgress;
    this.updateStatus = updateStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching, then added by hand when attachToParent
   * is true, in which case parent must not be null.
   */
  @NonNull
  public static FragmentUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast first because layout sorts first among the field names. A cast cannot break out of
      // the block: a root that is not a LinearLayout throws ClassCastException instead of the
      // missing-id message.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.progress_comment;
      TextInputEditText progressComment = ViewBindings.findChildViewById(rootView, id);
      if (progressComment == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.update_progress;
      Button updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.update_status;
      // The view under update_status must be a Spinner or a subclass, or this assignment throws
      // ClassCastException.
      Spinner updateStatus = ViewBindings.findChildViewById(rootView, id);
      if (updateStatus == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new FragmentUpdateProgressBinding((LinearLayout) rootView, layout, progressComment,
          textView4, updateProgress, updateStatus);
    }
    // getResourceName turns the int id into package:type/entry form, for example
    // com.ralrazo.apps.androidapp:id/update_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
