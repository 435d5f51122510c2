/*
 * Loads a paged per-client sales report for a date range and shows it with totals for amount and
 * quantity. The start and end fields default to the first of the current month and today, and are
 * meant to be set through date pickers; a change to either resets paging, clears the rows and asks
 * again from page 1. getSalesReportHistory drops any pending request, checks that start is not
 * after end, and appends each successful page to historyList, which the adapter shows and
 * calCulateTotals sums. Scrolling asks for the next page until the server's page count is reached,
 * and the search box filters loaded rows by client name or reloads from page 1 when cleared.
 */
package com.ralrazo.apps.androidapp.activities.sales_analysis;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrazo.apps.androidapp.activities.clients.ClientInvoiceHistoryActivity;
import com.ralrazo.apps.androidapp.adapters.SalesReportAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.ClientSalesAnalysisEntity;
import com.ralrazo.apps.androidapp.data.entities.ClientSalesEntity;
import com.ralrazo.apps.androidapp.data.networking.ClientRestAPI;
import com.ralrazo.apps.androidapp.databinding.ActivitySalesReportBinding;
import com.ralrazo.apps.androidapp.recycler.RecyclerViewPagination;
import com.ralrazo.apps.androidapp.util.Utility;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SalesAnalysisActivity extends BaseActivity implements SalesReportAdapter.ReportItemInterface {
    private ActivitySalesReportBinding binding;
    /**
     * The rows loaded so far across pages; a search replaces it with the filtered rows, so totals
     * and row clicks then use those.
     */
    private List<ClientSalesEntity> historyList = new ArrayList<>();
    private SalesReportAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Paging state: currentPage is taken from each response, totalPage comes from the server after
     * the first response, and isLastPage and isLoading are reported to the scroll listener.
     */
    private int currentPage = 1;
    private boolean isLastPage = false;
    private int totalPage = 2;
    private boolean isLoading = false;
    private ClientRestAPI api;
    /**
     * The current report subscription, disposed before each new request and in onDestroy.
     */
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySalesReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        api = new ClientRestAPI(this);
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH,1);

        //Default start date and end date values are set to date start of month and current date
        binding.total.setVisibility(View.INVISIBLE);
        // TYPE_NULL and a null key listener keep the soft keyboard from editing the fields, so
        // their text is meant to change through the date pickers.
        binding.etStartDate.setInputType(InputType.TYPE_NULL);
        binding.etStartDate.setOnKeyListener(null);
        binding.etEndDate.setInputType(InputType.TYPE_NULL);
        binding.etEndDate.setOnKeyListener(null);
        binding.etStartDate.setText(Utility.formatDateToDayMonthYear(c.getTime()));
        binding.etEndDate.setText(Utility.formatDateToDayMonthYear(new Date()));


        // Both click and focus open the picker, because the first tap on an unfocused field
        // focuses it instead of clicking. Paging is reset once a new date is set, so the new range
        // starts at page 1.
        binding.etStartDate.setOnClickListener(view -> {
            showDatePickerForStartDate();
        });

        binding.etStartDate.setOnFocusChangeListener((view, b) -> {
            if (b) {
                showDatePickerForStartDate();

            }
        });

        binding.etEndDate.setOnClickListener(view -> {
            showDatePickerForEndDate();
        });
        binding.etEndDate.setOnFocusChangeListener((view, b) -> {
            if (b) {
                showDatePickerForEndDate();
            }
        });

        //populate list
        getSalesReportHistory(binding.etStartDate.getText().toString(), binding.etEndDate.getText().toString());
        // The first response is delivered on the main thread only after onCreate returns, so the
        // adapter set here exists by the time onNext notifies it.
        populateHistory();
        // The change listeners are added after the default dates are set, so setting those
        // defaults does not start extra loads.
        endDateChangeListener();
        startDateChangeListener();
        searchClientListener();
        binding.rvSalesReport.addOnScrollListener(new RecyclerViewPagination(linearLayoutManager, 20) {

            @Override
            protected void loadMoreItems() {
                binding.progress.setVisibility(View.VISIBLE);
                SalesAnalysisActivity.this.isLoading = true;
                // The page number is raised before the request, and isLoading stays true until a
                // response or an error clears it.
                SalesAnalysisActivity.this.currentPage++;
                getSalesReportHistory(binding.etStartDate.getText().toString(), binding.etEndDate.getText().toString());
            }

            @Override
            public boolean isLastPage() {
                return SalesAnalysisActivity.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return SalesAnalysisActivity.this.isLoading;
            }
        });


    }

    private void searchClientListener() {
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // An empty or blank query resets paging, clears the rows and reloads from page 1
                // for the current dates.
                if (s == null || s.toString().trim().isEmpty()) {
                    Reset(false, 1, 2);
                    historyList.clear();
                    getSalesReportHistory(binding.etStartDate.getText().toString(), binding.etEndDate.getText().toString());

                } else {
                    List<ClientSalesEntity> items = new ArrayList<>();
                    if (historyList != null && !historyList.isEmpty()) {
                        for (ClientSalesEntity item : historyList) {
                            // Matches the query anywhere in clientName, ignoring case, and only
                            // among rows already loaded; with no rows loaded nothing changes.
                            if (item.clientName.toLowerCase().contains(s.toString().toLowerCase())) {
                                items.add(item);
                            }
                        }
                        historyList = items;
                        calCulateTotals();
                        populateHistory();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void showDatePickerForEndDate() {
        DatePickerDialog dialog = new DatePickerDialog(SalesAnalysisActivity.this,
                Utility.showDatePicker(binding.etEndDate),
                Utility.getDateComponent(Utility.DateComponent.YEAR),
                Utility.getDateComponent(Utility.DateComponent.MONTH),
                Utility.getDateComponent(Utility.DateComponent.DAY)
        );
        // The end date cannot be after today; the start date picker sets no such limit.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void showDatePickerForStartDate() {
        DatePickerDialog dialog = new DatePickerDialog(SalesAnalysisActivity.this,
                Utility.showDatePicker(binding.etStartDate),
                Utility.getDateComponent(Utility.DateComponent.YEAR),
                Utility.getDateComponent(Utility.DateComponent.MONTH),
                Utility.getDateComponent(Utility.DateComponent.DAY)
        );
        dialog.show();
    }

    private void Reset(boolean isLastPage, int currentPage, int totalPage) {
        this.isLastPage = isLastPage;
        this.currentPage = currentPage;
        this.totalPage = totalPage;
    }

    private void populateHistory() {
        // Submits historyList itself, so the in-place addAll and notifyDataSetChanged in onNext
        // refresh these same rows.
        adapter = new SalesReportAdapter(this::onClickReportItem);
        adapter.submitList(historyList);

        binding.rvSalesReport.setLayoutManager(linearLayoutManager);
        binding.rvSalesReport.setAdapter(adapter);
    }

    private void endDateChangeListener() {
        binding.etEndDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A new end date restarts paging at page 1 with the rows cleared, so pages from
                // the old range are not mixed in.
                Reset(false, 1, 2);
                historyList.clear();
                getSalesReportHistory(binding.etStartDate.getText().toString(), editable.toString());
            }
        });
    }

    private void startDateChangeListener() {

        binding.etStartDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same reset as for the end date, requested with the new start text.
                Reset(false, 1, 2);
                historyList.clear();
                getSalesReportHistory(editable.toString(), binding.etEndDate.getText().toString());
            }
        });
    }


    private void getSalesReportHistory(String start, String end) {
        try {
            if (request != null) {
                // Dropping the pending request keeps an older response from appending to a list
                // that was just cleared.
                request.dispose();
            }
            binding.progress.setVisibility(View.VISIBLE);
            // The fields hold day/month/year text, which is converted to year-month-day for the
            // API; if start is after end, a toast is shown and no request is made.
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            if (f.parse(start).compareTo(f.parse(end)) > 0) {
                Utility.showToasty(SalesAnalysisActivity.this, "start date is greater than end date");
                binding.progress.setVisibility(View.INVISIBLE);
            } else {
                String startDate = Utility.formatDateToYearMonthDate(start);
                String endDate = Utility.formatDateToYearMonthDate(end);
                api.getSalesAnalysisReport(startDate,endDate,currentPage)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread()).subscribe(new Observer<ClientSalesAnalysisEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        request = d;
                    }

                    @Override
                    public void onNext(ClientSalesAnalysisEntity clientSalesAnalysisEntity) {
                        // Any message other than "success" is shown as a toast, and no rows are
                        // added.
                        if (clientSalesAnalysisEntity.message.equals("success")) {
                            historyList.addAll(clientSalesAnalysisEntity.clientSales);
                            adapter.notifyDataSetChanged();
                            calCulateTotals();
                            // The server's page numbers replace the local ones; for example page 3
                            // of 3 sets isLastPage, so scrolling asks for no more pages.
                            currentPage = clientSalesAnalysisEntity.currentPage;
                            totalPage = clientSalesAnalysisEntity.totalPages;
                            isLoading = false;
                            if (currentPage >= totalPage) {
                                isLastPage = true;
                            }
                        } else {
                            isLoading = false;
                            Utility.showToasty(SalesAnalysisActivity.this, clientSalesAnalysisEntity.message);
                        }
                        binding.progress.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        isLoading = false;
                        binding.progress.setVisibility(View.INVISIBLE);
                        Utility.showToasty(SalesAnalysisActivity.this, "could not load the sales report");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        } catch (Exception e) {
            // A date that fails to parse, or any other exception here, is only logged.
            e.printStackTrace();
        }

    }

    private void calCulateTotals() {
        // Sums value and quantities over every row in historyList; for example, rows worth 100 and
        // 50 with quantities 2 and 3 show a formatted 150 and "Total quantity: 5.0", since qty is
        // a double.
        double val = 0.0;
        double qty = 0.0;
        for (ClientSalesEntity item : historyList) {
            val += item.value;
            qty += item.quantities;
        }
        binding.total.setVisibility(View.VISIBLE);
        binding.total.setText("Total Amount: " + Utility.formatCurrency(val));
        binding.quantity.setText("Total quantity: " + qty + "");
    }

    @Override
    public void onClickReportItem(View view, int position) {
        Intent intent = new Intent(SalesAnalysisActivity.this,
                ClientInvoiceHistoryActivity.class);
        // Position indexes historyList, the same list the adapter shows, so after a search it
        // points into the filtered rows.
        intent.putExtra("clientCode", historyList.get(position).clientCode);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            // Disposing the request means no late response reaches the bindings after the activity
            // is destroyed.
            request.dispose();
        }
        super.onDestroy();
    }
}
