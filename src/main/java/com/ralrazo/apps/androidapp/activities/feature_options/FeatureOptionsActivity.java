/*
 * Lists the options of the feature the application currently holds as its active feature. On
 * creation it copies that feature into its view model and closes with an error toast if none is
 * set. Otherwise it titles the action bar from the alias or the name and fills a linear list.
 * Tapping any item in that list only shows a not-supported toast.
 */
package com.ralrazo.apps.androidapp.activities.feature_options;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.LinearRecyclerAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

public class FeatureOptionsActivity extends BaseActivity {
    FeatureOptionsActivityViewModel viewModel;

                @Override
                protected void onCreate(final Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setContentView(R.layout.activity_feature_options);

                    final LinearLayout layout = findViewById(R.id.layout);
                    layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));


                    // Throws NullPointerException if the theme gives no action bar; the later
                    // title call relies on this check having passed.
                    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

                    viewModel = ViewModelProviders.of(FeatureOptionsActivity.this).get(FeatureOptionsActivityViewModel.class);
                    // The active feature is read again on every creation, so after a rotation the
                    // view model takes the application's current value instead of keeping its own.
                    viewModel.setFeature(((RalrazoApplication)getApplication()).activeFeature);

                    if(viewModel.getFeature() == null){
                        Toasty.error(FeatureOptionsActivity.this,"No feature is selected!").show();
                        finish();
                        // The return keeps the rest of onCreate from using the null feature, which
                        // finish alone would not do.
                        return;
                    }

                    //set action bar title to the feature alias, if any
                    getSupportActionBar().setTitle(viewModel.getFeature().getAlias() != null &&
                            viewModel.getFeature().getAlias().length() != 0?
                            viewModel.getFeature().getAlias() + " Options" :
                            viewModel.getFeature().getName()
                    );

                    final RecyclerView rv = findViewById(R.id.recycler_view);

                    final LinearRecyclerAdapter<FeatureOption> adapter = new LinearRecyclerAdapter<>(
                            FeatureOptionsActivity.this,
                            viewModel.getFeature().getFeatureOptions(),
                            (item, view) -> Toasty.error(FeatureOptionsActivity.this,"Feature option not supported yet!",Toast.LENGTH_SHORT).show()
                    );

                    rv.setAdapter(adapter);

                }
            }
