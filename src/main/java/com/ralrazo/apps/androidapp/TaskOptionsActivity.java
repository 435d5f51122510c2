/*
 * Shows the actions available for one sales-rep task and carries out the one the user picks. The
 * choices come from the application's active feature, keeping only its active options, or from
 * three built-in defaults when that feature is missing or has no options; the list is sorted and
 * each tap goes through handleOptions. Reschedule hands off to another screen. Complete and cancel
 * first ask for a non-blank reason, store it with the chosen event in shared fields, and then run
 * TaskOperations, which posts to the salesrep endpoint off the UI thread. A survey panel appears
 * when the task has a result token and opens the survey results, fetching them with OkHttp if the
 * task does not already hold them.
 */
package com.ralrazo.apps.androidapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.SurveyResultsActivity;
import com.ralrazo.apps.androidapp.adapters.LinearRecyclerAdapter;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;
import com.ralrazo.apps.androidapp.data.models.SalesRepTask;
import com.ralrazo.apps.androidapp.util.FeatureOptionsConstants;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TaskOptionsActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the caller passes the SalesRepTask as a Serializable; onCreate
     * reads it back with getSerializableExtra.
     */
    public static final String TASK_EXTRA = "task_extra";
    LinearLayout mSurvey;
    Button mViewSurvey;
    /**
     * Raw server reply from the latest TaskOperations run. It is written on the background thread
     * in doInBackground and read in onPostExecute, which AsyncTask always runs afterwards.
     */
    String response;
    String dateString1;
    /**
     * Reason typed into the cancel or complete dialog. It is set before TaskOperations starts and
     * read by doInBackground.
     */
    String comments;
    AllMethods allMethods = new AllMethods(this);
    /**
     * Selects the operation TaskOperations performs. The dialogs set it just before execute, so
     * the background switch and the post-execute switch both see the same value.
     */
    TaskEvents currentTask;

    /**
     * Stays null when the intent carries no task extra; in that case onCreate leaves the survey
     * panel's visibility as the layout defines it.
     */
    private SalesRepTask activeTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feature_options);
        activeTask = (SalesRepTask) getIntent().getSerializableExtra(TASK_EXTRA);
        // The click callback ignores requestCode and passes only the selected option on to
        // handleOptions.
        LinearRecyclerAdapter adapter =
                new LinearRecyclerAdapter<>(
                        this,
                        getOptions(),
                        (itemSelected, requestCode) -> handleOptions(itemSelected)
                );

        RecyclerView mRecyclerViewActivities = findViewById(R.id.recycler_view);
        mRecyclerViewActivities.setAdapter(adapter);

        mSurvey = findViewById(R.id.view_survey);
        mViewSurvey = findViewById(R.id.btnviewsurvey);
        // The panel is shown only when a result token exists, because showSurveyResults may need
        // that token to fetch the results.
        if (activeTask != null) {
            if (activeTask.getSurveyResultToken() != null)
                mSurvey.setVisibility(View.VISIBLE);
            else
                mSurvey.setVisibility(View.GONE);
        }

        mViewSurvey.setOnClickListener(view -> showSurveyResults());

    }


    /**
     * If the active feature's option list is non-empty, only its active options are kept, so a
     * feature whose options are all inactive gives an empty list rather than the defaults. The
     * defaults are cancel, reschedule and complete with order values 0, 1 and 2. The final sort
     * uses FeatureOption's own comparison.
     */
    private List<FeatureOption> getOptions() {
        List<FeatureOption> list = new ArrayList<>();
        if (((RalrazoApplication)getApplication()).activeFeature != null && !((RalrazoApplication)getApplication())
                .activeFeature.getFeatureOptions().isEmpty()) {
            for (FeatureOption option : ((RalrazoApplication)getApplication()).activeFeature.getFeatureOptions()) {
                if (option.isActive()) {
                    list.add(option);
                }
            }
        } else {
            list.add(new FeatureOption(null, null, FeatureOptionsConstants.CancelTask, "Cancel Task", null, true, true, 0));
            list.add(new FeatureOption(null, null, FeatureOptionsConstants.RescheduleTask, "Reschedule Task", null, true, true, 1));
            list.add(new FeatureOption(null, null, FeatureOptionsConstants.CompleteTask, "Complete Task", null, true, true, 2));
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Chooses the action by the option's code, and an unknown code only shows an error toast.
     * Reschedule opens TaskSetup, records the reschedule flag through allMethods, and finishes
     * this screen so that Back does not return to it.
     */
    private void handleOptions(FeatureOption itemSelected) {
        if (FeatureOptionsConstants.RescheduleTask.equals(itemSelected.getCode())) {
            startActivity(new Intent(this, TaskSetup.class));
            allMethods.saveRescheduleStatus(true);
            finish();
        } else if (FeatureOptionsConstants.CompleteTask.equals(itemSelected.getCode())) {
            alert2();
        } else if (FeatureOptionsConstants.CancelTask.equals(itemSelected.getCode())) {
            alert();
        } else {
            Toasty.error(this, "Feature option not supported yet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Has two paths. If the task already holds a survey view, it is passed straight to
     * SurveyResultsActivity. Otherwise the method posts action find_by_result_token with the
     * task's token to baseUrl/survey, with 20-second connect, read and write timeouts, and shows a
     * non-cancelable progress dialog until a callback dismisses it.
     */
    private void showSurveyResults() {
        if (activeTask.getSurveyResultView() != null) {
            Intent intent = new Intent(this, SurveyResultsActivity.class);
            intent.putExtra("survey", activeTask.getSurveyResultView());
            startActivity(intent);
        } else {
            String url = Settings.baseUrl + "/survey";
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            RequestBody formBody = new FormBody.Builder()
                    .add("action", "find_by_result_token")
                    .add("resultToken", activeTask.getSurveyResultToken())
                    .build();
            Request request = new Request.Builder()
                    .url(url)
                    .post(formBody)
                    .build();
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Fetching survey results");
            dialog.setCancelable(false);
            dialog.show();

            // OkHttp calls these callbacks on a background thread, so dismissing the dialog,
            // showing toasts and starting the activity all go through runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        dialog.dismiss();
                        Toasty.error(TaskOptionsActivity.this, "An error occurred", Toast.LENGTH_SHORT).show();
                    });

                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // The body is parsed on the background thread, with dates in dd/MM/yyyy. An
                    // error status, a missing body or an unreadable body leaves no result.
                    SurveyResultView parsed = null;
                    try {
                        if (response.isSuccessful()) {
                            parsed = Utility.getGsonConverter("dd/MM/yyyy").fromJson(Objects.requireNonNull(response.body()).string(), SurveyResultView.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The parsed result is copied into a final local so that the UI-thread lambda
                    // can capture it.
                    final SurveyResultView view = parsed;
                    runOnUiThread(() -> {
                        dialog.dismiss();
                        if (view == null) {
                            Toasty.error(TaskOptionsActivity.this, "An error occurred", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(TaskOptionsActivity.this, SurveyResultsActivity.class);
                        intent.putExtra("survey", view);
                        startActivity(intent);
                    });

                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the home item gets extra handling here; every item, including home, still passes to
        // the superclass.
        if (id == R.id.home) {
          goHome();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens MainActivity without finishing this screen, so it stays on the back stack.
     */
    private void goHome() {
        Intent startHome = new Intent(TaskOptionsActivity.this, MainActivity.class);
        startActivity(startHome);
    }

    /**
     * Builds the cancel dialog from the shared alert layout. The txtLogin view only dismisses the
     * dialog, and txtOk checks the reason before it submits anything.
     */
    private void alert() {
        final Dialog errorDialog = new Dialog(this, R.style.CustomDialogTheme);
        errorDialog.setContentView(R.layout.dialog_myalert);

        TextView text_title = (TextView) errorDialog.findViewById(R.id.txtTitle);
        TextView text_message = (TextView) errorDialog.findViewById(R.id.txtMessage);
        TextView txtLogin = errorDialog.findViewById(R.id.txtLogin);
        TextView txtOk = errorDialog.findViewById(R.id.txtOk);
        EditText txtReason = errorDialog.findViewById(R.id.txtReason);

        text_title.setText("ALERT");
        text_message.setText("Please provide the reason why you are cancelling this Task");

        txtLogin.setOnClickListener(view -> {
            errorDialog.dismiss();
        });

        txtOk.setOnClickListener(view -> {
            // An empty reason, or one made only of spaces, is rejected.
            if (txtReason.getText().toString().trim().equals("") || txtReason.getText().toString().trim().length() <= 0) {
                txtReason.setError("Please provide a reason to continue...");
            } else {
                currentTask = TaskEvents.CANCELTASK;
                // The reason is stored as typed, with surrounding spaces kept; the trim is used
                // only for the emptiness check.
                comments = txtReason.getText().toString();
                errorDialog.dismiss();
                new TaskOperations().execute();
            }
        });

        errorDialog.show();

    }

    /**
     * Builds the complete dialog. It matches alert except for its message and the COMPLETETASK
     * event it sets before submitting.
     */
    private void alert2() {
        final Dialog errorDialog = new Dialog(this, R.style.CustomDialogTheme);
        errorDialog.setContentView(R.layout.dialog_myalert);

        TextView text_title = (TextView) errorDialog.findViewById(R.id.txtTitle);
        TextView text_message = (TextView) errorDialog.findViewById(R.id.txtMessage);
        TextView txtLogin = errorDialog.findViewById(R.id.txtLogin);
        TextView txtOk = errorDialog.findViewById(R.id.txtOk);
        EditText txtReason = errorDialog.findViewById(R.id.txtReason);

        text_title.setText("ALERT");
        text_message.setText("Please provide the reason why this Task is complete");

        txtLogin.setOnClickListener(view -> errorDialog.dismiss());

        txtOk.setOnClickListener(view -> {
            // Same check as the cancel dialog: a blank reason is rejected.
            if (txtReason.getText().toString().trim().equals("") || txtReason.getText().toString().trim().length() <= 0) {
                txtReason.setError("Please provide a reason to continue...");
            } else {
                currentTask = TaskEvents.COMPLETETASK;
                comments = txtReason.getText().toString();
                errorDialog.dismiss();
                new TaskOperations().execute();
            }
        });

        errorDialog.show();

    }

    /**
     * Chooses the branch taken in both switches of TaskOperations.
     */
    enum TaskEvents {
        CANCELTASK, RESCHEDULETASK, COMPLETETASK
    }

    /**
     * Runs one submission. It reads the activity's currentTask and comments fields and writes the
     * reply into the activity's response field, not only into its return value.
     */
    public class TaskOperations extends AsyncTask<String, Void, String> {
        ProgressDialog dialog;

        /**
         * Shows a non-cancelable progress dialog on the UI thread before the request starts;
         * onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(TaskOptionsActivity.this);
            dialog.setMessage("Submitting. Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Both branches post the same four fields to baseUrl/salesrep: action, taskId taken
            // from allMethods, dateUpdated and comments. Only the action differs. The cancel
            // branch returns the reply and the complete branch breaks and returns null, so the
            // outcome is judged later from the response field.
            switch (currentTask) {
                case CANCELTASK:
                    // Gives dateString1 a 12-hour clock with an AM/PM marker. The server is sent
                    // the value from Utility.formatDateTime for the same Date instead.
                    DateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
                    Date dateOb = new Date();
                    try {
                        dateString1 = dateFormat1.format(dateOb);
                    } catch (Exception e) {
                    }
                    // post data to server
                    Map<String, String> requestData = new HashMap<>();
                    requestData.put("action", "cancel_task");
                    requestData.put("taskId", allMethods.getTaskId());
                    requestData.put("dateUpdated", Utility.formatDateTime(dateOb));
                    requestData.put("comments", comments);
                    HttpClient httpService = new HttpClient(TaskOptionsActivity.this);
                    response = httpService.makeServiceCall(Settings.baseUrl + "/salesrep", HttpClient.POST, requestData);
                    return response;

                case COMPLETETASK:
                    DateFormat dateFormat2 = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
                    Date dateOb2 = new Date();
                    try {
                        dateString1 = dateFormat2.format(dateOb2);
                    } catch (Exception e) {
                    }
                    // post data to server
                    Map<String, String> requestData2 = new HashMap<>();
                    requestData2.put("action", "complete_task");
                    requestData2.put("taskId", allMethods.getTaskId());
                    requestData2.put("dateUpdated", Utility.formatDateTime(dateOb2));
                    requestData2.put("comments", comments);
                    HttpClient httpService2 = new HttpClient(TaskOptionsActivity.this);
                    response = httpService2.makeServiceCall(Settings.baseUrl + "/salesrep", HttpClient.POST, requestData2);
                    break;
                default:
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The dialog is closed before any navigation or toast so it does not stay over the
            // next screen.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            // Success requires the exact reply text: "cancelled" for cancel and "completed" for
            // complete. Then a success toast shows, the task list opens and this screen finishes.
            // Any other reply only closes the progress dialog and leaves the user on this screen
            // without a message.
            switch (currentTask) {
                case CANCELTASK:
                    if (response.equals("cancelled")) {
                        Toasty.success(getApplicationContext(), "Response " + response, Toast.LENGTH_LONG).show();
                        final Intent intent = new Intent(TaskOptionsActivity.this, TasksList.class);
                        startActivity(intent);
                        finish();
                    }
                    break;

                case COMPLETETASK:
                    if (response.equals("completed")) {

                        Toasty.success(getApplicationContext(), "Response " + response, Toast.LENGTH_LONG).show();
                        final Intent intent = new Intent(TaskOptionsActivity.this, TasksList.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                default:
                    break;
            }


        }
    }
}
