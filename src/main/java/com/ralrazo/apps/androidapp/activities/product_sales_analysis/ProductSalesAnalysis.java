/*
 * Shows product sales for a date range picked in two read-only date fields, which default to the
 * first day of the current month through today. Each date change clears the shared list and calls
 * getProductSales, which checks the range and fetches from ClientRestAPI. Results fill list, the
 * rows shown, and allProducts, an unfiltered copy. Typing in the search box rebuilds list as a
 * filtered subset of allProducts, and an empty query refetches instead. Totals and the adapter are
 * recomputed from list, so click positions index into what is on screen.
 */
package com.ralrazo.apps.androidapp.activities.product_sales_analysis;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.ralrazo.apps.androidapp.activities.sales_analysis.ProductSalesActivity;
import com.ralrazo.apps.androidapp.adapters.ProductSalesAnalysisAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.ProductSales;
import com.ralrazo.apps.androidapp.data.entities.ProductSalesClientSales;
import com.ralrazo.apps.androidapp.data.entities.ProductSalesEntity;
import com.ralrazo.apps.androidapp.data.networking.ClientRestAPI;
import com.ralrazo.apps.androidapp.databinding.ActivityProductSalesAnalysisBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProductSalesAnalysis extends BaseActivity implements ProductSalesAnalysisAdapter.SalesItemInterface {

    private ActivityProductSalesAnalysisBinding binding;
    private ClientRestAPI api;
    /**
     * Rows currently shown; totals and click positions are read from here, so it must stay in step
     * with what the adapter was given.
     */
    private List<ProductSalesEntity> list = new ArrayList<>();
    /**
     * Unfiltered result of the last fetch; search filters from this and never from list, so
     * widening a query after narrowing it still finds every product.
     */
    private List<ProductSalesEntity> allProducts = new ArrayList<>();
    private ProductSalesAnalysisAdapter adapter;
    /**
     * Subscription of the latest fetch, kept so a newer fetch or onDestroy can drop it.
     */
    private Disposable salesDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductSalesAnalysisBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        api = new ClientRestAPI(this);

        Calendar calendar = Calendar.getInstance();
        // Start field defaults to day 1 of the current month and the end field to today.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // TYPE_NULL and no key listener keep the keyboard from editing the fields, so dates only
        // arrive through the pickers.
        binding.etStartDate.setInputType(InputType.TYPE_NULL);
        binding.etStartDate.setOnKeyListener(null);

        binding.etEndDate.setInputType(InputType.TYPE_NULL);
        binding.etEndDate.setOnKeyListener(null);

        // These texts are set before the watchers are attached below, so they start no fetch
        // themselves; the explicit call at the end of onCreate does the first load.
        binding.etStartDate.setText(Utility.formatDateToDayMonthYear(calendar.getTime()));
        binding.etEndDate.setText(Utility.formatDateToDayMonthYear(new Date()));

        // Both click and focus open the picker, so it appears whether a tap first focuses the
        // field or lands on one already focused.
        binding.etStartDate.setOnClickListener(v -> showDatePickerForStartDate());
        binding.etStartDate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) showDatePickerForStartDate();
        });

        binding.etEndDate.setOnClickListener(v -> showDatePickerForEndDate());
        binding.etEndDate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) showDatePickerForEndDate();
        });


        endDateChangeListener();
        startDateChangeListener();

        searchListener();


        // First load; list is still empty here, so no clear is needed before getProductSales
        // appends to it.
        getProductSales(binding.etStartDate.getText().toString(), binding.etEndDate.getText().toString());

    }


    @Override
    protected void onDestroy() {
        // Disposing stops a pending response from reaching the callbacks after the activity is
        // gone.
        if (salesDisposable != null) salesDisposable.dispose();
        super.onDestroy();
    }

    private void searchListener() {
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied query restores the full range by clearing list and fetching again
                // rather than copying allProducts back.
                if (charSequence == null || charSequence.toString().trim().isEmpty()) {
                    list.clear();
                    getProductSales(binding.etStartDate.getText().toString(), binding.etEndDate.getText().toString());
                    return;
                }

                List<ProductSalesEntity> newData = new ArrayList<>();
                // Each keystroke filters the full fetched list.
                if (allProducts == null || allProducts.isEmpty()) return;

                // The match is case-insensitive on product name or any client name. The break adds
                // a product at most once. The product name is checked before the client loop.
                String userInput = charSequence.toString().toLowerCase();
                for (ProductSalesEntity singleproductSales : allProducts) {
                    String category = singleproductSales.productName.toLowerCase();
                    if (category.contains(userInput)) {
                        newData.add(singleproductSales);
                        continue;
                    }
                    for (ProductSalesClientSales productSalesSale : singleproductSales.clientSales) {
                        String clientName = productSalesSale.clientName.toLowerCase();
                        if (clientName.contains(userInput)) {
                            newData.add(singleproductSales);
                            break;
                        }
                    }
                }

                // list is replaced rather than changed in place, so allProducts keeps every
                // fetched product.
                list = newData;
                calCulateTotals();
                populate(list);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Sums value and quantity over the shown rows. Example: rows with values 10.5 and 4.5 and
     * quantities 2 and 3 show 15.0 formatted as currency and "Total quantity: 5.0", since qty is a
     * double.
     */
    private void calCulateTotals() {
        double total = 0;
        double qty = 0;
        for (ProductSalesEntity productSales : list) {
            total += productSales.value;
            qty += productSales.quantity;
        }
        binding.total.setText("Total Amount: " + Utility.formatCurrency(total));
        binding.quantity.setText("Total quantity: " + qty);
    }

    /**
     * Expects both dates as dd/MM/yyyy. Callers clear list first because onNext appends to it
     * rather than replacing it.
     */
    private void getProductSales(String startDate, String endDate) {

        try {
            binding.progress.setVisibility(View.VISIBLE);
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            Date date1 = format.parse(startDate);
            Date date2 = format.parse(endDate);

            // A start after the end, such as the 20th against the 5th of the same month, gives
            // compareTo > 0, so the user is warned and no request is made.
            if (date1.compareTo(date2) > 0) {
                Utility.showToasty(this, "start date is greater than end date");
                binding.progress.setVisibility(View.INVISIBLE);
                return;
            }

            // The API takes year-month-day strings, so the display dates are converted only after
            // the range check passes.
            String sDate = Utility.formatDateToYearMonthDate(startDate);
            String eDate = Utility.formatDateToYearMonthDate(endDate);

            // Dropping the previous subscription keeps a slower older response from appending its
            // products to the new range's list.
            if (salesDisposable != null) salesDisposable.dispose();
            // The request runs on a new thread and results are delivered on the main thread, so
            // the callbacks can update views.
            api.getProductSalesAnaylsis(sDate, eDate).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Observer<ProductSales>() {
                @Override
                public void onSubscribe(Disposable d) {
                    salesDisposable = d;
                }

                @Override
                public void onNext(ProductSales productSales) {
                    // The caller cleared list, so after appending it holds this response;
                    // allProducts copies it so later filtering leaves the source intact.
                    list.addAll(productSales.productSales);
                    allProducts = new ArrayList<>(list);
                    populate(list);
                    calCulateTotals();
                    binding.progress.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onError(Throwable e) {
                    // Only the spinner is hidden and a toast shown; list and the adapter are left
                    // as they were.
                    binding.progress.setVisibility(View.INVISIBLE);
                    Utility.showToasty(ProductSalesAnalysis.this, "Failed to load product sales");
                }

                @Override
                public void onComplete() {
                }
            });

        } catch (Exception ignored) {
        }
    }

    private void populate(List<ProductSalesEntity> productSales) {
        // A fresh adapter is built and attached on every call, wired back to onclickSalesItem.
        adapter = new ProductSalesAnalysisAdapter(this, this::onclickSalesItem);
        adapter.submitList(productSales);
        adapter.notifyDataSetChanged();
        binding.rvProductSales.setAdapter(adapter);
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

                // Cleared because getProductSales appends to list.
                list.clear();

                // editable holds the newly picked end date; the start is read from its field.
                getProductSales(binding.etStartDate.getText().toString(), editable.toString());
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

                // Cleared because getProductSales appends to list.
                list.clear();

                // editable holds the newly picked start date; the end is read from its field.
                getProductSales(editable.toString(), binding.etEndDate.getText().toString());
            }
        });

    }

    private void showDatePickerForEndDate() {
        DatePickerDialog pickerDialog = new DatePickerDialog(this, Utility.showDatePicker(binding.etEndDate), Utility.getDateComponent(Utility.DateComponent.YEAR), Utility.getDateComponent(Utility.DateComponent.MONTH), Utility.getDateComponent(Utility.DateComponent.DAY));
        // The end date cannot be set after today; the start picker has no such limit, and the
        // range check in getProductSales handles a start later than the end.
        pickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        pickerDialog.show();
    }

    private void showDatePickerForStartDate() {
        // The listener from Utility.showDatePicker writes into etStartDate, and that text change
        // fires startDateChangeListener, which refetches.
        new DatePickerDialog(this, Utility.showDatePicker(binding.etStartDate), Utility.getDateComponent(Utility.DateComponent.YEAR), Utility.getDateComponent(Utility.DateComponent.MONTH), Utility.getDateComponent(Utility.DateComponent.DAY)).show();
    }

    @Override
    public void onclickSalesItem(View v, int position) {
        Intent intent = new Intent(this, ProductSalesActivity.class);
        intent.putExtra("name", list.get(position).productName);
        intent.putExtra("sales", (Serializable) list.get(position).clientSales);
        startActivity(intent);
    }
}
