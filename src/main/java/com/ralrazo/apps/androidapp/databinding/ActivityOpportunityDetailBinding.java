/*
 * Gives typed access to the four buttons of the activity_opportunity_detail layout, whose root is
 * a ScrollView. inflate builds the view tree and hands its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks the buttons up in a fixed order and either
 * returns a fully populated instance or throws, so code holding an instance can use every button
 * without null checks.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityOpportunityDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type
     * to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button createfollowup;

    @NonNull
    public final Button opportunityhistory;

    @NonNull
    public final Button salesrepupdateopportunity;

    @NonNull
    public final Button setappointment;

    private ActivityOpportunityDetailBinding(@NonNull ScrollView rootView, @NonNull Button createfollowup,
            @NonNull Button opportunityhistory, @NonNull Button salesrepupdateopportunity,
            @NonNull Button setappointment) {
        this.rootView = rootView;
        this.createfollowup = createfollowup;
        this.opportunityhistory = opportunityhistory;
        this.salesrepupdateopportunity = salesrepupdateopportunity;
        this.setappointment = setappointment;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters but the inflater is told not to attach, so the
        // returned view is the layout's own root; attaching happens in the check below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_opportunity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpportunityDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is createfollowup, opportunityhistory, salesrepupdateopportunity,
        // setappointment; if the first two exist and the third does not, id is left at
        // salesrepupdateopportunity and the message names it.
        missingId: {
            id = R.id.createfollowup;
            Button createfollowup = ViewBindings.findChildViewById(rootView, id);
            if (createfollowup == null) {
                break missingId;
            }

            id = R.id.opportunityhistory;
            Button opportunityhistory = ViewBindings.findChildViewById(rootView, id);
            if (opportunityhistory == null) {
                break missingId;
            }

            id = R.id.salesrepupdateopportunity;
            Button salesrepupdateopportunity = ViewBindings.findChildViewById(rootView, id);
            if (salesrepupdateopportunity == null) {
                break missingId;
            }

            id = R.id.setappointment;
            Button setappointment = ViewBindings.findChildViewById(rootView, id);
            if (setappointment == null) {
                break missingId;
            }

            // The root is cast only here, after all four lookups succeed, so a root that is not a
            // ScrollView fails with ClassCastException rather than the missing-view message.
            return new ActivityOpportunityDetailBinding((ScrollView) rootView, createfollowup, opportunityhistory,
                    salesrepupdateopportunity, setappointment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
