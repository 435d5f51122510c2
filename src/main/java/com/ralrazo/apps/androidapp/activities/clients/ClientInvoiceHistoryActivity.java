/*
 * Lists a client's invoices between a start date and an end date, loaded page by page, with
 * running totals. onCreate sets the range to run from the first of the current month to today,
 * loads page one and wires two date fields that change only through date pickers. A change to
 * either field raises rangeVersion, clears the list and requests again from page one. Scrolling
 * near the end advances currentPage and fetches the next page, guarded by isLoading and
 * isLastPage. Successful pages are appended to linesEntities, the totals are recomputed and the
 * paging state is taken from the response. Tapping an invoice opens
 * ClientInvoiceHistoryLinesActivity with that invoice's lines.
 */
package com.ralrazo.apps.androidapp.activities.clients;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrazo.apps.androidapp.adapters.ClientInvoiceHistoryAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.ClientInvoiceEntity;
import com.ralrazo.apps.androidapp.data.entities.ClientInvoiceHistoryEntity;
import com.ralrazo.apps.androidapp.data.entities.ClientInvoiceHistoryLinesEntity;
import com.ralrazo.apps.androidapp.data.networking.ClientRestAPI;
import com.ralrazo.apps.androidapp.databinding.ActivityClientInvoiceHistoryBinding;
import com.ralrazo.apps.androidapp.recycler.RecyclerViewPagination;
import com.ralrazo.apps.androidapp.util.Utility;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClientInvoiceHistoryActivity extends BaseActivity implements ClientInvoiceHistoryAdapter.InvoiceItemInterface {
    ActivityClientInvoiceHistoryBinding binding;
    ClientRestAPI clientRestAPI;
    private String clientCode;
    /**
     * This is the single list given to the adapter in populate. Responses append to it and date
     * changes clear it, and each change is followed by notifyDataSetChanged rather than a new
     * submitList.
     */
    private final List<ClientInvoiceHistoryEntity> linesEntities = new ArrayList<>();
    private ClientInvoiceHistoryAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * loadMoreItems increments this before fetching, and each successful response overwrites it
     * with the server's currentPage.
     */
    private int currentPage = 1; // the first page index
    /**
     * This is set once the current page reaches totalPage. The scroll listener reads it to stop
     * asking for more, and Reset clears it.
     */
    private boolean isLastPage = false;
    /**
     * Each successful response overwrites this with totalPages before the last-page check reads
     * it, so that check never sees the starting value.
     */
    private int totalPage = 2;
    /**
     * This is true from a scroll-triggered request until its response arrives. onError uses it to
     * tell a page load from a fresh load.
     */
    private boolean isLoading = false;
    // Raised on every date change; responses for an earlier range are ignored.
    private int rangeVersion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            isLastPage = false;
        }
        binding = ActivityClientInvoiceHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // retrieve passed info from intent
        clientCode = getIntent().getStringExtra("clientCode");
        clientRestAPI = new ClientRestAPI(this);

        Calendar calendar = Calendar.getInstance();
        // With today as the 17th, the default range runs from the 1st to the 17th.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        final String formattedStartDate = Utility.formatDateToDayMonthYear(calendar.getTime());
        final String formattedEndDate = Utility.formatDateToDayMonthYear(new Date());

        // TYPE_NULL and a null key listener keep the keyboard from editing the field, so its text
        // changes only through the picker callback.
        binding.etStartDate.setInputType(InputType.TYPE_NULL);
        binding.etStartDate.setOnKeyListener(null);

        binding.etEndDate.setInputType(InputType.TYPE_NULL);
        binding.etEndDate.setOnKeyListener(null);

        // The defaults are set before the text watchers are attached further down, so these calls
        // trigger no request; the first load is the explicit call below.
        binding.etStartDate.setText(formattedStartDate);
        binding.etEndDate.setText(formattedEndDate);

        binding.etStartDate.setOnClickListener(view -> {
            // Opening a picker resets paging to page 1 and clears isLastPage, so the reload that
            // follows a date change starts from the first page. The reset happens even if the
            // picker is dismissed.
            Reset(false, 1, 2);
            showDatePickerForStartDate();
        });

        binding.etStartDate.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                Reset(false, 1, 2);
                showDatePickerForStartDate();
            }
        });
        binding.etEndDate.setOnClickListener(view -> {
            Reset(false, 1, 2);
            showDatePickerForEndDate();
        });
        binding.etEndDate.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                Reset(false, 1, 2);
                showDatePickerForEndDate();
            }
        });
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.rvInvoiceHistory.setLayoutManager(linearLayoutManager);
        binding.rvInvoiceHistory.setHasFixedSize(true);

        try {
            if (clientCode != null && !clientCode.equals("")) {
                // The first load uses the default range with currentPage at 1.
                getClientInvoiceHistory(clientCode, binding.etStartDate.getText().toString(), binding.etEndDate.getText().toString());
            } else {
                Utility.showToasty(this, "No history is associated with this client");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter is created after the request is sent. This works because results are posted
        // to the main thread and arrive only after onCreate returns.
        populate();

        startDateChangeListener();

        endDateChangeListener();

        // The pagination listener calls loadMoreItems only while isLoading and isLastPage are both
        // false.
        binding.rvInvoiceHistory.addOnScrollListener(new RecyclerViewPagination(linearLayoutManager, 20) {
            @Override
            protected void loadMoreItems() {
                // isLoading is raised before currentPage is advanced, so a failure can undo
                // exactly this one increment.
                ClientInvoiceHistoryActivity.this.isLoading = true;
                ClientInvoiceHistoryActivity.this.currentPage += 1;

                getClientInvoiceHistory(clientCode, binding.etStartDate.getText().toString(), binding.etEndDate.getText().toString());
            }

            @Override
            public boolean isLastPage() {
                return ClientInvoiceHistoryActivity.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return ClientInvoiceHistoryActivity.this.isLoading;
            }
        });
    }

    /**
     * This restores only the paging counters. Clearing the list and discarding stale responses are
     * left to the text watchers.
     */
    private void Reset(boolean isLastPage, int currentPage, int totalPage) {
        this.isLastPage = isLastPage;
        this.currentPage = currentPage;
        this.totalPage = totalPage;
    }


    private void populate() {
        adapter = new ClientInvoiceHistoryAdapter(this, this::onClickInvoiceItem);
        adapter.submitList(linesEntities);
        binding.rvInvoiceHistory.setAdapter(adapter);
    }

    private void endDateChangeListener() {
        binding.etEndDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Raising rangeVersion makes any response still in flight for the old range return
                // early, so its pages are not appended to the freshly cleared list. Clearing
                // isLoading lets scrolling load pages again.
                rangeVersion++;
                isLoading = false;
                linesEntities.clear();
                adapter.notifyDataSetChanged();

                getClientInvoiceHistory(clientCode, binding.etStartDate.getText().toString(), editable.toString());
            }
        });
    }

    private void startDateChangeListener() {
        binding.etStartDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This mirrors the end-date watcher, with the new start text and the current end
                // text.
                rangeVersion++;
                isLoading = false;
                linesEntities.clear();
                adapter.notifyDataSetChanged();
                getClientInvoiceHistory(clientCode, editable.toString(), binding.etEndDate.getText().toString());
            }
        });
    }

    private void showDatePickerForEndDate() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, Utility.showDatePicker(binding.etEndDate),
                Utility.getDateComponent(Utility.DateComponent.YEAR),
                Utility.getDateComponent(Utility.DateComponent.MONTH),
                Utility.getDateComponent(Utility.DateComponent.DAY));
        // Only the end date is capped at now. A start date later than the end is caught by the
        // ordering check in getClientInvoiceHistory.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void showDatePickerForStartDate() {
        // Both pickers open on the date supplied by Utility.getDateComponent, not on the date
        // already in the field.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, Utility.showDatePicker(binding.etStartDate),
                Utility.getDateComponent(Utility.DateComponent.YEAR),
                Utility.getDateComponent(Utility.DateComponent.MONTH),
                Utility.getDateComponent(Utility.DateComponent.DAY));
        datePickerDialog.show();
    }

    private void getClientInvoiceHistory(final String clientCode, final String startDate, final String endDate) {

        binding.progress.setVisibility(View.VISIBLE);
        binding.invoiceText.setVisibility(View.INVISIBLE);

        try {
            // The fields hold dd/MM/yyyy text, which is parsed here only for the comparison. The
            // API receives the strings converted by Utility.formatDateToYearMonthDate.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

            // A start on day 15 with an end on day 1 of the same month compares greater than zero,
            // so no request is sent and the cleared list stays empty. Text that cannot be parsed
            // throws a ParseException, which is caught at the end, and no request is sent.
            if (dateFormat.parse(startDate).compareTo(dateFormat.parse(endDate)) > 0) {
                Utility.showToasty(ClientInvoiceHistoryActivity.this, "start date is greater than end date");
                binding.progress.setVisibility(View.INVISIBLE);
                return;
            }

            String formattedStartDate = Utility.formatDateToYearMonthDate(startDate);
            String formattedEndDate = Utility.formatDateToYearMonthDate(endDate);

            // This captures the range generation at the moment the request is sent. Callbacks
            // compare it with the current value to drop responses for a range that has since
            // changed.
            final int requestVersion = rangeVersion;
            clientRestAPI.getClientInvoiceHistory(clientCode, formattedStartDate, formattedEndDate, currentPage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<ClientInvoiceEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ClientInvoiceEntity clientInvoiceEntity) {
                            if (requestVersion != ClientInvoiceHistoryActivity.this.rangeVersion) {
                                return;
                            }
                            // A null response gets a generic toast, and neither the list nor the
                            // paging state changes.
                            if (clientInvoiceEntity != null) {
                                if (clientInvoiceEntity.message.equals("success")) {

                                    // Each page is appended to the invoices already loaded, so the
                                    // list grows as the user scrolls.
                                    linesEntities.addAll(clientInvoiceEntity.invoiceHistory);
                                    adapter.notifyDataSetChanged();

                                    // The totals cover every loaded invoice, not just the new
                                    // page. If page 1 has lines worth 10 and 5 and page 2 has one
                                    // line worth 20, the total shown after page 2 is 35.
                                    double total = 0.0;
                                    double quantity = 0.0;

                                    for (ClientInvoiceHistoryEntity entity : linesEntities) {
                                        for (ClientInvoiceHistoryLinesEntity line : entity.InvoiceHistoryLines) {
                                            total = total + line.Value;
                                            quantity = quantity + line.Qty;
                                        }
                                    }

                                    //change the views
                                    binding.total.setText("Total Amount: " + Utility.formatCurrency(total));
                                    binding.quantity.setText("Total quantity: " + quantity);

                                    //set the values
                                    ClientInvoiceHistoryActivity.this.currentPage = clientInvoiceEntity.currentPage;
                                    ClientInvoiceHistoryActivity.this.totalPage = clientInvoiceEntity.totalPages;
                                    ClientInvoiceHistoryActivity.this.isLoading = false;

                                    // With currentPage 3 and totalPages 3, isLastPage becomes
                                    // true. Using >= also covers a response with zero total pages.
                                    if (ClientInvoiceHistoryActivity.this.currentPage >= ClientInvoiceHistoryActivity.this.totalPage) {
                                        ClientInvoiceHistoryActivity.this.isLastPage = true;
                                    }

                                } else {
                                    // A non-success message is only shown; the list and the paging
                                    // counters keep their values.
                                    Utility.showToasty(ClientInvoiceHistoryActivity.this, clientInvoiceEntity.message);
                                }
                            } else {
                                Utility.showToasty(ClientInvoiceHistoryActivity.this, "Could not get client invoice");
                            }
                            binding.progress.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (requestVersion != ClientInvoiceHistoryActivity.this.rangeVersion) {
                                return;
                            }
                            // Only a scroll-triggered load has isLoading set, so this rollback
                            // undoes the increment from loadMoreItems and lets the same page be
                            // requested again. A failed first load keeps currentPage unchanged.
                            if (ClientInvoiceHistoryActivity.this.isLoading) {
                                ClientInvoiceHistoryActivity.this.currentPage -= 1;
                                ClientInvoiceHistoryActivity.this.isLoading = false;
                            }
                            binding.progress.setVisibility(View.INVISIBLE);
                            Utility.showToasty(ClientInvoiceHistoryActivity.this, "Could not get client invoice");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClickInvoiceItem(View view, int position) {
        Intent intent = new Intent(this, ClientInvoiceHistoryLinesActivity.class);
        // position indexes linesEntities, the list the adapter shows. The invoice's lines travel
        // under "invoceLines", the key ClientInvoiceHistoryLinesActivity reads, and the cast needs
        // the list's runtime type to be Serializable.
        intent.putExtra("invoceLines", (Serializable) linesEntities.get(position).InvoiceHistoryLines);
        startActivity(intent);

    }
}
