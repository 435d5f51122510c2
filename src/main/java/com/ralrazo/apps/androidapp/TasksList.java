/*
 * Shows a sales rep's tasks for one day in a list and lets the user pick another day, refresh, add
 * a task or open one. GetTasks loads today's tasks when the screen opens and on refresh, while
 * GetOldTasks loads the day set in the date field and is started by that field's text watcher.
 * Both send a get_salesrep_tasks GET request to the salesrep endpoint and share the response
 * field. Each parses the JSON array reply into two parallel lists: package_list feeds the
 * SimpleAdapter and taskDetails holds SalesRepTask objects. A tapped row's task is found by index
 * in taskDetails, its id and status are saved through am, and the task is passed on to
 * TaskOptionsActivity.
 */
package com.ralrazo.apps.androidapp;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.SalesRepTask;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TasksList extends BaseActivity {

    ListView lst_task;
    /**
     * One map per task, keyed by the KEY_ constants, used as the SimpleAdapter's rows; filled in
     * the same order as taskDetails, so a row index finds its task in both.
     */
    private ArrayList<HashMap<String, String>> package_list;
    EditText txtDate;
    /**
     * Copied from the tapped task just before it is saved and opened.
     */
    String taskid;
    String task_endtime;
    String task_starttime;

    String task_status;
    /**
     * Holds the date GetTasks sends; it is overwritten with today's date in dd/MM/yyyy before
     * every GetTasks request.
     */
    private String dateString1;
    /**
     * Set only by the date picker, as day/MM/year followed by a space; once set, it stays set for
     * the life of the screen.
     */
    private String dateString2;
    private int year;
    private int month;
    private int day;
    /**
     * Dialog ids for showDialog; onCreateDialog builds a dialog only for DATE_PICKER_FROM.
     */
    final int DATE_PICKER_FROM = 0;
    final int DATE_PICKER_TO = 1;
    /**
     * Written in doInBackground by whichever load task ran last, and read back in that task's
     * onPostExecute.
     */
    private String response;
    String contactid;
    String start_date;
    String end_date;
    String agenda;
    /**
     * Each name serves both as a JSON field name read from the reply and as a key in the
     * package_list maps.
     */
    String KEY_ID = "id";
    String KEY_CLIENTNAME = "ClientName";
    String KEY_OPPRORTUNITY_VALUE = "EstimatedOpportunityValue";
    String KEY_STARTDATE = "startDate";
    String KEY_ENDDATE = "endDate";
    String KEY_DATEPLACED = "datePlaced";
    String KEY_STATUS = "status";
    String KEY_DETAILS = "details";
    String KEY_FROM_SURVEY = "fromSurvey";
    String KEY_SURVEY_RESULT_TOKEN = "surveyResultToken";

    /**
     * Parsed task objects, one per reply entry, looked up by the row click handler.
     */
    List<SalesRepTask> taskDetails = new ArrayList<>();
    AllMethods am = new AllMethods(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist);
        lst_task = (ListView) findViewById(R.id.tasklist);
        txtDate = (EditText) findViewById(R.id.txt_datefrom);
        package_list = new ArrayList<HashMap<String, String>>();

        // The date text is set before the TextWatcher below is attached, so this first value
        // starts no GetOldTasks reload; GetTasks loads today's tasks instead.
        setCurrentDate();

        // Both lists are emptied before every load because each load only appends to them.
        package_list.clear();
        taskDetails.clear();
        new GetTasks().execute();

        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rvLayout);

        if (Build.VERSION.SDK_INT >= 23) {
            layout.setBackgroundColor(this.getColor(R.color.colorBackground));
        }

        txtDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dateString1 = "";
                // The Activity builds the dialog once through onCreateDialog and reuses it on later
                // clicks.
                showDialog(DATE_PICKER_FROM);
            }

        });


        txtDate.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Emptying the lists and notifying the adapter first blanks the visible list while
                // the new load runs.
                package_list.clear();
                taskDetails.clear();
                notifyTaskListChanged();
                // Any edit to the field starts a reload, including the text written by the date
                // picker. GetOldTasks sends dateString2, or the field's text until a date is picked.
                new GetOldTasks().execute(s.toString());

            }
        });

        lst_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // SimpleAdapter reports a row's position as its id, so this index points to the
                // matching entry in taskDetails, which is filled in row order.
                final SalesRepTask currentTask = taskDetails.get((int) id);
                taskid = currentTask.getTask_id();
                task_starttime = currentTask.getStart_time();
                task_endtime = currentTask.getEnd_time();
                task_status = currentTask.getStatus();
                // The id and status are stored through am before the options screen opens, and the
                // whole task travels in the intent as task_extra.
                am.saveTaskId(taskid);
                am.saveTaskStatus(task_status);
                Intent it = new Intent(TasksList.this, TaskOptionsActivity.class);
                it.putExtra("task_extra", currentTask);
                startActivity(it);
            }
        });

    }

    // display current date
    private void setCurrentDate() {
        Date date = new Date();

        // This only sets the field's text; GetTasks computes its own date and does not read the
        // field.
        txtDate.setText(Utility.formatDateToDayMonthYear(date));


    }

    /**
     * Passed to the DatePickerDialog built in onCreateDialog; the chosen date becomes both
     * dateString2 and the field's text.
     */
    final private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // when a date is picked, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // DatePicker months are zero-based, hence month + 1 below.
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            // Show selected date
            if (TasksList.this.month < 9) {
                dateString2 = new StringBuilder().append(day)
                        .append("/").append("0".concat(String.valueOf(month + 1))).append("/").append(year)
                        .append(" ").toString();
                // Setting the text fires the TextWatcher, which clears the list and reloads tasks
                // for this date.
                txtDate.setText(dateString2);
            } else {
                dateString2 = new StringBuilder().append(day)
                        .append("/").append(month + 1).append("/").append(year)
                        .append(" ").toString();
                txtDate.setText(dateString2);
            }
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {

        // The dialog opens on the year, month and day returned by Utility; any other id returns
        // null.
        if (id == DATE_PICKER_FROM) {
            return new DatePickerDialog(this, datePickerListener,
                    Utility.getDateComponent(Utility.DateComponent.YEAR),
                    Utility.getDateComponent(Utility.DateComponent.MONTH),
                    Utility.getDateComponent(Utility.DateComponent.DAY));
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_client_order_activity_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == R.id.newclientorder) {
            placeNewTask();
        } else if (itemId == R.id.refreshorders) {
            // Refresh always reloads today's tasks through GetTasks, whatever date the field
            // shows.
            package_list.clear();
            taskDetails.clear();
            notifyTaskListChanged();
            new GetTasks().execute();
        } else if (itemId == R.id.home) {
            goHome();
        }

        return super.onOptionsItemSelected(item);
    }

    private void notifyTaskListChanged() {
        // Before the first successful load the list has no adapter, so there is nothing to notify.
        if (lst_task.getAdapter() instanceof SimpleAdapter) {
            ((SimpleAdapter) lst_task.getAdapter()).notifyDataSetChanged();
        }
    }

    private void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void placeNewTask() {
        Intent intent = new Intent(this, TaskSetup.class);
        startActivity(intent);
    }


    /**
     * Loads today's tasks; started from onCreate and from the refresh menu item, and its params
     * are not read.
     */
    public class GetTasks extends AsyncTask<String, Void, String> {

        ProgressDialog dialog = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
            // closes it.
            dialog = new ProgressDialog(TasksList.this);
            dialog.setTitle("Task");
            dialog.setMessage("Loading tasks. Please wait....");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            getApplicationContext().getSharedPreferences(getString(R.string.s_preferences),
                    Context.MODE_PRIVATE).getString("email", null);


            // Unlike the picker's string, this pattern pads both day and month to two digits.
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            Calendar calobj = Calendar.getInstance();

            try {
                dateString1 = df.format(calobj.getTime());
            } catch (Exception ex) {

            }

            Map<String, String> map = new HashMap<>();
            map.put("action", "get_salesrep_tasks");
            map.put("salesRepEmail", Utility.getUserEmail(TasksList.this));
            map.put("date", dateString1);

            // The reply comes back as a string; onPostExecute treats an empty string and the text
            // connection timeout as special cases before parsing.
            HttpClient httpClient = new HttpClient(TasksList.this);
            response = httpClient.makeServiceCall(Settings.baseUrl + "/salesrep", HttpClient.GET, map);

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // An empty reply is reported as no tasks and leaves the already cleared lists empty.
            if (response.equals("")) {
                Toasty.success(getApplicationContext(), "No Task found", Toast.LENGTH_LONG).show();
            } else if (response.equals("connection timeout")) {
                Toasty.error(getApplicationContext(), "Connection Time Out Please check your connection and try again", Toast.LENGTH_LONG).show();
            } else {


                try {
                    // The reply must be a JSON array of task objects. Any parse error jumps to the
                    // catch below, which empties both lists.
                    JSONArray tasksJson = new JSONArray(response);

                    for (int i = 0; i < tasksJson.length(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        JSONObject c = tasksJson.getJSONObject(i);

                        // All seven fields must be present; a missing one throws JSONException,
                        // and the outer catch clears both lists, dropping entries already added.
                        map.put(KEY_ID, c.getString(KEY_ID));
                        map.put(KEY_STARTDATE, c.getString(KEY_STARTDATE));
                        map.put(KEY_ENDDATE, c.getString(KEY_ENDDATE));
                        map.put(KEY_STATUS, c.getString(KEY_STATUS));
                        map.put(KEY_DETAILS, c.getString(KEY_DETAILS));
                        map.put(KEY_FROM_SURVEY, Boolean.toString(c.getBoolean(KEY_FROM_SURVEY)));
                        map.put(KEY_SURVEY_RESULT_TOKEN, c.getString(KEY_SURVEY_RESULT_TOKEN));


                        // adding HashList to ArrayList
                        package_list.add(map);

                        // surveyResultView is optional: when it is absent, getJSONObject throws
                        // JSONException and the task is built from id, dates and status only.
                        try {
                            String surveyResultViewString = c.getJSONObject("surveyResultView").toString();
                            SurveyResultView surveyResultView = null;
                            if (surveyResultViewString != null) {
                                surveyResultView =
                                        Utility.getGsonConverter().fromJson(surveyResultViewString, SurveyResultView.class);
                            }
                            SalesRepTask salesRepTask = new SalesRepTask(
                                    c.getString(KEY_ID),
                                    c.getString(KEY_STARTDATE),
                                    c.getString(KEY_ENDDATE),
                                    c.getString(KEY_STATUS),
                                    c.getBoolean(KEY_FROM_SURVEY),
                                    c.getString(KEY_SURVEY_RESULT_TOKEN),
                                    surveyResultView);
                            taskDetails.add(salesRepTask);
                        } catch (JSONException ex) {
                            SalesRepTask salesRepTask = new SalesRepTask(
                                    c.getString(KEY_ID),
                                    c.getString(KEY_STARTDATE),
                                    c.getString(KEY_ENDDATE),
                                    c.getString(KEY_STATUS));
                            taskDetails.add(salesRepTask);

                        }

                    }
                    // A new adapter is bound on every load; it shows start date, end date, status
                    // and details in four views of each row.
                    SimpleAdapter adapter = new SimpleAdapter(getApplicationContext(), package_list, R.layout.activity_task_details,
                            new String[]{KEY_STARTDATE, KEY_ENDDATE, KEY_STATUS, KEY_DETAILS},
                            new int[]{R.id.appointment1, R.id.appointment2, R.id.appointment3, R.id.appointment08});

                    lst_task.setAdapter(adapter);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    package_list.clear();
                    taskDetails.clear();
                    notifyTaskListChanged();
                    Toasty.error(getApplicationContext(), "Could not load tasks", Toast.LENGTH_LONG).show();
                }

            }

            // Reached on every branch, so the dialog closes whether the reply was empty, timed
            // out, unparsable or loaded.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

        }

    }

    /**
     * Same request and parsing as GetTasks but for a chosen date, received as params[0] from the
     * text watcher; its row maps carry no id key, which the adapter does not display.
     */
    public class GetOldTasks extends AsyncTask<String, Void, String> {

        ProgressDialog dialog = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(TasksList.this);
            dialog.setTitle("Task");
            dialog.setMessage("Loading tasks. Please wait....");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {


            getApplicationContext().getSharedPreferences(getString(R.string.s_preferences),
                    Context.MODE_PRIVATE).getString("email", null);

            Map<String, String> map = new HashMap<>();
            map.put("action", "get_salesrep_tasks");
            map.put("salesRepEmail", Utility.getUserEmail(TasksList.this));
            // trim drops the trailing space that the picker appends.
            map.put("date", (dateString2 != null ? dateString2 : params[0]).trim());
            HttpClient httpClient = new HttpClient(TasksList.this);
            response = httpClient.makeServiceCall(Settings.baseUrl + "/salesrep", HttpClient.GET, map);


            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (response.equals("")) {
                Toasty.info(getApplicationContext(), "No Task found", Toast.LENGTH_LONG).show();


            } else if (response.equals("connection timeout")) {
                Toasty.error(getApplicationContext(), "Connection Time Out Please check your connection and try again", Toast.LENGTH_LONG).show();
            } else {


                try {
                    JSONArray tasksJson = new JSONArray(response);

                    // Rows and task objects are appended in the same order, keeping the click
                    // handler's index lookup aligned.
                    for (int i = 0; i < tasksJson.length(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        JSONObject c = tasksJson.getJSONObject(i);

                        map.put(KEY_STARTDATE, c.getString(KEY_STARTDATE));
                        map.put(KEY_ENDDATE, c.getString(KEY_ENDDATE));
                        map.put(KEY_STATUS, c.getString(KEY_STATUS));
                        map.put(KEY_DETAILS, c.getString(KEY_DETAILS));
                        map.put(KEY_FROM_SURVEY, Boolean.toString(c.getBoolean(KEY_FROM_SURVEY)));
                        map.put(KEY_SURVEY_RESULT_TOKEN, c.getString(KEY_SURVEY_RESULT_TOKEN));


                        // adding HashList to ArrayList
                        package_list.add(map);
                        try {
                            String surveyResultViewString = c.getJSONObject("surveyResultView").toString();
                            SurveyResultView surveyResultView = null;
                            if (surveyResultViewString != null) {
                                surveyResultView =
                                        Utility.getGsonConverter().fromJson(surveyResultViewString, SurveyResultView.class);
                            }
                            SalesRepTask salesRepTask = new SalesRepTask(
                                    c.getString(KEY_ID),
                                    c.getString(KEY_STARTDATE),
                                    c.getString(KEY_ENDDATE),
                                    c.getString(KEY_STATUS),
                                    c.getBoolean(KEY_FROM_SURVEY),
                                    c.getString(KEY_SURVEY_RESULT_TOKEN),
                                    surveyResultView);
                            taskDetails.add(salesRepTask);
                        } catch (JSONException ex) {
                            SalesRepTask salesRepTask = new SalesRepTask(
                                    c.getString(KEY_ID),
                                    c.getString(KEY_STARTDATE),
                                    c.getString(KEY_ENDDATE),
                                    c.getString(KEY_STATUS));
                            taskDetails.add(salesRepTask);

                        }

                    }
                    SimpleAdapter adapter = new SimpleAdapter(getApplicationContext(), package_list, R.layout.activity_task_details,
                            new String[]{KEY_STARTDATE, KEY_ENDDATE, KEY_STATUS, KEY_DETAILS},
                            new int[]{R.id.appointment1, R.id.appointment2, R.id.appointment3, R.id.appointment08});

                    lst_task.setAdapter(adapter);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    package_list.clear();
                    taskDetails.clear();
                    notifyTaskListChanged();
                    Toasty.error(getApplicationContext(), "Could not load tasks", Toast.LENGTH_LONG).show();
                }

            }

            if (dialog.isShowing()) {
                Utility.hideProgressDialog(dialog);
            }

        }

    }

    public String dateConverter() {
        String dateOfQuery = "";

        return dateOfQuery;

    }

    /**
     * Runs on the UI thread, so it can be called from a background thread. The dialog closes only
     * through OK, which also repeats the message as a toast.
     */
    public void showAlert(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(TasksList.this);
                builder.setTitle(title);
                builder.setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        Toasty.info(getApplicationContext(), message, Toast.LENGTH_LONG).show();

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }
}
