/*
 * Holds the app's process-wide state and services, created once in initialize when the process
 * starts: a Room database, an ActiveAndroid database, a location assistant, a shared OkHttp client
 * and a small thread pool. Screens share in-memory session data through plain getters and setters:
 * the cart, selected products, clients, surveys, geofences and pending locations. Location fixes
 * arrive through the LocationAssistant.Listener callbacks, which store the current fix and a
 * thinned list of recent ones. Worker threads submit unsent surveys and poll geofence zones and
 * notification status, rescheduling themselves on the main looper every 15 s and 10 s. A few lists
 * are guarded by separate lock objects; the rest have no locking.
 */
package com.ralrazo.apps.androidapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.multidex.MultiDexApplication;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.torlarex.common.RalrazoRoomDatabase;
import com.torlarex.common.LocationAssistant;
import com.torlarex.common.LocationEntity;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.geofencing.GeofenceEntity;
import com.ralrazo.apps.androidapp.activities.inventory.storemodels.InventoryProduct;
import com.ralrazo.apps.androidapp.activities.route_plan.SalesRepRoutesEntity;
import com.ralrazo.apps.androidapp.data.entities.CompanyDetailsEntity;
import com.ralrazo.apps.androidapp.data.entities.SurveySubmissionEntity;
import com.ralrazo.apps.androidapp.data.entities.UserEntity;
import com.ralrazo.apps.androidapp.data.models.DeviceInfo;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.GeofenceModel;
import com.ralrazo.apps.androidapp.data.models.GeofenceNotificationStatusModel;
import com.ralrazo.apps.androidapp.data.models.GeofenceZone;
import com.ralrazo.apps.androidapp.data.models.Question;
import com.ralrazo.apps.androidapp.data.models.QuestionAnswer;
import com.ralrazo.apps.androidapp.data.models.Resource;
import com.ralrazo.apps.androidapp.data.models.ResourceVersion;
import com.ralrazo.apps.androidapp.data.models.SurveyAnswer;
import com.ralrazo.apps.androidapp.data.models.SurveyQuestion;
import com.ralrazo.apps.androidapp.data.models.SurveySubmission;
import com.ralrazo.apps.androidapp.data.serializers.ClientSerializer;
import com.ralrazo.apps.androidapp.data.serializers.LongStringMapSerializer;
import com.ralrazo.apps.androidapp.data.serializers.ParentSurveyQuestionAnswerSerializer;
import com.ralrazo.apps.androidapp.data.serializers.QuestionAnswerSerializer;
import com.ralrazo.apps.androidapp.data.serializers.QuestionSerializer;
import com.ralrazo.apps.androidapp.data.serializers.ResourceVersionSerializer;
import com.ralrazo.apps.androidapp.data.serializers.StringArraySerializer;
import com.ralrazo.apps.androidapp.data.serializers.SurveyAnswerSerializer;
import com.ralrazo.apps.androidapp.data.serializers.SurveyQuestionsSerializer;
import com.ralrazo.apps.androidapp.security.AccessTokenAuthenticator;
import com.ralrazo.apps.androidapp.security.AccessTokenRepository;
import com.ralrazo.apps.androidapp.util.NotificationStatusHelper;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Implements LocationAssistant.Listener so the assistant started in initialize reports fixes, mock
 * detection and errors back to this object. Several permission and settings callbacks below have
 * empty bodies, so those events have no effect here.
 */
public class RalrazoApplication extends MultiDexApplication implements LocationAssistant.Listener{
    /**
     * Two threads over an unbounded queue: extra tasks wait in the queue instead of being
     * rejected. Because the core and maximum sizes are equal, the 60 s keep-alive never shrinks
     * the pool.
     */
    public ThreadPoolExecutor threadPoolExecutor;
    private CartItem selectedCartItem;
    public LocationAssistant locAssistant;
    public boolean refreshOpportunities = false;

    private CompanyDetailsEntity companyDetailsEntity;

    public List <com.ralrazo.apps.androidapp.data.models.Module> modules = new ArrayList<>();

    private OkHttpClient okHttpClientInstance = null;

    /**
     * Set true by onMockLocationsDetected and back to false by onNewLocationAvailable. While it is
     * true, getCurrentLocation returns null and setCurrentLocation ignores its argument.
     */
    public boolean isMockingLocation = false;

    private Long activeOrderTrackingId = null;
    public RalrazoRoomDatabase ralrazoRoomDatabase;

    String activeGuidedCallClientId;

    private boolean serviceRunning = false;

    private List <CartItem> cartItems = new ArrayList<>();
    private List <InventoryProduct> requisitionProducts = new ArrayList<>();
    private ProductEntity selectedProduct = null;

    private PredictedOrderEntity predictedOrderEntity;

    private boolean placingPredictiveOrder = false;
    private List <SalesRepRoutesEntity> salesRepRoutesEntities = new ArrayList<>();

    private String customerName;

    public ClientEntity activeSessionClientEntity;
    public List <ClientEntity> clientsWithinRadius;
    public Feature activeFeature;

    /**
     * Final, so it is only emptied by clearPredictedOrderProducts and never replaced; references
     * returned by the getter stay live.
     */
    private final List <PredictedOrderProductsEntity> predictedOrderProducts = new ArrayList<>();
    private List <PredictedOrderProductsEntity> stockAnalytics = new ArrayList<>();

    private List <ClientFeedbackCategory> feedbackCategories = new ArrayList<>();

    private CustomerSetting customerSettings = null;

    private List <ClientIndustryEntity> clientIndustries = new ArrayList<>();
    private List <ClientCategoryEntity> clientCategories = new ArrayList<>();
    private UserEntity userEntity;

    /**
     * Maps a category to its focus-brand submissions; adding a category that already exists
     * replaces its list rather than merging.
     */
    private Map <String, List <FocusBrandSubmissionEntity>> focusBrandsSubmissionsMap = new HashMap<>();

    private int currentClientFocusBrandsSubmissions = 0;

    public String getActiveGuidedCallClientId() {
        return activeGuidedCallClientId;
    }

    public void setActiveGuidedCallClientId(String clientId) {
        this.activeGuidedCallClientId = clientId;
    }

    public boolean serviceRunning() {
        return this.serviceRunning;
    }

    public void setServiceRunning(boolean running) {
        this.serviceRunning = running;
    }


    /**
     * Each map holds one client's fields as strings under keys such as "id", "name" and
     * "latitude", which getSrClient parses back into a ClientEntity.
     */
    private List <Map <String, String>> srClients = new ArrayList<>();

    private List <View> surveyActivityViews = new ArrayList<>();
    private List <View> previousSurveys = new ArrayList<>();
    /**
     * Keys are date strings supplied by callers. The value is always 1, and only the presence of a
     * key is ever checked.
     */
    private final Map <String, Integer> dailyLogins = new HashMap<>();
    private boolean logOutUser = false;

    GoogleApiClient googleApiClient;
    Location currentLocation = null;

    /**
     * Replaced from the worker thread in getSrGeofenceZone each time the zone table has rows.
     */
    List <GeofenceEntity> geoPolyLatLngs = new ArrayList<>();

    List <GeofenceModel> geofenceModelList = new ArrayList<>();


    public GeofenceNotificationStatusModel notificationStatusModel;
    private NotificationStatusHelper notificationStatusHelper;




    /**
     * Untyped holders passed between screens; readers must cast to whatever type the writer
     * stored.
     */
    private Object activityData = null;
    private Object filteredActivityData = null;


    //Stores recent locations
    public List <Location> recentLocations = new ArrayList<>();
    /**
     * Guards recentLocations in addLocationUpdate, clearLocationUpdates and its getter and setter.
     * It is a separate object, so replacing the list in setRecentLocations does not change the
     * lock.
     */
    private final Object recentLocationsLockObject = new Object();
    List <Location> placedLocations = new ArrayList<>();


    //Location update service status and settings
    int locationUpdateInterval = 10000;
    boolean requestLocationUpdates = false;
    int minimumLocationUpdateDisplacement = 10;

    List <Activity> ordersScreenStack = new ArrayList<>();


    /**
     * Static, so it is shared by every instance; it guards reads, adds and clears of
     * stockAnalytics.
     */
    private static final Object stockAnalyticsLockObject = new Object();


    /**
     * Held by addLocationPendingPush and removePushedLocations, so survey threads queuing
     * locations and a caller removing pushed ones do not change the list at the same moment.
     */
    static Object pendingLocationsLockObject = new Object();

    //Locations waiting to be pushed
    List <LocationEntity> locationsPendingPush = new ArrayList<>();

    List <SurveyAnswerModelBinder> placedSurveys = new ArrayList<>();

    @Override
    public void onCreate() {
        // super.onCreate runs first; initialize then uses this context for databases, system
        // services and the location assistant.
        super.onCreate();

        this.initialize();

    }


    /**
     * Builds the services in a fixed order. The Room database and notification helper come first
     * because initGeofenceNotificationStatus, submitPendingSurveys and the polling loops read them
     * from worker threads. It is public, so calling it again creates a new pool, client and
     * assistant and starts further polling loops alongside the existing ones.
     */
    public void initialize() {

        ralrazoRoomDatabase = RalrazoRoomDatabase.getInstance(this);
        notificationStatusHelper = new NotificationStatusHelper(this);
        initGeofenceNotificationStatus();

        threadPoolExecutor = new ThreadPoolExecutor(2, 2, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue <Runnable>());
        // ActiveAndroid keeps its own SQLite database next to Room; the listed model classes
        // become its tables, and the serializers convert the custom field types those models use.
        Configuration.Builder builder = new Configuration.Builder(this);
        builder.setDatabaseName("ralrazo_7.db");
        builder.setDatabaseVersion(36);
        builder.addModelClasses(Reminder.class, DeviceInfo.class, com.ralrazo.apps.androidapp.data.models.Client.class,
                com.ralrazo.apps.androidapp.data.models.Survey.class, Question.class, QuestionAnswer.class,
                SurveyQuestion.class, SurveyAnswer.class, SurveySubmission.class, Resource.class, ResourceVersion.class);
        builder.addTypeSerializers(ParentSurveyQuestionAnswerSerializer.class, QuestionAnswerSerializer.class,
                SurveyQuestionsSerializer.class, QuestionSerializer.class, StringArraySerializer.class, SurveyAnswerSerializer.class,
                LongStringMapSerializer.class, ResourceVersionSerializer.class, ClientSerializer.class);
        ActiveAndroid.initialize(builder.create(), false);
        // The assistant reports back through the Listener methods of this class, and start()
        // begins location updates as soon as the application launches.
        locAssistant = new LocationAssistant(getApplicationContext(), this, LocationAssistant.Accuracy.HIGH, 5000, false);
        locAssistant.start();
        locAssistant.setVerbose(true);

//        Setup okHTTP client with authentication

        AccessTokenRepository accessTokenRepository = new AccessTokenRepository(this);
        AccessTokenAuthenticator accessTokenAuthenticator = new AccessTokenAuthenticator(accessTokenRepository);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Only request lines are logged so tokens and credentials stay out of the log
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // One client for the whole process, returned by getOkHttpClientInstance. OkHttp calls the
        // authenticator when a response carries a 401 challenge, letting AccessTokenAuthenticator
        // supply a retry request. Connecting fails after 5 s, while reads and writes may take up
        // to a minute.
        okHttpClientInstance = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(loggingInterceptor)
                .authenticator(accessTokenAuthenticator)
                .build();

        // Creates the library's shared singleton now; the instance is not kept here, and later
        // getInstance() calls reuse it.
        PhoneNumberUtil.getInstance();

        // Each of these three calls starts a worker thread and returns at once; the geofence zone
        // and notification status calls keep rescheduling themselves for the life of the process.
        submitPendingSurveys();

        getSrGeofenceZone();

        getGeofenceNotificationStatus();


        // Replaces RxJava's process-wide error hook, so it applies to every Rx chain in the app,
        // not only to chains built here.
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof UndeliverableException) {
                // Merely log undeliverable exceptions
                Log.e("TAG", e.getMessage());
                return;
            }
            // Forward all others to current thread's uncaught exception handler
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        });

    }


    /**
     * True once registerUserLogin has been called with the same date string in this process. The
     * map lives only in memory, so a restart forgets every date.
     */
    public boolean userLogginRegistered(String date) {
        return dailyLogins.get(date) != null;
    }

    public void registerUserLogin(String date) {
        dailyLogins.put(date, 1);
    }

    public List <View> getSurveyActivityViews() {
        return surveyActivityViews;
    }

    public void setSurveyActivityViews(List <View> childSurveys) {
        this.surveyActivityViews = childSurveys;
    }

    public List <View> getPreviousSurveys() {
        return previousSurveys;
    }

    public void setPreviousSurveys(List <View> surveys) {
        this.previousSurveys = surveys;
    }

    public List <ClientIndustryEntity> getClientIndustries() {
        return clientIndustries;
    }

    public void setClientIndustries(List <ClientIndustryEntity> clientIndustries) {
        this.clientIndustries = clientIndustries;
    }

    public List <ClientCategoryEntity> getClientCategories() {
        return clientCategories;
    }

    public void setClientCategories(List <ClientCategoryEntity> clientCategories) {
        this.clientCategories = clientCategories;
    }

    public void setSalesRepRoutes(List <SalesRepRoutesEntity> routes) {
        salesRepRoutesEntities = routes;
    }

    public List <SalesRepRoutesEntity> getSalesRepRoutes() {
        return salesRepRoutesEntities;
    }

    public void setCustomerSettings(CustomerSetting settings) {
        customerSettings = settings;
    }

    public CustomerSetting getCustomerSettings() {
        return customerSettings;
    }

    public void addPredictedOrderProduct(PredictedOrderProductsEntity poPe) {
        predictedOrderProducts.add(poPe);
    }

    public List <PredictedOrderProductsEntity> getPredictedOrderProducts() {
        return predictedOrderProducts;
    }

    public boolean userIsLoggedOut() {
        return logOutUser;
    }

    public void setLogOutUser(boolean status) {
        logOutUser = status;
    }

    public void clearPredictedOrderProducts() {
        predictedOrderProducts.clear();
    }

    public void placePredictedOrderEntity(PredictedOrderEntity predictedOrderEntity) {
        this.predictedOrderEntity = predictedOrderEntity;
    }

    public PredictedOrderEntity getPredictedOrderEntity() {
        return predictedOrderEntity;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public List <CartItem> getCartItems() {
        return cartItems;
    }

    public List <InventoryProduct> getRequisitionProducts() {
        return requisitionProducts;
    }

    public void removeRequisitionProduct(InventoryProduct product) {
        requisitionProducts.remove(product);
    }

    public List <SurveyAnswerModelBinder> getPlacedSurveys() {
        return placedSurveys;
    }

    /**
     * Appends without any duplicate check, so placing the same binder twice keeps two entries.
     */
    public void placeSurvey(SurveyAnswerModelBinder surveyAnswers) {
        placedSurveys.add(surveyAnswers);
    }



    public void setCartItems(List <CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    public ProductEntity getSelectedProduct() {
        return selectedProduct;
    }

    public void setSelectedProduct(ProductEntity selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    public CartItem getSelectedCartItem() {
        return selectedCartItem;
    }

    public void setSelectedCartItem(CartItem selectedCartItem) {
        this.selectedCartItem = selectedCartItem;
    }

    /**
     * Duplicate detection relies on CartItem's equals, while removeFromCart, getCartProduct and
     * updateCart match by product name. A duplicate returns false and leaves the list unchanged.
     */
    public boolean addToCart(CartItem cartItem) {
        if (cartItems.contains(cartItem)) {
            return false;
        }
        cartItems.add(cartItem);
        return true;
    }

    /**
     * Matches by exact, case-sensitive product name. The loop does not stop at a hit, so when
     * several items share a name the last one is removed, and only that one. Returns false when no
     * name matches.
     */
    public boolean removeFromCart(CartItem cartItem) {
        boolean itemExist = false;
        CartItem itemToDelete = null;
        for (CartItem item : this.cartItems) {
            if (item.product.name.equals(cartItem.product.name)) {
                itemExist = true;
                itemToDelete = item;
            }
        }

        if (itemExist) {
            this.cartItems.remove(itemToDelete);
            return true;
        }
        return false;
    }

    /**
     * Case-insensitive name match that returns the first hit, so "Milk" finds an item stored as
     * "milk". A null product or no match yields null.
     */
    public CartItem getCartProduct(ProductEntity product) {
        if (product == null) {
            return null;
        }

        for (CartItem item : this.cartItems) {
            if (item.product.name.equalsIgnoreCase(product.name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Copies only quantity and sellingPrice into the first item whose product name matches
     * ignoring case. The stored item keeps its identity, so references held elsewhere see the new
     * values. Returns false, adding nothing, for null input or when no name matches.
     */
    public boolean updateCart(CartItem cartItem) {
        if (cartItem == null) {
            return false;
        }
        CartItem matchingItem = null;
        for (CartItem item : this.cartItems) {
            if (item.product.name.equalsIgnoreCase(cartItem.product.name)) {
                matchingItem = item;
                break;
            }
        }
        if (matchingItem == null) {
            return false;
        }

        matchingItem.quantity = cartItem.quantity;
        matchingItem.sellingPrice = cartItem.sellingPrice;
        return true;
    }

    /**
     * Sums quantities, not lines: items with quantities 2 and 1.5 give 3.5, and an empty cart
     * gives 0.0.
     */
    public Double getTotalCartItems() {
        Double total = 0d;
        for (CartItem item : cartItems) {
            total += item.quantity;
        }
        return total;
    }

    public void clearCartItems() {
        cartItems.clear();
    }

    public List <GeofenceModel> getGeofenceModelList() {
        return geofenceModelList;
    }

    public void setGeofenceModelList(List <GeofenceModel> geofenceModelList) {
        this.geofenceModelList = geofenceModelList;
    }

    public List <GeofenceEntity> getGeoPolyLatLngs() {
        return geoPolyLatLngs;
    }

    public void setGeoPolyLatLngs(List <GeofenceEntity> geoPolyLatLngs) {
        this.geoPolyLatLngs = geoPolyLatLngs;
    }

    public void clearGeoPolyLatLngs() {
        geoPolyLatLngs.clear();
    }

    /**
     * Re-runs the mock check before answering; while the flag is set, callers get null instead of
     * the last stored fix.
     */
    public Location getCurrentLocation() {
        locAssistant.checkMockLocations();
        if (isMockingLocation) {
            return null;
        }
        return currentLocation;
    }

    /**
     * Same check as the getter: a fix that arrives while mocking is flagged is discarded, and the
     * previous currentLocation is kept.
     */
    public void setCurrentLocation(Location currentLocation) {
        locAssistant.checkMockLocations();
        if (isMockingLocation) {
            return;
        }
        this.currentLocation = currentLocation;
    }

    /**
     * The lock covers only the read of the reference. The returned object is the live list, so
     * later additions by addLocationUpdate appear in it.
     */
    public List <Location> getRecentLocations() {
        synchronized (recentLocationsLockObject) {
            return recentLocations;
        }
    }

    public void setRecentLocations(List <Location> recentLocations) {
        synchronized (recentLocationsLockObject) {
            this.recentLocations = recentLocations;
        }
    }

    public int getLocationUpdateInterval() {
        return locationUpdateInterval;
    }

    public void setLocationUpdateInterval(int locationUpdateInterval) {
        this.locationUpdateInterval = locationUpdateInterval;
    }


    /**
     * Drops a fix that lies less than 50 metres from the last stored one. For example, a point 30
     * m away is ignored and a point 60 m away is appended. The first fix is always kept, and the
     * list is guarded by recentLocationsLockObject.
     */
    public void addLocationUpdate(Location location) {

        synchronized (recentLocationsLockObject) {


            if (!recentLocations.isEmpty()) {
                Location oldLocation = recentLocations.get(recentLocations.size() - 1);
                // Location.distanceBetween writes the distance in metres to element 0 and bearings
                // to later elements; only element 0 is read here.
                float[] distance = new float[10];
                Location.distanceBetween(oldLocation.getLatitude(), oldLocation.getLongitude(),
                        location.getLatitude(), location.getLongitude(), distance);
                if (distance[0] < 50.0) {
                    return;
                }
                if (location.getLatitude() == oldLocation.getLatitude()
                        && location.getLongitude() == oldLocation.getLongitude()) {
                    return;
                }
            }
            recentLocations.add(location);
        }

    }

    public void clearLocationUpdates() {
        synchronized (recentLocationsLockObject) {
            recentLocations.clear();
        }
    }

    public void setRequestLocationUpdates(boolean status) {
        requestLocationUpdates = status;
    }

    public int getMinimumLocationUpdateDisplacement() {
        return minimumLocationUpdateDisplacement;
    }

    public void setMinimumLocationUpdateDisplacement(int minimumLocationUpdateDisplacement) {
        this.minimumLocationUpdateDisplacement = minimumLocationUpdateDisplacement;
    }

    public boolean isRequestingLocationUpdates() {
        return requestLocationUpdates;
    }

    public GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }


    public List <Location> getPlacedLocations() {

        synchronized (placedLocations) {
            return placedLocations;
        }
    }

    public void setPlacedLocations(List <Location> placedLocations) {
        synchronized (placedLocations) {
            this.placedLocations = placedLocations;
        }
    }


    public List <Activity> getOrdersScreenStack() {
        return ordersScreenStack;
    }

    /**
     * Screens are kept in insertion order until clearOrdersScreenStack finishes them.
     */
    public void addOrderScreen(Activity activity) {
        ordersScreenStack.add(activity);
    }

    /**
     * Finishes every registered activity, skipping null entries, then empties the list so the
     * finished activities are no longer referenced.
     */
    public void clearOrdersScreenStack() {
        for (Activity item : ordersScreenStack) {
            if (item != null) {
                item.finish();
            }
        }
        ordersScreenStack.clear();
    }


    public void setActivityData(Object data) {
        this.activityData = data;
    }

    public Object getActivityData() {
        return activityData;
    }

    public Object getFilteredActivityData() {
        return filteredActivityData;
    }

    public void setFilteredActivityData(Object filteredActivityData) {
        this.filteredActivityData = filteredActivityData;
    }


    public void addLocationPendingPush(LocationEntity locationEntity) {
        synchronized (pendingLocationsLockObject) {
            locationsPendingPush.add(locationEntity);
        }
    }

    /**
     * Returns the live list itself, so entries added or removed later show through in it.
     */
    public List <LocationEntity> getLocationsPendingPush() {
        return locationsPendingPush;
    }

    /**
     * Removes each entry that is equal, by LocationEntity's equals, to one in the argument.
     * Entries queued by other threads in the meantime stay for the next push.
     */
    public void removePushedLocations(List <LocationEntity> locationEntities) {
        synchronized (pendingLocationsLockObject) {
            locationsPendingPush.removeAll(locationEntities);
        }
    }

    public boolean placingPredictiveOrder() {
        return placingPredictiveOrder;
    }

    public void setPlacingPredictiveOrder(boolean placingPredictiveOrder) {
        this.placingPredictiveOrder = placingPredictiveOrder;
    }

    public List <PredictedOrderProductsEntity> getStockAnalytics() {
        synchronized (stockAnalyticsLockObject) {
            return stockAnalytics;
        }
    }

    public void setStockAnalytics(List <PredictedOrderProductsEntity> stockAnalytics) {
        this.stockAnalytics = stockAnalytics;
    }

    /**
     * Adds under stockAnalyticsLockObject, so concurrent adds and clearStockAnalytics calls do not
     * interleave.
     */
    public void placeStockAnalytic(PredictedOrderProductsEntity stockAnalytic) {
        synchronized (stockAnalyticsLockObject) {
            stockAnalytics.add(stockAnalytic);
        }
    }

    public void clearStockAnalytics() {
        synchronized (stockAnalyticsLockObject) {
            stockAnalytics.clear();
        }
    }

    public List <ClientFeedbackCategory> getFeedbackCategories() {
        return feedbackCategories;
    }

    public void setFeedbackCategories(List <ClientFeedbackCategory> feedbackCategories) {
        this.feedbackCategories = feedbackCategories;
    }

    public OkHttpClient getOkHttpClientInstance() {
        return okHttpClientInstance;
    }

    public Map <String, List <FocusBrandSubmissionEntity>> getFocusBrandsSubmissionsMap() {
        return focusBrandsSubmissionsMap;
    }

    public void setFocusBrandsSubmissionsMap(Map <String, List <FocusBrandSubmissionEntity>> focusBrandsSubmissionsMap) {
        this.focusBrandsSubmissionsMap = focusBrandsSubmissionsMap;
    }

    /**
     * Replaces any earlier list stored for the same category.
     */
    public void addFocusBrandsSubmisiionsForCategory(String category, List <FocusBrandSubmissionEntity> submissions) {
        focusBrandsSubmissionsMap.put(category, submissions);
    }

    public void clearFocusBrandSubmissionsMap() {
        this.focusBrandsSubmissionsMap.clear();
    }

    public int getCurrentClientFocusBrandsSubmissions() {
        return currentClientFocusBrandsSubmissions;
    }

    public void setCurrentClientFocusBrandsSubmissions(int submissions) {
        this.currentClientFocusBrandsSubmissions = submissions;
    }

    public CompanyDetailsEntity getCompanyDetailsEntity() {
        return companyDetailsEntity;
    }

    public void setCompanyDetailsEntity(CompanyDetailsEntity companyDetailsEntity) {
        this.companyDetailsEntity = companyDetailsEntity;
    }

    @Override
    public void onExplainLocationPermission() {

    }

    @Override
    public void onLocationPermissionPermanentlyDeclined(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog) {

    }

    @Override
    public void onNeedLocationPermission() {

    }

    @Override
    public void onFallBackToSystemSettings(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog) {

    }

    /**
     * Trace with isMockingLocation true: setCurrentLocation drops the fix, but addLocationUpdate
     * still records it in recentLocations. The flag is then cleared, so the next fix becomes
     * current unless mock detection flags it again. A null fix changes nothing.
     */
    @Override
    public void onNewLocationAvailable(Location location) {
        if (location == null) {
            return;
        }
        setCurrentLocation(location);
        addLocationUpdate(location);
        isMockingLocation = false;
    }

    /**
     * Besides the in-memory flag, the attempt is recorded through Utility.setLocationMockAttempt;
     * the two listeners passed in are not used.
     */
    @Override
    public void onMockLocationsDetected(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog) {
        isMockingLocation = true;
        Utility.setLocationMockAttempt(this);
    }

    /**
     * Every error type and message gets the same handling: the assistant is reset.
     */
    @Override
    public void onError(LocationAssistant.ErrorType type, String message) {
        locAssistant.reset();
    }

    @Override
    public void onNeedLocationSettingsChange() {

    }

    /**
     * API 28 and later ask LocationManager directly. Older releases read the secure LOCATION_MODE
     * setting, where any non-zero mode means on, and a missing value defaults to 0, which is
     * reported as off.
     */
    public boolean isLocationServicesEnabled() {
        if (Build.VERSION.SDK_INT >= 28) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            return lm.isLocationEnabled();
        } else {
            return Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE, 0) != 0;
        }
    }

    /**
     * The dialog is not cancelable, and "No,thanks" builds and shows the same dialog again. The
     * only way out is "Ok", which opens the system location settings screen. The context must be
     * one that can show a dialog, such as an Activity.
     */
    public void requestGPSdialog(Context context) {
        AlertDialog alert = new AlertDialog.Builder(context)
                .setMessage("For a better experience,turn on device location")
                .setPositiveButton("Ok", (di, i) -> {
                    context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                })
                .setNegativeButton("No,thanks", (di, i) -> requestGPSdialog(context))
                .setCancelable(false)
                .create();

        alert.show();
    }


    /**
     * Sends a broadcast with action "ACTIVITY_RECOGNIZED" carrying fixed PREDICTION and COMMAND
     * extras to whatever receiver handles that action. It then calls start() on the location
     * assistant again.
     */
    public void triggerSleepingLocationUpdate() {
        Intent intent = new Intent("ACTIVITY_RECOGNIZED");
        intent.putExtra("PREDICTION", "walking:90,");
        intent.putExtra("COMMAND", "wake:90,");
        sendBroadcast(intent);

        locAssistant.start();
    }


    public List <Map <String, String>> getSrClients() {
        return this.srClients;
    }


    public void setSrClients(List <Map <String, String>> srClients) {
        this.srClients = srClients;
    }

    /**
     * Any exception from clear(), for example UnsupportedOperationException when setSrClients was
     * given an unmodifiable list, is swallowed, and the list stays as it was.
     */
    public void clearSrClients() {
        try {
            this.srClients.clear();
        } catch (Exception e) {
            return;
        }
    }


    /**
     * Finds the client map whose "id" equals clientId and builds a ClientEntity from its strings.
     * A null id or no match returns an empty ClientEntity, never null. Numeric fields go through
     * Integer.parseInt and Double.parseDouble, so a missing or non-numeric value there throws
     * NumberFormatException. Every map scanned before the match must hold "id", or the equals call
     * throws NullPointerException.
     */
    public ClientEntity getSrClient(String clientId) {
        if (clientId == null) {
            return new ClientEntity();
        }
        for (Map <String, String> client : getSrClients()) {
            if (client.get("id").equals(clientId)) {

                ClientEntity clientEntity = new ClientEntity();
                // Parsed from the argument, which equals the map's "id" string, so "42" gives id
                // 42.
                clientEntity.id = Integer.parseInt(clientId);
                clientEntity.country = client.get("country");
                clientEntity.name = client.get("name");
                clientEntity.city = client.get("city");
                clientEntity.website = client.get("website");
                clientEntity.customerId = Integer.parseInt(client.get("customerId"));
                clientEntity.category = client.get("category");
                clientEntity.industry = client.get("industry");
                clientEntity.size = client.get("size");
                clientEntity.email = client.get("email");
                clientEntity.salesUnitId = Integer.parseInt(client.get("salesUnitId"));
                clientEntity.clientType = client.get("clientType");
                clientEntity.latitude = Double.parseDouble(client.get("latitude"));
                clientEntity.longitude = Double.parseDouble(client.get("longitude"));
                clientEntity.salesRepId = Integer.parseInt(client.get("salesRepId"));
                clientEntity.physicalAddress = client.get("physicalAddress");
                clientEntity.telephone = client.get("telephone");

                return clientEntity;
            }
        }
        return new ClientEntity();
    }

    public Long getActiveOrderTrackingId() {
        return activeOrderTrackingId;
    }

    public void setActiveOrderTrackingId(Long activeOrderTrackingId) {
        this.activeOrderTrackingId = activeOrderTrackingId;
    }

    public void checkLocationSettings(Activity activity) {
        locAssistant.checkLocationSettings(activity);
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    /**
     * Inserts on a new thread because Room refuses queries on the main thread by default. The
     * caller returns before the row is written and gets no completion signal.
     */
    public void setLatestSubmissionEntity(SurveySubmissionEntity surveyEntity) {
        new Thread(() -> {
            ralrazoRoomDatabase.surveyAnswersDao().insert(surveyEntity);
        }).start();
    }

    /**
     * Writes an initial status with id 1 and all four flags false on a worker thread each time
     * initialize runs. Any exception is printed and otherwise ignored.
     */
    public void initGeofenceNotificationStatus() {
        new Thread(
                () -> {
                    try {
                        GeofenceNotificationStatusModel notificationStatusModel =
                                new GeofenceNotificationStatusModel(1, false, false, false, false);
                        notificationStatusHelper.saveGeofenceNotificationInitialStatus(notificationStatusModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        ).start();
    }

    public void setGeofenceNotificationStatus(GeofenceNotificationStatusModel notificationStatusModel) {
        this.notificationStatusModel = notificationStatusModel;
    }

    public GeofenceNotificationStatusModel getNotificationStatusModel() {
        return this.notificationStatusModel;
    }

    public List <ClientEntity> getClientsWithinRadius() {
        return this.clientsWithinRadius;
    }

    public void setClientsWithinRadius(List <ClientEntity> clientEntityList) {
        this.clientsWithinRadius = clientEntityList;
    }


    /**
     * Sends every stored survey that the DAO returns as pending. A run either ends early because
     * nothing is pending, defers itself while offline, or submits each survey once and stops
     * without scheduling another run.
     */
    public void submitPendingSurveys() {
        // Built on the calling thread and captured by the worker, which uses it here only for the
        // connectivity check.
        HttpClient httpClient = new HttpClient(this);

        new Thread(
                () -> {

                    List <SurveySubmissionEntity> surveyEntityList =
                            ralrazoRoomDatabase.surveyAnswersDao().getPendingSurveys(false);

                    // A null or empty result ends the run without scheduling another, so nothing
                    // retries until the next call.
                    if (surveyEntityList == null || surveyEntityList.isEmpty()) {

                        return;
                    }
                    if (!httpClient.isConnectedToInternet()) {
                        // Retry later while offline
                        Handler handler = new Handler(getMainLooper());
                        // The retry is posted to the main looper. After 15 s, submitPendingSurveys
                        // runs on the main thread, builds a new HttpClient and starts a fresh
                        // worker, repeating every 15 s for as long as the device is offline and
                        // surveys are pending.
                        handler.postDelayed(this::submitPendingSurveys, 15000);
                        return;
                    }

                    // Surveys go one at a time on this worker, each submitSurvey call finishing
                    // before the next begins. A failure does not stop the loop.
                    for (SurveySubmissionEntity surveyEntity : surveyEntityList) {
                        String submissionStatus = new Survey(this)
                                .submitSurvey(surveyEntity.getBinder(), surveyEntity.getFiles());

                        // Only the exact status "submitted" counts as success. Null or any other
                        // string takes the failure branch and leaves the stored row unchanged.
                        if (submissionStatus != null && submissionStatus.equals("submitted")) {
                            surveyEntity.setSubmitted(true);
                            ralrazoRoomDatabase.surveyAnswersDao().update(surveyEntity);
                            // getCurrentLocation returns null while mocking is flagged, and
                            // logMilestoneLocation then records nothing.
                            logMilestoneLocation(getCurrentLocation());
                            // The client id doubles as the notification id, so a later
                            // notification for the same client replaces the earlier one in the
                            // shade.
                            sendNotification("Survey Submitted successfully!",
                                    "Survey '" + surveyEntity.getTitle() + "' was submitted successfully",
                                    surveyEntity.getClientId());
                        } else {
                            sendNotification("Survey Submission Failed!",
                                    "Survey '" + surveyEntity.getTitle() + "' submission failed!", surveyEntity.getClientId());
                        }
                    }
                }
        ).start();
    }

    /**
     * Builds a pending location record for the survey milestone and queues it through
     * addLocationPendingPush under its lock. The street address comes from the first
     * reverse-geocode result and is left unset when there is none.
     */
    private void logMilestoneLocation(Location currentLocation) {
        if (currentLocation != null) {
            LocationEntity locationEntity = new LocationEntity();
            locationEntity.setDescription("User filled survey");
            locationEntity.setSalesRepEmail(Utility.getUserEmail(this));
            locationEntity.setDateTracked(new Date());
            locationEntity.setLatitude(currentLocation.getLatitude());
            locationEntity.setLongitude(currentLocation.getLongitude());
            List <Address> address = Utility.getStreetAddress(currentLocation, this);
            if (address != null && !address.isEmpty()) {
                String streetAddress = Utility.getAddress(address.get(0));
                locationEntity.setPhysicalAddress(streetAddress);
            }
            addLocationPendingPush(locationEntity);
        }
    }

    /**
     * Registers the channel before posting, because on API 26 and later a notification must belong
     * to an existing channel. Tapping it opens MainActivity. Every notification shares one
     * PendingIntent with request code 0, and a mutability flag such as FLAG_IMMUTABLE is required
     * when targeting API 31 and later.
     */
    public void sendNotification(String title, String message, Integer notificationID) {

        Log.d("NOtifying", "toast: " + message + " ID:");
        createNotificationChannel();
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // "CHANNEL_ID" must match the id registered in createNotificationChannel, or on API 26 and
        // later the notification has no channel to belong to.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "CHANNEL_ID")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Each id gets its own notification; a null id falls back to 0.
        notificationManager.notify(notificationID != null ? notificationID : 0, builder.build());
    }

    /**
     * Runs before every notification. Creating a channel whose id already exists adds no
     * duplicate, and the system keeps the user's settings for that channel.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = this.getString(R.string.app_name);
            String description = this.getString(R.string.app_name) + " Notifications";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("CHANNEL_ID", name, importance);
            channel.setDescription(description);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Polls the geofence zone table for the life of the process, reading on a new thread each
     * round. Only a non-empty result replaces geoPolyLatLngs, so an empty table keeps the previous
     * zones. The next round is posted to the main looper 15 s later whether or not anything
     * changed.
     */
    public void getSrGeofenceZone() {

        new Thread(
                () -> {
                    List <GeofenceZone> geofenceZones = ralrazoRoomDatabase.geofenceZoneDao().getGeofenceZone();
                    if (!geofenceZones.isEmpty()) {
                        List <GeofenceEntity> geofenceEntities = new ArrayList<>();
                        // Copies id, name, salesrep, salesunit and coordinates one to one; no
                        // other field is carried over.
                        for (GeofenceZone geofenceZone : geofenceZones) {
                            GeofenceEntity geofenceEntity = new GeofenceEntity();
                            geofenceEntity.id = geofenceZone.id;
                            geofenceEntity.name = geofenceZone.name;
                            geofenceEntity.salesrep = geofenceZone.salesrep;
                            geofenceEntity.salesunit = geofenceZone.salesunit;
                            geofenceEntity.coordinates = geofenceZone.coordinates;
                            geofenceEntities.add(geofenceEntity);
                        }
                        setGeoPolyLatLngs(geofenceEntities);
                    }
                    new Handler(getMainLooper()).postDelayed(this::getSrGeofenceZone, 15000);
                }
        ).start();
    }

    /**
     * Same self-rescheduling pattern as getSrGeofenceZone, every 10 s. Each round calls the helper
     * on a new thread, then posts the next round to the main looper, so it never stops while the
     * process lives.
     */
    private void getGeofenceNotificationStatus() {
        new Thread(
                () -> {
                    notificationStatusHelper.getGeofenceNotificationStatus();
                    new Handler(getMainLooper()).postDelayed(this::getGeofenceNotificationStatus, 10000);
                }
        ).start();

    }
}
