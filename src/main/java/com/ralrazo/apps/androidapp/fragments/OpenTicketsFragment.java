/*
 * Lists the user's open tickets with paging and keyword search, and opens a ticket's detail screen
 * when it is tapped. doApiCall builds request parameters for the current APIACTION and subscribes
 * to TicketsApiClient. The JSON result is handed to parseJson on the main thread. parseJson
 * appends to the list behind the adapter and updates the paging state read by the scroll listener.
 * Tapping a ticket stores it in the activity-scoped TicketSharedViewModel before
 * MyTicketsActionFragment is shown in the shared container.
 */
package com.ralrazo.apps.androidapp.fragments;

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
import com.ralrazo.apps.androidapp.adapters.OpenTicketsAdapter;
import com.ralrazo.apps.androidapp.data.dto.TicketsDTO;
import com.ralrazo.apps.androidapp.data.dto.TicketsPaginatedDto;
import com.ralrazo.apps.androidapp.data.networking.TicketsApiClient;
import com.ralrazo.apps.androidapp.data.networking.TicketsApiClient.APIACTION;
import com.ralrazo.apps.androidapp.recycler.RecyclerViewPagination;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.TicketSharedViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OpenTicketsFragment extends Fragment {

    private AutoCompleteTextView clientSearchSpinner;
    EditText search;
    LinearLayoutManager linearLayoutManager;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    TextView emptyTicketsTextView;
    List<TicketsDTO> tickets;
    TicketsApiClient ticketsApiClient;
    private ImageButton filter;
    Context context;
    String salesRepEmail;
    OpenTicketsAdapter openTicketsAdapter;
    /**
     * currentPage, totalPage, isLastPage and isLoading form the paging state. parseJson overwrites
     * currentPage and totalPage from each paged response. totalPage starts at 2 so that page 1 is
     * not treated as the last page before any reply.
     */
    private int currentPage = 1;
    private boolean isLastPage = false;
    private int totalPage = 2;
    private boolean isLoading = false;
    int itemCount = 0;
    private TicketSharedViewModel ticketSharedModel;
    private APIACTION action;
    /**
     * Holds every request subscription so that onDestroyView can dispose of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final String TICKET_STATUS = "Open";
    private final String TAG = "OpenTicketsFragments";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        View view = layoutInflater.inflate(R.layout.fragments_all_tickets, null);
        ((LinearLayout)view.findViewById(R.id.parent_layout)).setBackgroundColor(getResources().getColor(R.color.colorBackground));
        context = getActivity().getBaseContext();
        ticketsApiClient = new TicketsApiClient(context);
        salesRepEmail = Utility.getUserEmail(context);
        emptyTicketsTextView = (TextView) view.findViewById(R.id.empty_ticket);
        filter = (ImageButton) view.findViewById(R.id.date_filter);
        recyclerView = (RecyclerView) view.findViewById(R.id.tickets);
        search = (EditText) view.findViewById(R.id.search);
        clientSearchSpinner = (AutoCompleteTextView) view.findViewById(R.id.client_search_spinner);
        clientSearchSpinner.setVisibility(View.GONE);
        ticketSharedModel = ViewModelProviders.of(requireActivity()).get(TicketSharedViewModel.class);
        // setUp must run after the views are found and before the scroll listener below, because
        // it creates linearLayoutManager, which the listener is given.
        setUp();

        // Further pages are requested only while the paged list is shown, not after a search.
        recyclerView.addOnScrollListener(new RecyclerViewPagination(linearLayoutManager, 5) {
            @Override
            protected void loadMoreItems() {
                // A search replaces the list contents, so paging would mix results. More pages are
                // therefore loaded only in NORMAL mode.
                if (action != APIACTION.NORMAL) return;
                isLoading = true;
                // The page is advanced before the request. onError undoes this when the failed
                // request was a page load.
                currentPage+=1;
                Log.d("LoadMore","Loading more");
                doApiCall(action, null);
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

        Log.d("Open Fragment","Ready to pop");


        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ticketSharedModel.setTicketActivityTitle("My Tickets");
        }
    }

    public void setUp() {

        filter.setVisibility(View.VISIBLE);
        // The filter button switches to SEARCH mode with the current text. This also stops further
        // page loads until the mode becomes NORMAL again.
        filter.setOnClickListener(view -> {
            String keyword = search.getText().toString();
            action = APIACTION.SEARCH;
            doApiCall(action, keyword);

        });


        linearLayoutManager = new  LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        tickets = new ArrayList<>();

        // On a tap, the ticket is written to the shared view model before the transaction, because
        // MyTicketsActionFragment reads it through its observer.
        openTicketsAdapter = new OpenTicketsAdapter(tickets,context, item -> {

            MyTicketsActionFragment fragment = new MyTicketsActionFragment();
            ticketSharedModel.setTicket((TicketsDTO) item);
            ticketSharedModel.setHideBottomNavBar(true);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.tickets_contents, fragment, "ACTIONS").addToBackStack("ACTIONS")
                    .commit();
        });
        // The first page is requested in NORMAL mode as soon as the list is set up.
        action = APIACTION.NORMAL;
        doApiCall(action, null);
        recyclerView.setAdapter(openTicketsAdapter);
        openTicketsAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(openTicketsAdapter.getItemCount() - 1);
    }

    /**
     * NORMAL sends the page number and the "Open" status as sort to /getusertickets. SEARCH sends
     * the keyword to /search_assigned_tickets. The email parameter is always included.
     */
    public void doApiCall(APIACTION action, String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("email", salesRepEmail);
        String endPoint = "";
        switch (action) {
            case NORMAL:
                params.put("page", String.valueOf(currentPage));
                params.put("pageSize", "");
                params.put("sort", TICKET_STATUS);
                endPoint = "/getusertickets";
                break;
            case SEARCH:
                params.put("keyword", keyword);
                endPoint = "/search_assigned_tickets";
                break;
                default:
                    break;
        }
        // The response is held back 1500 ms. Work runs on a new thread and results are delivered
        // on the main thread, so parseJson can touch views and the adapter.
        ticketsApiClient.getTickets(endPoint, params)
                .delay(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String s) {
                isLoading = false;
                parseJson(s, action);
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG,"onError: Unable to make Request :"+e.getMessage());
                // Only a failed page load rolls the page back. For example, a failure fetching
                // page 3 returns currentPage to 2, so the next scroll retries page 3.
                if (action == APIACTION.NORMAL && isLoading) currentPage -= 1;
                isLoading = false;
            }

            @Override
            public void onComplete() {
                Log.d(TAG,"Completed making the request");
            }
        });
    }

    /**
     * The response shape is chosen from the given action. The one-argument form uses the current
     * action field.
     */
    public void parseJson(String jsonResponse) {
        parseJson(jsonResponse, action);
    }

    /**
     * A SEARCH response is a bare JSON array. Any other response is a paged object that carries
     * the items, the current page and the total number of pages.
     */
    private void parseJson(String jsonResponse, APIACTION action) {
        Gson gson = new Gson();
        List<TicketsDTO> ticketsDTOList = null;

        Type type = new TypeToken<ArrayList<TicketsDTO>>(){}.getType();
        if (action == APIACTION.SEARCH) {
            ticketsDTOList = gson.fromJson(jsonResponse, type);

            // The existing list is cleared only when the search returned something. An empty
            // result leaves the previous tickets in place.
            if (ticketsDTOList.size() > 0) {
                tickets.clear();
            }
        } else {
            TicketsPaginatedDto ticketsPaginatedDto = gson.fromJson(jsonResponse, TicketsPaginatedDto.class);
            ticketsDTOList = ticketsPaginatedDto.getInputModel();
            currentPage = ticketsPaginatedDto.getPage();
            totalPage = ticketsPaginatedDto.geTtotalPages();
        }

        // Items are appended rather than replaced, so successive pages accumulate in the shared
        // list that the adapter displays.
        tickets.addAll(ticketsDTOList);

        if (tickets.size() == 0) {
            emptyTicketsTextView.setText("You don't have tickets!");
            emptyTicketsTextView.setVisibility(View.VISIBLE);
        }

        openTicketsAdapter.notifyDataSetChanged();
        isLoading = false;
        // Paging stops once the reported page reaches the total, for example page 3 of 3.
        if (currentPage >= totalPage) isLastPage = true;
    }

    @Override
    public void onDestroyView() {
        // Disposing pending requests stops their callbacks from touching the views after they are
        // destroyed. isLoading is reset so that a new view can page again.
        disposables.clear();
        isLoading = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.ticketSharedModel.setTicketActivityTitle("My Tickets");
    }
}
