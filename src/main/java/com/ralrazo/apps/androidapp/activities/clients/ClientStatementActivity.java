/*
 * Shows one client's statement in a list. onCreate reads a ClientEntity from the intent, uses its
 * name as the title and, if the entity has a non-empty code, calls getClientSatement; otherwise it
 * shows a toast and closes. getClientSatement fetches the statement and fills the RecyclerView on
 * a "success" message, or toasts any other message and closes. The subscription handle lets
 * onDestroy dispose of a request that is still running.
 */
package com.ralrazo.apps.androidapp.activities.clients;

import android.os.Bundle;
import android.view.View;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.adapters.ClientStatementAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.ClientStatementEntity;
import com.ralrazo.apps.androidapp.data.networking.ClientRestAPI;
import com.ralrazo.apps.androidapp.databinding.ActivityClientStatementBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ClientStatementActivity extends BaseActivity {
    ActivityClientStatementBinding binding;
    ClientRestAPI clientRestAPI;
    private ClientStatementAdapter adapter;
    private ClientEntity client;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientStatementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra keyed "clientCode" holds a whole ClientEntity, not just a code; this matches
        // how ClientBalanceActivity reads the same key.
        client = (ClientEntity) getIntent().getSerializableExtra("clientCode");
        setTitle(client.name);
        clientRestAPI = new ClientRestAPI(this);
        try {
            // Null and empty codes are treated alike, so getClientSatement only ever receives a
            // non-empty code.
            if (client.clientCode != null && !client.clientCode.equals("")) {
                getClientSatement(client.clientCode);
            } else {
                Utility.showToasty(this, "No statements are associated with this client");
                binding.progress.setVisibility(View.VISIBLE);
                finish();
            }
        } catch (Exception e) {
            // Exceptions while starting the request are only printed, and the screen is left open.
            e.printStackTrace();
        }
    }

    private void getClientSatement(String clientCode) {
        // The request runs on a new thread, and its results come back on the main thread because
        // the callbacks update views and show toasts.
        clientRestAPI.getClientStatement(clientCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<ClientStatementEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This handle is stored so onDestroy can dispose of the request.
                        disposable = d;
                    }

                    @Override
                    public void onNext(ClientStatementEntity statement) {
                        // Only the exact message "success" shows the statement lines; any other
                        // text is shown as a toast and the activity finishes.
                        if (statement.message.equals("success")) {
                            adapter = new ClientStatementAdapter(statement.customerstatements, ClientStatementActivity.this);
                            binding.rvClientStatement.setAdapter(adapter);
                        } else {
                            Utility.showToasty(ClientStatementActivity.this, statement.message);
                            finish();
                        }
                        // The spinner is hidden in both branches once a response arrives.
                        binding.progress.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request hides the spinner and shows a toast but does not close
                        // the screen.
                        binding.progress.setVisibility(View.INVISIBLE);
                        Utility.showToasty(ClientStatementActivity.this, "Could not load the statement");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The handle is null if onSubscribe never ran, for example when the client had no code.
        if (disposable != null) {
            // Disposing here stops a late response from reaching onNext after the activity is
            // gone.
            disposable.dispose();
        }
        super.onDestroy();
    }
}
