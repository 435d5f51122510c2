/*
 * Shows a date picker dialog that opens on today's date and blocks earlier days. When the user
 * picks a date, onDateSet formats it with Utility and passes the string to the optional listener.
 */
package com.ralrazo.apps.androidapp;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.ralrazo.apps.androidapp.interfaces.ObjectListener;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{

    /**
     * Stays null when the fragment comes from the no-arg constructor, for example when Android
     * recreates it. A picked date is then dropped.
     */
    ObjectListener<String> listener;

    /**
     * These fields are set only through their setters; onCreateDialog uses same-named locals, so
     * the setters do not change the date the dialog opens on.
     */
    int month;
    int day;
    int year;
    RalrazoApplication appContext;

    public DatePickerFragment() {
    }

    public DatePickerFragment(ObjectListener<String> listener) {
      this.listener = listener;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0.
        int month = calendar.get(Calendar.MONTH);

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Create a new instance of DatePickerDialog and return it
        appContext = (RalrazoApplication) getActivity().getApplicationContext();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
        // The minimum is the current moment, so the picker disables every day before today.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        return  datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

        if(listener != null){

            // The picker reports a zero-based month, so adding 1 gives 1 to 12. For example,
            // picking 5 March 2024 arrives as month 2 and is formatted with day 5, month 3, year
            // 2024.
            listener.onSelected(Utility.formatDateToDayMonthYear(day, month + 1, year));

        }

    }
}
