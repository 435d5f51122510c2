/*
 * Binds the upload screen layout to typed fields. inflate builds the view tree from the
 * activity_upload layout and hands it to bind, which looks up the five child views by id and wraps
 * them, with the root, in one holder. A caller either inflates a fresh tree or binds an existing
 * one, and both paths end in bind, which throws if any required view is absent. All fields are
 * final and set once in the private constructor, so a binding keeps pointing at the tree it was
 * built from.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView percentageTv;

  @NonNull
  public final ImageView photoPreview;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final VideoView videoPreview;

  private ActivityUploadBinding(@NonNull RelativeLayout rootView, @NonNull TextView percentageTv,
      @NonNull ImageView photoPreview, @NonNull ProgressBar progressbar,
      @NonNull Button uploadButton, @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.percentageTv = percentageTv;
    this.photoPreview = photoPreview;
    this.progressbar = progressbar;
    this.uploadButton = uploadButton;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build layout params from and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done by hand below, so the returned root is the
    // inflated view itself and not parent.
    View root = inflater.inflate(R.layout.activity_upload, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.percentageTv;
      // Lookups run in field order, so only the first absent view in this order is named in the
      // exception. For example, if both photoPreview and uploadButton are missing, the message
      // names photoPreview.
      TextView percentageTv = ViewBindings.findChildViewById(rootView, id);
      if (percentageTv == null) {
        break missingId;
      }

      id = R.id.photoPreview;
      ImageView photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.videoPreview;
      VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityUploadBinding((RelativeLayout) rootView, percentageTv, photoPreview,
          progressbar, uploadButton, videoPreview);
    }
    // getResourceName returns "package:type/entry", e.g.
    // "com.ralrazo.apps.androidapp:id/progressbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
