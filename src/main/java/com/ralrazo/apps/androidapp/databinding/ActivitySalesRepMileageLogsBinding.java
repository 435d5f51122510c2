/*
 * View binding for activity_sales_rep_mileage_logs. inflate creates the layout and passes its root
 * to bind. bind casts that root to the RelativeLayout stored as layout, then looks up five
 * children by id in a fixed order: the misc text, the filter Spinner, the list, the top bar and
 * the plate text. The first lookup that fails ends the search, and bind throws a
 * NullPointerException naming that id. The resulting instance exposes the views as final fields
 * and returns the root from getRoot.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivitySalesRepMileageLogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView mileagelogsappmisc;

  @NonNull
  public final Spinner mileagelogsfilter;

  @NonNull
  public final ListView mileagelogslist;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView txtPlate;

  private ActivitySalesRepMileageLogsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView mileagelogsappmisc,
      @NonNull Spinner mileagelogsfilter, @NonNull ListView mileagelogslist,
      @NonNull LinearLayout topbar, @NonNull TextView txtPlate) {
    this.rootView = rootView;
    this.layout = layout;
    this.mileagelogsappmisc = mileagelogsappmisc;
    this.mileagelogsfilter = mileagelogsfilter;
    this.mileagelogslist = mileagelogslist;
    this.topbar = topbar;
    this.txtPlate = txtPlate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesRepMileageLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesRepMileageLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the layout's own root is returned. When attachToParent is
    // set, it is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_sales_rep_mileage_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesRepMileageLogsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out to the throw after this block, so only a fully resolved set of
    // views reaches the constructor.
    missingId: {
      // The root doubles as layout. This cast runs before any lookup, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view exception.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.mileagelogsappmisc;
      TextView mileagelogsappmisc = ViewBindings.findChildViewById(rootView, id);
      if (mileagelogsappmisc == null) {
        break missingId;
      }

      id = R.id.mileagelogsfilter;
      Spinner mileagelogsfilter = ViewBindings.findChildViewById(rootView, id);
      if (mileagelogsfilter == null) {
        break missingId;
      }

      id = R.id.mileagelogslist;
      ListView mileagelogslist = ViewBindings.findChildViewById(rootView, id);
      if (mileagelogslist == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The last required lookup. If it succeeds, all five children have been found.
      id = R.id.txtPlate;
      TextView txtPlate = ViewBindings.findChildViewById(rootView, id);
      if (txtPlate == null) {
        break missingId;
      }

      return new ActivitySalesRepMileageLogsBinding((RelativeLayout) rootView, layout,
          mileagelogsappmisc, mileagelogsfilter, mileagelogslist, topbar, txtPlate);
    }
    // id still holds the lookup that failed. For example, if only the Spinner is missing, id is
    // R.id.mileagelogsfilter and the message ends in id/mileagelogsfilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
