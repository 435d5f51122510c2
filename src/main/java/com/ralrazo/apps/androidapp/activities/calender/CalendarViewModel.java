package com.ralrazo.apps.androidapp.activities.calender;

import androidx.lifecycle.ViewModel;

import com.ralrazo.apps.androidapp.CalendarEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the calendar's chosen date and the events CalendarWorker loaded for it, so both survive a
 * rotation.
 */
public class CalendarViewModel extends ViewModel {
    /**
     * The date whose events are shown, as "dd/MM/yyyy".
     */
    public String date;
    private List<CalendarEvent> calendarEvents = new ArrayList<>();

    /**
     * A null list (failed load) is kept as an empty one.
     */
    public void setCalendarEvents(List<CalendarEvent> events) {
        calendarEvents = events == null ? new ArrayList<>() : events;
    }

    public List<CalendarEvent> getCalendarEvents() {
        return calendarEvents;
    }
}
