/*
 * Shows a form prefilled with one client's owner name, designation, phone and email, and saves the
 * edits through the host activity. The host must implement NoticeDialogListener, because onAttach
 * casts the context to it. On the positive button, updateClientContact checks the fields and
 * writes them into the client entity. It then updates the local database on a new thread, and only
 * when that returns "updated" does it send the client to the server and set ClientsActivity's
 * flag. Success or failure goes back to the host through onDialogPositiveClick.
 */
package com.ralrazo.apps.androidapp.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.clients.ClientViewModel;
import com.ralrazo.apps.androidapp.activities.clients.ClientsActivity;
import com.ralrazo.apps.androidapp.activities.new_client.NewClientViewModel;
import com.ralrazo.apps.androidapp.data.networking.ClientRestAPI;
import com.ralrazo.apps.androidapp.services.worker.FetchClientsWorker;
import com.ralrazo.apps.androidapp.util.RxJavaHelper;
import com.ralrazo.apps.androidapp.util.Utility;

public class ClientContactsDialog extends DialogFragment {
    /**
     * The entity edited in place on a valid update; null after a system re-creation until
     * onCreateDialog restores it from the "client" argument.
     */
    private ClientEntity clientEntity;
    EditText ownerNameText, designationText, phoneNumberText, emailText;
    ClientViewModel viewModel;
    NewClientViewModel newClientViewModel;
    /**
     * Set in onAttach from the host context; both buttons use it, and updateClientContact calls it
     * from its worker thread.
     */
    NoticeDialogListener listener;
    private Context context;

    public interface NoticeDialogListener {
        void onDialogPositiveClick(DialogFragment dialog, boolean success);

        void onDialogNegativeClick(DialogFragment dialog);
    }

    /**
     * Used when the system re-creates the dialog (rotation, process restore). onCreateDialog then
     * takes the client back from the arguments the other constructor sets.
     */
    public ClientContactsDialog() {
    }

    /**
     * The entity is edited in place when the update passes validation. The stored context is used
     * for the database and REST work done off the main thread; a re-created dialog uses the
     * activity hosting it then.
     */
    public ClientContactsDialog(ClientEntity clientEntity, Context context) {
        this.clientEntity = clientEntity;
        this.context = context;
        Bundle args = new Bundle();
        // The key "client" must match the one onCreateDialog reads when the dialog is re-created.
        args.putParcelable("client", clientEntity);
        setArguments(args);
    }

    // Override the Fragment.onAttach() method to instantiate the
    // NoticeDialogListener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to
            // the host
            listener = (NoticeDialogListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(requireActivity()
                    + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Re-created by the system: the client comes back from the arguments.
        if (clientEntity == null) {
            clientEntity = requireArguments().getParcelable("client");
            // A re-created dialog has no stored context, so the hosting activity stands in for the
            // database and REST work.
            context = requireActivity();
        }
        // Use the Builder class for convenient dialog construction
        viewModel = ViewModelProviders.of(requireActivity()).get(ClientViewModel.class);
        // Both view models come from the host activity's provider, so updateClientContact writes
        // selectedClient and updateResult where the activity can also read them.
        newClientViewModel = ViewModelProviders.of(requireActivity()).get(NewClientViewModel.class);
        pDialog = new ProgressDialog(getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_update_contacts, null);
        ownerNameText = dialogView.findViewById(R.id.ownerName);
        designationText = dialogView.findViewById(R.id.designation);
        phoneNumberText = dialogView.findViewById(R.id.phonenumber);
        emailText = dialogView.findViewById(R.id.email);

        // Fields are prefilled only when non-empty. Every literal "null" substring is removed from
        // designation and owner name; for example, owner "John null" becomes "John " and then
        // "John" after trim.
        if (clientEntity.designation != null && !clientEntity.designation.isEmpty())
            designationText.setText(clientEntity.designation.replace("null", ""));
        if (clientEntity.email != null && !clientEntity.email.isEmpty())
            emailText.setText(clientEntity.email);
        if (clientEntity.ownerName != null && !clientEntity.ownerName.isEmpty())
            ownerNameText.setText(clientEntity.ownerName.replace("null", "").trim());
        if (clientEntity.telephone != null && !clientEntity.telephone.isEmpty())
            phoneNumberText.setText(clientEntity.telephone);
        /*
        check if the contact person name has first and last names
         */
        ownerNameText.setOnFocusChangeListener((v, hasFocus) -> {
            // The name check runs only when focus leaves the field. "Mary" (no space) or a blank
            // value sets the error and pulls focus back; "Mary Ann" clears the error.
            if (!hasFocus) {
                String content = ownerNameText.getText().toString();
                if (content != null && !content.trim().isEmpty()) {
                    if (content.lastIndexOf(' ') == -1) {
                        ownerNameText.setError("Please enter first and last names.");
                        ownerNameText.requestFocus();
                    } else
                        ownerNameText.setError(null);
                } else {
                    ownerNameText.setError("Please enter first and last names.");
                    ownerNameText.requestFocus();
                }
            }
        });
        builder.setView(dialogView)
                .setMessage("Please update " + Utility.getClientAlias(requireActivity()) + " contact details")
                // Add action buttons
                .setPositiveButton(R.string.update_contacts, (dialog, id) -> {
                    // Passes this dialog and the listener captured from onAttach into the save
                    // routine.
                    updateClientContact(ClientContactsDialog.this, listener);
                })
                .setNegativeButton(R.string.dialog_cancel, (dialog, id) -> {

                    listener.onDialogNegativeClick(ClientContactsDialog.this);
                });
        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress dialog is held in a static field shared by every instance, so destroying
        // one dialog clears it for all.
        pDialog = null;
    }

    static ProgressDialog pDialog;

    public void updateClientContact(DialogFragment dialog, NoticeDialogListener dialogListener) {
        String ownerName = ownerNameText.getText().toString();
        String designation = designationText.getText().toString();
        String phoneNumber = phoneNumberText.getText().toString();
        String email = emailText.getText().toString();
        // Owner name, designation and phone must be non-blank, and the owner name needs a space
        // somewhere; email may be empty. The space test runs on the untrimmed text, so "Ann" fails
        // but "Ann " passes.
        if (ownerName == null || ownerName.trim().isEmpty() || ownerName.lastIndexOf(' ') == -1
                || designation == null || designation.trim().isEmpty() || phoneNumber == null
                || phoneNumber.trim().isEmpty()) {
            Utility.showSweetAlertErrorDialog("All fields are required", dialog.getContext());
        } else {
            // update the contact details of this client
            if(viewModel.selectedClient==null)
                viewModel.selectedClient = clientEntity;
            // The entity is changed before the database call, so it holds the new values even if
            // the update below fails.
            clientEntity.telephone = phoneNumber;
            clientEntity.email = email;
            clientEntity.ownerName = ownerName;
            clientEntity.designation = designation;
            // The database and REST calls run on a plain thread, off the main thread; both
            // listener callbacks below are therefore made from this thread.
            new Thread(() -> {
                Client db = new Client(context);
              new FetchClientsWorker.ClientsWorker(context).clientEntitiesFromServer = null;
               new FetchClientsWorker.ClientsWorker(context).entities = null;
                // Only the exact string "updated" counts as success; null or any other result
                // takes the failure branch.
                newClientViewModel.updateResult = db.updateClient(clientEntity);
                Log.e("updateClientContact: ", String.valueOf(newClientViewModel.updateResult));
                if (newClientViewModel.updateResult != null && newClientViewModel.updateResult.equals("updated")) {
                    // The server update starts only after the local update succeeds.
                    RxJavaHelper.updateSqliteClient(clientEntity, new ClientRestAPI(context));

                    ClientsActivity.clientUpdated = true;
                    dialogListener.onDialogPositiveClick(dialog, true);
                } else {
                    Utility.showToasty(context, "Could not update " + Utility.getClientAlias(context) + ". Try again.");
                    // The host is told of the failure with success = false, after the toast.
                    dialogListener.onDialogPositiveClick(dialog, false);
                }
            }).start();

        }
    }
}
