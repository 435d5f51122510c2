/*
 * Shows a form for entering a new client and sends it to the server in the background. Five
 * spinners (industry, category, client type, size, country) and a searchable sales-rep dialog
 * store their choices in fields. Industry and category names come from lists cached on the
 * application object; when a cache is empty, an executor fetches it and appends the names to the
 * list the spinner adapter already wraps. On save, the text fields are copied, then the code waits
 * for the view model's rep-id observable to deliver an id before CreateNewClientWorker sends every
 * field. The worker shows a toast chosen from the reply text, and clears the form when the reply
 * reports the client as added.
 */
package com.ralrazo.apps.androidapp.activities.manager.clients;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.torlarex.common.Searchables.CustomSearchableAdapter;
import com.torlarex.common.Searchables.SearchableString;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientCategoryEntity;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ClientIndustryEntity;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.manager.entity.SalesRepEntity;
import com.ralrazo.apps.androidapp.activities.manager.viewmodel.ManagerClientsActivityViewModel;
import com.ralrazo.apps.androidapp.adapters.CustomSelectRepAdapter;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.databinding.FragmentAddClientBinding;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AddClientFragment extends BaseFragment<ManagerClientsActivityViewModel, FragmentAddClientBinding> implements CustomSelectRepAdapter.SelectRepInterface {

    /**
     * Fixed choices for the country spinner, shown in this order. Until a spinner reports a
     * selection, its matching m...Value field stays null and is sent that way.
     */
    String[]country = {"Kenya", "Uganda","Tanzania","Ethiopia","Southern Sudan","Eritrea",
            "South Africa", "Sudan", "Rwanda"};
    String[]size = {"Individual", "SME","Small Business","Corporate","Hypermarket",
            "Supermarkets", "Mini marts", "Suppretes"};
    String[]clients ={"Lead","Prospect","Client"};
    private String mCity;
    private String mAddress;
    private String mWebsite;
    private String mName;
    private String mEmail;
    private String mTelephone;
    private String mClientCode;
    /**
     * Sent as "1" when the stockist checkbox is ticked and "0" otherwise; doSaveClient sets it on
     * each save.
     */
    private String mIsStockist;
    private String mSizeValue;
    private String mCountryValue;
    private String mId;
    private String mSalesRepId;
    private String mClientTypeValue;
    /**
     * Built once in populateSalesReps and reused each time showSalesrepDialog is called, so its
     * list and search box keep their state between openings.
     */
    private Dialog mDialog;
    private String mIndustryValue;
    private String mCategoryValue;
    private RalrazoApplication appContext;
    private List<String> mIndustries;
    private List<String> mCountries;
    private Dialog mIndustryDialog;
    private Dialog mCountryDialog;
    private TextInputEditText srDialogSearchableText;
    private ListView srDialogListView;
    /**
     * Replaced on each sales-rep emission; onSelectRep indexes into it by position, and the dialog
     * click searches it by name.
     */
    private List<SalesRepEntity> salesRepEntitiesList;
    private CustomSearchableAdapter<SearchableString> srSearchableAdapter;
    /**
     * Cleared and refilled on each emission, and the dialog adapter is rebuilt over it, so the
     * dialog always shows the latest list.
     */
    private List<SearchableString> dialogSrs = new ArrayList<>();

    public AddClientFragment(){
        super();
    }

    @Override
    public ManagerClientsActivityViewModel getViewModel() {
        // Takes the view model from the hosting activity, so the fragments in that activity share
        // the same observables.
        return ((ClientsManagerActivity)requireActivity()).viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks for the rep list here; the results arrive through the sales-rep observer that
        // populateSalesReps registers further down.
        viewModel.getSalesRepsList();
        binding.tbToolbar.setTitle("Add New Client");
        appContext = ((RalrazoApplication)requireActivity().getApplicationContext());
        // These two lists become the backing data of the industry and category adapters created
        // below. The background loads append to these same objects and then call
        // notifyDataSetChanged.
        List<String> industries = new ArrayList<>();
        List<String> categories = new ArrayList<>();

        // Fetches only when the application cache is empty; otherwise the cached names fill the
        // list at once.
        if (appContext.getClientIndustries().isEmpty()) {
            try {
                final Client client = new Client(requireContext());
                // fetch industries
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                // The fetch runs on the executor; the list is cached and the spinner refreshed on
                // the main thread once it arrives.
                executorService.execute(() -> {
                    try {
                        // Any exception from the fetch or the cast is logged inside the task, and
                        // the industry spinner stays empty.
                        List<ClientIndustryEntity> industryEntityList = (List<ClientIndustryEntity>) client.getClientIndustries().value;
                        // The post runs on the main thread after onViewCreated has returned, so
                        // the spinner's adapter is already set when the callback reads it.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // The cache is stored before the view check, so a later view can reuse
                            // it without fetching again.
                            appContext.setClientIndustries(industryEntityList);
                            // Once the view is destroyed, the binding no longer belongs to a live
                            // layout, so the list update is skipped.
                            if (getView() == null) return;
                            populateClientIndustries(appContext, industries);
                            ((ArrayAdapter<?>) binding.industrySpinner.getAdapter()).notifyDataSetChanged();
                        });
                    } catch (Exception e) {
                        Log.d("AddClientFragment", "onViewCreated: ", e);
                    }
                });
                // shutdown lets the one queued task finish and then ends the executor's thread; it
                // does not cancel the fetch.
                executorService.shutdown();
            } catch (Exception e) {
                Log.d("AddClientFragment", "onViewCreated: ", e);
            }
        } else {
            populateClientIndustries(appContext, industries);
        }

        // Same flow as the industry fetch above, applied to categories and the category spinner.
        if (appContext.getClientCategories().isEmpty()) {
            try {
                final Client client = new Client(requireContext());
                // fetch categories
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(() -> {
                    try {
                        List<ClientCategoryEntity> categoriesList = (List<ClientCategoryEntity>) client.getClientCategories().value;
                        new Handler(Looper.getMainLooper()).post(() -> {
                            appContext.setClientCategories(categoriesList);
                            if (getView() == null) return;
                            populateClientCategories(appContext, categories);
                            ((ArrayAdapter<?>) binding.categorySpinner.getAdapter()).notifyDataSetChanged();
                        });
                    } catch (Exception e) {
                        Log.d("AddClientFragment", "onViewCreated: ", e);
                    }
                });
                executorService.shutdown();
            } catch (Exception e) {
                Log.d("AddClientFragment", "onViewCreated: ", e);
            }
        } else {
            populateClientCategories(appContext, categories);
        }

        // Each adapter gets its own ArrayList copy of the fixed arrays rather than the arrays
        // themselves.
        List<String> clientsList = new ArrayList<>(Arrays.asList(clients));
        List<String> menuSize  = new ArrayList<>(Arrays.asList(size));
        List<String> countriesList  = new ArrayList<>(Arrays.asList(country));

        // Wraps the same categories list that the background callback fills, which is why
        // notifying this adapter is enough to show the loaded names.
        ArrayAdapter<String> categoriesAdapter =
                new ArrayAdapter<>(requireActivity(), R.layout.support_simple_spinner_dropdown_item,
                        categories);
        ArrayAdapter<String> clientsListAdapter =
                new ArrayAdapter<>(requireActivity(), R.layout.support_simple_spinner_dropdown_item, clientsList);
        ArrayAdapter<String> sizesAdapter =
                new ArrayAdapter<>(requireActivity(), R.layout.support_simple_spinner_dropdown_item, menuSize);
        ArrayAdapter<String> countriesAdapter =
                new ArrayAdapter<>(requireActivity(), R.layout.support_simple_spinner_dropdown_item, countriesList);
        ArrayAdapter<String> industriesAdapter =
                new ArrayAdapter<>(requireActivity(), R.layout.support_simple_spinner_dropdown_item, industries);
        binding.industrySpinner.setAdapter(industriesAdapter);
        binding.categorySpinner.setAdapter(categoriesAdapter);
        binding.clientTypeSpinner.setAdapter(clientsListAdapter);
        binding.sizeSpinner.setAdapter(sizesAdapter);
        binding.countrySpinner.setAdapter(countriesAdapter);

        binding.industrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the displayed text, not the position; that text is what createNewClient
                // receives.
                mIndustryValue = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mCategoryValue = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.clientTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mClientTypeValue = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mCountryValue = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSizeValue = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The dialog and its observer are set up before the click listener, so showSalesrepDialog
        // always has a built dialog to show.
        populateSalesReps(requireActivity());
        binding.etaSalesRep.setOnClickListener(view1 -> showSalesrepDialog());
        binding.btnSaveClient.setOnClickListener(v -> doSaveClient());

    }

    /**
     * Appends names in cache order without clearing, so each call adds the full set to whatever
     * the list already holds.
     */
    private void populateClientCategories(RalrazoApplication appContext, List<String> categories) {
        List<ClientCategoryEntity> entities = appContext.getClientCategories();
        for(ClientCategoryEntity category: entities) {
            categories.add(category.name);
        }
    }

    private void populateClientIndustries(RalrazoApplication appContext, List<String> industries) {
        List<ClientIndustryEntity> entities = appContext.getClientIndustries();
        for(ClientIndustryEntity industry: entities) {
            industries.add(industry.name);
        }
    }

    /**
     * Reads the form into fields at tap time; the worker reads these fields later, from its
     * background thread.
     */
    private void doSaveClient() {
        if (binding.checkbox.isChecked()) {
            mIsStockist = "1";
        } else {
            mIsStockist = "0";
        }
        mName = binding.etaName.getText().toString();
        mEmail = binding.etaEmail.getText().toString();
        mTelephone = binding.etaTelephone.getText().toString();
        mClientCode = binding.etaClientCode.getText().toString();
        mAddress = binding.etaPhysicalAddress.getText().toString();
        mCity = binding.etaCity.getText().toString();
        mWebsite = binding.etaWebsite.getText().toString();
        // the client is created once a sales rep id is available
        viewModel.getRepIdObserver().removeObservers(getViewLifecycleOwner());
        // Earlier waits from previous taps are removed first. The observer then detaches itself on
        // its first delivered id, so each tap starts at most one worker for the id it receives.
        viewModel.getRepIdObserver().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String id) {
                viewModel.getRepIdObserver().removeObserver(this);
                mSalesRepId = id;
                // The worker runs only after mSalesRepId is set; it sends whatever the other
                // fields hold at that moment.
                new CreateNewClientWorker().execute();
            }
        });
    }

    private void populateSalesReps(Activity context) {
        mDialog = new Dialog(context);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.custom_searchable_adapter);
        // The width leaves a margin of dialogPadding on each side. For example, a 1080 px display
        // with 20 dp converted to 60 px gives 1080 − 120 = 960 px.
        int dialogPadding = (int) CustomSearchableAdapter.dpToPx(requireActivity(), 20);
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        int dialogWindowWidth = displayWidth - (dialogPadding*2);
        mDialog.getWindow().setLayout(dialogWindowWidth, ActionBar.LayoutParams.WRAP_CONTENT);
        srDialogSearchableText = mDialog.findViewById(R.id.custom_search_edt);
        srDialogListView = mDialog.findViewById(R.id.custom_search_lv);
        MaterialButton closeButton = mDialog.findViewById(R.id.btnClose);
        MaterialButton clearButton = mDialog.findViewById(R.id.btnClear);
        closeButton.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        // Clearing the search field changes its text, and the watcher below then refilters with
        // the new content.
        clearButton.setOnClickListener(v -> CustomSearchableAdapter.clearSearchField(srDialogSearchableText));

        // Each emission rebuilds the entity list, the searchable strings and the adapter,
        // replacing any filtered state the dialog had.
        viewModel.getSalesRepsObserver().observe(getViewLifecycleOwner(), entities -> {
            salesRepEntitiesList = entities;
            dialogSrs.clear();
            for(SalesRepEntity entity : entities) {
                SearchableString searchableString = new SearchableString(entity.FullName);
                dialogSrs.add(searchableString);
            }
            srSearchableAdapter = new CustomSearchableAdapter<>(requireActivity(),
                    R.layout.spinner_item, dialogSrs);
            srDialogListView.setAdapter(srSearchableAdapter);
        });

        srDialogSearchableText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter exists only after the first rep list arrives; text typed before that
                // is not filtered.
                if (srSearchableAdapter != null) {
                    srSearchableAdapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        srDialogListView.setOnItemClickListener((adapterView, view, i, l) -> {
            // The position refers to the filtered adapter, not to salesRepEntitiesList, so the rep
            // is found by name below.
            String selectedItem = srSearchableAdapter.getItem(i).getSearchCriteria();
            binding.etaSalesRep.setText(selectedItem);
            // The comparison ignores case, and the loop does not stop at a match; if two reps
            // share a name, the last one's Id is the one left set.
            for(SalesRepEntity entity: salesRepEntitiesList) {
                if (entity.FullName.equalsIgnoreCase(selectedItem)) {
                    viewModel.setRepId(entity.Id);
                }
            }
            mDialog.dismiss();
        });
    }

    private void showSalesrepDialog() {
        mDialog.show();
    }

    /**
     * Sends the stored form fields to the server off the main thread and reports the reply on the
     * main thread.
     */
    public class CreateNewClientWorker extends AsyncTask<Void, Void, Void> {

        private String mResponse;

        @Override
        protected Void doInBackground(Void... voids) {
            // The coordinates sent are whatever a freshly constructed ClientEntity holds for
            // latitude and longitude.
            ClientEntity clientEntity = new ClientEntity();
            Client client = new Client(requireActivity());
            mResponse = client.createNewClient(mName,
                    mEmail,
                    mIndustryValue,
                    mCategoryValue,
                    mClientTypeValue,
                    mCountryValue,
                    mCity,
                    mWebsite,
                    mSizeValue,
                    String.valueOf(clientEntity.latitude),
                    String.valueOf(clientEntity.longitude),
                    mTelephone,
                    mAddress,
                    mSalesRepId,
                    mIsStockist,
                    mClientCode);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // If the view is gone by the time the reply arrives, the form and toasts are skipped.
            if (getView() == null) return;
            // The "added" check runs first, so a reply containing both phrases is treated as a
            // success. On success the text inputs are cleared, but spinner selections are kept.
            if (mResponse.contains("added")) {
                binding.etaName.setText(null);
                binding.etaEmail.setText(null);
                binding.etaTelephone.setText(null);
                binding.etaClientCode.setText(null);
                binding.etaPhysicalAddress.setText(null);
                binding.etaCity.setText(null);
                binding.etaSalesRep.setText(null);
                binding.etaWebsite.setText(null);
                Utility.showToasty(requireActivity(), "client successfully added");
            } else if (mResponse.contains("client with the same details exist")) {
                Utility.showToasty(requireActivity(), "client with similar details exists");
            } else {
                // Any other reply text is shown to the user unchanged.
                Utility.showToasty(requireActivity(), mResponse);
            }
        }
    }

    @Override
    public void onSelectRep(View view, int pos) {
        // pos indexes the full, unfiltered salesRepEntitiesList.
        SalesRepEntity entity = salesRepEntitiesList.get(pos);
        viewModel.setRepId(entity.Id);
        binding.etaSalesRep.setText(entity.FullName);
        mDialog.dismiss();
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_add_client;
    }

}
