/*
 * Returns a distributor's client industries as a plain list by running the industry fetcher on a
 * new single-thread executor and waiting for it. A success result returns its data; an error
 * result shows its message in a toast. An exception is only logged, with no toast. Every failure
 * path returns an empty list, and the executor is shut down in all cases.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclientindustries;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.efimart.efimartclient.Result;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class EfimartClientIndustryDao {
    public List<EfimartClientIndustry> fetchEfimartClientIndustries(Context context, String distributorId) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            EfimartClientIndustryFetcher fetcher = new EfimartClientIndustryFetcher(context, distributorId);
            Future<Result<List<EfimartClientIndustry>>> future = executor.submit(fetcher);
            // Blocks the calling thread until the fetch completes, so this method should be called
            // off the main thread.
            Result<List<EfimartClientIndustry>> result = future.get();
            if (result instanceof Result.Success) {
                return ((Result.Success<List<EfimartClientIndustry>>) result).data;
            } else {
                //noinspection ConstantConditions
                Utility.showToasty(context, ((Result.Error<List<EfimartClientIndustry>>) result)
                        .exception.getMessage());
            }
        }catch (Exception e){
            // A failed request reaches here as ExecutionException wrapping the fetcher's
            // exception; the user sees nothing, only the log entry.
            Log.e("EfimartClientIndustry", "fetchEfimartClientIndustries: ", e);
        } finally {
            executor.shutdown();
        }
        return Collections.emptyList();
    }
}
