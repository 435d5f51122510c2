/*
 * Holds the views of one statistic card shown in a RecyclerView list. The card has a main title,
 * three title and value text pairs, a pie chart, a see-all view and a parent view. Each is looked
 * up once by resource id when the holder is created, so an adapter can fill them on every bind
 * without searching the layout again.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.github.mikephil.charting.charts.PieChart;

public class SalesRepStatisticCardViewHolder extends RecyclerView.ViewHolder {

    public TextView mainTitle;
    public TextView titleOne;
    public TextView titleTwo;
    public TextView valueOne;
    public TextView valueTwo;
    public TextView valueThree;

    public TextView titleThree;
    public PieChart pieChart;
    public View seeAll;
    public View parent;

    /**
     * Each cast assumes the layout gives that id the matching widget type, or a ClassCastException
     * is thrown here. An id missing from the layout leaves its field null.
     */
    public SalesRepStatisticCardViewHolder(View view) {
        super(view);
        mainTitle = (TextView) view.findViewById(R.id.title);
        titleOne = (TextView) view.findViewById(R.id.firstTitle);
        titleTwo = (TextView) view.findViewById(R.id.secondTitle);
        titleThree = (TextView) view.findViewById(R.id.thirdTitle);
        valueOne = (TextView) view.findViewById(R.id.firstValue);
        valueTwo = (TextView) view.findViewById(R.id.secondValue);
        valueThree = (TextView) view.findViewById(R.id.thirdValue);

        pieChart = (PieChart) view.findViewById(R.id.pieChart);
        // seeAll and parent are kept as plain View, so any widget type under those ids works.
        seeAll = view.findViewById(R.id.seeAll);
        parent = view.findViewById(R.id.parent);
    }
}
