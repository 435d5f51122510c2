/*
 * Edits one opportunity's status, sales stage, type, sale value, target, closure date, details,
 * lost reason and attached files, then sends the update. onCreate wires the binding, spinner
 * listeners and the view model, then either fills the views from an initiated view model or runs
 * Connector to fetch the opportunity, contacts, categories, settings and lost reasons in the
 * background before load fills the views. SettingsWorker separately fetches customer settings, and
 * the settings observer builds the status spinner from the won and lost aliases.
 * saveOpportunityStatus builds a parameter map and runs Connector with the SAVE_STATUS task. Both
 * Connector phases branch on the view model's currentTask, so it must be set before each execute.
 */
package com.ralrazo.apps.androidapp.activities.update_opportunity_status;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.DatePickerFragment;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.Opportunity;
import com.ralrazo.apps.androidapp.OpportunityCategoryEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.adapters.BindingRecyclerAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.core.RalrazoCache;
import com.ralrazo.apps.androidapp.data.entities.OpportunitySalesStageEntity;
import com.ralrazo.apps.androidapp.data.models.OpportunityLostReason;
import com.ralrazo.apps.androidapp.databinding.ActivityUpdateOpportunityStatusBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateOpportunityStatusActivity extends BaseActivity  {

    ActivityUpdateOpportunityStatusBinding binding;
    /**
     * Status spinner labels in a fixed order: "Open", the won alias, then the lost alias. The
     * sales stage listener depends on the won alias being at index 1.
     */
    private String[] statuses;
    RalrazoApplication appContext;
    ProgressDialog pDialog;
    /**
     * Only checked for null in saveOpportunityStatus; the stage actually sent is looked up again
     * by spinner position.
     */
    private Object selectedSalesStage;
    /**
     * Set in saveOpportunityStatus only when a real opportunity type is selected. Until then it is
     * null, so the closed-won check there throws, the exception is caught and the status is left
     * unchanged.
     */
    private OpportunitySalesStageEntity opportunitySalesStage;
    /**
     * Holds either a spinner item or a plain string, so code reads it only through toString().
     */
    Object status;
    /**
     * Id of the sales stage that counts as closed won. It is compared with stage ids as trimmed
     * strings and stays 0 until the settings arrive.
     */
    private int closeWonStage;
    private OpportunityCategoryEntity opportunityCategoryEntity;
    UpdateOpportunityStatusViewModel viewModel;
    /**
     * When true the target is not required, and "1" is sent in its place.
     */
    private boolean mHideSubs;
    BindingRecyclerAdapter<String> recyclerAdapter;
    /**
     * Sent as "reason". It stays null, and so goes out as an empty string, until a lost reason is
     * picked.
     */
    private String selectedReasonId;
    private String wonAlias, lostAlias;
    /**
     * Description of the placeholder category appended to the category list. While it is selected
     * no stage list is built, and saving with a stage selected is refused.
     */
    private final String SELECT_OPPORTUNITY = "Opportunity Type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates against the content view without attaching, so the root gets its layout params,
        // then hands it to setContentView.
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_update_opportunity_status,
                ((ViewGroup) findViewById(android.R.id.content)),
                false);
        setContentView(binding.getRoot());
        binding.scroll.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        // SettingsWorker starts before viewModel is assigned a few lines below. Its onPostExecute
        // is posted to the main thread, which is busy in onCreate, so it runs only after viewModel
        // is set.
        new SettingsWorker().execute();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        viewModel = ViewModelProviders.of(this).get(UpdateOpportunityStatusViewModel.class);
        // The remove callback drops the tapped path from the view model's file list, which is the
        // list later uploaded, and redraws.
        recyclerAdapter = new BindingRecyclerAdapter<>(R.layout.view_holder_file, viewModel.files, (e, v) -> {
            viewModel.files.remove(e);
            recyclerAdapter.notifyDataSetChanged();
        }, viewModel.setting);

        // Each settings emission rebuilds the status spinner so the won and lost labels follow the
        // customer's aliases.
        viewModel.getcSettings().observe(this, (setting) -> {
            mHideSubs = setting.hideNumberOfSubs;
            closeWonStage = setting.pipelineClosedWonStage;
            wonAlias = setting.closedWonAlias;
            lostAlias = setting.closedLostAlias;
            statuses = new String[] {"Open", wonAlias, lostAlias};
            ArrayAdapter<String> salesStageTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, statuses);
            salesStageTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.status.setAdapter(salesStageTypeAdapter);
        });
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.attachedFiles.setAdapter(recyclerAdapter);
        binding.contactlabel.setText(Utility.getClientAlias(this)+" contact");
        // The opportunity id arrives under an extra keyed by the client activity's class name, and
        // the client id under a separate "_ID" key.
        viewModel.opportunityId = getIntent().getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity");
        viewModel.clientId = getIntent().getStringExtra("com.ralrazo.apps.androidapp.ClientActivity_ID");
        binding.attachFilesButton.setOnClickListener(v -> {
            Uri u = pickFile(v);
            if (u != null) {
                // PICKFROMFILE is the same request code onActivityResult uses for a picked file,
                // so both paths share afterPickFromFile.
                afterPickFromFile(PICKFROMFILE, u);
            }
        });
        binding.scanFiles.setOnClickListener(this::scanFile);
        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Getting Current Opportunity...", pDialog);
        viewModel.currentTask = UpdateOpportunityStatusViewModel.ConnectionTask.GET_CURRENT_OPPORTUNITY;
        appContext = (RalrazoApplication)getApplicationContext();
        // Writing the chosen label into currentOpportunity.status matters because
        // saveOpportunityStatus reads the status from there first and falls back to the spinner
        // only when it is null.
        binding.status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                status = adapterView.getSelectedItem();
                if(viewModel.currentOpportunity != null) viewModel.currentOpportunity.setStatus(status.toString());
                setLostReasonsVisibility();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                setLostReasonsVisibility();
            }
        });
        binding.opportunitytype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes opportunityCategories directly. This works because load
                // builds the type adapter over that same list, with the placeholder last.
                opportunityCategoryEntity  = viewModel.opportunityCategories.get(position);
                // postValue delivers on a later main-thread pass, so the observer set in load runs
                // after the new stage adapter below is installed and can select the opportunity's
                // current stage in it.
                viewModel.mutableCategoryEntity.postValue(opportunityCategoryEntity);
                if (!opportunityCategoryEntity.description.equals(SELECT_OPPORTUNITY)) {
                    ArrayAdapter<OpportunitySalesStageEntity> adapter = new ArrayAdapter(UpdateOpportunityStatusActivity.this, android.R.layout.simple_spinner_item,
                            opportunityCategoryEntity.opportunityTypeSalesStages);
                    // Orders stages by orderweight. A pair where either weight is missing compares
                    // as equal and keeps its relative order.
                    Comparator<OpportunitySalesStageEntity> comparator = (entity, t1) -> {
                        try {
                            if(entity.orderweight != null && t1.orderweight != null) {
                                return entity.orderweight.compareTo(t1.orderweight);
                            }
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                        return 0;
                    };
                    // Sorting in place, before setAdapter, keeps the displayed order and the list
                    // that the stage listener indexes by position the same.
                    Collections.sort(opportunityCategoryEntity.opportunityTypeSalesStages, comparator);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    binding.salesstages.setAdapter(adapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.salesstages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Choosing a stage drives the status: the closed-won stage selects the won alias
                // (index 1) and any other stage selects "Open". For example, with closeWonStage 7
                // and a stage id of " 7 ", the trimmed strings match and the status becomes won.
                // Picking another stage therefore also clears an earlier Lost choice.
                OpportunitySalesStageEntity opportunitySalesStageEntity  = opportunityCategoryEntity.opportunityTypeSalesStages.get(position);
                if(String.valueOf(closeWonStage).trim().equals(opportunitySalesStageEntity.id.trim())) {
                    binding.status.setSelection(1);
                } else {
                    binding.status.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.salesStageReasons.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Items come from viewModel.lostReasons through the adapter built in load.
                OpportunityLostReason v = (OpportunityLostReason)adapterView.getItemAtPosition(i);
                selectedReasonId = v.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // When the view model reports itself initiated, the views are filled from what it already
        // holds. Otherwise Connector fetches everything with the GET_CURRENT_OPPORTUNITY task set
        // above.
        if(viewModel.isInitiated()) {
            this.load();
        } else {
            new Connector().execute();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_refresh_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.home) {
            goHome();
        } else if(id == R.id.refreshappointments) {
            // Refresh repeats the initial fetch. The task is set before execute because Connector
            // reads it on both threads.
            pDialog = new ProgressDialog(this);
            Utility.showProgressDialog("Getting Current Opportunity...", pDialog);
            viewModel.currentTask = UpdateOpportunityStatusViewModel.ConnectionTask.GET_CURRENT_OPPORTUNITY;
            new Connector().execute();
            appContext = (RalrazoApplication)getApplicationContext();
        }

        return super.onOptionsItemSelected(item);
    }

    private void goHome() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Validates in order and returns with a toast on the first failure before any network call:
     * stage versus placeholder type, target, then sale value. Only after every check passes is the
     * map stored and the save task started.
     */
    public void saveOpportunityStatus(View v) {
        String closureDate = null;
        try {
            closureDate = binding.closureDate.getText().toString();
        } catch(Exception e) {

        }
        if(closureDate == null) {
            Utility.showToasty(this, "Provide a valid closure date");
            return;
        }
        selectedSalesStage = binding.salesstages.getSelectedItem();
        // Prefers the status the status listener copied onto the opportunity, and falls back to
        // the spinner only when that is null.
        if(viewModel.currentOpportunity.status != null) {
            status = viewModel.currentOpportunity.status;
        } else {
            status = binding.status.getSelectedItem();
        }
        Editable saleValueText = binding.salevalue.getText();
        Object detailsText = binding.details.getText();
        String opportunityType = binding.opportunitytype.getSelectedItem().toString();
        // Maps the customer's aliases back to fixed server values, comparing trimmed text. For
        // example, with a won alias of "Sold", the label "Sold " becomes "Closed Won".
        if(status.toString().trim().equals(wonAlias.trim())) {
            status = "Closed Won";
        } else if(status.toString().trim().equals(lostAlias.trim())) {
            status = "Closed Lost";
        }

        Map<String, String> params = new HashMap<>();
        // With no stage selected, the opportunity's existing stage is sent and no stage name is
        // added.
        if(selectedSalesStage == null) {
            params.put("salesStage", viewModel.currentOpportunity.salesStage);
        } else {
            // The category is fetched by spinner position, the same indexing the type listener
            // uses, so the stage index below refers to that category's sorted list.
            OpportunityCategoryEntity selectedCategory = viewModel.opportunityCategories.get(binding.opportunitytype.getSelectedItemPosition());
            if(!selectedCategory.description.equals(SELECT_OPPORTUNITY)) {
                opportunitySalesStage = selectedCategory.opportunityTypeSalesStages.get(binding.salesstages.getSelectedItemPosition());
                params.put("salesStage", opportunitySalesStage.id);
                params.put("salesStageName", opportunitySalesStage.name);
            } else {
                Utility.showToasty(this, "Select a valid opportunity type");
                return;
            }
        }

        // A stage whose id matches the configured closed-won stage forces "Closed Won", whatever
        // the status spinner shows.
        try {
            if (String.valueOf(closeWonStage).trim().equals(opportunitySalesStage.id.trim())) {
                status = "Closed Won";
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        // A status equal to the literal "Status" is replaced by the opportunity's stored status.
        if(status.toString().equals("Status"))
            params.put("status", viewModel.currentOpportunity.status);
        else
            params.put("status", status.toString());


        if (!mHideSubs) {
            if (binding.targetValueEditText.getText() == null || binding.targetValueEditText.getText().toString().isEmpty()) {
                Utility.showToasty(this, "Please provide a target!");
                return;
            }
        }

        // The formatted text is parsed and written back with Double.toString, so "1500" is sent as
        // "1500.0". Text that fails to parse stops the save with a toast.
        if(saleValueText != null) {
            String smv = Utility.formatValues(saleValueText.toString());
            try {
                double value = Double.parseDouble(smv.toString());
                smv = Double.toString(value);
                params.put("saleValue", smv);
            } catch(Exception e) {
                Utility.showToasty(this, "Enter a valid sale value.");
                return;
            }
        } else {
            params.put("saleValue", Utility.formatValues(viewModel.currentOpportunity.estimatedValue));
        }

        // A date without "/" is reformatted to day-month-year and shown. If formatting fails the
        // text is sent unchanged.
        if(!closureDate.contains("/")) {
            try {
                closureDate = Utility.formatDateToDayMonthYear(closureDate);
                binding.closureDate.setText(closureDate);
            } catch(Exception e) {}
        }
        // Empty details fall back to the opportunity's stored details, so saving never blanks them
        // out.
        if(detailsText == null || detailsText.toString().isEmpty()) {
            detailsText = viewModel.currentOpportunity.details;
        }
        params.put("closureDate", closureDate);
        params.put("action", "update_opportunity_with_opportunitytype_sales_stage");
        params.put("opportunityId", viewModel.opportunityId);
        params.put("salesRep", "0");
        params.put("details", detailsText.toString());
        params.put("reason", selectedReasonId == null ? "" : selectedReasonId);
        if (!mHideSubs) {
            params.put("target", binding.targetValueEditText.getText().toString());
        } else {
            // With the target field hidden, a fixed target of 1 is sent.
            params.put("target", String.valueOf(1));
        }
        // With the placeholder type still selected, the opportunity's existing type is sent.
        if(opportunityType.equals(SELECT_OPPORTUNITY)) {
            params.put("opprtunity_type", viewModel.currentOpportunity.opportunityType);
        } else {
            params.put("opprtunity_type", opportunityType);
        }
        // Connector reads both the parameter map and the task from the view model, so both must be
        // set before execute.
        viewModel.opportunityParameters = params;
        viewModel.currentTask = UpdateOpportunityStatusViewModel.ConnectionTask.SAVE_STATUS;
        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Saving Status...", pDialog);
        new Connector().execute();
    }

    public void getClosureDate(View v) {
        // The picker callback writes its string straight into the field. saveOpportunityStatus
        // reformats it later only if it lacks "/".
        DatePickerFragment newFragment = new DatePickerFragment(s -> binding.closureDate.setText(s));
        newFragment.show(this.getSupportFragmentManager(), "datepicker");
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void setLostReasonsVisibility() {
        // The lost reasons show only when the selected label contains "lost", ignoring case, so a
        // lost alias without that word hides them. The statuses come with the settings, which may
        // arrive after the opportunity: until then nothing is selected and the reasons stay hidden.
        boolean isLost = String.valueOf(binding.status.getSelectedItem()).toLowerCase().contains("lost");
        binding.salesStageReasonLabel.setVisibility(isLost ? View.VISIBLE : View.GONE);
        binding.salesStageReasons.setVisibility(isLost ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs from onCreate for an initiated view model or after each fetch. Each run appends the
     * current stage, status and type to the labels and re-adds the stage-selection observer.
     */
    private void load() {
        viewModel.init();
        setLostReasonsVisibility();
        // The target field appears only once settings are present and targets are not hidden. Its
        // hint uses the customer's pipeline target alias.
        if(viewModel.setting != null) {
            if(!mHideSubs) {
                binding.targetValueTIL.setVisibility(View.VISIBLE);
                binding.targetValueTIL.setHint("Est. " + viewModel.setting.pipelineTargetAlias);
            }
        }
        if(viewModel.currentOpportunity != null) {
            binding.targetValueEditText.setText(viewModel.currentOpportunity.target == null? "0.0" : viewModel.currentOpportunity.target);
        }
        // Passes the empty-state view so the adapter can switch between it and the file list.
        recyclerAdapter.update(viewModel.files, binding.attachedFilesEmpty, binding.attachedFiles);
        if(viewModel.currentOpportunity != null) {
            binding.clientname.setText(String.format("%s: %s", Utility.getClientAlias(this), viewModel.currentOpportunity.clientName));
            binding.salesstagelabel.setText(binding.salesstagelabel.getText()+" - ["+Utility.formatTitleStyle(viewModel.currentOpportunity.salesStage)+"]");
            binding.statuslabel.setText(binding.statuslabel.getText() + " - ["+Utility.formatTitleStyle(viewModel.currentOpportunity.status)+"]");
            binding.opportunitytypelabel.setText(binding.opportunitytypelabel.getText() + " - ["+viewModel.currentOpportunity.opportunityType+"]");

            // Selects the stage whose trimmed name matches the opportunity's stage, ignoring case.
            // The loop does not break, so the last matching index wins.
            viewModel.mutableCategoryEntity.observe(this, new Observer<OpportunityCategoryEntity>() {
                @Override
                public void onChanged(OpportunityCategoryEntity opportunityCategoryEntity) {
                    if(opportunityCategoryEntity != null) {
                        for (int i = 0; i<opportunityCategoryEntity.opportunityTypeSalesStages.size(); i++) {
                            if(opportunityCategoryEntity.opportunityTypeSalesStages.get(i).name.trim().equalsIgnoreCase(viewModel.currentOpportunity.salesStage)) {
                                binding.salesstages.setSelection(i);
                            }
                        }
                    }
                }
            });
            binding.salevalue.setText(viewModel.currentOpportunity.estimatedValue);
            binding.targetValueEditText.setText(viewModel.currentOpportunity.target);
            binding.details.setText(viewModel.currentOpportunity.details);

            try {
                String formatted;
                // The stored closure date is parsed as "dd MMM yyyy". On a parse failure the field
                // keeps whatever it held.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                Date closureDate = sdf.parse(viewModel.currentOpportunity.closureDate);
                formatted = Utility.formatDateToDayMonthYear(closureDate);
                binding.closureDate.setText(formatted);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The adapter wraps the view model's list itself, so the placeholder appended below
            // appears in the spinner as well.
            ArrayAdapter<OpportunityCategoryEntity> opportunityCategoryEntityArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
                    viewModel.opportunityCategories);

            ArrayAdapter<OpportunityLostReason> lostReasonAdapter = new ArrayAdapter(this, R.layout.spinner_item,
                    viewModel.lostReasons);
            lostReasonAdapter.setDropDownViewResource(R.layout.spinner_item);
            binding.salesStageReasons.setAdapter(lostReasonAdapter);

            // Placeholder entry shown when no opportunity type is chosen
            OpportunityCategoryEntity opportunityCategoryEntity = new OpportunityCategoryEntity();
            opportunityCategoryEntity.description = SELECT_OPPORTUNITY;
            // Appends the placeholder only when the list's last entry is not already one, so a
            // refresh that reloads the same list does not add a second one.
            if(viewModel.opportunityCategories.isEmpty() || !SELECT_OPPORTUNITY.equals(viewModel.opportunityCategories.get(viewModel.opportunityCategories.size() - 1).description)) {
                viewModel.opportunityCategories.add(opportunityCategoryEntity);
            }

            opportunityCategoryEntityArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.opportunitytype.setAdapter(opportunityCategoryEntityArrayAdapter);

            // Selects the category whose description matches the opportunity's type, ignoring
            // case, and stops at the first match.
            for (int i = 0; i<viewModel.opportunityCategories.size(); i++) {
                if(viewModel.opportunityCategories.get(i).description.equalsIgnoreCase(viewModel.currentOpportunity.opportunityType)){
                    binding.opportunitytype.setSelection(i);
                    binding.opportunitytype.setEnabled(true);
                    break;
                }
            }

            binding.error.setVisibility(View.GONE);

        } else {
            // A null opportunity means the fetch failed, so the error message is shown instead.
            binding.error.setText(viewModel.error);
            binding.error.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if(resultCode == RESULT_OK) {
            // PICKFROMFILE requires a returned URI. SCAN passes none, so afterPickFromFile relies
            // on filePath already being set.
            if((requestCode == PICKFROMFILE && data != null && data.getData() != null) || requestCode == SCAN) {
                if(requestCode == PICKFROMFILE) {
                    afterPickFromFile(requestCode, data.getData());
                } else {
                    afterPickFromFile(requestCode, null);
                }
            } else {
                // A successful result that is neither a scan nor a pick carrying a URI ends with
                // this toast.
                Utility.showToasty(this, "Something went wrong");
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * filePath is shared with BaseActivity's pick and scan code. A picked URI replaces it, while a
     * scan reuses the value already set.
     */
    private void afterPickFromFile(int requestCode, Uri uri) {
        if(requestCode == PICKFROMFILE && uri != null) {
            // The cache turns the content URI into a file path that can be read and uploaded.
            RalrazoCache cache = new RalrazoCache(getBaseContext());
            filePath = cache.saveFile(uri);
        }
        if(filePath != null) {
            // Images are decoded and resized with 700 and 600 as bounds, and the resized file's
            // path replaces the original before it is listed.
            if(Utility.fileIsImage(filePath)) {
                Bitmap b = Upload.getFullBitMap(filePath);
                filePath = ImageFactory.resizeImage(b, 700, 600, this);
            }
            Upload.imgName = null;
            // Added paths go into the same list that getFileNames supplies to the save request.
            viewModel.files.add(filePath);
            recyclerAdapter.update(viewModel.files, binding.attachedFilesEmpty, binding.attachedFiles);
            Utility.showToasty(this, "File added.");
        } else {
            Utility.showToasty(this, "Could not get file path");
        }
    }

    /**
     * Loads customer settings off the main thread and passes them to the view model in
     * onPostExecute, which runs on the main thread.
     */
    class SettingsWorker extends AsyncTask<Void, Void, Void> {
        private CustomerSetting mSet;

        @Override
        protected Void doInBackground(Void... voids) {
            SalesRep salesRep = new SalesRep(UpdateOpportunityStatusActivity.this);
            mSet = salesRep.getCustomerSettings();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            UpdateOpportunityStatusActivity.this.viewModel.setSetting(mSet);
        }
    }

    /**
     * One task class serves both the fetch and the save. doInBackground and onPostExecute each
     * branch on viewModel.currentTask, which must not change while a task runs.
     */
    private class Connector extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            if(viewModel.currentTask == UpdateOpportunityStatusViewModel.ConnectionTask.GET_CURRENT_OPPORTUNITY) {
                try {
                    Opportunity o = new Opportunity(UpdateOpportunityStatusActivity.this);
                    // Contacts are stored as a raw response. onPostExecute turns its value into
                    // the contact spinner's list.
                    viewModel.opportunityResponse = new Client(ctx()).getClientContacts(viewModel.clientId);
                    viewModel.currentOpportunity = o.getOpportunity(viewModel.opportunityId);
                    viewModel.opportunityCategories = o.getOpportunityCategories();
                    // Settings are fetched here too, into viewModel.setting, which load uses for
                    // the target field. SettingsWorker feeds the settings observer separately.
                    viewModel.setting = new SalesRep(ctx()).getCustomerSettings();
                    viewModel.lostReasons = o.getOpportunityLostReasons(Utility.getUserEmail(UpdateOpportunityStatusActivity.this));
                } catch (Exception e) {
                    viewModel.error = e.getMessage();
                    showNetworkError();
                }

            } else if(viewModel.currentTask == UpdateOpportunityStatusViewModel.ConnectionTask.SAVE_STATUS) {
                try {
                    Opportunity opportunity = new Opportunity(UpdateOpportunityStatusActivity.this);
                    viewModel.saveStatus = opportunity.updateOpportunity(viewModel.opportunityParameters, viewModel.getFileNames());
                } catch (Exception e) {
                    viewModel.error = e.getMessage();
                    showNetworkError();
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            hideNetworkError();
            if(viewModel.currentTask == UpdateOpportunityStatusViewModel.ConnectionTask.GET_CURRENT_OPPORTUNITY) {
                if(viewModel.opportunityResponse != null) {
                    // The response value is cast to a raw List of contacts.
                    viewModel.clientContacts = (List) viewModel.opportunityResponse.value;
                    ArrayAdapter clientTypeAdapter = new ArrayAdapter<>(UpdateOpportunityStatusActivity.this, android.R.layout.simple_spinner_item, viewModel.clientContacts);
                    clientTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    binding.clientcontact.setAdapter(clientTypeAdapter);
                }
                // load runs whether or not the fetch succeeded and picks the error or content
                // branch itself.
                load();
                Utility.hideProgressDialog(pDialog);
            } else if(viewModel.currentTask == UpdateOpportunityStatusViewModel.ConnectionTask.SAVE_STATUS) {
                // Only the exact reply "updated" counts as success. That path flags the
                // application to refresh its opportunities and closes the screen.
                if(viewModel.saveStatus != null && viewModel.saveStatus.equals("updated")) {
                    Utility.showToasty(UpdateOpportunityStatusActivity.this, "Opportunity successfully updated");
                    Utility.hideProgressDialog(pDialog);
                    appContext.refreshOpportunities = true;
                    finish();
                } else {
                    // On failure, any stored error replaces the status label text and the server's
                    // reply is toasted. The screen stays open for another try.
                    if(viewModel.error != null) binding.statuslabel.setText(viewModel.error);
                    Utility.showToasty(getApplicationContext(), viewModel.saveStatus);
                }
                Utility.hideProgressDialog(pDialog);
            }
        }
    }

}
