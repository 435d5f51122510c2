/*
 * Collects a new short-expiry report for one product at the current guided-call client and sends
 * it. The arguments give the product, model id and index, and the activity's client entity gives
 * the client id and name. Submitting validates the fields, copies them into the view model and
 * shows a loading dialog. It then chains two background tasks: a proximity check first and, only
 * when that passes, the upload. The dialog stays up across both tasks and is hidden by whichever
 * step ends the chain.
 */
package com.ralrazo.apps.androidapp.guided_calls.short_expiries;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.Product;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.databinding.NewSkuShortExperiesFragmentBinding;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.HashMap;
import java.util.Map;

public class NewShortExpiryFragment extends BaseFragment<NewShortExpiryViewModel,
        NewSkuShortExperiesFragmentBinding> {

    EditText batchNoEdt, quantityEdt, expiryDateEdt, commentsEdt;
    TextView statusText;

    /**
     * The product travels as a Parcelable in the arguments, along with the model id and index.
     */
    public static NewShortExpiryFragment newInstance(Integer index, String modelId, ProductEntity selectedProduct) {
        final NewShortExpiryFragment fragment = new NewShortExpiryFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("selectedProduct", selectedProduct);
        bundle.putString("modelId", modelId);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public NewShortExpiryViewModel getViewModel() {
        // A ViewModelProvider scoped to this fragment returns the same view model across
        // recreation of the view.
        return new ViewModelProvider(this).get(NewShortExpiryViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayout parentLayout = view.findViewById(R.id.layout);

        parentLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // The arguments are reread on every view creation, overwriting the model id, product and
        // index in the view model.
        if (getArguments() != null) {
            viewModel.modelId = getArguments().getString("modelId");
            viewModel.selectedProduct = getArguments().getParcelable("selectedProduct");
            viewModel.index = getArguments().getInt("index");
        }

        ((GuidedCallsActivity)requireActivity()).setAddButton(null, false);
        ((GuidedCallsActivity)requireActivity()).setRefreshButton(null, false);
        viewModel.clientId = String.valueOf(((GuidedCallsActivity)requireActivity()).activityViewmodel.clientEntity.id);
        viewModel.clientName = ((GuidedCallsActivity)requireActivity()).activityViewmodel.clientEntity.name;

        statusText = (TextView) findViewById(R.id.appstatus);
        statusText.setText("Submit sku expiry report for "+viewModel.clientName);

        batchNoEdt     = (EditText) findViewById(R.id.batchNo);
        quantityEdt    = (EditText) findViewById(R.id.quantity);
        expiryDateEdt  = (EditText) findViewById(R.id.expiryDate);
        commentsEdt    = (EditText) findViewById(R.id.comments);
        View saveClientBtn = findViewById(R.id.saveClient);

        saveClientBtn.setOnClickListener(this::submitSkuExpiryReport);
        // On a finger lift the field opens a date picker seeded from Utility's year, month and day
        // components; datePickerListener writes the chosen date back.
        expiryDateEdt.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                new DatePickerDialog(requireContext(), datePickerListener,
                        Utility.getDateComponent(Utility.DateComponent.YEAR),
                        Utility.getDateComponent(Utility.DateComponent.MONTH),
                        Utility.getDateComponent(Utility.DateComponent.DAY)).show();
            }
            // Returning true consumes every touch, so the field's own touch handling does not run
            // and the date changes only through the picker.
            return true;
        });
    }

    /**
     * Checks run in the order batch number, quantity, expiry date; the first failure shows a toast
     * and stops, with no network call.
     */
    public void submitSkuExpiryReport(View v) {
        Editable batchNo = batchNoEdt.getText();
        Editable quantity = quantityEdt.getText();
        Editable expiryDate = expiryDateEdt.getText();
        Editable comments = commentsEdt.getText();

        if (batchNo == null || batchNo.toString().trim().isEmpty()) {
            Utility.showToasty(requireContext(), "Provide a valid batch no.");
            return;
        }
        // The batch number is trimmed only for the check and is stored as typed.
        viewModel.batchNo = batchNo.toString();

        if (quantity == null || quantity.toString().trim().isEmpty()) {
            Utility.showToasty(requireContext(), "Provide a valid quantity");
            return;
        } else {
            try {
                // Quantity must parse as a number above zero: "2.5" passes, while "0", "-1" and
                // "abc" are rejected; the typed text is stored, not the parsed value.
                double c = Double.parseDouble(quantity.toString());
                if (c <= 0) {
                    Utility.showToasty(requireContext(), "Provide a valid quantity");
                    return;
                }
            } catch(NumberFormatException ignored) {
                Utility.showToasty(requireContext(), "Provide a valid quantity");
                return;
            }
        }

        // The date is not trimmed here, so a field holding only spaces passes.
        if (expiryDate == null || expiryDate.toString().isEmpty()) {
            Utility.showToasty(requireContext(), "Provide a valid expiry date");
            return;
        }
        viewModel.expiryDate = expiryDate.toString();
        viewModel.quantity = quantity.toString();
        // Comments are optional, and a null text becomes an empty string.
        viewModel.comments = comments != null ? comments.toString() : "";

        showLoadingDialog("Submitting report...");

        // first check for proximity suitability
        new ProximitySuitabilityWorker().execute();
    }

    /**
     * Sends the report built from the view model fields on a background thread, then reports the
     * outcome on the main thread.
     */
    private class SkuExpiryConnector extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            Map<String, String> registration = new HashMap<>();
            registration.put("clientId", viewModel.clientId);
            registration.put("productName", viewModel.selectedProduct.name);
            registration.put("productCode", viewModel.selectedProduct.productCode);
            registration.put("batchNo", viewModel.batchNo);
            registration.put("quantity", viewModel.quantity);
            registration.put("expiryDate", viewModel.expiryDate);
            registration.put("comments", viewModel.comments);
            // Every value is a string: action names the server operation, and the user's email
            // goes under salesRepEmail.
            registration.put("action", "submit_sku_expiry_report");
            registration.put("salesRepEmail", Utility.getUserEmail(requireContext()));

            try {
                viewModel.result = new Product(requireContext())
                        .submitSkuExpiryReport(registration);
            } catch (IllegalStateException ignored) {
                // An IllegalStateException is taken as lost connectivity: the dialog is hidden
                // through the handler and the internet-down screen is launched, with result and
                // error left as they were.
                handler.post(NewShortExpiryFragment.this::hideLoadingDialog);
                Utility.launchInterneDownActivity(requireContext());
            } catch (Exception e) {
                // Any other failure keeps its message in error for onPostExecute to show.
                viewModel.error = e.getMessage();
                Log.d("d", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dismissal is queued before the isAdded check, so it happens even when the
            // fragment has gone.
            handler.post(NewShortExpiryFragment.this::hideLoadingDialog);
            // The fragment is gone when the screen was turned or left while the report was sent.
            if (!isAdded()) return;
            // Only a result equal to "saved" counts as success, and it returns the activity to the
            // fragment at the stored index; with neither a saved result nor an error, nothing more
            // is shown.
            if (viewModel.result != null && viewModel.result.equals("saved")) {
                Utility.showToasty(requireContext(), "Successfully submitted");
                ((GuidedCallsActivity)requireActivity()).loadFragmentByIndex(viewModel.index);
            } else if (viewModel.error != null) {
                Utility.showToasty(requireContext(), viewModel.error + ". Could not submit. Try again.");
            }
        }
    }

    /**
     * Runs SalesRep.proximitySuitable for the activity's client entity on a background thread,
     * then decides on the main thread whether the upload starts.
     */
    private class ProximitySuitabilityWorker extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            final ClientEntity c = ((GuidedCallsActivity)requireActivity()).activityViewmodel.clientEntity;
            viewModel.proximitySuitability = new SalesRep(requireContext()).proximitySuitable(c);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // The fragment is gone when the screen was turned or left during the check: the
            // report is not sent.
            if (!isAdded()) return;
            // A false value ends the chain here: the dialog is hidden and the response message is
            // shown, so nothing is uploaded.
            if (viewModel.proximitySuitability.value) {
                new SkuExpiryConnector().execute();
            } else {
                handler.post(NewShortExpiryFragment.this::hideLoadingDialog);
                Utility.showToasty(requireContext(), viewModel.proximitySuitability.message);
            }
        }
    }

    /**
     * Writes the picked date into the view model and shows it as day/month/year with a trailing
     * space.
     */
    private final DatePickerDialog.OnDateSetListener datePickerListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                    viewModel.year = selectedYear;
                    viewModel.month = selectedMonth;
                    viewModel.day = selectedDay;

                    // The picker's month is zero-based, so values below 9 cover January to
                    // September and get a leading zero after adding one: day 5 with month 2 gives
                    // "05/03/" and then the year, and day 12 with month 10 gives "12/11/".
                    if (viewModel.month < 9) {
                        expiryDateEdt.setText(new StringBuilder()
                                .append(viewModel.day < 10 ? "0" + viewModel.day : viewModel.day).append("/")
                                .append("0".concat(String.valueOf(viewModel.month+1))).append("/")
                                .append(viewModel.year).append(" "));
                    } else {
                        expiryDateEdt.setText(new StringBuilder()
                                .append(viewModel.day < 10 ? "0" + viewModel.day : viewModel.day).append("/")
                                .append(viewModel.month+1).append("/")
                                .append(viewModel.year).append(" "));
                    }
                }
            };

    @Override
    public int getRootLayout() {
        return R.layout.new_sku_short_experies_fragment;
    }
}
