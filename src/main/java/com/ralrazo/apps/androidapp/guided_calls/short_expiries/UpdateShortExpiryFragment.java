/*
 * Shows one short-expiry record taken from the fragment arguments, with its product, code, batch
 * and expiry fields locked, and takes a new quantity and comments. Submit copies the non-blank
 * inputs into the view model, opens a progress dialog and starts a background task that posts the
 * record id, quantity and comments to the server. The task stores the reply in the same view
 * model. Its completion step then closes the dialog and either returns the activity to the stored
 * index or shows a message.
 */
package com.ralrazo.apps.androidapp.guided_calls.short_expiries;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralrazo.apps.androidapp.Product;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SkuExpiryView;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.HashMap;
import java.util.Map;

public class UpdateShortExpiryFragment extends Fragment {

    private UpdateShortExpiryViewModel mViewModel;
    /**
     * Created afresh on each submit and closed by the task when it finishes.
     */
    ProgressDialog pDialog;
    TextView appStatusTv;
    EditText productNameEdt;
    EditText productCodeEdt;
    EditText batchNoEdt;
    EditText expiryDateEdt;
    EditText quantityEdt;
    EditText commentsEdt;

    /**
     * Packs the three values under the keys that onCreateView reads back; the record travels as a
     * Parcelable.
     */
    public static UpdateShortExpiryFragment newInstance(Integer index, String modelId, SkuExpiryView skuExpiryView) {
        UpdateShortExpiryFragment fragment = new UpdateShortExpiryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("modelId", modelId);
        bundle.putParcelable("skuExpiryView", skuExpiryView);
        bundle.putInt("index",index);
        fragment.setArguments(bundle);
                return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_update_sku_expiry, container, false);

        LinearLayout linearLayout = rootView.findViewById(R.id.layout);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        mViewModel = new ViewModelProvider(this).get(UpdateShortExpiryViewModel.class);

        // The host must be a GuidedCallsActivity or the casts below throw; they hide its add and
        // refresh buttons for this screen.
        appStatusTv = (TextView) rootView.findViewById(R.id.appstatus);
        ((GuidedCallsActivity) requireActivity()).setAddButton(null, false);
        ((GuidedCallsActivity) requireActivity()).setRefreshButton(null, false);
        productNameEdt = (EditText) rootView.findViewById(R.id.productName);
        productCodeEdt = (EditText) rootView.findViewById(R.id.productCode);
        batchNoEdt = (EditText) rootView.findViewById(R.id.batchNo);
        quantityEdt = (EditText) rootView.findViewById(R.id.quantity);
        expiryDateEdt = (EditText) rootView.findViewById(R.id.expiryDate);
        commentsEdt = (EditText) rootView.findViewById(R.id.comments);

        rootView.findViewById(R.id.submitSkuExpiryReportStatus).setOnClickListener(this::submitSkuExpiryReportStatus);

        if (getArguments() != null) {
            // Copying the arguments must come before loadSku and the status text, which both read
            // selectedSkuExpiryView.
            mViewModel.selectedSkuExpiryView = getArguments().getParcelable("skuExpiryView");
            mViewModel.modelId = getArguments().getString("modelId");
            mViewModel.index = getArguments().getInt("index");
        }

        loadSku();
        appStatusTv.setText("Update expiry report for " + mViewModel.selectedSkuExpiryView.productName);

        return rootView;
    }

    //display sku to be updated
    private void loadSku() {
        productNameEdt.setText(mViewModel.selectedSkuExpiryView.productName);
        productCodeEdt.setText(mViewModel.selectedSkuExpiryView.productCode);
        batchNoEdt.setText(mViewModel.selectedSkuExpiryView.batchNo);
        expiryDateEdt.setText(mViewModel.selectedSkuExpiryView.expiryDate);
        productNameEdt.setEnabled(false);//the sku properties should not be editable
        productCodeEdt.setEnabled(false);
        batchNoEdt.setEnabled(false);
        expiryDateEdt.setEnabled(false);

        mViewModel.init();
    }

    //collect values provided
    public void submitSkuExpiryReportStatus(View v) {
        Editable quantity = quantityEdt.getText();
        Editable comments = commentsEdt.getText();

        // Blank or whitespace-only inputs leave the matching view model field as it was, which is
        // null on a first submit, and that value is sent unchanged.
        if (commentsEdt != null && !comments.toString().trim().isEmpty())
            mViewModel.comments = comments.toString();

        //check if a value is properly provided
        if (quantity != null && !quantity.toString().trim().isEmpty()) {
            try {
                // The text is kept as typed, surrounding spaces included; the trim above only
                // decides whether it counts as blank.
                mViewModel.quantity = quantity.toString();
            } catch (NumberFormatException e) {//if the value is improper dont submit
                Utility.showToasty(requireContext(), "Provide a valid quantity");
                return;
            }
        }

        pDialog = new ProgressDialog(requireContext());
        Utility.showProgressDialog("Updating status...", pDialog);
        // AsyncTask runs doInBackground off the UI thread and onPostExecute back on it, so the
        // reply is read only after the request ends.
        new UpdateSkuExpiryConnector().execute();
    }

    //run in non-ui thread to submit the status to the server
    private class UpdateSkuExpiryConnector extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                //prepare the data for transmission
                Map<String, String> params = new HashMap<>();
                params.put("action", "update_sku_expiry");
                params.put("skuExpiryId", mViewModel.selectedSkuExpiryView.id);
                params.put("newQuantity", mViewModel.quantity);
                params.put("newComments", mViewModel.comments);

                mViewModel.response = new Product(requireContext()).updateSkuExpiry(params);
            } catch (IllegalStateException ee) {
                // An IllegalStateException hands off to Utility.launchInterneDownActivity and
                // leaves response as it was.
                Utility.launchInterneDownActivity(requireContext());
            } catch (Exception e) {
                Log.d("debug", e.toString());
                // Other failures keep only the message in error; response also stays as it was, so
                // a reply from an earlier submit can be shown again.
                mViewModel.error = e.getMessage();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread once doInBackground returns; only the exact reply "updated"
            // counts as success, any other non-null reply is shown as the toast text, and a null
            // reply gives the retry toast.
            super.onPostExecute(aVoid);
            // The dialog is closed before the isAdded check so it cannot stay open when the
            // fragment is gone.
            Utility.hideProgressDialog(pDialog);
            // The fragment is gone when the screen was turned or left while the update was sent.
            if (!isAdded()) return;

            //if status was updated go back to the fragment at the stored index
            if (mViewModel.response != null && mViewModel.response.equals("updated")) {
                // On success the activity reloads the fragment at the index given to newInstance.
                Utility.showToasty(requireContext(), "Successfully updated");
                ((GuidedCallsActivity)requireActivity()).loadFragmentByIndex(mViewModel.index);
            } else if (mViewModel.response != null)
                Utility.showToasty(requireContext(), mViewModel.response);
            else
                Utility.showToasty(requireContext(), "Could not submit try again");
        }
    }
}
