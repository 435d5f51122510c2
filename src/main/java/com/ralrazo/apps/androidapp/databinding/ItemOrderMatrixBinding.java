/*
 * Exposes the views of the item_order_matrix layout: three text views and a nested LinearLayout,
 * under a LinearLayout root. Inflation in either overload is followed by bind. bind looks up each
 * view by id and returns a filled holder, or throws naming the first id it could not find.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ItemOrderMatrixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView estimatedValue;

  @NonNull
  public final TextView numberOfOrders;

  @NonNull
  public final TextView orderStage;

  /**
   * Unlike the other fields this is a container, so the view with this id must be a LinearLayout
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout viewStageOrders;

  private ItemOrderMatrixBinding(@NonNull LinearLayout rootView, @NonNull TextView estimatedValue,
      @NonNull TextView numberOfOrders, @NonNull TextView orderStage,
      @NonNull LinearLayout viewStageOrders) {
    this.rootView = rootView;
    this.estimatedValue = estimatedValue;
    this.numberOfOrders = numberOfOrders;
    this.orderStage = orderStage;
    this.viewStageOrders = viewStageOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but is told not to attach. Attaching, if
    // asked for, happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_matrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMatrixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.estimated_value;
      TextView estimatedValue = ViewBindings.findChildViewById(rootView, id);
      if (estimatedValue == null) {
        break missingId;
      }

      id = R.id.number_of_orders;
      TextView numberOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (numberOfOrders == null) {
        break missingId;
      }

      id = R.id.order_stage;
      TextView orderStage = ViewBindings.findChildViewById(rootView, id);
      if (orderStage == null) {
        break missingId;
      }

      id = R.id.view_stage_orders;
      LinearLayout viewStageOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewStageOrders == null) {
        break missingId;
      }

      return new ItemOrderMatrixBinding((LinearLayout) rootView, estimatedValue, numberOfOrders,
          orderStage, viewStageOrders);
    }
    // id still holds the id of the failed lookup. For instance, if only view_stage_orders is
    // missing, the three text views are found and this resolves the view_stage_orders resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
