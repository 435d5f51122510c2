/*
 * Gives callers the user's manufacturers and a flat list of their distributors.
 * fetchEfimartTenants runs EfimartDistributorFetcher on a new single-thread executor, blocks until
 * it returns, and yields the success data or an empty list. A non-success result has its message
 * toasted, while an exception is only logged. fetchEfimartDistributors calls fetchEfimartTenants
 * and merges every manufacturer's distributors into one list, so it also makes the network request
 * and must be called off the main thread.
 */
package com.ralrazo.apps.androidapp.efimart.efimartprofiles;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.efimart.efimartclient.Result;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class EfimartTenantsDao {
    public List<EfimartManufacturer> fetchEfimartTenants(Context context) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            EfimartDistributorFetcher fetcher =
                    new EfimartDistributorFetcher(context);
            Future<Result<List<EfimartManufacturer>>> future = executor.submit(fetcher);
            // Waits on the calling thread; a request failure arrives as ExecutionException and is
            // logged in the catch below.
            Result<List<EfimartManufacturer>> result = future.get();
            // Here the only non-success kind expected is NetworkError, which is the fetcher's
            // other return value.
            if (result instanceof Result.Success) {
                return ((Result.Success<List<EfimartManufacturer>>) result).data;
            } else {
                //noinspection ConstantConditions
                Utility.showToasty(context, ((Result.NetworkError<List<EfimartManufacturer>>)
                        result).exception.getMessage());
            }
        } catch (Exception e){
            Log.e("EfimartTenant", "fetchEfimartTenants: ", e);
        } finally {
            // Shuts down the worker thread after the single task, on success and failure alike.
            executor.shutdown();
        }
        return Collections.emptyList();
    }

    public List<EfimartDistributor> fetchEfimartDistributors(Context context){
        // On any failure this list is empty, so the method returns an empty list as well, never
        // null.
        List<EfimartManufacturer> manufacturers = fetchEfimartTenants(context);
        List<EfimartDistributor> distributors = new ArrayList<>();
        for (EfimartManufacturer manufacturer: manufacturers){
            // Distributors are flattened in manufacturer order, and duplicates across
            // manufacturers are kept. A mapping without a manufacturer, or a manufacturer without
            // a distributor list, adds none.
            if (manufacturer != null && manufacturer.efimartDistributorsResponse != null) {
                distributors.addAll(manufacturer.efimartDistributorsResponse);
            }
        }
        return distributors;
    }
}
