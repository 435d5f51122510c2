/*
 * Lets the user pick one item (a client, product category, competitor brand or competitor
 * promotion) from a searchable list and hands the choice back to the code that opened the picker.
 * A caller uses the static pick methods, which store the selection listener in a static field and
 * start the activity with the picker type and an optional Bundle. onCreate maps the type back and
 * calls fetchItems. fetchItems loads the list either from the application's stored clients or with
 * an OkHttp request, then shows it through showItems or reports onError. Tapping an item calls the
 * stored listener once and closes the screen.
 */
package com.ralrazo.apps.androidapp;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.LruCache;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.adapters.PickerAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.CompetitorBrand;
import com.ralrazo.apps.androidapp.data.models.CompetitorPromotion;
import com.ralrazo.apps.androidapp.data.models.ProductCategory;
import com.ralrazo.apps.androidapp.interfaces.Pickable;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Generic activity whose list holds any Pickable. Selection is reported through the static
 * ItemListener, and fetch results through ItemFetchListener callbacks.
 */
public class PickerActivity<T extends Pickable> extends BaseActivity implements PickerAdapter.PickerListener {
    public static final String PICKED_ITEM_EXTRA = "picked_item";
    public static final String PICKER_DATA_EXTRA = "picker_data";
    public static final String PICKER_TYPE_EXTRA = "picker_type";
    public static final String PRODUCT_CATEGORY_ID_EXTRA = "product_category_id";
    private static final AtomicInteger requestCodes = new AtomicInteger(1);
    public static final String PICKER_LISTENER_EXTRA = "picker_listener";
    /**
     * Listener set by pick and consumed by onPicked. It is static because an Intent cannot carry a
     * callback object. A second pick before a selection replaces the first listener.
     */
    private static ItemListener itemListener = null;
    /**
     * Full unfiltered list from the last showItems call. filterList always filters from this list,
     * so narrowing and then widening a query works without refetching.
     */
    private List<Pickable> items = new ArrayList<>();
    private PickerAdapter pickerAdapter;
    private PickerType pickerType;
    private final LruCache<PickerType,List<Pickable>> cache = new LruCache<>(10);
    private RecyclerView mItemsList;
    private ProgressBar mProgress;
    private LinearLayout mEmptyView;
    private TextView mEmptyMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        RelativeLayout mLayout = findViewById(R.id.layout);
        // getColor(int) on Context exists only from API 23, so older devices keep the layout's own
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mLayout.setBackgroundColor(getColor(R.color.colorBackground));
        }

        mItemsList = findViewById(R.id.items_list);
        mProgress = findViewById(R.id.progress);
        mEmptyView = findViewById(R.id.empty);
        mEmptyMessage = findViewById(R.id.empty_message);

        // The type travels as an enum ordinal and is turned back with values()[ordinal]. A missing
        // extra defaults to CLIENT, and reordering the enum constants changes which picker each
        // stored ordinal opens.
        int pickerPosition = getIntent().getIntExtra(PICKER_TYPE_EXTRA, PickerType.CLIENT.ordinal());
        pickerType = PickerType.values()[pickerPosition];

        // The adapter starts empty and receives data later through setItems once the asynchronous
        // fetch finishes.
        pickerAdapter = new PickerAdapter(this, new ArrayList<Pickable>(), this);
        mItemsList.setLayoutManager(new LinearLayoutManager(this));
        mItemsList.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        mItemsList.setAdapter(pickerAdapter);

        fetchItems(getIntent().getBundleExtra(PICKER_DATA_EXTRA));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
    /**
     * Sets the title and starts the loader that matches pickerType. Each loader reports through an
     * ItemFetchListener that routes success to showItems with a type-specific empty message and
     * failure to onError. The bundle is only read for COMPETITOR_BRAND.
     */
    public void fetchItems(Bundle bundle){

        switch (pickerType){
            case CLIENT:
                setTitle("Select "+ Utility.getClientAlias(this));
                getSalesRepClients(new ItemFetchListener() {
                    @Override
                    public void onItemsFetched(List<Pickable> items) {
                        showItems(items,"No "+ Utility.getClientAlias(PickerActivity.this)+"s");
                    }

                    @Override
                    public void onFetchError(String message) {
                        onError(message);
                    }
                });
                break;
            case PRODUCT_CATEGORY:
                setTitle("Select Product Category");
                getProductCategories(new ItemFetchListener() {
                    @Override
                    public void onItemsFetched(List<Pickable> items) {
                        showItems(items,"No product categories set");
                    }

                    @Override
                    public void onFetchError(String message) {
                        onError(message);
                    }
                });
                break;
            case COMPETITOR_BRAND:
                setTitle("Select Brand");
                // The category id comes from the extras Bundle passed to pick. When the key is
                // absent it defaults to 0, and that value is sent as productCategoryId in the
                // request.
                long productCategoryId = bundle.getLong(PRODUCT_CATEGORY_ID_EXTRA,0);
                getCompetitorBrands(productCategoryId, new ItemFetchListener() {
                    @Override
                    public void onItemsFetched(List<Pickable> items) {
                        showItems(items,"No Competitor Brands");
                    }

                    @Override
                    public void onFetchError(String message) {
                        onError(message);
                    }
                });
                break;
            case COMPETITOR_PROMOTION:
                setTitle("Select Promotion");
                getCompetitorPromotions(new ItemFetchListener() {
                    @Override
                    public void onItemsFetched(List<Pickable> items) {
                        showItems(items,"No Competitor Promotions");
                    }

                    @Override
                    public void onFetchError(String message) {
                        onError(message);
                    }
                });
                break;
        }
    }
    /**
     * Convenience overload that supplies a generic empty-list message.
     */
    public void showItems(final List<Pickable> items){
        showItems(items,"List is empty");
    }
    /**
     * May be called from an OkHttp worker thread, so all view changes are posted with
     * runOnUiThread. The items field is assigned right away, on the calling thread. The empty view
     * is only ever shown here and never hidden, because a fresh list replaces no earlier search
     * state.
     */
    public void showItems(final List<Pickable> items, final String emptyMessage){
        this.items = items;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgress.setVisibility(View.GONE);
                if (items.size()==0)
                    showEmptyList(emptyMessage);
                pickerAdapter.setItems(items);
                pickerAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Hides the spinner and shows the message as an error toast. The list is left unchanged, so a
     * failed fetch leaves an empty list with no empty-view text.
     */
    public void onError(final String message){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgress.setVisibility(View.GONE);
                Toasty.error(PickerActivity.this,message).show();
            }
        });
    }
    /**
     * Called by the adapter when a row is tapped. The static listener is copied and cleared before
     * it is invoked, so it fires at most once and the activity stops referencing it. The activity
     * finishes whether or not a listener was set.
     */
    @Override
    public void onPicked(Pickable item) {
        if (itemListener==null) Toasty.error(this,"Null").show();
        if (itemListener!=null) {
            ItemListener listener = itemListener;
            itemListener = null;
            listener.onItemSelected(item);
        }
        finish();
    }

    /**
     * Opens the picker without extra data. For COMPETITOR_BRAND, use the overload that takes a
     * Bundle holding PRODUCT_CATEGORY_ID_EXTRA.
     */
    public static <T extends Pickable> void pick(PickerType pickerType, Context context, ItemListener<T> listener){
        pick(pickerType, context, null, listener);
    }
    /**
     * Stores the listener statically, then starts the activity with the type ordinal and the
     * optional Bundle. The result comes back through the listener rather than through
     * onActivityResult.
     */
    public static <T extends Pickable> void pick(PickerType pickerType, Context context, Bundle bundle, ItemListener<T> listener){
        itemListener = listener;
        Intent intent = new Intent(context, PickerActivity.class);
        intent.putExtra(PICKER_TYPE_EXTRA, pickerType.ordinal());
        intent.putExtra(PICKER_DATA_EXTRA, bundle);
        context.startActivity(intent);
    }

    /**
     * Wires the menu's SearchView to the activity's searchable configuration. The null checks let
     * the menu work even when the search item or its action view is absent.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picker, menu);
        MenuItem itemSearch = menu.findItem(R.id.action_search);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = itemSearch!=null?(SearchView)itemSearch.getActionView():null;
        if (searchView!=null) {

            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            // Both submitting and typing call filterList, so the list narrows as each character is
            // entered. Returning true marks the event as handled by this listener.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    filterList(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    filterList(newText);
                    return true;
                }
            });
        }
        return true;
    }
    /**
     * Builds a new list of items whose search(query) returns true. For example, typing "ab"
     * against three items where only one matches shows a single row. A null or empty query shows
     * the full items list again, which is also what clearing the search box produces.
     */
    public void filterList(String query){
        List<Pickable> filteredList = new ArrayList<>();
        if (query!=null && query.length()>0)
        for (Pickable pickable:items){
            if (pickable.search(query)){
                filteredList.add(pickable);
            }
        }
        else
            filteredList = items;
        showFilteredItems(filteredList);
    }
    /**
     * Unlike showItems, this both shows and hides the empty view, because the "No Search Results"
     * message must disappear once a query matches again.
     */
    private void showFilteredItems(List<Pickable> filteredItems) {
        pickerAdapter.setItems(filteredItems);
        pickerAdapter.notifyDataSetChanged();
        if (filteredItems.size()==0)
            showEmptyList("No Search Results");
        else
            hideEmptyView();
    }
    private void hideEmptyView(){
        mEmptyView.setVisibility(View.GONE);
    }
    private void showEmptyList(String message) {
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyMessage.setText(message);
    }
    /**
     * The home (up) arrow enabled in onCreate just closes the picker without a selection, so the
     * listener is not called.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the client list held by the application when it is non-empty and calls the listener
     * synchronously. Otherwise it fetches from the server and stores the result there, so later
     * pickers in the same process skip the request.
     */
    public void getSalesRepClients(ItemFetchListener itemFetchListener){
        RalrazoApplication app = ((RalrazoApplication)getApplicationContext());
        List<Map<String,String>> clients = app.getSrClients();
        if(clients!=null && !clients.isEmpty()){
            // Round-trips the stored string maps through JSON so Gson can build ClientEntity
            // objects from them. Each element is serialised and parsed on its own.
            Gson gson = new Gson();
            String json = gson.toJson(clients);
            List clientList = gson.fromJson(json,List.class);
            List<Pickable> clientItems = new ArrayList<>();
            for(Object object: clientList){
                String clientString = gson.toJson(object);
                clientItems.add(gson.fromJson(clientString, ClientEntity.class));
            }
            itemFetchListener.onItemsFetched(clientItems);
        }
        else{
            List<ClientEntity> clientEntities = new ArrayList<>();
            // Query parameters are concatenated by hand. Only the email is URL-encoded; the device
            // id and app version are inserted as they are.
            String apiUrl = Settings.baseUrl
                    + "/client"
                    + "?email=" + Uri.encode(Utility.getUserEmail(this))
                    + "&deviceid=" + Utility.getDeviceId(this)
                    + "&appversion=" + Utility.getApkCurrentVersion(this)
                    + "&action=get_sr_clients"
                    + "&requesting_client=mobileapp";

            // A new client is built per call, with 60-second connect and read timeouts.
            OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS).build();

            final Request request = new Request.Builder().url(apiUrl)
                    .build();

            // OkHttp runs these callbacks on a background thread, which is why showItems and
            // onError post their view work to the UI thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    itemFetchListener.onFetchError(e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Gson gson = Utility.getGsonConverter();
                    // parseList has already reported any failure when it returns null, so
                    // returning here avoids calling the listener twice.
                    List clientList = parseList(response, itemFetchListener);
                    if (clientList == null) return;
                    List<Pickable> pickables = new ArrayList<>();
                    List<Map<String,String>> clients = new ArrayList<>();
                    for (Object object : clientList) {

                        // Each element becomes a ClientEntity for display and is also flattened
                        // into a string map for the application store. Numeric fields are stored
                        // with String.valueOf, so an id of 12 is kept as "12" and converted back
                        // when the stored path parses it.
                        ClientEntity clientEntity = gson.fromJson(gson.toJson(object), ClientEntity.class);
                        Map<String,String> clientMap = new HashMap<>();
                        clientMap.put("name",clientEntity.name);
                        clientMap.put("id",String.valueOf(clientEntity.id));
                        clientMap.put("country",clientEntity.country);
                        clientMap.put("city",clientEntity.city);
                        clientMap.put("website",clientEntity.website);
                        clientMap.put("customerId",String.valueOf(clientEntity.customerId));
                        clientMap.put("category",clientEntity.category);
                        clientMap.put("industry",clientEntity.industry);
                        clientMap.put("size",clientEntity.size);
                        clientMap.put("email",clientEntity.email);
                        clientMap.put("clientType",clientEntity.clientType);
                        clientMap.put("salesUnitId",String.valueOf(clientEntity.salesUnitId));
                        clientMap.put("latitude",String.valueOf(clientEntity.latitude));
                        clientMap.put("longitude",String.valueOf(clientEntity.longitude));
                        clientMap.put("salesRepId",String.valueOf(clientEntity.salesRepId));
                        clientMap.put("physicalAddress",clientEntity.physicalAddress);
                        clientMap.put("telephone",clientEntity.telephone);
                        clientMap.put("ownerName",clientEntity.ownerName);
                        clientMap.put("designation",clientEntity.designation);

                        pickables.add(clientEntity);
                        clients.add(clientMap);
                    }
                    cache.put(PickerType.CLIENT,pickables);
                    // Saving the maps on the application is what lets the stored-client branch
                    // serve the next CLIENT picker without a request.
                    app.setSrClients(clients);
                    itemFetchListener.onItemsFetched(pickables);
                }

            });
        }
    }

    /**
     * Loads brands for one product category. The id is appended as a plain number and the email is
     * URL-encoded. Each JSON element is converted to a CompetitorBrand through a JSON round trip
     * with the shared Gson converter.
     */
    public void getCompetitorBrands(long productCategoryId,ItemFetchListener itemFetchListener){
        String apiUrl = Settings.baseUrl
                + "/competitor-brands"
                + "?action=get_product_category_competitors"
                + "&productCategoryId="+productCategoryId
                + "&email=" + Uri.encode(Utility.getUserEmail(this));

        OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS).build();

        final Request request = new Request.Builder().url(apiUrl)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                itemFetchListener.onFetchError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = Utility.getGsonConverter();
                List competitorBrands = parseList(response, itemFetchListener);
                if (competitorBrands == null) return;
                List<Pickable> competitorBrandList = new ArrayList<>();
                for (Object object : competitorBrands){
                    competitorBrandList.add(gson.fromJson(gson.toJson(object), CompetitorBrand.class));
                }
                itemFetchListener.onItemsFetched(competitorBrandList);
            }
        });
    }
    /**
     * Loads all product categories visible to the current user's email. Each element is mapped to
     * ProductCategory in the same way as the other loaders.
     */
    public void getProductCategories(ItemFetchListener itemFetchListener){
        String apiUrl = Settings.baseUrl
                + "/product-categories"
                + "?action=view"
                + "&email=" + Uri.encode(Utility.getUserEmail(this));

        OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS).build();

        final Request request = new Request.Builder().url(apiUrl)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                itemFetchListener.onFetchError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = Utility.getGsonConverter();
                List categories = parseList(response, itemFetchListener);
                if (categories == null) return;
                List<Pickable> categoryList = new ArrayList<>();
                for (Object object : categories){
                    categoryList.add(gson.fromJson(gson.toJson(object), ProductCategory.class));
                }
                itemFetchListener.onItemsFetched(categoryList);
            }
        });
    }
    /**
     * Loads competitor promotions for the current user's email. Each element is mapped to
     * CompetitorPromotion, and a failure passes only the exception message to the listener.
     */
    public void getCompetitorPromotions(ItemFetchListener itemFetchListener){

        String apiUrl = Settings.baseUrl
                + "/competitor-promotions"
                + "?action=view"
                + "&email=" + Uri.encode(Utility.getUserEmail(this));

        OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS).build();

        final Request request = new Request.Builder().url(apiUrl)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                itemFetchListener.onFetchError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = Utility.getGsonConverter();
                List promotions = parseList(response, itemFetchListener);
                if (promotions == null) return;
                List<Pickable> promotionList = new ArrayList<>();
                for (Object object : promotions){
                    promotionList.add(gson.fromJson(gson.toJson(object), CompetitorPromotion.class));
                }
                itemFetchListener.onItemsFetched(promotionList);
            }
        });
    }
    /**
     * Shared response check for every network loader. A non-2xx status or missing body reports,
     * for example, "Request failed with status 500". A body that parses to null reports "Empty
     * response". Malformed JSON reports the parser message. Every error case returns null after
     * reporting, so callers only need a null check. The body string can be read only once, so it
     * is consumed here alone.
     */
    private List parseList(Response response, ItemFetchListener listener) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            listener.onFetchError("Request failed with status " + response.code());
            return null;
        }
        try {
            List list = Utility.getGsonConverter().fromJson(response.body().string(), List.class);
            if (list == null) listener.onFetchError("Empty response");
            return list;
        } catch (JsonParseException e) {
            listener.onFetchError(e.getMessage());
            return null;
        }
    }
    /**
     * Constant order matters because pick sends the ordinal and onCreate indexes values() with it.
     */
    public enum PickerType {
        CLIENT,
        PRODUCT_CATEGORY,
        COMPETITOR_BRAND,
        COMPETITOR_PROMOTION,
    }
    /**
     * Result channel for a loader. Exactly one of the two methods is called per fetch, possibly
     * from a background thread.
     */
    public interface ItemFetchListener{
        void onItemsFetched(List<Pickable> items);
        void onFetchError(String message);
    }
    /**
     * Receives the chosen item once, from onPicked, on the UI thread. The item is passed as the
     * Pickable the adapter returned.
     */
    public interface ItemListener<T extends Pickable>  extends Serializable{
        void onItemSelected(T item);
    }
}
