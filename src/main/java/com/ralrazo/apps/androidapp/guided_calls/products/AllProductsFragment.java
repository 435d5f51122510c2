/*
 * Lets the user pick which of the current client's products were detailed during a guided call,
 * then sends the chosen product ids to the server. onCreateView reads the model id and attaches
 * the view model, and onViewCreated builds the list adapter and calls setClient. setClient either
 * reuses submissions already held by the view model or starts a background Worker that loads the
 * client's MSL products and hands them to showLists. Tapping a row toggles its id in the view
 * model's detailedProductIds set. Submit first asks the hosting GuidedCallsActivity to schedule
 * the call and posts the request only if that succeeds; onDestroy disposes the request and hides
 * its dialog.
 */
package com.ralrazo.apps.androidapp.guided_calls.products;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.PriceComplianceSubmissionAdapter;
import com.ralrazo.apps.androidapp.data.dto.all_products.ProductDetailingRequest;
import com.ralrazo.apps.androidapp.data.dto.all_products.ProductDetailingResponse;
import com.ralrazo.apps.androidapp.data.models.Product;
import com.ralrazo.apps.androidapp.data.models.ProductCategory;
import com.ralrazo.apps.androidapp.data.models.ProductCategoryPriceComplianceSubmission;
import com.ralrazo.apps.androidapp.data.models.ProductPriceComplianceSubmission;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AllProductsFragment extends Fragment {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the selected ids and loaded rows
     * survive a configuration change that rebuilds the view.
     */
    AllProductsViewModel viewModel;
    /**
     * Read from the arguments and handed back to completeActivity once the detailing request
     * succeeds.
     */
    String modelId;
    /**
     * Root view from onCreateView; onViewCreated looks up its children through this field rather
     * than its own view parameter, which is the same view.
     */
    private View v;
    private PriceComplianceSubmissionAdapter mProductPriceComplianceAdapter;

    private TextView mClientName;

    private TextView mClientCategory;

    private LinearLayout mEmptyView;

    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment; showLists
     * posts its view updates through it.
     */
    Handler handler = new Handler();
    private ProgressBar mProgressBar;
    /**
     * Both kept in fields so onDestroy can cancel an unfinished request and dismiss its dialog.
     */
    private Disposable submitDisposable;
    private ProgressDialog submitProgressDialog;

    public static final String CLIENT_EXTRA = "client_extra";

    public AllProductsFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the model id under the "modelId" key, which onCreateView reads back.
     */
    public static AllProductsFragment newInstance(String modelId) {
        AllProductsFragment instance = new AllProductsFragment();
        Bundle args = new Bundle();
        args.putString("modelId", modelId);
        instance.setArguments(args);
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.activity_price_compliance_tracker, container, false);

        RelativeLayout mLayout = v.findViewById(R.id.layout);
        mLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        // Without arguments the method returns before viewModel and the submit listener are set,
        // and onViewCreated dereferences viewModel, so callers should create the fragment through
        // newInstance.
        if (getArguments() == null) return v;
        modelId = getArguments().getString("modelId");
        viewModel = new ViewModelProvider(this).get(AllProductsViewModel.class);

        // The click only asks the activity to schedule the call; the callback's boolean decides
        // between sending the request and showing an error toast.
        v.findViewById(R.id.submit).setOnClickListener(
                view -> {
                    ((GuidedCallsActivity) requireActivity()).scheduleCall(success -> {
                        if (success) {
                            submit();
                        } else {
                            Toasty.error(
                                    requireContext(), "Something failed, please try again.", Toast.LENGTH_SHORT
                            ).show();
                        }
                    });
                }
        );

        return v;
    }


    /**
     * Sends the selected ids as a snapshot and, on success, tells the activity this step is done.
     */
    private void submit() {
        ProgressDialog progressDialog = new ProgressDialog(requireContext());
        submitProgressDialog = progressDialog;
        // The label is pluralised from the set size: one id gives "Detailing 1 product", three
        // give "Detailing 3 products".
        Utility.showProgressDialog("Detailing " + viewModel.detailedProductIds.size() + " product" + (viewModel.detailedProductIds.size() == 1 ? "" : "s"), progressDialog);

        // The ids are copied into a new ArrayList, so toggles made while the request is in flight
        // do not change what is sent.
        ProductDetailingRequest productDetailingRequest = new ProductDetailingRequest(Utility.getUserEmail(requireContext()), ((RalrazoApplication) requireActivity().getApplication()).getActiveGuidedCallClientId(), new ArrayList<>(viewModel.detailedProductIds));
        ((GuidedCallsActivity) requireActivity()).apiClient.submitProductDetailing(productDetailingRequest)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Observer<ProductDetailingResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // The request runs on a new thread and its callbacks come back on the main thread
                // (observeOn), so the dialog and activity calls below touch views safely.
                submitDisposable = d;
            }

            @Override
            public void onNext(@NonNull ProductDetailingResponse productDetailingResponse) {
                // The dialog is hidden before completeActivity, which moves the guided call past
                // this step using modelId.
                Utility.hideProgressDialog(progressDialog);
                ((GuidedCallsActivity) requireActivity()).completeActivity(modelId);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure the selection is left as it is, so the user can press submit again
                // with the same products.
                Toasty.error(requireContext(), "Something went wrong, Please try again!", Toast.LENGTH_SHORT).show();
                Utility.hideProgressDialog(progressDialog);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposing stops onNext or onError from running, and calling requireContext, after the
        // fragment is gone.
        if (submitDisposable != null) submitDisposable.dispose();
        if (submitProgressDialog != null) Utility.hideProgressDialog(submitProgressDialog);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are found through v, the root inflated in onCreateView.
        RecyclerView recyclerView = v.findViewById(R.id.price_compliance_list);
        SwipeRefreshLayout mRefresh = v.findViewById(R.id.price_compliance_refresh);
        mClientName = v.findViewById(R.id.client_name);
        mClientCategory = v.findViewById(R.id.client_category);
        // A drag distance this large is practically unreachable, so a pull on the list does not
        // start a refresh.
        mRefresh.setDistanceToTriggerSync(999999);

        // The adapter gets the view model's set itself and an empty list that setClient or
        // showLists fills later. The click callback toggles the product id: with {4} selected,
        // tapping product 4 leaves {} and then tapping product 7 gives {7}.
        mProductPriceComplianceAdapter = new PriceComplianceSubmissionAdapter(true, true, requireContext(), viewModel.detailedProductIds, new ArrayList<>(), (submission, i) -> {
            if (viewModel.detailedProductIds.contains(submission.getProduct().getId()))
                viewModel.detailedProductIds.remove(submission.getProduct().getId());
            else viewModel.detailedProductIds.add(submission.getProduct().getId());
            // The adapter's own selection is rebuilt from the set and the whole list redrawn, so
            // every row's check state matches the set.
            mProductPriceComplianceAdapter.selectedForDetailing.clear();
            mProductPriceComplianceAdapter.selectedForDetailing.addAll(viewModel.detailedProductIds);
            mProductPriceComplianceAdapter.notifyDataSetChanged();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mProductPriceComplianceAdapter);

        mProgressBar = v.findViewById(R.id.progress);
        mEmptyView = v.findViewById(R.id.empty);

        // set empty message
        TextView emptyMessage = v.findViewById(R.id.empty_message);
        // The "Select …" message shows until setClient hides it when a load starts; when the rows
        // are reused instead, it stays visible.
        mEmptyView.setVisibility(View.VISIBLE);
        emptyMessage.setText("Select " + Utility.getClientAlias(requireActivity()));

        // price compliance tabs are hidden here
        RecyclerView tabs = v.findViewById(R.id.price_compliance_tabs);
        // The tabs list is hidden but still given a horizontal layout manager.
        tabs.setVisibility(View.GONE);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        tabs.setLayoutManager(horizontalLayoutManager);

        // The client is copied from the activity's view model each time the view is created,
        // before setClient reads it.
        viewModel.clientEntity = ((GuidedCallsActivity) requireActivity()).activityViewmodel.clientEntity;
        setClient();
    }

    private void setClient() {
        mClientName.setText(viewModel.getClientEntity().name);
        mClientCategory.setText(viewModel.getClientEntity().category);
        // The category label is removed entirely when the client has no category text.
        if (TextUtils.isEmpty(viewModel.getClientEntity().category))
            mClientCategory.setVisibility(View.GONE);

        // If the view model was already initiated, its submissions are shown at once without a
        // reload; otherwise init is called, the spinner shown and the Worker started.
        if (viewModel.isInitiated()) {
            mProgressBar.setVisibility(View.INVISIBLE);
            mProductPriceComplianceAdapter.setItems(viewModel.productPriceComplianceSubmissions);

        } else {
            viewModel.init();
            mProgressBar.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            new Worker().execute();
        }

    }

    /**
     * Rebuilds the view model's submission list from the loaded products, one row per product with
     * no selling price yet. Long.parseLong throws NumberFormatException if a product id is not
     * numeric.
     */
    public void showLists(List<ProductEntity> products) {
        viewModel.productPriceComplianceSubmissions.clear();
        for (ProductEntity e : products) {
            Product product = new Product(Long.parseLong(e.id), e.name, new ProductCategory(Long.parseLong(e.id), e.category, null, null, 0), null);
            ProductPriceComplianceSubmission productPriceComplianceSubmission = new ProductPriceComplianceSubmission();
            productPriceComplianceSubmission.setProduct(product);
            productPriceComplianceSubmission.setProductId(product.getId());
            productPriceComplianceSubmission.setSellingPrice(null);
            productPriceComplianceSubmission.setRecommendedRetailPrice(product.getRecommendedPrice());
            ProductCategoryPriceComplianceSubmission productCategoryPriceComplianceSubmission = new ProductCategoryPriceComplianceSubmission();
            viewModel.productPriceComplianceSubmissions.add(productPriceComplianceSubmission);
            productCategoryPriceComplianceSubmission.setProductPriceComplianceSubmissions(viewModel.productPriceComplianceSubmissions);
            productCategoryPriceComplianceSubmission.setProductCategory(product.getProductCategory());
        }
        // The list is filled first and only the view changes are posted, so the adapter receives
        // the complete list.
        handler.post(() -> {
            //Things to do on the activity's thread
            mProgressBar.setVisibility(View.INVISIBLE);
            mProductPriceComplianceAdapter.setItems(viewModel.productPriceComplianceSubmissions);
        });
    }

    /**
     * Loads the client's MSL products off the main thread, then passes them to showLists in
     * onPostExecute.
     */
    private class Worker extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            Client c = new Client(requireActivity());
            try {
                // An IllegalStateException from the load opens the internet-down screen;
                // clientMslProducts then keeps its earlier value, which onPostExecute still shows.
                viewModel.setClientMslProducts(c.getClientproductsInMSL(String.valueOf(viewModel.getClientEntity().id)));
            } catch (IllegalStateException ex) {
                Utility.launchInterneDownActivity(requireActivity());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void input) {
            super.onPostExecute(input);
            showLists(viewModel.getClientMslProducts().msls);
        }
    }
}
