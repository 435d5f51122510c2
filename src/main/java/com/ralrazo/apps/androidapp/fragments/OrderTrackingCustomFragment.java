/*
 * Shows a general stage screen with notes, an optional estimated order value, a photo picker and
 * one proceed button that submits the active stage. proceed puts the estimate into the stage's
 * metadata when one was entered, copies in the notes and calls the inherited
 * transitionOrderTrackingStage. That method uploads the selected photo when one is set. Unlike the
 * approval screen, this screen sends no "approved" flag and allows an empty estimate.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.OrderTrackingStage;

import java.util.HashMap;
import java.util.Map;

public class OrderTrackingCustomFragment extends OrderTrackingBaseFragment {
    private AppCompatButton mProceed;
    private LinearLayout mSelectPhoto;
    private AppCompatEditText mNotes, mEstimatedOrderValue;
    private LinearLayout mEstimatedOrderValueContainer;
    private ImageView mSelectedImagePreview;

    /**
     * Returns a new fragment with no arguments. The order tracking comes through setOrderTracking
     * or from the activity's static field.
     */
    public static OrderTrackingCustomFragment instance() {
        return new OrderTrackingCustomFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_order_tracking_custom, null);
        RelativeLayout layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(requireActivity().getResources().getColor(R.color.colorBackground));
        init(view);
        return view;
    }

    private void init(View view) {
        mProceed = (AppCompatButton) view.findViewById(R.id.proceed);
        mNotes = (AppCompatEditText) view.findViewById(R.id.notes);
        mEstimatedOrderValue = (AppCompatEditText) view.findViewById(R.id.estimated_value);
        mEstimatedOrderValueContainer = view.findViewById(R.id.estimated_value_container);
        // The estimate field is shown only once an order has been captured. isOrderCaptured reads
        // the fragment's own field, so the field stays hidden while that field is unset.
        if (!isOrderCaptured()) {
            mEstimatedOrderValueContainer.setVisibility(View.GONE);
        } else {
            mEstimatedOrderValueContainer.setVisibility(View.VISIBLE);
        }
        // The field is prefilled even when its container is hidden, so a stored estimate can still
        // be submitted unseen.
        if (getOrderTracking() != null && getOrderTracking().getEstimatedOrderValue() != null) {
            mEstimatedOrderValue.setText(getOrderTracking().getEstimatedOrderValue().toString());
        }
        mSelectedImagePreview = (ImageView) view.findViewById(R.id.selected_image_preview);
        mSelectPhoto = (LinearLayout) view.findViewById(R.id.select_photo);
        mSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPhoto();
            }
        });
        // With no active stage, the proceed button keeps the enabled state the layout gives it.
        if (getActiveOrderTrackingStage() != null) {
            mProceed.setEnabled(getActiveOrderTrackingStage().isCanAction());
        }
        mProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceed();
            }
        });
    }

    /**
     * With no active stage, nothing happens and no message is shown.
     */
    private void proceed() {
        OrderTrackingStage orderTrackingStage = getActiveOrderTrackingStage();
        if (orderTrackingStage != null) {
            Map<String, Object> approvalValues = new HashMap<>();
            // Text "2500" is stored as 2500.0. Empty text leaves the value out. Comma-grouped text
            // throws NumberFormatException before submission.
            String estimatedValue = mEstimatedOrderValue.getText().toString().trim();
            if (!estimatedValue.isEmpty()) {
                approvalValues.put("estimated_order_value", Double.parseDouble(estimatedValue));
            }
            // When no estimate was entered, the metadata is an empty map.
            orderTrackingStage.setMetadata(approvalValues);
            orderTrackingStage.setNotes(mNotes.getText().toString());
            transitionOrderTrackingStage(orderTrackingStage);
        }
    }

    @Override
    public boolean showOrderStagesOption() {
        return super.showOrderStagesOption();
    }

    @Override
    public ImageView getImagePreview() {
        return mSelectedImagePreview;
    }

    @Override
    public boolean showOrderDetails() {
        return true;
    }
}
