/*
 * Shows one month of a sales rep's remuneration as a pie chart and a set of labelled amounts. A
 * month/year field starts at the current month and is changed only through a picker dialog. Each
 * change of the field sends a request for that month through SalesRepApiClient. The request runs
 * on a background thread, and the result comes back on the main thread. getData fills the text
 * views and sets totalAmount, and the observer then builds the chart slices from those values.
 * Subscriptions are collected so they can be disposed when the activity is destroyed.
 */
package com.ralrazo.apps.androidapp.activities.enumerations;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.Toast;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.networking.SalesRepApiClient;
import com.ralrazo.apps.androidapp.databinding.ActivityEnumerationsBinding;
import com.ralrazo.apps.androidapp.util.Utility;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class EnumerationsActivity extends BaseActivity
{

    private ActivityEnumerationsBinding binding;
    private SalesRepApiClient apiClient;
    private PieChart chart;
    /**
     * The denominator for the slice percentages. getData sets it and onNext reads it, so getData
     * must run first.
     */
    private double totalAmount;
    /**
     * Holds the slices from the latest response. The label and amount pairs come from getData.
     */
    private List<ChartData> data;
    /**
     * Collects every request subscription so that onDestroy can dispose of all of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityEnumerationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        apiClient = new SalesRepApiClient(this);
        chart = binding.pieChart;

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so February gives 1, which becomes 2 here.
        int month = calendar.get(Calendar.MONTH) + 1;

        // Pads the month to two digits, so month 2 is shown as 02/ followed by the year.
        String monthYearDisplay =
                String.format(Locale.getDefault(), "%02d", month) + "/" + year;

        // Hides the keyboard and ignores key input, so the text changes only through the picker.
        binding.date.setInputType(InputType.TYPE_NULL);
        binding.date.setOnKeyListener(null);
        binding.date.setText(monthYearDisplay);
        // set on focus change listener
        binding.date.setOnFocusChangeListener((v, hasFocus) ->
        {
            // The picker opens only when focus is gained.
            if (hasFocus)
            {
                Utility.showMonthYearPickerDialog(EnumerationsActivity.this, binding.date);
            }
        });
        // The focus listener fires only when focus is gained, so a second tap on a field that
        // already has focus is handled here.
        binding.date.setOnClickListener(v ->
        {
            Utility.showMonthYearPickerDialog(EnumerationsActivity.this, binding.date);
        });

        // now get enumerations from server
        getEnumeration("01/" + binding.date.getText().toString().trim());

        // The watcher is added after the initial setText, so that text does not cause a second
        // fetch. Every later change of the field reloads the chart.
        binding.date.addTextChangedListener(new android.text.TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(android.text.Editable s)
            {
                getEnumeration("01/" + s.toString().trim());
            }
        });
    }

    /**
     * Each call starts its own request and leaves earlier ones running. Whichever response is
     * delivered last sets the chart and the views.
     */
    private void getEnumeration(String monthSelected)
    {

        Observable<EnumerationResponse> observable =
                apiClient.getsalesrepenumaration(monthSelected);

        Observer<EnumerationResponse> observer =
                new Observer<EnumerationResponse>()
                {

                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // Keeps the handle so that onDestroy can cancel this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EnumerationResponse response)
                    {

                        // A null response, or one with no data list, leaves the chart and views as
                        // they were. An empty list still goes through getData, which clears the
                        // views.
                        if (response != null && response.data != null)
                        {

                            Log.e("onNext: ", response.data.size() + " rows");
                            // Must come before the slice loop, because getData sets totalAmount
                            // for the last row.
                            data = getData(response.data);


                            // The chart styling is applied again on every response, before new
                            // data is set.
                            chart.setUsePercentValues(true);
                            chart.setExtraOffsets(5, 10, 5, 5);
                            chart.setDragDecelerationFrictionCoef(0.95f);
                            chart.setDrawHoleEnabled(true);
                            chart.setHoleColor(Color.TRANSPARENT);
                            chart.setDescription("");
                            chart.setTransparentCircleColor(getResources().getColor(R.color.colorForeground));
                            chart.setTransparentCircleAlpha(110);
                            chart.setHoleRadius(48f);
                            chart.setTransparentCircleRadius(61f);
                            chart.setDrawCenterText(true);
                            chart.setRotationAngle(0);
                            chart.setRotationEnabled(false);
                            chart.setHighlightPerTapEnabled(true);
                            chart.animateY(1400);
                            chart.getLegend().setEnabled(true);
                            chart.getLegend().setTextColor(getResources().getColor(R.color.colorForeground));
                            chart.setCenterText("Remuneration");
                            chart.setCenterTextColor(getResources().getColor(R.color.colorForeground));

                            ArrayList<String> xVals = new ArrayList<>();
                            List<Entry> entries1 = new ArrayList<>();
                            List<Integer> colors = new ArrayList<>();

                            int i = 0;
                            for (ChartData chartData : data)
                            {

                                // Gives each slice's share of gross salary in percent. For
                                // example, a retainer of 20000 with gross 50000 gives 40. A zero
                                // total gives 0 instead of dividing by zero.
                                float value = totalAmount == 0 ? 0f
                                        : (float) (chartData.getValue() / totalAmount) * 100;
                                // The index i pairs this entry with the label added to xVals at
                                // the same position.
                                entries1.add(new Entry(value, i));
                                i++;

                                // A new random colour is picked for every slice on every load, so
                                // colours change between loads and two slices can look alike.
                                int color = getRandomColor();
                                colors.add(color);
                                xVals.add(chartData.getLabel());
                            }

                            PieDataSet dataSet = new PieDataSet(entries1, "");
                            dataSet.setSliceSpace(0f);
                            dataSet.setSelectionShift(5f);
                            dataSet.setColors(colors);
                            dataSet.setValueTextSize(18f);

                            // Labels and data set are combined in the same order as the entries.
                            PieData mPieData = new PieData(xVals, dataSet);
                            mPieData.setValueFormatter(new PercentFormatter());
                            mPieData.setValueTextSize(10f);
                            mPieData.setValueTextColor(Color.WHITE);
                            chart.setData(mPieData);

                            // Clears any highlighted slice from the previous data before
                            // redrawing.
                            chart.highlightValues(null);
                            chart.invalidate();
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // On failure only a toast is shown. The chart and views keep the previous
                        // month's content.
                        Toast.makeText(EnumerationsActivity.this,
                                "Could not load remuneration for this month",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                };

        // The network work runs on a new thread. Results come back on the main thread because
        // onNext changes views.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(observer);
    }

    @Override
    protected void onDestroy()
    {
        // Disposes every tracked subscription, so no callback touches the views after the activity
        // is gone.
        disposables.clear();
        super.onDestroy();
    }

    private int getRandomColor()
    {
        // A fresh Random is created on each call. Each channel runs from 0 to 255.
        Random random = new Random();
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /**
     * Adds four slices per row. As a side effect, it writes that row's figures to the views and
     * sets totalAmount. With several rows, all slices are kept, but the views and totalAmount end
     * with the last row's values. With no rows, no slices are made, the views are cleared and
     * totalAmount keeps its previous value.
     */
    private List<ChartData> getData(List<Enumeration> enumeration)
    {
        List<ChartData> chartData = new ArrayList<>();
        if (enumeration.isEmpty())
        {
            binding.tvmonth.setText("");
            binding.airtime.setText("");
            binding.tvSales.setText("");
            binding.retainer.setText("");
            binding.income.setText("");
            binding.transport.setText("");
            binding.commison.setText("");
            binding.tvWithHoldinAmount.setText("");
            binding.tvNetPay.setText("");
            binding.tvTaxRate.setText("");
            binding.taxableIncome.setText("");
        }
        for (Enumeration item : enumeration)
        {
            chartData.add(new ChartData("Retainer", item.retainerAmount));
            chartData.add(new ChartData("Airtime", item.airtimeAllownace));
            chartData.add(new ChartData("Transport", item.transportAllowance));
            chartData.add(new ChartData("Commission", item.commission));
            totalAmount = item.grossSalary;

            // Set data to views
            binding.tvmonth.setText(item.month);
            binding.airtime.setText(Utility.formatCurrency(item.airtimeAllownace));
            binding.tvSales.setText(Utility.formatCurrency(item.salesAmount));
            binding.retainer.setText(Utility.formatCurrency(item.retainerAmount));
            binding.income.setText(Utility.formatCurrency(item.grossSalary));
            binding.transport.setText(Utility.formatCurrency(item.transportAllowance));
            binding.commison.setText(Utility.formatCurrency(item.commission));
            binding.tvWithHoldinAmount.setText(Utility.formatCurrency(item.taxPayable));
            binding.tvNetPay.setText(Utility.formatCurrency(item.netPay));
            // The withholding rate is shown as its raw number followed by a percent sign, not
            // formatted as currency.
            binding.tvTaxRate.setText(item.withholdingRate + " %");
            binding.taxableIncome.setText(Utility.formatCurrency(item.taxableIncome));
        }


        return chartData;
    }

    /**
     * An immutable label and amount for one pie slice. getData makes four of these per row.
     */
    private static class ChartData
    {
        private final String label;
        private final double value;

        ChartData(String label, double value)
        {
            this.label = label;
            this.value = value;
        }

        public String getLabel()
        {
            return label;
        }

        public double getValue()
        {
            return value;
        }

    }
}
