package com.ralrazo.apps.androidapp.activities.client_report;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ClientFeedbackCategory;
import com.ralrazo.apps.androidapp.InternetDisconectionActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;
import com.ralrazo.apps.androidapp.util.Utility;
import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;

import java.util.List;

/**
 * Sends a report (text and/or a photo, under a feedback category) about a client, from the
 * Clients options. Like the guided-call report step, the rep must be near the client to send it.
 */
public class ClientReportActivity extends BaseActivity {

    enum Task {
        GETREPORTCATEGORIES, CHECKCLIENTLOCATION, SAVEREPORT
    }

    private Task currentTask;
    private String clientId, report, category, response, error;
    private List<ClientFeedbackCategory> reportCategories;
    private ComplexResponse<Boolean> proximitySuitable;
    private EditText reportInfo;
    private TextView statusTv;
    private Spinner reportCategory;
    private ImageView filePreview;
    private Button saveReportBtn;
    /**
     * Path of the attached photo after a successful scan; null while nothing is attached.
     */
    private String attachedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_report);
        findViewById(R.id.layout).setBackgroundColor(getResources().getColor(R.color.colorBackground));

        String clientName = getIntent().getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity");
        clientId = getIntent().getStringExtra("com.ralrazo.apps.androidapp.ClientActivity_ID");
        reportInfo = findViewById(R.id.reportinfo);
        statusTv = findViewById(R.id.status);
        reportCategory = findViewById(R.id.categories);
        filePreview = findViewById(R.id.scanPreview);
        saveReportBtn = findViewById(R.id.saveReportButton);
        ((TextView) findViewById(R.id.clientname)).setText("Report for " + Utility.formatTitleStyle(clientName));
        findViewById(R.id.scanFile).setOnClickListener(this::scanFile);
        saveReportBtn.setOnClickListener(v -> uploadReport());

        if (!appContext.getFeedbackCategories().isEmpty()) populateFeedbackCategories(appContext.getFeedbackCategories());
        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Getting Feedback Categories...", pDialog);
        run(Task.GETREPORTCATEGORIES);
    }

    private void run(Task task) {
        currentTask = task;
        error = null;
        new ReportConnector().execute();
    }

    private void uploadReport() {
        report = reportInfo.getText() == null ? "" : reportInfo.getText().toString().trim();
        if (report.isEmpty() && attachedPath == null) {
            Utility.showToasty(this, "Enter the report or file.");
            return;
        }
        category = reportCategory.getSelectedItem() == null ? "" : reportCategory.getSelectedItem().toString();
        saveReportBtn.setEnabled(false);
        Utility.showProgressDialog("Getting " + Utility.getClientAlias(this) + " Info", pDialog);
        run(Task.CHECKCLIENTLOCATION);
    }

    private void populateFeedbackCategories(List<ClientFeedbackCategory> data) {
        ArrayAdapter<ClientFeedbackCategory> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reportCategory.setAdapter(adapter);
    }

    private class ReportConnector extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Client client = new Client(ClientReportActivity.this);
                switch (currentTask) {
                    case GETREPORTCATEGORIES:
                        reportCategories = client.getClientFeedbackCategories();
                        if (reportCategories != null) appContext.setFeedbackCategories(reportCategories);
                        break;
                    case CHECKCLIENTLOCATION:
                        Response found = client.getClientById(clientId);
                        if (found.value == null) {
                            error = found.status;
                            break;
                        }
                        proximitySuitable = new SalesRep(ClientReportActivity.this).proximitySuitable((ClientEntity) found.value);
                        break;
                    case SAVEREPORT:
                        response = client.sendClientReport(clientId, report, attachedPath, category);
                        break;
                }
            } catch (IllegalStateException e) {
                error = "not connected";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            Utility.hideProgressDialog(pDialog);
            if ("not connected".equals(error)) {
                saveReportBtn.setEnabled(true);
                startActivity(new Intent(ClientReportActivity.this, InternetDisconectionActivity.class));
                return;
            }
            switch (currentTask) {
                case GETREPORTCATEGORIES:
                    if (reportCategories != null) populateFeedbackCategories(reportCategories);
                    break;
                case CHECKCLIENTLOCATION:
                    if (error != null) {
                        statusTv.setText("An error occured getting " + Utility.getClientAlias(ClientReportActivity.this) + ". Try again.");
                        saveReportBtn.setEnabled(true);
                    } else if (!proximitySuitable.value) {
                        Utility.showToasty(ClientReportActivity.this, proximitySuitable.message);
                        saveReportBtn.setEnabled(true);
                    } else {
                        Utility.showProgressDialog("Uploading Report...", pDialog);
                        run(Task.SAVEREPORT);
                    }
                    break;
                case SAVEREPORT:
                    saveReportBtn.setEnabled(true);
                    // Only the literal "uploaded" counts as success.
                    if ("uploaded".equals(response)) {
                        Utility.showToasty(ClientReportActivity.this, "Successfully Sent");
                        finish();
                    } else {
                        statusTv.setText("An error occured sending report. Try again");
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // filePath was set by scanFile before the camera opened.
        if (requestCode == SCAN && resultCode == RESULT_OK && filePath != null) {
            filePreview.setImageBitmap(Upload.getPreviewBitmap(filePath));
            String resized = ImageFactory.resizeImage(Upload.getFullBitMap(filePath), 700, 600, this);
            attachedPath = resized != null ? resized : filePath;
            filePreview.setVisibility(View.VISIBLE);
            Utility.showToasty(this, "File added.");
        }
    }
}
