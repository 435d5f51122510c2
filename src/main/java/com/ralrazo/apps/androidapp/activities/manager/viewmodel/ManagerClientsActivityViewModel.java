/*
 * Holds manager-side client screen state in LiveData: the client list, sales reps, one client's
 * details, appointments, contacts and secondary owners, plus ids picked in appointment forms and
 * an appointment chosen for deletion. Each fetch method taking the needed ids queues a
 * ManagerClientsRepository call on a background task and returns its holder immediately, with the
 * result posted later. The matching Observer getters return the same holder without fetching.
 * Setters post their values, so they work from any thread and take effect asynchronously, and
 * every holder is created in the constructor, so no getter returns null.
 */
package com.ralrazo.apps.androidapp.activities.manager.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torlarex.common.BackgroundTasksHandler;
import com.ralrazo.apps.androidapp.ClientContactEntity;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.activities.manager.clients.ManagerClientsEntity;
import com.ralrazo.apps.androidapp.activities.manager.entity.SalesRepEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.repositories.ManagerClientsRepository;

import java.util.List;

public class ManagerClientsActivityViewModel extends BaseViewModel {
    /**
     * There is one repository per view model, created in the constructor and shared by every
     * background task this class starts.
     */
    private final ManagerClientsRepository mRepository;
    public MutableLiveData<List<ManagerClientsEntity>> mClientsList;
    public MutableLiveData<List<SalesRepEntity>> mSalesRepsList;
    public MutableLiveData<List<SalesRepAppointmentEntity>> clientsAppointments;
    /**
     * Fields without an access modifier are visible only inside this package, unlike the public
     * holders above; code elsewhere reaches them through the getters.
     */
    MutableLiveData<ClientEntity> clientEntityById;
    MutableLiveData<ManagerClientsEntity> mClientEnity;
    MutableLiveData<List<SalesRepEntity>> secondaryOwners;
    MutableLiveData<List<SalesRepEntity>> salesrep;

    MutableLiveData<List<ClientContactEntity>> clientContacList;

    /**
     * Holds the rep id set through setRepId; nothing in this class fetches it, so it stays null
     * until a setter posts a value.
     */
    MutableLiveData<String> repId;
    Application mApplication;
    MutableLiveData<SalesRepAppointmentEntity> clickedAppointToDelete;

    /**
     * Recurring and non-recurring flows each have their own rep and contact selection, so a choice
     * made in one flow never overwrites the other's.
     */
    MutableLiveData<String> recurringRepSelectedId, recurringContactSelectedId, nonRecurringContactSelectedId, nonRecurringRepSelectedId;

    public ManagerClientsActivityViewModel(@NonNull Application application) {
        super(application);
        mApplication = application;
        clickedAppointToDelete = new MutableLiveData<>();
        recurringRepSelectedId = new MutableLiveData<>();
        recurringContactSelectedId = new MutableLiveData<>();
        nonRecurringContactSelectedId = new MutableLiveData<>();
        nonRecurringRepSelectedId = new MutableLiveData<>();

        mRepository = new ManagerClientsRepository();
        mClientsList = new MutableLiveData<>();
        clientEntityById = new MutableLiveData<>();
        mSalesRepsList = new MutableLiveData<>();
        mClientEnity = new MutableLiveData<>();
        clientsAppointments = new MutableLiveData<>();
        secondaryOwners = new MutableLiveData<>();
        salesrep = new MutableLiveData<>();
        clientContacList = new MutableLiveData<>();
        repId = new MutableLiveData<>();
    }

    /**
     * The id is posted rather than set, so a getValue right after this call may still return the
     * previous id.
     */
    public void setRepId(String id) {
        repId.postValue(id);
    }

    public MutableLiveData<String> getRepIdObserver() {
        return repId;
    }

    /**
     * Records which appointment the user chose to delete; observers of
     * getClickedAppointToDeleteObserver receive it, and this class performs no deletion itself.
     */
    public void setClickedAppointToDelete(SalesRepAppointmentEntity deleteApp) {
        clickedAppointToDelete.postValue(deleteApp);
    }

    public MutableLiveData<SalesRepAppointmentEntity> getClickedAppointToDeleteObserver() {
        return clickedAppointToDelete;
    }

    public void setReccuringRepSelectedId(String id) {
        recurringRepSelectedId.postValue(id);
    }

    public void setNonRecurringRepSelectedId(String id) {
        nonRecurringRepSelectedId.postValue(id);
    }

    public MutableLiveData<String> getRecurringRepSelectedIdObserver() {
        return recurringRepSelectedId;
    }
    public  MutableLiveData<String> getNonRecurringRepSelectedIdObserver() {return  nonRecurringRepSelectedId;}

    public void setRecurringContactSelectedId(String id) {
        recurringContactSelectedId.postValue(id);
    }

    public MutableLiveData<String> getRecurringContactSelectedIdObserver() {
        return recurringContactSelectedId;
    }

    public void setNonRecurringContactSelectedId(String id) {
        nonRecurringContactSelectedId.postValue(id);
    }

    public MutableLiveData<String> getNonRecurringContactSelectedIdObserver() {
        return nonRecurringContactSelectedId;
    }

    /**
     * The repository result's value field is cast to a parameterized List, whose element type the
     * runtime cannot check, hence the suppressed warning; a mismatched element type would fail
     * only where an element is later used.
     */
    @SuppressWarnings("unchecked")
    public MutableLiveData<List<ClientContactEntity>> getClientContacList(final String clientId) {
        BackgroundTasksHandler.post(() -> clientContacList.postValue((List<ClientContactEntity>) mRepository.getClientContacts(clientId, mApplication).value));
        return clientContacList;
    }

    public MutableLiveData<List<ClientContactEntity>> getClientContacListObserver () {
        return clientContacList;
    }

    /**
     * Like the other fetches, each call queues its own task; if results pile up before the main
     * thread dispatches them, only the last posted list reaches observers.
     */
    public MutableLiveData<List<SalesRepEntity>> getSalesrep(String userId) {
        BackgroundTasksHandler.post(() -> salesrep.postValue(mRepository.getSalesrep(userId, mApplication)));
        return salesrep;
    }

    public MutableLiveData<List<SalesRepEntity>> getRepObserver() {
        return salesrep;
    }

    public MutableLiveData<ClientEntity> getClientEntityById(final String clientId) {
        // Unlike the contacts call, this cast targets a plain class and is checked when the task
        // runs; a null value passes the cast and is posted as null.
        BackgroundTasksHandler.post(() -> clientEntityById.postValue((ClientEntity) mRepository.getClientById(clientId, mApplication).value));
        return clientEntityById;
    }

    public MutableLiveData<ClientEntity> getClientEntityByIdObserver() {
        return clientEntityById;
    }

    /**
     * The client id is forwarded unchanged, and the resulting appointments use the same entity
     * type as the appointment view model's lists.
     */
    public MutableLiveData<List<SalesRepAppointmentEntity>> getClientsAppointments(String clientId) {
        BackgroundTasksHandler.post(() -> clientsAppointments.postValue(mRepository.clientAppointments(clientId, mApplication)));
        return clientsAppointments;
    }

    public MutableLiveData<List<SalesRepAppointmentEntity>> getClientsAppointmentsObserver() {
        return clientsAppointments;
    }

    /**
     * Takes no filter and passes only the application, so the repository decides which clients the
     * list contains.
     */
    public MutableLiveData<List<ManagerClientsEntity>> getClientsList() {
        BackgroundTasksHandler.post(() -> mClientsList.postValue(mRepository.mManagerClientsEntities(mApplication)));
        return mClientsList;
    }

    public MutableLiveData<List<ManagerClientsEntity>> getClientsObserver() {
        return mClientsList;
    }

    /**
     * The getter that returns this holder without fetching is getSalesRepsObserver, further down.
     */
    public MutableLiveData<List<SalesRepEntity>> getSalesRepsList() {
        BackgroundTasksHandler.post(() -> mSalesRepsList.postValue(mRepository.mSalesRepEntities(mApplication)));
        return mSalesRepsList;
    }

    /**
     * Secondary owners come back as SalesRepEntity records for the given client id and are kept
     * apart from the full rep list in mSalesRepsList.
     */
    public MutableLiveData<List<SalesRepEntity>> getSecondaryOwners(final String clientId) {
        BackgroundTasksHandler.post(() -> secondaryOwners.postValue(mRepository.secondaryOwners(clientId, mApplication)));
        return secondaryOwners;
    }

    public MutableLiveData<List<SalesRepEntity>> getSecondaryOwnersObserver() {
        return secondaryOwners;
    }

    public MutableLiveData<List<SalesRepEntity>> getSalesRepsObserver() {
        return mSalesRepsList;
    }

    /**
     * Stores the client the user selected for observers of getClientEntityObserver; no fetch fills
     * this holder, so it holds null until this is called.
     */
    public void setClientEntity(ManagerClientsEntity clientsEntity) {
        mClientEnity.postValue(clientsEntity);
    }

    public MutableLiveData<ManagerClientsEntity> getClientEntityObserver() {
        return mClientEnity;
    }

}
