/*
 * Builds a form at runtime for recording a promotion's product quantities and give-aways for the
 * current client during a guided call, and submits it. onCreateView copies the promotion id (the
 * expiryId argument) and the client id into SubmitPromotionActivityViewModel, then either rebuilds
 * the form from products already loaded or starts PromotionsWorker to fetch products and
 * give-aways. constructSubmissionFrom adds a numeric EditText for each item, tagged "product_<id>"
 * or "giveaway_<id>", plus challenges and successes fields and a submit button. onPause saves
 * every field's text by tag into valuesAndIds so a rebuilt form restores quantities.
 * submitPromotion reads the same tags back, asks the activity to schedule the call, and reruns
 * PromotionsWorker with the submitting flag to post the input.
 */
package com.ralrazo.apps.androidapp.guided_calls.promotions_tracker;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.PromotionGiveAwayInputModel;
import com.ralrazo.apps.androidapp.PromotionGiveAwayView;
import com.ralrazo.apps.androidapp.PromotionProductInputModel;
import com.ralrazo.apps.androidapp.PromotionProductView;
import com.ralrazo.apps.androidapp.PromotionSubmissionInputModel;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.activities.submit_promotions.SubmitPromotionActivityViewModel;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

public class PromotionsTrackerFragment extends Fragment {

    /**
     * Every form view is added directly to this layout; onPause and submitPromotion scan only its
     * direct children for EditText fields.
     */
    LinearLayout parentLayout;
    ProgressBar progressBar;
    /**
     * Created only when a submission starts; the worker hides it when the submit finishes.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the fetched items, saved field values and submission state; promotionsTrackerViewModel
     * holds only the arguments.
     */
    private SubmitPromotionActivityViewModel viewModel;
    private PromotionsTrackerViewModel promotionsTrackerViewModel;


    public PromotionsTrackerFragment() {
        // Required empty public constructor
    }


    /**
     * The expiryId argument becomes viewModel.promotionId in onCreateView and is used to fetch
     * items and to submit.
     */
    public static PromotionsTrackerFragment newInstance(String modelId, String expiryId) {
        PromotionsTrackerFragment instance = new PromotionsTrackerFragment();
        Bundle args = new Bundle();
        args.putString("modelId", modelId);
        args.putString("expiryId", expiryId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.activity_submit_promotion, container, false);

        RelativeLayout mLayout = v.findViewById(R.id.submitpromotionslayout);
        mLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        // Both view models are scoped to this fragment, so their fields outlive a rebuilt view.
        viewModel = ViewModelProviders.of(this).get(SubmitPromotionActivityViewModel.class);
        promotionsTrackerViewModel = ViewModelProviders.of(this).get(PromotionsTrackerViewModel.class);
        if (getArguments() != null) {
            promotionsTrackerViewModel.modelId = getArguments().getString("modelId");
            promotionsTrackerViewModel.expiryId = getArguments().getString("expiryId");
        }

        viewModel.promotionId = promotionsTrackerViewModel.expiryId;

        progressBar = v.findViewById(R.id.submitpromotionspbar);
        parentLayout = v.findViewById(R.id.parentLayout);

        // The client id comes from the guided-call activity's view model and is refreshed on every
        // view creation.
        viewModel.clientId = ((GuidedCallsActivity) requireActivity()).activityViewmodel.clientEntity.id;
        // If already initiated, items are not fetched again; the form is rebuilt only when there
        // are products, otherwise the screen stays empty.
        if (viewModel.isInitiated()) {
            progressBar.setVisibility(View.INVISIBLE);
            if (!viewModel.promotionProducts.isEmpty()) {
                constructSubmissionFrom();
            }
            return v;
        }

        // First run: init, then fetch in the background; the progress bar stays visible until the
        // worker finishes.
        viewModel.init();
        new PromotionsWorker().execute();
        return v;
    }


    /**
     * Adds the whole form to parentLayout in order: products, give-aways if any, observations,
     * then submit. Each quantity field's tag is what onPause and submitPromotion use to tell the
     * fields apart.
     */
    private void constructSubmissionFrom() {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(15, 15, 0, 15);

        // Free-text fields use a fixed height of 100 pixels instead of wrapping their content.
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                100);

        contentLayoutParams.setMargins(15, 15, 0, 15);

        // setting products
        TextView productsTextView = new TextView(requireContext());
        productsTextView.setText("Products");
        productsTextView.setLayoutParams(layoutParams);
        productsTextView.setTextSize(18);
        parentLayout.addView(productsTextView);


        for (PromotionProductView p : viewModel.promotionProducts) {

            String value;

            // A value saved in valuesAndIds wins, even an empty one; the fetched quantity is used
            // only when no key exists. Saved "" with quantity 3 shows "", while no key with
            // quantity 3 shows "3".
            if (viewModel.valuesAndIds.get("product_" + p.id) == null) {
                value = "";
            } else {
                value = viewModel.valuesAndIds.get("product_" + p.id);
            }

            if (p.quantity != null && !viewModel.valuesAndIds.containsKey("product_" + p.id)) {
                value = p.quantity.toString();
            }

            TextView productName = new TextView(requireContext());
            productName.setText(Utility.formatTitleStyle(p.productName));
            productName.setLayoutParams(layoutParams);
            parentLayout.addView(productName);

            EditText editText = new EditText(requireContext());
            editText.setText(value);
            editText.setLayoutParams(layoutParams);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // "product_" is eight characters, so submitPromotion's substring(8) turns "product_42"
            // back into "42".
            editText.setTag("product_" + p.id);
            parentLayout.addView(editText);
        }

        // The give-aways heading and fields are added only when the promotion has give-aways.
        if (!viewModel.promotionGiveAways.isEmpty()) {

            // setting give aways
            TextView giveawaysTextView = new TextView(requireContext());
            giveawaysTextView.setText("Give Aways");
            giveawaysTextView.setLayoutParams(layoutParams);
            giveawaysTextView.setTextSize(18);
            parentLayout.addView(giveawaysTextView);

            for (PromotionGiveAwayView p : viewModel.promotionGiveAways) {

                String value;

                if (viewModel.valuesAndIds.get("giveaway_" + p.id) == null) {
                    value = "";
                } else {
                    value = viewModel.valuesAndIds.get("giveaway_" + p.id);
                }

                // Same precedence as products: a saved value, even an empty one, beats the fetched
                // value.
                if (p.value != null && !viewModel.valuesAndIds.containsKey("giveaway_" + p.id)) {
                    value = p.value.toString();
                }

                TextView productName = new TextView(requireContext());
                productName.setText(Utility.formatTitleStyle(p.description));
                productName.setLayoutParams(layoutParams);
                parentLayout.addView(productName);

                EditText editText = new EditText(requireContext());
                editText.setLayoutParams(layoutParams);
                editText.setText(value);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                // "giveaway_" is nine characters, matching the substring(9) in submitPromotion.
                editText.setTag("giveaway_" + p.id);
                parentLayout.addView(editText);


            }
        }

        //setting observations
        TextView observationsTextView = new TextView(requireContext());
        observationsTextView.setText("Observations");
        observationsTextView.setLayoutParams(layoutParams);
        observationsTextView.setTextSize(18);
        parentLayout.addView(observationsTextView);


        TextView chal = new TextView(requireContext());
        chal.setText("Challenges");
        chal.setLayoutParams(layoutParams);
        parentLayout.addView(chal);

        EditText challenges = new EditText(requireContext());
        challenges.setLayoutParams(contentLayoutParams);
        // The challenges and successes fields are not refilled from valuesAndIds when the form is
        // rebuilt.
        challenges.setTag("challenges");
        parentLayout.addView(challenges);


        TextView works = new TextView(requireContext());
        works.setText("What Worked");
        works.setLayoutParams(layoutParams);
        parentLayout.addView(works);

        EditText successes = new EditText(requireContext());
        successes.setLayoutParams(contentLayoutParams);
        successes.setTag("successes");
        parentLayout.addView(successes);


        Button submitButton = new Button(requireContext());
        submitButton.setText("Submit");
        layoutParams.setMargins(0, 15, 0, 15);
        submitButton.setLayoutParams(layoutParams);
        submitButton.setBackgroundResource(R.drawable.blue_background_button_statelist);
        submitButton.setTextColor(Color.WHITE);

        submitButton.setOnClickListener(view -> submitPromotion());

        parentLayout.addView(submitButton);


    }


    @Override
    public void onPause() {

        // Stores the text of every EditText under its tag, with empty text stored as "", so the
        // next constructSubmissionFrom can restore it.
        int count = parentLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = parentLayout.getChildAt(i);

            if (v instanceof EditText) {
                EditText editText = (EditText) (v);
                Editable value = editText.getText();

                try {
                    String tag = editText.getTag().toString();

                    String mvalue = "";
                    if (!((value == null) || (value.toString().isEmpty())) && value != null) {
                        mvalue = value.toString();
                    }

                    viewModel.valuesAndIds.put(tag, mvalue);

                } catch (NumberFormatException ex) {
                    Utility.showToasty(requireContext(), "Values invalid");
                }

            }

        }

        super.onPause();
    }

    /**
     * One task serves both jobs: viewModel.submitting chooses between posting
     * promoSubmissionInstance and fetching products and give-aways, and the results are left in
     * viewModel fields for onPostExecute.
     */
    private class PromotionsWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            SalesRep salesRep = new SalesRep(requireContext());

            if (viewModel.submitting) {
                viewModel.submitResponse = salesRep.submitPromotion(viewModel.promoSubmissionInstance);
            } else {
                viewModel.promotionProducts = salesRep.getPromotionProducts(viewModel.promotionId, viewModel.clientId);
                viewModel.promotionGiveAways = salesRep.getPromotionGiveAways(viewModel.promotionId, viewModel.clientId);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void input) {
            super.onPostExecute(input);
            // The fragment is gone when the screen was turned or left while the worker ran.
            if (!isAdded()) return;

            if (viewModel.submitting) {
                Utility.hideProgressDialog(progressDialog);

                // Only the exact response "submitted" counts as success; any other response is
                // shown as the toast text, and a null one gets a generic message.
                if (viewModel.submitResponse != null && viewModel.submitResponse.equals("submitted")) {
                    Utility.showToasty(requireContext(), "Successfully submitted");
                    ((GuidedCallsActivity) requireActivity()).completeActivity(promotionsTrackerViewModel.modelId);
                } else {
                    Utility.showToasty(requireContext(),
                            viewModel.submitResponse == null ? "An error occured. Try again" : viewModel.submitResponse);
                }

            } else {
                progressBar.setVisibility(View.INVISIBLE);

                // With no products the form is never built, leaving only the hidden progress bar.
                if (!viewModel.promotionProducts.isEmpty()) {
                    constructSubmissionFrom();
                }
            }

        }
    }


    /**
     * Collects the typed values into a PromotionSubmissionInputModel, skipping empty quantity
     * fields. A non-numeric quantity throws NumberFormatException in parseInt; that field is
     * dropped, a toast shown, and the loop continues with the next field.
     */
    private void submitPromotion() {
        int count = parentLayout.getChildCount();

        PromotionSubmissionInputModel promotionSubmissionInputModel = new PromotionSubmissionInputModel();


        for (int i = 0; i < count; i++) {
            View v = parentLayout.getChildAt(i);

            if (v instanceof EditText) {
                EditText editText = (EditText) (v);
                Editable value = editText.getText();

                try {
                    String tag = editText.getTag().toString();

                    // Tags are matched by prefix for quantities and by exact name for the two text
                    // fields; EditTexts with any other tag are ignored.
                    if (tag.startsWith("product")) {
                        if ((value == null) || (value.toString().isEmpty())) {
                            continue;
                        }

                        String actualTag = tag.substring(8);

                        PromotionProductInputModel promotionProductInputModel = new PromotionProductInputModel();
                        promotionProductInputModel.productId = actualTag;
                        promotionProductInputModel.quantity = Integer.parseInt(value.toString());

                        promotionSubmissionInputModel.products.add(promotionProductInputModel);
                    } else if (tag.startsWith("giveaway")) {
                        if ((value == null) || (value.toString().isEmpty())) {
                            continue;
                        }

                        String actualTag = tag.substring(9);

                        PromotionGiveAwayInputModel promotionGiveAwayInputModel = new PromotionGiveAwayInputModel();
                        promotionGiveAwayInputModel.giveAwayId = actualTag;
                        promotionGiveAwayInputModel.quantity = Integer.parseInt(value.toString());
                        promotionSubmissionInputModel.giveAways.add(promotionGiveAwayInputModel);

                    } else if (tag.equals("challenges")) {
                        if (!(value == null)) {
                            promotionSubmissionInputModel.challenges = value.toString();
                        }
                    } else if (tag.equals("successes")) {
                        if (!(value == null)) {
                            promotionSubmissionInputModel.successes = value.toString();
                        }
                    }

                } catch (NumberFormatException ex) {
                    Utility.showToasty(requireContext(), "Values invalid");
                }
            }
        }

        // At least one product quantity is required; give-aways alone do not allow a submission.
        if (promotionSubmissionInputModel.products.isEmpty()) {
            Utility.showToasty(requireContext(), "Provide at least one product to submit promotion");
            return;
        }


        ((GuidedCallsActivity) requireActivity()).scheduleCall(success -> {
            // The fragment is gone when the screen was turned or left while the call was scheduled.
            if (!isAdded()) return;
            if (success) {
                // The rep email, promotion and client ids are filled in only after scheduling
                // succeeds, and the model is stored in the view model for the worker to send.
                promotionSubmissionInputModel.salesRepEmail = Utility.getUserEmail(requireContext());
                promotionSubmissionInputModel.promotionId = viewModel.promotionId;
                promotionSubmissionInputModel.clientId = viewModel.clientId;
                viewModel.promoSubmissionInstance = promotionSubmissionInputModel;
                viewModel.submitting = true;
                // The dialog is kept in the field so the worker's onPostExecute can hide it.
                progressDialog = new ProgressDialog(requireContext());
                Utility.showProgressDialog("Submitting...", progressDialog);
                new PromotionsWorker().execute();
            } else {
                Toasty.error(
                        requireContext(), "Something failed, please try again.", Toast.LENGTH_SHORT
                ).show();
            }
        });

    }
}
