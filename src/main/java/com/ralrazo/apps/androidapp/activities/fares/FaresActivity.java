/*
 * Lists a sales rep's daily fares between a start and an end date, and shows their grand total in
 * KES. Both date fields start at the first day of the current month and today. They change only
 * through date pickers, and every change starts a new fetch. GetFaresWorker calls FaresAPIClient
 * in the background. On the main thread it posts the rows to the view model, whose LiveData
 * observer passes them to the adapter. Tapping a row opens a dialog with that day's client visits.
 */
package com.ralrazo.apps.androidapp.activities.fares;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivityFaresBinding;
import com.ralrazo.apps.androidapp.util.ProgressDialogUtil;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FaresActivity extends BaseActivity implements FaresDataAdapter.FareItemListener
{


    ActivityFaresBinding binding;
    private FaresAPIClient apiClient;
    /**
     * The latest list from the view model. The adapter holds the same reference.
     */
    private List<FaresData> faresDataList;
    private FaresDataAdapter adapter;
    private FaresViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityFaresBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        apiClient = new FaresAPIClient(this);


        // Start date is the first day of the current month
        Calendar startDateCalendar = Calendar.getInstance();
        // Only the day is set, so the start date is the first day of the current month at the
        // current time of day.
        startDateCalendar.set(Calendar.DAY_OF_MONTH, 1);

        // let's configure the edit texts so that they are not editable
        binding.startDate.setInputType(InputType.TYPE_NULL);
        binding.startDate.setOnKeyListener(null);

        binding.endDate.setInputType(InputType.TYPE_NULL);
        binding.endDate.setOnKeyListener(null);

        // set start date to the first date of the month and end date to today
        binding.startDate.setText(Utility.formatDateToDayMonthYear(startDateCalendar.getTime()));
        binding.endDate.setText(Utility.formatDateToDayMonthYear(new Date()));


        // The activity is both the context for the rows and the listener for row taps.
        adapter = new FaresDataAdapter(this, this);
        binding.rvFares.setAdapter(adapter);


        // The observer passes every posted list to the adapter, so the rows follow the view model
        // rather than the worker directly.
        viewModel = ViewModelProviders.of(this).get(FaresViewModel.class);
        viewModel.faresDataList.observe(this, new Observer<List<FaresData>>()
        {
            @Override
            public void onChanged(List<FaresData> faresData)
            {
                faresDataList = faresData;
                adapter.setFaresDataList(faresDataList);
            }
        });

        // fetch sales rep fares for the selected period
        if (!binding.startDate.getText().toString().trim().isEmpty() && !binding.endDate.getText().toString().trim().isEmpty())
        {
            fetchSalesRepFares(binding.startDate.getText().toString(), binding.endDate.getText().toString());
        }

        binding.startDate.setOnClickListener(v -> showDatePickerForStartDate());
        binding.endDate.setOnClickListener(v -> showDatePickerForEndDate());



        // The watchers are added after the initial setText calls, so the first load happens only
        // once. Every later change starts its own worker and progress dialog.
        binding.startDate.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

                String startDate = s.toString();
                String endDate =
                        binding.endDate.getText().toString();
                fetchSalesRepFares(startDate, endDate);
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        binding.endDate.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

                String endDate = s.toString();
                String startDate =
                        binding.startDate.getText().toString();
                fetchSalesRepFares(startDate, endDate);

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    private void fetchSalesRepFares(String start, String end)
    {
        // The dialog is shown before the worker starts and dismissed in onPostExecute, whatever
        // the result.
        ProgressDialogUtil.showProgressDialog(getSupportFragmentManager(), "Loading...");
        new GetFaresWorker(start, end).execute();
    }

    private void showDatePickerForStartDate()
    {
        // The picker writes the chosen date into the start field, and that triggers the text
        // watcher.
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(FaresActivity.this,
                        Utility.showDatePicker(binding.startDate),
                        Utility.getDateComponent(Utility.DateComponent.YEAR),
                        Utility.getDateComponent(Utility.DateComponent.MONTH),
                        Utility.getDateComponent(Utility.DateComponent.DAY));
        datePickerDialog.show();
    }

    private void showDatePickerForEndDate()
    {
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(FaresActivity.this,
                        Utility.showDatePicker(binding.endDate),
                        Utility.getDateComponent(Utility.DateComponent.YEAR),
                        Utility.getDateComponent(Utility.DateComponent.MONTH),
                        Utility.getDateComponent(Utility.DateComponent.DAY));

        // end date must be today or a date before today
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    public void onClickFareItem(View v, int position)
    {
        // Reads the row from the adapter's list, so the position matches what is displayed.
        FaresData faresData = adapter.getFaresDataList().get(position);
        // show client visits in a dialog

        ClientVisistsFragment clientVisistsFragment = new ClientVisistsFragment();
        Bundle bundle = new Bundle();
        // The visits are stored as Serializable, so ClientVisits must stay Serializable for the
        // bundle to hold them.
        bundle.putSerializable("clients", (Serializable) faresData.clientVisits);
        // The base fare is passed as text and not as an int.
        bundle.putString("baseFare", String.valueOf(faresData.baseFare));
        clientVisistsFragment.setArguments(bundle);
        clientVisistsFragment.show(getSupportFragmentManager(), "ClientsVisitDialogFragment");


    }

    /**
     * Runs the blocking fare request in the background and updates the list, the total and the
     * dialog on the main thread.
     */
    class GetFaresWorker extends AsyncTask<Void, Void, FaresResponse>
    {

        String startDate;
        String endDate;

        public GetFaresWorker(String startDate, String endDate)
        {
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        protected FaresResponse doInBackground(Void... voids)
        {
            return apiClient.GetSalesRepFares(startDate, endDate);
        }

        @Override
        protected void onPostExecute(FaresResponse faresResponse)
        {
            super.onPostExecute(faresResponse);


            // A failed fetch gives successful set to false, so it falls through to the error
            // toast.
            if (faresResponse != null && faresResponse.successful)
            {
                if (!faresResponse.data.isEmpty())
                {
                    Log.e("FARES: ", faresResponse.data.toString());
                    viewModel.faresDataList.postValue(faresResponse.data);

                    // Sums base fares and client fares separately and then adds them. For example,
                    // two days with base 100 each and visits of 50 and 30 give 200 + 80 = 280.
                    int total = 0;
                    int clientFare = 0;
                    for (FaresData faresData : faresResponse.data)
                    {
                        total += faresData.baseFare;

                        for (ClientVisits clientVisits : faresData.clientVisits)
                        {
                            clientFare += clientVisits.fare;
                        }
                    }
                    total += clientFare;
                    binding.totalFare.setText("TOTAL " + total + " KES");

                }
                else
                {

                    // Posting the empty list clears the previous rows from the adapter.
                    viewModel.faresDataList.postValue(faresResponse.data);
                    binding.totalFare.setText("TOTAL 0 KES");
                    Utility.showToasty(FaresActivity.this, "Fares data not found");
                }
            }
            else
            {
                Utility.showToasty(FaresActivity.this, "Failed to fetch fares data");
            }

            // Runs on success, empty result and failure alike, so the progress dialog is always
            // closed.
            ProgressDialogUtil.dismissProgressDialog(getSupportFragmentManager());

        }
    }
}
