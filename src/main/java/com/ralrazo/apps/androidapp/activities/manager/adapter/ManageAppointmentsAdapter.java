/*
 * RecyclerView adapter listing appointments for a manager: client, start and end, status, sales
 * rep and time spent, with each row color-coded by its status text. onBindViewHolder tests the
 * status against substrings and exact values in a fixed order, then colorCodeAppointMents paints
 * the icons, client name and card border in the chosen color. Some statuses also recompute the
 * time shown through Utility helpers. Row taps go out with the adapter position through
 * AppointmentClickListener, and getAppointmentEntity resolves that position in the same list.
 */
package com.ralrazo.apps.androidapp.activities.manager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.databinding.ManagerAppointmentsViewBinding;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ManageAppointmentsAdapter extends RecyclerView.Adapter<ManageAppointmentsAdapter.AppointmentViewHolder> {
    Context mContext;
    List<SalesRepAppointmentEntity> mList;
    /**
     * Holds whichever entity was bound last; every bind overwrites it and reads it only within
     * that call.
     */
    private SalesRepAppointmentEntity mAppointmentEntity;
    LayoutInflater mLayoutInflater;
    AppointmentClickListener mClickListener;
    /**
     * Points to the most recently inflated binding; each holder keeps its own binding, and bind
     * writes through that one.
     */
    ManagerAppointmentsViewBinding mBinding;

    public ManageAppointmentsAdapter(Context context, List<SalesRepAppointmentEntity> list, AppointmentClickListener anInterface) {
        this.mContext = context;
        // The list is kept by reference, so changes to it show only after the caller notifies the
        // adapter.
        this.mList = list;
        this.mClickListener = anInterface;
    }

    @Override
    public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        mBinding = ManagerAppointmentsViewBinding.inflate(mLayoutInflater, parent, false);
        return new AppointmentViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(AppointmentViewHolder holder, int position) {
        // All six text fields are set before coloring, because a recycled row still carries the
        // previous item's text and colors.
        mAppointmentEntity = mList.get(position);
        holder.mBinding.tvClientName.setText(mAppointmentEntity.ClientName);
        holder.mBinding.tvStartTime.setText(mAppointmentEntity.StartDate);
        holder.mBinding.tvEndTime.setText(mAppointmentEntity.EndDate);
        holder.mBinding.tvStatus.setText(mAppointmentEntity.Status);
        holder.mBinding.tvSalesrep.setText(mAppointmentEntity.SalesRep);
        holder.mBinding.time.setText(mAppointmentEntity.timeSpent);

        // Tested first and returns early, so a status matching here wins over every later test:
        // purple is applied and the time is replaced by the live in-session duration when a
        // check-in time exists. The first test is case-sensitive; the second lowercases the
        // status.
        if (mAppointmentEntity.Status.contains("ession") || mAppointmentEntity.Status.toLowerCase().contains("progress")) {
            colorCodeAppointMents(holder, Color.rgb(128, 0, 128));
            sessionTimeSpent(mAppointmentEntity, holder);
            return;
        }

        // The remaining tests run in order and the first match wins; for example, a status
        // containing both "ttended" and "missed" is colored green.
        if (mAppointmentEntity.Status.contains("ttended")) {
            colorCodeAppointMents(holder, Color.GREEN);
            holder.mBinding.time.setText(mAppointmentEntity.timeSpent);
        } else if (mAppointmentEntity.Status.toLowerCase().contains("cancelled")) {
            colorCodeAppointMents(holder, Color.rgb(135, 206, 235));
        } else if (mAppointmentEntity.Status.toLowerCase().contains("missed")) {
            colorCodeAppointMents(holder, Color.RED);
        } else if (mAppointmentEntity.Status.contains("ffline")) {
            colorCodeAppointMents(holder, Color.YELLOW);
        } else if (mAppointmentEntity.Status.contains("ange")) {
            colorCodeAppointMents(holder, Color.YELLOW);
            sessionTimeSpent(mAppointmentEntity, holder);
        } else if (mAppointmentEntity.Status.contains("ddressed")) {
            colorCodeAppointMents(holder, Color.rgb(0, 0, 139));
        } else if (mAppointmentEntity.Status.equalsIgnoreCase("system checkout")) {
            colorCodeAppointMents(holder, Color.rgb(255, 165, 0));
            systemCheckoutTime(mAppointmentEntity, holder);
        } else if (mAppointmentEntity.Status.equalsIgnoreCase("completed")) {
            colorCodeAppointMents(holder, Color.rgb(150, 75, 0));
        } else if (mAppointmentEntity.Status.equalsIgnoreCase("pending")) {
            // Pending, like any unmatched status, gets white in dark mode and black otherwise, so
            // the text contrasts with the current theme.
            colorCodeAppointMents(holder, Utility.isDarkModeEnabled(mContext) ? Color.WHITE : Color.BLACK);
        } else {
            colorCodeAppointMents(holder, Utility.isDarkModeEnabled(mContext) ? Color.WHITE : Color.BLACK);
        }
    }

    /**
     * Applies one color to the backgrounds of the six icons, the client name text and a 2-pixel
     * card stroke; the card is found by id on the row view, not through the binding.
     */
    private static void colorCodeAppointMents(AppointmentViewHolder holder, int i) {
        MaterialCardView card = holder.itemView.findViewById(R.id.card);
        holder.mBinding.ImgAgenda.setBackgroundColor(i);
        holder.mBinding.ImgCalender.setBackgroundColor(i);
        holder.mBinding.ImgNotification.setBackgroundColor(i);
        holder.mBinding.ImgTime1.setBackgroundColor(i);
        holder.mBinding.ImgTime2.setBackgroundColor(i);
        holder.mBinding.salesrepImage.setBackgroundColor(i);
        holder.mBinding.tvClientName.setTextColor(i);
        card.setStrokeWidth(2);
        card.setStrokeColor(i);
    }

    /**
     * Does nothing when check-in is null or blank, so the timeSpent text set during bind stays
     * visible.
     */
    private void sessionTimeSpent(SalesRepAppointmentEntity srae, AppointmentViewHolder holder) {
        if (srae.checkinTime != null && !srae.checkinTime.isBlank()) {
            String timeSpent = Utility.getInSessionTimeDifference(srae.checkinTime);
            holder.mBinding.time.setText(timeSpent);
        }
    }

    private void systemCheckoutTime(SalesRepAppointmentEntity srae, AppointmentViewHolder holder) {
        // Check-in must be non-empty after trimming and check-out must be non-empty; if either
        // test fails, the row keeps the values set during bind.
        if (srae.checkinTime != null && !srae.checkinTime.trim().isEmpty()) {
            if (srae.checkOutTime != null && !srae.checkOutTime.isEmpty()) {
                String timeSpent = Utility.getInSystemCheckoutTimeDifference(srae.checkinTime, srae.checkOutTime);
                holder.mBinding.time.setText(timeSpent);

                // Check-out must match day, abbreviated month, year, 12-hour time and an AM/PM
                // marker in the default locale; text in any other form leaves outDate null.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                Date outDate = null;
                try {
                    outDate = sdf.parse(srae.checkOutTime);
                }catch (Exception e){}
                if (outDate != null) {
                    // Reformats to 24-hour time; for example, a check-out at 02:30 PM is shown as
                    // 14:30.
                    String outTime = new SimpleDateFormat("HH:mm").format(outDate);
                    holder.mBinding.tvEndTime.setText(outTime);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Reads straight from the list; a position outside its range throws IndexOutOfBoundsException.
     */
    public SalesRepAppointmentEntity getAppointmentEntity(int pos) {
        return mList.get(pos);
    }

    public class AppointmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ManagerAppointmentsViewBinding mBinding;

        public AppointmentViewHolder(ManagerAppointmentsViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The whole row is the click target.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a row is being
                // removed or before a data change is laid out; the value is passed on as is.
                mClickListener.OnclickAppointmentItem(view, getAdapterPosition());
            }
        }
    }

    /**
     * Implemented by the hosting screen to react to a tapped row by its position.
     */
    public interface AppointmentClickListener {
        void OnclickAppointmentItem(View view, int position);
    }
}
