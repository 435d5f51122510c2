/*
 * Runs the screen that creates a sales opportunity for one client, passed in by name and id
 * through the launching Intent. onCreate starts three loads whose results can arrive in any order:
 * customer settings through SettingsWorker, the client's sales reps through the Rx API client, and
 * a Connector chain that loads categories and then contacts. Connector picks its job from
 * viewModel.task, so the task must be set before each execute. saveOpportunity checks the form,
 * builds a request map from spinner positions indexed into view model lists, and starts the save
 * Connector; on success the activity flags a refresh and finishes. The view model holds the loaded
 * lists, the attached file paths and the server responses that these steps share.
 */
package com.ralrazo.apps.androidapp.activities.new_client_opportunity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Searchables.CustomSearchableAdapter;
import com.torlarex.common.Searchables.SearchableString;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.DatePickerFragment;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.Opportunity;
import com.ralrazo.apps.androidapp.OpportunityCategoryEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.adapters.BindingRecyclerAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.core.RalrazoCache;
import com.ralrazo.apps.androidapp.data.dto.SalesRepDTO;
import com.ralrazo.apps.androidapp.data.entities.OpportunitySalesStageEntity;
import com.ralrazo.apps.androidapp.data.networking.SalesRepApiClient;
import com.ralrazo.apps.androidapp.databinding.ActivityNewClientOpportunityBinding;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form selections are kept in fields that the listeners and saveOpportunity read, while loaded
 * data and attachments live in the view model.
 */
public class NewClientOpportunityActivity extends BaseActivity {

    /**
     * Holds the Connector task selector, the server responses and the lists the spinners are built
     * from; it is created in onCreate before any listener or Connector can read it.
     */
    NewClientOpportunityViewModel viewModel;

    ArrayAdapter<String> adapter;
    /**
     * Shows the paths in viewModel.files, and its remove callback deletes from that same list.
     */
    BindingRecyclerAdapter<String> recyclerAdapter;
    /**
     * Set in onCreate; a successful save sets its refreshOpportunities flag just before finish.
     */
    RalrazoApplication appContext;
    ActivityNewClientOpportunityBinding binding;
    /**
     * Rebuilt on every click of the sales rep field and dismissed by its close button or by
     * picking an item.
     */
    Dialog customSearchDialog;
    TextView clientContact;
    private ListView dialogListView;
    private TextInputEditText dialogSearchableText;
    /**
     * Display text of the chosen assignee; it starts as the first list entry, Self Assign, and is
     * matched by full name against viewModel.salesRepList when saving.
     */
    private String selectedSalesRep;
    /**
     * Rebuilt from spinnerSalesrepList each time that list changes; each search dialog's adapter
     * is built over this list.
     */
    private List<SearchableString> customSalesRepList = new ArrayList<>();
    /**
     * Set only by the category spinner listener; the sales stage listener indexes its stage list
     * by spinner position.
     */
    private OpportunityCategoryEntity selectedCategory;
    private CustomSearchableAdapter<SearchableString> searchableAdapter;
    /**
     * Copied from customer settings when they arrive; it is the label shown as the second status
     * entry and is sent to the server as Closed Won.
     */
    private String wonAlias;
    /**
     * Id of the stage that counts as won, compared as a trimmed string against stage ids.
     */
    private int closeWonStage;
    /**
     * When true the target field is hidden and saving sends a fixed target of 1; it stays false
     * until settings arrive.
     */
    private boolean mHideSubs;

    /**
     * Runs one network job chosen by viewModel.task off the main thread, then updates the UI for
     * that same task in onPostExecute, which reads the field again.
     */
    private class Connector extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the lost reason views before any job starts, unless the selected stage reads
            // as lost.
            setLostReasonsVisibility();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Opportunity opp = new Opportunity(NewClientOpportunityActivity.this);
                if (viewModel.task == NewClientOpportunityViewModel.ConnectionTask.GET_SALES_STAGES) {
                    try {
                        // Settings, categories and lost reasons load in one pass, so a failure in
                        // any of them leaves the later ones unset and writes a status message;
                        // onPostExecute shows that message when no categories came back.
                        viewModel.setting = new SalesRep(ctx()).getCustomerSettings();
                        viewModel.opportunityTypes = opp.getOpportunityCategories();
                        viewModel.lostReasons = opp.getOpportunityLostReasons(Utility.getUserEmail(NewClientOpportunityActivity.this));
                    } catch (Exception e) {
                        Log.d("Debug", e.getMessage());
                        viewModel.opportunityResponse.status = "An error occured getting sales stages.";
                    }
                } else if (viewModel.task == NewClientOpportunityViewModel.ConnectionTask.SAVE_OPPORTUNITY) {
                    // Sends the prepared form map together with the attached file names.
                    viewModel.opportunityResponse = opp.addOpportunity(viewModel.opportunityValues, viewModel.getFileNames());
                } else if (viewModel.task == NewClientOpportunityViewModel.ConnectionTask.GET_CLIENTCONTACTS) {
                    Client client = new Client(NewClientOpportunityActivity.this);
                    // The contacts come back in the response value, which onPostExecute casts to a
                    // list.
                    viewModel.opportunityResponse = client.getClientContacts(viewModel.clientId);
                }

            } catch (IllegalStateException ex) {
                // Only IllegalStateException is caught at this level; the not connected marker
                // makes onPostExecute open the no-internet screen.
                viewModel.error = "not connected";
                showNetworkError();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            hideNetworkError();
            // A set error takes precedence over the task's result: the dialog closes and the
            // message is shown as a toast.
            if (viewModel.error != null) {
                Utility.hideProgressDialog(pDialog);
                if (viewModel.error.equals("not connected")) {
                    Utility.launchInterneDownActivity(NewClientOpportunityActivity.this);
                }
                Utility.showToasty(NewClientOpportunityActivity.this, viewModel.error);
            } else {
                if (viewModel.task == NewClientOpportunityViewModel.ConnectionTask.GET_SALES_STAGES) {
                    // Only active categories are kept; for example, three types with one inactive
                    // leave two, and the first of those seeds the sales stage spinner before the
                    // category spinner is filled.
                    if (viewModel.opportunityTypes != null && viewModel.opportunityTypes.size() > 0) {
                        List<OpportunityCategoryEntity> list = new ArrayList<>();
                        for (OpportunityCategoryEntity entity : viewModel.opportunityTypes) {
                            if (entity.active) {
                                list.add(entity);
                            }
                        }
                        viewModel.opportunityTypes.clear();
                        // The filtered list replaces the stored one, so positions in the category
                        // spinner equal indexes into viewModel.opportunityTypes, which the
                        // listeners and saveOpportunity rely on.
                        viewModel.opportunityTypes = list;
                        if (!viewModel.opportunityTypes.isEmpty()) {
                            setOpportunityTypeSalesStages(viewModel.opportunityTypes.get(0).opportunityTypeSalesStages);
                            ArrayAdapter<OpportunityCategoryEntity> salesStageArrayAdapter = new ArrayAdapter<OpportunityCategoryEntity>(NewClientOpportunityActivity.this, android.R.layout.simple_spinner_item, viewModel.opportunityTypes);
                            salesStageArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            binding.opportunitycategory.setAdapter(salesStageArrayAdapter);
                        } else {
                            toast("All Opportunity types are deactivated.");
                        }

                        // Chains the contacts load: the stages dialog is replaced by a new one,
                        // and the task is switched before the next Connector starts, because that
                        // run reads it in doInBackground.
                        Utility.hideProgressDialog(pDialog);
                        pDialog = new ProgressDialog(NewClientOpportunityActivity.this);
                        Utility.showProgressDialog("Getting Contacts...", pDialog);
                        viewModel.task = NewClientOpportunityViewModel.ConnectionTask.GET_CLIENTCONTACTS;
                        //start connection for getting client contacts
                        new Connector().execute();

                        binding.error.setVisibility(View.GONE);

                        // mHideSubs is read as it stands here; it keeps its default of false until
                        // the settings observer has run.
                        if (viewModel.setting != null) {
                            if (!mHideSubs) {
                                binding.targetValueTIL.setVisibility(View.VISIBLE);
                                binding.targetValueTIL.setHint("Est. " + viewModel.setting.pipelineTargetAlias);
                            } else {
                                binding.targetValueTIL.setVisibility(View.GONE);
                            }
                        }
                        // the contacts dialog stays open until that task finishes
                        return;
                    } else {
                        // Reached when no categories came back; the text is the status written by
                        // a failed load, or whatever status the Response holds.
                        binding.error.setVisibility(View.VISIBLE);
                        binding.error.setText(viewModel.opportunityResponse.status);
                    }

                } else if (viewModel.task == NewClientOpportunityViewModel.ConnectionTask.SAVE_OPPORTUNITY) {
                    // Success is only a value whose text is exactly added; any other value, or
                    // none, keeps the activity open with an error, and the dialog is closed at the
                    // end of this method.
                    if (viewModel.opportunityResponse.value != null) {
                        Log.d("Info", viewModel.opportunityResponse.value.toString());
                        if ((viewModel.opportunityResponse.value.toString()).equals("added")) {
                            Utility.showToasty(NewClientOpportunityActivity.this, "Opportunity added");
                            Utility.hideProgressDialog(pDialog);
                            appContext.refreshOpportunities = true;
                            finish();
                        } else {
                            binding.error.setVisibility(View.VISIBLE);
                            binding.error.setText("An error occurred adding opportunity. Try again.");
                        }
                    } else {
                        binding.error.setVisibility(View.VISIBLE);
                        binding.error.setText("An error occurred adding opportunity. Try again.");
                    }

                } else if (viewModel.task == NewClientOpportunityViewModel.ConnectionTask.GET_CLIENTCONTACTS) {
                    if (viewModel.opportunityResponse.value != null) {
                        Log.d("Info", viewModel.opportunityResponse.value.toString());
                        // Stored so saveOpportunity can read the selected contact's id by spinner
                        // position.
                        viewModel.clientContacts = (List) viewModel.opportunityResponse.value;
                        ArrayAdapter clientContactAdapter = new ArrayAdapter<>(NewClientOpportunityActivity.this, android.R.layout.simple_spinner_item, viewModel.clientContacts);
                        clientContactAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        binding.clientcontact.setAdapter(clientContactAdapter);

                        // Lost reasons from the first task are bound only here, so the reasons
                        // spinner stays empty when the contacts value is null.
                        List reasonStrings = viewModel.lostReasons;
                        ArrayAdapter reasonArrayAdapter = new ArrayAdapter<>(ctx(), R.layout.spinner_item, reasonStrings);
                        reasonArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                        binding.salesStageReasons.setAdapter(reasonArrayAdapter);
                    }
                    binding.error.setVisibility(View.GONE);
                }

                Utility.hideProgressDialog(pDialog);
            }
        }


    }

    /**
     * Wires the form and its listeners, then starts the settings, sales rep and category loads;
     * the category load is started last, after the response object and progress dialog exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without attaching to the content view, then set as the content view so the
        // binding's root is the screen.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_new_client_opportunity, (ViewGroup) findViewById(android.R.id.content), false);
        setContentView(binding.getRoot());

        // Only opens the no-internet screen; the rest of setup still runs.
        if (!Utility.isInternetConnected(getBaseContext())) {
            Utility.launchInterneDownActivity(getBaseContext());
        }

        // Loads settings apart from the Connector's own settings load and passes the result to
        // viewModel.setSetting.
        new SettingsWorker().execute();

        clientContact = (TextView) findViewById(R.id.contactlabel);
        clientContact.setText(Utility.getClientAlias(this) + " Contact");
        ScrollView scrollView = (ScrollView) findViewById(R.id.scroll);
        AutoCompleteTextView salesRep = (AutoCompleteTextView) findViewById(R.id.salesrep);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);

        scrollView.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Obtained before any lambda or Connector reads it; the API client is attached again each
        // time the activity is created.
        viewModel = ViewModelProviders.of(this).get(NewClientOpportunityViewModel.class);
        viewModel.salesRepApiClient = new SalesRepApiClient(getBaseContext());

        // Removing by path string drops the first equal entry, so if the same file is attached
        // twice, one delete removes one copy.
        recyclerAdapter = new BindingRecyclerAdapter<String>(R.layout.view_holder_file, viewModel.files, (fileLocation, position) -> {
            viewModel.files.remove(fileLocation);
            recyclerAdapter.notifyDataSetChanged();
        }, viewModel.setting);

        // When settings arrive, the status spinner gets two entries, Open and the won alias;
        // position 1 is what the sales stage listener selects for the won stage.
        viewModel.getcSettings().observe(this, customerSetting -> {
            mHideSubs = customerSetting.hideNumberOfSubs;
            closeWonStage = customerSetting.pipelineClosedWonStage;
            wonAlias = customerSetting.closedWonAlias;
            String statuses[] = new String[]{"Open", customerSetting.closedWonAlias};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(NewClientOpportunityActivity.this, android.R.layout.simple_spinner_item, statuses);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.status.setAdapter(adapter);
        });

        binding.setLifecycleOwner(this);
        binding.attachedFiles.setAdapter(recyclerAdapter);

        // A Uri returned at once by pickFile is attached right away; a null return adds nothing
        // here.
        binding.attachFilesButton.setOnClickListener(v -> {
            Uri uri = pickFile(v);
            if (uri != null) {
                afterPickFromFile(uri);
            }
        });

        binding.scanFiles.setOnClickListener(this::scanFile);

        binding.salesstage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parents, View view, int position, long id) {
                // The position indexes selectedCategory's stage list, which
                // setOpportunityTypeSalesStages sorted in place, so the spinner and the list share
                // one order. Ids are compared as trimmed strings: closeWonStage 12 matches a stage
                // id of " 12" and selects the won status, and any other stage selects Open.
                OpportunitySalesStageEntity salesStageEntity = selectedCategory.opportunityTypeSalesStages.get(position);
                String closeSalesStageId = String.valueOf(closeWonStage).trim();
                if (closeSalesStageId.equals(salesStageEntity.id.trim())) {
                    binding.status.setSelection(1);
                } else {
                    binding.status.setSelection(0);
                }
                setLostReasonsVisibility();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parents) {
                setLostReasonsVisibility();
            }
        });

        binding.opportunitycategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parents, View view, int position, long id) {
                // The position indexes the filtered category list, and the stage spinner is
                // rebuilt from the chosen category's stages.
                selectedCategory = viewModel.opportunityTypes.get(position);
                setOpportunityTypeSalesStages(selectedCategory.opportunityTypeSalesStages);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parents) {

            }
        });

        viewModel.clientName = getIntent().getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity");
        viewModel.clientId = getIntent().getStringExtra("com.ralrazo.apps.androidapp.ClientActivity_ID");
        getSalesRepsForClient();

        // Seeds the list with Self Assign so a selection exists before the rep request returns;
        // LiveData delivers this latest value to the observer registered below.
        List<String> salesrepsstrings = new ArrayList<>();
        salesrepsstrings.add("Self Assign");
        viewModel.spinnerSalesrepList.postValue(salesrepsstrings);

        // Each new list resets the choice to its first entry, Self Assign, and rebuilds the search
        // items, so a pick made earlier in the dialog is replaced when a later list arrives.
        viewModel.spinnerSalesrepList.observe(this, salesReps -> {
            customSalesRepList.clear();
            selectedSalesRep = salesReps.get(0);
            binding.salesrep.setText(selectedSalesRep);

            for (String s : salesReps) {
                SearchableString ss = new SearchableString(s);
                customSalesRepList.add(ss);
            }
        });

        binding.salesrep.setOnClickListener(v -> {
            populateCustomSearchDialog();
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("New " + getResources().getString(R.string.opportunity) + " for " + viewModel.clientName);
        }
        // A fresh Response gives the Connector a status object to write to and read from on the
        // first run.
        viewModel.opportunityResponse = new Response();
        appContext = (RalrazoApplication) getApplicationContext();
        // This dialog is closed by the Connector once the category load fails or the contacts
        // arrive, or when an error is shown.
        pDialog = new ProgressDialog(NewClientOpportunityActivity.this);
        Utility.showProgressDialog("Getting Sales Activity Stages...", pDialog);
        viewModel.task = NewClientOpportunityViewModel.ConnectionTask.GET_SALES_STAGES;
        //start connection for getting categories
        new Connector().execute();
    }

    /**
     * Builds a new searchable dialog over customSalesRepList on each call; typing filters it, and
     * a tap stores the chosen text in selectedSalesRep and in the field. Any exception while
     * building is only printed.
     */
    private void populateCustomSearchDialog() {
        try {
            customSearchDialog = new Dialog(this);
            customSearchDialog.setContentView(R.layout.custom_searchable_adapter);
            // The dialog is the screen width minus the converted 20dp padding on each side; with
            // 60 px of padding on a 1080 px screen that is 1080 - 120 = 960 px.
            int horizontalPadding = (int) CustomSearchableAdapter.dpToPx(this, 20);
            int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
            customSearchDialog.getWindow().setLayout(widthPixels - (horizontalPadding * 2), LinearLayout.LayoutParams.WRAP_CONTENT);
            customSearchDialog.show();
            dialogSearchableText = (TextInputEditText) customSearchDialog.findViewById(R.id.custom_search_edt);
            dialogListView = (ListView) customSearchDialog.findViewById(R.id.custom_search_lv);

            MaterialButton btnClose = customSearchDialog.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(v -> customSearchDialog.dismiss());

            MaterialButton btnClear = customSearchDialog.findViewById(R.id.btnClear);
            btnClear.setOnClickListener(v -> CustomSearchableAdapter.clearSearchField(dialogSearchableText));

            searchableAdapter = new CustomSearchableAdapter<>(this, R.layout.spinner_item, customSalesRepList);
            dialogListView.setAdapter(searchableAdapter);

            dialogSearchableText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Re-filters on every keystroke with the full current text.
                    searchableAdapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            dialogListView.setOnItemClickListener((parent, view, position, id) -> {
                // The item is read from the adapter, not from customSalesRepList, because the
                // position refers to the rows the list view shows after filtering.
                SearchableString ss = searchableAdapter.getItem(position);
                selectedSalesRep = ss.getSearchCriteria();
                binding.salesrep.setText(selectedSalesRep);
                customSearchDialog.dismiss();
                Toast.makeText(NewClientOpportunityActivity.this, "Selected: " + selectedSalesRep, Toast.LENGTH_SHORT).show();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the reps linked to this client. The JSON array becomes viewModel.salesRepList,
     * which saveOpportunity searches by full name, and the display list becomes Self Assign
     * followed by the other reps. Errors are dropped, which leaves only the seeded entry.
     */
    private void getSalesRepsForClient() {
        Utility.showToasty(this, "Getting sales reps ...");
        Map<String, String> values = new HashMap<>();
        values.put("action", "get_salesrep_for_a_client");
        values.put("sremail", Utility.getUserEmail(getBaseContext()));
        values.put("clientid", viewModel.clientId);
        values.put("requesting_client", "mobileapp");
        // The request runs on a new thread and results arrive on the main thread, where onNext
        // updates the view model.
        viewModel.salesRepApiClient.getSalesRepForClient(values)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Gson gson = new Gson();
                        // A TypeToken carries the generic ArrayList<SalesRepDTO> type that Gson
                        // needs to build typed elements.
                        Type type = new TypeToken<ArrayList<SalesRepDTO>>() {
                        }.getType();
                        viewModel.salesRepList = gson.fromJson(s, type);
                        if (viewModel.salesRepList.size() > 0) {
                            viewModel.spinnerSalesrepList.getValue().clear();
                            List<String> srs = new ArrayList<>();
                            srs.add("Self Assign");
                            for (SalesRepDTO sr : viewModel.salesRepList) {
                                // The current user is left out because Self Assign covers them;
                                // for example, reps A, B and the user give Self Assign, A, B.
                                if (!sr.getEmail().equalsIgnoreCase(Utility.getUserEmail(getBaseContext()))) {
                                    srs.add(sr.getFirstName() + " " + sr.getLastName());
                                    viewModel.spinnerSalesrepList.postValue(srs);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the reason label and spinner only when the selected stage's text contains lost in any
     * case; for example, Closed Lost shows them, while Closed Won or no selection hides them.
     */
    public void setLostReasonsVisibility() {
        boolean lostStatus = false;
        if (binding.salesstage.getSelectedItem() != null && binding.salesstage.getSelectedItem().toString().toLowerCase().contains("lost")) {
            lostStatus = true;
        }

        binding.salesStageReasonLabel.setVisibility(lostStatus ? View.VISIBLE : View.GONE);
        binding.salesStageReasons.setVisibility(lostStatus ? View.VISIBLE : View.GONE);
    }

    /**
     * Sorts the sales stages by order weight and shows them in the sales stage spinner.
     */
    private void setOpportunityTypeSalesStages(List<OpportunitySalesStageEntity> opportunityTypeSalesStages) {
        // The adapter wraps the same list object, so sorting after it is built still changes what
        // the spinner shows, and it also reorders the category's stored stages, keeping spinner
        // positions equal to list indexes. Weights 3, 1, 2 become 1, 2, 3; a stage with no weight
        // compares equal to every other stage.
        ArrayAdapter<OpportunitySalesStageEntity> salesStageArrayAdapter = new ArrayAdapter<OpportunitySalesStageEntity>(NewClientOpportunityActivity.this, android.R.layout.simple_spinner_item, opportunityTypeSalesStages);
        Collections.sort(opportunityTypeSalesStages, (o1, o2) -> {
            if (!(o1.orderweight == null || o2.orderweight == null)) {
                return o1.orderweight.compareTo(o2.orderweight);
            }
            return 0;
        });
        salesStageArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.salesstage.setAdapter(salesStageArrayAdapter);
    }

    /**
     * Checks the form in a fixed order, shows the first failure as a toast and returns; then
     * builds the request map, links the chosen reps to the client and starts the save Connector.
     */
    public void saveOpportunity(View v) {
        String date = null;
        try {
            date = this.binding.closureDate.getText().toString();
        } catch (Exception e) {
        }
        // Null until the settings observer fills the status spinner, which the check below reports
        // as still loading.
        Object opportunityStatus = this.binding.status.getSelectedItem();

        Editable value = null;
        value = this.binding.estvalue.getText();
        binding.opportunitynotes.getText();
        if (opportunityStatus == null) {
            Utility.showToasty(NewClientOpportunityActivity.this, "Settings are still loading. Try again.");
            return;
        }
        // The won alias shown on screen is sent as the fixed status Closed Won; Open is sent
        // unchanged.
        if (wonAlias != null && opportunityStatus.toString().trim().equals(wonAlias.trim())) {
            opportunityStatus = "Closed Won";
        }
        String assignTo = null;

        assignTo = selectedSalesRep;

        // 0 means self assignment, and it stays 0 when no rep's full name equals the chosen text.
        String salesRepId = "0"; //self assign
        List<String> repEmails = new ArrayList<>();
        if (!"Self Assign".equalsIgnoreCase(assignTo)) {
            for (SalesRepDTO sales : viewModel.salesRepList) {
                if (assignTo.equalsIgnoreCase(sales.getFirstName() + " " + sales.getLastName())) {
                    salesRepId = sales.getUserID().toString();
                    // Matching reps are collected here and linked to the client only after the
                    // checks below pass. Every matching rep is linked, and the last match sets
                    // salesRepId.
                    repEmails.add(sales.getEmail());
                }
            }
        }

        // This check only stops the save while categories exist; the second category check below
        // stops it whenever nothing is selected.
        if (binding.opportunitycategory.getSelectedItem() == null && !viewModel.opportunityTypes.isEmpty()) {
            Utility.showToasty(NewClientOpportunityActivity.this, "Select a valid opportunity  type");
            return;
        }

        // A closure date and an estimated value are both required before the other fields are
        // checked.
        if (date == null || date.isEmpty() || value == null) {
            Utility.showToasty(NewClientOpportunityActivity.this, "Provide a valid closure date and estimated value");
            return;
        }
        // A target is only required while the target field is shown.
        if (!mHideSubs) {
            if (binding.estTargetValue.getText() == null || binding.estTargetValue.getText().toString().isEmpty()) {
                Utility.showToasty(NewClientOpportunityActivity.this, "Please provide a target!");
                return;
            }
        }
        if (binding.opportunitycategory.getSelectedItem() == null) {
            Utility.showToasty(NewClientOpportunityActivity.this, "Select a valid opportunity type");
            return;
        }
        if (binding.salesstage.getSelectedItem() == null) {
            Utility.showToasty(NewClientOpportunityActivity.this, "Select a valid sales stage");
            return;
        }
        // A value of only spaces is rejected.
        if (value.toString().trim().isEmpty()) {
            Utility.showToasty(NewClientOpportunityActivity.this, "Provide a valid estimated value");
            return;
        }

        Map<String, String> values = new HashMap();
        if (binding.clientcontact.getSelectedItem() != null) {
            // Contacts are indexed by spinner position, which matches the list the contact adapter
            // was built from.
            values.put("clientContact", viewModel.clientContacts.get(binding.clientcontact.getSelectedItemPosition()).id);
        } else {
            Utility.showToasty(NewClientOpportunityActivity.this, String.format("Select a valid %s contact for this opportunity.", Utility.getClientAlias(this)));
            return;
        }
        values.put("clientName", viewModel.clientName);
        values.put("clientId", viewModel.clientId);
        // The sender is always the current user, whoever the opportunity is assigned to.
        values.put("salesRepEmail", Utility.getUserEmail(this));
        values.put("assignedTo", salesRepId);
        values.put("estimatedValue", value.toString());
        if (!mHideSubs) {
            values.put("target", binding.estTargetValue.getText().toString());
        } else {
            // With the target field hidden, a fixed target of 1 is sent.
            values.put("target", String.valueOf(1));
        }
        values.put("estimatedClosureDate", date);
        values.put("details", binding.opportunitynotes.getText() == null ? "" : binding.opportunitynotes.getText().toString());
        values.put("action", "add_opportunity_with_opportunitytype_salesstage");

        // The stage is resolved through the selected category's sorted stage list, the same list
        // the stage spinner shows, so the position indexes match.
        List<OpportunitySalesStageEntity> tempList = viewModel.opportunityTypes.get(binding.opportunitycategory.getSelectedItemPosition()).opportunityTypeSalesStages;
        values.put("salesstageid", tempList.get(binding.salesstage.getSelectedItemPosition()).id);
        values.put("salesStage", tempList.get(binding.salesstage.getSelectedItemPosition()).name);
        try {
            // A stage whose id equals closeWonStage forces the closed won status, whatever the
            // status spinner shows.
            String closeSalesStageId = String.valueOf(closeWonStage).trim();
            if (closeSalesStageId.equals(tempList.get(binding.salesstage.getSelectedItemPosition()).id.trim())) {
                opportunityStatus = "Closed won";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        values.put("status", opportunityStatus.toString());
        if (binding.opportunitycategory.getSelectedItem() != null) {
            values.put("opportunityType", viewModel.opportunityTypes.get(binding.opportunitycategory.getSelectedItemPosition()).id);
        }
        // Each link request runs on its own and is started before the save, without waiting for
        // the save or for the others.
        for (String repEmail : repEmails) {
            attachClientToRep(repEmail);
        }
        // The task is set before execute because doInBackground reads it on the background thread.
        viewModel.task = NewClientOpportunityViewModel.ConnectionTask.SAVE_OPPORTUNITY;
        viewModel.opportunityValues = values;
        pDialog = new ProgressDialog(NewClientOpportunityActivity.this);
        Utility.showProgressDialog("Saving...", pDialog);

        //start connection for adding opportunity
        new Connector().execute();
    }

    /**
     * Links the client to the rep with this email; the response is only logged and errors are
     * ignored.
     */
    private void attachClientToRep(String email) {
        viewModel.salesRepApiClient.attachRepToClient(viewModel.clientId, email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Log.e("onNext: ", s);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The picked date text fills the closure field, and saveOpportunity sends that text unchanged
     * as estimatedClosureDate.
     */
    public void getClosureDate(View v) {
        DatePickerFragment newDate = new DatePickerFragment(date -> binding.closureDate.setText(date));
        newDate.show(getSupportFragmentManager(), "datepicker");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request that returns OK with a Uri is treated as a picked file; a scan that returns
        // OK without a Uri uses the current filePath; any other result, including a cancel, shows
        // a failure toast.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            afterPickFromFile(data.getData());
        } else if (requestCode == SCAN && resultCode == Activity.RESULT_OK) {
            afterPickFromFile(null);
        } else {
            Utility.showToasty(this, "Something went wrong");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void afterPickFromFile(Uri data) {
        // The picked file is copied into the app cache, and the cached path is what gets attached.
        // A null Uri keeps the camera's filePath. A null path aborts without adding anything.
        filePath = data == null ? filePath : new RalrazoCache(getBaseContext()).saveFile(data);
        if (filePath == null) {
            Utility.showToasty(this, "Could not get file path");
            return;
        } else {
            // An image is replaced by the path that ImageFactory.resizeImage returns when called
            // with 700 and 600, and that path is what gets attached.
            if (Utility.fileIsImage(filePath)) {
                Bitmap bitmap = Upload.getFullBitMap(filePath);
                filePath = ImageFactory.resizeImage(bitmap, 700, 600, this);
            }
        }
        Upload.imgName = null;
        viewModel.files.add(filePath);
        // Refreshes the list and switches between the list and its empty view.
        recyclerAdapter.update(viewModel.files, binding.attachedFilesEmpty, binding.attachedFiles);
        Utility.showToasty(this, "File added.");
    }

    /**
     * Loads customer settings off the main thread and passes them to viewModel.setSetting on the
     * main thread; a null result is passed on as it is.
     */
    class SettingsWorker extends AsyncTask<Void, Void, Void> {
        private CustomerSetting mSet;

        @Override
        protected Void doInBackground(Void... voids) {
            mSet = new SalesRep(NewClientOpportunityActivity.this).getCustomerSettings();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            viewModel.setSetting(mSet);
        }
    }
}
