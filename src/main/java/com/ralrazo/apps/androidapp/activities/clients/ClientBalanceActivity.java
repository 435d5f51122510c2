/*
 * Shows one client's aging balances in a list. onCreate reads a ClientEntity from the intent and
 * uses its name as the title. If the entity carries a non-empty code, getAgings runs; otherwise
 * the screen shows a toast and closes. getAgings fetches the agings, fills the RecyclerView on a
 * "success" message and toasts any other message before closing. The subscription is kept so
 * onDestroy can dispose of it.
 */
package com.ralrazo.apps.androidapp.activities.clients;

import android.os.Bundle;
import android.view.View;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.adapters.ClientAgingsAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.ClientAgingsEntity;
import com.ralrazo.apps.androidapp.data.networking.ClientRestAPI;
import com.ralrazo.apps.androidapp.databinding.ActivityClientBalanceBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ClientBalanceActivity extends BaseActivity {
    ActivityClientBalanceBinding binding;
    private ClientAgingsAdapter adapter;
    ClientRestAPI clientRestAPI;
    private ClientEntity client;
    private Disposable agingsDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientBalanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The extra keyed "clientCode" carries a whole serialized ClientEntity, and both its name
        // and clientCode fields are read below.
        client = (ClientEntity) getIntent().getSerializableExtra("clientCode");
        setTitle(client.name);
        clientRestAPI = new ClientRestAPI(this);
        try {
            // A null code and an empty code both take the else branch, so getAgings is only ever
            // called with a non-empty code.
            if (client.clientCode != null && !client.clientCode.equals("")) {
                getAgings(client.clientCode);
            } else {
                Utility.showToasty(this, "No balance associated with this client");
                binding.progress.setVisibility(View.VISIBLE);
                finish();
            }
        } catch (Exception e) {
            // Any exception raised while starting the request is only printed, and the activity
            // stays open in whatever state it reached.
            e.printStackTrace();
        }
    }

    public void getAgings(String clientCode) {
        // The request is subscribed on a new thread, and observeOn delivers onNext and onError on
        // the main thread, where they can touch views and show toasts.
        clientRestAPI.getClientAgings(clientCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<ClientAgingsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This handle is kept so onDestroy can dispose of a request that is still
                        // running.
                        agingsDisposable = d;
                    }

                    @Override
                    public void onNext(ClientAgingsEntity clientAgingsEntity) {
                        // Only the exact message "success" fills the list; any other message is
                        // shown to the user and the screen closes.
                        if (clientAgingsEntity.message.equals("success")) {
                            adapter = new ClientAgingsAdapter(clientAgingsEntity.customerageings, ClientBalanceActivity.this);
                            binding.rvAgings.setAdapter(adapter);
                        } else {
                            Utility.showToasty(ClientBalanceActivity.this, clientAgingsEntity.message);
                            finish();
                        }
                        // The spinner is hidden after both branches, including the one that has
                        // just called finish.
                        binding.progress.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike a non-success response, a failed request keeps the activity open
                        // and shows only the error toast.
                        e.printStackTrace();
                        binding.progress.setVisibility(View.INVISIBLE);
                        Utility.showToasty(ClientBalanceActivity.this, "Could not load balance");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The handle stays null until onSubscribe runs, and it is never set when the client had no
        // code.
        if (agingsDisposable != null) {
            // Disposing before super.onDestroy keeps a late response from reaching onNext and
            // touching the views of a finished activity.
            agingsDisposable.dispose();
        }
        super.onDestroy();
    }
}
