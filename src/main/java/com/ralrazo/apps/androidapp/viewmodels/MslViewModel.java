/*
 * Keeps the state of an MSL flow for one client. Identifiers, the current task, the response text,
 * the submission object and file names are plain fields. The client's MSL products, the product
 * list and the entered products are LiveData, set through postValue so any thread may call the
 * setters. Observers receive the values later on the main thread. Plain fields change at once but
 * notify no one.
 */
package com.ralrazo.apps.androidapp.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.ClientMslEntity;
import com.ralrazo.apps.androidapp.ClientMslSubmission;
import com.ralrazo.apps.androidapp.ProductEntity;

import java.util.ArrayList;
import java.util.List;

public class MslViewModel extends AndroidViewModel {
    /**
     * Marks which of the two operations is in progress. currentTask stays null until
     * setCurrentTask is called.
     */
    public enum Task {
        GetClientMslTargets,
        SubmitClientMsl

    }

    Task currentTask;
    String clientId;
    String sessionActivityId;
    /**
     * getFileNames returns this same list, not a copy, so callers that add names change the view
     * model's state directly.
     */
    public List<String> files = new ArrayList<>();
    String response;
    /**
     * It starts as a new instance, so getClientMslSubmission gives a non-null object until the
     * setter replaces it.
     */
    ClientMslSubmission clientMslSubmission = new ClientMslSubmission();
    Application appContext;

    MutableLiveData<ClientMslEntity> clientMslProducts;
    MutableLiveData<List<ProductEntity>> products;
    MutableLiveData<List<ProductEntity>> enteredProducts;


    public MslViewModel(Application application) {
        super(application);
        appContext = application;
        clientMslProducts = new MutableLiveData<ClientMslEntity>();
        products = new MutableLiveData<List<ProductEntity>>();
        enteredProducts = new MutableLiveData<List<ProductEntity>>();
    }

    public List<String> getFileNames() {
        return files;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * If several posts happen before the main thread runs, observers see only the last list.
     */
    public void setEnteredProducts(List<ProductEntity> enteredProducts) {
        this.enteredProducts.postValue(enteredProducts);
    }

    public MutableLiveData<List<ProductEntity>> getEnteredProducts() {
        return enteredProducts;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products.postValue(products);
    }

    public MutableLiveData<List<ProductEntity>> getProducts() {
        return products;
    }

    public MutableLiveData<ClientMslEntity> getClientMslProducts() {
        return clientMslProducts;
    }

    public void setClientMslProducts(ClientMslEntity clientMslEntity) {
        this.clientMslProducts.postValue(clientMslEntity);
    }

    public ClientMslSubmission getClientMslSubmission() {
        return clientMslSubmission;
    }

    public void setClientMslSubmission(ClientMslSubmission clientMslSubmission) {
        this.clientMslSubmission = clientMslSubmission;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Task getCurrentTask() {
        return currentTask;
    }

    public void setCurrentTask(Task currentTask) {
        this.currentTask = currentTask;
    }

    public String getSessionActivityId() {
        return sessionActivityId;
    }

    public void setSessionActivityId(String sessionActivityId) {
        this.sessionActivityId = sessionActivityId;
    }
}
