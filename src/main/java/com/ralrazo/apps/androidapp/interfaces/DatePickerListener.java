/*
 * Callback for choosing a date, also giving the picker its lower bound and current value.
 */
package com.ralrazo.apps.androidapp.interfaces;

import java.util.Date;

public interface DatePickerListener {
    void onDateSelected(Date selectedDate);

    Date getMinimumDate();

    Date getSelectedDate();
}
