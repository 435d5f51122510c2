/*
 * Reuses the new-client form to edit an existing client: it reads the client passed in the
 * launching intent, fills the inherited fields and pickers from it, and builds a new client entity
 * on save. onCreate gets and initializes the view model, copies the stored values into the form,
 * then selects the matching entries in the industry, category, type, size and country pickers by
 * scanning their adapters. A settings observer decides whether the optional details (owner,
 * designation, website, country) are shown, and that same flag changes which checks the save
 * handler runs. On save, the input is checked in a fixed order and most failures stop with a
 * message; on success the values are copied into a fresh entity keeping the original id, and
 * ClientUpdater is started.
 */
package com.ralrazo.apps.androidapp.activities.edit_client;

import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.ClientCategoryEntity;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ClientIndustryEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.new_client.NewClientActivity;
import com.ralrazo.apps.androidapp.activities.new_client.NewClientViewModel;
import com.ralrazo.apps.androidapp.activities.route_plan.SalesRepRoutesEntity;
import com.ralrazo.apps.androidapp.asyncs.ClientUpdater;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class EditClientsActivity extends NewClientActivity {
    private TextInputLayout mWebsiteTextField, mOwnerNameTextField, mDesignationTextField;
    private TextInputLayout mCountrySpn, mroutesSpn, mIndustrySpn;
    private AutoCompleteTextView countrySpinner, routesSpinner, industriesSpinner, categoriesSpinner;
    /**
     * Filled only by setCurrentRouteToSpinner, from the routes held by the app context.
     */
    private List<SalesRepRoutesEntity> routeList;
    /**
     * Stays false until the settings observer delivers a value, so a save before then runs the
     * checks that apply when optional details are shown.
     */
    private boolean mHideOptionalDetails;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(NewClientViewModel.class);
        viewModel.init();

        mWebsiteTextField = findViewById(R.id.websiteContainer);
        mOwnerNameTextField = findViewById(R.id.ownerNameConatiner);
        mDesignationTextField = findViewById(R.id.designationContainer);
        mCountrySpn = findViewById(R.id.spnCountry);
        mroutesSpn = findViewById(R.id.spnRoutes);
        mIndustrySpn = findViewById(R.id.spnIndustry);
        countrySpinner = findViewById(R.id.countrySpinner);
        routesSpinner = findViewById(R.id.routesSpinner);
        industriesSpinner = findViewById(R.id.industriesSpinner);
        categoriesSpinner = findViewById(R.id.categoriesSpinner);

        // No null check follows, so the launch must always supply the "entity" extra;
        // selectedClient is read throughout the rest of the activity.
        viewModel.selectedClient = (ClientEntity)getIntent().getParcelableExtra("entity");

        eName.setText(viewModel.selectedClient.name);
        // Removes the literal text "null" and trims, e.g. "null Smith" becomes " Smith" and then
        // "Smith"; ownerName itself must not be null here.
        ownerName.setText(viewModel.selectedClient.ownerName.replace("null", "").trim());
        designation.setText(viewModel.selectedClient.designation);
        eEmail.setText(viewModel.selectedClient.email);
        ePhysicalAddress.setText(viewModel.selectedClient.physicalAddress);
        eCity.setText(viewModel.selectedClient.city);
        eWebsite.setText(viewModel.selectedClient.website);
        clientIsStockistCheck.setChecked(viewModel.selectedClient.isStockist);
        // Shown without spaces; the save handler also strips whitespace before it checks the
        // length.
        ePhoneNumber.setText(Utility.removeWhiteSpaces(viewModel.selectedClient.telephone));

        // The pickers are populated first because the selection methods further down scan these
        // adapters.
        populateClientIndustries(appContext.getClientIndustries());
        populateClientCategories(appContext.getClientCategories());
        // Failures in route or settings setup are printed and swallowed, so the rest of onCreate
        // still runs.
        try {
            setRouteIdToViewModel();
            // Only makes the optional views visible when the flag is false; it never hides them.
            viewModel.getSettings().observe(this, setting -> {

                mHideOptionalDetails = setting.hideOptionalClientDetails;

                if (!mHideOptionalDetails) {
                    countrySpinner.setVisibility(View.VISIBLE);
                    mWebsiteTextField.setVisibility(View.VISIBLE);
                    mOwnerNameTextField.setVisibility(View.VISIBLE);
                    mDesignationTextField.setVisibility(View.VISIBLE);
                }
            });
            // Route matching is skipped entirely when the rep has no routes.
            if (!appContext.getSalesRepRoutes().isEmpty()) {
                setCurrentRouteToSpinner();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Every selector casts adapter items; a ClassCastException from one is swallowed here, and
        // the selectors after it in this block are skipped.
        try {
            if (viewModel.selectedClient.industry != null && !viewModel.selectedClient.industry.isEmpty())
                setClientIndustry();
            if (viewModel.selectedClient.category != null && !viewModel.selectedClient.category.isEmpty())
                setSelectedClientCategory();
            if (viewModel.selectedClient.clientType != null && !viewModel.selectedClient.clientType.isEmpty())
                setClientType();
            if (viewModel.selectedClient.size!= null && !viewModel.selectedClient.size.isEmpty())
                setClientSize();
            if (viewModel.selectedClient.country != null && !viewModel.selectedClient.country.isEmpty())
                setSelectedCountry();
        }catch(ClassCastException cce)
        {

        }

        saveButton.setOnClickListener(view -> {
            viewModel.name = eName.getText() == null ? "" : eName.getText().toString();
            if(viewModel.name.trim().isEmpty()){
                Utility.showToasty(this, "Provide a valid name for "+ Utility.getClientAlias(this));
                return;
            }
            viewModel.email = eEmail.getText() == null ? "" : eEmail.getText().toString();

            // An empty phone only marks an error without returning, so viewModel.phoneNumber keeps
            // its earlier value and phoneNumberIsValid below decides.
            if (!ePhoneNumber.getText().toString().trim().isEmpty()) {
                viewModel.phoneNumber = ePhoneNumber.getText().toString();
            }else {
                ePhoneNumber.setError("enter a valid phone number");
            }

            viewModel.physicalAddress = ePhysicalAddress.getText() == null ? "" : ePhysicalAddress.getText().toString();
            viewModel.city = eCity.getText() == null ? "" : eCity.getText().toString();
            viewModel.clientIsStockist = clientIsStockistCheck.isChecked();
            // Position 0 counts as no choice, and the type then defaults to "Client".
            viewModel.clientType = spnClientTypes.getSelectedItemPosition() == 0 ? "" : spnClientTypes.getSelectedItem().toString();
            if (viewModel.clientType.isEmpty()) viewModel.clientType = "Client";

            if (!mHideOptionalDetails) {
                viewModel.ownerName = ownerName.getText() == null ? "" : ownerName.getText().toString();
                viewModel.designation = designation.getText() == null ? "" : designation.getText().toString();

                //if the account is set to display the country spinner, then a user must select a country
                if ((viewModel.country != null && viewModel.country.isEmpty())) {
                    Utility.showToasty(this, "Select a valid country");
                    return;
                }

                viewModel.website = eWebsite.getText() == null ? "" : eWebsite.getText().toString();

                // The check needs a space somewhere in the raw text: "Jane Doe" passes and "Jane"
                // fails, while "Jane " also passes because only the emptiness test uses trim.
                if (viewModel.ownerName == null || viewModel.ownerName.trim().isEmpty() || viewModel.ownerName.lastIndexOf(' ') == -1) {
                    ownerName.setError("Please enter first and last names");
                    ownerName.requestFocus();
                    return;
                }
            } else {
                // In hidden mode the optional fields are cleared, so values typed earlier or set
                // elsewhere are not carried into the saved entity.
                viewModel.country = "";
                viewModel.ownerName = "";
                viewModel.designation = "";
                viewModel.website = "";
            }

            if (!phoneNumberIsValid(viewModel.phoneNumber)) {
                return;
            }

            // Whitespace is removed only for counting, e.g. "+123 456 789 012" becomes
            // "+123456789012", which is 13 characters; viewModel.phoneNumber is still saved with
            // its spaces.
            String phone = viewModel.phoneNumber.replaceAll("\\s", "");
            if (phone.length() != 13) {
                Utility.showToasty(this, "Enter a valid phone number");
                return;
            }

            // Email is optional, so a blank value skips the check; anything else must match
            // Android's EMAIL_ADDRESS pattern.
            if (!viewModel.email.trim().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(viewModel.email).matches()) {
                Utility.showToasty(this, "Enter a valid email address");
                eEmail.setError("Email is not valid");
                return;
            }

            // Same position-0 rule as the client type, defaulting to "SME".
            viewModel.clientSize = spnClientSizes.getSelectedItemPosition() == 0 ? "" : spnClientSizes.getSelectedItem().toString();
            if (viewModel.clientSize.isEmpty()) viewModel.clientSize = "SME";

            // A fresh entity is built, so only the fields copied below are set; the id comes from
            // the client being edited.
            viewModel.updatedClient = new ClientEntity();
            viewModel.updatedClient.id = viewModel.selectedClient.id;
            viewModel.updatedClient.name = viewModel.name;
            viewModel.updatedClient.email = viewModel.email;
            viewModel.updatedClient.telephone = viewModel.phoneNumber;
            viewModel.updatedClient.city = viewModel.city;
            viewModel.updatedClient.physicalAddress = viewModel.physicalAddress;
            viewModel.updatedClient.website = viewModel.website;
            viewModel.updatedClient.industry = viewModel.industry;
            viewModel.updatedClient.clientType = viewModel.clientType;
            viewModel.updatedClient.category = viewModel.category;
            viewModel.updatedClient.size = viewModel.clientSize;
            viewModel.updatedClient.isStockist = viewModel.clientIsStockist;
            viewModel.updatedClient.country = viewModel.country;
            viewModel.updatedClient.designation = viewModel.designation;
            viewModel.updatedClient.ownerName = viewModel.ownerName;
            // Reached only when every returning check above has passed.
            new ClientUpdater(this).execute();
        });

    }

    /**
     * Scans every route's client list and compares ids with ==; if the client appears in more than
     * one route, the last match sets routeId, which is also passed to routesSpinner.setSelection.
     */
    private void setCurrentRouteToSpinner() {

        routeList = appContext.getSalesRepRoutes();
        for (int i = 0; i < routeList.size(); i++) {
            if (routeList.get(i).clients != null) {
                if (!routeList.get(i).clients.isEmpty())
                    for (ClientEntity client : routeList.get(i).clients) {
                        if (client.id == viewModel.selectedClient.id) {
                            viewModel.routeId = routeList.get(i).routeId;
                            routesSpinner.setSelection(routeList.get(i).routeId);
                        }
                    }
            }
        }

    }

    // Method to get the index of the item matching the given string
    private int getIndex(Spinner spinner, String myString) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(myString)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Matches the industry name without regard to case and stops at the first hit; any item that
     * is not a ClientIndustryEntity throws ClassCastException to the caller.
     */
    private void setClientIndustry() throws ClassCastException {

        Adapter adapter = industriesSpinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            ClientIndustryEntity industry = (ClientIndustryEntity)adapter.getItem(i);
            if (viewModel.selectedClient.industry.equalsIgnoreCase(industry.name)){
                industriesSpinner.setText(industry.name);
                return;
            }
        }
    }

    /**
     * Skips the "Country" placeholder item and compares case-sensitively; a null or empty adapter
     * only logs an error and leaves the field unchanged.
     */
    private void setSelectedCountry() throws ClassCastException {

        Adapter adapter = countrySpinner.getAdapter();
        if(adapter != null && (adapter.getCount() != 0)) {
            for(int i = 0; i < adapter.getCount(); i++) {
                String country = (String) adapter.getItem(i);
                if (!country.equalsIgnoreCase("Country")) {
                    if (country.equals(viewModel.selectedClient.country)) {
                        countrySpinner.setText(country);
                        return;
                    }
                }
            }
        }
        else{
            Log.e("EditClientsActivity", "Countries adapter is not populated.");
        }
    }

    /**
     * Unlike the industry lookup, the category name must match exactly, case included.
     */
    private void setSelectedClientCategory() throws ClassCastException {

        Adapter adapter = categoriesSpinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            ClientCategoryEntity category = (ClientCategoryEntity)adapter.getItem(i);
            if (viewModel.selectedClient.category.equals(category.name)){
                categoriesSpinner.setText(category.name);
                return;
            }
        }
    }

    /**
     * Selects by adapter position on the client type spinner; items must be Strings, and no match
     * leaves the current selection.
     */
    private void setClientType()  throws ClassCastException {

        Adapter adapter = spnClientTypes.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            String type = (String)adapter.getItem(i);
            if(type.equals(viewModel.selectedClient.clientType)) {
                spnClientTypes.setSelection(i);
                return;
            }
        }
    }

    /**
     * Same position lookup as the client type, using the stored size string for an exact match.
     */
    private void setClientSize() throws ClassCastException {

        Adapter adapter = spnClientSizes.getAdapter();
        for (int i = 0; i < adapter.getCount() ; i++) {
            String size = (String) adapter.getItem(i);
            if(viewModel.selectedClient.size.equals(size)) {
                spnClientSizes.setSelection(i);
                return;
            }
        }
    }
}
