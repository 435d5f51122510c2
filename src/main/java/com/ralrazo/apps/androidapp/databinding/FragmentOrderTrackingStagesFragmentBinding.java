/*
 * Wraps the order-tracking stages layout in typed fields: a LinearLayout root holding a
 * RecyclerView list and a TimelineView. inflate builds the tree from the layout resource and
 * passes the root to bind. bind resolves the two children by ID and throws if either is absent.
 * getRoot hands the root back to the caller.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.github.vipulasri.timelineview.TimelineView;

public final class FragmentOrderTrackingStagesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root into it instead of searching for a child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView orderTrackingStagesList;

  @NonNull
  public final TimelineView timeline;

  private FragmentOrderTrackingStagesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull RecyclerView orderTrackingStagesList,
      @NonNull TimelineView timeline) {
    this.rootView = rootView;
    this.layout = layout;
    this.orderTrackingStagesList = orderTrackingStagesList;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTrackingStagesFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTrackingStagesFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching, when asked for, happens on the
    // next lines, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_order_tracking_stages_fragment, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTrackingStagesFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-ID error.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.order_tracking_stages_list;
      RecyclerView orderTrackingStagesList = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackingStagesList == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      return new FragmentOrderTrackingStagesFragmentBinding((LinearLayout) rootView, layout,
          orderTrackingStagesList, timeline);
    }
    // Reached only via break. id names whichever lookup returned null, the list or the timeline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
