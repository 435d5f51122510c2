/*
 * Lists order reference serial numbers with their usage status and turns taps into a stream of
 * OrderReference items. Rows are drawn from the adapter's own list, which setData refills. A tap
 * on a reference whose status is 0 is pushed to a PublishSubject exposed by getItemClicked. Any
 * other status shows an error toast and emits nothing.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.OrderReference;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class OrderReferenceAdapter extends RecyclerView.Adapter<OrderReferenceAdapter.OrderReferenceVH> {
    private final Context mContext;
    /**
     * Owned by the adapter and never replaced, only cleared and refilled. The caller's items are
     * copied in, so later changes to the caller's list do not reach the rows.
     */
    private final List<OrderReference> orderReferences;
    /**
     * A PublishSubject delivers only clicks made after a subscriber subscribes; earlier taps are
     * not replayed.
     */
    private final PublishSubject<OrderReference> publishSubject;

    public OrderReferenceAdapter(Context mContext) {
        this.mContext = mContext;
        orderReferences = new ArrayList<>();
        publishSubject = PublishSubject.create();
    }

    @NonNull
    @Override
    public OrderReferenceVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_order_reference_item, parent, false);
        return new OrderReferenceVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderReferenceVH holder, int position) {

        final OrderReference oRef = orderReferences.get(position);
        holder.orderRefNo.setText(oRef.getSerialNumber());
        holder.orderRefNoStatus.setText(oRef.getUsageStatus());
        holder.orderRefView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check status of serial before go to next pages;
                if (oRef.getStatus() == 0) {
                    // onNext runs synchronously on the thread that handled the tap, which is the
                    // main thread. Subscribers doing slow work there block the UI unless they
                    // switch schedulers.
                    publishSubject.onNext(oRef);
                } else
                    Toasty.error(mContext, "Serial already used.", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The Observable return type hides onNext from callers, so they can listen to clicks without
     * emitting their own.
     */
    public Observable<OrderReference> getItemClicked() {
        return publishSubject;
    }


    @Override
    public int getItemCount() {
        return orderReferences.size();
    }

    public class OrderReferenceVH extends RecyclerView.ViewHolder {
        public TextView orderRefNo, orderRefNoStatus;
        public LinearLayout orderRefView;

        public OrderReferenceVH(View v) {
            super(v);
            orderRefNo = v.findViewById(R.id.orderRefNo);
            orderRefNoStatus = v.findViewById(R.id.orderRefNoStatus);
            orderRefView = v.findViewById(R.id.orderRefView);

        }


    }

    /**
     * Clears first, so the rows match exactly the given result; passing null makes addAll throw.
     */
    public void setData(List<OrderReference> result) {
        orderReferences.clear();
        orderReferences.addAll(result);
        notifyDataSetChanged();
    }
}
