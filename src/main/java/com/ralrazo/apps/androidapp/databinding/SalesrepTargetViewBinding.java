/*
 * Holds typed references to one progress bar and seven text views of a target layout under a
 * LinearLayout root. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves each view by id in field order and returns the holder only when all eight exist. The
 * first missing id ends the search and is named in the exception.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class SalesrepTargetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only field that is not a TextView. Its lookup below therefore needs the view with
   * this id to be a ProgressBar.
   */
  @NonNull
  public final ProgressBar pgAchievement;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTargetAmount;

  @NonNull
  public final TextView txtAchievement;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtTargetAmount;

  /**
   * The constructor is private and only bind calls it, after every lookup has succeeded.
   */
  private SalesrepTargetViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pgAchievement, @NonNull TextView tvAchievement,
      @NonNull TextView tvAmount, @NonNull TextView tvProductName, @NonNull TextView tvTargetAmount,
      @NonNull TextView txtAchievement, @NonNull TextView txtAmount,
      @NonNull TextView txtTargetAmount) {
    this.rootView = rootView;
    this.pgAchievement = pgAchievement;
    this.tvAchievement = tvAchievement;
    this.tvAmount = tvAmount;
    this.tvProductName = tvProductName;
    this.tvTargetAmount = tvTargetAmount;
    this.txtAchievement = txtAchievement;
    this.txtAmount = txtAmount;
    this.txtTargetAmount = txtTargetAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving attachment to the caller.
   */
  @NonNull
  public static SalesrepTargetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesrepTargetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still letting it use the parent's
    // layout parameters.
    View root = inflater.inflate(R.layout.salesrep_target_view, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesrepTargetViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id set to that view.
    missingId: {
      id = R.id.pgAchievement;
      // The expected class comes from the variable's type. If the view with this id is not a
      // ProgressBar, this line throws ClassCastException rather than returning null.
      ProgressBar pgAchievement = ViewBindings.findChildViewById(rootView, id);
      if (pgAchievement == null) {
        break missingId;
      }

      id = R.id.tvAchievement;
      TextView tvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvTargetAmount;
      TextView tvTargetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetAmount == null) {
        break missingId;
      }

      id = R.id.txtAchievement;
      TextView txtAchievement = ViewBindings.findChildViewById(rootView, id);
      if (txtAchievement == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtTargetAmount;
      TextView txtTargetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetAmount == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a LinearLayout fails this
      // cast.
      return new SalesrepTargetViewBinding((LinearLayout) rootView, pgAchievement, tvAchievement,
          tvAmount, tvProductName, tvTargetAmount, txtAchievement, txtAmount, txtTargetAmount);
    }
    // Example: with pgAchievement present but tvAmount missing, the first two lookups pass and id
    // is R.id.tvAmount here. The five lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
