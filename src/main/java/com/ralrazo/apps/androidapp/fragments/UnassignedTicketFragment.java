/*
 * Lists unassigned tickets page by page from the server, lets the user narrow them to one client
 * through a searchable dialog, and lets the user claim a ticket. The shared view model is fetched
 * in onCreate, and onCreateView then wires the views and calls setUp, which sends the first
 * request. getUnassignedTickets reads currentPage and clientId, and each response goes to
 * parseTicketString. That method appends to the tickets list the adapter displays and records the
 * page and total pages from the server. Scrolling asks for the next page, picking a client in the
 * dialog clears the list and reloads from page 1, and tapping a ticket asks for confirmation
 * before assigning it to the user.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.common.Searchables.CustomSearchableAdapter;
import com.torlarex.common.Searchables.SearchableString;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.adapters.UnassignedTicketsAdapter;
import com.ralrazo.apps.androidapp.data.dto.TicketsDTO;
import com.ralrazo.apps.androidapp.data.dto.TicketsPaginatedDto;
import com.ralrazo.apps.androidapp.data.networking.TicketsApiClient;
import com.ralrazo.apps.androidapp.recycler.RecyclerViewPagination;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.TicketSharedViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The AdapterView.OnItemSelectedListener callbacks at the end of the class are empty; a client is
 * picked through the dialog's item click listener instead.
 */
public class UnassignedTicketFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    RecyclerView.LayoutManager layoutManager;
    List<TicketsDTO> tickets;
    Context context;
    String salesRepEmail;

    // Pagination variables
    private int currentPage = 1;
    /**
     * Becomes true once the server reports a page at or past its total pages, and is handed to the
     * scroll listener through isLastPage(). Only resetPaginationDetails sets it back to false.
     */
    private boolean isLastPage = false;
    /**
     * Starts at 2 and is overwritten by each response's total page count.
     */
    private int totalPage = 2;
    /**
     * Set by loadMoreItems before a next-page request and cleared on a response or an error. The
     * scroll listener reads it through isLoading().
     */
    private boolean isLoading = false;
    int itemCount = 0;
    RecyclerView recyclerView;
    LinearLayout parent;

    private final String RESOURCE_URL = Settings.baseUrl + "/rest/tickets/getusertickets";
    private final String TICKET_STATUS = "Closed";
    private final String TAG = "ClosedTicketsFragments";
    EditText search;
    LinearLayoutManager linearLayoutManager;
    TicketsApiClient ticketsApiClient;
    UnassignedTicketsAdapter unassignedTicketsAdapter;
    private TicketSharedViewModel ticketSharedViewModel;
    ArrayList<String> spinnerClientList;
    /**
     * Sent as the clientId request parameter; "0" is used when the "All" entry or the prompt entry
     * is chosen.
     */
    private String clientId = "0";
    Dialog searchDialog;
    /**
     * Maps read by their "name" and "id" keys. The dialog lists the names and looks up the id of
     * the chosen name here.
     */
    private List<Map<String, String>> clients;
    private CustomSearchableAdapter<SearchableString> clientsSearchableAdapter;
    /**
     * The same list is reused each time the dialog opens, and is cleared before being refilled.
     */
    private List<SearchableString> dialogClients = new ArrayList<>();
    private ListView clientsDialogListView;
    private TextInputEditText clientDialogSearchableText;

    private AutoCompleteTextView clientSearchSpinner;
    private ArrayAdapter adapter;
    private String selectedClient;
    private TextView emptyTicketsTextView;

    public UnassignedTicketFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragments_all_tickets, null);
        parent = view.findViewById(R.id.parent_layout);
        parent.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        recyclerView = view.findViewById(R.id.tickets);
        parent = view.findViewById(R.id.parent_layout);
        clientSearchSpinner = view.findViewById(R.id.client_search_spinner);
        clientSearchSpinner.setVisibility(View.VISIBLE);
        search = view.findViewById(R.id.search);
        search.setVisibility(View.GONE);
        emptyTicketsTextView = view.findViewById(R.id.empty_ticket);
        // This context is kept for the API client, the confirmation dialog and the toasts.
        context = view.getContext();
        salesRepEmail = Utility.getUserEmail(context);
        ticketsApiClient = new TicketsApiClient(context);
        clients = new ArrayList<>();

        // Must run after recyclerView, salesRepEmail and ticketsApiClient are set, because it
        // sends the first request, which uses all three.
        setUp();

        searchDialog = new Dialog(requireActivity());
        searchDialog.setContentView(R.layout.custom_searchable_adapter);
        // The padding is taken off both sides. For example, if dpToPx returns 60 on a screen 1080
        // pixels wide, the dialog is 1080 - 120 = 960 pixels wide.
        int dialogHorizontalPadding = (int) CustomSearchableAdapter.dpToPx(requireActivity(), 20);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        searchDialog.getWindow().setLayout(screenWidth - (dialogHorizontalPadding * 2), WindowManager.LayoutParams.WRAP_CONTENT);

        // Each non-empty emission is appended to clients, not swapped in. The observer lives as
        // long as this view.
        ticketSharedViewModel.getClientList().observe(getViewLifecycleOwner(), stringListMap -> {
            if(stringListMap.size() > 0){
                clients.addAll(stringListMap);
            }
        });

        // currentPage is advanced before the call because getUnassignedTickets reads it; from page
        // 1 this requests page 2. isLoading is set first so the listener sees a load in progress.
        recyclerView.addOnScrollListener(new RecyclerViewPagination(linearLayoutManager, 5) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;

                getUnassignedTickets();
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        // Each tap rebuilds the option list from the current clients before showing the dialog.
        clientSearchSpinner.setOnClickListener(v -> populateClientsCustomSearchDialog());

        return view;
    }

    /**
     * Clears the same list the adapter shows and goes back to page 1 with totalPage 2. Callers set
     * clientId and call getUnassignedTickets afterwards, so the new first page goes into an empty
     * list.
     */
    private void resetPaginationDetails(){
        tickets.clear();
        unassignedTicketsAdapter.notifyDataSetChanged();
        isLastPage = false;
        currentPage = 1;
        totalPage = 2;
    }

    /**
     * When shown, this rebuilds spinnerClientList: two fixed entries followed by every client
     * name, and it sets the activity title. When hidden, the list is left empty.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        spinnerClientList = new ArrayList<>();

        if (!hidden) {
            spinnerClientList.add("Select " + Utility.getClientAlias(requireActivity()) + " to filter");
            spinnerClientList.add("All " + Utility.getClientAlias(requireActivity()) + "s");
            ticketSharedViewModel.setTicketActivityTitle("Unassigned Tickets");

            if(clients.size() > 0) {
                for (Map<String, String> client : clients) {
                  spinnerClientList.add(client.get("name"));
                }
            }

            Log.d(TAG, "onHiddenChanged: Shown - " + spinnerClientList.size() + "   vs  " + clients.size());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments in it share this instance. It must exist
        // before onCreateView observes its client list.
        ticketSharedViewModel = ViewModelProviders.of(requireActivity()).get(TicketSharedViewModel.class);
        setHasOptionsMenu(true);
    }

    /**
     * The adapter is given the same tickets list that parseTicketString appends to, so
     * notifyDataSetChanged is enough to show new pages. A tapped item is cast to TicketsDTO and
     * passed to the confirmation dialog.
     */
    public void setUp() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        tickets = new ArrayList<>();
        unassignedTicketsAdapter = new UnassignedTicketsAdapter(getActivity().getBaseContext(), tickets,
                o -> confirmSalesRepWantsToPickTicket((TicketsDTO) o));
        getUnassignedTickets(); // Begin async request for unassigned tickets.
        // The response is delivered on the main thread, so it cannot arrive before this method
        // returns. The list is still empty when the adapter is attached.
        recyclerView.setAdapter(unassignedTicketsAdapter);
        unassignedTicketsAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(unassignedTicketsAdapter.getItemCount() - 1);
    }

    /**
     * Requests one page of 10 tickets for the signed-in user's email. The request runs on a new
     * thread, and results are handled on the main thread.
     */
    private void getUnassignedTickets() {
        Map<String, String> params = new HashMap<>();
        params.put("email", salesRepEmail);
        params.put("page", String.valueOf(currentPage));
        params.put("pageSize", "10");
        params.put("clientId", clientId);

        ticketsApiClient.getTickets("/unassigned_tickets", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String tickets) {
                        // Cleared here as well as at the end of parseTicketString.
                        isLoading = false;
                        parseTicketString(tickets);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed next page is asked for again on the next scroll.
                        if (isLoading) {
                            currentPage -= 1;
                            isLoading = false;
                        }
                        Log.d(TAG, "onError: " + throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * New tickets are appended, not swapped in, so earlier pages stay. The empty message depends
     * on the whole list, not just this page.
     */
    private void parseTicketString(String tickets) {
        Gson gson = new Gson();
        TicketsPaginatedDto fetchedTickets = gson.fromJson(tickets, TicketsPaginatedDto.class);
        this.tickets.addAll(fetchedTickets.getInputModel());
        unassignedTicketsAdapter.notifyDataSetChanged();
        if(this.tickets.size() == 0){
            emptyTicketsTextView.setText("You don't have tickets!");
            emptyTicketsTextView.setVisibility(View.VISIBLE);
        } else{
            emptyTicketsTextView.setVisibility(View.GONE);
        }

        // The server's page number replaces the local counter. For example, page 3 with 3 total
        // pages sets isLastPage, while page 2 of 3 leaves it false.
        currentPage = fetchedTickets.getPage();
        totalPage = fetchedTickets.geTtotalPages();
        isLoading = false;

        if (currentPage >= totalPage) {
            isLastPage = true;
        }
    }

    /**
     * On confirmation, this sets assignedTo on the passed ticket object to the user's email and
     * sends the whole ticket as JSON to "/update/" plus its id. The ticket list is not changed
     * here after success.
     */
    public  void confirmSalesRepWantsToPickTicket(TicketsDTO ticket){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Are you sure you want to pick this ticket");
        builder.setMessage(ticket.getSubject());
        builder.setPositiveButton("Pick Ticket", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ticket.setAssignedTo(salesRepEmail);
                Gson gson = new Gson();
                String ticketJson = gson.toJson(ticket);

                // The request runs on a new thread, and its callbacks run on the main thread,
                // where toasts can be shown.
                ticketsApiClient.createOrUpdateTicket("/update/" + ticket.getTicketId(), ticketJson)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                Log.d(TAG, "onSubscribe: ");
                                // Shown as soon as the request is subscribed, before any reply.
                                Utility.showToasty(context, "Self assigning ticket");
                            }

                            @Override
                            public void onNext(String result) {
                                Log.d(TAG, "onNext: " + result);
                                Utility.showToasty(context, "Ticket successfully taken");
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                Log.e(TAG, "onError: ", throwable);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                // Dismissed right after subscribing, without waiting for the reply.
                dialog.dismiss();
            }
        }).setNegativeButton("Cancel", (dialog, i) -> {
            dialog.cancel();
            return;
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows the reused dialog, rebuilds its options and attaches a new filtering adapter. The
     * first two options are the prompt and the "All" entry, followed by client names in the order
     * they were received. Any exception in this method is caught and only printed.
     */
    private void populateClientsCustomSearchDialog() {
        try{
            searchDialog.show();
            clientDialogSearchableText = searchDialog.findViewById(R.id.custom_search_edt);
            clientsDialogListView = searchDialog.findViewById(R.id.custom_search_lv);
            MaterialButton closeButton = searchDialog.findViewById(R.id.btnClose);

            closeButton.setOnClickListener(v -> searchDialog.dismiss());

            spinnerClientList = new ArrayList<>();
            spinnerClientList.add("Select " + Utility.getClientAlias(requireActivity()) + " to filter");
            spinnerClientList.add("All " + Utility.getClientAlias(requireActivity()) + "s");
            ticketSharedViewModel.setTicketActivityTitle("Unassigned Tickets");

            if(clients.size() > 0) {
                for (Map<String, String> client : clients) {
                    spinnerClientList.add(client.get("name"));
                }
            }

            // Clearing first keeps repeated openings from listing entries twice.
            dialogClients.clear();
            for (String spinnerClient : spinnerClientList) {
                SearchableString searchableString = new SearchableString(spinnerClient);
                dialogClients.add(searchableString);
            }

            clientsSearchableAdapter = new CustomSearchableAdapter<>(requireActivity(), R.layout.spinner_item, dialogClients);
            clientsDialogListView.setAdapter(clientsSearchableAdapter);

            clientDialogSearchableText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke filters the adapter by the current text.
                    clientsSearchableAdapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // A chosen name is matched case-insensitively against every client. Each match resets
            // the list, takes that client's id and requests page 1, so two clients with the same
            // name send two requests, and the last match's id is kept.
            clientsDialogListView.setOnItemClickListener((parent, view, position, id) -> {
                SearchableString selectedOptionString = clientsSearchableAdapter.getItem(position);

                clientSearchSpinner.setText(selectedOptionString.getSearchCriteria());

                selectedClient = selectedOptionString.getSearchCriteria();

                if(!selectedClient.equalsIgnoreCase("Select " + Utility.getClientAlias(requireActivity()) + " to filter")
                        && !selectedClient.equalsIgnoreCase("All " + Utility.getClientAlias(requireActivity()) + "s")){
                    for(Map<String, String> client : clients){
                        if(selectedClient.equalsIgnoreCase(client.get("name"))){
                            resetPaginationDetails();
                            clientId = client.get("id");
                            getUnassignedTickets();
                        }
                    }
                } else{
                    // Both the "All" entry and the prompt entry set clientId to "0" and reload
                    // from page 1.
                    if(selectedClient.equalsIgnoreCase("All " + Utility.getClientAlias(requireActivity()) + "s")){
                        clientId = "0";
                        resetPaginationDetails();
                        getUnassignedTickets();
                    } else{
                        clientId = "0";
                        resetPaginationDetails();
                        getUnassignedTickets();
                    }
                }

                searchDialog.dismiss();
            });
        } catch(Exception exception){
            exception.printStackTrace();
        }


    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
