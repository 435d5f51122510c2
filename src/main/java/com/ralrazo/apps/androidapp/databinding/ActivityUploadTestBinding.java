/*
 * Wraps the upload test layout, a RelativeLayout root holding two buttons and a text label, in a
 * typed holder. Both inflate overloads funnel into bind, which resolves each child by id and
 * either returns a complete binding or throws naming the first absent view.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityUploadTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button capturephoto;

  @NonNull
  public final TextView progreessLabel;

  @NonNull
  public final Button recordvideo;

  private ActivityUploadTestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button capturephoto, @NonNull TextView progreessLabel,
      @NonNull Button recordvideo) {
    this.rootView = rootView;
    this.capturephoto = capturephoto;
    this.progreessLabel = progreessLabel;
    this.recordvideo = recordvideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root. The attachToParent
    // flag is applied afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.capturephoto;
      // Views are checked in the order capturephoto, progreessLabel, recordvideo. If the first two
      // are present and recordvideo is missing, id still holds R.id.recordvideo when the block is
      // left.
      Button capturephoto = ViewBindings.findChildViewById(rootView, id);
      if (capturephoto == null) {
        break missingId;
      }

      id = R.id.progreessLabel;
      TextView progreessLabel = ViewBindings.findChildViewById(rootView, id);
      if (progreessLabel == null) {
        break missingId;
      }

      id = R.id.recordvideo;
      Button recordvideo = ViewBindings.findChildViewById(rootView, id);
      if (recordvideo == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null; the root must also be a RelativeLayout
      // or the cast fails.
      return new ActivityUploadTestBinding((RelativeLayout) rootView, capturephoto, progreessLabel,
          recordvideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the full resource name, e.g.
    // "com.ralrazo.apps.androidapp:id/recordvideo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
