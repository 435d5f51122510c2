/*
 * Exposes appointment data for a manager screen through LiveData holders: the current day's
 * appointments, a chosen earlier date's appointments, one selected appointment, and a
 * rep-to-client location record. Each fetch method posts a repository call to a background task
 * and returns its holder at once, and the result arrives later through postValue. Callers should
 * therefore observe the returned object rather than read its value straight away. The observer
 * getters return the same holders without starting a fetch, and all holders are created in the
 * constructor.
 */
package com.ralrazo.apps.androidapp.activities.manager.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torlarex.common.BackgroundTasksHandler;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.activities.manager.entity.AppointmentLocationEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.repositories.AppointmentsRepository;

import java.util.List;

public class ManagerAppointmentActivityViewModel extends BaseViewModel {

    /**
     * Passed as the last argument to every repository call below; it is assigned from the
     * constructor's application.
     */
    Application mApplication;
    AppointmentsRepository mRepository;
    public MutableLiveData<List<SalesRepAppointmentEntity>> mListOfAppointments;
    public MutableLiveData<SalesRepAppointmentEntity> mAppointmentEntityMutableLiveData;
    public MutableLiveData<List<SalesRepAppointmentEntity>> mListOfPreviousAppointments;
    public MutableLiveData<AppointmentLocationEntity> mLocationEntity;

    /**
     * Replacing a holder through these setters leaves observers attached to the old one, which
     * then stop receiving updates. Background tasks read the field when they run, so they post to
     * whichever holder is current at that moment.
     */
    public void setMApplication(Application mApplication) {
        this.mApplication = mApplication;
    }

    public void setMAppointmentEntityMutableLiveData(MutableLiveData<SalesRepAppointmentEntity> mAppointmentEntityMutableLiveData) {
        this.mAppointmentEntityMutableLiveData = mAppointmentEntityMutableLiveData;
    }

    public void setMListOfAppointments(MutableLiveData<List<SalesRepAppointmentEntity>> mListOfAppointments) {
        this.mListOfAppointments = mListOfAppointments;
    }

    public void setMListOfPreviousAppointments(MutableLiveData<List<SalesRepAppointmentEntity>> mListOfPreviousAppointments) {
        this.mListOfPreviousAppointments = mListOfPreviousAppointments;
    }

    public void setMLocationEntity(MutableLiveData<AppointmentLocationEntity> mLocationEntity) {
        this.mLocationEntity = mLocationEntity;
    }

    public void setMRepository(AppointmentsRepository mRepository) {
        this.mRepository = mRepository;
    }

    public Application getMApplication() {
        return mApplication;
    }

    public AppointmentsRepository getMRepository() {
        return mRepository;
    }

    public MutableLiveData<List<SalesRepAppointmentEntity>> getMListOfAppointments() {
        return mListOfAppointments;
    }

    public MutableLiveData<List<SalesRepAppointmentEntity>> getMListOfPreviousAppointments() {
        return mListOfPreviousAppointments;
    }

    public MutableLiveData<SalesRepAppointmentEntity> getMAppointmentEntityMutableLiveData() {
        return mAppointmentEntityMutableLiveData;
    }

    public MutableLiveData<AppointmentLocationEntity> getMLocationEntity() {
        return mLocationEntity;
    }

    public ManagerAppointmentActivityViewModel(@NonNull Application application) {
        super(application);

        mApplication= application;
        mRepository = new AppointmentsRepository();
        if (null == mListOfAppointments || null== mListOfAppointments.getValue()){
            mListOfAppointments =  new MutableLiveData<>() ;
        }
        mAppointmentEntityMutableLiveData = new MutableLiveData<>();
        mListOfPreviousAppointments = new MutableLiveData<>() ;
        mLocationEntity = new MutableLiveData<>();
    }


    /**
     * Starts one background lookup per call and returns the holder before the lookup finishes. If
     * several calls post results before the main thread dispatches them, observers receive only
     * the last posted value.
     */
    public MutableLiveData<AppointmentLocationEntity> getLocationEntity(final String salesrepid, final String clientid){
        BackgroundTasksHandler.post(new Runnable() {
            @Override
            public void run() {
               mLocationEntity.postValue(mRepository.getAppointmentLocation(salesrepid, clientid, mApplication));
            }
        });
        return mLocationEntity;
    }
    /**
     * Returns the location holder without starting a lookup, so an observer can be attached
     * whether or not getLocationEntity has run yet.
     */
    public MutableLiveData<AppointmentLocationEntity> getLocationEntityObserver(){
        return mLocationEntity;
    }

    /**
     * Follows the same pattern for today's list; only the application is passed, so the repository
     * alone decides which day's appointments are returned.
     */
    public MutableLiveData<List<SalesRepAppointmentEntity>> getDailyRepAppointments(){
        BackgroundTasksHandler.post(new Runnable() {
            @Override
            public void run() {
                mListOfAppointments.postValue(mRepository.getDailyAppointments(mApplication));
            }
        });
        return mListOfAppointments;
    }

    /**
     * The date string is passed to the repository unchanged, and its expected format is whatever
     * the repository parses. It is final so the background task can capture it.
     */
    public MutableLiveData<List<SalesRepAppointmentEntity>> getPreviousUserDailyRepAppointments(final String date){
        BackgroundTasksHandler.post(new Runnable() {
            @Override
            public void run() {
                mListOfPreviousAppointments.postValue(mRepository.getPreviousUserDailyAppointments(date, mApplication));
            }
        });
        return mListOfPreviousAppointments;
    }

    public MutableLiveData<List<SalesRepAppointmentEntity>> getListOfPreviousAppointmentsObserver() {
        return mListOfPreviousAppointments;
    }

    public MutableLiveData<List<SalesRepAppointmentEntity>> getListOfAppointments() {
        return mListOfAppointments;
    }

    /**
     * Uses postValue, so it can be called from any thread, but observers and getValue see the new
     * entity only after the main thread processes the post.
     */
    public void setSalesRepEntity(SalesRepAppointmentEntity salerepEntity) {
        mAppointmentEntityMutableLiveData.postValue(salerepEntity);
    }

    public MutableLiveData<SalesRepAppointmentEntity> getAppointmentEntityMutableLiveData() {
        return mAppointmentEntityMutableLiveData;
    }

}
