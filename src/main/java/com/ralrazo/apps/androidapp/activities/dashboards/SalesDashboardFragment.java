/*
 * Shows a sales rep's dashboard inside MainActivity: a date-range selector, today and yesterday
 * summaries, a line chart and a bar chart, a grid of performance tables and a leaderboard, plus a
 * button for an in-progress guided call. The date range, range style, last fetched data and active
 * appointment ids live in the activity's MainActivityViewModel, so they outlive this fragment's
 * view. onResume drives the flow: reloadWithNewDates picks a style and calls getDataAndLoad, which
 * fetches through SalesRepDashboardApiClient and on success calls loadData to fill every section.
 * A separate worker thread, started by checkForActiveSessions, looks for an appointment in session
 * and reveals the session button.
 */
package com.ralrazo.apps.androidapp.activities.dashboards;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrazo.apps.androidapp.AllSalesActivity;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.MainActivityViewModel;
import com.ralrazo.apps.androidapp.activities.appointments.AppointmentsActivity;
import com.ralrazo.apps.androidapp.activities.clients.ClientsActivity;
import com.ralrazo.apps.androidapp.activities.surveys.SurveysActivity;
import com.ralrazo.apps.androidapp.adapters.SalesRepLeaderBoardAdapter;
import com.ralrazo.apps.androidapp.adapters.SalesRepPerformanceAdapter;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.data.dto.SalesRepDashboardDTO;
import com.ralrazo.apps.androidapp.data.models.GraphDataPoint;
import com.ralrazo.apps.androidapp.data.models.PerformanceItem;
import com.ralrazo.apps.androidapp.data.models.SalesRepDashboardData;
import com.ralrazo.apps.androidapp.data.models.TableData;
import com.ralrazo.apps.androidapp.data.networking.SalesRepDashboardApiClient;
import com.ralrazo.apps.androidapp.databinding.ActivitySalesRepDashboardBinding;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One onClick serves the range buttons, both date fields and the session button, branching on the
 * clicked view's id.
 */
public class SalesDashboardFragment extends BaseFragment<MainActivityViewModel, ActivitySalesRepDashboardBinding> implements View.OnClickListener {
    RalrazoApplication appContext;
    LineChart lineChart;
    BarChart barChart;
    RecyclerView performanceCharts;
    RecyclerView leaderBoard;
    /**
     * Holds the subscription of the latest dashboard request; a new request replaces it in
     * onSubscribe, and onDestroyView disposes it so a late response does not reach views that are
     * gone.
     */
    private Disposable dashboardDisposable;

    @Override
    public MainActivityViewModel getViewModel() {
        // Uses the host activity's view model, so the chosen dates and fetched data remain when
        // this fragment's view is recreated.
        return ((MainActivity) requireActivity()).viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.loading.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        binding.salesdashboard.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        showBackArrow(false);

        // Kept so checkForActiveSessions can record the client id of an in-progress guided call on
        // the application object.
        appContext = (RalrazoApplication) requireActivity().getApplicationContext();

        lineChart = findViewById(R.id.lineChart);
        barChart = findViewById(R.id.barChart);
        performanceCharts = findViewById(R.id.performanceCharts);
        leaderBoard = findViewById(R.id.leaderBoard);

        // Performance tables are laid out two per row.
        performanceCharts.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        leaderBoard.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Default range is the last seven days ending now; both dates keep the current time of
        // day.
        viewModel.startDate = getDateDaysBefore(7);
        viewModel.endDate = getDateDaysBefore(0);

        // Pull-to-refresh fetches again for whatever range is currently selected.
        binding.refresh.setOnRefreshListener(() -> reloadWithNewDates(viewModel.startDate, viewModel.endDate));
        findViewById(R.id.loading).setVisibility(View.VISIBLE);

        initializeStaticViews();

        // When data was already fetched earlier, it is drawn at once from the view model; when
        // nothing was fetched yet, this method starts no request and the first fetch comes from
        // onResume.
        if (viewModel.srdashboardloaded) {
            if (isAdded()) {
                loadData();
                return;
            }
            // Reached only when the fragment is not attached: a fresh seven-day range is requested
            // instead of drawing cached data.
            reloadWithNewDates(getDateDaysBefore(7), getDateDaysBefore(0));
        }
    }

    private void initializeStaticViews() {
        findViewById(R.id.daily).setOnClickListener(this);
        findViewById(R.id.weekly).setOnClickListener(this);
        findViewById(R.id.monthly).setOnClickListener(this);
        findViewById(R.id.startDateLayout).setOnClickListener(this);
        findViewById(R.id.endDateLayout).setOnClickListener(this);
    }

    @Override
    public @LayoutRes
    int getRootLayout() {
        return R.layout.activity_sales_rep_dashboard;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The session button stays hidden until checkForActiveSessions finds an active session.
        setTaskManagerVisibility(false);
        // Runs on its own thread and shows the session button later through a Handler post, so it
        // does not delay the dashboard fetch below.
        checkForActiveSessions();
        // onResume runs after onViewCreated, so this call is also what makes the first request for
        // the default range.
        reloadWithNewDates(viewModel.startDate, viewModel.endDate);
    }

    @Override
    public void onDestroyView() {
        // Disposing before the view is torn down stops onNext from touching bindings of a
        // destroyed view.
        if (dashboardDisposable != null) dashboardDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * Stores the new range in the view model, derives which range button to highlight, then
     * refetches.
     */
    void reloadWithNewDates(Date startDate, Date endDate) {
        viewModel.startDate = startDate;
        viewModel.endDate = endDate;

        // The day count between the two dates is matched with either sign, so argument order does
        // not matter; for example the Weekly button sets dates 28 days apart, which yields
        // "Weekly", while any other span, including a picked range, becomes "Custom".
        switch (Utility.getDaysBetweenDates(endDate, startDate)) {
            case 7:
            case -7:
                viewModel.dateStyle = "Daily";
                break;
            case 28:
            case -28:
                viewModel.dateStyle = "Weekly";
                break;
            case 180:
            case -180:
                viewModel.dateStyle = "Monthly";
                break;
            default:
                viewModel.dateStyle = "Custom";
        }
        // getDataAndLoad reads the dates and style back from the view model, so they must be set
        // first.
        getDataAndLoad();
    }

    private void getDataAndLoad() {
        // The dashboard endpoint receives its dates as day/month/year strings in this format.
        DateFormat f = new SimpleDateFormat("dd/MM/yyyy");

        // The spinner is shown and the empty-leaderboard message hidden until the new response
        // decides them again.
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        findViewById(R.id.leaderBoardEmpty).setVisibility(View.GONE);

        ((TextView) findViewById(R.id.dateStart)).setText(Utility.formatDateToDayMonthYear(viewModel.startDate));
        ((TextView) findViewById(R.id.dateEnd)).setText(Utility.formatDateToDayMonthYear(viewModel.endDate));

        // Exactly one range button gets the primary background and light text, the one whose name
        // equals dateStyle; the rest are drawn white with foreground text.
        findViewById(R.id.daily).setBackground(ResourcesCompat.getDrawable(getResources(), (viewModel.dateStyle.equals("Daily")) ? R.drawable.bg_primary : R.drawable.bg_white, null));
        ((Button) findViewById(R.id.daily)).setTextColor(getResources().getColor(viewModel.dateStyle.equals("Daily") ? R.color.colorBackgroundAlt : R.color.colorForeground));

        findViewById(R.id.weekly).setBackground(ResourcesCompat.getDrawable(getResources(), (viewModel.dateStyle.equals("Weekly")) ? R.drawable.bg_primary : R.drawable.bg_white, null));
        ((Button) findViewById(R.id.weekly)).setTextColor(getResources().getColor(viewModel.dateStyle.equals("Weekly") ? R.color.colorBackgroundAlt : R.color.colorForeground));

        findViewById(R.id.monthly).setBackground(ResourcesCompat.getDrawable(getResources(), (viewModel.dateStyle.equals("Monthly")) ? R.drawable.bg_primary : R.drawable.bg_white, null));
        ((Button) findViewById(R.id.monthly)).setTextColor(getResources().getColor(viewModel.dateStyle.equals("Monthly") ? R.color.colorBackgroundAlt : R.color.colorForeground));

        findViewById(R.id.custom).setBackground(ResourcesCompat.getDrawable(getResources(), (viewModel.dateStyle.equals("Custom")) ? R.drawable.bg_primary : R.drawable.bg_white, null));
        ((Button) findViewById(R.id.custom)).setTextColor(getResources().getColor(!viewModel.dateStyle.equals("Custom") ? R.color.colorForeground : R.color.colorBackgroundAlt));

        // The refresh indicator is cleared again in onNext or onError.
        binding.refresh.setRefreshing(true);
        if (isAdded()) {
            // The request carries the signed-in user's email and both dates; work runs on a new
            // thread and results are delivered on the main thread.
            new SalesRepDashboardApiClient(requireContext()).getSalesRepData(new SalesRepDashboardDTO(Utility.getUserEmail(requireContext()), f.format(viewModel.startDate), f.format(viewModel.endDate))).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new io.reactivex.Observer<SalesRepDashboardData>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Disposing the previous subscription before keeping the new one means
                            // a slower earlier request cannot overwrite the range just requested.
                            if (dashboardDisposable != null) dashboardDisposable.dispose();
                            dashboardDisposable = d;
                        }

                        @Override
                        public void onNext(@NonNull SalesRepDashboardData salesRepDashboardData) {
                            // Only a response flagged successful replaces the cached data;
                            // otherwise the old data stays and the server's message is shown as a
                            // toast.
                            if (salesRepDashboardData.successful) {
                                viewModel.salesRepDashboardData = salesRepDashboardData;
                                // This flag lets onViewCreated draw cached data directly the next
                                // time the view is created.
                                viewModel.srdashboardloaded = true;
                                if (isAdded()) {
                                    loadData();
                                }
                            } else {
                                runOnUiThread(() -> findViewById(R.id.loading).setVisibility(View.GONE));
                                if (isAdded()) {
                                    Utility.showToasty(ctx(), salesRepDashboardData.message);
                                }
                            }
                            // Runs for both success and failure responses, so the pull-to-refresh
                            // spinner stops either way.
                            binding.refresh.setRefreshing(false);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failed request leaves the previously cached dashboard data
                            // untouched.
                            showNetworkError("An error occurred");
                            runOnUiThread(() -> findViewById(R.id.loading).setVisibility(View.GONE));
                            binding.refresh.setRefreshing(false);
                        }

                        @Override
                        public void onComplete() {
                            // Hides the spinner after the stream ends, covering the case where
                            // onNext did not already hide it.
                            runOnUiThread(() -> findViewById(R.id.loading).setVisibility(View.GONE));
                        }
                    });
        }
    }

    private void loadData() {
        // Expects viewModel.salesRepDashboardData to be set; it is filled by a successful onNext
        // before this is called.
        findViewById(R.id.loading).setVisibility(View.GONE);
        initGeneral(viewModel.salesRepDashboardData);
        initStatistics(viewModel.salesRepDashboardData);
        initPerformanceRecycler(viewModel.salesRepDashboardData);

        // Clears any error banner left from an earlier failed request now that fresh data is
        // shown.
        hideNetworkError();
    }

    /**
     * Fills the today and yesterday summary lines and picks the trend arrows, then builds both
     * charts from the graph data when it is present.
     */
    private void initGeneral(SalesRepDashboardData salesRepDashboardData) {
        ((TextView) findViewById(R.id.todayPercentage)).setText("Today " + salesRepDashboardData.data.today.percentage + "%");
        ((TextView) findViewById(R.id.todaySalesTotal)).setText("Amt " + Utility.formatCurrency(salesRepDashboardData.data.today.sales));
        ((TextView) findViewById(R.id.todayOrders)).setText("Orders " + salesRepDashboardData.data.today.orders);
        ((TextView) findViewById(R.id.todayAppointments)).setText("Appointments " + salesRepDashboardData.data.today.appointments);
        ((TextView) findViewById(R.id.yesterdaysPercentage)).setText("Yesterday " + salesRepDashboardData.data.yesterday.percentage + "%");
        ((TextView) findViewById(R.id.yesterdaysSalesTotal)).setText("Amt " + Utility.formatCurrency(salesRepDashboardData.data.yesterday.sales));
        ((TextView) findViewById(R.id.yesterdaysOrders)).setText("Orders " + salesRepDashboardData.data.yesterday.orders);
        ((TextView) findViewById(R.id.yesterdaysAppointments)).setText("Appointments " + salesRepDashboardData.data.yesterday.appointments);

        try {
            // A percentage of exactly zero gets the up arrow for both today and yesterday;
            // drawable or loading failures are only logged.
            Glide.with(this).load(getResources().getDrawable(salesRepDashboardData.data.today.percentage >= 0 ? R.drawable.ic_arrow_circle_up_outline : R.drawable.ic_arrow_circle_down_outline)).into((ImageView) findViewById(R.id.todayIndicator));
            Glide.with(this).load(getResources().getDrawable(salesRepDashboardData.data.yesterday.percentage < 0 ? R.drawable.ic_arrow_circle_down_outline : R.drawable.ic_arrow_circle_up_outline)).into((ImageView) findViewById(R.id.yesterdayIndicator));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without graph data both charts keep whatever they showed before; the attachment check
        // guards the resource lookups used while building chart data.
        if (salesRepDashboardData.data.graphs != null) {
            if (!isAdded())
                return;

            setupLineChart(getData(salesRepDashboardData.data.graphs.line));
        }

        if (salesRepDashboardData.data.graphs != null) {
            if (!isAdded())
                return;

            setupBarChart(getBarData(salesRepDashboardData.data.graphs.bar));
        }
    }

    /**
     * Configures the bar chart before handing it the data: only the right axis is shown, starting
     * at zero, labels sit on top, and touch is enabled for highlighting while dragging, scaling
     * and pinch zoom are off.
     */
    private void setupBarChart(BarData data) {
        barChart.setDescriptionColor(getResources().getColor(R.color.colorForeground));
        barChart.setDrawGridBackground(false);

        YAxis rightY = barChart.getAxisRight();
        rightY.setEnabled(true);
        rightY.setDrawGridLines(false);

        barChart.getXAxis().setDrawGridLines(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.setDescription("");

        rightY.setAxisMinValue(0);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);

        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(false);

        barChart.setDescription("");

        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);

        barChart.animateX(2000);
        barChart.setData(data);

        Legend l = barChart.getLegend();
        l.setEnabled(true);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
    }

    /**
     * Configures the line chart: only the left axis is shown, starting at zero, with x labels at
     * the bottom, and the same no-drag, no-zoom touch settings as the bar chart.
     */
    private void setupLineChart(LineData data) {
        lineChart.setDescriptionColor(getResources().getColor(R.color.colorForeground));
        YAxis leftY = lineChart.getAxisLeft();
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightY = lineChart.getAxisRight();
        rightY.setEnabled(false);
        rightY.setDrawGridLines(false);

        leftY.setEnabled(true);
        leftY.setAxisMinValue(0);
        lineChart.getAxisRight().setDrawGridLines(false);
        lineChart.setDescription("");

        lineChart.getXAxis().setDrawGridLines(false);

        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);
        lineChart.setDescription("");

        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);

        lineChart.animateX(1000);
        lineChart.setData(data);

        Legend l = lineChart.getLegend();
        l.setEnabled(true);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setForm(Legend.LegendForm.SQUARE);
    }

    /**
     * Turns each graph point into a line entry and an x label, with entry indexes starting at 1 in
     * list order.
     */
    private LineData getData(@NonNull List<GraphDataPoint> line) {
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<String> months = new ArrayList<>();
        int index = 1;

        for (GraphDataPoint item : line) {
            try {
                // Every '-' is removed before parsing, so "-12" is plotted as 12; a value that is
                // not a whole number, such as "3.5", or a null falls back to 0.
                yVals1.add(new Entry(Integer.parseInt(item.y.replace("-", "")), index));
            } catch (Exception e) {
                yVals1.add(new Entry(0, index));
            }
            try {
                // A numeric x value such as "2023" is kept as the label; any other value becomes
                // "Week n" in the Weekly style, or else its first three characters passed through
                // Utility.formatTitleStyle, so non-numeric labels need at least three characters.
                Integer.parseInt(item.x);
                months.add(item.x);
            } catch (Exception e) {
                months.add((viewModel.dateStyle.equals("Weekly")) ? "Week " + index : Utility.formatTitleStyle(item.x.substring(0, 3)));
            }
            index++;
        }

        // The label "Appointments count" appears in the chart legend.
        LineDataSet set1 = new LineDataSet(yVals1, "Appointments count");

        set1.setLineWidth(1.75f);
        set1.setCircleRadius(5f);
        set1.setColor(getResources().getColor(R.color.main_orange_color));
        set1.setCircleColor(getResources().getColor(R.color.main_orange_color));
        set1.setHighLightColor(getResources().getColor(R.color.red));
        set1.setDrawValues(false);

        return new LineData(months, set1);
    }

    /**
     * Same conversion as getData but for bars: y is parsed as a float, so "3.5" stays 3.5 while
     * "-3.5" becomes 3.5, and unparsable values become 0.
     */
    private BarData getBarData(@NonNull List<GraphDataPoint> line) {

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<String> months = new ArrayList<>();
        int count = 1;
        for (GraphDataPoint item : line) {
            try {
                yVals1.add(new BarEntry(Float.parseFloat(item.y.replace("-", "")), count));
            } catch (Exception e) {
                yVals1.add(new BarEntry(0f, count));
            }
            try {
                Integer.parseInt(item.x);
                months.add(item.x);
            } catch (Exception e) {
                months.add((viewModel.dateStyle.equals("Weekly")) ? "Week " + count : Utility.formatTitleStyle(item.x.substring(0, 3)));
            }
            count++;
        }

        BarDataSet set1 = new BarDataSet(yVals1, "Sales Amount");
        set1.setColor(getResources().getColor(R.color.colorPrimary));
        set1.setHighLightColor(getResources().getColor(R.color.colorForeground));
        set1.setDrawValues(false);
        // Half of each bar slot is left as gap between bars.
        set1.setBarSpacePercent(50f);
        return new BarData(months, set1);
    }

    /**
     * Builds one PerformanceItem per response table, with its rows sorted by name and each row
     * stored as a map from column 0 to the name and column 1 to the value as text.
     */
    private void initStatistics(SalesRepDashboardData salesRepDashboardData) {
        ArrayList<PerformanceItem> performanceItems = new ArrayList<>();

        for (TableData data : salesRepDashboardData.data.tables) {
            List<Map<Integer, String>> newList = new ArrayList<>();
            List<TableData.TableDataItem> oldData = data.data;
            // Sorting happens in place on the response's own list, so the cached data in the view
            // model ends up in this order too.
            Collections.sort(oldData, (tableDataItem, tableDataItem2) -> {
                return tableDataItem.getName().compareTo(tableDataItem2.getName());
            });
            for (TableData.TableDataItem item : oldData) {
                Map<Integer, String> map = new HashMap<>();
                map.put(0, item.name);
                map.put(1, String.valueOf(item.value));
                newList.add(map);
            }
            performanceItems.add(new PerformanceItem(data.name, newList));
        }

        if (isAdded()) {
            // Tapping a table opens the screen matching its lowercased title; both spellings of
            // appointments lead to the same screen, and any other title only shows a toast.
            performanceCharts.setAdapter(new SalesRepPerformanceAdapter(requireContext(), performanceItems, performanceItem -> {
                switch (performanceItem.title.toLowerCase()) {
                    case "appointments":
                    case "appoitments":
                        startBaseActivity(AppointmentsActivity.class);
                        break;
                    case "sales":
                        startBaseActivity(AllSalesActivity.class);
                        break;
                    case "surveys":
                        startBaseActivity(SurveysActivity.class);
                        break;
                    case "customers":
                        startBaseActivity(ClientsActivity.class);
                        break;
                    default:
                        toast("Option not supported yet!");
                }
            }));
        }
    }

    private void initPerformanceRecycler(SalesRepDashboardData salesRepDashboardData) {
        // The leaderboard list must not be null; an empty list shows the placeholder text and
        // still gets an empty adapter.
        findViewById(R.id.leaderBoardEmpty).setVisibility(salesRepDashboardData.data.leaderboard.isEmpty() ? View.VISIBLE : View.GONE);
        leaderBoard.setAdapter(new SalesRepLeaderBoardAdapter(requireContext(), salesRepDashboardData.data.leaderboard));
    }

    /**
     * The preset buttons set ranges of 7, 28 and 180 days ending now, which reloadWithNewDates
     * maps back to Daily, Weekly and Monthly.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.daily) {
            reloadWithNewDates(getDateDaysBefore(7), getDateDaysBefore(0));
        } else if (id == R.id.weekly) {
            reloadWithNewDates(getDateDaysBefore(28), getDateDaysBefore(0));
        } else if (id == R.id.monthly) {
            reloadWithNewDates(getDateDaysBefore(180), getDateDaysBefore(0));
        } else if (id == R.id.startDateLayout) {
            pickDate(true);
        } else if (id == R.id.endDateLayout) {
            pickDate(false);
        } else if (id == R.id.session) {
            // Opens the guided call with the category and id saved by checkForActiveSessions; the
            // session button is clickable only after that method found a session.
            Intent i = new Intent(requireContext(), GuidedCallsActivity.class);
            i.putExtra("Ralrazo_Appointment_Category", viewModel.appointmentCategory);
            i.putExtra("Ralrazo_Appointment_Id", viewModel.appointmentId);
            startActivity(i);
        }
    }

    /**
     * Opens a date picker for the start date when boolstart is true, else for the end date,
     * starting from the date currently stored.
     */
    void pickDate(@NonNull Boolean boolstart) {
        Calendar mcurrentDate = Calendar.getInstance();
        mcurrentDate.setTime((boolstart) ? viewModel.startDate : viewModel.endDate);
        DatePickerDialog mDatePicker = new DatePickerDialog(ctx(), (datepicker, selectedyear, selectedmonth, selectedday) -> {
            try {
                if (boolstart)
                    viewModel.startDate = Utility.getDateFromYYYYMMDD(selectedyear, selectedmonth + 1, selectedday);
                else
                    viewModel.endDate = Utility.getDateFromYYYYMMDD(selectedyear, selectedmonth + 1, selectedday);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The picked date is stored before this check, so a rejected choice stays in the view
            // model and seeds the next picker; equal start and end dates are rejected because
            // before is strict.
            if (viewModel.startDate.before(viewModel.endDate))
                reloadWithNewDates(viewModel.startDate, viewModel.endDate);
            else
                Toasty.error(requireContext(), "Start date must be less than end date", Toast.LENGTH_SHORT).show();
        }, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH),
                mcurrentDate.get(Calendar.DAY_OF_MONTH));
        // Dates after today cannot be picked.
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePicker.show();
    }

    /**
     * Subtracts the given number of days from the current moment, keeping the time of day; for
     * example 7 gives this time a week ago and 0 gives now.
     */
    Date getDateDaysBefore(int daysBefore) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, daysBefore == 0 ? 0 : -daysBefore);
        return cal.getTime();
    }

    /**
     * Asks the client endpoint for today's appointments of this user on a worker thread and, when
     * guided calls are enabled in the customer settings, takes the first appointment whose status
     * contains "session" in any case.
     */
    public void checkForActiveSessions() {
        // The Handler is created on the calling thread, the main thread when called from onResume,
        // so the later visibility change runs there rather than on the worker.
        Handler handler = new Handler();
        new Thread(() -> {
            Map<String, String> request_data = new HashMap<>();
            request_data.put("action", "get_salesrep_appointments");
            request_data.put("salesRepEmail", Utility.getUserEmail(requireContext()));
            // Today's date is sent in the same day/month/year format as the dashboard request.
            request_data.put("date", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));

            HttpClient httpClient = new HttpClient(requireContext());
            try {
                String response = httpClient.makeServiceCall(Settings.baseUrl + "/client", HttpClient.GET, request_data);
                try {
                    JSONArray appointments = new JSONArray(response);
                    // Settings are loaded only after the response parses as a JSON array, and are
                    // checked for every appointment in the loop.
                    viewModel.setting = new SalesRep(requireContext()).getCustomerSettings();
                    for (int i = 0; i < appointments.length(); i++) {
                        JSONObject appointment = appointments.getJSONObject(i);

                        if (viewModel.setting.enableGuidedCalls) {
                            if (appointment.getString("Status").toLowerCase().contains("session")) {
                                // The active client id goes to the application object, while the
                                // category and id go to the view model for the session button's
                                // intent.
                                appContext.setActiveGuidedCallClientId(appointment.getString("clientId"));
                                viewModel.appointmentCategory = appointment.getString("taskCategory");
                                viewModel.appointmentId = appointment.getString("Id");
                                handler.post(() -> setTaskManagerVisibility(true));
                                // Stops at the first matching appointment, so only one session is
                                // offered.
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parsing or settings failure is reported with the same generic message as
                    // a failed call.
                    showNetworkError("An error occurred");
                }
            } catch (IllegalStateException e) {
                showNetworkError("An error occurred");
            }
        }).start();
    }

    /**
     * Shows or hides the session button; the click listener is attached only when the button
     * becomes visible.
     */
    private void setTaskManagerVisibility(boolean active) {
        findViewById(R.id.session).setVisibility(active ? View.VISIBLE : View.GONE);
        if (active)
            findViewById(R.id.session).setOnClickListener(this);
    }
}
