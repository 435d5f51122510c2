/*
 * Collects an expense amount and details, optionally attaches a receipt from the camera or the
 * photo picker, and sends them in the background with ExpenseConnector. saveExpense validates the
 * fields and copies them into amountValue and detailsValue, and attachReceipt sets receiptPath.
 * The AsyncTask reads these fields on its worker thread and writes result, which onPostExecute
 * reads back on the main thread. Both receipt routes end in attachReceipt, so preview and resizing
 * behave the same for each.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;

import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Constants;
import com.ralrazo.apps.androidapp.util.Utility;
import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records a new expense (amount, details and an optional receipt photo) through
 * SalesRepExpense.addExpense. On success the expenses list that opened it is replaced by a fresh
 * one.
 */
public class NewSalesRepExpenseActivity extends BaseActivity {
    /**
     * Set by SalesRepExpensesActivity before it starts this screen; finished after a save.
     */
    public static SalesRepExpensesActivity salesRepExpensesActivity;
    private EditText amount, details;
    private TextView statusTv;
    private ImageView receiptPreview;
    /**
     * Path of the receipt to upload; null while none is attached.
     */
    private String receiptPath;
    /**
     * Snapshots of the inputs taken on the main thread so the background task never touches the
     * views; result holds the server's reply, or null when the request could not be made.
     */
    private String amountValue, detailsValue, result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sales_rep_expense);
        amount = findViewById(R.id.amount);
        details = findViewById(R.id.details);
        statusTv = findViewById(R.id.expensesappmisc);
        receiptPreview = findViewById(R.id.previewReceipt);
        // Camera route; its result arrives in onActivityResult below, while the gallery route
        // arrives in the picker callback registered further down.
        findViewById(R.id.scanreceipt).setOnClickListener(this::scanFile);
        findViewById(R.id.pickfromgallery).setOnClickListener(v -> requestFileAccess());
        findViewById(R.id.saveExpense).setOnClickListener(v -> saveExpense());

        // Must be registered during onCreate; requestFileAccess launches it.
        photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) attachReceipt(Upload.getFinalUploadPath(this, uri));
        });
    }

    private void saveExpense() {
        // Commas are dropped so grouped input parses: "1,250.50" becomes "1250.50". A null
        // Editable is treated as empty text, which then fails parsing below.
        amountValue = amount.getText() == null ? "" : amount.getText().toString().trim().replace(",", "");
        detailsValue = details.getText() == null ? "" : details.getText().toString().trim();
        try {
            // Zero and negative amounts take the same error path as unparsable text, so "0" and
            // "-5" are rejected just like "" or "abc".
            if (Double.parseDouble(amountValue) <= 0) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            amount.setError("Enter a valid amount");
            amount.requestFocus();
            return;
        }
        if (detailsValue.isEmpty()) {
            details.setError("Provide the expense details");
            details.requestFocus();
            return;
        }
        // Kept in the inherited pDialog so onPostExecute can hide it when the request ends.
        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Saving Expense...", pDialog);
        new ExpenseConnector().execute();
    }

    private void attachReceipt(String path) {
        if (path == null) {
            Utility.showToasty(this, "Could not get file path");
            return;
        }
        receiptPath = path;
        // Only images are previewed and resized, with 700 and 600 passed to ImageFactory; if
        // resizing returns null the original path is uploaded instead. Other files keep their path
        // and the preview is shown without a new bitmap.
        if (Utility.fileIsImage(path)) {
            receiptPreview.setImageBitmap(Upload.getPreviewBitmap(path));
            String resized = ImageFactory.resizeImage(Upload.getFullBitMap(path), 700, 600, this);
            if (resized != null) receiptPath = resized;
        }
        receiptPreview.setVisibility(View.VISIBLE);
        Utility.showToasty(this, "Receipt added.");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // filePath was set by scanFile before the camera opened.
        if (requestCode == SCAN && resultCode == RESULT_OK) attachReceipt(filePath);
    }

    private class ExpenseConnector extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            Map<String, String> expense = new HashMap<>();
            expense.put("action", Constants.NEW_SR_EXPENSE);
            expense.put("salesRepEmail", Utility.getUserEmail(NewSalesRepExpenseActivity.this));
            expense.put("amount", amountValue);
            expense.put("details", detailsValue);
            expense.put("datePlaced", Utility.formatDateTime(new Date()));
            // phonePath is sent as an empty string rather than left out when no receipt is
            // attached; files is then an empty list.
            expense.put("phonePath", receiptPath == null ? "" : receiptPath);
            List<String> files = new ArrayList<>();
            if (receiptPath != null) files.add(receiptPath);
            try {
                result = new SalesRepExpense(NewSalesRepExpenseActivity.this).addExpense(expense, files);
            } catch (IllegalStateException e) {
                result = null;
                Utility.launchInterneDownActivity(NewSalesRepExpenseActivity.this);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            Utility.hideProgressDialog(pDialog);
            // Only the exact reply "added" counts as saved.
            if ("added".equals(result)) {
                Utility.showToasty(NewSalesRepExpenseActivity.this, "Expense saved");
                // The old list is finished and a fresh one started so the saved expense appears;
                // finishing this screen leaves the rep on that new list.
                if (salesRepExpensesActivity != null) salesRepExpensesActivity.finish();
                startActivity(new Intent(NewSalesRepExpenseActivity.this, SalesRepExpensesActivity.class));
                finish();
            } else if (result != null) {
                statusTv.setText("An error occurred saving the expense. Try again.");
            }
        }
    }
}
