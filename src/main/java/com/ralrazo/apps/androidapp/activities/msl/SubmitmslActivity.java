/*
 * Collects one client's MSL product quantities, and prices when the row layout has them, plus
 * optional camera photos, then submits them. onCreate loads customer settings on a background
 * thread and starts a Worker that fetches the client's MSL products into the shared view model.
 * populateMslProducts then shows them through MslAdapter and wires the submit button. Quantity
 * fields report focus to onFocus, whose watchers write typed numbers into mList. submitMsl builds
 * clientMslSubmission and the view model's price list from mList and the rows, then runs a second
 * Worker. Each Worker reads currentTask in both doInBackground and onPostExecute, so it must be
 * set before execute.
 */
package com.ralrazo.apps.androidapp.activities.msl;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientMslEntity;
import com.ralrazo.apps.androidapp.ClientMslSubmission;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.MslProduct;
import com.ralrazo.apps.androidapp.Product;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.SkuPriceSubmissionEntity;
import com.ralrazo.apps.androidapp.activities.prices_tracker.ProductPricesReportSubmissionActivityViewModel;
import com.ralrazo.apps.androidapp.adapters.BindingRecyclerAdapter;
import com.ralrazo.apps.androidapp.adapters.MslAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.interfaces.SearchListener;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitmslActivity extends BaseActivity implements SearchListener , MslAdapter.QuantityFocusListener {

    private RecyclerView mRecyclerView;
    private RelativeLayout mLayout;
    /**
     * Full product list from the last non-empty load. It feeds searches and submission, and the
     * quantity watchers change its entries in place; it stays null until loaded, so onSearch
     * ignores queries before then.
     */
    private List<ProductEntity> mList;
    /**
     * Rebuilt from scratch on every non-blank query, holding only the matching entries of mList.
     */
    private List<ProductEntity> mSearchedList;
    private Button mSubmit;
    /**
     * Last text seen by any quantity watcher, parsed as that row's quantity.
     */
    private String mEntered;
    private EditText mSearch;
    private LinearLayout attachedFilesEmpty;
    private RecyclerView attachedFiles;
    /**
     * the camera request code for requesting the camera
     */
    private final int SCAN = 1052;
    private Button scan;
    /**
     * One watcher per field. Recycled row views reach onFocus many times, and this map lets each
     * call remove the old watcher first so one edit updates the list once.
     */
    private final Map<EditText, TextWatcher> quantityWatchers = new HashMap<>();
    @Override
    public void onSearch(String query) {
        // A blank query restores the full product list. Any other query keeps entries whose name
        // contains it ignoring case, so "co" matches "Cocoa".
        if (query == null || query.trim().isEmpty()) {
            viewModel.getProducts().observe(this, products->{
                MslAdapter adapter = new MslAdapter(setting ,this , products , this::onFocus);
                mRecyclerView.setAdapter(adapter);
            });
            return;
        }
        runOnUiThread(()->{
            if (mList == null) return;
            mSearchedList = new ArrayList<>();
            for (ProductEntity entity : mList){
                if (entity.name.toLowerCase().contains(query.toLowerCase())){

                    mSearchedList.add(entity);
                }
            }
            // With no match the search box is cleared, which fires its text watcher with empty
            // text and so re-enters the blank branch. The entered products also reset to the full
            // mList.
            if (mSearchedList.isEmpty()){
                Utility.showToasty(this,"Product not found");
                mSearch.setText(null);
                mSearch.setEnabled(false);
                viewModel.setEnteredProducts(mList);
                mSearch.setEnabled(true);
                return;
            }
            viewModel.setEnteredProducts(mSearchedList);
            // Dropping earlier observers keeps one observer rebuilding the adapter per search
            // instead of one more per keystroke.
            viewModel.getEnteredProducts().removeObservers(this);
            viewModel.getEnteredProducts().observe(this, products->{
                MslAdapter adapter = new MslAdapter(setting ,this , products , this::onFocus);
                mRecyclerView.setAdapter(adapter);
            });
        });
    }

    BindingRecyclerAdapter<String> recyclerAdapter;
    /**
     * Selects the Worker's job: loading the client's MSL targets or sending the submission.
     */
    enum Task{
        GetClientMslTargets,
        SubmitClientMsl
    }

    Task currentTask;
    CustomerSetting setting;
    ClientMslEntity clientMslProducts = new ClientMslEntity();
    ProgressBar progressBar;
    String clientId;
    /**
     * Reused across submit attempts. Each failure path clears its product list so a retry does not
     * send duplicates.
     */
    ClientMslSubmission clientMslSubmission = new ClientMslSubmission();
    LinearLayout parentLayout;
    SweetAlertDialog progressDialog;
    /**
     * Server reply to the MSL submission; only the text "submitted" counts as success.
     */
    String response;
    ProductPricesReportSubmissionActivityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submitmsl_activity);
        mLayout = findViewById(R.id.parentmslactivity);
        mLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        mRecyclerView = findViewById(R.id.rvmsl);

        mSubmit = findViewById(R.id.submit);
        mSearch = findViewById(R.id.et_search);
        attachedFilesEmpty= findViewById(R.id.attachedFilesEmpty);
        attachedFiles = findViewById(R.id.attachedFiles);
        scan = findViewById(R.id.takePhoto);
        scan.setOnClickListener(v -> {
            takeMslPhoto();
        });

        // Holds state shared with the Worker and adapters: attached file paths, the price list and
        // the product lists.
        viewModel = ViewModelProviders.of(this).get(ProductPricesReportSubmissionActivityViewModel.class);
        progressBar = findViewById(R.id.progress);
        // Passed to the MSL fetch as text, and parsed with Integer.parseInt when submitting.
        clientId = getIntent().getStringExtra("com.ralrazo.apps.androidapp.ClientActivity_ID");

        // Removing a file from its row deletes the path from viewModel.files and redraws the list.
        recyclerAdapter = new BindingRecyclerAdapter<>(R.layout.view_holder_file , viewModel.files, ( product, view) -> {
            viewModel.files.remove(product); recyclerAdapter.notifyDataSetChanged();
        } , setting);
        attachedFiles.setAdapter(recyclerAdapter);

        // Customer settings are read off the main thread, and the fetch Worker starts only after
        // setting is assigned. currentTask is set first because the Worker branches on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SalesRep salesRep = new SalesRep(getBaseContext());
                setting = salesRep.getCustomerSettings();
                currentTask =Task.GetClientMslTargets;
                new Worker().execute();
            }
        }).start();


        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence query, int i, int i1, int i2) {
                // Every keystroke re-runs the search with the whole current text.
                onSearch(String.valueOf(query));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Prepares an output file through Upload and exposes it via the FileProvider authority made of
     * the package name plus ".provider" so the camera app can write it. filePath keeps that path
     * for onActivityResult.
     */
    private void takeMslPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        filePath = Upload.getOutputMediaUri(this, Upload.MEDIA_TYPE.IMAGE, null).getPath();
        File file = new File(filePath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));

        // When no camera app can handle the intent, the launch throws and only a toast is shown.
        try {
            startActivityForResult(intent, SCAN);
        } catch (Exception e) {
            Utility.showToasty(this,"Could not load camera");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, including a cancelled capture or another request code, falls to the
        // error toast below.
        if (resultCode == Activity.RESULT_OK && requestCode == SCAN) {
            // When the camera returns a content Uri its resolved path replaces the prepared one;
            // otherwise the file written to EXTRA_OUTPUT is used.
            if (data != null && data.getData() != null) {
                filePath = Upload.getPath(this, data.getData());
            }
            if (filePath == null) {
                Utility.showToasty(this, "Could not get file path");
                return;
            }
            // Images are replaced by the path ImageFactory.resizeImage returns for the 700 and 600
            // bounds before being attached.
            if (Utility.fileIsImage(filePath)) {
                filePath = ImageFactory.resizeImage(Upload.getFullBitMap(filePath), 700, 600, this);
            }
            Upload.imgName = null;
            viewModel.files.add(filePath);
            // The adapter gets both the empty-state view and the list so it can show whichever
            // fits the new file count.
            recyclerAdapter.update(viewModel.files , attachedFilesEmpty , attachedFiles);
            Utility.showToasty(this, "File added.");

        } else {
            Utility.showToasty(this, "Something went wrong");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void populateMslProducts() {
                // Fires once the Worker stores the products. An empty list shows a toast and never
                // wires the submit button, so nothing can be sent for that outlet.
                viewModel.getProducts().observe(this, products->{
                    if (products.isEmpty()){
                        Utility.showToasty(this , "No Products in MSL found for this outlet");
                        progressBar.setVisibility(View.GONE);
                        return;}
                    SubmitmslActivity.this.mList = products;
                    // The activity is the focus listener here, so focusing a quantity field
                    // installs its watcher through onFocus.
                    MslAdapter adapter = new MslAdapter(setting ,this , products , this);
                     mRecyclerView.setAdapter(adapter);
                     mSubmit.setOnClickListener(v -> submitMsl());
                    progressBar.setVisibility(View.INVISIBLE);
                });
    }
    private void submitClientMsl() {
        RelativeLayout parentLayout = findViewById(R.id.parentmslactivity);
        int childCount = parentLayout.getChildCount();
        clientMslSubmission.clientId= Integer.parseInt(clientId);
        clientMslSubmission.salesRepEmail = Utility.getUserEmail(this);
        for (int i = 0; i < childCount; i++) {
            View view = parentLayout.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                if(editText.getText() == null || editText.getText().toString().isEmpty()){
                    Utility.showToasty(this,"Provide all values for products");
                    return;
                }
                if(view.getTag().toString().contains("price")){
                   Editable price = editText.getText();
                   String productId = view.getTag().toString().replace("price","");

                    SkuPriceSubmissionEntity prices = new SkuPriceSubmissionEntity();
                    prices.setProductId(Integer.parseInt(productId)); prices.setSalesRepEmail(Utility.getUserEmail(this));
                    try {
                        prices.setParentPrice(Utility.stripCommasInValue(price.toString()));

                    }catch (NumberFormatException NaN){
                        Utility.showToasty(this,"Provide a valid price for all listed options");
                        return;}
                    prices.setClientId(Integer.parseInt(clientId));
                    prices.setNotes("");

                    viewModel.skuPricesList.add(prices);
                }
                else{
                int quantity = Integer.parseInt(editText.getText().toString());
                int productId = Integer.parseInt(view.getTag().toString());
                clientMslSubmission.products.add(new MslProduct(productId , quantity));
            }
        }}
        currentTask = Task.SubmitClientMsl;
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("Submitting...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Worker().execute();
    }

    /**
     * Reads the first attached row to pick the mode. If its price field has no tag, quantities are
     * taken from mList, which the onFocus watchers keep updated. Otherwise one price entry is
     * built per product from the text of that product's own row's price field, and the
     * quantities are taken from mList as well.
     */
    private void submitMsl() {
        clientMslSubmission.clientId= Integer.parseInt(clientId);
        clientMslSubmission.salesRepEmail = Utility.getUserEmail(this);
        try{
        // The first laid-out row decides the mode; with no rows getChildAt returns null and the
        // catch below reports it.
        View view = mRecyclerView.getChildAt(0);
        EditText et = view.findViewById(R.id.etQuantity);
        EditText price = view.findViewById(R.id.etPrice);
        if (price.getTag() == null) {
            // Quantities come from mList, not the fields, so they reflect whatever the watchers
            // last stored, including the adapter's starting values for untouched rows.
            for (ProductEntity entity : mList) {
                int quantity = entity.quantity;
                int productId = Integer.parseInt(entity.id);
                clientMslSubmission.products.add(new MslProduct(productId, quantity));
            }
        }
        else {
            for (ProductEntity entity : mList) {
                // Each product's price is read from its own row, whose field is tagged "price"
                // and the id. A product whose row is not laid out has no field and is left out.
                EditText rowPrice = mRecyclerView.findViewWithTag("price" + entity.id);
                if (rowPrice == null) continue;
                Editable price1 = rowPrice.getText();
                String productId = entity.id;
                SkuPriceSubmissionEntity prices = new SkuPriceSubmissionEntity();
                prices.setProductId(Integer.parseInt(productId));
                prices.setSalesRepEmail(Utility.getUserEmail(this));
                try {
                    prices.setParentPrice(Utility.stripCommasInValue(price1.toString()));

                } catch (NumberFormatException NaN) {
                    // Clearing on a bad price lets a retry rebuild the list. Products are not
                    // added yet in this branch, so they need no clearing here.
                    viewModel.skuPricesList.clear();
                    Utility.showToasty(this, "Provide a valid price for all listed options");
                    return;
                }
                prices.setClientId(Integer.parseInt(clientId));
                prices.setNotes("");

                viewModel.skuPricesList.add(prices);
            }
            // Quantities are added only after every price parsed, so a price failure leaves the
            // submission's products empty.
            for (ProductEntity entity : mList) {
                clientMslSubmission.products.add(new MslProduct(Integer.parseInt(entity.id), entity.quantity));
            }
     }
    }
        catch (Exception e){
            e.printStackTrace();
            clientMslSubmission.products.clear();
            viewModel.skuPricesList.clear();
            Utility.showToasty(this, "Could not read the entered values");
            return;
        }
        currentTask = Task.SubmitClientMsl;
        // The dialog cannot be cancelled, so the user waits until onPostExecute hides it.
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("Submitting...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Worker().execute();
}

    /**
     * Each call replaces the watcher previously added here to the field. On every edit the number typed is stored as the
     * quantity of the mList entry whose id equals the field's tag. Empty text only shows a prompt
     * and leaves the quantity unchanged.
     */
    @Override
    public void onFocus(View v , final int position) {
        try {
            final EditText e = (EditText) v;
            TextWatcher previous = quantityWatchers.get(e);
            if (previous != null) {
                e.removeTextChangedListener(previous);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The row is found by matching the field's tag to entry ids, not by the
                    // position argument. Typing "12" into the field tagged "45" sets the quantity
                    // of the entry with id "45" to 12.
                    mEntered = e.getText().toString();
                    if (e.getText().toString().trim().isEmpty()) {
                        Toast.makeText(SubmitmslActivity.this, "Enter quantity", Toast.LENGTH_SHORT).show();
                    } else {

                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).id.equals(e.getTag().toString())) {
                                mList.get(i).setQuantity(Integer.parseInt(mEntered));
                                mList.set(i, mList.get(i));
                            }
                        }
                    }
                }
            };
            e.addTextChangedListener(watcher);
            quantityWatchers.put(e, watcher);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the network call chosen by currentTask on a background thread, then shows its outcome
     * on the main thread.
     */
    private class Worker extends AsyncTask< Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            Client client = new Client(SubmitmslActivity.this);
            Product product = new Product(SubmitmslActivity.this);
            switch (currentTask) {
                case GetClientMslTargets:
                    try {
                        // On IllegalStateException the internet-down screen is launched; the view
                        // model then keeps its earlier products.
                        clientMslProducts = client.getClientproductsInMSL(clientId);
                        viewModel.setMslProducts(clientMslProducts);
                        viewModel.setProducts(clientMslProducts.msls);
                    } catch (IllegalStateException e) {
                        Utility.launchInterneDownActivity(SubmitmslActivity.this);
                    }
                    break;
                case SubmitClientMsl:
                    try {
                        // The MSL submission carries the attached file names. The price report is
                        // sent only when the customer setting unifies MSL with the price tracker.
                        response=client.submitClientMSLWithPhoto(clientMslSubmission ,viewModel.getFileNames());
                        if(setting.unifyMSLWithPriceTracker) {
                            viewModel.respone = product.submitSkuPricesReport(viewModel.skuPricesList);
                        }
                    } catch (Exception e) {
                        Utility.launchInterneDownActivity(SubmitmslActivity.this);
                    }
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Still null after the first fetch, since only submitting creates the dialog.
            if (progressDialog != null) {
                progressDialog.hide();
            }
            switch (currentTask) {
                case GetClientMslTargets:
                    populateMslProducts();
                    break;
                case SubmitClientMsl:
                    if(setting.unifyMSLWithPriceTracker) {
                        // Unified mode needs both "submitted" for the MSL and "saved" for the
                        // prices. Otherwise both lists are cleared for a retry and the MSL reply
                        // is shown as the toast text.
                        if (response == null || !viewModel.respone.equals("saved") ||!response.equals("submitted")){
                            clientMslSubmission.products.clear();
                            viewModel.skuPricesList.clear();
                            Utility.showToasty(SubmitmslActivity.this, response);
                            return;
                        }
                        Utility.showToasty(SubmitmslActivity.this, "Successfully submitted");
                        progressDialog.dismiss();
                        finish();
                    }
                    else {
                        // Without price tracking only the MSL reply is checked. Success closes the
                        // activity; failure clears the products so the next submit rebuilds them.
                        if (response == null || !response.equals("submitted")) {
                            clientMslSubmission.products.clear();
                            Utility.showToasty(SubmitmslActivity.this, response);
                            return;
                        }
                        Utility.showToasty(SubmitmslActivity.this, "Successfully submitted");
                        progressDialog.dismiss();
                        finish();
                    }
                    break;
            }
        }
    }

}
