/*
 * Shows the signed-in user's closed tickets in a paged list filtered by a date range, and opens a
 * detail screen for a tapped ticket. onCreateView binds the views, and setUp fills the range with
 * the first of the current month and today, then requests page 1. The scroll listener asks for
 * later pages and the filter button for a fresh list, both through getClosedTickets. Each response
 * arrives on the main thread and goes to parseTicketString, which appends tickets and updates the
 * paging state (currentPage, totalPage, isLoading, isLastPage) that the scroll listener reads to
 * decide whether to ask for more. A tapped ticket reaches the detail fragment through the
 * activity-scoped TicketSharedViewModel.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.adapters.ClosedTicketsAdapter;
import com.ralrazo.apps.androidapp.data.dto.TicketsDTO;
import com.ralrazo.apps.androidapp.data.dto.TicketsPaginatedDto;
import com.ralrazo.apps.androidapp.data.networking.TicketsApiClient;
import com.ralrazo.apps.androidapp.recycler.RecyclerViewPagination;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.TicketSharedViewModel;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ClosedTicketFragment extends Fragment {

    private TextView emptyTicketsTextView;
    RecyclerView recyclerView;
    /**
     * Backing list for the adapter; it is cleared and appended to in place, and
     * notifyDataSetChanged makes the adapter show the changes.
     */
    List<TicketsDTO> tickets;
    ClosedTicketsAdapter closedTicketsAdapter;
    RecyclerView.LayoutManager layoutManager;
    LinearLayoutManager linearLayoutManager;
    ImageButton dateFilter;
    EditText toDate;
    EditText search;
    Context context;
    private AutoCompleteTextView clientSearchSpinner;
    String salesRepEmail;
    TicketsApiClient ticketsApiClient;
    private TicketSharedViewModel ticketSharedViewModel;

    private int currentPage = 1;
    /**
     * Set only by parseTicketString once the server's page reaches its total, and reset by the
     * filter button; while true the scroll listener requests nothing more.
     */
    private boolean isLastPage = false;
    private int totalPage = 2;
    private boolean isLoading = false ;
    int itemCount =0;

    private final String RESOURCE_URL = Settings.baseUrl + "/rest/tickets/getusertickets";
    private final String TICKET_STATUS = "Closed";
    private final String TAG = "ClosedTicketsFragments";
    private DatePickerDialog datePickerDialog;
    private final CompositeDisposable disposables = new CompositeDisposable();


    public ClosedTicketFragment() {}

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle){
        View view = layoutInflater.inflate(R.layout.fragments_all_tickets, null);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.parent_layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        recyclerView = view.findViewById(R.id.tickets);
        dateFilter  = view.findViewById(R.id.date_filter);
        search  = view.findViewById(R.id.search);
        toDate = view.findViewById(R.id.toDate);
        emptyTicketsTextView = view.findViewById(R.id.empty_ticket);
        clientSearchSpinner = view.findViewById(R.id.client_search_spinner);
        // This screen filters by date only, so the client search box is hidden.
        clientSearchSpinner.setVisibility(View.GONE);

        context = view.getContext();
        salesRepEmail = Utility.getUserEmail(context);

        ticketsApiClient = new TicketsApiClient(context);

        this.ticketSharedViewModel =
                ViewModelProviders.of(requireActivity()).get(TicketSharedViewModel.class);


        setUp();
         // Restarts the list from page 1 with the current range: old tickets are cleared and the
         // paging flags reset, so a last-page state from the previous range does not block
         // scrolling for the new one.
         dateFilter.setOnClickListener(listener -> {
             tickets.clear();
             isLastPage = false;
             currentPage = 1;
             totalPage = 2;
             getClosedTickets(toDate.getText().toString());
         } );

        // The search field holds the from-date, so focusing it opens a date picker that writes the
        // chosen date into it.
        search.setOnFocusChangeListener((view1, hasFocused) -> {
            if(hasFocused)
                createDatePicker(search);
            });

        toDate.setOnFocusChangeListener((view1, hasFocused) -> {
            if(hasFocused)
                createDatePicker(toDate);
        });

        // Registered after setUp because it needs the layout manager created there.
        recyclerView.addOnScrollListener(new RecyclerViewPagination(linearLayoutManager, 5) {
            @Override
            protected void loadMoreItems() {
                // Set before the page is requested so the pagination listener fires no second
                // request until parseTicketString or onError clears it.
                isLoading = true;
                // Example: with page 1 loaded this asks for page 2; if that request fails, onError
                // rolls the counter back to 1.
                currentPage += 1;
                // The range still comes from the two date fields, which getClosedTickets reads
                // itself.
                getClosedTickets(null);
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

        return view;
    }

    /**
     * Shows the date controls, fills the default range, builds the layout manager, list and
     * adapter, and fires the first page request. The response is delivered on the main thread
     * after this method returns, so the adapter is attached before parseTicketString notifies it.
     */
    public void setUp(){

        search.setVisibility(View.VISIBLE);
        search.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        toDate.setVisibility(View.VISIBLE);
        dateFilter.setVisibility(View.VISIBLE);
        setDate();

        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        tickets = new ArrayList<>();

         closedTicketsAdapter = new ClosedTicketsAdapter(getActivity().getBaseContext(), tickets, ticket -> {
             ClosedTicketViewFragment ticketViewFragment = new ClosedTicketViewFragment();
             // The tapped item is cast to TicketsDTO and stored in the shared view model, where
             // ClosedTicketViewFragment reads it.
             ticketSharedViewModel.setTicket((TicketsDTO) ticket);
             // Replacing the container and adding the transaction to the back stack lets Back
             // return to this list.
             getActivity().getSupportFragmentManager()
                     .beginTransaction()
                     .replace(R.id.tickets_contents, ticketViewFragment)
                     .addToBackStack("CLOSED_TICKET")
                     .commit();
         });

         getClosedTickets(null);

        recyclerView.setAdapter(closedTicketsAdapter);
        closedTicketsAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(closedTicketsAdapter.getItemCount() - 1);
    }



    /**
     * Builds the query from the current page and both date fields, asking for 25 tickets per page.
     * The filter button stays disabled until a response or error arrives, so a second filter
     * request cannot start meanwhile.
     */
    private void getClosedTickets(String date){

        Map<String, String> fields = new HashMap<>();
        fields.put("email", salesRepEmail);
        fields.put("page", String.valueOf(currentPage));
        fields.put("pageSize", "25");
        // The status name is sent in the sort parameter.
        fields.put("sort", TICKET_STATUS);
        fields.put("to", toDate.getText().toString());
        // the search field holds the start date of the range
        fields.put("from", search.getText().toString());

        dateFilter.setEnabled(false);
        // The call is delayed 2000 ms, runs on a new thread and is observed on the main thread,
        // where the callbacks touch views and the paging fields.
        ticketsApiClient.getTickets("/getusertickets", fields)
                .delay(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so the pending request can be disposed together with the view.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String res) {
                        dateFilter.setEnabled(true);
                        parseTicketString(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dateFilter.setEnabled(true);
                        // Only a scroll-triggered request raises isLoading and the page number, so
                        // only then is the page rolled back; a failed first or filter request
                        // leaves paging unchanged.
                        if (isLoading) {
                            currentPage -= 1;
                            isLoading = false;
                        }
                        Log.d(TAG, "onError: "+ e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: Request completed");
                    }
                });

    }

    /**
     * Opens a picker at today's date and writes the choice into editText as day/month/year without
     * zero padding. Calendar and the dialog both count months from 0, so 1 is added only when
     * formatting: month index 2 is written as 3.
     */
    public void createDatePicker(EditText editText){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        /*january is 0 but let's operate with human mind*/
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this.getActivity(),
                (view, y, m, d) -> editText.setText(d + "/" + (m + 1) + "/" + y),
                year, month, day);
        datePickerDialog.show();
    }

    /**
     * Default range: search gets the first day of the current month and toDate gets today, in the
     * same day/month/year form the picker writes.
     */
    public void setDate(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        /*january is 0 but let's operate with human mind*/
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        toDate.setText(day + "/" + (month+1) + "/" + year);
        search.setText("1/" + (month+1) + "/" + year);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState == null) {
            isLastPage = false;
        }

        setHasOptionsMenu(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing a hidden fragment again does not trigger onResume, so the title is restored here
        // as well.
        if(!hidden)
        this.ticketSharedViewModel.setTicketActivityTitle("Closed Tickets");
    }
    /**
     * Appends one Gson-parsed page, then takes the page number and total from the server rather
     * than from the local counter. Example: page 3 of 3 sets isLastPage and scrolling stops; page
     * 2 of 3 leaves it false.
     */
    private void parseTicketString(String response){
        Gson gson = new Gson();
        TicketsPaginatedDto ticketsDtoList = gson.fromJson(response, TicketsPaginatedDto.class);

        tickets.addAll(ticketsDtoList.getInputModel());
        closedTicketsAdapter.notifyDataSetChanged();

        // Checked after appending, so the message shows only when no page so far has returned any
        // tickets.
        if(tickets.size() == 0){
            emptyTicketsTextView.setText("You don't have tickets!");
            emptyTicketsTextView.setVisibility(View.VISIBLE);
        }
        else
            emptyTicketsTextView.setVisibility(View.INVISIBLE);

        currentPage = ticketsDtoList.getPage();
        totalPage = ticketsDtoList.geTtotalPages();

        // Cleared after the counters are updated, so the next scroll request builds on the
        // server's page number.
        isLoading = false;

        if(currentPage >= totalPage)
            isLastPage = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        this.ticketSharedViewModel.setTicketActivityTitle("Closed Tickets");
    }

    @Override
    public void onDestroyView() {
        // Disposing drops any delayed response, so its callbacks never run against the views of a
        // destroyed layout.
        disposables.clear();
        super.onDestroyView();
    }
}
