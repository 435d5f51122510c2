/*
 * Collects a date, start time, end time and details for a sales-rep task, then posts either a new
 * task or a reschedule request to the server's salesrep endpoint. Tapping the date and time fields
 * opens pickers through showDialog ids, and the picker listeners write formatted text back into
 * those fields. On submit the texts are combined into start and end strings, parsed, reformatted
 * through Utility and kept in fields that the background tasks read later. A reschedule flag from
 * AllMethods picks the path: when it is set, the details are locked to the stored task status and
 * a reason dialog must be filled before RescheduleTask runs; otherwise CreateTask runs at once.
 */
package com.ralrazo.apps.androidapp;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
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

public class TaskSetup extends BaseActivity {

    Button btnSubmit;
    EditText txtStartDate, txtStartTime, txtEndTime, txtTaskDetails;
    String start_date, end_date, agenda, contactid;
    /**
     * Source of the reschedule flag, the stored task status and the task id used by the reschedule
     * request.
     */
    AllMethods am = new AllMethods(this);
    Task currentTask;
    List<ClientContactEntity> clientContatsList = new ArrayList<>();
    private int year;
    private int month;
    private int day;
    /**
     * Ids passed to showDialog and matched in onCreateDialog to choose which picker to build.
     */
    final int DATE_PICKER_FROM = 0;
    final int DATE_PICKER_TO = 1;
    final int TIME_FROM = 999;
    final int TIME_TO = 998;
    /**
     * Shared by both time listeners, so these hold whichever time was picked last, start or end.
     */
    private int hour;
    private int minute;
    /**
     * Filled on submit and read later by the background tasks as startDate, endDate and
     * datePlaced.
     */
    String todays_date, dateString1, dateString2, dateString3;
    /**
     * Set by the reason dialog; RescheduleTask sends it as the comments parameter.
     */
    String comments, response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_setup);

        LinearLayout mainLayout = (LinearLayout)findViewById(R.id.layout);
        mainLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        txtStartDate = (EditText) findViewById(R.id.startdate);
        txtStartTime =  (EditText) findViewById(R.id.starttime);
        txtEndTime =   (EditText) findViewById(R.id.endtime);
        txtTaskDetails =(EditText) findViewById(R.id.taskDetails);
        btnSubmit =(Button) findViewById(R.id.btn_submit);
        // In reschedule mode the details box shows the stored task status and is disabled, so it
        // cannot be edited.
        if (am.getRescheduleStatus().equals(true))
        {
          txtTaskDetails.setText(am.getTaskStatus());
          txtTaskDetails.setEnabled(false);
          txtTaskDetails.setTextColor(Color.BLACK);
        }
        else {
            txtTaskDetails.setText("");
        }

        txtStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DATE_PICKER_FROM);
            }
        });

        txtStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(TIME_FROM);
            }
        });

        txtEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(TIME_TO);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both strings use the single date field, so start and end always fall on the same
                // day and differ only by time.
                start_date = txtStartDate.getText().toString().concat(" ").concat(txtStartTime.getText().toString());
                end_date = txtStartDate.getText().toString().concat(" ").concat(txtEndTime.getText().toString());
                agenda = txtTaskDetails.getText().toString();

                // Day unpadded, two-digit month and 24-hour time, matching what setCurrentDate,
                // the date listener and pad write into the fields.
                DateFormat df = new SimpleDateFormat("d/MM/yyyy HH:mm");
                Date dStart = null;
                Date dEnd = null;

                try {
                    dStart = df.parse(start_date);
                    dEnd = df.parse(end_date);
                } catch (Exception ex) {
                }
                // Formatted before validation runs; dateString3 is the current time and becomes
                // datePlaced for a new task.
                dateString1 = Utility.formatDateTime(dStart);
                dateString2 = Utility.formatDateTime(dEnd);
                dateString3 = Utility.formatDateTime(new Date());

                // Checks run in order, so only the first empty field gets an error and nothing is
                // sent.
                if (txtStartDate.getText().equals("") || txtStartDate.getText().length() <= 0) {
                    txtStartDate.setError("Please select start date");
                } else if (txtStartTime.getText().equals("") || txtStartTime.getText().length() <= 0) {
                    txtStartTime.setError("Please provide followup start time");
                } else if (txtEndTime.getText().equals("") || txtEndTime.getText().length() <= 0) {
                    txtEndTime.setError("Please provide followup end time");
                }  else if (txtTaskDetails.getText().equals("") || txtTaskDetails.getText().length() <= 0) {
                    txtTaskDetails.setError("Please provide task details");
                } else {
                    //Check if you are rescheduling task
                    if(am.getRescheduleStatus())
                    {
                        alert("Alert","Please provide the reason why you are Rescheduling this Task");
                    }
                    else
                    {
                        new CreateTask().execute();

                    }

                }
            }
        });

        currentTask = Task.GET_CONTACTS;
        // Prefills the date with today so the user normally picks only the two times and enters
        // details.
        setCurrentDate();
    }

    enum Task {
        GET_CONTACTS, SAVE_FOLLOWUPS
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home) {
            goHome();
        }
        return super.onOptionsItemSelected(item);
    }

    private void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
    /**
     * Shows a custom dialog with a reason box; its OK button proceeds only when the reason is not
     * blank, and then hands off to RescheduleTask.
     */
    private void alert(String Title,String Message)
    {
        final Dialog dialog = new Dialog(this,R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_myalert);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
        TextView btnLogin = (TextView) dialog.findViewById(R.id.txtLogin);
        TextView btnOk = (TextView) dialog.findViewById(R.id.txtOk);
        final EditText edComment=(EditText) dialog.findViewById(R.id.txtReason);


        txtTitle.setText(Title);
        txtMessage.setText(Message);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed first, so a reason made only of spaces is rejected the same as an empty
                // one.
                if (edComment.getText().toString().trim().equals("") || edComment.getText().toString().trim().length() <= 0)
                {
                    edComment.setError("Please provide a reason to continue...");

                }
                else
                {
                // Stored before execute because doInBackground reads the comments field rather
                // than taking an argument.
                comments = edComment.getText().toString().trim();
                dialog.dismiss();
                new RescheduleTask().execute();
                }

            }
        });


        dialog.show();
    }
    /**
     * Called by showDialog when it needs to build the dialog for an id; each picker starts from
     * the date and time parts returned by Utility.getDateComponent, and an id with no matching
     * case returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_PICKER_FROM:
                return new DatePickerDialog(this, datePickerListener,
                        Utility.getDateComponent(Utility.DateComponent.YEAR),
                        Utility.getDateComponent(Utility.DateComponent.MONTH),
                        Utility.getDateComponent(Utility.DateComponent.DAY));

            case TIME_FROM:
                return new TimePickerDialog(this, timePickerListener,
                        Utility.getDateComponent(Utility.DateComponent.HOUR),
                        Utility.getDateComponent(Utility.DateComponent.MINUTE), false);
            case TIME_TO:
                return new TimePickerDialog(this, timePickerListener2,
                        Utility.getDateComponent(Utility.DateComponent.HOUR),
                        Utility.getDateComponent(Utility.DateComponent.MINUTE), false);
        }
        return null;
    }

    /**
     * Writes today's date into the date field in the same d/MM/yyyy shape that the submit parser
     * expects.
     */
    private  void setCurrentDate() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH);
        month = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);


        // Calendar months are zero-based, so an index below 9 is a one-digit month and gets a
        // leading zero: index 2 becomes "03", while index 9 becomes "10" unchanged. The day is
        // left unpadded, matching "d" in the parse pattern.
        if (month < 9) {
            txtStartDate.setText(new StringBuilder().append(day)
                    .append("/").append("0".concat(String.valueOf(month + 1))).append("/").append(year));
        } else {
            txtStartDate.setText(new StringBuilder().append(day)
                    .append("/").append(month + 1).append("/").append(year));
        }
    }

    /**
     * Stores the picked date in the shared fields and rewrites the date field using the same
     * zero-padding rule for the month.
     */
    private final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            //Pad single-digit months with a leading zero.

            if (month < 9) {
                txtStartDate.setText(new StringBuilder().append(day).append("/").append("0".concat(String.valueOf(month + 1))).append("/").append(year).append(" "));
            } else {
                txtStartDate.setText(new StringBuilder().append(day).append("/").append(month + 1).append("/").append(year).append(" "));
            }
        }
    };

    /**
     * Fills the start time field as HH:mm; the picker is created with 24-hour view off, but
     * selectedHour arrives as 0 to 23.
     */
    private final TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
            hour = selectedHour;
            minute = selectedMinute;
            txtStartTime.setText(new StringBuilder()
                    .append(pad(hour)).append(":").append(pad(minute)));
        }
    };

    /**
     * Same as the start listener but writes the end time field.
     */
    private final TimePickerDialog.OnTimeSetListener timePickerListener2 = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
            hour = selectedHour;
            minute = selectedMinute;
            txtEndTime.setText(new StringBuilder()
                    .append(pad(hour)).append(":").append(pad(minute)));
        }
    };

    /**
     * Left-pads to two digits so times match HH:mm: 7 becomes "07" and 14 stays "14".
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * Sends the reschedule request off the UI thread, using the dates and reason gathered on the
     * main thread before it starts.
     */
    public class RescheduleTask extends AsyncTask<String, Void, String>{
            ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user cannot leave the screen by tapping outside while the
            // request runs.
            dialog = new ProgressDialog(TaskSetup.this);
            dialog.setMessage("Rescheduling. Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }
        @Override
        protected String doInBackground(String... arg0) {
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
            Date date = new Date();
            try {
                // Current time, sent as dateUpdated.
                todays_date = Utility.formatDateTime(date);

            } catch (Exception ex) {
            }
            Map<String, String> params = new HashMap<>();
            params.put("action", "reschedule_task");
            // The task id stored in AllMethods decides which task the server reschedules.
            params.put("taskId", am.getTaskId());
            params.put("dateUpdated", todays_date);
            params.put("comments", comments);
            params.put("startDate", dateString1);
            params.put("endDate", dateString2);

            HttpClient httpClient = new HttpClient(TaskSetup.this);
            // Result is kept in the activity's response field as well as returned to
            // onPostExecute.
            response = httpClient.makeServiceCall(Settings.baseUrl+"/salesrep", HttpClient.POST, params);
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (dialog.isShowing()) dialog.dismiss();
            // Clears the flag so the next time this screen opens it starts in create mode with
            // editable details.
            am.saveRescheduleStatus(false);
            // Shows the raw server response text, whatever it contains.
            Toasty.info(getApplicationContext(), "Response " + s,
                    Toast.LENGTH_LONG).show();
            Intent intent = new Intent(TaskSetup.this, TasksList.class);
            startActivity(intent);
            // Finishes this activity after opening the list, so the back button does not return to
            // the filled-in form.
            finish();
        }
    }

    /**
     * Posts a new task off the UI thread; its own response field starts empty and is replaced by
     * the server reply.
     */
    public class CreateTask extends AsyncTask<String, Void, String> {

        String response = "";
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(TaskSetup.this);
            dialog.setMessage("Sending details....Please wait");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("action", "new_salesrep_task");
            // Identifies the sales rep by the email returned by Utility.getUserEmail, not by a
            // typed field.
            parameters.put("salesRepEmail", Utility.getUserEmail(TaskSetup.this));
            parameters.put("details", agenda);
            parameters.put("startDate", dateString1);
            parameters.put("endDate", dateString2);
            parameters.put("datePlaced", dateString3);
            // Marks the request as coming from the mobile client.
            parameters.put("client", "mobile");

            HttpClient httpClient = new HttpClient(TaskSetup.this);
            response = httpClient.makeServiceCall(Settings.baseUrl + "/salesrep", HttpClient.POST, parameters);
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (dialog.isShowing()) dialog.dismiss();
            // Shows the server reply after the progress dialog is dismissed.
            Toasty.info(getApplication(), "Task created " + result, Toast.LENGTH_LONG).show();
            // Opens the task list but does not call finish, so this screen stays beneath it.
            Intent intent = new Intent(TaskSetup.this, TasksList.class);
            startActivity(intent);
        }
    }

}
