/*
 * Binds an opportunity list entry layout to one immutable object holding its LinearLayout root and
 * seven TextViews. inflate builds the view tree from the layout resource and passes the root to
 * bind. bind searches for each child id in turn and constructs the object only when all seven are
 * present. A missing child ends the search with a NullPointerException naming the first id not
 * found. Views are only located and stored, never modified, so callers fill in the text after
 * binding.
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

public final class OpportunitiesListviewEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView opportunityclosuredate;

  @NonNull
  public final TextView opportunitydateplaced;

  @NonNull
  public final TextView opportunitydetails;

  @NonNull
  public final TextView opportunityestimatedvalue;

  @NonNull
  public final TextView opportunitysalesstage;

  @NonNull
  public final TextView opportunitystatus;

  @NonNull
  public final TextView opportunitytype;

  private OpportunitiesListviewEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView opportunityclosuredate, @NonNull TextView opportunitydateplaced,
      @NonNull TextView opportunitydetails, @NonNull TextView opportunityestimatedvalue,
      @NonNull TextView opportunitysalesstage, @NonNull TextView opportunitystatus,
      @NonNull TextView opportunitytype) {
    this.rootView = rootView;
    this.opportunityclosuredate = opportunityclosuredate;
    this.opportunitydateplaced = opportunitydateplaced;
    this.opportunitydetails = opportunitydetails;
    this.opportunityestimatedvalue = opportunityestimatedvalue;
    this.opportunitysalesstage = opportunitysalesstage;
    this.opportunitystatus = opportunitystatus;
    this.opportunitytype = opportunitytype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, so callers get the concrete type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static OpportunitiesListviewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the entry is not attached, and XML layout parameters stay unresolved
    // until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpportunitiesListviewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, and attaching happens only through addView. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.opportunities_listview_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunitiesListviewEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order, from opportunityclosuredate to opportunitytype. id is
    // updated before each search, so after a break it still holds the id that came back null.
    missingId: {
      id = R.id.opportunityclosuredate;
      TextView opportunityclosuredate = ViewBindings.findChildViewById(rootView, id);
      if (opportunityclosuredate == null) {
        break missingId;
      }

      id = R.id.opportunitydateplaced;
      TextView opportunitydateplaced = ViewBindings.findChildViewById(rootView, id);
      if (opportunitydateplaced == null) {
        break missingId;
      }

      id = R.id.opportunitydetails;
      TextView opportunitydetails = ViewBindings.findChildViewById(rootView, id);
      if (opportunitydetails == null) {
        break missingId;
      }

      id = R.id.opportunityestimatedvalue;
      TextView opportunityestimatedvalue = ViewBindings.findChildViewById(rootView, id);
      if (opportunityestimatedvalue == null) {
        break missingId;
      }

      id = R.id.opportunitysalesstage;
      TextView opportunitysalesstage = ViewBindings.findChildViewById(rootView, id);
      if (opportunitysalesstage == null) {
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

      // All seven children exist at this point. The cast still requires a LinearLayout root, and
      // another root type throws a ClassCastException.
      return new OpportunitiesListviewEntryBinding((LinearLayout) rootView, opportunityclosuredate,
          opportunitydateplaced, opportunitydetails, opportunityestimatedvalue,
          opportunitysalesstage, opportunitystatus, opportunitytype);
    }
    // Reports by resource name, for example com.ralrazo.apps.androidapp:id/opportunitystatus,
    // rather than by the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so both inflate overloads pass it straight to their
    // callers without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
