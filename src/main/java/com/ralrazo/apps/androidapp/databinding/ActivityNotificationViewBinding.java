/*
 * Wraps the activity_notification_view layout so callers reach its three text views and its
 * LinearLayout root through final fields instead of repeated id lookups. Callers either inflate
 * the layout, which routes through bind, or pass an already inflated root to bind directly. bind
 * checks each required child in turn and throws with the resource name of the first one absent, so
 * a constructed instance always holds non-null views.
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

public final class ActivityNotificationViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentview;

    /**
     * The root view itself, cast in bind; it is the same object that getRoot returns, not a
     * separate child.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView notificationdate;

    @NonNull
    public final TextView titleview;

    private ActivityNotificationViewBinding(@NonNull LinearLayout rootView, @NonNull TextView contentview,
            @NonNull LinearLayout layout, @NonNull TextView notificationdate, @NonNull TextView titleview) {
        this.rootView = rootView;
        this.contentview = contentview;
        this.layout = layout;
        this.notificationdate = notificationdate;
        this.titleview = titleview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root,
        // while attaching is left to the step below so bind always gets the layout's own root.
        // When attachToParent is true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_notification_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried; for
        // example, if contentview is found but notificationdate is not, the exception below names
        // notificationdate.
        missingId: {
            id = R.id.contentview;
            TextView contentview = ViewBindings.findChildViewById(rootView, id);
            if (contentview == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, before the remaining
            // lookups run.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.notificationdate;
            TextView notificationdate = ViewBindings.findChildViewById(rootView, id);
            if (notificationdate == null) {
                break missingId;
            }

            id = R.id.titleview;
            TextView titleview = ViewBindings.findChildViewById(rootView, id);
            if (titleview == null) {
                break missingId;
            }

            return new ActivityNotificationViewBinding((LinearLayout) rootView, contentview, layout, notificationdate,
                    titleview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
