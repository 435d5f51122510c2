/*
 * Dialog fragment that shows the current location accuracy and has a single Cancel button. The
 * hosting activity must implement LocationAccuracyDialogListener: onAttach casts the activity to
 * it, and Cancel reports back through it. onCreateDialog inflates the layout and keeps its
 * TextView, which setLocationAccuracy later rewrites. Accuracy updates only appear once the dialog
 * has been created.
 */
package com.ralrazo.apps.androidapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class LocationAccuracyDialog extends DialogFragment {

    LocationAccuracyDialogListener locListener;
    TextView accuracyTextView;

    //The activity must implement this interface to get event callbacks
    public interface LocationAccuracyDialogListener {
        void onDialogCancelClicked(DialogFragment dialog);
    }

    /**
     * Runs before onCreateDialog, so locListener is set by the time Cancel can be pressed. A host
     * without the interface fails here with a ClassCastException naming the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //Check to ensure that container activity implements the listener interface
        try {
            //Instantiate the LocationAccuracyDialogListener to trigger events
            locListener = (LocationAccuracyDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity +
                    " must implement LocationAccuracyDialogListener interface");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        //Use the AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        //Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies its own container through
        // setView.
        View view = inflater.inflate(R.layout.location_accuracy, null);

        accuracyTextView = (TextView) view.findViewById(R.id.locationdialogaccuracy);

        builder
                .setView(view)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Passes this fragment to the host so the listener receives the dialog
                        // that was cancelled.
                        locListener.onDialogCancelClicked(LocationAccuracyDialog.this);
                    }
                });

        //Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Does nothing until onCreateDialog has set accuracyTextView. A positive value is shown in
     * metres, so 12 gives "Current Accuracy: 12 metres". Zero or a negative value shows the
     * not-found text instead.
     */
    public void setLocationAccuracy(int accuracy){
        try {
            if (accuracyTextView != null) {
                if (accuracy > 0) {
                    accuracyTextView.setText("Current Accuracy: " + accuracy + " metres");
                } else {
                    accuracyTextView.setText("Current Accuracy: Location Not Found");
                }
            }
        }catch(Exception e){

        }
    }

    public void cancelDialog(){
        // getDialog returns null when the fragment has no dialog, so cancel is skipped in that
        // case.
        Dialog dialog = getDialog();
        if(dialog != null){
            dialog.cancel();
        }
    }
}
