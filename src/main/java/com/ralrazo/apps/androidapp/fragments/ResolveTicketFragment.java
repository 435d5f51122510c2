/*
 * Lets a user close a ticket by entering a resolution and capturing a signature. The ticket is
 * shared through TicketSharedViewModel. Observing the view model fills the title and keeps a
 * reference to the ticket, which `sendResolution` later changes in place. The Resolve button is
 * enabled only while the signature pad holds a stroke. A valid submit first writes the signature
 * to a PNG in the media directory, then serializes the ticket with Gson and posts it to an update
 * endpoint. Only when the reply equals the expected success text is the saved file uploaded, and
 * success then pops the whole back stack.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.dto.TicketsDTO;
import com.ralrazo.apps.androidapp.data.networking.TicketsApiClient;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.TicketSharedViewModel;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ResolveTicketFragment extends Fragment {

    TextView description, priorityText, loggedOn, client, titleText, email, contactPerson, dueDate;
    EditText phone, solution;
    SignaturePad signaturePad;
    EditText name, verifierEmail;
    Button resolve, cancel;
    /**
     * Shared by the update and upload callbacks; each path that ends the flow dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Set in `sendResolution` and read later in the update callback, once the server has accepted
     * the ticket.
     */
    private String signatureLocation;
    private final String TAG = ResolveTicketFragment.class.getCanonicalName();
    /**
     * Null until the view model first emits; `sendResolution` dereferences it without a check.
     */
    private TicketsDTO ticketShared;
    private TicketSharedViewModel ticketSharedViewModel;
    private Context context;
    private Bitmap signatureBitmap;
    private TicketsApiClient ticketsApiClient;

    @Override
    public void onCreate(@Nullable Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);
        // Scoped to the activity, so other fragments of the same activity get this same view model
        // instance.
        ticketSharedViewModel = ViewModelProviders.of(requireActivity()).get(TicketSharedViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceBundle) {
       View v = layoutInflater.inflate(R.layout.fragment_ticket_resolve, null);
        ScrollView layout = v.findViewById(R.id.layout);
        layout.setBackgroundColor(requireActivity().getResources().getColor(R.color.colorBackground));
       return v;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstance) {
        super.onViewCreated(v, savedInstance);
        // The base context is the one used for toasts and for the API client.
        context = getActivity().getBaseContext();
        progressDialog = new ProgressDialog(requireActivity());
        description = v.findViewById(R.id.describe);
        signaturePad = v.findViewById(R.id.signature_pad);
        name = v.findViewById(R.id.signee_names);
        phone = v.findViewById(R.id.signee_phone);
        verifierEmail = v.findViewById(R.id.signee_email);
        client = v.findViewById(R.id.client_name);
        titleText = v.findViewById(R.id.title);
        loggedOn = v.findViewById(R.id.date);
        priorityText = v.findViewById(R.id.priority);
        resolve = v.findViewById(R.id.resolve);
        // Stays disabled until the pad reports a stroke; `onClear` disables it again.
        resolve.setEnabled(false);
        cancel = v.findViewById(R.id.cancel);
        solution = v.findViewById(R.id.resolution);
        signaturePad.setBackgroundColor(getResources().getColor(R.color.plainWhite));
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                resolve.setEnabled(true);
            }

            @Override
            public void onSigned() {
                resolve.setEnabled(true);
            }

            @Override
            public void onClear() {
                resolve.setEnabled(false);
            }
        });

        resolve.setOnClickListener(view-> {
            if(validateFields()) {
                sendResolution();
            }else {
                Utility.showToasty(context, "All fields should filled");
            }
        });

        // Only wipes the signature; the text fields keep what was typed.
        cancel.setOnClickListener(view -> {
            signaturePad.clear();
        });

        // Observed with the view's lifecycle as owner, so updates stop when this view is
        // destroyed.
        ticketSharedViewModel.getTicket().observe(getViewLifecycleOwner(), ticketShared -> {
            String clientName = ticketShared.getClient() == null ? "" : ticketShared.getClient();
            String date = ticketShared.getDueOn() == null? "": ticketShared.getDueOn();

            // Keeps the emitted object itself, so the setters in `sendResolution` change this
            // instance before it is serialized.
            this.ticketShared = ticketShared;
            titleText.setText(Utility.formatTitleStyle(ticketShared.getSubject()));

            Log.d(TAG, "onChanged: " + ticketShared.getClient());
        });
    }

    private boolean validateFields() {
        // True only when the resolution text is non-empty and the pad returns a bitmap. For
        // example, an empty resolution gives false whatever was signed. Name, phone and email are
        // not checked.
        return !solution.getText().toString().equals("") && solution.getText().toString().length() > 0 && signaturePad.getSignatureBitmap() != null;
    }

    public void sendResolution(){
        // Verifier details are copied only when an email was typed. Name and phone are then set
        // even if blank. With an empty email, the ticket's existing verifier fields stay as they
        // were.
        if(!verifierEmail.getText().toString().equals("")) {
            ticketShared.setVerifierEmail(verifierEmail.getText().toString());
            ticketShared.setVerifierName(name.getText().toString());
            ticketShared.setVerifierPhone(phone.getText().toString());
        }
        // A new client is made on each submit; `uploadSignature` reuses this field, so it must run
        // after this line.
        ticketsApiClient = new TicketsApiClient(context);
        ticketShared.setResolution(solution.getText().toString());
        ticketShared.setAssignedTo(Utility.getUserEmail(context));
        ticketShared.setStatus("Closed");

        signatureBitmap = signaturePad.getSignatureBitmap();

        // The name is keyed by ticket id, so resolving the same ticket again overwrites the
        // earlier file.
        signatureLocation = Upload.getMediaStoreDir(requireActivity()) + "signature-" + ticketShared.getTicketId() + ".png";
        try(FileOutputStream out = new FileOutputStream(signatureLocation)) {
            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // PNG is a lossless format, the compression factor (100) is ignored
            Log.d(TAG, "sendResolution: Saved image in: " + signatureLocation);
            // Drops the reference once the PNG is written, so the bitmap is not held longer than
            // needed.
            signatureBitmap = null;
        } catch (IOException e) {
            // A failed write stops here, so the update does not go out without a saved signature.
            e.printStackTrace();
            Utility.showToasty(context, "Unable to save signature");
            return;
        }

        // Only the text is set here; the dialog is shown in `onNext` through Utility.
        progressDialog.setTitle("Closing ticket.");
        progressDialog.setMessage("Please wait ...");

        // For example, ticket id 42 gives "/update/42".
        String endpoint = "/update/" + ticketShared.getTicketId();
        String resolutionString = new Gson().toJson(ticketShared);

        Log.d(TAG, "sendResolution: Resolution string" + resolutionString);

        // The request runs on a new thread and callbacks come back on the main thread, where the
        // dialog and toasts can be touched.
        ticketsApiClient.createOrUpdateTicket(endpoint, resolutionString).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Log.d(TAG, "onNext: After Resotution: " + s);
                        Utility.showProgressDialog("Verifying signature", progressDialog);

                        // Compared case-insensitively against this exact text, including the
                        // trailing colon and space; any other reply is treated as a failure.
                        if(s.equalsIgnoreCase("Ticket was update Succcesfully: ")) {
                            uploadSignature(signatureLocation);
                        } else {
                            progressDialog.dismiss();
                            Utility.showToasty(context, "Unable to close ticket");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only closes the dialog; no message is shown.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the ticket id and the local file path written in `sendResolution`, with null as the
     * second argument.
     */
    private void uploadSignature(String location) {
        Log.d(TAG, "uploadSignature: File name - " + location);
        Map<String, String> params = new HashMap<>();
        params.put("signature", location);
        ticketsApiClient.sendSignature(ticketShared.getTicketId(), null, location).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String response) {
                progressDialog.dismiss();
                // The reply can arrive after the fragment is detached; leaving here skips the
                // navigation.
                if (getActivity() == null) {
                    return;
                }
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // Pops back to and including the first entry, which empties the back stack. At
                // least one entry must exist, or the lookup at index 0 fails.
                fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            @Override
            public void onError(Throwable e) {
                Utility.showToasty(context, "Unable to sign document");
                progressDialog.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Clears and drops the pad on every pause, so a signature does not survive leaving the screen;
     * `onResume` looks the pad up again.
     */
    @Override
    public void onPause() {
        super.onPause();
        signaturePad.clear();
        signaturePad = null;
        signatureBitmap = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the shared view model to hide the bottom navigation each time this screen resumes.
        ticketSharedViewModel.setHideBottomNavBar(true);
        // Restores the reference nulled in `onPause`. This relies on the view still existing,
        // which holds between `onCreateView` and `onDestroyView`.
        signaturePad = getView().findViewById(R.id.signature_pad);
    }
}
