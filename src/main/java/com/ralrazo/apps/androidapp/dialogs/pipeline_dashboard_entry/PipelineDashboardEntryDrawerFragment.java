/*
 * Shows one pipeline dashboard entry in a bottom sheet as three pie charts: deal status, revenue
 * and targets. newInstance puts the title and entry into the arguments. onViewCreated reads them
 * back, stores the entry on the view model and calls loadStatus. loadStatus builds the entry and
 * label lists for each chart and passes each set to loadPieChart, which styles the chart and binds
 * the data. The view model must hold the entry before loadStatus runs, because every chart reads
 * from it.
 */
package com.ralrazo.apps.androidapp.dialogs.pipeline_dashboard_entry;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.core.BaseBottomSheetFragment;
import com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboardDataItemEntry;
import com.ralrazo.apps.androidapp.databinding.BottomPipelineEntryDrawerFragmentBinding;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;

public class PipelineDashboardEntryDrawerFragment  extends BaseBottomSheetFragment<
        PipelineDashboardEntryViewModel, BottomPipelineEntryDrawerFragmentBinding> {

    /**
     * The title and entry travel in the arguments Bundle under the keys "title" and "entry", which
     * onViewCreated reads back; arguments are kept when Android recreates the fragment, unlike
     * constructor parameters.
     */
    public static PipelineDashboardEntryDrawerFragment newInstance(
            String title,
            MobilePipelineDashboardDataItemEntry entry
            ){
        Bundle bundle = new Bundle();
        bundle.putSerializable("entry", entry);
        bundle.putString("title", title);

        PipelineDashboardEntryDrawerFragment fragment = new PipelineDashboardEntryDrawerFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public PipelineDashboardEntryViewModel getViewModel() {
        // A ViewModelProvider scoped to this fragment returns the same view model instance across
        // its configuration changes.
        return new ViewModelProvider(this).get(PipelineDashboardEntryViewModel.class);
    }

    @Override
    public int getRootLayout() {
        return R.layout.bottom_pipeline_entry_drawer_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments it returns before the title, entry, charts and OK listener are set, so
        // only the bare layout shows.
        if(getArguments() == null) return;

        binding.title.setText(getArguments().getString("title"));
        // The cast must match the type newInstance stored under "entry"; loadStatus reads this
        // field, so it has to be assigned first.
        viewModel.entry = (MobilePipelineDashboardDataItemEntry) getArguments().getSerializable("entry");

        loadStatus();

        binding.ok.setOnClickListener(v -> requireDialog().dismiss());
    }

    private void loadStatus(){
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();

        // status
        entries.add(new Entry((float) viewModel.entry.getOpen(),0));
        labels.add("Open");

        entries.add(new Entry((float) viewModel.entry.getWon(),1));
        labels.add("Closed Won");

        entries.add(new Entry((float) viewModel.entry.getLost(),2));
        labels.add("Closed Lost");
        // An Entry's second argument is its x index, which pairs it with the label at the same
        // position, so 0 is Open, 1 is Closed Won and 2 is Closed Lost.
        loadPieChart(binding.status,entries, labels);



        // New lists restart the indexes at 0 for the two-slice revenue chart.
        entries = new ArrayList<>();
        labels = new ArrayList<>();
        // revenue
        entries.add(new Entry((float) viewModel.entry.getExpectedRevenue(),0));
        labels.add("Expected Revenue");

        entries.add(new Entry((float) viewModel.entry.getTotalRevenue(),1));
        labels.add("Actual Revenue");
        loadPieChart(binding.revenue,entries, labels);


        entries = new ArrayList<>();
        labels = new ArrayList<>();

        // Target
        entries.add(new Entry((float) viewModel.entry.getExpectedTarget(),0));
        labels.add("Expected Targets");

        entries.add(new Entry((float) viewModel.entry.getTotalTarget(),1));
        labels.add("Actual Targets");
        loadPieChart(binding.target,entries, labels);


    }

    private void loadPieChart(PieChart chart, ArrayList<Entry> e, ArrayList<String> l){
        // With percent values and PercentFormatter, each slice shows its share of the chart total;
        // for example, open 3, won 1 and lost 0 give 75%, 25% and 0%.
        chart.setUsePercentValues(true);
        chart.setExtraOffsets(5,10,5,5);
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

        // The slices animate along the Y axis for 1400 ms each time a chart is loaded.
        chart.animateY(1400);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        // dataset and colors
        PieDataSet dataSet = new PieDataSet(e, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        // Colors go to slices by index in the order green, orange, red, so the two-slice revenue
        // and target charts use only green and orange.
        colors.add(requireContext().getResources().getColor(android.R.color.holo_green_dark));
        colors.add(requireContext().getResources().getColor(android.R.color.holo_orange_light));
        colors.add(requireContext().getResources().getColor(android.R.color.holo_red_light));

        dataSet.setColors(colors);

        PieData data = new PieData(l, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);

        // Clears any highlighted slice, and invalidate then redraws the chart with the new data.
        chart.highlightValues(null);
        chart.invalidate(); //refresh
    }
}
