/*
 * Binds the focusbrand_item layout, a CardView containing a holder LinearLayout, three row
 * LinearLayouts and a RelativeLayout with the focusbrand id. bind resolves those five children by
 * id and, when all are found, wraps them together with the card in a new instance. Otherwise it
 * throws a NullPointerException that names the missing id. The inflate overloads only create the
 * view tree and hand it to bind, optionally adding it to a parent first.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class FocusbrandItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout fbsHolderView;

  @NonNull
  public final LinearLayout firstRow;

  /**
   * In this layout the focusbrand id belongs to a RelativeLayout, while
   * FocusbrandsListItemsBinding reads the same id as a TextView, so the type depends on which
   * layout was inflated.
   */
  @NonNull
  public final RelativeLayout focusbrand;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  private FocusbrandItemBinding(@NonNull CardView rootView, @NonNull LinearLayout fbsHolderView,
      @NonNull LinearLayout firstRow, @NonNull RelativeLayout focusbrand,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow) {
    this.rootView = rootView;
    this.fbsHolderView = fbsHolderView;
    this.firstRow = firstRow;
    this.focusbrand = focusbrand;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusbrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusbrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.focusbrand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one produced by inflate, as long as its
   * root is a CardView.
   */
  @NonNull
  public static FocusbrandItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fbs_holder_view;
      LinearLayout fbsHolderView = ViewBindings.findChildViewById(rootView, id);
      if (fbsHolderView == null) {
        break missingId;
      }

      id = R.id.first_row;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.focusbrand;
      RelativeLayout focusbrand = ViewBindings.findChildViewById(rootView, id);
      if (focusbrand == null) {
        break missingId;
      }

      id = R.id.second_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.third_row;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      return new FocusbrandItemBinding((CardView) rootView, fbsHolderView, firstRow, focusbrand,
          secondRow, thirdRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
