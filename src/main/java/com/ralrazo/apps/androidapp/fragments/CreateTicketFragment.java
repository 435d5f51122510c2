/*
 * A form screen for creating a support ticket. It loads ticket categories from the tickets API,
 * and it takes clients and products from a view model scoped to the activity. The client, sales
 * rep and product fields each open one shared search dialog. Picking a client starts two requests:
 * one for that client's products and one for its sales reps, which then fill the other two
 * pickers. The picked display strings are kept in fields. On send, createTicketDTO maps them back
 * to IDs, serialises the ticket with Gson and posts it. A "created" reply clears the text fields
 * and opens TicketsActivity.
 */
package com.ralrazo.apps.androidapp.fragments;

import static com.ralrazo.apps.androidapp.util.Utility.formatDateToDayMonthYear;
import static com.ralrazo.apps.androidapp.util.Utility.getUserEmail;
import static com.ralrazo.apps.androidapp.util.Utility.showToasty;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.torlarex.common.Searchables.CustomSearchableAdapter;
import com.torlarex.common.Searchables.SearchableString;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.tickets.TicketsActivity;
import com.ralrazo.apps.androidapp.data.dto.EfideskProductDTO;
import com.ralrazo.apps.androidapp.data.dto.SalesRepDTO;
import com.ralrazo.apps.androidapp.data.dto.TicketsDTO;
import com.ralrazo.apps.androidapp.data.networking.SalesRepApiClient;
import com.ralrazo.apps.androidapp.data.networking.TicketsApiClient;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.TicketSharedViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The three pickers do not hand back objects. They store display strings in selectedClient,
 * selectedSr and selectedProduct, and createTicketDTO later matches those strings against clients,
 * the view model's salesRepList and products.
 */
public class CreateTicketFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    private final String TAG = CreateTicketFragment.class.getCanonicalName();
    private ListView prodDialogListView;
    Context context;
    Spinner priority;
    Spinner category;
    AutoCompleteTextView client;
    AutoCompleteTextView assignTo;
    AutoCompleteTextView searchableProductSpinner;
    ArrayList<String> productSpinnerItem;
    ArrayList<String> spinnerClientList;
    /**
     * Each entry is a map with "name" and "id" keys, except the "Select Client" placeholder the
     * observer adds, which has only "name". Lookups by name skip it through the placeholder check.
     */
    List<Map<String, String>> clients = new ArrayList<>();
    DatePickerDialog datePickerDialog;
    private ArrayAdapter<String> productArrayAdapter;
    /**
     * Replaced as a whole by the view model observer and by a non-empty getProducts reply, never
     * edited in place.
     */
    private List<EfideskProductDTO> products;
    /**
     * Null until the client picker's item click sets it; createTicketDTO treats null the same as
     * no match and sends "0".
     */
    private String selectedClient;
    /**
     * Either "Self Assign" or a rep's "First Last" string from salesRepSpinnerList; null means the
     * ticket is assigned to "0".
     */
    private String selectedSr;
    private String selectedProduct;
    private ListView srDialogListView;
    private TextInputEditText srDialogSearchableText;
    private CustomSearchableAdapter<SearchableString> srSearchableAdapter;
    private CustomSearchableAdapter<SearchableString> prodSearchableAdapter;
    private List<SearchableString> dialogSrs = new ArrayList<>();
    private ListView clientsDialogListView;
    private TextInputEditText clientDialogSearchableText;
    private CustomSearchableAdapter<SearchableString> clientsSearchableAdapter;
    private List<SearchableString> dialogClients = new ArrayList<>();
    private List<SearchableString> dialogProducts = new ArrayList<>();
    private TextInputEditText prodDialogSearchableText;
    /**
     * One Dialog serves all three pickers, so each picker rebinds the close, clear, text-watcher
     * and item-click handlers every time it opens.
     */
    Dialog searchDialog;
    /**
     * Holds the watcher last attached to the dialog's search field. Every picker finds the same
     * field, so each one removes this watcher before adding its own. Otherwise typing would also
     * filter the adapters of pickers opened earlier.
     */
    private TextWatcher searchTextWatcher;

    /**
     * Built in onCreateView from the view's context, so the client exists only after the view has
     * been created.
     */
    SalesRepApiClient salesRepApiClient;

    TicketSharedViewModel ticketSharedViewModel;
    TicketsApiClient ticketsApiClient;

    private EditText describe;
    private EditText subject;
    private EditText contactPerson;
    private EditText email;
    private EditText date;
    private Button send;
    private EditText phoneNumber;
    private ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_ticket, null);
        ScrollView layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        context = view.getContext();
        // Scoped to the activity, so the client list, products and sales rep lists are the same
        // instances that other fragments in that activity see.
        ticketSharedViewModel = ViewModelProviders.of(requireActivity()).get(TicketSharedViewModel.class);
        ticketsApiClient = new TicketsApiClient(context);
        salesRepApiClient = new SalesRepApiClient(context);

        describe = view.findViewById(R.id.describe);
        subject = view.findViewById(R.id.subject);
        date = view.findViewById(R.id.due);
        contactPerson = view.findViewById(R.id.contact_person);
        email = view.findViewById(R.id.email);
        priority = view.findViewById(R.id.priority);
        phoneNumber = view.findViewById(R.id.phone_number);
        category = view.findViewById(R.id.category);
        send = view.findViewById(R.id.submit);

        client = view.findViewById(R.id.client);
        assignTo = view.findViewById(R.id.assign_to);
        searchableProductSpinner = view.findViewById(R.id.product_spinner);

        // Tapping the field opens the search dialog instead of letting the user type a client
        // directly.
        client.setOnClickListener(view12 -> {
            populateClientsCustomSearchDialog();
        });

        assignTo.setOnClickListener(view12 -> {
            populateSrsCusrtomSearchDialog();
        });
        searchableProductSpinner.setOnClickListener(view1 -> {
            populateProductsCustomSearchDialog();
        });

        // Both lists are reset every time the view is recreated. The observers below then refill
        // them from the view model.
        clients = new ArrayList<>();
        products = new ArrayList<>();

        productSpinnerItem = new ArrayList<>();
        // ArrayAdapter keeps a reference to the list passed in, so productSpinnerItem and the
        // adapter's items are one list. Adding directly to productSpinnerItem is therefore visible
        // through the adapter.
        productArrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, productSpinnerItem);

        // Emptied so that the sales rep picker shows nothing until a client has been picked and
        // its reps have arrived.
        ticketSharedViewModel.salesRepSpinnerList = new ArrayList<>();

        // TYPE_NULL stops the soft keyboard from opening, so the due date can only be set through
        // the date picker.
        date.setInputType(InputType.TYPE_NULL);

        // Each emission appends a "Select Client" placeholder map followed by every received
        // client map, so the placeholder comes before the clients in that emission.
        ticketSharedViewModel.getClientList().observe(getViewLifecycleOwner(), clientLst -> {
            Map<String, String> clientMapItems = new HashMap<>();
            clientMapItems.put("name", "Select Client");
            clients.add(clientMapItems);
            clients.addAll(clientLst);
        });
        // Called with null, so every product serial is listed with no client filter until a client
        // is picked.
        ticketSharedViewModel.getProducts().observe(getViewLifecycleOwner(), productEntitiesLst -> {
            products = productEntitiesLst;
            populateProductSpinner(null);
        });

        date.setOnClickListener(view1 -> createDatePicker());
        // The focus listener also opens the picker when the field first gains focus, in addition
        // to the click listener.
        date.setOnFocusChangeListener((view1, b) -> {
            if (b) {
                createDatePicker();
            }
        });
        describe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // User focused the text area; enable sending once there is a description
                    if (!describe.getText().toString().isEmpty()) {
                        if (describe.getText().toString().length() > 0) {
                            // The inner length check repeats the isEmpty check above it. Focus
                            // loss enables the button regardless of content; fieldsNotEmpty and
                            // isAllNeededFieldsFilled are what actually block an incomplete send.
                            send.setEnabled(true);
                        }
                    }
                } else {
                    // User unfocused the text area
                    send.setEnabled(true);
                }
            }
        });

        // Contact person, email, description and subject are checked here. Phone number and
        // category are checked later, inside createTicket.
        send.setOnClickListener(view1 -> {
            if (fieldsNotEmpty()) {
                createTicket();
            } else {
                showToasty(context, "Fill all fields");
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shown while categories load and hidden in both onNext and onError. A stream that
        // completes without emitting leaves it visible.
        ProgressDialog pd = new ProgressDialog(requireContext());

        searchDialog = new Dialog(requireActivity());
        searchDialog.setContentView(R.layout.custom_searchable_adapter);
        // The dialog width is the screen width minus this margin on each side. If dpToPx returns
        // 50 on a 1080 px wide screen, the dialog is 1080 - 2 * 50 = 980 px wide, with wrapped
        // height.
        int margin = (int) CustomSearchableAdapter.dpToPx(requireActivity(), 20);
        int widthOfScreen = getResources().getDisplayMetrics().widthPixels;
        int dialogWidth = widthOfScreen - (margin * 2);
        searchDialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The request runs on a new thread, and results come back on the main thread so the
        // spinner can be touched.
        ticketsApiClient.getTicketCategories()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Utility.showProgressDialog("Loading categories", pd);
                    }

                    @Override
                    public void onNext(List<String> categoryListResponse) {
                        Utility.hideProgressDialog(pd);
                        // A null or empty list leaves the category spinner without an adapter. Its
                        // selected item then stays null, and isAllNeededFieldsFilled refuses to
                        // create the ticket.
                        if (categoryListResponse != null && !categoryListResponse.isEmpty()) {
                            String[] allowedTypesStringArray = categoryListResponse.toArray(new String[0]);

                            ArrayAdapter<String> allowedTypesSpinnerAdapter = new ArrayAdapter<>(
                                    requireContext(), android.R.layout.simple_spinner_dropdown_item, allowedTypesStringArray
                            );
                            allowedTypesSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            category.setAdapter(allowedTypesSpinnerAdapter);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        Utility.hideProgressDialog(pd);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only the length is tested, so a field holding only spaces counts as filled.
     */
    private boolean fieldsNotEmpty() {
        return contactPerson.getText().toString().length() > 0 && email.getText().toString().length() > 0
                && describe.getText().toString().length() > 0 && subject.getText().toString().length() > 0;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rebuilt on every visibility change. When shown it holds the client names in the order of
        // clients, placeholder included; when hidden it stays empty.
        spinnerClientList = new ArrayList<>();
        if (!hidden) {
            // Restores the activity title whenever this fragment becomes visible again.
            ticketSharedViewModel.setTicketActivityTitle("New Ticket");
            if (clients.size() > 0) {
                for (int i = 0; i < clients.size(); i++) {
                    spinnerClientList.add(clients.get(i).get("name"));
                }
            }
            Log.d(TAG, "onHiddenChanged: Shown - " + spinnerClientList.size() + "   vs  " + clients.size());
        } else {
            Log.d(TAG, "onHiddenChanged: hidden -  " + spinnerClientList.size() + "   vs  " + clients.size());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * The dialog opens on today's date. The chosen date is written as day/month/year without zero
     * padding; for example, day 5 and month index 2 produce "5/3/" followed by the year.
     */
    public void createDatePicker() {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day


        // date picker dialog
        datePickerDialog = new DatePickerDialog(getActivity(),
                (view, year, monthOfYear, dayOfMonth) -> {
                    // set day of month , month and year value in the edit text
                    date.setText(dayOfMonth + "/"
                            + (monthOfYear + 1) + "/" + year);


                }, mYear, mMonth, mDay);

        // Subtracting one second puts the minimum just before now, so today stays selectable while
        // earlier days are disabled.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * The check runs first, so createTicketDTO can rely on a non-null category selection. The DTO
     * is serialised once for the log and once more for the request body sent to
     * "/agent_create_tickets".
     */
    public void createTicket() {
        if (!isAllNeededFieldsFilled()) return;
        String apiToCall = "/agent_create_tickets";
        TicketsDTO ticket = createTicketDTO();
        Gson gson = new Gson();
        Log.d(TAG, "createTicket: " + gson.toJson(ticket));


        ticketsApiClient.createOrUpdateTicket(apiToCall, gson.toJson(ticket))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown as soon as the request is subscribed, before any reply arrives.
                        showToasty(context, "Creating ticket ...");

                    }

                    @Override
                    public void onNext(String jsonResponseResult) {

                        try {
                            // Only the reply string "created", in any letter case, counts as
                            // success. Any other string shows the failure toast. A null reply
                            // throws inside the try and is caught, printing the trace with no
                            // toast.
                            if (jsonResponseResult.equalsIgnoreCase("created")) {

                                showToasty(context, "Ticket created successfully ...");
                                // Fields are cleared before TicketsActivity starts, so this form
                                // is empty if the user returns to it.
                                clear();
                                Intent ticketIntent = new Intent(requireActivity(), TicketsActivity.class);
                                startActivity(ticketIntent);
                            } else {
                                showToasty(context, "Failed to create ticket, Please try again!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or server error gives the same toast as an unexpected reply.
                        showToasty(context, "Failed to create ticket, Please try again!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only the phone number and category are checked here. A missing one shows a toast and stops
     * the ticket.
     */
    private boolean isAllNeededFieldsFilled() {
        // The phone number must be non-empty, and a category must be selected. The category is
        // null when the categories request failed or returned nothing.
        if ("".equals(phoneNumber.getText().toString()) || category.getSelectedItem() == null) {
            showToasty(context, "Please fill all needed fields");
            return false;
        }
        return true;
    }

    /**
     * The assignee defaults to "0". "Self Assign" (in any case) becomes the current user's email.
     * Any other choice is compared with each rep's "First Last" name, ignoring case, and the last
     * match supplies the email. If reps "A B" and "a b" both exist, the second one's email is
     * used.
     */
    private TicketsDTO createTicketDTO() {
        String assignedSR = "0";
        int i;

        if ("Self Assign".equalsIgnoreCase(selectedSr)) {
            assignedSR = Utility.getUserEmail(context);
        } else if (selectedSr != null) {
            for (SalesRepDTO sr : ticketSharedViewModel.salesRepList) {
                if (selectedSr.equalsIgnoreCase(sr.getFirstName() + " " + sr.getLastName())) {
                    assignedSR = sr.getEmail();
                }
            }
        }
        // With selectedClient null, the placeholder check still enters the loop, but
        // equalsIgnoreCase(null) is false for every name, so clientID stays "0". When names
        // repeat, the last matching entry's id wins.
        String clientID = "0";
        if (!"Select Client".equalsIgnoreCase(selectedClient)) {
            for (i = 0; i < clients.size(); i++) {
                if (clients.get(i).get("name").equalsIgnoreCase(selectedClient)) {
                    clientID = clients.get(i).get("id");
                }
            }
        }
        String productSerial = "0";
        if (!"Select Product".equalsIgnoreCase(selectedClient)) {
            // A product's own serial is copied when it equals selectedProduct ignoring case. If
            // there is no match, or selectedProduct is null, productSerial stays "0".
            for (i = 0; i < products.size(); i++) {
                if (products.get(i).getProductSerial().equalsIgnoreCase(selectedProduct)) {
                    productSerial = products.get(i).getProductSerial();
                }
            }
        }

        TicketsDTO ticket = new TicketsDTO();
        ticket.setDescription(describe.getText().toString());
        ticket.setStatus("Open");
        // Not null here because createTicket returned early when no category was selected.
        ticket.setCategory(category.getSelectedItem().toString());
        ticket.setSubject(subject.getText().toString());
        ticket.setPriority(priority.getSelectedItem().toString());
        ticket.setPhoneNumber(phoneNumber.getText().toString());
        ticket.setContactPerson(contactPerson.getText().toString());
        ticket.setEmail(email.getText().toString());
        // The single email field fills both the ticket email and the contact person email.
        ticket.setContactPersonEmail(email.getText().toString());
        ticket.setClient(clientID);
        ticket.setProductSerial(productSerial);
        // An empty or unparsable due date is sent as the empty string that dateConverter returns.
        ticket.setDueOn(dateConverter(date.getText().toString()));
        ticket.setAssignedTo(assignedSR);
        return ticket;
    }

    /**
     * SimpleDateFormat parsing accepts fewer digits than the pattern, so unpadded "5/3/…" text
     * from the picker still parses. The Date is then re-formatted by formatDateToDayMonthYear. An
     * empty field throws ParseException, which is printed, and "" is returned.
     */
    String dateConverter(String date) {
        try {
            return formatDateToDayMonthYear(new SimpleDateFormat("dd/MM/yyyy").parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only the five text fields are reset. The due date, spinners, picker fields and the selected*
     * strings keep their values.
     */
    public void clear() {
        describe.setText("");
        subject.setText("");
        email.setText("");
        contactPerson.setText("");
        phoneNumber.setText("");
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int item, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The adapter is cleared first, and "Select Product" always goes in at index 0. With a client
     * id, only products whose getAssignedTo equals it (ignoring case) are added. For serials A1
     * assigned "7" and B2 assigned "9", client "7" gives ["Select Product", "A1"]; null gives all
     * three entries.
     */
    private void populateProductSpinner(String clientID) {
        productSpinnerItem.clear();
        productArrayAdapter.clear();
        productArrayAdapter.notifyDataSetChanged();
        productSpinnerItem.add("Select Product");
        if (products.size() > 0) {
            for (EfideskProductDTO product : products) {
                if (clientID != null) {
                    if (product.getAssignedTo().equalsIgnoreCase(clientID)) {
                        productArrayAdapter.add(product.getProductSerial());
                    }
                } else {
                    productArrayAdapter.add(product.getProductSerial());
                }
            }

        }
        // Notified again after the refill so the product picker, which copies this adapter's
        // items, sees the new list.
        productArrayAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the user's email and the picked client id. Results arrive on the main thread and
     * replace products before the list is rebuilt for that client.
     */
    public void getProducts(String clientsID) {
        Map<String, String> data = new HashMap<>();
        data.put("email", getUserEmail(getContext()));
        data.put("clientId", clientsID);

        ticketsApiClient.getProducts(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<EfideskProductDTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<EfideskProductDTO> productEntities) {
                        Log.e("onNext: ", productEntities.toString());

                        // An empty reply leaves products and the product list as they were, so the
                        // entries shown earlier stay in the picker.
                        if (!productEntities.isEmpty()) {
                            products = productEntities;
                            populateProductSpinner(clientsID);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "Product error : " + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The display list is cleared before the request, so the rep picker stays empty until a reply
     * arrives. After an error it remains empty, because onError does nothing.
     */
    private void getSalesRepForClient(String clientID) {
        ticketSharedViewModel.salesRepSpinnerList.clear();
        Map<String, String> data = new HashMap<>();
        data.put("action", "get_salesrep_for_a_client");
        data.put("sremail", getUserEmail(context));
        data.put("clientid", clientID);
        data.put("requesting_client", "mobileapp");

        salesRepApiClient.getSalesRepForClient(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String salesRepListResponse) {
                        // "Self Assign" is always the first entry and is added before the reply is
                        // parsed.
                        ticketSharedViewModel.salesRepSpinnerList.add("Self Assign");
                        Gson gson = new Gson();
                        // TypeToken keeps the generic element type, so Gson builds SalesRepDTO
                        // objects instead of generic maps.
                        Type salesRepListType = new TypeToken<ArrayList<SalesRepDTO>>() {
                        }.getType();
                        // The full parsed list is kept in the view model, because createTicketDTO
                        // maps the picked name back to an email through it.
                        ticketSharedViewModel.salesRepList = gson.fromJson(salesRepListResponse, salesRepListType);

                        if (ticketSharedViewModel.salesRepList.size() > 0) {
                            for (SalesRepDTO sr : ticketSharedViewModel.salesRepList) {
                                // The current user is left out of the named entries; "Self Assign"
                                // stands in for them.
                                if (!sr.getEmail().equalsIgnoreCase(getUserEmail(context))) {
                                    ticketSharedViewModel.salesRepSpinnerList.add(sr.getFirstName() + " " + sr.getLastName());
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

    /*clients table*/

    private void populateClientsCustomSearchDialog() {
        // The dialog is shown first, and its views are then looked up on each call, because every
        // picker uses the same layout and view ids. Any exception during setup is printed, and the
        // dialog stays open in whatever state it reached.
        try {
            searchDialog.show();
            clientDialogSearchableText = searchDialog.findViewById(R.id.custom_search_edt);
            clientsDialogListView = searchDialog.findViewById(R.id.custom_search_lv);

            MaterialButton btnClose = searchDialog.findViewById(R.id.btnClose);
            MaterialButton btnClear = searchDialog.findViewById(R.id.btnClear);

            btnClose.setOnClickListener(view -> searchDialog.dismiss());

            btnClear.setOnClickListener(view -> {
                CustomSearchableAdapter.clearSearchField(clientDialogSearchableText);
            });

            ticketSharedViewModel.setTicketActivityTitle("New Ticket");
            // Cleared and rebuilt from clients on every open, placeholder included, so the list
            // always matches the current clients.
            dialogClients.clear();
            if (clients.size() > 0) {
                for (int i = 0; i < clients.size(); i++) {
                    SearchableString searchableCriteria = new SearchableString(clients.get(i).get("name"));
                    dialogClients.add(searchableCriteria);
                }
            }

            clientsSearchableAdapter = new CustomSearchableAdapter<>(requireActivity(), R.layout.spinner_item, dialogClients);
            clientsDialogListView.setAdapter(clientsSearchableAdapter);

            // Removing the previous picker's watcher keeps typing from filtering that picker's old
            // adapter.
            clientDialogSearchableText.removeTextChangedListener(searchTextWatcher);
            searchTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Each keystroke passes the whole current text to the adapter's filter.
                    clientsSearchableAdapter.getFilter().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            clientDialogSearchableText.addTextChangedListener(searchTextWatcher);

            // The item is read from the adapter the list view shows, not from dialogClients.
            clientsDialogListView.setOnItemClickListener((adapterView, view, position, id) -> {
                SearchableString item = clientsSearchableAdapter.getItem(position);
                client.setText(item.getSearchCriteria());
                selectedClient = item.getSearchCriteria();
                // Picking the placeholder only sets the text and stores the string. Each client
                // whose name matches starts its own products request and its own sales rep
                // request.
                if (!"Select Client".equalsIgnoreCase(item.getSearchCriteria())) {
                    for (int ind = 0; ind < clients.size(); ind++) {
                        if (clients.get(ind).get("name").equalsIgnoreCase(item.getSearchCriteria())) {
                            getProducts(clients.get(ind).get("id"));
                            getSalesRepForClient(clients.get(ind).get("id"));
                        }
                    }
                }
                searchDialog.dismiss();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*end clients table*/


    /*sales rep dialog*/
    private void populateSrsCusrtomSearchDialog() {
        // The entries come from salesRepSpinnerList. That list holds nothing until a client has
        // been picked and its rep reply has arrived, so the dialog can open empty.
        try {
            searchDialog.show();
            srDialogSearchableText = searchDialog.findViewById(R.id.custom_search_edt);
            srDialogListView = searchDialog.findViewById(R.id.custom_search_lv);

            MaterialButton btnClose = searchDialog.findViewById(R.id.btnClose);
            MaterialButton btnClear = searchDialog.findViewById(R.id.btnClear);

            btnClose.setOnClickListener(view -> searchDialog.dismiss());

            btnClear.setOnClickListener(view -> {
                CustomSearchableAdapter.clearSearchField(srDialogSearchableText);
            });


            ticketSharedViewModel.setTicketActivityTitle("New Ticket");
            dialogSrs.clear();
            if (!ticketSharedViewModel.salesRepSpinnerList.isEmpty()) {
                for (int i = 0; i < ticketSharedViewModel.salesRepSpinnerList.size(); i++) {
                    SearchableString searchableCriteria = new SearchableString(ticketSharedViewModel.salesRepSpinnerList.get(i));
                    dialogSrs.add(searchableCriteria);
                }
            }

            srSearchableAdapter = new CustomSearchableAdapter<>(requireActivity(), R.layout.spinner_item, dialogSrs);
            srDialogListView.setAdapter(srSearchableAdapter);

            srDialogSearchableText.removeTextChangedListener(searchTextWatcher);
            searchTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    srSearchableAdapter.getFilter().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            srDialogSearchableText.addTextChangedListener(searchTextWatcher);

            srDialogListView.setOnItemClickListener((adapterView, view, position, id) -> {
                SearchableString item = srSearchableAdapter.getItem(position);
                assignTo.setText(item.getSearchCriteria());
                // The stored string is what createTicketDTO compares against "Self Assign" and the
                // reps' full names.
                selectedSr = item.getSearchCriteria();
                searchDialog.dismiss();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*end sales rep table*/


    /*product table*/
    private void populateProductsCustomSearchDialog() {
        try {
            searchDialog.show();
            prodDialogSearchableText = searchDialog.findViewById(R.id.custom_search_edt);
            prodDialogListView = searchDialog.findViewById(R.id.custom_search_lv);

            MaterialButton btnClose = searchDialog.findViewById(R.id.btnClose);
            MaterialButton btnClear = searchDialog.findViewById(R.id.btnClear);

            btnClose.setOnClickListener(view -> searchDialog.dismiss());

            btnClear.setOnClickListener(view -> {
                CustomSearchableAdapter.clearSearchField(prodDialogSearchableText);
            });


            // Built from the product adapter's current items, so the list starts with "Select
            // Product" and holds only the serials that the last populateProductSpinner call kept.
            dialogProducts.clear();
            for (int i = 0; i < productArrayAdapter.getCount(); i++) {
                SearchableString searchableCriteria = new SearchableString(productArrayAdapter.getItem(i));
                dialogProducts.add(searchableCriteria);
            }

            prodSearchableAdapter = new CustomSearchableAdapter<>(requireActivity(), R.layout.spinner_item, dialogProducts);
            prodDialogListView.setAdapter(prodSearchableAdapter);

            prodDialogSearchableText.removeTextChangedListener(searchTextWatcher);
            searchTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    prodSearchableAdapter.getFilter().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            prodDialogSearchableText.addTextChangedListener(searchTextWatcher);

            prodDialogListView.setOnItemClickListener((adapterView, view, position, id) -> {
                SearchableString item = prodSearchableAdapter.getItem(position);
                searchableProductSpinner.setText(item.getSearchCriteria());
                // Picking "Select Product" stores that text. No product serial matches it, so the
                // ticket is sent with productSerial "0".
                selectedProduct = item.getSearchCriteria();
                searchDialog.dismiss();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*end product table*/


    private boolean isSelectInputsFilled() {
        return true;
    }

}
