/*
 * Gives typed access to the views of the calendar_list_item layout through plain view binding.
 * inflate creates the view tree and passes it to bind, which looks up each required child by id
 * and builds the binding only once every lookup succeeds. The root itself must be a LinearLayout,
 * and it also serves as listItemParentLayout.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class CalendarListItemBinding implements ViewBinding {
    /**
     * The inflated root, which is the same object as listItemParentLayout and is what getRoot
     * returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clientlayout;

    @NonNull
    public final LinearLayout desclayout;

    @NonNull
    public final ImageView descriptionimage;

    @NonNull
    public final LinearLayout listItemParentLayout;

    @NonNull
    public final TextView status;

    @NonNull
    public final ImageView statusimage;

    @NonNull
    public final TextView time;

    @NonNull
    public final ImageView timeimage;

    @NonNull
    public final LinearLayout timelayout;

    @NonNull
    public final TextView viewDescription;

    private CalendarListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout clientlayout, @NonNull LinearLayout desclayout,
            @NonNull ImageView descriptionimage, @NonNull LinearLayout listItemParentLayout,
            @NonNull TextView status, @NonNull ImageView statusimage, @NonNull TextView time,
            @NonNull ImageView timeimage, @NonNull LinearLayout timelayout,
            @NonNull TextView viewDescription) {
        this.rootView = rootView;
        this.clientlayout = clientlayout;
        this.desclayout = desclayout;
        this.descriptionimage = descriptionimage;
        this.listItemParentLayout = listItemParentLayout;
        this.status = status;
        this.statusimage = statusimage;
        this.time = time;
        this.timeimage = timeimage;
        this.timelayout = timelayout;
        this.viewDescription = viewDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached, leaving the caller to place getRoot() in a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater so parent only contributes layout parameters. Attaching is
        // done by the explicit addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.calendar_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarListItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so a failure can report which view was missing.
        int id;
        // Any null lookup breaks out of this block. Because the lookups run in order, the first
        // absent view is the one named in the exception.
        missingId: {
            id = R.id.clientlayout;
            // findChildViewById searches only the descendants of rootView, so the root itself
            // never matches.
            LinearLayout clientlayout = ViewBindings.findChildViewById(rootView, id);
            if (clientlayout == null) {
                break missingId;
            }

            id = R.id.desclayout;
            LinearLayout desclayout = ViewBindings.findChildViewById(rootView, id);
            if (desclayout == null) {
                break missingId;
            }

            id = R.id.descriptionimage;
            ImageView descriptionimage = ViewBindings.findChildViewById(rootView, id);
            if (descriptionimage == null) {
                break missingId;
            }

            // No lookup happens here because the root is cast directly. Binding a view that is not
            // a LinearLayout throws ClassCastException.
            LinearLayout listItemParentLayout = (LinearLayout) rootView;

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.statusimage;
            ImageView statusimage = ViewBindings.findChildViewById(rootView, id);
            if (statusimage == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.timeimage;
            ImageView timeimage = ViewBindings.findChildViewById(rootView, id);
            if (timeimage == null) {
                break missingId;
            }

            id = R.id.timelayout;
            LinearLayout timelayout = ViewBindings.findChildViewById(rootView, id);
            if (timelayout == null) {
                break missingId;
            }

            id = R.id.view_description;
            TextView viewDescription = ViewBindings.findChildViewById(rootView, id);
            if (viewDescription == null) {
                break missingId;
            }

            // Reached only when all nine child lookups returned non-null views.
            return new CalendarListItemBinding((LinearLayout) rootView, clientlayout, desclayout,
                    descriptionimage, listItemParentLayout, status, statusimage, time, timeimage,
                    timelayout, viewDescription);
        }
        // Turns the failed id into its resource name. For example, a missing time view yields a
        // message ending in the package-qualified name that ends with id/time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
