/*
 * Shows a sales pipeline dashboard backed by the host activity's view model: deal totals as
 * progress bars, a conversion rate, recycler lists of stages, types, statuses and lost reasons,
 * and a list of sales rep targets for a chosen date range. A background task started in onCreate
 * loads customer settings and posts them to the view model, and the view's observer copies them
 * into the setting field that loadData reads for label aliases. Picking a date writes it to the
 * view model, whose observers rewrite the start and end fields, whose text watchers then request
 * targets for the new range. A scheduled poller is started in onViewCreated and is shut down in
 * onDestroyView.
 */
package com.ralrazo.apps.androidapp.activities.dashboards;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.MainActivityViewModel;
import com.ralrazo.apps.androidapp.adapters.BindingRecyclerAdapter;
import com.ralrazo.apps.androidapp.adapters.PipelineDashboardStatusAdapter;
import com.ralrazo.apps.androidapp.adapters.SalesRepTargetAdapter;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboardData;
import com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboardDataItemEntry;
import com.ralrazo.apps.androidapp.databinding.ActivityPipelineDashboardBinding;
import com.ralrazo.apps.androidapp.dialogs.pipeline_dashboard_entry.PipelineDashboardEntryDrawerFragment;
import com.ralrazo.apps.androidapp.util.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PipelineDashboardFragment extends BaseFragment<MainActivityViewModel, ActivityPipelineDashboardBinding> {
    /**
     * Deal totals last read from the dashboard data; every refresh or date edit zeroes them, and
     * loadData refills them and passes them to the status adapter.
     */
    private double mWondeals = 0.0;
    private double mLostDeals = 0.0;
    private double mOpenDeals = 0.0;
    private double mRejected = 0.0;
    private String mStartDate, mEndDate;
    /**
     * Customer settings used for label aliases; written by the background worker and by the
     * appSetting observer, and may still be null when loadData first runs.
     */
    private CustomerSetting setting;
    /**
     * Held so onDestroyView can stop it; each onViewCreated creates a fresh executor.
     */
    private ScheduledExecutorService mTargetPoller;


    @Override
    public MainActivityViewModel getViewModel() {
        // Uses the host activity's view model instead of one of its own, so dates, the loaded flag
        // and data are shared with MainActivity and outlive this fragment's view; the cast fails
        // if the host is any other activity.
        return ((MainActivity) requireActivity()).viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings loading starts before any view exists; its result reaches the view later
        // through appSetting.
        new SettingsWorker().execute();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.loading.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        binding.pipelineContainer.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        showBackArrow(false);

        // Uses the view lifecycle owner, so this callback stops with this fragment's view.
        viewModel.appSetting.observe(getViewLifecycleOwner(), customerSetting -> {
            setting = customerSetting;
            Log.e("onViewCreated: ", customerSetting.pipelineTargetAlias );
           });

        // Both fields are filled before their text watchers are attached below, so these calls
        // send no target request; the explicit request further down covers the first range.
        binding.start.setText(Utility.formatDateToDayMonthYear(new Date()));
        binding.end.setText(Utility.formatDateToDayMonthYear(new Date()));


        binding.errorRefresh.setOnClickListener(v -> viewModel.reload());

        // Pull-to-refresh clears the cached totals, keeps the spinner showing until loadData turns
        // it off, reloads dashboard data and re-requests targets for the range now in the fields.
        binding.refresh.setOnRefreshListener(() -> {
            mLostDeals = 0.0;
            mOpenDeals = 0.0;
            mWondeals = 0.0;
            mRejected = 0.0;
            binding.refresh.setRefreshing(true);
            viewModel.reload();
            viewModel.getSalesRepTargetList(binding.start.getText().toString().trim(), binding.end.getText().toString().trim());
        });

        viewModel.getStatus().observe(getViewLifecycleOwner(), s -> {
            // Any status other than LOADING or LOADED, ERROR included, shows the error panel with
            // its retry button.
            switch (s) {
                case "LOADING":
                    binding.loading.setVisibility(View.VISIBLE);
                    binding.loaded.setVisibility(View.GONE);
                    binding.error.setVisibility(View.GONE);
                    break;
                case "LOADED":
                    binding.loading.setVisibility(View.GONE);
                    binding.loaded.setVisibility(View.VISIBLE);
                    binding.error.setVisibility(View.GONE);
                    break;
                case "ERROR":
                default:
                    binding.loading.setVisibility(View.GONE);
                    binding.loaded.setVisibility(View.GONE);
                    binding.error.setVisibility(View.VISIBLE);
                    break;
            }
        });



        binding.end.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The range is the edited end text plus the current start text; totals from the
                // previous range are zeroed before the new request.
                String value = s.toString();
                String start = binding.start.getText().toString().trim();
                mWondeals = 0.0;
                mLostDeals = 0.0;
                mOpenDeals = 0.0;
                mRejected = 0.0;
                viewModel.getSalesRepTargetList(start, value);
            }
        });

        binding.start.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the end watcher, with the edited start text and the current end text.
                String value = s.toString();
                String end = binding.end.getText().toString().trim();
                mWondeals = 0.0;
                mLostDeals = 0.0;
                mOpenDeals = 0.0;
                mRejected = 0.0;
                viewModel.getSalesRepTargetList(value, end);
            }
        });

        // First target request, for today's range, since the watchers were attached only after the
        // fields were filled.
        viewModel.getSalesRepTargetList(binding.start.getText().toString().trim(), binding.end.getText().toString().trim());


        binding.start.setOnClickListener(v -> {
            pickDate(true);
        });

        binding.end.setOnClickListener(v -> pickDate(false));

        viewModel.getData().observe(getViewLifecycleOwner(), this::loadData);

        // This observer requests start-to-end, and then its setText fires the start watcher.
        // That watcher requests again with whatever the end field holds.
        viewModel.getStart().observe(getViewLifecycleOwner(), date -> {
            // Kept in day/month/four-digit-year form and sent straight to the target request.
            mStartDate = new SimpleDateFormat("dd/MM/yyyy").format(date);

            viewModel.getSalesRepTargetList(mStartDate, binding.end.getText().toString().trim());
            binding.start.setText(Utility.formatDateToDayMonthYear(date));
        });

        // Setting the text fires the end watcher, which requests targets for the new range.
        viewModel.getEnd().observe(getViewLifecycleOwner(), date -> {
            binding.end.setText(Utility.formatDateToDayMonthYear(date));
        });


        try {
            // Repeats the task returned by the view model every 5 seconds
            mTargetPoller = Executors.newSingleThreadScheduledExecutor();
            // The date arguments are read once, here, so this call keeps the values the fields
            // held at setup; the first run comes 5 seconds after scheduling and each later run 5
            // seconds after the previous one ends.
            mTargetPoller.scheduleWithFixedDelay(
                    viewModel.getSalesRepTargetList(binding.start.getText().toString().trim(), binding.end.getText().toString().trim()),
                    5000, 5000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // A failure here is only printed; the rest of the dashboard still loads.
            e.printStackTrace();
        }

        // Skips the fetch when the shared view model reports pipeline data as loaded, so a
        // recreated view reuses it; refresh and retry still call reload directly.
        if (!viewModel.pipelineLoaded) {
            viewModel.reload();
        }

        viewModel.getSalesRepTargetListObserver().observe(getViewLifecycleOwner(), salesRepTargetLists -> {
            try {
                // A new adapter is built for each emitted list; if building it fails, the error is
                // printed and the previous list stays shown.
                SalesRepTargetAdapter adapter = new SalesRepTargetAdapter(salesRepTargetLists, requireActivity());
                binding.rvTargets.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTargetPoller != null) {
            // shutdownNow stops future runs and interrupts a running one; clearing the field lets
            // the next view start its own poller.
            mTargetPoller.shutdownNow();
            mTargetPoller = null;
        }
    }

    private void loadData(MobilePipelineDashboardData data) {
        // The refresh spinner stops on every emission, null included; null data otherwise leaves
        // the screen as it was.
        binding.refresh.setRefreshing(false);
        if (data != null) {
            try {
                // Until the settings task has answered, the default aliases are used.
                CustomerSetting setting = this.setting != null ? this.setting : new CustomerSetting();

                // A missing section becomes an empty list, so its recycler is cleared rather than
                // keeping old rows; all three adapters share handleClick and the current aliases.
                BindingRecyclerAdapter<MobilePipelineDashboardDataItemEntry> lostReasonsAdapter = new BindingRecyclerAdapter<>(R.layout.pipeline_dashboard_lost_reasons, data.getLostReasons() == null ? new ArrayList<>() : data.getLostReasons().getData(), this::handleClick, setting);
                binding.lostReasons.setAdapter(lostReasonsAdapter);

                BindingRecyclerAdapter<MobilePipelineDashboardDataItemEntry> stagesAdapter = new BindingRecyclerAdapter<>(R.layout.pipeline_dashboard_entry, data.getStages() == null ? new ArrayList<>() : data.getStages().getData(), this::handleClick, setting);
                binding.stages.setAdapter(stagesAdapter);

                BindingRecyclerAdapter<MobilePipelineDashboardDataItemEntry> typesAdapter = new BindingRecyclerAdapter<>(R.layout.pipeline_dashboard_entry, data.getTypes() == null ? new ArrayList<>() : data.getTypes().getData(), this::handleClick, setting);
                binding.types.setAdapter(typesAdapter);

                // Totals are cached and the status list rebuilt only when a status section exists;
                // the bars below read the totals from data either way.
                if (data.getStatus() != null) {
                    List<MobilePipelineDashboardDataItemEntry> statusList = data.getStatus().getData();

                    mWondeals = data.getWon();
                    mLostDeals = data.getLost();
                    mOpenDeals = data.getOpen();
                    mRejected = data.getRejected();

                    PipelineDashboardStatusAdapter statusAdapter = new PipelineDashboardStatusAdapter(
                            requireActivity(), statusList, mWondeals, mLostDeals, mOpenDeals, mRejected, setting);
                    binding.statuses.setAdapter(statusAdapter);

                }
                // Example: won 30, lost 10, open 50, rejected 10 give a total of 100 and a closed
                // value of 40.
                double pipelineTotalVal = data.getWon() + data.getLost() + data.getOpen() + data.getRejected();
                double closedValue = data.getWon() + data.getLost();
                double wonRate = 0.0;

                // The app name resource picks the formula: when it is SAMS the example gives 30 /
                // 100 = 0.3, otherwise 30 / 40 = 0.75.
                boolean isSAMSApp = getResources().getString(R.string.app_name).equals("SAMS");
                if (isSAMSApp){
                    // A zero won value leaves the rate at 0 without dividing, which also avoids 0
                    // / 0 when every total is zero.
                    if (data.getWon() != 0.0) {
                        wonRate = data.getWon() / pipelineTotalVal;

                    }
                }else{
                    if (data.getWon() != 0.0) {
                        wonRate = data.getWon() / closedValue;
                    }
                }


                // These four bars share the pipeline total as their maximum, so each shows its
                // share of the whole. The int casts truncate, so 99.7 becomes 99.
                binding.openDealsProgress.setMax((int) pipelineTotalVal);
                binding.rejectedDealsProgress.setMax((int) pipelineTotalVal);
                binding.closedLostDealsProgress.setMax((int) pipelineTotalVal);
                binding.closedWonDealsProgress.setMax((int) pipelineTotalVal);

                //Open Deals info on the progress
                binding.openDealsTitle.setText(Utility.formatDouble(data.getOpen()) + " Open " + data.getTargetAlias());
                // Progress values are truncated like the maximum; in the example the open bar
                // shows 50 of 100.
                binding.openDealsProgress.setProgress((int) (data.getOpen()));

                //Closed Lost Deals info on the progress
                binding.closedLostDealsTitle.setText(Utility.formatDouble(data.getLost()) + " " + setting.closedLostAlias + " " + data.getTargetAlias());
                binding.closedLostDealsProgress.setProgress((int) (data.getLost()));

                //Closed Won Deals info on the progress
                binding.closedWonDealsTitle.setText(Utility.formatDouble(data.getWon()) + " " + setting.closedWonAlias + " " + data.getTargetAlias());
                binding.closedWonDealsProgress.setProgress((int) (data.getWon()));

                //Rejected Deals info on the progress
                binding.progressTxt.setText(Utility.formatDouble(data.getRejected()) + " Rejected " + data.getTargetAlias());
                binding.rejectedDealsProgress.setProgress((int) data.getRejected());

                // The text formats wonRate * 100 with the currency formatter, so 0.75 is shown
                // from 75.0, and the pie gets the truncated 75.
                binding.conversionRate.setText("Conversion Rate (" + Utility.formatCurrency(wonRate * 100) + "%)");
                binding.conversionRatePie.setProgress((int) (wonRate * 100));
                return;
            } catch (Exception e) {
                // A failure part way through is printed and leaves views already updated as they
                // are.
                e.printStackTrace();
            }
        }
    }

    private void handleClick(MobilePipelineDashboardDataItemEntry item, View v) {
        // Opens the entry's detail drawer, passing its name as the first argument and as the
        // fragment tag.
        PipelineDashboardEntryDrawerFragment
                .newInstance(item.getName(), item)
                .show(getSupportFragmentManager(), item.getName());
    }

    @Override
    public int getRootLayout() {
        return R.layout.activity_pipeline_dashboard;
    }

    @SuppressLint("DefaultLocale")
    void pickDate(Boolean isStartDate) {
        /*prefilling the date picker with the currently selected date*/
        Date start = viewModel.getStart().getValue();
        Date end = viewModel.getEnd().getValue();


        Calendar calendar = Calendar.getInstance();
        // The picker opens on the view model's current date for the chosen field, or on today when
        // none is set yet.
        if (isStartDate) {
            calendar.setTime(start == null ? new Date() : start);
        } else {
            calendar.setTime(end == null ? new Date() : end);
        }

        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            try {
                if (isStartDate) {
                    // The picker's month is zero-based, so + 1 is added before calling the
                    // utility; the view model update then reaches the start or end observer, which
                    // rewrites the field text.
                    viewModel.setStart(Utility.getDateFromYYYYMMDD(year, monthOfYear + 1, dayOfMonth));
                } else {
                    viewModel.setEnd(Utility.getDateFromYYYYMMDD(year, monthOfYear + 1, dayOfMonth));

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        // MONTH is zero-based, which is what DatePickerDialog expects, so no adjustment is needed
        // here.
        DatePickerDialog datePickerDialog = new DatePickerDialog(ctx(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Reads customer settings off the main thread and hands them to the view model when done; it
     * acts on whichever activity hosts this fragment when it runs.
     */
    class SettingsWorker extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // Without a host context requireActivity would throw, so the task ends early and
                // posts nothing.
                if (getContext() == null) return null;
                setting = new SalesRep(requireActivity()).getCustomerSettings();
            } catch (IllegalStateException e) {
               // Toasts must be shown on the main thread, and the activity may be gone by then,
               // hence the null check.
               runOnUiThread(() -> {
                   if (getActivity() != null) Utility.showToasty(getActivity(), e.getMessage());
               });
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Only a non-null result is posted, so this task never sends null to the appSetting
            // observer.
            if (setting != null){
                viewModel.appSetting.postValue(setting);
            }
        }
    }
}
