/*
 * Draws one stage in an order tracking timeline, with the stage name, its update date and an open
 * or closed indicator. The indicator is chosen by comparing the stored status number with the
 * ordinal of the OPEN enum constant.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.OrderTrackingStage;

import java.text.SimpleDateFormat;

public class OrderTrackingStageViewHolder extends RecyclerView.ViewHolder {
    private final RelativeLayout mStatusOpen;
    private final RelativeLayout mStatusClosed;
    private final TextView mTitle;
    private final TextView mDate;

    public OrderTrackingStageViewHolder(View itemView) {
        super(itemView);
        mStatusOpen = (RelativeLayout) itemView.findViewById(R.id.status_open);
        mStatusClosed = (RelativeLayout) itemView.findViewById(R.id.status_closed);
        mTitle = (TextView) itemView.findViewById(R.id.title);
        mDate = (TextView) itemView.findViewById(R.id.date);
    }

    public void bind(OrderTrackingStage orderTrackingStage) {
        // Without a stage, the title keeps its previous text.
        if (orderTrackingStage.getOrderStage() != null) {
            mTitle.setText(orderTrackingStage.getOrderStage().getName());
        }
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        // The updated date is shown exactly as the stored string and is removed from the layout
        // when it is null.
        if (orderTrackingStage.getUpdatedAt() != null) {
            mDate.setVisibility(View.VISIBLE);
            mDate.setText(orderTrackingStage.getUpdatedAt());
        } else {
            mDate.setVisibility(View.GONE);
        }

        // Only a status equal to OPEN's ordinal shows the open indicator, and any other value
        // shows the closed one. INVISIBLE keeps the hidden indicator's space, so both share the
        // same slot.
        if (orderTrackingStage.getStatus() == OrderTrackingStage.Status.OPEN.ordinal()) {
            mStatusOpen.setVisibility(View.VISIBLE);
            mStatusClosed.setVisibility(View.INVISIBLE);
        } else {
            mStatusOpen.setVisibility(View.INVISIBLE);
            mStatusClosed.setVisibility(View.VISIBLE);
        }
    }
}
