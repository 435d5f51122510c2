/*
 * View model base with an initiated flag and a helper that runs work on a new thread.
 */
package com.ralrazo.apps.androidapp.core;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public abstract class BaseViewModel extends AndroidViewModel {

     /**
      * Starts false; init sets it to true, and setInitiated can set either value.
      */
     boolean initiated = false;


    public BaseViewModel(Application application) {
        super(application);

    }


    public boolean isInitiated() {
        return initiated;
    }

    public void setInitiated(boolean initiated) {
        this.initiated = initiated;
    }




    public void init(){
        this.initiated = true;
    }

    /**
     * Starts a new, unpooled thread on each call; nothing here waits for it or catches its
     * exceptions.
     */
    public void runOnNewThread(Runnable runnable){
        new Thread(runnable).start();
    }

}
