package com.ralrazo.apps.androidapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralrazo.apps.androidapp.ClientContactEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.guided_calls.appointments.dtos.VisitDTO;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Dialog driving a visit. Start stamps the start time and unlocks agenda and notes, End validates
 * and stamps the end time, and Cancel either reports to the host or just closes. The VisitDTO is
 * changed in place.
 */
public class VisitsDialog extends DialogFragment {
    private VisitDTO visitDTO;
    private List<ClientContactEntity> clientContatsList;
    EditText visitAgendaTextEdit;
    EditText visitNotesTextEdit;
    Spinner contactSpinner;
    Button startVisitButton;
    Button endVisitButton;
    Button cancelVisitButton;
    // Use this instance of the interface to deliver action events
    VisitDialogListener listener;

    public interface VisitDialogListener {
        void onEndVisitClick(DialogFragment dialog, VisitDTO visit);

        void onCancelDialogClick(DialogFragment dialog, VisitDTO visit);
    }

    /**
     * Used when the system re-creates the dialog (rotation, process restore). onCreateDialog then
     * takes the visit and contacts back from the arguments the other constructor sets.
     */
    public VisitsDialog() {
    }

    /**
     * The contact list backs the spinner, and spinner positions map directly to indexes in it.
     */
    public VisitsDialog(VisitDTO visitDTO, List<ClientContactEntity> clientContactEntities) {
        this.visitDTO = visitDTO;
        this.clientContatsList = clientContactEntities;
        // The visit object itself goes into the arguments, so a start stamped on it comes back
        // with a re-created dialog; the typed agenda and notes come back with the dialog's views.
        Bundle args = new Bundle();
        args.putSerializable("visit", visitDTO);
        args.putSerializable("contacts", new ArrayList<>(clientContactEntities));
        setArguments(args);
    }

    // Override the Fragment.onAttach() method to instantiate the
    // VisitDialogListener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the VisitDialogListener so we can send events to
            // the host
            listener = (VisitDialogListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(requireActivity()
                    + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Re-created by the system: the visit and contacts come back from the arguments.
        if (visitDTO == null) {
            visitDTO = (VisitDTO) requireArguments().getSerializable("visit");
            clientContatsList = (List<ClientContactEntity>) requireArguments().getSerializable("contacts");
        }
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View dialogView = inflater.inflate(R.layout.dialog_visits, null);
        // Agenda and notes stay disabled until a visit is started, or until initVisit finds an
        // existing start time.
        visitAgendaTextEdit = dialogView.findViewById(R.id.visit_agenda);
        visitAgendaTextEdit.setEnabled(false);
        visitNotesTextEdit = dialogView.findViewById(R.id.visit_notes);
        visitNotesTextEdit.setEnabled(false);
        contactSpinner = dialogView.findViewById(R.id.spinner_visit_contact_person);
        startVisitButton = dialogView.findViewById(R.id.visitStart);
        endVisitButton = dialogView.findViewById(R.id.visitEnd);
        cancelVisitButton = dialogView.findViewById(R.id.visitCancel);
        // initVisit runs before the click listeners are set, and may already have swapped Start
        // for End.
        initVisit();

        startVisitButton.setOnClickListener(v -> startVisit());
        endVisitButton.setOnClickListener(v -> endVisit());
        cancelVisitButton.setOnClickListener(v -> cancelVisit());
        builder.setView(dialogView)
                .setMessage(R.string.dialog_create_visit);


        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Starting only stamps visitStartTime locally. The host hears nothing until End or Cancel.
     */
    private void startVisit() {
        visitDTO.visitStartTime = new Date();
        enableTextInputs();
    }

    private void initVisit() {
        // A non-null start time means the visit is being resumed, so saved agenda and notes are
        // shown and made editable.
        if (visitDTO.visitStartTime != null) {
            visitAgendaTextEdit.setText(visitDTO.visitAgenda);
            visitNotesTextEdit.setText(visitDTO.visitNotes);
            enableTextInputs();
        }
        ArrayAdapter<ClientContactEntity> dataAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, clientContatsList);
        dataAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        contactSpinner.setAdapter(dataAdapter);
    }

    private void cancelVisit() {
        // Cancel after a start reports the current field values to the host. Before a start it
        // only closes the dialog.
        getVisit();
        if (visitDTO.visitStartTime != null)
            listener.onCancelDialogClick(this, visitDTO);
        else this.dismiss();
    }

    private void endVisit() {
        getVisit();
        // Notes, agenda and contact must all be non-blank. visitEndTime is set only when they
        // pass.
        if (visitDTO != null && !visitDTO.visitNotes.trim().isEmpty() && !visitDTO.visitAgenda.trim().isEmpty() && !visitDTO.visitContactPerson.trim().isEmpty()) {
            visitDTO.visitEndTime = new Date();
            listener.onEndVisitClick(this, visitDTO);
        } else
            Utility.showSweetAlertErrorDialog("All fields are mandatory", requireContext());
    }

    private void enableTextInputs() {
        visitAgendaTextEdit.setEnabled(true);
        visitNotesTextEdit.setEnabled(true);
        startVisitButton.setVisibility(View.GONE);
        endVisitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the current inputs into visitDTO. The contact is taken by spinner position and stored
     * as its full name.
     */
    private void getVisit() {
        String agenda = visitAgendaTextEdit.getText().toString();
        String notes = visitNotesTextEdit.getText().toString();
        int position = contactSpinner.getSelectedItemPosition();
        String contact = position == Spinner.INVALID_POSITION ? "" : clientContatsList.get(position).getContactFullName();
        visitDTO.visitAgenda = agenda;
        visitDTO.visitNotes = notes;
        visitDTO.visitContactPerson = contact;
    }
}
