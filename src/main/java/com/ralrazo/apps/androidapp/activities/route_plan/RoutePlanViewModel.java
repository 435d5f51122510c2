/*
 * Holds the route plan screens' state in a view model, so it outlives an activity that is
 * recreated. It keeps the fetched and chosen clients, the row maps for list adapters, the last
 * error and response strings, and the task the next worker run should perform. Activities call
 * init once, then set currentTask before each run. Two LiveData fields carry route plans and a
 * rep's routes.
 */
package com.ralrazo.apps.androidapp.activities.route_plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.RoutePlanInputModel;
import com.ralrazo.apps.androidapp.RouteplanModel;
import com.ralrazo.apps.androidapp.RouteplanView;
import com.ralrazo.apps.androidapp.SalesRepClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoutePlanViewModel extends AndroidViewModel {
    public List<SalesRepClient> salesRepClients = new ArrayList<>();
    public List<SalesRepClient> selectedClients = new ArrayList<>();
    public List<Map<String, String>> clients = new ArrayList<>();
    public List<Map<String, String>> routeClients = new ArrayList<>();
    public String error = "";
    public String response = "";
    /**
     * Names the request a worker performs; it is read again when the result arrives, to pick how
     * that result is handled.
     */
    public enum Task {
        GET_SALESREPCLIENTS,
        SUBMIT_ROUTEPLANS, EDIT_ROUTEPLAN,
        GET_ROUTE_AND_ITS_CLIENTS, UPDATE_ROUTE
    }
    public Task currentTask;
    public RoutePlanInputModel mRoutePlanInputModel;
    public RouteplanModel routeplanModel;
    public boolean initiated = false;
    public List<SalesRepRoutesEntity> salesRepRoutesEntities;
    public List<ClientEntity> selectedRouteClients = new ArrayList<>();
    private final MutableLiveData<List<RouteplanView>> mRoutePlanList = new MutableLiveData<>();
    public MutableLiveData<List<SalesRepRoutesEntity>> listOfRepsRoutes = new MutableLiveData<>();
    public RoutePlanViewModel(Application application) {
        super(application);
    }

    /**
     * Activities check initiated so that a recreated screen reuses the data held here instead of
     * fetching it again.
     */
    public void init() {
        initiated = true;
        currentTask = Task.GET_SALESREPCLIENTS;
    }

    /**
     * postValue hands the list to the main thread, so a background thread may call this.
     */
    public void setRoutePlanList(List<RouteplanView> list) {
        mRoutePlanList.postValue(list);
    }

    public MutableLiveData<List<RouteplanView>> getRoutePlanList() {
        return mRoutePlanList;
    }

    public void setRepRoutes(List<SalesRepRoutesEntity> list) {
        listOfRepsRoutes.postValue(list);
    }

    public MutableLiveData<List<SalesRepRoutesEntity>> getListOfRepsRoutes() {
        return listOfRepsRoutes;
    }
}
