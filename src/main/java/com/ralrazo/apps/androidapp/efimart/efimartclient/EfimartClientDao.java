/*
 * Both methods run a Callable on a new single-thread executor and block the calling thread until
 * it finishes, then branch on whether the Result is a Success. Saving shows a toast and returns
 * the saved client, or null on an error or any exception. The remote lookup returns the client, or
 * throws EfimartClientNotFoundException after a toast.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclient;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class EfimartClientDao {
    public ClientEntity saveEfimartClient(Context context, EfimartClient efimartClient, String filePath){
        try {
            var client = new SendEfimartClient(context, efimartClient, filePath);
            var executor = Executors.newSingleThreadExecutor();
            var future = executor.submit(client);

            var result = getAndShutdown(executor, future); // wait till we have result

            if(result instanceof Result.Success) {
                var success = (Result.Success<ClientEntity>) result;
                Utility.showToasty(context, "Client successfully added!");
                return success.data;
            } else {
                 var error = (Result.Error<ClientEntity>) result;
                 Utility.showToasty(context, error.exception.getMessage());
            }


        } catch (Exception e) {
            Log.e("EfimartClientDao", "saveEfimartClient: ",e );
        }
        return null;
    }

    public ClientEntity getRemoteEfimartClient(Activity activity, String rtmCode) throws EfimartClientNotFoundException, ExecutionException, InterruptedException {
        Context context = activity.getBaseContext();
        var fetcher = new EfimartClientFetcher(context, rtmCode);
        var executor = Executors.newSingleThreadExecutor();
        var future = executor.submit(fetcher);

        var result = getAndShutdown(executor, future); // wait till we have result

        if(!(result instanceof Result.Success)) {
            var res = (Result.Error<ClientEntity>) result;
            // The toast is posted through runOnUiThread, so it appears on the main thread
            // whichever thread calls this method.
            activity.runOnUiThread(() ->     Utility.showToasty(context, res.exception.getMessage()));
            throw new EfimartClientNotFoundException();
        }

        return ((Result.Success<ClientEntity>) result).data;
    }

    /**
     * shutdown runs in finally, so the executor's thread is released whether get returns, fails or
     * is interrupted.
     */
    private static <T> T getAndShutdown(ExecutorService executor, Future<T> future) throws ExecutionException, InterruptedException {
        try {
            return future.get();
        } finally {
            executor.shutdown();
        }
    }
}
