/*
 * Fetches the account linked to the signed-in user from the server and stores it in shared
 * preferences. It goes into the manager slot or the representative slot depending on its role. The
 * HTTP call runs on a one-off single-thread executor while the caller waits on the future. So
 * getRalrazoLinkedAccount returns only after the fetch and save have finished or failed.
 */
package com.ralrazo.apps.androidapp.login;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AfterLoginSteps {


    /**
     * Set by fetchRalrazoLinkedAccount on each successful parse; the context-only constructor
     * leaves it null until then.
     */
    private RalrazoAccount ralrazoAccount;
    private final Context context;

    public AfterLoginSteps(RalrazoAccount ralrazoAccount, Context context) {
        this.ralrazoAccount = ralrazoAccount;
        this.context = context;
    }

    public AfterLoginSteps(Context context) {
        this.context = context;
    }

    public void getRalrazoLinkedAccount() {
        try {
            ExecutorService executorService =
                    Executors.newSingleThreadExecutor();
            Future<RalrazoAccount> future =
                    executorService.submit(this::fetchRalrazoLinkedAccount);
            RalrazoAccount account;
            try {
                // Blocks the calling thread until the fetch returns; a Gson parse error surfaces
                // here wrapped in an ExecutionException and is caught below.
                account = future.get();
            } finally {
                executorService.shutdown();
            }
            // Only the exact lowercase role "manager" takes this branch; any other value, such as
            // "Manager", is saved as a sales representative. A null account from a blank response
            // throws here and is only logged, so nothing is saved.
            if (account.role().equals("manager")) {
                //we need to save account as manager account
                new RalrazoAccount(account.email(), "ROLE_MANAGER",
                        account.token(),
                        account.refreshToken(), account.userId())
                        .saveManagerAccount(context);
            } else {
                new RalrazoAccount(account.email(), "ROLE_SALES_REPRESENTATIVE"
                        , account.token(),
                        account.refreshToken(), account.userId())
                        .saveRepAccount(context);
            }
        } catch (Exception ignored) {
            Log.d("AfterLoginSteps", "Unable to fetch linked account", ignored);
        }
    }

    /**
     * Also stores the parsed result in the ralrazoAccount field. Returns null when the response
     * is null or blank.
     */
    private RalrazoAccount fetchRalrazoLinkedAccount() {
        final String resourceUrl = Settings.baseUrl + "/rest/user/linkedaccount";
        Log.d("AfterLoginSteps", "--- Fetching linked account ---");
        HttpClient httpClient = new HttpClient(context);
        String response = httpClient.makeServiceCall(resourceUrl, HttpClient.GET);
        if (response != null && !response.isBlank()) {
            Log.d("AfterLoginSteps", "--- Linked account found ---");
            Gson gson = new Gson();
            this.ralrazoAccount = gson.fromJson(response, RalrazoAccount.class);
            return this.ralrazoAccount;
        }
        return null;
    }

}
