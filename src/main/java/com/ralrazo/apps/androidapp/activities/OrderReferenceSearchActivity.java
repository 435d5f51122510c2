/*
 * Lets the user search order references by keyword and returns the chosen item's serial number to
 * the calling activity as a RESULT_OK extra named serialNumber. Text from the SearchView is
 * debounced, stripped of empty and repeated queries, and switchMapped onto a fresh PublishSubject
 * per query. An OkHttp callback later emits into that subject. Results reach the adapter on the
 * main thread, while a separate view is coloured green or red by whether the reply had references.
 * Every Rx subscription is held in disposables and cleared in onDestroy.
 */
package com.ralrazo.apps.androidapp.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlarex.common.EmptyRecyclerView;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.adapters.OrderReferenceAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.OrderReference;
import com.ralrazo.apps.androidapp.util.RxSearchObservable;
import com.ralrazo.apps.androidapp.util.Utility;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OrderReferenceSearchActivity extends BaseActivity {

    private OrderReferenceAdapter mOrderRefAdapater;
    PublishSubject<List<OrderReference>> publishSubject;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shape of the JSON reply that onResponse parses with Utility's Gson converter.
     */
    private class OrderReferencesResponse {
        public Boolean Success = false;
        public String Message = "";
        public List<OrderReference> OrderReferences = new ArrayList<>();

        public void setOrderReferences(List<OrderReference> importedOrderReferences){
            OrderReferences = importedOrderReferences;
        }
        public void setSuccess(boolean b){
            Success = b;
        }
        public void setMessage(String s){
            Message = s;
        }
    }


    EmptyRecyclerView orderRecyclerView;
    LinearLayout emptyView;
    LinearLayout serialFoundView;
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_reference_search_activity);
        setTitle("Search Order Reference ");
        LinearLayout layout = findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // Replaced with a fresh subject for each query in dataFromNetwork.
        publishSubject = PublishSubject.create();

        orderRecyclerView = findViewById(R.id.orderRecyclerView);
        searchView = findViewById(R.id.searchView);
        emptyView = findViewById( R.id.list_empty_view);
        serialFoundView = findViewById(R.id.serialFoundView);

        mOrderRefAdapater = new OrderReferenceAdapter(this);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderRecyclerView.setAdapter(mOrderRefAdapater);
        orderRecyclerView.setEmptyView(emptyView);

        setUpSearchObservable();
        selectItemClick();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private void selectItemClick(){

        // Picking a row ends the search: the serial number goes back in a RESULT_OK intent and the
        // activity finishes.
        disposables.add(mOrderRefAdapater.getItemClicked()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<OrderReference>() {
                    @Override
                    public void accept(OrderReference orderReference) throws Exception {
                        Intent intent = new Intent();
                        intent.putExtra("serialNumber",orderReference.getSerialNumber());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }));
    }

    private void setUpSearchObservable(){
        // The search pipeline waits 300 ms after the last keystroke. Empty text is filtered out,
        // so clearing the box leaves the last results shown.
        disposables.add(RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String text) {
                        return !text.isEmpty();
                    }
                })
                .distinctUntilChanged()
                .switchMap(new Function<String, ObservableSource<List<OrderReference>>>() {
                    @Override
                    public ObservableSource<List<OrderReference>> apply(String query) {
                        return dataFromNetwork(query);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OrderReference>>() {
                    @Override
                    public void accept(List<OrderReference> result) {
                        mOrderRefAdapater.setData(result);
                    }
                }));

    }

    /**
     * Starts the request and returns a new subject for this query. The list arrives later, when the
     * response handler calls onNext on it.
     */
    private Observable<List<OrderReference>> dataFromNetwork(final String query) {
        // The field is replaced on every query; searchOrderReference captures the new subject
        // before its callback can run.
        publishSubject = PublishSubject.create();
        searchOrderReference(query);
        return publishSubject;
    }

    private void searchOrderReference(String keyword){
        RalrazoApplication application = (RalrazoApplication) getApplicationContext();

        // Email and keyword are URI-encoded; device id and app version are appended as returned by
        // Utility.
        String url = Settings.baseUrl +"/productorderrefs?salesRepEmail=" + Uri.encode(Utility.getUserEmail(this)) + "&deviceid=" + Utility.getDeviceId(this) + "&appversion=" + Utility.getApkCurrentVersion(this) + "&action=get_sales_unit_references&requesting_client=mobileapp&keyword=" + Uri.encode(keyword);

        // A new client with 60-second connect and read timeouts is built for each query.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).build();
        // The callback emits to the subject captured here, not to the field, which a newer query
        // may already have replaced.
        final PublishSubject<List<OrderReference>> subject = publishSubject;
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                OrderReferencesResponse parsed = null;
                // If the body is not valid JSON, parsed stays null; the colour indicator is then
                // left unchanged and an empty list is emitted.
                try {
                    parsed = Utility
                            .getGsonConverter()
                            .fromJson(response.body().string(), OrderReferencesResponse.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                final OrderReferencesResponse orefRes = parsed;
                final List<OrderReference> orderReferences = new ArrayList<OrderReference>();
                if(orefRes != null) {
                    // The view colour must be changed on the UI thread, whereas this callback runs
                    // on an OkHttp thread.
                    OrderReferenceSearchActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (orefRes.OrderReferences != null) {
                                orderReferences.addAll(orefRes.OrderReferences);
                            }
                            // Green means the reply held at least one reference; red means the
                            // list was null or empty.
                            if(!orderReferences.isEmpty()) {
                                serialFoundView.setBackgroundColor(Color.GREEN);
                            } else {
                                serialFoundView.setBackgroundColor(Color.RED);
                            }
                        }
                    });
                }

                subject.onNext(orderReferences);
            }
        });
    }
}
