/*
 * Serves appointment data to screens. Loaders hand a repository call to BackgroundTasksHandler and
 * publish the result with postValue into LiveData that the caller observes. The returned LiveData
 * is the same object on every call, so observers see each later result. Start and end dates are
 * also held as observable values, defaulting to a fixed early date and the creation time.
 */
package com.ralrazo.apps.androidapp.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torlarex.common.BackgroundTasksHandler;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.data.models.SalesRepAppointmentNotes;
import com.ralrazo.apps.androidapp.repositories.AppointmentsRepository;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppointmentsViewModel extends AndroidViewModel {


    public Date endDate;
    public Date startDate;
    public List<String> agendas = new ArrayList<>();

    Application applicationContext;
    MutableLiveData<CustomerSetting> settings;
    MutableLiveData<List<SalesRepAppointmentEntity>> appointments;
    public MutableLiveData<List<SalesRepAppointmentNotes>> appointmentnotes;
    AppointmentsRepository appointmentsRepository;

    public AppointmentsViewModel(Application application) {
        super(application);
        applicationContext = application;
        appointmentsRepository = new AppointmentsRepository();
        settings = new MutableLiveData<CustomerSetting>();
        if (appointments != null && appointments.getValue() != null) {
            // already loaded, keep existing data
        } else {
            appointments = new MutableLiveData<List<SalesRepAppointmentEntity>>();
            appointmentnotes = new MutableLiveData<List<SalesRepAppointmentNotes>>();
        }
    }



    /**
     * Create mutable live data
     */

    public MutableLiveData<Date> start = new MutableLiveData<>(Utility.getDateFromYYYYMMDD(2013, 1, 1));
    public MutableLiveData<Date> end = new MutableLiveData<>(Calendar.getInstance().getTime());

    public MutableLiveData<Date> getStart() {
        return start;
    }

    /**
     * This replaces the holder object itself. Observers attached to the old LiveData stop
     * receiving updates.
     */
    public void setStart(MutableLiveData<Date> start) {
        this.start = start;
    }

    public MutableLiveData<Date> getEnd() {
        return end;
    }

    public void setEnd(MutableLiveData<Date> end) {
        this.end = end;
    }

    public void setCustomerSetting(CustomerSetting customerSetting) {
        settings.postValue(customerSetting);
    }

    public MutableLiveData<CustomerSetting> getSettings() {
        return settings;
    }

    /**
     * Returns at once, before the background fetch finishes, so the value arrives later on the
     * main thread. When calls overlap, whichever fetch posts last wins.
     */
    public LiveData<List<SalesRepAppointmentEntity>> getAppointments(String date) {
        BackgroundTasksHandler.post(new Runnable() {
            @Override
            public void run() {
                appointments.postValue(appointmentsRepository.getAppointments(date, applicationContext));
            }
        });
        return appointments;
    }

    /**
     * Results are published to appointmentnotes, read through getAppointmentnotesObbserver. The
     * returned Runnable is null.
     */
    public Runnable getAppointmentNotes(String clientId, String startDate, String endDate) {
        BackgroundTasksHandler.post(new Runnable() {
            @Override
            public void run() {
                appointmentnotes.postValue(appointmentsRepository.getAppointmentNotes(clientId, startDate, endDate, applicationContext));
            }
        });
        return null;
    }

    public MutableLiveData<List<SalesRepAppointmentNotes>> getAppointmentnotesObbserver() {
        return appointmentnotes;
    }

    /**
     * postValue is asynchronous, so reading start right after this call may still give the
     * previous date.
     */
    public void setStart(Date newDate) {
        start.postValue(newDate);
        reload();
    }

    public void setEnd(Date newDate) {
        end.postValue(newDate);
        reload();
    }

    private void reload() {
    }
}
