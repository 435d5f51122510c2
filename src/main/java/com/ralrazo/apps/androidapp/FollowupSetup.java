/*
 * Lets the user create a new follow-up for a client opportunity, or reschedule an existing one,
 * and sends it to the server. onCreate binds the views, reads the client and opportunity ids from
 * the launching Intent, and fills today's date. It then loads the client's contacts in the
 * background into the spinner. Picker dialogs write a date and two clock times into text views,
 * and the submit handler turns them into start and end strings. It then starts CreateFollowup, or,
 * when getRescheduleStatus() is set, asks for a reason and starts RescheduleFollowup; both tasks
 * read the fields the UI thread filled just before.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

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

public class FollowupSetup extends BaseActivity {

    AllMethods am = new AllMethods(this);

    /**
     * dateString1, dateString2, agenda, contact_id and comments are written on the UI thread by
     * the submit handler or the reason dialog, and only then read by the background tasks. Each
     * task must start after these are set.
     */
    String result,todays_date, end_date, start_date, agenda, clientId, opportunityId, contactid, contact_id,dateString1, dateString2, comments;
    Button btnSubmit;
    EditText txtAgenda;

    FollowupSetup.Task currentTask;
    TextView txtEndTime, txtStartDate,txtEndDate;
    Spinner SpnClientContact;
    /**
     * Request codes for showDialog/onCreateDialog. TIME_FROM fills txtEndDate with the follow-up
     * start time, and TIME_TO fills txtEndTime with the end time.
     */
    final int DATE_PICKER_FROM = 0,DATE_PICKER_TO = 1,TIME_FROM=999,TIME_TO=998;
    private  int year, month, day,hour,minute;
    /**
     * Starts empty and is replaced by LoadClientList. The spinner adapter is built over this same
     * list, so spinner positions index straight into it on submit.
     */
    List<ClientContactEntity> clientContatsList = new ArrayList<>();

    private final DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay)
        {

            year  = selectedYear;
            month = selectedMonth;
            day   = selectedDay;

            // Calendar months are 0-based, so indexes 0 to 8 display as 01 to 09 and get a leading
            // zero, while index 10 displays as 11. The day is never padded, which matches the
            // single d in the parse pattern.
            if(month < 9 ){
                txtStartDate.setText(day + "/"+ "0".concat(String.valueOf(month+1 ))+ "/" + year + " ");
            }else{
                txtStartDate.setText(day + "/"+ (month + 1) + "/" + year + " ");
            }


        }
    };


    private final DatePickerDialog.OnDateSetListener datePickerListener2
            = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay)
        {

            year  = selectedYear;
            month = selectedMonth;
            day   = selectedDay;

            if(month < 9 ){
                txtEndDate.setText(day + "/"+ "0".concat(String.valueOf(month+1 ))+ "/" + year + " ");

            }else{
                txtEndDate.setText(day + "/"+ (month + 1) + "/" + year + " ");

            }

        }
    };
    /**
     * onTimeSet always reports a 0 to 23 hour, even though the dialog shows a 12-hour clock. The
     * text is therefore stored as HH:mm, which is the form the submit parser expects. For example,
     * 2:05 PM is written as 14:05.
     */
    private final TimePickerDialog.OnTimeSetListener timePickerListener =
            new TimePickerDialog.OnTimeSetListener() {
                public void onTimeSet(TimePicker view, int selectedHour,
                                      int selectedMinute) {
                    hour = selectedHour;
                    minute = selectedMinute;

                    txtEndDate.setText(new StringBuilder().append(pad(hour))
                            .append(":").append(pad(minute)));

                }
            };

    /**
     * Same as the start-time listener, but it writes the end time shown in txtEndTime.
     */
    private final TimePickerDialog.OnTimeSetListener timePickerListener2 =
            new TimePickerDialog.OnTimeSetListener() {
                public void onTimeSet(TimePicker view, int selectedHour,
                                      int selectedMinute) {
                    hour = selectedHour;
                    minute = selectedMinute;

                    txtEndTime.setText(new StringBuilder().append(pad(hour))
                            .append(":").append(pad(minute)));

                }
            };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followup_setup);

        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
        // The background colour from resources is applied only on API 23 (M) and above; older
        // devices keep the layout's own background.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            layout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        }
        txtStartDate = (TextView) findViewById(R.id.startdate);
        txtEndDate = (TextView) findViewById(R.id.enddate);
        txtAgenda = (EditText) findViewById(R.id.agenda);
        txtEndTime = (TextView) findViewById(R.id.endtime);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        SpnClientContact = (Spinner) findViewById(R.id.spn_clientcontact);

        // getStringExtra returns null when the extra is missing, and that null is what
        // CreateFollowup then sends as clientid or opportunityId.
        clientId = getIntent().getStringExtra("com.ralrazo.apps.androidapp.ClientActivity_ID");
        opportunityId = getIntent().getStringExtra("com.ralrazo.androidapp.Opportunity");

        // In reschedule mode the stored agenda is shown read-only, forced to black so the disabled
        // text stays readable.
        if (am.getRescheduleStatus().equals(true)) {
            txtAgenda.setText(am.getFollowupAgenda());
            txtAgenda.setEnabled(false);
            txtAgenda.setTextColor(Color.BLACK);
        } else {
            txtAgenda.setText("");
        }

        //Set date pickers
        txtStartDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
              showDialog(DATE_PICKER_FROM);
            }
        });

        // Tapping the second date field opens the start-time picker, not a date picker.
        txtEndDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
              showDialog(TIME_FROM);
            }
        });

        txtEndTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               showDialog(TIME_TO);
            }
        });


        btnSubmit.setText("Set Followup");

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both timestamps share the one chosen date. For example, date text d/MM/yyyy with
                // start 09:00 and end 10:30 gives "d/MM/yyyy 09:00" and "d/MM/yyyy 10:30".
                start_date = txtStartDate.getText().toString().concat(" ").concat(txtEndDate.getText().toString());
                end_date = txtStartDate.getText().toString().concat(" ").concat(txtEndTime.getText().toString());
                agenda = txtAgenda.getText().toString();
         DateFormat dateFormat = new SimpleDateFormat("d/MM/yyyy HH:mm");
                Date dateObject1 = null, dateObject2 = null;
                // When either text fails to parse, the exception is only printed and that Date
                // stays null before it reaches Utility.formatDateTime.
                try {
                    dateObject1 = dateFormat.parse(start_date);
                    dateObject2 = dateFormat.parse(end_date);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dateString1 = Utility.formatDateTime(dateObject1);
                dateString2 = Utility.formatDateTime(dateObject2);
                // Contacts arrive asynchronously, so submit returns early with a toast until the
                // list is non-empty. This check runs before any field validation.
                if(clientContatsList.isEmpty()){
                    toast("No contacts available");
                    return;
                }

                // The position indexes the same list that backs the spinner adapter.
                ClientContactEntity selectedItem = clientContatsList.get(SpnClientContact.getSelectedItemPosition());
                contact_id =selectedItem.id;


                // Checks stop at the first empty field and set an error on that view only, so
                // nothing is sent until all four are filled. The start date is prefilled by
                // setCurrentDate.
                if (txtStartDate.getText().equals("") || txtStartDate.getText().length() <= 0) {
                    txtStartDate.setError("Please select start date");
                } else if (txtEndDate.getText().equals("") || txtEndDate.getText().length() <= 0) {
                    txtEndDate.setError("Please provide followup start time");
                } else if (txtEndTime.getText().equals("") || txtEndTime.getText().length() <= 0) {
                    txtEndTime.setError("Please provide followup end time");
                }  else if (txtAgenda.getText().equals("") || txtAgenda.getText().length() <= 0) {
                    txtAgenda.setError("Please provide Followup Agenda");
                } else {
                    // The reschedule path opens the reason dialog directly and does not run the
                    // start/end time comparison below.
                    if (am.getRescheduleStatus()) {
                        alert("Alert", "Please provide the reason why you are Rescheduling this Followup");
                    } else {
                        try {
                            SimpleDateFormat parser = new SimpleDateFormat("HH:mm");

                            // The parser keeps only the time of day, so the dates drop out and two
                            // clock times are compared. before() is true when the end precedes the
                            // start. For example, start 10:00 with end 09:30 is rejected.
                            Date endTime = parser.parse(parser.format(dateObject2));
                            Date startTime = parser.parse(parser.format(dateObject1));
                            if (endTime.before(startTime)) {

                                Utility.showToasty(FollowupSetup.this,"Your end time comes before start time");
                            } else if (endTime.equals(startTime)) {
                                Utility.showToasty(FollowupSetup.this,"Start time and end time cannot be the same");
                            } else {
                                // Runs only when the end time is strictly after the start time.
                                new CreateFollowup().execute();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }


            }
        });

        // setCurrentDate must run after txtStartDate is bound, and the contact load is started
        // last so the spinner exists when its results arrive.
        currentTask = FollowupSetup.Task.GET_CONTACTS;
        setCurrentDate();
        new FollowupSetup.LoadClientList().execute();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_settings, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.home:
                goHome();
                break;

        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * A new MainActivity is started without finishing this screen, so it stays on the back stack.
     */
    private void goHome() {
        Intent i = new Intent(FollowupSetup.this, MainActivity.class);
        startActivity(i);
    }
    /**
     * A custom dialog collects the reschedule reason. Only the OK button acts, and the dialog is
     * closed solely from there on valid input, so the reschedule request is sent only after a
     * reason is given.
     */
    private void alert(String Title, String Message) {
        final Dialog dialog;

        dialog = new Dialog(FollowupSetup.this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_myalert);

        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
        TextView txtLogin = (TextView) dialog.findViewById(R.id.txtLogin);
        TextView txtOk = (TextView) dialog.findViewById(R.id.txtOk);
        final EditText edComment = (EditText) dialog.findViewById(R.id.txtReason);

        txtTitle.setText(Title.toString());
        txtMessage.setText(Message.toString());

        txtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is stored trimmed into comments before dismissing, because
                // RescheduleFollowup reads that field in the background.
                if (!edComment.getText().toString().equals("") && edComment.getText().toString().length() > 0) {

                    comments = edComment.getText().toString().trim();
                    dialog.dismiss();
                    new RescheduleFollowup().execute();
                } else {
                    edComment.setError("Please provide a reason to continue...");
                }
            }
        });

        dialog.show();


    }
    /**
     * Posts the reschedule to the client endpoint with the follow-up id from getFollowupId(), the
     * new start and end strings and the reason. A non-cancellable progress dialog blocks the
     * screen until the reply comes back.
     */
    public class RescheduleFollowup extends AsyncTask<String, Void, String> {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(FollowupSetup.this);
            dialog.setMessage("Rescheduling...");
            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            // The dateUpdated value is the device's current time when the request is built,
            // formatted by Utility.formatDateTime.
            Date todaysDate = new Date();
            try {
                todays_date = Utility.formatDateTime(todaysDate);
            }catch (Exception e){
                e.printStackTrace();
            }
            Map<String, String> postData = new HashMap<String, String>();
            postData.put("action", "reschedule_followup");
            postData.put("followupId", am.getFollowupId());
            postData.put("dateUpdated", todays_date);
            postData.put("comments", comments);
            postData.put("startDate", dateString1);
            postData.put("endDate", dateString2);
            // makeServiceCall returns the raw response body, and onPostExecute compares it against
            // a fixed word.
            HttpClient cl = new HttpClient(FollowupSetup.this);
            try {
                result = cl.makeServiceCall(Settings.baseUrl + "/client", HttpClient.POST, postData);
            } catch (IllegalStateException e) {
                // Not connected: handled below as a failed reschedule.
                result = null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if(dialog.isShowing()){
                dialog.dismiss();
            }

            // Only the exact text "rescheduled" counts as success: it clears the reschedule flag,
            // shows the response and opens the follow-up list. Any other reply, or null, keeps the
            // user on this screen to send it again.
            if(result!=null && result.equals("rescheduled")){
                appContext.refreshOpportunities=true;
                am.saveRescheduleStatus(false);
                Toasty.info(getApplicationContext(), "Response " + result, Toast.LENGTH_LONG).show();
                Intent i = new Intent(FollowupSetup.this, FollowUpsActivity.class);
                startActivity(i);
                finish();
            }else{
                Utility.showToasty(FollowupSetup.this,"An error occurred rescheduling the follow up");
            }

        }
    }
    public void populateSpinner() {
    }



    /**
     * Prefills the start date with today in the same d/MM/yyyy form the pickers produce, so the
     * user only has to choose times. For example, month index 8 is shown as 09.
     */
    private void setCurrentDate() {
        final Calendar calendar = Calendar.getInstance();

        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        txtStartDate.setText(new StringBuilder().append(day)
                .append("/").append(month < 9 ? "0".concat(String.valueOf(month+ 1 )) : String.valueOf(month + 1)).append("/").append(year));
    }
    /**
     * Activity-managed dialogs are created here once per id and then reused by later showDialog
     * calls. The initial picker values come from Utility.getDateComponent, and any other id
     * returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_PICKER_FROM:
                return new DatePickerDialog(this, datePickerListener, Utility.getDateComponent(Utility.DateComponent.YEAR), Utility.getDateComponent(Utility.DateComponent.MONTH), Utility.getDateComponent(Utility.DateComponent.DAY));
            case TIME_FROM:
                // The false argument shows the picker as a 12-hour clock. The listener still
                // receives a 24-hour value.
                return  new TimePickerDialog(this, timePickerListener,Utility.getDateComponent(Utility.DateComponent.HOUR), Utility.getDateComponent(Utility.DateComponent.MINUTE),false);
            case TIME_TO:
                return  new TimePickerDialog(this, timePickerListener2,Utility.getDateComponent(Utility.DateComponent.HOUR), Utility.getDateComponent(Utility.DateComponent.MINUTE),false);

        }
        return null;
    }private static String pad(int c) {
        // Pads to two digits, so 7 gives 07 and 12 stays 12, keeping the HH:mm text parseable.
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }
    enum Task {
        GET_CONTACTS, SAVE_FOLLOWUPS
    }
    /**
     * Posts a new follow-up with the agenda, selected contact, start and end strings and the
     * user's email. On success it opens the follow-up list marked with Followup_Created and closes
     * this screen.
     */
    public class CreateFollowup extends AsyncTask<String, Void, String> {
String result="";
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(FollowupSetup.this);
            dialog.setMessage("Sending details....Please wait");
            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            Map<String, String> postData = new HashMap<String, String>();
            postData.put("action", "add_followup");
            postData.put("opportunityId", am.getOpprtunityId());
            postData.put("startDate", dateString1);
            postData.put("endDate", dateString2);
            postData.put("agenda", agenda);
            postData.put("contactId", contact_id);
            postData.put("client", "mobile");
            postData.put("email", Utility.getUserEmail(FollowupSetup.this));
            postData.put("clientid", clientId);
            // A HashMap keeps only the later put for a key, so the opportunityId sent is the
            // Intent extra, not the value from getOpprtunityId().
            postData.put("opportunityId", opportunityId);

            try {
                result = new HttpClient(FollowupSetup.this).makeServiceCall(Settings.baseUrl + "/client", HttpClient.POST, postData);
            } catch (IllegalStateException e) {
                // Not connected: handled below as a failed follow-up.
                result = null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        // Only the exact reply "added" counts as success. Any other text, or null after a
        // connection failure, leaves the form filled so the user can submit again.
        if(result!=null && result.equals("added")){
            Utility.showToasty(FollowupSetup.this,"Follow up successfully created");
            appContext.refreshOpportunities=true;
            Intent intent = new Intent(FollowupSetup.this, FollowUpsActivity.class);
            intent.putExtra("Followup_Created", true);
            startActivity(intent);
            finish();
        }else{

            Utility.showToasty(FollowupSetup.this,"An error occurred placing the follow up");

        }

        }
    }
    /**
     * Fetches the client's contacts off the UI thread and binds them to the spinner when done.
     */
    private class LoadClientList extends AsyncTask<Void, Void, Void> {
        /**
         * Created with the task object, which onCreate constructs on the UI thread, and dismissed
         * in onPostExecute.
         */
        ProgressDialog dg = new ProgressDialog(FollowupSetup.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dg.setMessage("Loading Contacts...");
            dg.show();
            Utility.showProgressDialog("Loading "+Utility.getClientAlias(FollowupSetup.this)+"'s contacts",dg);
        }

        @Override
        protected Void doInBackground(Void... unused) {
            // When the response value is null, the empty starting list is kept, which makes submit
            // show "No contacts available".
            Response response =new Client(FollowupSetup.this).getClientContacts(clientId);
            if(response.value!=null){
                clientContatsList=(List<ClientContactEntity>)response.value;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            dg.dismiss();
            // ArrayAdapter shows each entity's toString() text in the spinner rows.
            ArrayAdapter<ClientContactEntity> userClientsArrayAdapter = new ArrayAdapter<>(FollowupSetup.this, android.R.layout.simple_spinner_item, clientContatsList);
            // Set the View to be shown when the list appears
            userClientsArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Set the ArrayAdapter to the Spinner
            SpnClientContact.setAdapter(userClientsArrayAdapter);

        }
    }
}
