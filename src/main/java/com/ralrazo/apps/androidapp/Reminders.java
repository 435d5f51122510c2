/*
 * Activity version of the reminders list, with an Up button in the action bar. onCreate connects
 * an EmptyRecyclerView to a ReminderAdapter. It then subscribes to the stored reminders, and each
 * emission refills the adapter on the main thread. The subscription is kept in remindersDisposable
 * so onDestroy can stop it.
 */
package com.ralrazo.apps.androidapp;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.activeandroid.Cache;
import com.torlarex.common.RalrazoRoomDatabase;
import com.torlarex.common.EmptyRecyclerView;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.RemindersModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Reminders extends BaseActivity {
    private ReminderAdapter mAdapter;
    private RemindersModelController remindersModelController;
    private RalrazoRoomDatabase appDatabase;
    private LinearLayout mEmptyView;
    private EmptyRecyclerView mRecyclerView;
    private Disposable remindersDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminders);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Reminders");
        LinearLayout layout = findViewById(R.id.layout);

        // Context.getColor(int) exists only from API 23, so older devices keep the layout's own
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            layout.setBackgroundColor(getColor(R.color.colorBackground));
        // Find a reference to the RecyclerView in the layout
        mRecyclerView = findViewById(R.id.reminders_recycler_view);
        mEmptyView = findViewById(R.id.list_empty_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReminderAdapter(this);
        // The empty view is shown while the adapter has no rows, including before the first
        // emission.
        mRecyclerView.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(mAdapter);

        // Cache.getContext() is used as the context here, not this activity, both for the database
        // and for the query below.
        appDatabase = RalrazoRoomDatabase.getInstance(Cache.getContext());
        remindersModelController = new RemindersModelController(appDatabase);

        loadSavedNotifications();

    }

    private void loadSavedNotifications() {
        List<RemindersModel> remindersModels = new ArrayList<>();
        remindersDisposable = remindersModelController.getReminders(Cache.getContext())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<RemindersModel>>() {
            @Override
            public void accept(List<RemindersModel> remindersModels1) throws Exception {
                // Each emission is copied into the adapter by setData, so reusing this list is
                // fine.
                remindersModels.clear();
                remindersModels.addAll(remindersModels1);
                mAdapter.setData(remindersModels);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Sets the adapter to the still-empty list; results arrive later on the main thread.
        mAdapter.setData(remindersModels);
    }

    @Override
    protected void onDestroy() {
        if (remindersDisposable != null) {
            // Stops further emissions so the callback never touches the adapter after the activity
            // is gone.
            remindersDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
