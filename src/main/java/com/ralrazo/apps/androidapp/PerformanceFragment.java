/*
 * Shows a line chart of a sales rep's performance trend for one of four metric groups, chosen by
 * the integer type. newInstance stores the type both in the field and in the argument bundle, and
 * onCreate reads it back so a fragment recreated by the system keeps it. fetchSalesRepPerformance
 * requests the trend with OkHttp, turns the JSON array into PerformanceView objects on the network
 * thread, and passes them to showPerformanceTrend on the UI thread. That method keeps the list in
 * performanceViews and plots it at once only if onCreateView has already run; otherwise
 * onCreateView plots it when the chart is inflated.
 */
package com.ralrazo.apps.androidapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralrazo.apps.androidapp.util.Utility;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PerformanceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PerformanceFragment extends Fragment {
    Date selectedDate=null;

    /**
     * TYPES
     * 1 = Appointments
     * 2 = Revenue
     * 3 = Leads
     * 4 = Products
     */
    private int type;
    private Context context;
    ProgressDialog pDialog;
    /**
     * Records drawn by the chart. The list starts empty, so a plot before any fetch draws empty
     * series, and showPerformanceTrend replaces it whole rather than appending to it.
     */
    private List<PerformanceView> performanceViews=new ArrayList<PerformanceView>();
    /**
     * Set to true in onCreateView once performanceTrend is bound; showPerformanceTrend checks it
     * so it does not plot before the chart view exists.
     */
    private boolean viewCreated=false;
    private final boolean trendPlotted=false;
    private static final String TAG = "PerformanceFragment";


    public PerformanceFragment() {
        // Required empty public constructor
    }

    /**
     * Bound in onCreateView, and every plot step dereferences it, so plotting has to wait for the
     * view.
     */
    LineChart performanceTrend;

    /**
     * Setting the field gives the new instance its type right away, and the TYPE argument carries
     * it across recreation, where Android calls the empty constructor instead of this method. For
     * example, newInstance(2) yields a fragment that charts the three revenue series.
     */
    public static PerformanceFragment newInstance(int type) {
        PerformanceFragment fragment = new PerformanceFragment();
        fragment.type=type;
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restore the chart type when the fragment is recreated by the system
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE", type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_performance, container, false);
        performanceTrend=view.findViewById(R.id.chart);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        viewCreated=true;
        // Plots here so that records which arrived before the view existed appear as soon as it is
        // inflated, or an empty chart when none have arrived.
        plotPerformanceTrend();

        return view;

    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * Loads the trend for the signed-in user's email and shows a progress dialog until a response
     * or failure arrives. Both callbacks run on an OkHttp thread, so every dialog, toast and chart
     * update is posted with runOnUiThread, which relies on the fragment's context being an
     * Activity at that moment.
     */
    private void fetchSalesRepPerformance(Date selectedDate){

        final String salesRepEmail= Utility.getUserEmail(context);
        Utility.showProgressDialog("Getting targets...", pDialog);

        // A null date falls back to the current moment; only the local parameter is changed.
        if(selectedDate==null){
            selectedDate=new Date();
        }
        SimpleDateFormat formatter=new SimpleDateFormat("dd/MM/yyyy");
        // Uri.encode escapes the email so characters such as @ or + travel as literal query text
        // and do not break the query string.
        String performanceTrendUrl=Settings.baseUrl+"/performancecontroller?action=getsalesrep_performance_trend&salesRepEmail="+Uri.encode(salesRepEmail)+"&date=31/08/2018";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(performanceTrendUrl)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls onFailure for connection problems and timeouts, while HTTP error
                // statuses still arrive in onResponse.
                e.printStackTrace();
                ((Activity)getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toasty.error(context, "An error occurred", Toast.LENGTH_LONG).show();
                        Utility.hideProgressDialog(pDialog);
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ((Activity)getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed before the body is read, so it closes even if
                        // the parsing below throws.
                        Utility.hideProgressDialog(pDialog);
                    }
                });
                // Lenient parsing tolerates loosely formed JSON; the date format affects only
                // Date-typed fields.
                Gson gson=new GsonBuilder().setDateFormat("MMM d, yyyy hh:mm:ss a").serializeNulls().setPrettyPrinting().setLenient().create();

                // string() reads the whole body and closes it, so the body can be consumed only
                // once.
                String responsestr= response.body().string();
                Log.i(TAG, responsestr);

                // Final so the UI-thread Runnable can capture it; it shadows the field, which
                // changes only through showPerformanceTrend.
                final List<PerformanceView> performanceViews= new ArrayList<>();

                // Parsing into a raw List yields generic maps, so each element is written back to
                // JSON and parsed again as a PerformanceView to get typed fields. An empty array
                // gives an empty list and so an empty chart.
                List<Object> tempPerformanceList=gson.fromJson(responsestr, List.class);

                for (Object performance : tempPerformanceList){
                    PerformanceView performanceView = gson.fromJson(gson.toJson(performance), PerformanceView.class);
                    performanceViews.add(performanceView);

                }

                ((Activity)getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPerformanceTrend(performanceViews);

                    }
                });
            }
        });

    }


    /**
     * Replaces the chart's records and replots at once when the chart exists; called before
     * onCreateView, it only stores the list for onCreateView to draw.
     */
    public void showPerformanceTrend(List<PerformanceView> performanceViews) {
        this.performanceViews =performanceViews;
        if (viewCreated) {
            plotPerformanceTrend();
        }
    }

    /**
     * Builds one LineDataSet per series of the current type, all sharing x labels taken from the
     * record dates, then replaces whatever the chart held. Each value string has its commas
     * removed before Float.parseFloat, so "1,234.50" plots as 1234.5; a null field throws on
     * replace and a non-numeric one throws NumberFormatException.
     */
    private void plotPerformanceTrend(){

        // Type 1, the largest group, has four series, so colors[i] stays within these five
        // entries.
        int[] colors= new int[]{
                ColorTemplate.PASTEL_COLORS[0],
                ColorTemplate.COLORFUL_COLORS[1],
                ColorTemplate.COLORFUL_COLORS[3],
                ColorTemplate.getHoloBlue(),
                ColorTemplate.LIBERTY_COLORS[1]



        };
        Map<String, List<Entry>> dataSetMappings=new HashMap<>();
        List<String> xVals= new ArrayList<>();
        SimpleDateFormat dateformat=new SimpleDateFormat("dd-MM-yyyy");

        // Label j is the date of record j, matching the x index given to each Entry below.
        for (PerformanceView performance: performanceViews){
            xVals.add(performance.getDate());

        }

        // Each type block walks the records in order with counter i as the x index, so point i of
        // every series sits above the same date label.
        if(this.type==1){
            List<Entry> dailyeff=new ArrayList<>();
            List<Entry> dailyeffn=new ArrayList<>();
            List<Entry> dailyefftodate=new ArrayList<>();
            List<Entry> dailyefftodaten=new ArrayList<>();
            int i=0;
            for (PerformanceView performance: performanceViews){
                dailyeff.add(new Entry(Float.parseFloat(performance.getAppointmentsEfficiency().replace(",","")), i));
                dailyeffn.add(new Entry(Float.parseFloat(performance.getAppointmentsEffectiveness().replace(",","")), i));
                dailyefftodate.add(new Entry(Float.parseFloat(performance.getAppointmentsPeriodToDateEfficiency().replace(",","")), i));
                dailyefftodaten.add(new Entry(Float.parseFloat(performance.getAppointmentsPeriodToDateEffectiveness().replace(",","")), i));

                i++;
            }

            dataSetMappings.put("Daily Efficiency",dailyeff);
            dataSetMappings.put("Daily Effectiveness",dailyeffn);
            dataSetMappings.put("Efficiency to date",dailyefftodate);
            dataSetMappings.put("Effectiveness to date",dailyefftodaten);

        }

        // Revenue adds an overall series to the daily and to-date efficiency, giving three lines.
        if(this.type==2){
            List<Entry> dailyeff=new ArrayList<>();
            List<Entry> dailyefftodate=new ArrayList<>();
            List<Entry> overallEfficiency=new ArrayList<>();
            int i=0;
            for (PerformanceView performance: performanceViews){
                dailyeff.add(new Entry(Float.parseFloat(performance.getRevenueEfficiency().replace(",","")), i));
                dailyefftodate.add(new Entry(Float.parseFloat(performance.getRevenuePeriodToDateEfficiency().replace(",","")), i));
                overallEfficiency.add(new Entry(Float.parseFloat(performance.getOverralRevenueEfficiency().replace(",","")), i));
                i++;
            }

            dataSetMappings.put("Daily Efficiency",dailyeff);
            dataSetMappings.put("Efficiency to date",dailyefftodate);
            dataSetMappings.put("Overall Efficiency",overallEfficiency);

        }

        if(this.type==3){
            List<Entry> dailyeff=new ArrayList<>();
            List<Entry> dailyefftodate=new ArrayList<>();
            int i=0;
            for (PerformanceView performance: performanceViews){
                dailyeff.add(new Entry(Float.parseFloat(performance.getLeadsEfficiency().replace(",","")), i));
                dailyefftodate.add(new Entry(Float.parseFloat(performance.getLeadsPeriodToDateEfficiency().replace(",","")), i));
                i++;
            }

            dataSetMappings.put("Daily Efficiency",dailyeff);
            dataSetMappings.put("Efficiency to date",dailyefftodate);

        }
        if(this.type==4){
            List<Entry> dailyeff=new ArrayList<>();
            List<Entry> dailyefftodate=new ArrayList<>();
            int i=0;
            for (PerformanceView performance: performanceViews){
                dailyeff.add(new Entry(Float.parseFloat(performance.getProductsEfficiency().replace(",","")), i));
                dailyefftodate.add(new Entry(Float.parseFloat(performance.getProductsPeriodToDateEfficiency().replace(",","")), i));
                i++;
            }

            dataSetMappings.put("Daily Efficiency",dailyeff);
            dataSetMappings.put("Efficiency to date",dailyefftodate);

        }

        // The first set creates the LineData together with the labels, and later sets are added to
        // it. Because the map is a HashMap, its iteration order, and so the colour and legend
        // position each label gets, does not follow the order of the put calls.
        LineData data=null;
        // create a dataset and give it type
        int i=0;
        for (Map.Entry<String, List<Entry>> entry :  dataSetMappings.entrySet()) {
            LineDataSet set = new LineDataSet(entry.getValue(), entry.getKey());
            set.setColor(colors[i]);
            set.setValueTextColor(colors[i]);
            set.setLineWidth(1.5f);
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            if (data != null){
                data.addDataSet(set);
            }else{
                data= new LineData(xVals, set);
            }
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);
            i++;
        }


        // Clearing first drops the earlier data sets so a new fetch does not draw over the old
        // lines.
        if(performanceTrend.getData()!=null && performanceTrend.getData().getDataSetCount() > 0){
            performanceTrend.clear();
            performanceTrend.notifyDataSetChanged();
        }


        // set data
        performanceTrend.setData(data);

        performanceTrend.getXAxis().setEnabled(true);

        performanceTrend.getAxisRight().setEnabled(false);
        XAxis xAxis = performanceTrend.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setYOffset(0f);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setEnabled(true);
        // setY places the chart view itself 20 pixels from its parent's top, unlike setYOffset
        // above, which shifts only the axis labels.
        performanceTrend.setY(20);
        // Notifying the data, then the chart, and then invalidating makes the chart recompute its
        // ranges from the new sets before it redraws.
        performanceTrend.getData().notifyDataChanged();
        performanceTrend.notifyDataSetChanged();
        performanceTrend.invalidate();

    }

}
