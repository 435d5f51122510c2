/*
 * Shows the items of an order's product order as a list for a dispatch step, with a notes field,
 * and on Proceed records in the active tracking stage which rows were marked dispatched and which
 * are still pending. init fills the delivery adapter with one row per order detail, each starting
 * unmarked, and wires the Proceed button. proceed reads both groups back from that adapter, adds a
 * timestamp and the notes, and passes the stage to transitionOrderTrackingStage from the base
 * class. Unlike the delivery screen, it reads no arguments, has no photo picker and sets no
 * quantity on the rows.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class OrderTrackingDispatchFragment extends OrderTrackingBaseFragment {
    private AppCompatEditText mNotes;
    private RecyclerView mOrderItemsList;
    private AppCompatButton mProceed;
    OrderTrackingDeliveryAdapter orderTrackingDeliveryAdapter;

    /**
     * No arguments are needed, so the factory only creates the fragment.
     */
    public static OrderTrackingDispatchFragment instance() {
        return new OrderTrackingDispatchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_tracking_dispatch, null);
        RelativeLayout parentLayout = (RelativeLayout) root.findViewById(R.id.layout);

        int backgroundColor = requireActivity().getResources().getColor(R.color.colorBackground);

        parentLayout.setBackgroundColor(backgroundColor);

        getArguments();

        init(root);

        return root;
    }

    private void init(View root) {
        mProceed = root.findViewById(R.id.proceed);
        mNotes = root.findViewById(R.id.notes);
        mOrderItemsList = root.findViewById(R.id.order_items_list);

        // The enabled state is only changed when an active stage exists. proceed checks for the
        // stage again, so a click without one does nothing.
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
        // Reuses the delivery adapter, whose delivered flag stands for dispatched on this screen.
        orderTrackingDeliveryAdapter = new OrderTrackingDeliveryAdapter(context, new ArrayList<>());


        mOrderItemsList.setLayoutManager(new LinearLayoutManager(context));
        mOrderItemsList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        mOrderItemsList.setAdapter(orderTrackingDeliveryAdapter);

        ProductOrder productOrder = orderTracking.getProductOrder();

        // If either the product order or its product list is null, setItems is never called and
        // the list stays empty.
        if (productOrder != null && productOrder.getProducts() != null) {
            List<OrderDetail> orderDetails = productOrder.getProducts();
            List<OrderDetailDeliveryDto> orderDetailDeliveryDtos = new ArrayList<>();

            // A product order with a null product list leaves the adapter empty, so the list is
            // non-null here.
            for (OrderDetail detail : orderDetails) {
                OrderDetailDeliveryDto orderDetailDeliveryDto = new OrderDetailDeliveryDto();

                orderDetailDeliveryDto.setOrderDetail(detail);
                // Every row starts unmarked, and the quantity is left unset, unlike on the
                // delivery screen.
                orderDetailDeliveryDto.setDelivered(false);

                orderDetailDeliveryDtos.add(orderDetailDeliveryDto);
            }

            orderTrackingDeliveryAdapter.setItems(orderDetailDeliveryDtos);
        }

    }

    private void proceed() {
        OrderTrackingStage orderTrackingStage = getActiveOrderTrackingStage();

        if (orderTrackingStage != null) {

            // Rows the user marked true go under "dispatched", and the rest go under
            // "pending_dispatch".
            List<OrderDetailDeliveryDto> delivered = orderTrackingDeliveryAdapter.getItems(true);
            List<OrderDetailDeliveryDto> notDelivered = orderTrackingDeliveryAdapter.getItems(false);

            Map<String, Object> properties = new HashMap<>();

            properties.put("dispatched", delivered);
            properties.put("pending_dispatch", notDelivered);
            // The time is taken when Proceed is clicked.
            properties.put("date", new Date()); // set current time

            // A new map is built on each click, so repeated transitions each carry their own lists
            // and date.
            orderTrackingStage.setMetadata(properties);
            orderTrackingStage.setNotes(mNotes.getText().toString());

            // Metadata and notes are set first because the stage object is what the transition
            // receives.
            transitionOrderTrackingStage(orderTrackingStage);
        }
    }

}
