/*
 * Exposes the customer settings held by SalesRep as an Observable, with a new SalesRep built on
 * each subscription.
 */
package com.ralrazo.apps.androidapp.data.networking;

import android.content.Context;

import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.SalesRep;

import io.reactivex.Observable;

public class SettingsApiClient {
    Context context;

    public SettingsApiClient(Context context) {
        this.context = context;
    }

    public Observable<CustomerSetting> getSettings() {
        return Observable.create(observableEmitter -> {
           try{
                // SalesRep is created inside the lambda, so the settings lookup runs on the
                // subscribing thread each time rather than when this client is constructed.
                SalesRep salesRep = new SalesRep(context);

                observableEmitter.onNext(salesRep.getCustomerSettings());
            }catch (IllegalStateException e) {
                observableEmitter.onError(e);
            }
        });
    }
}
