/*
 * Shows one row per day of fares: weekday name, date, number of client visits and the day's total
 * in KES. The list is replaced as a whole through setFaresDataList. Row taps are passed to a
 * FareItemListener with the tapped position, and the activity uses that position to read the same
 * list back through getFaresDataList.
 */
package com.ralrazo.apps.androidapp.activities.fares;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.util.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FaresDataAdapter extends RecyclerView.Adapter<FaresDataAdapter.ViewHolder>
{

    FareItemListener fareItemListener;
    /**
     * Starts empty, so the adapter shows zero rows until data is set.
     */
    private List<FaresData> faresDataList = new ArrayList<>();
    private Context context;

    public FaresDataAdapter(Context context, FareItemListener fareItemListener)
    {
        this.context = context;
        this.fareItemListener = fareItemListener;
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item change animations.
     */
    public void setFaresDataList(List<FaresData> faresDataList)
    {
        this.faresDataList = faresDataList;
        notifyDataSetChanged();
    }

    public List<FaresData> getFaresDataList()
    {
        return faresDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fares_data, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        FaresData faresData = faresDataList.get(position);

        String day = getDayOfWeekFromDate(faresData.date);
        holder.day.setText(day);
        holder.date.setText(faresData.date);
        // The client word from Utility gets an s added, so one visit also reads as plural.
        holder.count.setText(faresData.clientVisits.size() + " " + Utility.getClientAlias(context)
                + "s" );

        int clientFee = 0;

        for (ClientVisits clientVisits : faresData.clientVisits) {

            clientFee += clientVisits.fare;
        }

        // The day total is the base fare plus every visit's fare. For example, base 100 with
        // visits of 50 and 30 gives 180.
        int totalFare = faresData.baseFare + clientFee;

        // The base_fare view shows the day total, not baseFare alone.
        holder.baseFare.setText(totalFare + " KES");

    }

    @Override
    public int getItemCount()
    {
        return faresDataList.size();
    }

    private String getDayOfWeekFromDate(String date)
    {
        // Expects dates as dd-MM-yyyy. A date that does not parse gives an empty weekday.
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy",
                Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try
        {
            calendar.setTime(inputFormat.parse(date));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            return "";
        }
        // Maps Calendar's day constants to English names, whatever the device locale.
        switch (calendar.get(Calendar.DAY_OF_WEEK))
        {
            case Calendar.SUNDAY:
                return "Sunday";
            case Calendar.MONDAY:
                return "Monday";
            case Calendar.TUESDAY:
                return "Tuesday";
            case Calendar.WEDNESDAY:
                return "Wednesday";
            case Calendar.THURSDAY:
                return "Thursday";
            case Calendar.FRIDAY:
                return "Friday";
            case Calendar.SATURDAY:
                return "Saturday";
            default:
                return "";
        }
    }

    /**
     * Implemented by the host to react to a tapped row by its position.
     */
    public interface FareItemListener
    {
        void onClickFareItem(View v, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public TextView day;
        public TextView date;
        public TextView count;
        public TextView baseFare;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            day = itemView.findViewById(R.id.day);
            count = itemView.findViewById(R.id.count);
            baseFare = itemView.findViewById(R.id.base_fare);
            // The whole row is clickable and passes its position to the listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            if (fareItemListener != null)
            {
                fareItemListener.onClickFareItem(v, getAdapterPosition());
            }
        }
    }
}
