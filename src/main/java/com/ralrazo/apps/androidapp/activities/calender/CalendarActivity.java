/*
 * Lets the rep view one day's events and switch days with a date picker. The chosen date lives in
 * the view model, which survives a configuration change: on first creation onCreate loads today's
 * events, and after a recreation it reuses the stored date and events without a new request.
 * loadEvents records the date, shows a progress dialog and starts CalendarWorker; initiate then
 * hides the dialog and fills the list.
 */
package com.ralrazo.apps.androidapp.activities.calender;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.CalendarAdapter;
import com.ralrazo.apps.androidapp.asyncs.CalendarWorker;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.Date;

/**
 * The rep's calendar: the events of one day (today at first); tapping the date field picks
 * another day. CalendarWorker loads the events and calls initiate.
 */
public class CalendarActivity extends BaseActivity {
    public CalendarViewModel viewModel;
    private RecyclerView calendarList;
    private TextInputEditText dateField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        viewModel = ViewModelProviders.of(this).get(CalendarViewModel.class);
        calendarList = findViewById(R.id.calendarlist);
        calendarList.setLayoutManager(new LinearLayoutManager(this));
        dateField = findViewById(R.id.date_field);
        // Not focusable, so a tap opens the date picker rather than the keyboard.
        dateField.setFocusable(false);
        // DatePickerDialog reports months from 0, hence month + 1: picking 5 March gives month 2,
        // passed on as day 5, month 3.
        dateField.setOnClickListener(v -> new DatePickerDialog(this, (view, year, month, day) ->
                loadEvents(Utility.formatDateToDayMonthYear(day, month + 1, year)),
                Utility.getDateComponent(Utility.DateComponent.YEAR), Utility.getDateComponent(Utility.DateComponent.MONTH),
                Utility.getDateComponent(Utility.DateComponent.DAY)).show());

        // A null date means this view model has not loaded any day yet.
        if (viewModel.date == null) loadEvents(Utility.formatDateToDayMonthYear(new Date()));
        else {
            dateField.setText(viewModel.date);
            initiate();
        }
    }

    private void loadEvents(String date) {
        // The date is stored before the worker starts, so a recreation during loading shows this
        // date again.
        viewModel.date = date;
        dateField.setText(date);
        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Loading events...", pDialog);
        new CalendarWorker(this, date).execute();
    }

    /**
     * Shows the events held by the view model.
     */
    public void initiate() {
        Utility.hideProgressDialog(pDialog);
        calendarList.setAdapter(new CalendarAdapter(viewModel.getCalendarEvents()));
        // An empty day still gets a new adapter, which clears the previous day's rows, plus a
        // toast naming the date.
        if (viewModel.getCalendarEvents().isEmpty()) Utility.showToasty(this, "No events on " + viewModel.date);
    }
}
