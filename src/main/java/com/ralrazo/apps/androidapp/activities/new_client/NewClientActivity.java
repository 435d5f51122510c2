/*
 * Collects a new client's details, checks them, finds the rep's location and hands the result to
 * background workers that post and store it. onCreate wires the views and installs listeners that
 * copy each pick straight into the view model. It then starts the settings and industries loads.
 * The public populate and check methods only update the views from results handed to them. A save
 * runs onSaveClicked, which fills and validates the view model, then SearchClientLocation, then
 * saveClient and ClientsPersistenceWorker, and finally saveClientDataToSqlite with the server's
 * reply. The view model is the shared state that every step reads and writes.
 */
package com.ralrazo.apps.androidapp.activities.new_client;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.ralrazo.apps.androidapp.ClientCategoryEntity;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ClientIndustryEntity;
import com.ralrazo.apps.androidapp.LocationAccuracyDialog;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.OrderReferenceSearchActivity;
import com.ralrazo.apps.androidapp.activities.clients.ClientsActivity;
import com.ralrazo.apps.androidapp.activities.route_plan.SalesRepRoutesEntity;
import com.ralrazo.apps.androidapp.asyncs.ClientsPersistenceWorker;
import com.ralrazo.apps.androidapp.asyncs.CustomerSettingsFetcher;
import com.ralrazo.apps.androidapp.asyncs.IndustriesWorker;
import com.ralrazo.apps.androidapp.asyncs.SearchClientLocation;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.RalrazoClientEntity;
import com.ralrazo.apps.androidapp.data.networking.ClientRestAPI;
import com.ralrazo.apps.androidapp.data.networking.SalesRepApiClient;
import com.ralrazo.apps.androidapp.util.Utility;
import com.torlarex.common.Upload;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Form for logging a new client (lead). Industries, categories and customer settings load first;
 * saving waits for an accurate location and then posts the client through ClientsPersistenceWorker.
 * EditClientsActivity reuses this form.
 */
public class NewClientActivity extends BaseActivity implements LocationAccuracyDialog.LocationAccuracyDialogListener {

    /**
     * Request code that lets onActivityResult tell the order-reference picker's result apart from
     * the photo result.
     */
    private static final int PICK_ORDER_REF = 999;

    /**
     * Position 0 of each list is the hint and counts as no selection.
     */
    static final String[] CLIENT_TYPES = {"Client Type", "Lead", "Prospect", "Client"};
    /**
     * When the hint is left selected, onSaveClicked saves "SME" for the size, as it saves "Client"
     * for the type.
     */
    static final String[] CLIENT_SIZES = {"Client Size", "Individual", "SME", "Small Business", "Corporate",
            "Hypermarket", "Supermarkets", "Mini marts"};
    /**
     * The country box is a free-text AutoCompleteTextView, so only a pick from this list sets
     * viewModel.country. Picking the hint "Country" clears it to empty, and the save then rejects
     * that when optional details show.
     */
    static final String[] COUNTRIES = {"Country", "Kenya", "Uganda", "Tanzania", "Ethiopia", "Southern Sudan",
            "Eritrea", "South Africa", "Sudan", "Rwanda"};

    /**
     * Holds everything the form collects and the workers read. It comes from ViewModelProviders,
     * so it outlives rotation, and init runs on every onCreate.
     */
    public NewClientViewModel viewModel;
    public EditText eName, eEmail, ePhoneNumber, ePhysicalAddress, eCity, eWebsite, ownerName, designation;
    public TextView miscView, orderReference;
    public Spinner spnClientTypes, spnClientSizes;
    public CheckBox clientIsStockistCheck;
    public Button saveButton, outletPhotoButton;
    public ImageView outletPhotoPreview;
    public LocationAccuracyDialog locationAccuracyDialog;
    /**
     * Their item clicks, not the text typed into them, set the industry, category, country and
     * route on the view model.
     */
    protected AutoCompleteTextView industriesView, categoriesView, countryView, routesView;
    /**
     * These containers are shown or hidden by the settings observer and the route checkbox; they
     * are not read on save.
     */
    private View websiteContainer, ownerNameContainer, designationContainer, routeLayout;
    private LinearLayout selectClientReference;
    private EditText routeName;
    private CheckBox clientIsRouteCheck;
    /**
     * Clients near the rep, sent by ClientsActivity as the "clients" extra; a new client may not
     * take the name of one of them.
     */
    private List<ClientEntity> nearbyClients = new ArrayList<>();
    /**
     * The optional fields (country, website, owner, designation) stay hidden and unsent until the
     * settings say to show them.
     */
    private boolean showOptionalDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_log);

        viewModel = ViewModelProviders.of(this).get(NewClientViewModel.class);
        viewModel.init();

        eName = findViewById(R.id.clientName);
        eEmail = findViewById(R.id.clientEmail);
        ePhoneNumber = findViewById(R.id.clientTelephone);
        ePhysicalAddress = findViewById(R.id.clientPhysicalAddress);
        eCity = findViewById(R.id.clientCity);
        eWebsite = findViewById(R.id.clientWebsite);
        ownerName = findViewById(R.id.ownerName);
        designation = findViewById(R.id.designation);
        miscView = findViewById(R.id.appmisc);
        orderReference = findViewById(R.id.order_reference);
        spnClientTypes = findViewById(R.id.clientType);
        spnClientSizes = findViewById(R.id.clientSize);
        clientIsStockistCheck = findViewById(R.id.clientisstockist);
        saveButton = findViewById(R.id.saveClient);
        outletPhotoButton = findViewById(R.id.outlet_photo);
        outletPhotoPreview = findViewById(R.id.outletphotopreview);
        industriesView = findViewById(R.id.industriesSpinner);
        categoriesView = findViewById(R.id.categoriesSpinner);
        countryView = findViewById(R.id.countrySpinner);
        routesView = findViewById(R.id.routesSpinner);
        websiteContainer = findViewById(R.id.websiteContainer);
        ownerNameContainer = findViewById(R.id.ownerNameConatiner);
        designationContainer = findViewById(R.id.designationContainer);
        routeLayout = findViewById(R.id.routeLayout);
        routeName = findViewById(R.id.routeName);
        clientIsRouteCheck = findViewById(R.id.cb_clientroute);
        selectClientReference = findViewById(R.id.select_client_reference);

        // This is an unchecked cast of the serialized extra. When the extra is absent,
        // nearbyClients stays the empty list and the duplicate-name check always passes.
        List<ClientEntity> clients = (List<ClientEntity>) getIntent().getSerializableExtra("clients");
        if (clients != null) nearbyClients = clients;

        spnClientTypes.setAdapter(spinnerAdapter(CLIENT_TYPES));
        spnClientSizes.setAdapter(spinnerAdapter(CLIENT_SIZES));
        countryView.setAdapter(new ArrayAdapter<>(this, R.layout.custom_spinner_text, new ArrayList<>(Arrays.asList(COUNTRIES))));
        countryView.setOnItemClickListener((parent, view, position, id) -> {
            String country = parent.getItemAtPosition(position).toString();
            viewModel.country = country.equals(COUNTRIES[0]) ? "" : country;
        });
        industriesView.setOnItemClickListener((parent, view, position, id) -> {
            ClientIndustryEntity industry = (ClientIndustryEntity) parent.getItemAtPosition(position);
            viewModel.industry = industry.name;
            // A picked industry without an id is stored as 0, so a null Integer is never unboxed.
            viewModel.industryId = industry.id == null ? 0 : industry.id;
        });
        categoriesView.setOnItemClickListener((parent, view, position, id) ->
                viewModel.category = parent.getItemAtPosition(position).toString());
        clientIsRouteCheck.setOnCheckedChangeListener((button, checked) -> {
            // isClientARoute is kept as the text "1" or "0". onSaveClicked reads the route name
            // only when it is "1", so unchecking the box also drops any name that was typed.
            viewModel.isClientARoute = checked ? "1" : "0";
            routeLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
        });
        selectClientReference.setOnClickListener(v ->
                startActivityForResult(new Intent(this, OrderReferenceSearchActivity.class), PICK_ORDER_REF));

        // Settings arrive through LiveData. Until a non-null value comes, showOptionalDetails
        // stays false, so the optional fields are blanked on save and not sent.
        viewModel.getSettings().observe(this, setting -> {
            if (setting == null) return;
            showOptionalDetails = !setting.hideOptionalClientDetails;
            int visibility = showOptionalDetails ? View.VISIBLE : View.GONE;
            countryView.setVisibility(visibility);
            websiteContainer.setVisibility(visibility);
            ownerNameContainer.setVisibility(visibility);
            designationContainer.setVisibility(visibility);
        });

        // Reads the rep's routes from the app context straight away; it needs routesView to be
        // found first.
        setRouteIdToViewModel();
        saveButton.setOnClickListener(v -> onSaveClicked());

        // Settings first (they decide the photo and reference controls), then industries, which
        // chain the categories.
        new CustomerSettingsFetcher(this).execute();
        // Both loaders are started here and run asynchronously.
        new IndustriesWorker(this).execute();
    }

    /**
     * The hint at index 0 is a real adapter item, so callers check for position 0 themselves.
     */
    private ArrayAdapter<String> spinnerAdapter(String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Fills the route picker with the rep's routes; picking one sets routeId on the view model.
     */
    public void setRouteIdToViewModel() {
        List<SalesRepRoutesEntity> routes = appContext.getSalesRepRoutes();
        List<String> names = new ArrayList<>();
        for (SalesRepRoutesEntity route : routes) names.add(route.routeName);
        routesView.setAdapter(new ArrayAdapter<>(this, R.layout.custom_spinner_text, names));
        routesView.setOnItemClickListener((parent, view, position, id) -> {
            String name = parent.getItemAtPosition(position).toString();
            // The loop does not stop at the first match, so when two routes share a name the last
            // one in the list wins.
            for (SalesRepRoutesEntity route : routes) {
                if (name.equals(route.routeName)) viewModel.routeId = route.routeId;
            }
        });
    }

    public void populateClientIndustries(List<ClientIndustryEntity> industries) {
        industriesView.setAdapter(new ArrayAdapter<>(this, R.layout.custom_spinner_text, new ArrayList<>(industries)));
    }

    public void populateClientCategories(List<ClientCategoryEntity> categories) {
        categoriesView.setAdapter(new ArrayAdapter<>(this, R.layout.custom_spinner_text, new ArrayList<>(categories)));
    }

    /**
     * Shows the order-serial picker when the account places orders by client serial.
     */
    public void checkOrderReferenceSettings() {
        // A missing setting counts as no serial ordering, so the picker stays hidden until
        // settings have loaded.
        boolean serials = viewModel.customerSetting != null && viewModel.customerSetting.enableClientSerialOrderPlacement;
        selectClientReference.setVisibility(serials ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes a photo of the outlet; the path is kept in filePath until the camera returns.
     */
    public void scanFile() {
        // Passes null to the inherited overload. onActivityResult accepts the photo only for the
        // SCAN code with a non-null filePath.
        scanFile(null);
    }

    public void hide() {
        Utility.hideProgressDialog(pDialog);
    }

    /**
     * Validates in a fixed order and stops at the first failure, showing a field error or a toast:
     * name, nearby duplicate, optional details, phone, email, outlet photo. Nothing is sent from
     * here; when every check passes it only starts the location search.
     */
    private void onSaveClicked() {
        viewModel.name = text(eName);
        if (viewModel.name.trim().isEmpty()) {
            eName.setError("Provide a valid name for " + Utility.getClientAlias(this));
            eName.requestFocus();
            return;
        }
        for (ClientEntity nearby : nearbyClients) {
            // Names are compared trimmed and ignoring case, so " acme Ltd" clashes with a nearby
            // "ACME LTD". Nearby entries without a name are skipped.
            if (nearby.name != null && nearby.name.trim().equalsIgnoreCase(viewModel.name.trim())) {
                Utility.showToasty(this, "A " + Utility.getClientAlias(this) + " with this name exists near you");
                return;
            }
        }
        viewModel.email = text(eEmail);
        viewModel.physicalAddress = text(ePhysicalAddress);
        viewModel.city = text(eCity);
        viewModel.clientIsStockist = clientIsStockistCheck.isChecked();
        // An untouched spinner (position 0, the hint) is saved as "Client" rather than the hint
        // text.
        viewModel.clientType = spnClientTypes.getSelectedItemPosition() == 0 ? "Client" : spnClientTypes.getSelectedItem().toString();
        viewModel.clientSize = spnClientSizes.getSelectedItemPosition() == 0 ? "SME" : spnClientSizes.getSelectedItem().toString();
        viewModel.clientRouteName = "1".equals(viewModel.isClientARoute) ? text(routeName) : "";
        // Industry and category are set only by picking from the lists. They are sent as empty
        // text when nothing was picked, and text that was typed but never picked is not used.
        if (viewModel.industry == null) viewModel.industry = "";
        if (viewModel.category == null) viewModel.category = "";

        if (showOptionalDetails) {
            viewModel.website = text(eWebsite);
            viewModel.ownerName = text(ownerName);
            viewModel.designation = text(designation);
            if (viewModel.country == null || viewModel.country.isEmpty()) {
                Utility.showToasty(this, "Select a valid country");
                return;
            }
            // Needs a space inside the trimmed name: "Jane Doe" passes, while "Jane" and "Jane "
            // fail. An empty owner name also fails, so the field is required whenever optional
            // details show.
            if (viewModel.ownerName.trim().lastIndexOf(' ') == -1) {
                ownerName.setError("Please enter first and last names");
                ownerName.requestFocus();
                return;
            }
        } else {
            // Blanked so nothing typed or picked while the fields were hidden, or left over from
            // an earlier attempt, is sent.
            viewModel.country = "";
            viewModel.website = "";
            viewModel.ownerName = "";
            viewModel.designation = "";
        }

        // The phone number is required: an empty or unparsable number fails. A valid number is
        // stored on the view model by phoneNumberIsValid itself, not here.
        if (!phoneNumberIsValid(text(ePhoneNumber))) return;
        // Email is optional; only a non-empty address has to match the platform's email pattern.
        if (!viewModel.email.trim().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(viewModel.email).matches()) {
            eEmail.setError("Email is not valid");
            eEmail.requestFocus();
            return;
        }
        // When outlets need pre-approval a photo is required. filePath on the view model is set
        // only by a successful camera result.
        if (viewModel.customerSetting != null && viewModel.customerSetting.preApproveOutlets && viewModel.filePath == null) {
            Utility.showToasty(this, "Take a photo of the outlet");
            return;
        }

        // SearchClientLocation polls until the fix is accurate enough, then calls saveClient.
        viewModel.locationAccuracy = 25;
        // Reset before each search so a location from an earlier save is not reused.
        // searchingLocation is what the accuracy dialog's cancel clears.
        viewModel.foundLocation = null;
        viewModel.searchingLocation = true;
        new SearchClientLocation(this).execute();
    }

    private static String text(EditText field) {
        // Null text becomes empty, so the checks above can call trim and isEmpty without null
        // checks.
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    /**
     * Checks the number against the network's country (the device locale when there is none). A
     * valid number is kept on the view model in international form, e.g. "+254712345678".
     */
    public boolean phoneNumberIsValid(String number) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // A number typed with its own + prefix is read in its own country; the region only
            // matters for local forms such as a leading 0. A parse failure and a number that
            // parses but is not valid both end at the same field error.
            Phonenumber.PhoneNumber parsed = phoneUtil.parse(number, getCountryIso());
            if (phoneUtil.isValidNumber(parsed)) {
                viewModel.phoneNumber = phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164);
                return true;
            }
        } catch (NumberParseException ignored) {
        }
        ePhoneNumber.setError("Not a valid number");
        ePhoneNumber.requestFocus();
        return false;
    }

    private String getCountryIso() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getNetworkCountryIso returns lower case, e.g. "ke", and can be empty. Upper-casing with
        // Locale.US gives the region code form libphonenumber expects, e.g. "KE", whatever the
        // device locale.
        String iso = tm == null ? null : tm.getNetworkCountryIso();
        if (iso == null || iso.isEmpty()) iso = Locale.getDefault().getCountry();
        return iso.toUpperCase(Locale.US);
    }

    /**
     * Called once the location search ends: posts the client with the location found.
     */
    public void saveClient() {
        // A null foundLocation means the search ended without a usable fix; nothing is posted and
        // the form stays open.
        if (viewModel.foundLocation == null) {
            Utility.showToasty(this, "Your location could not be determined. Try again with gps on.");
            return;
        }
        viewModel.latitude = String.valueOf(viewModel.foundLocation.getLatitude());
        viewModel.longitude = String.valueOf(viewModel.foundLocation.getLongitude());
        // Set before the worker starts, so the shared view model holds this save's task and no
        // response left from an earlier one.
        viewModel.currentTask = NewClientViewModel.Task.LeadLogging;
        viewModel.clientReponseString = null;
        miscView.setText("");
        Utility.showProgressDialog("Saving " + Utility.getClientAlias(this) + "...", pDialog);
        new ClientsPersistenceWorker(this).execute();
    }

    /**
     * Stores the client the server returned in the local clients table, then closes the form.
     */
    public void saveClientDataToSqlite(String clientData) {
        // Gson maps the server's JSON onto ClientEntity. The local write runs on the io scheduler
        // and its outcome is handled on the main thread.
        ClientEntity entity = new Gson().fromJson(clientData, ClientEntity.class);
        new ClientRestAPI(this).saveClientToSqlite(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    Utility.showToasty(this, "Saved Successfully");
                    // Drops the app's cached client list and flags ClientsActivity before closing
                    // the form. On a storage error the form stays open, even though the server
                    // already has the client.
                    appContext.clearSrClients();
                    ClientsActivity.clientUpdated = true;
                    finish();
                }, error -> Utility.showToasty(this, "Saved, but could not store the " + Utility.getClientAlias(this) + " on this phone"));
    }

    /**
     * The number already belongs to a client: searches clients by its last six characters and
     * lists the ones found.
     */
    public void validateNumberAndSearch(String number, TextInputEditText phoneNumber, ProgressDialog dialog) {
        // Unlike phoneNumberIsValid, this only requires the number to parse, not to be valid. The
        // progress dialog passed in is closed on every path.
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String international;
        try {
            Phonenumber.PhoneNumber parsed = phoneUtil.parse(number, getCountryIso());
            international = phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            Utility.hideProgressDialog(dialog);
            phoneNumber.setError("Not a valid number");
            return;
        }
        // The search key is the last six characters of the E.164 form, e.g. "+254712345678" gives
        // "345678". Math.max keeps a shorter number whole.
        String key = international.substring(Math.max(0, international.length() - 6));
        new SalesRepApiClient(this).searchClientsWithinRadius("0", "0", key)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    Utility.hideProgressDialog(dialog);
                    StringBuilder names = new StringBuilder();
                    // Each match becomes "Name (phone)" on its own line. An empty result still
                    // opens the dialog, with a general message instead.
                    for (RalrazoClientEntity client : found) {
                        names.append(client.Name).append(" (").append(client.telephone).append(")\n");
                    }
                    new AlertDialog.Builder(this)
                            .setTitle(Utility.getClientAlias(this) + " exists")
                            .setMessage(found.isEmpty() ? "A " + Utility.getClientAlias(this) + " with these details exists."
                                    : names.toString().trim())
                            .setPositiveButton("OK", (d, w) -> d.dismiss())
                            .show();
                }, error -> {
                    Utility.hideProgressDialog(dialog);
                    Utility.showToasty(this, "An error occurred searching " + Utility.getClientAlias(this) + "s");
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is accepted only when the camera returned OK and filePath was set; the preview
        // is decoded from that file.
        if (requestCode == SCAN && resultCode == RESULT_OK && filePath != null) {
            viewModel.filePath = filePath;
            outletPhotoPreview.setImageBitmap(Upload.getPreviewBitmap(filePath));
            outletPhotoPreview.setVisibility(View.VISIBLE);
        } else if (requestCode == PICK_ORDER_REF && resultCode == RESULT_OK && data != null) {
            // The picker returns its choice in the "serialNumber" extra, which is both kept on the
            // view model and shown in the form.
            viewModel.ourRefValue = data.getStringExtra("serialNumber");
            orderReference.setText(viewModel.ourRefValue);
        }
    }

    /**
     * Cancelling the accuracy dialog ends the location search.
     */
    @Override
    public void onDialogCancelClicked(DialogFragment dialog) {
        // Clearing this flag is the only stop signal this screen gives the search.
        viewModel.searchingLocation = false;
    }
}
