/*
 * Declares the data-binding type for the activity_pipeline_dashboard layout, holding references to
 * its progress bars, TextViews, RecyclerViews, containers, refresh wrapper and error views. The
 * class is abstract, and its constructor is protected. Every inflate and bind overload passes this
 * layout's id to ViewDataBinding, which creates the concrete instance. The plain overloads supply
 * DataBindingUtil's default component, while the deprecated ones take a component explicitly. The
 * fields are final and are set once, in the constructor.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.R;

public abstract class ActivityPipelineDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar closedLostDealsProgress;

  @NonNull
  public final TextView closedLostDealsTitle;

  @NonNull
  public final ProgressBar closedWonDealsProgress;

  @NonNull
  public final TextView closedWonDealsTitle;

  @NonNull
  public final TextView conversionRate;

  @NonNull
  public final ProgressBar conversionRatePie;

  @NonNull
  public final LinearLayout datePickers;

  @NonNull
  public final TextView end;

  @NonNull
  public final ConstraintLayout error;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final Button errorRefresh;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final NestedScrollView loaded;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView lostReasons;

  @NonNull
  public final TextView lostReasonsT;

  @NonNull
  public final ProgressBar openDealsProgress;

  @NonNull
  public final TextView openDealsTitle;

  @NonNull
  public final ConstraintLayout pipelineContainer;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ProgressBar rejectedDealsProgress;

  @NonNull
  public final RecyclerView rvTargets;

  @NonNull
  public final RecyclerView stages;

  @NonNull
  public final TextView stagesT;

  @NonNull
  public final TextView start;

  @NonNull
  public final RecyclerView statuses;

  @NonNull
  public final TextView txtMyTargets;

  @NonNull
  public final RecyclerView types;

  @NonNull
  public final TextView typesT;

  /**
   * Only a subclass can call this constructor. The first three parameters go to ViewDataBinding
   * unchanged, and each later parameter is stored in the matching final field, in declaration
   * order.
   */
  protected ActivityPipelineDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar closedLostDealsProgress, TextView closedLostDealsTitle,
      ProgressBar closedWonDealsProgress, TextView closedWonDealsTitle, TextView conversionRate,
      ProgressBar conversionRatePie, LinearLayout datePickers, TextView end,
      ConstraintLayout error, ImageView errorImage, Button errorRefresh, TextView errorTitle,
      NestedScrollView loaded, LinearLayout loading, ProgressBar loadingProgress,
      RecyclerView lostReasons, TextView lostReasonsT, ProgressBar openDealsProgress,
      TextView openDealsTitle, ConstraintLayout pipelineContainer, TextView progressTxt,
      SwipeRefreshLayout refresh, ProgressBar rejectedDealsProgress, RecyclerView rvTargets,
      RecyclerView stages, TextView stagesT, TextView start, RecyclerView statuses,
      TextView txtMyTargets, RecyclerView types, TextView typesT) {
    // Must run before the field assignments, as Java requires; _localFieldCount is handed to
    // ViewDataBinding without change.
    super(_bindingComponent, _root, _localFieldCount);
    this.closedLostDealsProgress = closedLostDealsProgress;
    this.closedLostDealsTitle = closedLostDealsTitle;
    this.closedWonDealsProgress = closedWonDealsProgress;
    this.closedWonDealsTitle = closedWonDealsTitle;
    this.conversionRate = conversionRate;
    this.conversionRatePie = conversionRatePie;
    this.datePickers = datePickers;
    this.end = end;
    this.error = error;
    this.errorImage = errorImage;
    this.errorRefresh = errorRefresh;
    this.errorTitle = errorTitle;
    this.loaded = loaded;
    this.loading = loading;
    this.loadingProgress = loadingProgress;
    this.lostReasons = lostReasons;
    this.lostReasonsT = lostReasonsT;
    this.openDealsProgress = openDealsProgress;
    this.openDealsTitle = openDealsTitle;
    this.pipelineContainer = pipelineContainer;
    this.progressTxt = progressTxt;
    this.refresh = refresh;
    this.rejectedDealsProgress = rejectedDealsProgress;
    this.rvTargets = rvTargets;
    this.stages = stages;
    this.stagesT = stagesT;
    this.start = start;
    this.statuses = statuses;
    this.txtMyTargets = txtMyTargets;
    this.types = types;
    this.typesT = typesT;
  }

  @NonNull
  public static ActivityPipelineDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; it ends in the same
    // inflateInternal call as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPipelineDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the LinearLayout-, ScrollView- and RelativeLayout-rooted bindings, attaching is left
    // to the library: root and attachToRoot go straight to inflateInternal with this class's fixed
    // layout id.
    return ViewDataBinding.<ActivityPipelineDashboardBinding>inflateInternal(inflater, R.layout.activity_pipeline_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPipelineDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload with the default component, which inflates
    // with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPipelineDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned tree is detached; the caller must place getRoot.
    return ViewDataBinding.<ActivityPipelineDashboardBinding>inflateInternal(inflater, R.layout.activity_pipeline_dashboard, null, false, component);
  }

  @NonNull
  public static ActivityPipelineDashboardBinding bind(@NonNull View view) {
    // Uses the default component; the work is done by the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPipelineDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast needed because ViewDataBinding.bind returns the base type; the layout id tells the
    // library which binding to build for the view.
    return (ActivityPipelineDashboardBinding)bind(component, view, R.layout.activity_pipeline_dashboard);
  }
}
