/*
 * Binds the total share-of-shelf layout, whose root is a ScrollView, to typed fields for a
 * category picker, a shelf size input, its labels and a save button. The inflate methods build the
 * tree from the layout resource and hand the root to bind. bind checks six ids in a fixed order
 * and builds the instance only when all are present; otherwise it throws, naming the first absent
 * id.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityClientTotalShareOfShelfBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner categories;

  @NonNull
  public final TextView categoryLabel;

  /**
   * Bound from the resource id date_fieldTIL, so the field name and the layout id differ. Renaming
   * the id in the layout means changing the R constant used in bind.
   */
  @NonNull
  public final TextInputLayout dateFieldTIL;

  @NonNull
  public final Button saveShelfSizeButton;

  @NonNull
  public final TextView totalshareofsizelabel;

  /**
   * Looked up by its own id, independently of any wrapping layout view. A null lookup here aborts
   * the whole bind.
   */
  @NonNull
  public final TextInputEditText totalshelfsize;

  private ActivityClientTotalShareOfShelfBinding(@NonNull ScrollView rootView,
      @NonNull Spinner categories, @NonNull TextView categoryLabel,
      @NonNull TextInputLayout dateFieldTIL, @NonNull Button saveShelfSizeButton,
      @NonNull TextView totalshareofsizelabel, @NonNull TextInputEditText totalshelfsize) {
    this.rootView = rootView;
    this.categories = categories;
    this.categoryLabel = categoryLabel;
    this.dateFieldTIL = dateFieldTIL;
    this.saveShelfSizeButton = saveShelfSizeButton;
    this.totalshareofsizelabel = totalshareofsizelabel;
    this.totalshelfsize = totalshelfsize;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientTotalShareOfShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientTotalShareOfShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_client_total_share_of_shelf, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientTotalShareOfShelfBinding bind(@NonNull View rootView) {
    // Each required view's id is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.categories;
      // Checks run in the order written. If categories and totalshelfsize are both missing, the
      // exception names categories.
      Spinner categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.date_fieldTIL;
      TextInputLayout dateFieldTIL = ViewBindings.findChildViewById(rootView, id);
      if (dateFieldTIL == null) {
        break missingId;
      }

      id = R.id.saveShelfSizeButton;
      Button saveShelfSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (saveShelfSizeButton == null) {
        break missingId;
      }

      id = R.id.totalshareofsizelabel;
      TextView totalshareofsizelabel = ViewBindings.findChildViewById(rootView, id);
      if (totalshareofsizelabel == null) {
        break missingId;
      }

      id = R.id.totalshelfsize;
      TextInputEditText totalshelfsize = ViewBindings.findChildViewById(rootView, id);
      if (totalshelfsize == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all six lookups succeed. A root of another type throws
      // ClassCastException here, not the missing-view exception.
      return new ActivityClientTotalShareOfShelfBinding((ScrollView) rootView, categories,
          categoryLabel, dateFieldTIL, saveShelfSizeButton, totalshareofsizelabel, totalshelfsize);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
