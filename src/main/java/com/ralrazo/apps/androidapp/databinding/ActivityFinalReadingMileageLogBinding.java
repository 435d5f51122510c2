/*
 * Binds the activity_final_reading_mileage_log layout, whose root is a LinearLayout, to fourteen
 * public fields. One is the root itself, under the name layout. The other thirteen are a scan
 * Button, an editable reading field, seven TextViews, an ImageView, a ScrollView and two nested
 * LinearLayouts. inflate builds the tree and passes its root to bind. bind looks up the thirteen
 * children by id in a fixed order and constructs the binding only when every one is present;
 * otherwise it throws at the first gap, naming that id. All references are final once built.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityFinalReadingMileageLogBinding implements ViewBinding {
  /**
   * The root, kept private and returned by getRoot; the public layout field holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1scan;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView destinationlabel;

  /**
   * The only bound field typed as an editable text input; the reading and label fields beside it
   * are plain TextViews.
   */
  @NonNull
  public final TextInputEditText finalreading;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromlabel;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always the same view getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView mileagelogsappmisc;

  @NonNull
  public final TextView reading1;

  @NonNull
  public final TextView reading1label;

  @NonNull
  public final LinearLayout reading2buttonscontainer;

  @NonNull
  public final ImageView reading2scan;

  /**
   * A ScrollView nested inside the root, not the root itself; it is found by id like the other
   * children.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout topbar;

  /**
   * Private, so instances exist only after bind has checked all thirteen lookups for null.
   */
  private ActivityFinalReadingMileageLogBinding(@NonNull LinearLayout rootView,
      @NonNull Button button1scan, @NonNull TextView destination,
      @NonNull TextView destinationlabel, @NonNull TextInputEditText finalreading,
      @NonNull TextView from, @NonNull TextView fromlabel, @NonNull LinearLayout layout,
      @NonNull TextView mileagelogsappmisc, @NonNull TextView reading1,
      @NonNull TextView reading1label, @NonNull LinearLayout reading2buttonscontainer,
      @NonNull ImageView reading2scan, @NonNull ScrollView scroll, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.button1scan = button1scan;
    this.destination = destination;
    this.destinationlabel = destinationlabel;
    this.finalreading = finalreading;
    this.from = from;
    this.fromlabel = fromlabel;
    this.layout = layout;
    this.mileagelogsappmisc = mileagelogsappmisc;
    this.reading1 = reading1;
    this.reading1label = reading1label;
    this.reading2buttonscontainer = reading2buttonscontainer;
    this.reading2scan = reading2scan;
    this.scroll = scroll;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalReadingMileageLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityFinalReadingMileageLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root for bind, while a non-null parent still
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_final_reading_mileage_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalReadingMileageLogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the view that was not found.
    int id;
    // Any null lookup breaks out of this block with id left at the failed id, skipping the
    // constructor. Because lookups run top to bottom, if both from and topbar are missing, only
    // from is reported.
    missingId: {
      id = R.id.button1scan;
      Button button1scan = ViewBindings.findChildViewById(rootView, id);
      if (button1scan == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.destinationlabel;
      TextView destinationlabel = ViewBindings.findChildViewById(rootView, id);
      if (destinationlabel == null) {
        break missingId;
      }

      id = R.id.finalreading;
      TextInputEditText finalreading = ViewBindings.findChildViewById(rootView, id);
      if (finalreading == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.fromlabel;
      TextView fromlabel = ViewBindings.findChildViewById(rootView, id);
      if (fromlabel == null) {
        break missingId;
      }

      // Placed between the lookups but cannot fail: the root is cast and reused, so no
      // missing-view check applies to it.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.mileagelogsappmisc;
      TextView mileagelogsappmisc = ViewBindings.findChildViewById(rootView, id);
      if (mileagelogsappmisc == null) {
        break missingId;
      }

      id = R.id.reading1;
      TextView reading1 = ViewBindings.findChildViewById(rootView, id);
      if (reading1 == null) {
        break missingId;
      }

      id = R.id.reading1label;
      TextView reading1label = ViewBindings.findChildViewById(rootView, id);
      if (reading1label == null) {
        break missingId;
      }

      id = R.id.reading2buttonscontainer;
      LinearLayout reading2buttonscontainer = ViewBindings.findChildViewById(rootView, id);
      if (reading2buttonscontainer == null) {
        break missingId;
      }

      id = R.id.reading2scan;
      ImageView reading2scan = ViewBindings.findChildViewById(rootView, id);
      if (reading2scan == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; a different root throws
      // ClassCastException here, after every child lookup has succeeded.
      return new ActivityFinalReadingMileageLogBinding((LinearLayout) rootView, button1scan,
          destination, destinationlabel, finalreading, from, fromlabel, layout, mileagelogsappmisc,
          reading1, reading1label, reading2buttonscontainer, reading2scan, scroll, topbar);
    }
    // getResourceName gives the readable name for the failed id, so a missing reading2scan
    // produces a message ending in id/reading2scan.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so also from inflate, whenever the tree lacks any of the thirteen
    // looked-up views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
