/*
 * Shows the payment stage of an order tracking: a notes field, a photo picker and a proceed
 * button, with the amount fields hidden. The proceed button is enabled according to whether the
 * active stage allows action. Proceeding replaces the active stage's metadata with an empty map
 * and stores the typed notes. The stage is then passed to transitionOrderTrackingStage.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.OrderTrackingStage;

import java.util.HashMap;

public class OrderTrackingPaymentFragment extends OrderTrackingBaseFragment {
    /**
     * Argument key under which instance stores the partial payment flag.
     */
    private static final String PARTIAL_PAYMENT_EXTRA = "partial_payment";

    private AppCompatButton mProceed;
    private AppCompatEditText mAmount, mNotes;
    private LinearLayout mSelectPhoto, mAmountContainer;
    private ImageView mSelectedImagePreview;

    private Context mContext;
    private final boolean partialPayment = false;

    public OrderTrackingPaymentFragment() {

    }

    /**
     * Stores the flag in the fragment arguments so it survives the fragment being recreated.
     */
    public static OrderTrackingPaymentFragment instance(boolean partialPayment) {
        Bundle args = new Bundle();
        args.putBoolean(PARTIAL_PAYMENT_EXTRA, partialPayment);
        OrderTrackingPaymentFragment paymentFragment = new OrderTrackingPaymentFragment();
        paymentFragment.setArguments(args);
        return paymentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tracking_payment, null);
        RelativeLayout layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(requireActivity().getResources().getColor(R.color.colorBackground));
        init(view);
        return view;
    }

    private void init(View view) {
        mProceed = view.findViewById(R.id.proceed);
        mNotes = view.findViewById(R.id.notes);
        mAmount = view.findViewById(R.id.amount);
        mAmountContainer = view.findViewById(R.id.amount_container);
        // Both the amount field and its container are hidden, so no amount is entered here.
        mAmount.setVisibility(View.GONE);
        mAmountContainer.setVisibility(View.GONE);
        if (getOrderTracking() != null) {
            getOrderTracking().getProductOrder();
        }

        mSelectedImagePreview = view.findViewById(R.id.selected_image_preview);
        mSelectPhoto = view.findViewById(R.id.select_photo);
        mSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
            }
        });
        // With no active stage, the button keeps the enabled state set by the layout.
        if (getActiveOrderTrackingStage() != null) {
            mProceed.setEnabled(getActiveOrderTrackingStage().isCanAction());
        }
        mProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceed();
            }
        });
    }

    private void proceed() {
        OrderTrackingStage activeOrderTrackingStage = getActiveOrderTrackingStage();
        // Without an active stage the tap does nothing.
        if (activeOrderTrackingStage != null) {
            // Any metadata already on the stage is replaced by an empty map before the transition.
            activeOrderTrackingStage.setMetadata(new HashMap<>());
            activeOrderTrackingStage.setNotes(mNotes.getText().toString());
            transitionOrderTrackingStage(activeOrderTrackingStage);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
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
