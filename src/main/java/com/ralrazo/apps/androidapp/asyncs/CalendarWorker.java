/*
 * Loads a sales rep's calendar events for one date off the main thread and hands them to
 * CalendarActivity. doInBackground fetches them through SalesRep into the events field.
 * onPostExecute stores them in the activity's view model and calls initiate. The activity is held
 * weakly, so each step does nothing once the activity has been collected.
 */
package com.ralrazo.apps.androidapp.asyncs;

import android.os.AsyncTask;

import com.ralrazo.apps.androidapp.CalendarEvent;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.activities.calender.CalendarActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CalendarWorker extends AsyncTask<Void, Void, Void> {
    //we need weak reference to the activity

  private final WeakReference<CalendarActivity> activity;
  /**
   * Starts empty, so onPostExecute still passes a list when the fetch threw.
   */
  private List<CalendarEvent> events = new ArrayList<>();
    String date;

    public CalendarWorker(CalendarActivity context, String date) {
        activity = new WeakReference<>(context);
        this.date = date;
    }

    @Override
    protected Void doInBackground(Void... voids) {
      CalendarActivity context = activity.get();
      if (context == null) {
          return null;
      }
        try {
            events = new SalesRep(context).getSalesRepCalendarEvents(date);
        } catch (IllegalStateException Ignored) {
            // On IllegalStateException the internet-down screen is launched and events stays
            // empty.
            Utility.launchInterneDownActivity(context);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        CalendarActivity context = activity.get();
        if (context == null) {
            return;
        }

        context.viewModel.setCalendarEvents(events);
        context.initiate();
    }
}
