/*
 * Shows the scanned fuel reading image of the one fuel log passed in the "log" extra. Glide loads
 * the image and center-crops it into the image view.
 */
package com.ralrazo.apps.androidapp.activities.fuellogs;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.FuelLogs;
import com.ralrazo.apps.androidapp.databinding.ActivityFuelLogDetailBinding;

public class FuelLogDetailActivity extends BaseActivity {
    ActivityFuelLogDetailBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFuelLogDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // Any failure, such as a missing extra, is only logged; the image stays empty and the
        // screen stays open.
        try{
            FuelLogs fuelLogs = getIntent().getParcelableExtra("log");

            Glide.with(this)
                    .load(fuelLogs.fuelReadingScanPath)
                    .centerCrop()
                    .into(binding.imgScan);

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
