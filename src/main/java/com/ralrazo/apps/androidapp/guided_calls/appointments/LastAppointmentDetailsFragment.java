/*
 * Shows the client's last visit and last order during a guided call and lets the user go on.
 * onCreateView reads the model id from the arguments and the appointment id and category from the
 * activity intent. It then starts two loads: loadLastAppointment fetches the last entry through
 * AppointmentsApiClient with RxJava, and getLastOrder reads the client's orders on a plain thread.
 * Each result is applied on the main thread and switches the panels from loading to loaded, so
 * whichever finishes first ends the loading state. The next button asks GuidedCallsActivity to
 * schedule the call and, when that succeeds, completes the step for this model id.
 */
package com.ralrazo.apps.androidapp.guided_calls.appointments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.Order;
import com.ralrazo.apps.androidapp.OrderView;
import com.ralrazo.apps.androidapp.ProductOrderView;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.data.dto.appointments.LastActivityData;
import com.ralrazo.apps.androidapp.data.networking.AppointmentsApiClient;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LastAppointmentDetailsFragment extends Fragment implements View.OnClickListener {

    String modelId, appointmentCategory, appointmentId;
    AppointmentsApiClient apiClient;
    public OrderView order;
    ListView orderProductsListView;
    /**
     * Row maps for the order list, keyed by the names the SimpleAdapter binds below.
     */
    List<Map<String, String>> orderProducts = new ArrayList<>();
    TextView orderTotalItemsTv, orderTotalCostTv, noHistroy;
    View rootView, empty, loaded, loading;
    RalrazoApplication app;

    public static LastAppointmentDetailsFragment newInstance(String model_id) {
        LastAppointmentDetailsFragment fragment = new LastAppointmentDetailsFragment();
        Bundle args = new Bundle();
        args.putString("modelId", model_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_last_appointment_details,
                container, false);

        ConstraintLayout cLayout = rootView.findViewById(R.id.cLayout);
        LinearLayout emptyLayout = rootView.findViewById(R.id.empty);
        LinearLayout loadingLayout = rootView.findViewById(R.id.loading);
        emptyLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        cLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        loadingLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        noHistroy = rootView.findViewById(R.id.noHistory);
        noHistroy.setText("You don't have any history with " + Utility.getClientAlias(requireActivity()));

        // Without arguments only the backgrounds and the no-history text are set. Panels, lists
        // and listeners stay unwired and nothing loads.
        if (getArguments() == null) {
            return rootView;
        }

        modelId = getArguments().getString("modelId");
        appointmentCategory = requireActivity().getIntent().getStringExtra("Ralrazo_Appointment_Category");
        appointmentId = requireActivity().getIntent().getStringExtra("Ralrazo_Appointment_Id");

        requireActivity().setTitle("Last Appointment Details");

        // proceed and next share this listener, but onClick acts only on next.
        rootView.findViewById(R.id.proceed).setOnClickListener(this);
        apiClient = new AppointmentsApiClient(requireActivity());

        empty = rootView.findViewById(R.id.empty);
        loaded = rootView.findViewById(R.id.loaded);
        loading = rootView.findViewById(R.id.loading);
        orderTotalItemsTv = rootView.findViewById(R.id.ordertotalitems);
        orderTotalCostTv = rootView.findViewById(R.id.totalCost);
        orderProductsListView = rootView.findViewById(R.id.orderdetaillistview);

        rootView.findViewById(R.id.next).setOnClickListener(this);
        app = (RalrazoApplication) requireActivity().getApplication();
        // Both loads need the panel, list and total views found above, so they start only after
        // those lookups.
        loadLastAppointment();
        getLastOrder();
        return rootView;
    }

    private void getLastOrder() {
        // The Handler is made on the thread running onCreateView, so the result posted through it
        // is handled there. The client id is read from the activity's view model inside the worker
        // thread.
        Handler handler = new Handler();
        Order orderData = new Order(requireContext());
        new Thread(() -> {
            Response response = orderData.findClientOrders(String.valueOf(((GuidedCallsActivity) requireActivity()).activityViewmodel.clientEntity.id));
            handler.post(() -> {
                // The fragment is gone when the user left the screen before the orders came.
                if (!isAdded()) return;
                loadLastOrder(response);
            });
        }).start();
    }

    /**
     * Accepts the response value either as a JSON string, which Gson parses into OrderView
     * objects, or as a ready list. Any parse or cast failure leaves no orders. Only the first
     * order in the list is shown. With no orders the panels still switch to loaded and the list
     * stays empty.
     */
    private void loadLastOrder(Response orderViewResponse) {
        List<OrderView> orders = new ArrayList<>();

        try {
            if (orderViewResponse.value instanceof String) {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<OrderView>>() {
                }.getType();
                orders.addAll(gson.fromJson(orderViewResponse.value.toString(), listType));
            } else {
                orders.addAll((List<OrderView>) orderViewResponse.value);
            }
        } catch (Exception ex) {
            orders = new ArrayList<>();
        }

        if (!orders.isEmpty()) {
            order = orders.get(0);

            // One row map per product; the keys here must match the from array given to the
            // SimpleAdapter.
            for (ProductOrderView productLine : order.products) {
                HashMap<String, String> orderDetail = new HashMap<>();

                //product name here
                orderDetail.put("name", Utility.formatTitleStyle(productLine.product));
                orderDetail.put("price", Utility.formatCurrency(Utility.stripCommasInValue(productLine.price)));
                orderDetail.put("quantity", productLine.quantity);
                orderDetail.put("quantityissued", productLine.quantityIssued);

                // The line total is the unit price with commas removed times the quantity. For
                // example, price "1,200" and quantity "3" give 3600 before currency formatting.
                // quantity must parse as a number.
                orderDetail.put("producttotal", Utility.formatCurrency(Utility.stripCommasInValue(productLine.price) * Double.parseDouble(productLine.quantity)));

                orderProducts.add(orderDetail);
            }

            // The from keys and to view ids pair up by position, so their order must stay in step.
            ListAdapter orderlistadapter = new SimpleAdapter(requireContext(), orderProducts, R.layout.order_detail_view_list_entry, new String[]{"name", "price", "quantity", "quantityissued", "producttotal"}, new int[]{R.id.productname, R.id.unitprice, R.id.quantity, R.id.quantityissued, R.id.totalcost});
            orderProductsListView.setAdapter(orderlistadapter);
            // The totals come from OrderView itself, not from adding up the rows above.
            orderTotalItemsTv.setText("Total Items: " + order.getTotalItems());
            orderTotalCostTv.setText("Order Total: " + Utility.formatCurrency(order.getTotal().doubleValue()));
        }

        loaded.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }

    /**
     * Shows the loading panel, then asks for the last entry of the active guided-call client. The
     * request runs on a new thread and the result reaches loadData on the main thread. Errors are
     * dropped, so if this fails the loading panel stays until the order load switches the panels.
     */
    private void loadLastAppointment() {
        loaded.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        params.put("clientId", app.getActiveGuidedCallClientId());

        apiClient.getLastEntry(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).subscribe(new Observer<LastActivityData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LastActivityData lastActivityData) {
                        LastAppointmentDetailsFragment.this.loadData(lastActivityData);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fills the header from the last activity. Dates and times appear as "start - end" pairs, so
     * check-in 09:00 and check-out 09:45 give "Time: 09:00 - 09:45".
     */
    private void loadData(LastActivityData lastActivityData) {
        loaded.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);

        ((TextView) rootView.findViewById(R.id.name)).setText(lastActivityData.getClientName());
        ((TextView) rootView.findViewById(R.id.date)).setText("Date: " + lastActivityData.getDateCheckedIn() + " - " + lastActivityData.getDateCheckedOut());
        ((TextView) rootView.findViewById(R.id.time)).setText("Time: " + lastActivityData.getCheckInTime() + " - " + lastActivityData.getCheckOutTime());
        ((TextView) rootView.findViewById(R.id.notes)).setText(lastActivityData.getNotes());
        ((TextView) rootView.findViewById(R.id.lastCheckInName)).setText(lastActivityData.getLastCheckInName());
    }

    @Override
    public void onClick(View v) {
        // Clicks on proceed reach this method too, but only the next id is handled.
        if (v.getId() == R.id.next) {
            ((GuidedCallsActivity) requireActivity()).scheduleCall(success -> {
                // completeActivity runs only after the activity reports the call scheduled. A
                // failure shows a toast and leaves the step open.
                if (success) {
                    ((GuidedCallsActivity) requireActivity()).completeActivity(modelId);
                } else {
                    Toasty.error(requireContext(), "Something failed, please try again.", Toasty.LENGTH_SHORT).show();

                }
            });
        }
    }
}
