/*
 * Binds the views of the activity_focus_brands layout to typed fields, so callers reach them
 * without doing their own lookups. Callers start from one of the two inflate methods, which build
 * the view tree and hand its root to bind, or they call bind directly on a tree that already
 * exists. bind finds each required child by its resource id, casts the root to RelativeLayout, and
 * passes everything to the private constructor. The first id that is not found stops the process
 * with a NullPointerException that names it. The finished object only holds final references and
 * does no further lookups.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityFocusBrandsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores this same object in rvLayout as
   * well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch availablesummaryswitch;

  @NonNull
  public final Switch blockedStock;

  @NonNull
  public final TextView clientsErrorLabel;

  @NonNull
  public final Switch insufficientstocksummaryswitch;

  @NonNull
  public final LinearLayout lstfocusbrands;

  @NonNull
  public final Switch notlistedsummaryswitch;

  @NonNull
  public final Switch notstocked;

  @NonNull
  public final Switch outofstocksummaryswitch;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so it
   * is not a separate child view.
   */
  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final LinearLayout selectionsummaries;

  @NonNull
  public final LinearLayout selectionsummaries2;

  @NonNull
  public final LinearLayout selectionsummaries3;

  @NonNull
  public final LinearLayout selectionsummaryGroup;

  @NonNull
  public final LinearLayout topbar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityFocusBrandsBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch availablesummaryswitch, @NonNull Switch blockedStock,
      @NonNull TextView clientsErrorLabel, @NonNull Switch insufficientstocksummaryswitch,
      @NonNull LinearLayout lstfocusbrands, @NonNull Switch notlistedsummaryswitch,
      @NonNull Switch notstocked, @NonNull Switch outofstocksummaryswitch,
      @NonNull RelativeLayout rvLayout, @NonNull LinearLayout selectionsummaries,
      @NonNull LinearLayout selectionsummaries2, @NonNull LinearLayout selectionsummaries3,
      @NonNull LinearLayout selectionsummaryGroup, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.availablesummaryswitch = availablesummaryswitch;
    this.blockedStock = blockedStock;
    this.clientsErrorLabel = clientsErrorLabel;
    this.insufficientstocksummaryswitch = insufficientstocksummaryswitch;
    this.lstfocusbrands = lstfocusbrands;
    this.notlistedsummaryswitch = notlistedsummaryswitch;
    this.notstocked = notstocked;
    this.outofstocksummaryswitch = outofstocksummaryswitch;
    this.rvLayout = rvLayout;
    this.selectionsummaries = selectionsummaries;
    this.selectionsummaries2 = selectionsummaries2;
    this.selectionsummaries3 = selectionsummaries3;
    this.selectionsummaryGroup = selectionsummaryGroup;
    this.topbar = topbar;
  }

  /**
   * Returns the RelativeLayout root, the single view a caller places on screen to show the whole
   * layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFocusBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs; parent still supplies the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_focus_brands, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFocusBrandsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a null result breaks out with id naming
    // that view; the checks run in a fixed order, so only the first missing id is reported.
    missingId: {
      id = R.id.availablesummaryswitch;
      Switch availablesummaryswitch = ViewBindings.findChildViewById(rootView, id);
      if (availablesummaryswitch == null) {
        break missingId;
      }

      id = R.id.blockedStock;
      Switch blockedStock = ViewBindings.findChildViewById(rootView, id);
      if (blockedStock == null) {
        break missingId;
      }

      id = R.id.clientsErrorLabel;
      TextView clientsErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientsErrorLabel == null) {
        break missingId;
      }

      id = R.id.insufficientstocksummaryswitch;
      Switch insufficientstocksummaryswitch = ViewBindings.findChildViewById(rootView, id);
      if (insufficientstocksummaryswitch == null) {
        break missingId;
      }

      id = R.id.lstfocusbrands;
      LinearLayout lstfocusbrands = ViewBindings.findChildViewById(rootView, id);
      if (lstfocusbrands == null) {
        break missingId;
      }

      id = R.id.notlistedsummaryswitch;
      Switch notlistedsummaryswitch = ViewBindings.findChildViewById(rootView, id);
      if (notlistedsummaryswitch == null) {
        break missingId;
      }

      id = R.id.notstocked;
      Switch notstocked = ViewBindings.findChildViewById(rootView, id);
      if (notstocked == null) {
        break missingId;
      }

      id = R.id.outofstocksummaryswitch;
      Switch outofstocksummaryswitch = ViewBindings.findChildViewById(rootView, id);
      if (outofstocksummaryswitch == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so the root's own id
      // is bound by casting; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rvLayout = (RelativeLayout) rootView;

      id = R.id.selectionsummaries;
      LinearLayout selectionsummaries = ViewBindings.findChildViewById(rootView, id);
      if (selectionsummaries == null) {
        break missingId;
      }

      id = R.id.selectionsummaries2;
      LinearLayout selectionsummaries2 = ViewBindings.findChildViewById(rootView, id);
      if (selectionsummaries2 == null) {
        break missingId;
      }

      id = R.id.selectionsummaries3;
      LinearLayout selectionsummaries3 = ViewBindings.findChildViewById(rootView, id);
      if (selectionsummaries3 == null) {
        break missingId;
      }

      // The resource id uses an underscore; the local and the field drop it and capitalise the
      // next letter, as selectionsummaryGroup.
      id = R.id.selectionsummary_group;
      LinearLayout selectionsummaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectionsummaryGroup == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; rootView is cast again for the root field,
      // so rootView and rvLayout end up holding one object.
      return new ActivityFocusBrandsBinding((RelativeLayout) rootView, availablesummaryswitch,
          blockedStock, clientsErrorLabel, insufficientstocksummaryswitch, lstfocusbrands,
          notlistedsummaryswitch, notstocked, outofstocksummaryswitch, rvLayout, selectionsummaries,
          selectionsummaries2, selectionsummaries3, selectionsummaryGroup, topbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // blockedStock gives a message ending in id/blockedStock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
