/*
 * Records progress on the ticket currently held in the shared view model. When the user taps the
 * button, it copies in the typed comment and the chosen status, sets the assignee to the signed-in
 * user's email, and sends the whole ticket as JSON to the update endpoint. The ticket arrives
 * through a LiveData observer registered in onCreateView, and onResume asks, through the view
 * model, for the bottom nav bar to be hidden.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.dto.TicketsDTO;
import com.ralrazo.apps.androidapp.data.networking.TicketsApiClient;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.TicketSharedViewModel;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UpdateTicketProgressFragment extends Fragment {

    EditText ticketProgressComment;
    Button updateProgress;
    Spinner status;

    private Context context;
    private TicketsApiClient ticketClient;
    private final String TAG = UpdateTicketProgressFragment.class.getCanonicalName();
    /**
     * Set only by the observer in onCreateView, and still null until the LiveData emits.
     * doApiCallToUpdateTicket dereferences it, so it needs a ticket to have arrived first.
     */
    TicketsDTO ticketsDTO;

    TicketSharedViewModel ticketSharedViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this is the same view model the ticket list fragments use. It
        // must be ready before onCreateView observes getTicket().
        ticketSharedViewModel = ViewModelProviders.of(requireActivity()).get(TicketSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_progress, container, false);
        LinearLayout linearLayout = view.findViewById(R.id.layout);

        linearLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        context = view.getContext();

        ticketProgressComment = view.findViewById(R.id.progress_comment);
        updateProgress = view.findViewById(R.id.update_progress);
        status = view.findViewById(R.id.update_status);

        updateProgress.setOnClickListener((view1) -> doApiCallToUpdateTicket());

        ticketSharedViewModel.getTicket().observe(getViewLifecycleOwner(), ticketsDTO -> {
            this.ticketsDTO = ticketsDTO;
        });

        return view;
    }

    /**
     * Changes the fields on the ticket object received from the LiveData before sending it. If the
     * request fails, the object still holds the new comment, status and assignee.
     */
    private void doApiCallToUpdateTicket() {

        // A new client is created for each tap.
        ticketClient =  new TicketsApiClient(context);

        ticketsDTO.setComment(ticketProgressComment.getText().toString());
        // The spinner item's text is sent as the status.
        ticketsDTO.setStatus(status.getSelectedItem().toString());
        ticketsDTO.setAssignedTo(Utility.getUserEmail(context));

        Gson gson = new Gson();
        String ticketJson = gson.toJson(ticketsDTO);

        // The request runs on a new thread, and its callbacks run on the main thread.
        ticketClient.createOrUpdateTicket("/update/" + ticketsDTO.getTicketId(), ticketJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Both toasts are shown when the request is subscribed, before any reply.
                        Utility.showToasty(context, "Updating ticket");
                        Utility.showToasty(context, "Updating ticket progress");
                    }

                    @Override
                    public void onNext(String message) {
                        Log.d(TAG, "onNext: Ticket progress update message : " + message);
                        Utility.showToasty(context, "Progress submitted");

                        // Pop back to previous fragment, unless the user has already left it
                        if (isAdded()) requireActivity().getSupportFragmentManager().popBackStackImmediate();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "onError: Ticket progress update failed", throwable);
                        Utility.showToasty(context, "Failed to update ticket progress");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bar is hidden again after returning to this fragment.
        ticketSharedViewModel.setHideBottomNavBar(true);
    }

}
