/*
 * Holds the price screen's state across activity recreation: the current task, fetched
 * competitors, unsaved field values, the submission entity, the server reply and the proximity
 * result. The activity reads and writes the package-private fields directly, and the LiveData
 * setters use postValue, so callers may run on any thread.
 */
package com.ralrazo.apps.androidapp.activities.prices_tracker;

import android.app.Application;
import android.app.ProgressDialog;

import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.ClientMslEntity;
import com.ralrazo.apps.androidapp.CompetitorView;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.SkuPriceSubmissionEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductPricesReportSubmissionActivityViewModel extends BaseViewModel {

    public ProductPricesReportSubmissionActivityViewModel(Application application) {
        super(application);
    }

    ProgressDialog pDialog;
    /**
     * Set after a "saved" reply; it stops onPause from storing values.
     */
    boolean submitted = false;

    /**
     * Raw reply from submitSkuPricesReport, where "saved" means success and null follows a failed
     * connection.
     */
    public String respone;
    /**
     * Unsubmitted values keyed by each field's tag: the competitor id string, or "product".
     */
    public Map<String, Double> valuesWithIds = new HashMap<>();

    /**
     * Reused across attempts; its competitor list is cleared at each submit tap.
     */
    public SkuPriceSubmissionEntity skuPrices = new SkuPriceSubmissionEntity();
    /**
     * Selects the branch that ProductPricesConnector runs in both doInBackground and
     * onPostExecute.
     */
    Task currentTask;
    public List<SkuPriceSubmissionEntity> skuPricesList = new ArrayList<>();
    ComplexResponse<Boolean> proximitySuitability;

    List<CompetitorView> productCompetitors;
    public List<String> files = new ArrayList<>();

    MutableLiveData<ClientMslEntity> clientMslProducts = new MutableLiveData<>();

    MutableLiveData<List<ProductEntity>> products = new MutableLiveData<>();

    MutableLiveData<List<ProductEntity>> finalList = new MutableLiveData<>();

    MutableLiveData<List<ProductEntity>> enteredProducts = new MutableLiveData<>();

    public List<String> getFileNames() {
        return files;
    }

    /**
     * Also resets currentTask, so a fresh screen always starts by fetching competitors.
     */
    @Override
    public void init() {
        super.init();
        currentTask = Task.GetProductCompetitors;
    }

    public void setFinalList(List<ProductEntity> finalList) {
        // postValue delivers on the main thread later; if several posts arrive before delivery,
        // observers see only the last.
        this.finalList.postValue(finalList);
    }
    public MutableLiveData<List<ProductEntity>> getFinalList() {
        return finalList;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products.postValue(products);
    }
    public MutableLiveData<List<ProductEntity>> getProducts() {
        return products;
    }

    public void setMslProducts(ClientMslEntity products) {
        this.clientMslProducts.postValue(products);
    }
    public MutableLiveData<ClientMslEntity> getMslProducts() {
        return clientMslProducts;
    }

    public void setEnteredProducts(List<ProductEntity> enteredProducts) {
        this.enteredProducts.postValue(enteredProducts);
    }
    public MutableLiveData<List<ProductEntity>> getEnteredProducts() {
        return enteredProducts;
    }

    /**
     * The two jobs ProductPricesConnector can run, in the order the screen uses them.
     */
    enum Task {
        GetProductCompetitors,
        SubmitPricesReport;
    }
}
