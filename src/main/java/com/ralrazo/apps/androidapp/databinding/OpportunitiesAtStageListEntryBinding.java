/*
 * Binds an opportunity row layout with ten TextViews under a RelativeLayout root into one
 * immutable object. inflate builds the view tree from the layout resource and calls bind. bind
 * searches the given root for each of the ten ids in turn and builds the object only when all are
 * found. If any is missing, it throws a NullPointerException that names the first absent id. The
 * object keeps no other state, so repeated bind calls on the same root produce separate objects
 * that reference the same views.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class OpportunitiesAtStageListEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView clientNameLabel;

  @NonNull
  public final TextView closuredate;

  @NonNull
  public final TextView estclosuredatelabel;

  @NonNull
  public final TextView opportunityTypeLabel;

  @NonNull
  public final TextView opportunitystatus;

  @NonNull
  public final TextView opportunitytype;

  @NonNull
  public final TextView opportunityvalue;

  @NonNull
  public final TextView opportunityvaluelabel;

  @NonNull
  public final TextView status;

  private OpportunitiesAtStageListEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clientName, @NonNull TextView clientNameLabel,
      @NonNull TextView closuredate, @NonNull TextView estclosuredatelabel,
      @NonNull TextView opportunityTypeLabel, @NonNull TextView opportunitystatus,
      @NonNull TextView opportunitytype, @NonNull TextView opportunityvalue,
      @NonNull TextView opportunityvaluelabel, @NonNull TextView status) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.clientNameLabel = clientNameLabel;
    this.closuredate = closuredate;
    this.estclosuredatelabel = estclosuredatelabel;
    this.opportunityTypeLabel = opportunityTypeLabel;
    this.opportunitystatus = opportunitystatus;
    this.opportunitytype = opportunitytype;
    this.opportunityvalue = opportunityvalue;
    this.opportunityvaluelabel = opportunityvaluelabel;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is the concrete RelativeLayout, which narrows ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static OpportunitiesAtStageListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's XML layout parameters are not resolved against a container, and
    // the caller must attach getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpportunitiesAtStageListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, even when attachToParent is true, and addView
    // attaches it afterwards. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.opportunities_at_stage_list_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunitiesAtStageListEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There are ten lookups in field order, from clientName through status. Each stores its id
    // first, so the exception below reports exactly the lookup that broke out.
    missingId: {
      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.clientNameLabel;
      TextView clientNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientNameLabel == null) {
        break missingId;
      }

      id = R.id.closuredate;
      TextView closuredate = ViewBindings.findChildViewById(rootView, id);
      if (closuredate == null) {
        break missingId;
      }

      id = R.id.estclosuredatelabel;
      TextView estclosuredatelabel = ViewBindings.findChildViewById(rootView, id);
      if (estclosuredatelabel == null) {
        break missingId;
      }

      id = R.id.opportunityTypeLabel;
      TextView opportunityTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (opportunityTypeLabel == null) {
        break missingId;
      }

      id = R.id.opportunitystatus;
      TextView opportunitystatus = ViewBindings.findChildViewById(rootView, id);
      if (opportunitystatus == null) {
        break missingId;
      }

      id = R.id.opportunitytype;
      TextView opportunitytype = ViewBindings.findChildViewById(rootView, id);
      if (opportunitytype == null) {
        break missingId;
      }

      id = R.id.opportunityvalue;
      TextView opportunityvalue = ViewBindings.findChildViewById(rootView, id);
      if (opportunityvalue == null) {
        break missingId;
      }

      id = R.id.opportunityvaluelabel;
      TextView opportunityvaluelabel = ViewBindings.findChildViewById(rootView, id);
      if (opportunityvaluelabel == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Every child has been found by this point. The remaining assumption is that the root is a
      // RelativeLayout, or the cast throws a ClassCastException.
      return new OpportunitiesAtStageListEntryBinding((RelativeLayout) rootView, clientName,
          clientNameLabel, closuredate, estclosuredatelabel, opportunityTypeLabel,
          opportunitystatus, opportunitytype, opportunityvalue, opportunityvaluelabel, status);
    }
    // getResourceName turns the failing integer id back into its package-qualified resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
