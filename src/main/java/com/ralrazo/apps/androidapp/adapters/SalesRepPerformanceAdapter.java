/*
 * Turns a list of PerformanceItem records into cards, each showing a title, up to three
 * label/value rows, a "see all" action and a pie chart of those values. Each item's entries are
 * maps where key 0 holds a row's label and key 1 its value text. onBindViewHolder fills the text
 * rows, then loadPieChart styles the chart and hands off to setData, which cleans the value
 * strings into numbers and installs the chart data. The chart is restyled and re-animated on every
 * bind, so a reused holder never keeps the previous item's slices.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.PerformanceItem;
import com.ralrazo.apps.androidapp.interfaces.ViewItemListener;
import com.ralrazo.apps.androidapp.viewholders.SalesRepStatisticCardViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.Map;

public class SalesRepPerformanceAdapter extends RecyclerView.Adapter<SalesRepStatisticCardViewHolder> {
    /**
     * Items shown in list order; every item must have at least two entries, because the first two
     * rows are read without a size check.
     */
    ArrayList<PerformanceItem> entries;
    Context context;
    /**
     * Receives the item whose "see all" control was tapped.
     */
    ViewItemListener<PerformanceItem> itemListener;

    public SalesRepPerformanceAdapter(Context context, ArrayList<PerformanceItem> entries, ViewItemListener<PerformanceItem> listener) {
        this.context = context;
        this.entries = entries;
        itemListener = listener;
    }

    @Override
    public SalesRepStatisticCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View item = inflater.inflate(R.layout.view_holder_performance_card, viewGroup, false);
        return new SalesRepStatisticCardViewHolder(item);
    }


    @Override
    public void onBindViewHolder(SalesRepStatisticCardViewHolder holder, int i) {
        LinearLayout parent = (LinearLayout) holder.parent;
        // Resets the card background on each bind so a reused holder never carries over another
        // background.
        parent.setBackgroundColor(context.getResources().getColor(R.color.colorBackground));

        PerformanceItem item = entries.get(i);
        holder.mainTitle.setText(item.title);
        holder.titleOne.setText(item.entries.get(0).get(0));
        // Every dash in the value becomes "0", so a bare "-" placeholder shows as "0"; the label
        // at key 0 is shown unchanged.
        holder.valueOne.setText(item.entries.get(0).get(1).replace("-", "0"));
        holder.titleTwo.setText(item.entries.get(1).get(0));
        holder.valueTwo.setText(item.entries.get(1).get(1).replace("-", "0"));

        // The third row is optional: with only two entries its fields are blanked so text from a
        // previously bound item does not remain.
        if (item.entries.size() > 2){
            holder.titleThree.setText(item.entries.get(2).get(0));
            holder.valueThree.setText(item.entries.get(2).get(1).replace("-", "0"));
        }else {
            holder.titleThree.setText("");
            holder.valueThree.setText("");
        }

        // The lambda captures the item bound here, so a tap reports this item even after the list
        // scrolls.
        holder.seeAll.setOnClickListener(view -> itemListener.onViewItem(item));

        loadPieChart(holder.pieChart, item);
    }

    private void loadPieChart(PieChart chart, PerformanceItem entry) {
        // With percent values on, each slice is drawn as its share of the sum of the values rather
        // than as the raw number.
        chart.setUsePercentValues(true);
        chart.setExtraOffsets(5, 10, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);
        chart.setDescription("");
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(48f);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

        // The 1400 ms animation is started before setData runs, and it replays every time a card
        // is bound.
        chart.animateY(1400);

        chart.getLegend().setEnabled(false);
        setData(chart, entry);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * Builds one slice per entry; unlike the text rows, which stop at three, this loop covers
     * every entry in the item.
     */
    private void setData(PieChart chart, PerformanceItem item) {
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();

        int i = 0;
        for (Map<Integer, String> entry : item.entries) {
            // Slice x-indices start at 1, so the first entry is slice 1, the second slice 2.
            i += 1;

            // Dashes, spaces and commas are removed before parsing; for example "1,250" becomes
            // 1250 and a bare "-" becomes empty, which the next line turns into "0". Any other
            // non-numeric text makes Float.parseFloat throw.
            String value = entry.get(1).replace("-", "").replace(" ", "").replace(",", "");
            if (value.length() == 0) value = "0";

            values.add(new Entry(Float.parseFloat(value), i));
            // One empty label is added per value so the label and value lists stay the same
            // length, and slices show no names.
            labels.add("");
        }

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        // Slices take these three colors in order: green for the first entry, orange for the
        // second, red for the third.
        colors.add(context.getResources().getColor(android.R.color.holo_green_dark));
        colors.add(context.getResources().getColor(android.R.color.holo_orange_light));
        colors.add(context.getResources().getColor(android.R.color.holo_red_light));
        dataSet.setColors(colors);

        PieData data = new PieData(labels, dataSet);

        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);

        // Passing null clears any highlighted slice left over from an earlier tap, and invalidate
        // forces a redraw with the new data.
        chart.highlightValues(null);
        chart.invalidate();
    }

}
