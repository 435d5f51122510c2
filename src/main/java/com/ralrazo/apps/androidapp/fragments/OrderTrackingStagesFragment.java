/*
 * Shows the stages of an order's tracking as a vertical list. It builds on
 * OrderTrackingBaseFragment, which supplies `context` and `getOrderTracking()`. `onCreateView`
 * inflates the layout and paints its root background, then `init` wires a RecyclerView to an
 * adapter fed from the tracking's stage list, with this fragment as the adapter's stage listener.
 * The overridden flags say that order details are shown and that back presses are not consumed
 * here.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.OrderTrackingStagesAdapter;
import com.ralrazo.apps.androidapp.data.models.OrderTrackingStage;

public class OrderTrackingStagesFragment extends OrderTrackingBaseFragment implements OrderTrackingStagesAdapter.OrderTrackingStageListener {

    OrderTrackingStagesAdapter orderTrackingStagesAdapter;
    RecyclerView mOrderTrackingStages;
    public OrderTrackingStagesFragment(){}

    @Override
    public boolean showOrderDetails() {
        return true;
    }

    @Override
    public String getTitle() {
        return "Order Transitions";
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back-press handling to whoever calls this method.
        return false;
    }

    @Override
    public void onClick(OrderTrackingStage orderTrackingStage, int position) {

    }

    @Override
    public boolean onLongClick(OrderTrackingStage orderTrackingStage, int position) {
        // Long presses are reported as not handled.
        return false;
    }

    /**
     * Fresh instance with no arguments; any order data comes through the base class, not a Bundle.
     */
    public static OrderTrackingStagesFragment instance(){
        return new OrderTrackingStagesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tracking_stages_fragment, null);
        LinearLayout layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        init(view);
        return view;
    }

    /**
     * Needs the inflated view, since the list is looked up in it. The stages are read straight off
     * `getOrderTracking()`, so that call must return a non-null tracking before the view is
     * created.
     */
    private void init(View v){
        mOrderTrackingStages = v.findViewById(R.id.order_tracking_stages_list);
        orderTrackingStagesAdapter = new OrderTrackingStagesAdapter(context, getOrderTracking().getOrderTrackingStages(), this);
        // LinearLayoutManager defaults to vertical, so stages stack top to bottom.
        mOrderTrackingStages.setLayoutManager(new LinearLayoutManager(context));
        mOrderTrackingStages.setAdapter(orderTrackingStagesAdapter);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
