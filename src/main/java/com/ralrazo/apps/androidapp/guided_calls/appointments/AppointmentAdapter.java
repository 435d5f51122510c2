/*
 * Lists a sales rep's appointments in a RecyclerView, one card per SalesRepAppointmentEntity, and
 * colour-codes each card by its Status text. Data comes in whole through setSalesRepAppointments,
 * which redraws every row. For each row, onBindViewHolder passes the entity to the ViewHolder's
 * bind. bind fills the texts, puts the card back to the look captured when the holder was built,
 * then applies the colour and time text of the first matching status. A click on a row hands that
 * row's entity to the RecyclerItemClickListener given at construction.
 */
package com.ralrazo.apps.androidapp.guided_calls.appointments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.interfaces.RecyclerItemClickListener;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.ViewHolder> {


    private final RecyclerItemClickListener itemClickListener;
    Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setSalesRepAppointments is called.
     */
    List<SalesRepAppointmentEntity> salesRepAppointments = new ArrayList<>();

    public AppointmentAdapter(Context context, RecyclerItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public void setSalesRepAppointments(List<SalesRepAppointmentEntity> salesRepAppointments) {
        // Keeps the caller's list object itself, so the adapter reads whatever that list holds at
        // bind time.
        this.salesRepAppointments = salesRepAppointments;
        // Rebinds every row, because no difference between the old and new list is worked out.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(salesRepAppointments.get(position), itemClickListener);
    }

    @Override
    public int getItemCount() {
        return salesRepAppointments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView clietName;
        public TextView startTime;
        public TextView endTime;
        public TextView status;
        public TextView agenda;
        public TextView time;
        public ImageView imgStart;
        public ImageView imgEnd;
        public ImageView imgStatus;
        public ImageView imgAgenda;
        public ImageView imgTimeSpent;
        /**
         * The card stroke, name colours and time text as inflated, captured once per holder so a
         * recycled row can be reset before another status colours it.
         */
        private final int defaultStrokeWidth;
        private final ColorStateList defaultStrokeColors;
        private final ColorStateList defaultNameColors;
        private final CharSequence defaultTimeText;

        public ViewHolder(View view) {
            super(view);

            clietName = view.findViewById(R.id.clientName);
            startTime = view.findViewById(R.id.startTime);
            endTime = view.findViewById(R.id.endTime);
            status = view.findViewById(R.id.status);
            agenda = view.findViewById(R.id.agenda);
            time = view.findViewById(R.id.time);
            MaterialCardView card = view.findViewById(R.id.card);
            defaultStrokeWidth = card.getStrokeWidth();
            defaultStrokeColors = card.getStrokeColorStateList();
            defaultNameColors = clietName.getTextColors();
            defaultTimeText = time.getText();
        }

        public void bind(SalesRepAppointmentEntity salesRepAppointment, RecyclerItemClickListener itemClickListener) {
            clietName.setText(salesRepAppointment.ClientName);
            startTime.setText(salesRepAppointment.StartDate);
            endTime.setText(salesRepAppointment.EndDate);
            status.setText(salesRepAppointment.Status);
            agenda.setText(salesRepAppointment.Agenda);

            // Runs after the texts are set because some statuses overwrite endTime and time.
            colorCodeAppointments(salesRepAppointment, itemView);

            // A fresh listener on each bind, so a recycled row reports the entity it now shows.
            itemView.setOnClickListener(view -> itemClickListener.onItemClicked(salesRepAppointment));
        }

        /**
         * Looks up the five icons on every call and clears their tint. It restores the card
         * stroke, name colour and time text to the captured defaults, then takes only the first
         * branch that matches. A Status that matches no branch keeps the default look.
         */
        private void colorCodeAppointments(SalesRepAppointmentEntity appointment, View row) {
            imgStart = row.findViewById(R.id.ImgTime1);
            imgEnd = row.findViewById(R.id.ImgTime2);
            imgStatus = row.findViewById(R.id.ImgNotification);
            imgAgenda = row.findViewById(R.id.ImgAgenda);
            imgTimeSpent = row.findViewById(R.id.ImgCalender);
            imgStart.clearColorFilter();
            imgEnd.clearColorFilter();
            imgStatus.clearColorFilter();
            imgAgenda.clearColorFilter();
            imgTimeSpent.clearColorFilter();
            MaterialCardView card = row.findViewById(R.id.card);
            card.setStrokeWidth(defaultStrokeWidth);
            card.setStrokeColor(defaultStrokeColors);
            clietName.setTextColor(defaultNameColors);
            time.setText(defaultTimeText);
            // Status must not be null. The checks for "ession", "ttended", "ffline", "ange" and
            // "ddressed" are case-sensitive substring tests, while progress, cancelled and missed
            // are checked on the lower-cased text. The last three branches need the whole Status
            // to equal the word, ignoring case. Order decides ties: a Status containing both
            // "ession" and "ange" turns purple, not yellow.
            if (appointment.Status.contains("ession") || appointment.Status.toLowerCase().contains("progress")) {
                // Replaces the EndDate text set in bind.
                endTime.setText("Until Checkout");
                setBackgroundColor(row, Color.rgb(128, 0, 128));
                sessionTimeSpent(appointment);
            } else if (appointment.Status.contains("ttended"))
            {
                setBackgroundColor(row, Color.GREEN);
                // The time spent is shown as the entity gives it, with no formatting.
                time.setText(appointment.timeSpent);
            } else if (appointment.Status.toLowerCase().contains("cancelled"))
            {
                setBackgroundColor(row, Color.rgb(135, 206, 235));
            } else if (appointment.Status.toLowerCase().contains("missed")) {
                setBackgroundColor(row, Color.RED);
            } else if (appointment.Status.contains("ffline"))//offline appointment
            {
                setBackgroundColor(row, Color.YELLOW);
                clietName.setTextColor(Color.YELLOW);
            } else if (appointment.Status.contains("ange"))
            {
                setBackgroundColor(row, Color.YELLOW);
                sessionTimeSpent(appointment);

            } else if (appointment.Status.contains("ddressed"))
            {
                setBackgroundColor(row, Color.rgb(0, 0, 139)); // Dark Blue
            } else if (appointment.Status.equalsIgnoreCase("system checkout")) {
                setBackgroundColor(row, Color.rgb(255, 165, 0));
                systemCheckoutTime(appointment);

            } else if (appointment.Status.equalsIgnoreCase("completed")) {
                setBackgroundColor(row, Color.rgb(150, 75, 0));
            } else if (appointment.Status.equalsIgnoreCase("pending")) {
                // The pending colour flips with the dark-mode setting read from Utility.
                setBackgroundColor(row, Utility.isDarkModeEnabled(context) ? Color.WHITE : Color.BLACK);
            }


        }

        /**
         * Colours the row's outline rather than its background. It tints the five icons, sets a
         * 2-pixel card stroke and colours the client name. The icon fields must have been looked
         * up in colorCodeAppointments first.
         */
        private void setBackgroundColor(View row, int color) {
            MaterialCardView card = row.findViewById(R.id.card);
            imgStart.setColorFilter(color);
            imgEnd.setColorFilter(color);
            imgStatus.setColorFilter(color);
            imgAgenda.setColorFilter(color);
            imgTimeSpent.setColorFilter(color);
            card.setStrokeWidth(2);
            card.setStrokeColor(color);
            clietName.setTextColor(color);
        }

        /**
         * Acts only when both check-in and check-out are non-empty; check-in is trimmed before
         * that test, check-out is not. The time view gets the difference from Utility. endTime
         * gets the check-out's clock time in 24-hour form, so a check-out ending "02:30 PM" shows
         * "14:30".
         */
        private void systemCheckoutTime(SalesRepAppointmentEntity appointment) {
            if (appointment.checkinTime != null && !appointment.checkinTime.trim().isEmpty()) {
                if (appointment.checkOutTime != null && !appointment.checkOutTime.isEmpty()) {
                    time.setText(Utility.getInSystemCheckoutTimeDifference(appointment.checkinTime, appointment.checkOutTime));

                    @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                    Date checkOutDate = null;
                    try {
                        // A check-out not in the "dd MMM yyyy hh:mm a" pattern fails to parse.
                        // checkOutDate then stays null and endTime keeps the EndDate text.
                        checkOutDate = simpleDateFormat.parse(appointment.checkOutTime);

                    } catch (Exception exception) {
                    }
                    if (checkOutDate != null) {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
                        String checkoutTime = simpleDateFormat1.format(checkOutDate);
                        endTime.setText(checkoutTime);
                    }
                }
            }
        }

        private void sessionTimeSpent(SalesRepAppointmentEntity appointment) {
            // With no check-in, or a blank one, the time view keeps the default text restored in
            // colorCodeAppointments.
            if (appointment.checkinTime != null && !appointment.checkinTime.isBlank()) {
                time.setText(Utility.getInSessionTimeDifference(appointment.checkinTime));
            }
        }
    }
}
