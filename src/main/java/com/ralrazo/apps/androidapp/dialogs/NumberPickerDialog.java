package com.ralrazo.apps.androidapp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.ralrazo.apps.androidapp.R;
import com.takisoft.datetimepicker.widget.NumberPicker;

import java.util.Calendar;

/**
 * Uses the same layout as MonthYearPickerDialog, but shows months as plain numbers.
 */
public class NumberPickerDialog extends AlertDialog {

    private NumberPicker monthPicker;
    private NumberPicker yearPicker;

    public NumberPickerDialog(Context context, int month, int year, OnDateSetListener listener) {
        super(context);
        init(month, year, listener);
    }

    private void init(int defaultMonth, int defaultYear, final OnDateSetListener listener) {
        setTitle("Select Month and Year");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.month_year_picker, null);
        setView(view);
        monthPicker = view.findViewById(R.id.monthPicker);
        yearPicker = view.findViewById(R.id.yearPicker);

        // Set the month picker to use numbers
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12); // Set the maximum number you want to display
        monthPicker.setValue(defaultMonth);

        // Set the year picker to allow a range of years
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Years run from 2013 through the current year.
        yearPicker.setMinValue(2013); // Set the earliest year you want to show
        yearPicker.setMaxValue(currentYear); // Set the latest year
        yearPicker.setValue(defaultYear);

        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> {
            int selectedMonth = monthPicker.getValue();
            int selectedYear = yearPicker.getValue();
            // The view is passed as null and the day as 0. Only year and month carry data.
            listener.onDateSet(null, selectedYear, selectedMonth, 0);
        });

        setButton(BUTTON_NEGATIVE, "Cancel", (dialog, which) -> dismiss());
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int month, int day);
    }
}
