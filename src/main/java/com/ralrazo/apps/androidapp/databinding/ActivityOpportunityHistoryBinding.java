/*
 * Wraps the activity_opportunity_history layout, whose RelativeLayout root holds a list view, a
 * status text view and a top bar. Both inflate overloads create the view tree and pass its root to
 * bind, which resolves the children by id and returns only when all three are present. The root is
 * reachable both through getRoot and through the public layout field, which refer to the same
 * view.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityOpportunityHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Set in bind from the root cast, not from a child lookup.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final ListView opportunityhistorylistview;

    @NonNull
    public final TextView opportunityhistorystatus;

    @NonNull
    public final LinearLayout topbar;

    private ActivityOpportunityHistoryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
            @NonNull ListView opportunityhistorylistview, @NonNull TextView opportunityhistorystatus,
            @NonNull LinearLayout topbar) {
        this.rootView = rootView;
        this.layout = layout;
        this.opportunityhistorylistview = opportunityhistorylistview;
        this.opportunityhistorystatus = opportunityhistorystatus;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpportunityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpportunityHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root; addView
        // below then attaches it, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_opportunity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpportunityHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting first means a root of another type throws ClassCastException before any id
            // is checked.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.opportunityhistorylistview;
            ListView opportunityhistorylistview = ViewBindings.findChildViewById(rootView, id);
            if (opportunityhistorylistview == null) {
                break missingId;
            }

            id = R.id.opportunityhistorystatus;
            TextView opportunityhistorystatus = ViewBindings.findChildViewById(rootView, id);
            if (opportunityhistorystatus == null) {
                break missingId;
            }

            // topbar is looked up last, so when several children are missing the message names
            // whichever of the list view, status text and top bar comes first in this order.
            id = R.id.topbar;
            LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            return new ActivityOpportunityHistoryBinding((RelativeLayout) rootView, layout,
                    opportunityhistorylistview, opportunityhistorystatus, topbar);
        }
        // Only reached by a break; getResourceName turns the int id into a package-qualified name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
