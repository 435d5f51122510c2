package com.ralrazo.apps.androidapp.guided_calls.msl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientMslEntity;
import com.ralrazo.apps.androidapp.ClientMslSubmission;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.MslProduct;
import com.ralrazo.apps.androidapp.Product;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.SkuPriceSubmissionEntity;
import com.ralrazo.apps.androidapp.activities.prices_tracker.ProductPricesReportSubmissionActivityViewModel;
import com.ralrazo.apps.androidapp.adapters.BindingRecyclerAdapter;
import com.ralrazo.apps.androidapp.adapters.MslAdapter;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.interfaces.SearchListener;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.MslViewModel;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SubmitMslFragment extends Fragment implements SearchListener, MslAdapter.QuantityFocusListener {

    private static final String ARG_PARAM1 = "param1";

    private MslAdapter mMslAdapter;

    private List<ProductEntity> mList;

    private List<ProductEntity> mSearchedList;

    private List<ProductEntity> mFinalList;

    private List<ProductEntity> mHolderList;

    private List<ProductEntity> mProductEntityList;

    private EditText mSearch;

    private ClientMslEntity mClientMslEntity;

    private List<ProductEntity> mProductsFromServerList;

    private RecyclerView mRecyclerView;

    private ClientMslSubmission mClientMslSubmission;

    private Button mSubmit;

    private String mEntered;

    private EditText mWatchedQuantity;

    private TextWatcher mQuantityWatcher;

    String modelId;

    ProductPricesReportSubmissionActivityViewModel viewModel;

    MslViewModel mslViewModel;



    public SubmitMslFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param param1 sessionActivityId.
     * @return A new instance of fragment SubmitMslFragment.
     */
    public static SubmitMslFragment newInstance(String param1) {
        SubmitMslFragment fragment = new SubmitMslFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mslViewModel = ViewModelProviders.of(requireActivity()).get(MslViewModel.class);

        mslViewModel.setClientId(((RalrazoApplication) getActivity().getApplication()).getActiveGuidedCallClientId());

        viewModel = ViewModelProviders.of(this).get(ProductPricesReportSubmissionActivityViewModel.class);

        settingsReader = new Thread(()-> {
            setting = new SalesRep(requireContext()).getCustomerSettings();
        });
        settingsReader.start();


    }


    private ProgressBar progressBar;

    private RelativeLayout parentLayout;

    CustomerSetting setting;

    private Thread settingsReader;

    private LinearLayout attachedFilesEmpty;

    private RecyclerView attachedFiles;

    private Button scan;

    private String filePath;

    private final int SCAN = 1051;

    BindingRecyclerAdapter<String> recyclerAdapter;

    View fragmentView;

    Context activityContext;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        fragmentView = inflater.inflate(R.layout.submitmsl_activity, container, false);

        Log.e("onCreateView: ", "MSL FRAGMENT");

        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = view.findViewById(R.id.rvmsl);
        mSubmit = view.findViewById(R.id.submit);

        scan = view.findViewById(R.id.takePhoto);
        mSearch = view.findViewById(R.id.et_search);
        attachedFilesEmpty = view.findViewById(R.id.attachedFilesEmpty);
        attachedFiles = view.findViewById(R.id.attachedFiles);

        parentLayout = view.findViewById(R.id.parentmslactivity);
        progressBar = view.findViewById(R.id.progress);

        mslViewModel.setClientId(((RalrazoApplication) getActivity().getApplication()).getActiveGuidedCallClientId());

        mslViewModel.setCurrentTask(MslViewModel.Task.GetClientMslTargets);

        activityContext = requireContext();



        scan.setOnClickListener(v -> takeMslPhoto());

        recyclerAdapter = new BindingRecyclerAdapter<>(
                R.layout.view_holder_file,
                mslViewModel.files,
                (file, binding) -> {
                    mslViewModel.files.remove(file);
                    recyclerAdapter.notifyDataSetChanged();
                }, setting);

        attachedFiles.setAdapter(recyclerAdapter);



        if (getArguments() != null) {
            modelId = getArguments().getString(ARG_PARAM1);
            mslViewModel.setSessionActivityId(modelId);
        }

        new Worker().execute();



        mSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSearch(String.valueOf(s));
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

    }

    SweetAlertDialog progressDialog;

    private void takeMslPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri photo = Upload.getOutputMediaUri(activityContext, Upload.MEDIA_TYPE.IMAGE, null);

        filePath =  photo.getPath();
        File f = new File(filePath);
        Uri contentUri = FileProvider.getUriForFile(activityContext, activityContext.getPackageName() + ".provider", f);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);

        try {
            startActivityForResult(intent, SCAN);
        } catch (Exception e) {
            Utility.showToasty(activityContext, "Could not load camera");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == SCAN) {

            if (data != null) {
                if (data.getData() != null) {
                    filePath = Upload.getPath(requireContext(), data.getData());
                }
            }

            if (filePath == null) {
                Utility.showToasty(requireContext(), "Could not get file path");
                return;
            }

            // compress image first before uploading
            if (Utility.fileIsImage(filePath)) {
                filePath = ImageFactory.resizeImage(Upload.getFullBitMap(filePath), 700, 600, requireContext());
            }

            Upload.imgName = null;
            mslViewModel.files.add(filePath);
            recyclerAdapter.update(mslViewModel.files, attachedFilesEmpty, attachedFiles);
            Utility.showToasty(requireContext(), "File added.");

        } else {
            Utility.showToasty(requireContext(), "Something went wrong");
        }

        super.onActivityResult(requestCode, resultCode, data);
    }




    private class Worker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            Client client = new Client(requireActivity());

            Product product = new Product(requireContext());

            // The list's rows and the submission go by the settings: their read has to be done.
            try {
                settingsReader.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            switch (mslViewModel.getCurrentTask()) {
                case GetClientMslTargets:
                    try {
                        mClientMslEntity = client.getClientproductsInMSL(mslViewModel.getClientId());
                        mslViewModel.setClientMslProducts(mClientMslEntity);
                        if (mClientMslEntity != null && mClientMslEntity.msls != null) {
                            mslViewModel.setProducts(mClientMslEntity.msls);
                            mProductsFromServerList = mClientMslEntity.msls;
                        }
                    } catch (IllegalStateException e) {
                        Utility.launchInterneDownActivity(requireActivity());
                    }

                    break;

                case SubmitClientMsl:
                    try {
                        mslViewModel.setResponse(client.submitClientMSLWithPhoto(mslViewModel.getClientMslSubmission(), mslViewModel.getFileNames()));

                        if (setting.unifyMSLWithPriceTracker) {
                            viewModel.respone = product.submitSkuPricesReport(viewModel.skuPricesList);
                        }
                    } catch (Exception e) {
                        Utility.launchInterneDownActivity(requireActivity());
                    }

                    break;

                default:
                    break;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (progressDialog != null) {
                progressDialog.hide();
            }

            switch (mslViewModel.getCurrentTask()) {
                case GetClientMslTargets:
                    populateMslProducts();

                    break;

                case SubmitClientMsl:
                    final String response = mslViewModel.getResponse();

                    if (setting.unifyMSLWithPriceTracker) {

                        if (response != null) {
                            if ("saved".equals(viewModel.respone) && response.equals("submitted")) {
                                Utility.showToasty(activityContext, "Successfully submitted");

                                progressDialog.dismiss();
                                ((GuidedCallsActivity)getActivity()).completeActivity(mslViewModel.getSessionActivityId());
                                return;
                            }
                        }

                        mslViewModel.getClientMslSubmission().products.clear();
                        viewModel.skuPricesList.clear();
                        Utility.showToasty(requireActivity(), "Something went wrong");
                        return;
                    }


                    if (response != null) {
                        if (response.equals("submitted")) {
                            Utility.showToasty(activityContext, "Successfully submitted");
                            progressDialog.dismiss();
                            ((GuidedCallsActivity)getActivity()).completeActivity(mslViewModel.getSessionActivityId());
                            return;
                        }
                    }

                    mslViewModel.getClientMslSubmission().products.clear();
                    Utility.showToasty(requireActivity(), "Something went wrong");

                    break;

                default:
                    break;
            }
        }
    }

    private void populateMslProducts() {

        if (!isAdded() || getView() == null){
            return;
        }


        // hide progress bar
        progressBar.setVisibility(View.INVISIBLE);

        mslViewModel.getProducts().observe(getViewLifecycleOwner(), mList -> {
            if (mList.isEmpty()) {
                Utility.showSweetAlertSuccessDialog("No Products in MSL found for this outlet", requireActivity());

                ((GuidedCallsActivity)requireActivity()).scheduleCall(success -> {
                    if (success) {
                        ((GuidedCallsActivity)getActivity()).completeActivity(mslViewModel.getSessionActivityId());
                    } else {
                        Toasty.error(requireContext(), "Something failed, please try again.", Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                this.mList = mList;
                mMslAdapter = new MslAdapter(setting, requireActivity(), this.mList, this::onFocus);
                mRecyclerView.setAdapter(mMslAdapter);

                mSubmit.setOnClickListener(v -> submitMsl());
            }
        });
    }


    private void submitMsl() {
        mClientMslSubmission = mslViewModel.getClientMslSubmission();
        mClientMslSubmission.clientId = Integer.parseInt(mslViewModel.getClientId());
        mClientMslSubmission.salesRepEmail = Utility.getUserEmail(activityContext);


    try {
        View rowView = mRecyclerView.getChildAt(0);
        EditText quantity = rowView.findViewById(R.id.etQuantity);
        EditText price = rowView.findViewById(R.id.etPrice);

        if (price.getTag() == null) {
            int qty;

            for (ProductEntity productEntity: mList) {
                qty = productEntity.quantity;

                String id = productEntity.id;

                MslProduct prod = new MslProduct(Integer.parseInt(id), qty);
                mClientMslSubmission.products.add(prod);

                mslViewModel.setClientMslSubmission(mClientMslSubmission);
            }
        } else {

            for (ProductEntity productEntity: mList) {
                // Each product's price is read from its own row, whose field is tagged "price"
                // and the id. A product whose row is not laid out has no field and is left out.
                EditText rowPrice = mRecyclerView.findViewWithTag("price" + productEntity.id);
                if (rowPrice == null) continue;
                Editable entry = rowPrice.getText();

                String id = productEntity.id;

                final SkuPriceSubmissionEntity entity = new SkuPriceSubmissionEntity();
                entity.setProductId(Integer.parseInt(id));
                entity.setSalesRepEmail(Utility.getUserEmail(activityContext));
                Double stripped;
                try {
                    stripped = Utility.stripCommasInValue(entry.toString());
                } catch (NumberFormatException e) {
                    viewModel.skuPricesList.clear();
                    Utility.showToasty(activityContext, "Provide a valid price for all listed options");
                    return;
                }
                entity.setParentPrice(stripped);
                entity.setClientId(Integer.parseInt(mslViewModel.getClientId()));
                entity.setNotes("");
                viewModel.skuPricesList.add(entity);
            }

            for (ProductEntity productEntity: mList) {
                mClientMslSubmission.products.add(new MslProduct(Integer.parseInt(productEntity.id), productEntity.quantity));
            }
            mslViewModel.setClientMslSubmission(mClientMslSubmission);
        }

    } catch (Exception e) {
        e.printStackTrace();
    }

        ((GuidedCallsActivity)requireActivity()).scheduleCall(success -> {
            if (success) {
                mslViewModel.setCurrentTask(MslViewModel.Task.SubmitClientMsl);

                progressDialog = new SweetAlertDialog(activityContext, SweetAlertDialog.PROGRESS_TYPE);
                progressDialog.setTitleText("Submitting...");
                progressDialog.setCancelable(false);
                progressDialog.show();

                new Worker().execute();
            } else {
                Toasty.error(requireContext(), "Something failed, please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onSearch(String query) {
            if (query != null && !query.trim().isEmpty()) {

                requireActivity().runOnUiThread(() -> {
                    if (mList == null) {
                        return;
                    }
                    mSearchedList = new ArrayList<>();

                    for (final ProductEntity productEntity : mList) {
                        if(productEntity.name.toLowerCase().contains(query.toLowerCase())) {
                            mSearchedList.add(productEntity);
                        }
                    }

                    if (mSearchedList.isEmpty()) {

                        Utility.showToasty(requireActivity(), "Product not found");
                        mSearch.setText(null);
                        mSearch.setEnabled(false);
                        mslViewModel.setEnteredProducts(mList);
                        mSearch.setEnabled(true);

                    } else {

                        mslViewModel.setEnteredProducts(mSearchedList);

                        mslViewModel.getEnteredProducts().observe(getViewLifecycleOwner(), list -> {
                            MslAdapter adapter = new MslAdapter(setting, requireActivity(), list, this);

                            mRecyclerView.setAdapter(adapter);
                        });
                    }

                });


            } else {
                mslViewModel.getProducts().observe(getViewLifecycleOwner(), list -> {
                    MslAdapter adapter = new MslAdapter(setting, requireActivity(), list, this);
                    mRecyclerView.setAdapter(adapter);
                });
            }
    }

    @Override
    public void onFocus(View view, int pos) {
        try {
            final EditText e = ((EditText) view);
            if (mWatchedQuantity != null) {
                mWatchedQuantity.removeTextChangedListener(mQuantityWatcher);
            }
        mQuantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mEntered = e.getText().toString();

                if (e.getText().toString().trim().isEmpty()){
                    Toast.makeText(requireActivity(), "Enter quantity", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < mList.size(); i++){
                        if (mList.get(i).id.equals(e.getTag().toString())){
                            mList.get(i).setQuantity(Integer.parseInt(mEntered));
                            mList.set(i, mList.get(i));
                        }
                    }
                }
            }
        };
        mWatchedQuantity = e;
        e.addTextChangedListener(mQuantityWatcher);
            }catch (Exception e){
                e.printStackTrace();
            }
    }




}
