/*
 * Binds the performance layout to typed fields; its LinearLayout root contains a LineChart.
 * inflate creates the view tree, and bind looks up the chart by ID, throwing a
 * NullPointerException that names the ID if it is missing. The root is kept both as the private
 * rootView and as the public layout.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentPerformanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout layout;

  private FragmentPerformanceBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.chart = chart;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_performance, parent, false);
    // Attaching needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerformanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The chart is the only child looked up, so it is the only ID the error below can report.
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // This cast runs after the chart lookup, so a root that is not a LinearLayout fails only
      // once the chart has been found.
      LinearLayout layout = (LinearLayout) rootView;

      return new FragmentPerformanceBinding((LinearLayout) rootView, chart, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
