/*
 * Shows an approval screen for the active order tracking stage, with approve and reject buttons, a
 * notes field, an estimated order value field and a photo picker. Both buttons go through
 * approveOrder, which puts the choice and the parsed estimate into the stage's metadata, copies in
 * the notes and hands the stage to the inherited transitionOrderTrackingStage for upload. The
 * photo picker uses the inherited selectPhoto flow, and getImagePreview hands this fragment's
 * preview view to the base class so the captured image can be drawn here.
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

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

public class OrderTrackingApprovalFragment extends OrderTrackingBaseFragment {
    private AppCompatButton mApproveOrder,mRejectOrder;
    private LinearLayout mSelectPhoto;
    private AppCompatEditText mNotes,mEstimatedOrderValue;
    private LinearLayout mEstimatedOrderValueContainer;
    private ImageView mSelectedImagePreview;


    /**
     * Returns a new fragment with no arguments. The order tracking comes later through
     * setOrderTracking or, when none is set, from the activity's static field.
     */
    public static OrderTrackingBaseFragment instance() {
        return new OrderTrackingApprovalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the fragment container are not
        // applied to the root view.
        View view = inflater.inflate(R.layout.fragment_order_tracking_approval, null);
        RelativeLayout layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(requireActivity().getResources().getColor(R.color.colorBackground));
        init(view);
        return view;
    }

    /**
     * Binds the views and wires the listeners. It runs inside onCreateView, so the stage lookup
     * here needs the context set by onAttach to be an OrderTrackingActivity, and needs an order
     * tracking from one of the two sources.
     */
    private void init(View view) {
        mApproveOrder= (AppCompatButton) view.findViewById(R.id.approve);
        mRejectOrder= (AppCompatButton) view.findViewById(R.id.reject);
        mNotes= (AppCompatEditText) view.findViewById(R.id.notes);
        mEstimatedOrderValue = (AppCompatEditText) view.findViewById(R.id.estimated_value);
        mEstimatedOrderValueContainer = view.findViewById(R.id.estimated_value_container);
        // The estimated value field is prefilled only when the order tracking was set before the
        // view was built and has an estimated value.
        if(getOrderTracking() != null && getOrderTracking().getEstimatedOrderValue() != null){
            mEstimatedOrderValue.setText(getOrderTracking().getEstimatedOrderValue().toString());
        }
        // When no stage matches the current order stage, both buttons keep the enabled state the
        // layout gives them.
        if(getActiveOrderTrackingStage() != null){
            if(getActiveOrderTrackingStage().isCanAction()){
                mApproveOrder.setEnabled(true);
                mRejectOrder.setEnabled(true);
            }else {
                mApproveOrder.setEnabled(false);
                mRejectOrder.setEnabled(false);
            }
        }
        // Approve and reject share one path and differ only in the "approved" flag they pass.
        mApproveOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                approveOrder(true);
            }
        });

        mRejectOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                approveOrder(false);
            }
        });
        mSelectedImagePreview= (ImageView) view.findViewById(R.id.selected_image_preview);
        mSelectPhoto= (LinearLayout) view.findViewById(R.id.select_photo);
        // selectPhoto starts the camera. The result comes back through the base onActivityResult,
        // which draws into the view returned by getImagePreview.
        mSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPhoto();
            }
        });

    }
    /**
     * When no stage matches the current order stage, only an error toast is shown and nothing is
     * sent.
     */
    private void approveOrder(Boolean approve) {
        OrderTrackingStage orderTrackingStage = getActiveOrderTrackingStage();
        if (orderTrackingStage != null) {
            Map<String,Object> approvalValues=new HashMap<>();
            approvalValues.put("approved",approve);
            // Text "1500" is stored as 1500.0. Empty text or text like "1,500" shows an error
            // and nothing is submitted.
            double estimatedOrderValue;
            try {
                estimatedOrderValue = Double.parseDouble(mEstimatedOrderValue.getText().toString());
            } catch (NumberFormatException e) {
                Toasty.error(context,"Enter a valid estimated order value.",Toasty.LENGTH_SHORT).show();
                return;
            }
            approvalValues.put("estimated_order_value",estimatedOrderValue);
            orderTrackingStage.setMetadata(approvalValues);
            // Notes are sent as typed, and empty text is allowed.
            orderTrackingStage.setNotes(mNotes.getText().toString());
            transitionOrderTrackingStage(orderTrackingStage);
        }else{
            Toasty.error(context,"An error occurred.",Toasty.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getTitle() {
        return "Order Approval";
    }

    @Override
    public ImageView getImagePreview() {
        return  this.mSelectedImagePreview;
    }
}
