/*
 * Shows the reminders list inside a fragment using ReminderAdapter. onCreate builds the adapter
 * and subscribes to the controller's reminders Flowable before any view exists. onViewCreated then
 * attaches the same adapter to the EmptyRecyclerView, which shows list_empty_view while there are
 * no rows. Each emission replaces the adapter's rows on the main thread.
 */
package com.ralrazo.apps.androidapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlarex.common.RalrazoRoomDatabase;
import com.torlarex.common.EmptyRecyclerView;
import com.ralrazo.apps.androidapp.data.models.RemindersModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReminderFragment extends Fragment {
    private ReminderAdapter mAdapter;
    private RemindersModelController remindersModelController;


    public static Fragment newInstance() {
        ReminderFragment fragment = new ReminderFragment();
        // The arguments Bundle stays empty; nothing in this class reads it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before the view, so the subscription below has an adapter to fill.
        mAdapter = new ReminderAdapter(getContext());
        RalrazoRoomDatabase appDatabase = RalrazoRoomDatabase.getInstance(getContext());
        remindersModelController = new RemindersModelController(appDatabase);

        loadSavedNotifications();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_reminders,
                parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EmptyRecyclerView mRecyclerView = view.findViewById(R.id.reminders_recycler_view);
        LinearLayout mEmptyView = view.findViewById(R.id.list_empty_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(mAdapter);
        LinearLayout layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));


    }

    private void loadSavedNotifications() {
        List<RemindersModel> remindersModels = new ArrayList<>();
        // The query runs on the io scheduler and results are delivered on the main thread, where
        // the adapter may be changed.
        remindersModelController.getReminders(getContext())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<RemindersModel>>() {
            @Override
            public void accept(List<RemindersModel> remindersModels1) throws Exception {
                // This local list is reused for every emission; setData copies it into the
                // adapter, so clearing it here does not affect rows already shown.
                remindersModels.clear();
                remindersModels.addAll(remindersModels1);
                mAdapter.setData(remindersModels);
                mAdapter.notifyDataSetChanged();
            }
        });

        // Runs before the first emission arrives, because observeOn posts delivery to the main
        // thread later, so the adapter starts out empty.
        mAdapter.setData(remindersModels);
    }
}
