/*
 * Builds a month-and-year picker dialog. The month picker shows locale month names and uses values
 * 0 to 11; the year picker runs from 2013 up to the current year. "Download" passes the chosen
 * year, zero-based month and month name to the listener, and Cancel dismisses. The constructor
 * does all setup through init, so the dialog is ready as soon as it is built.
 */
package com.ralrazo.apps.androidapp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrazo.apps.androidapp.R;
import com.takisoft.datetimepicker.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class MonthYearPickerDialog extends AlertDialog {

    private NumberPicker monthPicker;
    private NumberPicker yearPicker;

    public MonthYearPickerDialog(Context context, int month, int year, OnDateSetListener listener) {
        super(context);
        init(month, year, listener);
    }

    private void init(int defaultMonth, int defaultYear, final OnDateSetListener listener) {
        setTitle("Select Month and Year");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.month_year_picker, null);
        setView(view);
        monthPicker = view.findViewById(R.id.monthPicker);
        yearPicker = view.findViewById(R.id.yearPicker);

        // Set the month picker to use month names instead of numbers
         String[] monthNames = new DateFormatSymbols(Locale.getDefault()).getMonths();
         // Picker value i shows monthNames[i], so the value stays a zero-based month index while
         // the user sees its name.
         monthPicker.setDisplayedValues(monthNames);
         monthPicker.setMinValue(0);
         monthPicker.setMaxValue(11);
         // defaultMonth is zero-based: 3 selects the fourth name in the list, April in the
         // Gregorian calendar.
         monthPicker.setValue(defaultMonth);

        // Set the year picker to allow a range of years
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        yearPicker.setMinValue(2013); // Set the earliest year you want to show
        yearPicker.setMaxValue(currentYear); // Set the latest year
        yearPicker.setValue(defaultYear);

        setButton(BUTTON_POSITIVE, "Download", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int selectedMonth = monthPicker.getValue();
                int selectedYear = yearPicker.getValue();
                // The same index selects the name; for example, value 2 gives monthNames[2], and
                // the month passed on is 2, not 3.
                String selectedMonthName = monthNames[selectedMonth]; // Get the name of the month
                // The view argument is always null and the day always 0, because this dialog picks
                // only a month and a year.
                listener.onDateSet(null, selectedYear, selectedMonth, 0, selectedMonthName);
            }
        });

        setButton(BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
    }

    public interface OnDateSetListener {
        void onDateSet(NumberPicker view, int year, int month, int day, String selectedMonthName);
    }
}
