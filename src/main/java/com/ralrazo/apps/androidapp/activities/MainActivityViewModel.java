/*
 * Holds the state shared by the main activity and its screens. This covers module lists, the title
 * and back-arrow flags, the login role, the pipeline dashboard's date range and data, and the
 * sales rep target list. Most members are plain getter and setter pairs over public fields.
 * setStart and setEnd change a LiveData bound and call reload, which fetches pipeline data through
 * ModuleApiClient inside runOnNewThread and posts the data plus a LOADING, LOADED or ERROR status.
 * getSalesRepTargetList posts a SalesTargetRepository call to BackgroundTasksHandler and delivers
 * its result through mSalesRepTargetList.
 */
package com.ralrazo.apps.androidapp.activities;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torlarex.common.BackgroundTasksHandler;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRepLocationEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.dto.TargetsDashboardData;
import com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboardData;
import com.ralrazo.apps.androidapp.data.entities.UserEntity;
import com.ralrazo.apps.androidapp.data.models.Module;
import com.ralrazo.apps.androidapp.data.models.SalesRepDashboardData;
import com.ralrazo.apps.androidapp.data.networking.ModuleApiClient;
import com.ralrazo.apps.androidapp.repositories.SalesTargetRepository;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MainActivityViewModel extends BaseViewModel {


    /**
     * Login role; getMRole, getLoginResponseRole and setLoginResposeRole all work on this one
     * LiveData, unless setMRole swaps in another instance.
     */
    public MutableLiveData<String> mRole = new MutableLiveData<>();
    public boolean searching = false;
    public String logoutFlag = null;
    public boolean autoLogout = false;
    public ArrayList<Module> allModules = new ArrayList<>();
    public ArrayList<Module> managerWebModules = new ArrayList<>();
    /**
     * Both module LiveData objects start holding an empty list rather than null, so observers
     * never receive null before modules are set.
     */
    public MutableLiveData<ArrayList<Module>> activeModules = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<ArrayList<Module>> managerActiveModules = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<Boolean> showBackArrow = new MutableLiveData<>(true);
    /**
     * Field initializers run after super(application) returns, so getApplication() is only called
     * once the superclass constructor has run.
     */
    public MutableLiveData<String> title = new MutableLiveData<>(getApplication().getResources().getString(R.string.app_name));


    public MutableLiveData<String> getMRole() {
        return mRole;
    }

    public boolean isSearching() {
        return searching;
    }

    public String getLogoutFlag() {
        return logoutFlag;
    }

    public boolean isAutoLogout() {
        return autoLogout;
    }

    public ArrayList<Module> getAllModules() {
        return allModules;
    }

    public ArrayList<Module> getManagerWebModules() {
        return managerWebModules;
    }

    public MutableLiveData<ArrayList<Module>> getActiveModules() {
        return activeModules;
    }

    public MutableLiveData<ArrayList<Module>> getManagerActiveModules() {
        return managerActiveModules;
    }

    public MutableLiveData<Boolean> getShowBackArrow() {
        return showBackArrow;
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getStatus() {
        return status;
    }

    public MutableLiveData<Date> getStart() {
        return start;
    }

    public MutableLiveData<Date> getEnd() {
        return end;
    }

    public MutableLiveData<MobilePipelineDashboardData> getData() {
        return data;
    }


    public UserEntity getUserEntity() {
        return userEntity;
    }

    public Boolean getPipelineLoaded() {
        return pipelineLoaded;
    }

    public Date getEndDate() {
        return endDate;
    }


    public Date getStartDate() {
        return startDate;
    }

    public String getDateStyle() {
        return dateStyle;
    }

    public CustomerSetting getSetting() {
        return setting;
    }


    public MutableLiveData<CustomerSetting> getAppSetting() {
        return appSetting;
    }


    public String getAppointmentCategory() {
        return appointmentCategory;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public SalesRepDashboardData getSalesRepDashboardData() {
        return salesRepDashboardData;
    }

    public boolean isSrdashboardloaded() {
        return srdashboardloaded;
    }

    public Application getMApplication() {
        return mApplication;
    }

    public SalesTargetRepository getMTargetRepository() {
        return mTargetRepository;
    }

    public MutableLiveData<List<TargetsDashboardData.Data>> getMSalesRepTargetList() {
        return mSalesRepTargetList;
    }

    public MutableLiveData<Boolean> getSwitchedAccount() {
        return switchedAccount;
    }

    public boolean isSearching = false;
    /**
     * reload sets this to LOADING, LOADED or ERROR; it starts as LOADING before any reload has
     * run.
     */
    public MutableLiveData<String> status = new MutableLiveData<>("LOADING");
    /**
     * The default range runs from a fixed start date to the moment this view model was created;
     * end does not move forward unless setEnd is called.
     */
    public MutableLiveData<Date> start = new MutableLiveData<>(Utility.getDateFromYYYYMMDD(2013, 1, 1));
    public MutableLiveData<Date> end = new MutableLiveData<>(Calendar.getInstance().getTime());
    /**
     * Stays null until the first reload finishes, whether that reload succeeds or fails.
     */
    public MutableLiveData<MobilePipelineDashboardData> data = new MutableLiveData<>(null);
    public UserEntity userEntity;
    /**
     * Only a successful reload sets this to true; a failed reload leaves it as it was.
     */
    public Boolean pipelineLoaded = false;
    public Date endDate, startDate;
    public String dateStyle = "Daily";
    public CustomerSetting setting;
    public String appointmentCategory;
    public String appointmentId;
    public SalesRepDashboardData salesRepDashboardData;
    public MutableLiveData<CustomerSetting> appSetting = new MutableLiveData<>();

    public boolean srdashboardloaded = false;

    public MutableLiveData<Boolean> switchedAccount = new MutableLiveData<>();

    /**
     * Each reload takes the next number from this counter, and only the holder of the latest
     * number may publish. For example, a call with generation 1 that finishes after a later call
     * has taken generation 2 sees 1 != 2 and drops its result.
     */
    private final AtomicInteger reloadGeneration = new AtomicInteger();

    public Task getCurrentTask() {
        return currentTask;
    }

    /**
     * Null until setCurrentTask is called; clients, locations and error are likewise null until
     * their setters run.
     */
    Task currentTask;
    List<ClientEntity> clients = null;
    List<SalesRepLocationEntity> locations = null;
    String error = null;

    public List<ClientEntity> getClients() {
        return clients;
    }

    public List<SalesRepLocationEntity> getLocations() {
        return locations;
    }

    public String getError() {
        return error;
    }


    /**
     * Each date change sets the new bound and triggers a full pipeline reload.
     */
    public void setStart(Date s) {
        // LiveData.setValue must run on the main thread, so setStart and setEnd must be called
        // from it; the bound is stored before reload so the worker reads the new value.
        start.setValue(s);
        reload();
    }

    public void setEnd(Date s) {
        end.setValue(s);
        reload();
    }

    public void setSetting(CustomerSetting setting) {
        this.setting = setting;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }


    public void reload() {
        // The number is taken on the calling thread before the worker starts, so call order
        // decides which request wins, not finish order.
        final int generation = reloadGeneration.incrementAndGet();
        // Observers see LOADING at once, even if an older request is still in flight.
        status.postValue("LOADING");
        runOnNewThread(() -> {
            try {
                ModuleApiClient summaryService = new ModuleApiClient(getApplication());

                // The local data shadows the field, hence this.data below; start and end are read
                // when the worker runs, not when reload was called.
                MobilePipelineDashboardData data = summaryService.getPipelineDashboardData(getApplication(), start.getValue(), end.getValue()).getData();
                // Locking on the counter makes the generation check and the three updates one step
                // with respect to any other finishing worker.
                synchronized (reloadGeneration) {
                    if (generation == reloadGeneration.get()) {
                        this.data.postValue(data);
                        status.postValue("LOADED");
                        pipelineLoaded = true;
                    }
                }

            } catch (Exception e) {
                // Catches anything thrown by the client or by getData(). Here data is the field
                // again, since the local only exists inside try. An empty object is posted instead
                // of null, and pipelineLoaded is not touched.
                synchronized (reloadGeneration) {
                    if (generation == reloadGeneration.get()) {
                        data.postValue(new MobilePipelineDashboardData());
                        status.postValue("ERROR");
                    }
                }
            }
        });
    }


    /**
     * Values for currentTask; nothing in this class acts on them beyond storing them.
     */
    public enum Task {
        LogOut, CheckLogOutFlag, GetUser, GET_CLIENTS, GET_ROUTE_PLAN, SHOW_CLIENTS_AROUND;

        Task() {
        }
    }

    public void setPipelineLoaded(Boolean pipelineLoaded) {
        this.pipelineLoaded = pipelineLoaded;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setDateStyle(String dateStyle) {
        this.dateStyle = dateStyle;
    }

    public void setMRole(MutableLiveData<String> mRole) {
        this.mRole = mRole;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    public void setLogoutFlag(String logoutFlag) {
        this.logoutFlag = logoutFlag;
    }

    public void setAutoLogout(boolean autoLogout) {
        this.autoLogout = autoLogout;
    }

    public void setAllModules(ArrayList<Module> allModules) {
        this.allModules = allModules;
    }

    public void setManagerWebModules(ArrayList<Module> managerWebModules) {
        this.managerWebModules = managerWebModules;
    }

    public void setActiveModules(MutableLiveData<ArrayList<Module>> activeModules) {
        this.activeModules = activeModules;
    }

    public void setManagerActiveModules(MutableLiveData<ArrayList<Module>> managerActiveModules) {
        this.managerActiveModules = managerActiveModules;
    }

    public void setShowBackArrow(MutableLiveData<Boolean> showBackArrow) {
        this.showBackArrow = showBackArrow;
    }

    public void setTitle(MutableLiveData<String> title) {
        this.title = title;
    }

    public void setStatus(MutableLiveData<String> status) {
        this.status = status;
    }

    public void setData(MutableLiveData<MobilePipelineDashboardData> data) {
        this.data = data;
    }

    public void setSrdashboardloaded(boolean srdashboardloaded) {
        this.srdashboardloaded = srdashboardloaded;
    }

    public void setSwitchedAccount(MutableLiveData<Boolean> switchedAccount) {
        this.switchedAccount = switchedAccount;
    }

    public void setCurrentTask(Task currentTask) {
        this.currentTask = currentTask;
    }

    public void setAppSetting(MutableLiveData<CustomerSetting> appSetting) {
        this.appSetting = appSetting;
    }

    public void setAppointmentCategory(String appointmentCategory) {
        this.appointmentCategory = appointmentCategory;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setSalesRepDashboardData(SalesRepDashboardData salesRepDashboardData) {
        this.salesRepDashboardData = salesRepDashboardData;
    }

    public void setClients(List<ClientEntity> clients) {
        this.clients = clients;
    }

    public void setLocations(List<SalesRepLocationEntity> locations) {
        this.locations = locations;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Application mApplication;

    public SalesTargetRepository mTargetRepository;


    public MutableLiveData<List<TargetsDashboardData.Data>> mSalesRepTargetList;

    public void setMApplication(Application mApplication) {
        this.mApplication = mApplication;
    }

    public void setMTargetRepository(SalesTargetRepository mTargetRepository) {
        this.mTargetRepository = mTargetRepository;
    }

    public void setMSalesRepTargetList(MutableLiveData<List<TargetsDashboardData.Data>> mSalesRepTargetList) {
        this.mSalesRepTargetList = mSalesRepTargetList;
    }

    /**
     * mSalesRepTargetList has no initializer, so it is null until this constructor body runs.
     */
    public MainActivityViewModel(@NonNull Application application) {
        super(application);
        mApplication = application;
        mTargetRepository = new SalesTargetRepository();
        mSalesRepTargetList = new MutableLiveData<>();
    }

    /**
     * Posts the fetch to BackgroundTasksHandler and returns at once. The return value is always
     * null, so callers must observe mSalesRepTargetList to get the list. start and end are passed
     * to the repository as given.
     */
    public Runnable getSalesRepTargetList(String start, String end) {
        BackgroundTasksHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // postValue is used because this runs on the background handler, not the main
                    // thread.
                    mSalesRepTargetList.postValue(
                            mTargetRepository.getSalesRepTargets(
                                    start,
                                    end,
                                    mApplication
                            )
                    );
                } catch (IOException e) {
                    // On an IOException or ParseException nothing is posted, so observers keep
                    // whatever list they last received.
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }

    public MutableLiveData<List<TargetsDashboardData.Data>> getSalesRepTargetListObserver() {
        return mSalesRepTargetList;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setLoginResposeRole(String role) {
        mRole.setValue(role);
    }

    public MutableLiveData<String> getLoginResponseRole() {
        return mRole;
    }
}
