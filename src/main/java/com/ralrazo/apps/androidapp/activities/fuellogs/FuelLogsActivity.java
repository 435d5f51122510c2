/*
 * Lists the fuel logs of the vehicle assigned to the sales rep and lets the user open one log or
 * add a new one. On creation it fetches the vehicle. Only when that vehicle has a number plate
 * does it fetch the logs for that plate, so the two requests run in sequence. Both requests run on
 * a new thread and deliver on the main thread, where their results update fields that the menu and
 * list taps read later. The first log's speedometer reading is passed on to the screen that
 * records a new log.
 */
package com.ralrazo.apps.androidapp.activities.fuellogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.mileagelogs.SalesRepVehicleViewModel;
import com.ralrazo.apps.androidapp.activities.mileagelogs.Vehicle;
import com.ralrazo.apps.androidapp.adapters.FuelLogsAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.FuelLogs;
import com.ralrazo.apps.androidapp.data.networking.SalesRepApiClient;
import com.ralrazo.apps.androidapp.databinding.ActivityFuelLogsBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FuelLogsActivity extends BaseActivity implements FuelLogsAdapter.FuelLogInterface{
    ActivityFuelLogsBinding binding;
    SalesRepVehicleViewModel viewModel;
    /**
     * Speedometer reading of the first returned log; stays null until a non-empty log list
     * arrives.
     */
    private Double currentReading;
    /**
     * Replaced by the fetched list, so positions from adapter clicks index the same list the
     * adapter shows.
     */
    private List<FuelLogs> fuelLogsList = new ArrayList<>();
    /**
     * Set only when the vehicle request returns a non-null vehicle; a vehicle without a number
     * plate is kept but still blocks new logs.
     */
    private Vehicle asssignedVehicle = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFuelLogsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        viewModel = ViewModelProviders.of(FuelLogsActivity.this).get(SalesRepVehicleViewModel.class);

        // Created per activity with the base context and stored on the view model before any
        // request uses it.
        viewModel.salesRepApiClient = new SalesRepApiClient(getBaseContext());

        getSalesRepVehicleAndMileageLogs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_fuellog,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.home:
                goHome();
                break;
            case R.id.add_fuellog:
                startFuellog();
                break;
        }
        // Returns the superclass result even for items already handled above.
        return super.onOptionsItemSelected(item);
    }

    private void goHome() {
        Intent intent = new Intent(FuelLogsActivity.this, MainActivity.class);
        startActivity(intent);
    }

    private void startFuellog(){
        // Blocks adding a log until a vehicle with a plate has loaded, since the new-log screen
        // needs the vehicle and the reading.
        if(asssignedVehicle == null || asssignedVehicle.numberPlate == null){
            Utility.showToasty(this,"You are not assigned to a vehicle");
            return;
        }
        Intent intent = new Intent(FuelLogsActivity.this,NewFuelLogsActivity.class);
        intent.putExtra("vehicle",asssignedVehicle);
        // Sent as a string; with no logs loaded yet, currentReading is null and String.valueOf
        // gives "null".
        intent.putExtra("currentReading",String.valueOf(currentReading));
        startActivity(intent);

    }

    @Override
    public void onClickFuelLog(View view, int position) {
        // The position comes from the adapter built on this same stored list.
        FuelLogs fuelLogs = fuelLogsList.get(position);
        Intent intent = new Intent(this,FuelLogDetailActivity.class);
        intent.putExtra("log",fuelLogs);
        startActivity(intent);
    }

    private void getSalesRepVehicleAndMileageLogs(){
        // The request runs on a new thread and the callbacks run on the main thread, whatever the
        // order of observeOn and subscribeOn.
        viewModel.salesRepApiClient.getSalesRepVehicle().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Vehicle>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Vehicle vehicle) {
                        // A null vehicle is ignored without a message, leaving asssignedVehicle
                        // unchanged.
                        if (vehicle != null) {
                            asssignedVehicle = vehicle;
                            if(vehicle.numberPlate == null){
                                Utility.showToasty(FuelLogsActivity.this, "You are not assigned to any Vehicle");
                                return;
                            }
                            try {
                                // Shown before the log request and hidden in either of its result
                                // callbacks.
                                binding.progresbar.setVisibility(View.VISIBLE);
                                getSalesRepFuelLogs(asssignedVehicle.numberPlate);
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            Utility.hideProgressDialog(pDialog);
                        }
                    }

                    // On failure a message is shown; the vehicle stays null, so adding a fuel log is
                    // refused.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Utility.hideProgressDialog(pDialog);
                        Utility.showToasty(FuelLogsActivity.this, "Could not load your vehicle");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getSalesRepFuelLogs(String vehicleNumberPlate){
        viewModel.salesRepApiClient.getSalesRepFuelLogs(vehicleNumberPlate).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<FuelLogs>>(){

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<FuelLogs> fuelLogs) {
                        // An empty list keeps the earlier list and reading and only shows a toast.
                        if(!fuelLogs.isEmpty()){
                            fuelLogsList = fuelLogs;
                            // If the first log has a reading of 45210, currentReading becomes
                            // 45210.0 and the new-log screen receives "45210.0".
                            currentReading = (double) fuelLogs.get(0).speedometerReading;
                            FuelLogsAdapter adapter = new FuelLogsAdapter(fuelLogs,FuelLogsActivity.this,FuelLogsActivity.this);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(FuelLogsActivity.this, RecyclerView.VERTICAL, false);
                            binding.rvFuelLogs.setLayoutManager(layoutManager);
                            binding.rvFuelLogs.addItemDecoration(new DividerItemDecoration(FuelLogsActivity.this, layoutManager.getOrientation()));
                            binding.rvFuelLogs.setAdapter(adapter);
                        }
                        else{
                            Utility.showToasty(FuelLogsActivity.this,"You don't have any logs");
                        }
                        // Hidden for both empty and non-empty results.
                        binding.progresbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Hides the progress bar on failure; the previous list and reading stay in
                        // place.
                        binding.progresbar.setVisibility(View.GONE);
                        Utility.showToasty(FuelLogsActivity.this, "Could not load your fuel logs");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
