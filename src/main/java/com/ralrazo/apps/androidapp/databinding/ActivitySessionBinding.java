/*
 * Holds typed references to the views of the activity_session layout: a root LinearLayout with a
 * Toolbar, several ImageView and ImageButton actions, loading, empty and done panels, a
 * RecyclerView, buttons, text views and a FragmentContainerView. An instance is made only by bind,
 * which the two inflate overloads call after inflating. bind checks the views in the same order as
 * the fields are declared and stops at the first absent id, so callers get either a fully
 * populated object or a NullPointerException naming the missing view. Every field is final, so the
 * object cannot be pointed at other views after construction.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivitySessionBinding implements ViewBinding {
  /**
   * The root LinearLayout handed to bind; getRoot returns it and the layout field points to the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * add, back, completeOrder, connectPrinter, printOrder and refresh are all plain ImageView
   * fields, so nothing in the types tells them apart when they are passed by position.
   */
  @NonNull
  public final ImageView add;

  /**
   * Unlike the other icon fields, addVisit is an ImageButton; the assignment in bind casts to that
   * type, so a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final ImageButton addVisit;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView completeOrder;

  @NonNull
  public final ImageView connectPrinter;

  /**
   * done, empty and loading are looked up as LinearLayout containers, separate from the root.
   */
  @NonNull
  public final LinearLayout done;

  @NonNull
  public final LinearLayout empty;

  /**
   * Refers to the root view itself rather than to a child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView printOrder;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final LinearLayout sessionActivitiesIntermediateLayout;

  @NonNull
  public final Button sessionActivitiesIntermediateLayoutButton;

  @NonNull
  public final TextView sessionActivitiesIntermediateLayoutSummary;

  @NonNull
  public final TextView sessionActivitiesIntermediateLayoutTitle;

  @NonNull
  public final RecyclerView sessionActivitiesRecycler;

  @NonNull
  public final Button sessionActivitiesSkipButton;

  @NonNull
  public final LinearLayout sessionAllActivitiesLayout;

  @NonNull
  public final Button sessionAllActivitiesLayoutButton;

  /**
   * This binding only holds the reference to the container; it places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView sessionFragments;

  @NonNull
  public final TextView sessionLoadingTitle;

  @NonNull
  public final TextView sessionSteps;

  @NonNull
  public final TextView sessionTitle;

  /**
   * The androidx appcompat Toolbar, not the platform one, so the view with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after every argument has passed its null check. The parameter
   * order matches the field order and the call at the end of bind.
   */
  private ActivitySessionBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageButton addVisit, @NonNull ImageView back, @NonNull ImageView completeOrder,
      @NonNull ImageView connectPrinter, @NonNull LinearLayout done, @NonNull LinearLayout empty,
      @NonNull LinearLayout layout, @NonNull LinearLayout loading, @NonNull TextView name,
      @NonNull ImageView printOrder, @NonNull ImageView refresh,
      @NonNull LinearLayout sessionActivitiesIntermediateLayout,
      @NonNull Button sessionActivitiesIntermediateLayoutButton,
      @NonNull TextView sessionActivitiesIntermediateLayoutSummary,
      @NonNull TextView sessionActivitiesIntermediateLayoutTitle,
      @NonNull RecyclerView sessionActivitiesRecycler, @NonNull Button sessionActivitiesSkipButton,
      @NonNull LinearLayout sessionAllActivitiesLayout,
      @NonNull Button sessionAllActivitiesLayoutButton,
      @NonNull FragmentContainerView sessionFragments, @NonNull TextView sessionLoadingTitle,
      @NonNull TextView sessionSteps, @NonNull TextView sessionTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.addVisit = addVisit;
    this.back = back;
    this.completeOrder = completeOrder;
    this.connectPrinter = connectPrinter;
    this.done = done;
    this.empty = empty;
    this.layout = layout;
    this.loading = loading;
    this.name = name;
    this.printOrder = printOrder;
    this.refresh = refresh;
    this.sessionActivitiesIntermediateLayout = sessionActivitiesIntermediateLayout;
    this.sessionActivitiesIntermediateLayoutButton = sessionActivitiesIntermediateLayoutButton;
    this.sessionActivitiesIntermediateLayoutSummary = sessionActivitiesIntermediateLayoutSummary;
    this.sessionActivitiesIntermediateLayoutTitle = sessionActivitiesIntermediateLayoutTitle;
    this.sessionActivitiesRecycler = sessionActivitiesRecycler;
    this.sessionActivitiesSkipButton = sessionActivitiesSkipButton;
    this.sessionAllActivitiesLayout = sessionAllActivitiesLayout;
    this.sessionAllActivitiesLayoutButton = sessionAllActivitiesLayoutButton;
    this.sessionFragments = sessionFragments;
    this.sessionLoadingTitle = sessionLoadingTitle;
    this.sessionSteps = sessionSteps;
    this.sessionTitle = sessionTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside the inflater makes it return the inflated root instead of parent, which
    // bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_session, parent, false);
    // When attachToParent is true the view is added here, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs twenty-four child lookups and one cast of the root; the order of the lookups decides
   * which id is reported when several are missing.
   */
  @NonNull
  public static ActivitySessionBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the error below.
    int id;
    // id is reassigned before each lookup; for example, if add through empty are found and loading
    // is absent, the break leaves id equal to R.id.loading and that is the name reported.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addVisit;
      ImageButton addVisit = ViewBindings.findChildViewById(rootView, id);
      if (addVisit == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.completeOrder;
      ImageView completeOrder = ViewBindings.findChildViewById(rootView, id);
      if (completeOrder == null) {
        break missingId;
      }

      id = R.id.connectPrinter;
      ImageView connectPrinter = ViewBindings.findChildViewById(rootView, id);
      if (connectPrinter == null) {
        break missingId;
      }

      id = R.id.done;
      LinearLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The root is used directly for layout; a root that is not a LinearLayout fails here with
      // ClassCastException before the remaining lookups run, while a missing id earlier in the
      // list is reported first.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.printOrder;
      ImageView printOrder = ViewBindings.findChildViewById(rootView, id);
      if (printOrder == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The intermediate layout, its button, summary and title are four independent lookups; the
      // container being found does not make its children optional.
      id = R.id.sessionActivitiesIntermediateLayout;
      LinearLayout sessionActivitiesIntermediateLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionActivitiesIntermediateLayout == null) {
        break missingId;
      }

      id = R.id.sessionActivitiesIntermediateLayoutButton;
      Button sessionActivitiesIntermediateLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (sessionActivitiesIntermediateLayoutButton == null) {
        break missingId;
      }

      id = R.id.sessionActivitiesIntermediateLayoutSummary;
      TextView sessionActivitiesIntermediateLayoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (sessionActivitiesIntermediateLayoutSummary == null) {
        break missingId;
      }

      id = R.id.sessionActivitiesIntermediateLayoutTitle;
      TextView sessionActivitiesIntermediateLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionActivitiesIntermediateLayoutTitle == null) {
        break missingId;
      }

      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      id = R.id.sessionActivitiesRecycler;
      RecyclerView sessionActivitiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sessionActivitiesRecycler == null) {
        break missingId;
      }

      id = R.id.sessionActivitiesSkipButton;
      Button sessionActivitiesSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (sessionActivitiesSkipButton == null) {
        break missingId;
      }

      id = R.id.sessionAllActivitiesLayout;
      LinearLayout sessionAllActivitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionAllActivitiesLayout == null) {
        break missingId;
      }

      id = R.id.sessionAllActivitiesLayoutButton;
      Button sessionAllActivitiesLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (sessionAllActivitiesLayoutButton == null) {
        break missingId;
      }

      id = R.id.sessionFragments;
      FragmentContainerView sessionFragments = ViewBindings.findChildViewById(rootView, id);
      if (sessionFragments == null) {
        break missingId;
      }

      id = R.id.sessionLoadingTitle;
      TextView sessionLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionLoadingTitle == null) {
        break missingId;
      }

      id = R.id.sessionSteps;
      TextView sessionSteps = ViewBindings.findChildViewById(rootView, id);
      if (sessionSteps == null) {
        break missingId;
      }

      id = R.id.sessionTitle;
      TextView sessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitle == null) {
        break missingId;
      }

      // Toolbar is the last lookup, so its absence is reported only when every earlier view is
      // present.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order; because many neighbours share the ImageView,
      // LinearLayout, Button or TextView types, a swap would compile and silently bind the wrong
      // views.
      return new ActivitySessionBinding((LinearLayout) rootView, add, addVisit, back, completeOrder,
          connectPrinter, done, empty, layout, loading, name, printOrder, refresh,
          sessionActivitiesIntermediateLayout, sessionActivitiesIntermediateLayoutButton,
          sessionActivitiesIntermediateLayoutSummary, sessionActivitiesIntermediateLayoutTitle,
          sessionActivitiesRecycler, sessionActivitiesSkipButton, sessionAllActivitiesLayout,
          sessionAllActivitiesLayoutButton, sessionFragments, sessionLoadingTitle, sessionSteps,
          sessionTitle, toolbar);
    }
    // Builds the message from the full package:id/name resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
