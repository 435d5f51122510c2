/*
 * Callback for choosing a time, also supplying the currently selected time.
 */
package com.ralrazo.apps.androidapp.interfaces;

import java.util.Date;

public interface TimePickerListener {
    void onTimeSelected(Date selectedTime);

    Date getSelectedTime();
}
