/*
 * Loads the signed-in rep's notifications on a background task and lists them, with an empty view
 * when there are none. onViewCreated finds the views, shows a progress dialog and starts the
 * worker. The worker fills the shared notifications field off the main thread, then builds the
 * rows on it. onStop cancels an unfinished worker, onStart reruns only a cancelled one, and a tap
 * hands the chosen notification to NotificationViewActivity.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationFragment extends Fragment {
    ListView notificationsListView;
    /**
     * Written by the worker's background step and read on the main thread by the row builder and
     * the click listener. It stays null until the first load finishes.
     */
    List<NotificationView> notifications = null;
    LinearLayout emptyView;
    ProgressDialog progressDialog;
    NotificationsWorker notificationsWorker;

    public NotificationFragment() {

    }

    /**
     * The arguments are an empty bundle, since the fragment takes no parameters.
     */
    public static Fragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onStop() {
        // cancel(true) may interrupt the background load, and a cancelled AsyncTask skips
        // onPostExecute, so the list is not touched after the fragment stops.
        if (notificationsWorker.getStatus() != AsyncTask.Status.FINISHED) {
            notificationsWorker.cancel(true);
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A worker that finished normally is not rerun, so returning after a completed load keeps
        // the list as it was; only a load cut short by onStop restarts.
        if (notificationsWorker != null && notificationsWorker.isCancelled()) {
            notificationsWorker = new NotificationsWorker();
            notificationsWorker.execute();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notificationsListView = view.findViewById(R.id.notificationslistview);
        emptyView = view.findViewById(R.id.list_empty_view);
        final RelativeLayout layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        progressDialog = new ProgressDialog(getContext());
        Utility.showProgressDialog("Loading Notifications...", progressDialog);
        notificationsListView.setOnItemClickListener((parent, view1, pos, id) -> {
            // Row positions match list indexes because each notification becomes exactly one row,
            // in order. The static field must be set before startActivity so the new screen can
            // read it.
            NotificationViewActivity.notificationView = notifications.get(pos);
            startActivity(new Intent(getContext(), NotificationViewActivity.class));
        });
        notificationsWorker = new NotificationsWorker();
        notificationsWorker.execute();

    }

    private class NotificationsWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... args) {
            SalesRep salesRep = new SalesRep(getContext());
            notifications = salesRep.findNotifications("all");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Utility.hideProgressDialog(progressDialog);
            List<Map<String, String>> data = new ArrayList<>();
            // With no notifications, the empty view is shown and no adapter is set.
            if (notifications.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                notificationsListView.setEmptyView(emptyView);
                return;
            }
            for (NotificationView notification : notifications) {
                Map<String, String> listitem = new HashMap<>();
                listitem.put("title", notification.title);
                // Descriptions of 100 characters or more are cut to their first 30. A
                // 120-character text shows 30 characters, while a 99-character one is shown whole.
                String description = notification.description.length() >= 100 ? notification.description.substring(0, 30) : notification.description;
                listitem.put("description", description);
                listitem.put("datetime", notification.datePlaced);
                data.add(listitem);
            }
            // Keys and view ids pair by position: title to the title view, datetime to the date
            // view, description to the text view.
            SimpleAdapter adapter = new SimpleAdapter(getContext(), data, R.layout.notifications_lit_view_item
                    , new String[]{"title", "datetime", "description"},
                    new int[]{R.id.listitemtitle, R.id.listitemdate, R.id.listitemtext});

            notificationsListView.setAdapter(adapter);


        }
    }
}
