/*
 * Binds the item_resource layout: a LinearLayout root with two image views for download status and
 * file type, and two text views for name and description. Both inflate overloads end in bind. bind
 * resolves each child by ID in a fixed order and either builds the binding through the private
 * constructor or throws for the first child it cannot find. After binding, callers read the public
 * final fields directly.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

/**
 * A view binding for [R.layout.item_resource]
 */
public final class ItemResourceBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadStatus;

  @NonNull
  public final ImageView fileType;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView viewDescription;

  private ItemResourceBinding(@NonNull LinearLayout rootView, @NonNull ImageView downloadStatus,
              @NonNull ImageView fileType, @NonNull TextView name,
              @NonNull TextView viewDescription) {
    this.rootView = rootView;
    this.downloadStatus = downloadStatus;
    this.fileType = fileType;
    this.name = name;
    this.viewDescription = viewDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    // Lookup order is download_status, file_type, name, view_description. If the first two exist
    // but name does not, id is left at R.id.name and the view_description lookup never runs.
    missingId: {
      id = R.id.download_status;
      ImageView downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.file_type;
      ImageView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.view_description;
      TextView viewDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription == null) {
        break missingId;
      }

      return new ItemResourceBinding((LinearLayout) rootView, downloadStatus, fileType, name,
          viewDescription);
    }
    // Only a break reaches this line, and id always holds the ID that was assigned just before the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
