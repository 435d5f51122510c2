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

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.dto.TimeOff;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Dialog for starting and finishing a time-off entry. The TimeOff passed in is changed in place
 * and handed to the host's TimeOffDialogListener.
 */
public class TimeOffDialog extends DialogFragment {
    private List<String> agendas;
    private TimeOff to;
    private Spinner agendaSpinner;
    private EditText notesEditText;
    private Button startTimeoffButton;
    private Button finishTimeoffButton;
    private Button cancelTimeoffButton;
    private TimeOffDialogListener listener;

    /**
     * Used when the system re-creates the dialog (rotation, process restore). onCreateDialog then
     * takes the agendas and the time-off back from the arguments the other constructor sets.
     */
    public TimeOffDialog() {
    }

    /**
     * agendas backs the spinner, so its order defines the positions read back in getTimeOff.
     */
    public TimeOffDialog(List<String> agendas, TimeOff timeOff) {
        this.agendas = agendas;
        to = timeOff;
        // The time-off object itself goes into the arguments, so a start stamped on it comes back
        // with a re-created dialog; the picked agenda and typed notes come back with its views.
        Bundle args = new Bundle();
        args.putStringArrayList("agendas", new ArrayList<>(agendas));
        args.putSerializable("timeOff", timeOff);
        setArguments(args);
    }

    // Override the Fragment.onAttach() method to instantiate the
    // TimeOffDialogListener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the TimeOffDialogListener so we can send events to
            // the host
            listener = (TimeOffDialogListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(requireActivity()
                    + " must implement TimeOffDialog");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Re-created by the system: the agendas and the time-off come back from the arguments.
        if (to == null) {
            agendas = requireArguments().getStringArrayList("agendas");
            to = (TimeOff) requireArguments().getSerializable("timeOff");
        }
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_time_off, null);
        agendaSpinner = dialogView.findViewById(R.id.spinner_for_agenda);
        notesEditText = dialogView.findViewById(R.id.timeoff_notes);
        startTimeoffButton = dialogView.findViewById(R.id.startTimeoff);
        finishTimeoffButton = dialogView.findViewById(R.id.finishTimeoff);
        cancelTimeoffButton = dialogView.findViewById(R.id.timeoffCancel);
        // init must run before resumeTimeOff, so the spinner already has its adapter when the
        // saved agenda is selected.
        init();
        resumeTimeOff();
        builder.setView(dialogView)
                .setMessage("New Territory Time Out");
        return builder.create();
    }

    private void resumeTimeOff() {
        // A non-null checkin means time off is already running. The saved agenda and notes are
        // restored and only Finish is offered.
        if (to.checkin != null) {
            agendaSpinner.setSelection(agendas.indexOf(to.agenda));
            notesEditText.setText(to.notes);
            startTimeoffButton.setVisibility(View.GONE);
            finishTimeoffButton.setVisibility(View.VISIBLE);
        }
    }

    private void init() {
        startTimeoffButton.setOnClickListener(view -> startTimeoff());
        cancelTimeoffButton.setOnClickListener(view -> cancelTimeOff());
        finishTimeoffButton.setOnClickListener(view -> finishTimeOff());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, agendas);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        agendaSpinner.setAdapter(dataAdapter);
    }

    private void finishTimeOff() {
        // Re-reads agenda and notes before stamping checkout, so edits made after starting are
        // kept.
        getTimeOff();
        to.checkout = new Date();
        listener.onFinishTimeoffClick(TimeOffDialog.this, to);
    }

    private void getTimeOff() {
        // The agenda is taken by spinner position, which indexes straight into agendas.
        to.agenda = agendas.get(agendaSpinner.getSelectedItemPosition());
        to.notes = notesEditText.getText().toString();
    }

    private void cancelTimeOff() {
        this.dismiss();
    }

    private void startTimeoff() {
        // checkin is stamped and the buttons swap only after the fields are checked. The listener is
        // called only when the agenda is not the "Select agenda" entry and the notes are not blank.
        getTimeOff();
        if (to.agenda != null && !to.agenda.equalsIgnoreCase("Select agenda") && to.notes != null && !to.notes.trim().isEmpty()) {
            to.checkin = new Date();
            startTimeoffButton.setVisibility(View.GONE);
            finishTimeoffButton.setVisibility(View.VISIBLE);
            listener.onStartTimeoffClick(TimeOffDialog.this, to);
        } else {
            Utility.showSweetAlertErrorDialog("All fields are required.", requireContext());
        }
    }

    /**
     * Host contract: both Start and Finish pass the same TimeOff object this dialog was built
     * with.
     */
    public interface TimeOffDialogListener {
        void onStartTimeoffClick(DialogFragment dialog, TimeOff to);

        void onFinishTimeoffClick(DialogFragment dialog, TimeOff to);
    }
}
