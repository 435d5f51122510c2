/*
 * Shows a single image. The image source comes from the intent extra "image", is formatted into
 * the screen title, and is loaded into the view with Glide. The action bar shows an up button.
 */
package com.ralrazo.apps.androidapp.activities.opportunities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.bumptech.glide.Glide;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivityImageBinding;
import com.ralrazo.apps.androidapp.util.Utility;

public class ImageActivity extends BaseActivity {
    ActivityImageBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityImageBinding.inflate(getLayoutInflater());
        mBinding.layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(Utility.formartImageName(getIntent().getStringExtra("image")));
        setContentView(mBinding.getRoot());

        // Runs after setContentView, so the bound view is already on screen. Glide.with(this) ties
        // the request to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("image")).into(mBinding.image);

    }

}
