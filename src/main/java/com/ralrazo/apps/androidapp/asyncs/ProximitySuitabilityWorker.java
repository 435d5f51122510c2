/*
 * Asks SalesRep in the background whether a client's proximity is suitable, then reports the
 * answer to the listener. A response whose value is false goes to onFailed with its message. A
 * true value, or no response at all, goes to onSelected.
 */
package com.ralrazo.apps.androidapp.asyncs;

import android.os.AsyncTask;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;
import com.ralrazo.apps.androidapp.interfaces.ObjectSelectedListener;

import lombok.NonNull;

public class ProximitySuitabilityWorker extends AsyncTask<Void, Void, Void> {
    SalesRep salesRep;
    ClientEntity entity;
    ObjectSelectedListener<ComplexResponse<Boolean>> listener;
    ComplexResponse<Boolean> proximitySuitability;

    public ProximitySuitabilityWorker(@NonNull final SalesRep salesRep,
                                      @NonNull final ClientEntity entity,
                                      @NonNull final ObjectSelectedListener<ComplexResponse<Boolean>> listener) {
        this.salesRep = salesRep;
        this.entity = entity;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Runs off the main thread and keeps the result for onPostExecute.
        proximitySuitability = salesRep.proximitySuitable(entity);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        if (listener != null) {
            // A null response skips this check, so onSelected receives null.
            if (proximitySuitability != null && !proximitySuitability.value) {
                listener.onFailed(proximitySuitability.message);
                return;
            }

            listener.onSelected(proximitySuitability);
        }
    }
}
