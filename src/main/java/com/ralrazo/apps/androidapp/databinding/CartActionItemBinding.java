/*
 * Provides typed access to the cart_action_item layout: a FrameLayout root holding one TextView,
 * tvMenuItems. inflate builds the tree and delegates to bind, which looks up the TextView and
 * throws if it is absent.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class CartActionItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvMenuItems;

    private CartActionItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMenuItems) {
        this.rootView = rootView;
        this.tvMenuItems = tvMenuItems;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartActionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. With attachToParent true the view is
        // added explicitly, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.cart_action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartActionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvMenuItems;
            // Searches only below rootView. The cast to FrameLayout further down fails if the
            // layout's root is another type.
            TextView tvMenuItems = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuItems == null) {
                break missingId;
            }

            return new CartActionItemBinding((FrameLayout) rootView, tvMenuItems);
        }
        // Reached when tvMenuItems was not found, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
