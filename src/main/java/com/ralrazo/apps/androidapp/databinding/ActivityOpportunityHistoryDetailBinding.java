/*
 * Wraps the activity_opportunity_history_detail layout: a ScrollView root holding a details text
 * view, a recycler view for images and a top bar. inflate creates the tree and delegates to bind,
 * which fills the fields from the root by id and throws on the first missing child, so every
 * constructed instance has non-null views. getRoot and the public layout field return the same
 * ScrollView.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityOpportunityHistoryDetailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ScrollView layout;

    @NonNull
    public final TextView opportunitydetails;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final LinearLayout topbar;

    private ActivityOpportunityHistoryDetailBinding(@NonNull ScrollView rootView, @NonNull ScrollView layout,
            @NonNull TextView opportunitydetails, @NonNull RecyclerView rvImages, @NonNull LinearLayout topbar) {
        this.rootView = rootView;
        this.layout = layout;
        this.opportunitydetails = opportunitydetails;
        this.rvImages = rvImages;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpportunityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpportunityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters during inflation; attaching is separate so
        // bind receives the layout root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_opportunity_history_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpportunityHistoryDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as the layout field; a root that is not a ScrollView fails here
            // with ClassCastException.
            ScrollView layout = (ScrollView) rootView;

            // Children are checked in the order opportunitydetails, rvImages, topbar; for example,
            // a layout lacking both rvImages and topbar reports rvImages.
            id = R.id.opportunitydetails;
            TextView opportunitydetails = ViewBindings.findChildViewById(rootView, id);
            if (opportunitydetails == null) {
                break missingId;
            }

            id = R.id.rvImages;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.topbar;
            LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            return new ActivityOpportunityHistoryDetailBinding((ScrollView) rootView, layout, opportunitydetails,
                    rvImages, topbar);
        }
        // id holds the child that broke out of the block; the resulting NullPointerException
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
