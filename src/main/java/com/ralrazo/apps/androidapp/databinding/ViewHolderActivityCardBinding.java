/*
 * Holds typed references to the views of one activity card layout, whose root is a CardView
 * containing two check boxes and four text views. Callers get an instance from inflate, which
 * inflates the layout and hands the root to bind, or from bind directly on a view that is already
 * inflated. bind either returns an object with every view field filled or throws, so no
 * constructed instance has a null view.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ViewHolderActivityCardBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; the parent field below holds the same CardView object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox isDone;

  @NonNull
  public final CheckBox isRequiried;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView parent;

  @NonNull
  public final TextView requiried;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView summary;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ViewHolderActivityCardBinding(@NonNull CardView rootView, @NonNull CheckBox isDone,
      @NonNull CheckBox isRequiried, @NonNull TextView name, @NonNull CardView parent,
      @NonNull TextView requiried, @NonNull TextView status, @NonNull TextView summary) {
    this.rootView = rootView;
    this.isDone = isDone;
    this.isRequiried = isRequiried;
    this.name = name;
    this.parent = parent;
    this.requiried = requiried;
    this.status = status;
    this.summary = summary;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately below
    // so bind always receives the layout root itself. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_holder_activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderActivityCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.isDone;
      CheckBox isDone = ViewBindings.findChildViewById(rootView, id);
      if (isDone == null) {
        break missingId;
      }

      id = R.id.isRequiried;
      CheckBox isRequiried = ViewBindings.findChildViewById(rootView, id);
      if (isRequiried == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The card field is the root itself rather than a child lookup; this cast throws
      // ClassCastException if the layout root is not a CardView.
      CardView parent = (CardView) rootView;

      id = R.id.requiried;
      TextView requiried = ViewBindings.findChildViewById(rootView, id);
      if (requiried == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      return new ViewHolderActivityCardBinding((CardView) rootView, isDone, isRequiried, name,
          parent, requiried, status, summary);
    }
    // Reached only when a lookup broke out of the block; id then holds the first missing view in
    // lookup order, so if isDone and summary were both missing only isDone would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
