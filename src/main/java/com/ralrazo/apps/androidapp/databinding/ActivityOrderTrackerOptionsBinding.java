/*
 * Binds the order tracker options screen, a LinearLayout root with three buttons, to typed fields.
 * inflate builds the tree from its layout and hands it to bind, which looks up the buttons by id
 * in order. It constructs the binding only when all three are present; otherwise it throws
 * NullPointerException naming the first id not found.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityOrderTrackerOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so layout and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button newOrder;

  @NonNull
  public final Button orderMatrix;

  @NonNull
  public final Button searchOrder;

  private ActivityOrderTrackerOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull Button newOrder, @NonNull Button orderMatrix,
      @NonNull Button searchOrder) {
    this.rootView = rootView;
    this.layout = layout;
    this.newOrder = newOrder;
    this.orderMatrix = orderMatrix;
    this.searchOrder = searchOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderTrackerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityOrderTrackerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_tracker_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTrackerOptionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed search breaks out of the block to the code that names the missing id. For example,
    // with new_order present but order_matrix absent, id holds order_matrix's id at the break and
    // the message reports it.
    missingId: {
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.new_order;
      Button newOrder = ViewBindings.findChildViewById(rootView, id);
      if (newOrder == null) {
        break missingId;
      }

      id = R.id.order_matrix;
      Button orderMatrix = ViewBindings.findChildViewById(rootView, id);
      if (orderMatrix == null) {
        break missingId;
      }

      id = R.id.search_order;
      Button searchOrder = ViewBindings.findChildViewById(rootView, id);
      if (searchOrder == null) {
        break missingId;
      }

      return new ActivityOrderTrackerOptionsBinding((LinearLayout) rootView, layout, newOrder,
          orderMatrix, searchOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
