/*
 * Gives callers a plain list of client categories for a distributor by running the category
 * fetcher on a new single-thread executor and blocking until it returns. A success result hands
 * back its data. An error result, or any exception from submitting or running the task, shows a
 * toast and yields an empty list. The executor is shut down on every path, so each call starts and
 * releases its own worker thread.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclientcategory.efimartclientcategory;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.efimart.efimartclient.Result;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class EfimartClientCategoryDao {

    public static final String TAG = "EfimartClientCatDao";

    /**
     * Must not run on the main thread, since it waits for a network call; the caller never
     * receives null from the failure paths, only an empty list.
     */
    public List<EfimartClientCategory> fetchEfimartClientCategories(Context context, String distributorId) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            EfimartClientCategoryFetcher fetcher = new EfimartClientCategoryFetcher(
                    context, distributorId);
            Future<Result<List<EfimartClientCategory>>> future = executor.submit(fetcher);
            // future.get() blocks the caller until the fetch finishes; an exception thrown by the
            // fetcher arrives wrapped in ExecutionException and is logged and toasted below.
            Result<List<EfimartClientCategory>> result = future.get();
            // Any result other than Success is treated as an Error, so the cast below assumes the
            // fetcher returns only those two kinds.
            if (result instanceof Result.Success) {
                return ((Result.Success<List<EfimartClientCategory>>) result).data;
            } else {
                //noinspection ConstantConditions
                Utility.showToasty(context, ((Result.Error<List<EfimartClientCategory>>)
                        result).exception.getMessage());
            }
        } catch (Exception e){
            Log.e(TAG, "fetchEfimartClientCategories: ", e);
            if (e instanceof InterruptedException) {
                // Catching InterruptedException clears the thread's interrupt flag; setting it
                // again lets code further up the stack still see that the wait was interrupted.
                Thread.currentThread().interrupt();
            }
            Utility.showToasty(context, e.getMessage());
        } finally {
            // Without shutdown the executor's thread would stay alive waiting for more tasks, and
            // each call would leave one such thread behind.
            executor.shutdown();
        }
        return Collections.emptyList();
    }
}
