/*
 * Binds the submitmsl_activity layout, rooted at a RelativeLayout, to typed fields: two lists, an
 * empty-state container for attached files, a search field, a progress bar and two buttons. Both
 * inflate overloads lead to bind, which resolves seven children by id in a fixed order and throws
 * on the first one missing, so every field of a returned binding is set. The root itself is
 * exposed twice, through getRoot and through the public parentmslactivity field.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class SubmitmslActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView attachedFiles;

  @NonNull
  public final LinearLayout attachedFilesEmpty;

  @NonNull
  public final TextInputEditText etSearch;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout parentmslactivity;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvmsl;

  @NonNull
  public final Button submit;

  @NonNull
  public final Button takePhoto;

  private SubmitmslActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView attachedFiles, @NonNull LinearLayout attachedFilesEmpty,
      @NonNull TextInputEditText etSearch, @NonNull RelativeLayout parentmslactivity,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvmsl, @NonNull Button submit,
      @NonNull Button takePhoto) {
    this.rootView = rootView;
    this.attachedFiles = attachedFiles;
    this.attachedFilesEmpty = attachedFilesEmpty;
    this.etSearch = etSearch;
    this.parentmslactivity = parentmslactivity;
    this.progress = progress;
    this.rvmsl = rvmsl;
    this.submit = submit;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitmslActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitmslActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the root and not the parent; attaching, if
    // asked for, happens next.
    View root = inflater.inflate(R.layout.submitmsl_activity, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitmslActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view, which is then reported by resource name.
    int id;
    missingId: {
      id = R.id.attachedFiles;
      RecyclerView attachedFiles = ViewBindings.findChildViewById(rootView, id);
      if (attachedFiles == null) {
        break missingId;
      }

      id = R.id.attachedFilesEmpty;
      LinearLayout attachedFilesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilesEmpty == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // This field is the root view, taken by cast with no id lookup, because findChildViewById
      // searches the root's children and not the root. id is not changed here, so this step can
      // never be the one reported missing.
      RelativeLayout parentmslactivity = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvmsl;
      RecyclerView rvmsl = ViewBindings.findChildViewById(rootView, id);
      if (rvmsl == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      Button takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another type throws ClassCastException, which can
      // also happen earlier at the parentmslactivity step.
      return new SubmitmslActivityBinding((RelativeLayout) rootView, attachedFiles,
          attachedFilesEmpty, etSearch, parentmslactivity, progress, rvmsl, submit, takePhoto);
    }
    // Names the first view not found. For example, if et_search is absent, id is R.id.et_search,
    // and progress, rvmsl and the buttons are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
