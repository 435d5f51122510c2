/*
 * Shows the items of an order's product order as a list for a delivery step, lets the user attach
 * a photo and notes, and on Proceed records in the active tracking stage which rows were marked
 * delivered and which were not. onCreateView inflates the layout and calls init. init wires the
 * photo picker and the Proceed button and fills the adapter with one row per order detail, each
 * starting undelivered. proceed reads both groups back from that same adapter, builds a metadata
 * map with a timestamp, and hands the stage to transitionOrderTrackingStage from the base class.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderDetail;
import com.ralrazo.apps.androidapp.activities.ordertrackings.ProductOrder;
import com.ralrazo.apps.androidapp.adapters.OrderTrackingDeliveryAdapter;
import com.ralrazo.apps.androidapp.data.dto.OrderDetailDeliveryDto;
import com.ralrazo.apps.androidapp.data.models.OrderTracking;
import com.ralrazo.apps.androidapp.data.models.OrderTrackingStage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderTrackingDeliveryFragment extends OrderTrackingBaseFragment {
    /**
     * Bundle key under which instance stores the flag and onCreateView reads it back.
     */
    private static final String PARTIAL_DELIVERY_EXTRA = "partial_delivery";
    private AppCompatEditText mNotes;
    private RecyclerView mOrderItemsList;
    private AppCompatButton mProceed;
    private LinearLayout mSelectPhoto;
    private ImageView mSelectedImagePreview;
    OrderTrackingDeliveryAdapter orderTrackingDeliveryAdapter;
    private boolean partialDelivery = false;

    /**
     * Passes the flag through fragment arguments rather than a constructor, so the value survives
     * when the system recreates the fragment from its arguments.
     */
    public static OrderTrackingDeliveryFragment instance(boolean partialDelivery) {
        Bundle args = new Bundle();
        args.putBoolean(PARTIAL_DELIVERY_EXTRA, partialDelivery);

        OrderTrackingDeliveryFragment fragment = new OrderTrackingDeliveryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_tracking_delivery, null);
        RelativeLayout parentLayout = (RelativeLayout) root.findViewById(R.id.layout);

        int backgroundColor = requireActivity().getResources().getColor(R.color.colorBackground);

        parentLayout.setBackgroundColor(backgroundColor);

        // Arguments are absent when the fragment was not built through instance, and the flag then
        // stays false.
        if (getArguments() != null) {
            partialDelivery = getArguments().getBoolean(PARTIAL_DELIVERY_EXTRA, false);
        }

        init(root);

        return root;
    }

    private void init(View root) {
        mProceed = root.findViewById(R.id.proceed);
        mNotes = root.findViewById(R.id.notes);
        mOrderItemsList = root.findViewById(R.id.order_items_list);
        mSelectedImagePreview = root.findViewById(R.id.selected_image_preview);
        mSelectPhoto = root.findViewById(R.id.select_photo);
        mSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPhoto();
            }
        });

        // The button is only enabled or disabled when an active stage exists; otherwise it keeps
        // the state set by the layout. proceed repeats the null check, so a click with no active
        // stage does nothing.
        if (getActiveOrderTrackingStage() != null) {
            mProceed.setEnabled(getActiveOrderTrackingStage().isCanAction());
        }

        mProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceed();
            }
        });

        OrderTracking orderTracking = getOrderTracking();
        // The adapter starts empty and is attached before any rows are built, so the list shows
        // nothing when the product order is missing.
        orderTrackingDeliveryAdapter = new OrderTrackingDeliveryAdapter(context, new ArrayList<>());


        mOrderItemsList.setLayoutManager(new LinearLayoutManager(context));
        mOrderItemsList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        mOrderItemsList.setAdapter(orderTrackingDeliveryAdapter);

        ProductOrder productOrder = orderTracking.getProductOrder();

        if (productOrder != null) {
            List<OrderDetail> orderDetails = productOrder.getProducts();
            List<OrderDetailDeliveryDto> orderDetailDeliveryDtos = new ArrayList<>();

            if (orderDetails != null) {
                for (OrderDetail detail : orderDetails) {
                    OrderDetailDeliveryDto orderDetailDeliveryDto = new OrderDetailDeliveryDto();

                    orderDetailDeliveryDto.setOrderDetail(detail);
                    orderDetailDeliveryDto.setDelivered(false);

                    // The quantity string is parsed as a double and truncated toward zero, so "3"
                    // gives 3 and "2.7" gives 2. A null or non-numeric quantity throws here, and
                    // the exception leaves onCreateView.
                    orderDetailDeliveryDto.setQuantity((int) Double.parseDouble(detail.getQuantity()));

                    orderDetailDeliveryDtos.add(orderDetailDeliveryDto);
                }
            }

            // Reached even when the detail list is null, in which case the adapter receives an
            // empty list.
            orderTrackingDeliveryAdapter.setItems(orderDetailDeliveryDtos);
        }

    }

    private void proceed() {
        OrderTrackingStage orderTrackingStage = getActiveOrderTrackingStage();

        if (orderTrackingStage != null) {
            Map<String, Object> properties = new HashMap<>();

            // The adapter's delivered flag splits the rows. Those marked true go under
            // "delivered", and the rest go under "pending_delivery".
            List<OrderDetailDeliveryDto> delivered = orderTrackingDeliveryAdapter.getItems(true);
            List<OrderDetailDeliveryDto> notDelivered = orderTrackingDeliveryAdapter.getItems(false);

            properties.put("delivered", delivered);
            properties.put("pending_delivery", notDelivered);
            // The time is taken when Proceed is clicked, not when the fragment was shown.
            properties.put("date", new Date()); // set current time

            // A new map is built on each click, so every transition carries its own lists and
            // date.
            orderTrackingStage.setMetadata(properties);
            orderTrackingStage.setNotes(mNotes.getText().toString());

            // Metadata and notes must be set on the stage before this call, since the stage object
            // is what the transition receives.
            transitionOrderTrackingStage(orderTrackingStage);
        }
    }

    /**
     * Gives the base class the view in which to show the photo picked through selectPhoto.
     */
    @Override
    public ImageView getImagePreview() {
        return mSelectedImagePreview;
    }


}
