package com.ralrazo.apps.androidapp;

import android.content.Context;
import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrazo.apps.androidapp.activities.manager.clients.ManagerClientsEntity;
import com.ralrazo.apps.androidapp.activities.manager.entity.AppointmentLocationEntity;
import com.ralrazo.apps.androidapp.activities.manager.entity.SalesRepEntity;
import com.ralrazo.apps.androidapp.data.entities.CompanyDetailsEntity;
import com.ralrazo.apps.androidapp.data.entities.RalrazoClientEntity;
import com.ralrazo.apps.androidapp.data.models.SalesRepAppointmentNotes;
import com.ralrazo.apps.androidapp.util.Constants;
import com.ralrazo.apps.androidapp.util.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The sales rep's client and appointment calls on Settings.baseUrl + "/client" (focus brands on
 * "/products"), identified by the signed-in user's email. Like HttpClient, every call throws
 * IllegalStateException when the device is offline. Lists come back empty (never null) when the
 * server gives no usable answer; text answers are the server's bare word, or ERROR when there was
 * none. Calls returning a Response put the parsed value in value and "not connected", or the
 * reason for a missing value, in status.
 */
public class Client extends HttpClient {
    public static final String ERROR = "An error occured. Try again";
    private static final String SUCCESS = "success";
    private final String clientUrl = Settings.baseUrl + "/client";
    private final Context context;
    private final Gson gson = new Gson();

    public Client(Context context) {
        super(context);
        this.context = context;
    }

    // ---------------------------------------------------------------- request helpers

    private Map<String, String> params(String action) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("salesRepEmail", Utility.getUserEmail(context));
        return params;
    }

    private String get(Map<String, String> params) {
        return makeServiceCall(clientUrl, GET, params);
    }

    /** Posts the form and returns the server's text, or ERROR when it gave none. */
    private String post(Map<String, String> params) {
        String response = makeServiceCall(clientUrl, POST, params);
        return response != null ? response : ERROR;
    }

    /** Posts multipart when there is a file to send, else a plain form. */
    private String postWithFiles(Map<String, String> params, List<String> files) {
        if (files == null || files.isEmpty()) {
            return post(params);
        }
        try (okhttp3.Response response = makeMultiPartCall(clientUrl, params, files)) {
            if (response == null || !response.isSuccessful() || response.body() == null) {
                return ERROR;
            }
            return response.body().string();
        } catch (IOException e) {
            return ERROR;
        }
    }

    private static List<String> file(String filePath) {
        return filePath == null || filePath.isEmpty() ? null : Collections.singletonList(filePath);
    }

    /** Parses a JSON array into T items; an empty list when the text is missing or not one. */
    private <T> List<T> parseList(String json, Type type) {
        try {
            List<T> list = gson.fromJson(json, type);
            return list != null ? list : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    private <T> T parse(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Wraps a call whose value may be missing into a Response. */
    private interface Call {
        Object run();
    }

    private Response respond(Call call, String emptyMessage) {
        Response response = new Response();
        try {
            response.value = call.run();
            response.status = response.value != null ? SUCCESS : emptyMessage;
        } catch (IllegalStateException e) {
            response.status = "not connected";
        }
        return response;
    }

    // ---------------------------------------------------------------- clients

    /**
     * The rep's clients as maps of their fields as text (name, id, latitude, ...), the way the
     * clients list shows them.
     */
    public Response getClients() {
        return respond(() -> {
            String json = get(srClientsParams());
            if (json == null) return null;
            try {
                JSONArray array = new JSONArray(json);
                List<Map<String, String>> clients = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Map<String, String> client = new HashMap<>();
                    for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        client.put(key, object.isNull(key) ? "" : String.valueOf(object.get(key)));
                    }
                    clients.add(client);
                }
                return clients;
            } catch (JSONException e) {
                return null;
            }
        }, "No clients found");
    }

    private Map<String, String> srClientsParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", Constants.GET_SR_CLIENTS);
        params.put("email", Utility.getUserEmail(context));
        return params;
    }

    public List<ClientEntity> getClientEntities() {
        return parseList(get(srClientsParams()), new TypeToken<List<ClientEntity>>() {}.getType());
    }

    public List<SalesRepClient> getMimnimalSalesRepClients() {
        return parseList(get(srClientsParams()), new TypeToken<List<SalesRepClient>>() {}.getType());
    }

    /** Response.value is the ClientEntity. */
    public Response getClientById(String clientId) {
        Map<String, String> params = params(Constants.GET_CLIENT_BY_ID);
        params.put("clientId", clientId);
        return respond(() -> parse(get(params), ClientEntity.class), "Client not found");
    }

    /** Response.value is a List of ClientContactEntity. */
    public Response getClientContacts(String clientId) {
        Map<String, String> params = params("get_client_contacts");
        params.put("clientId", clientId);
        return respond(() -> {
            String json = get(params);
            return json == null ? null
                    : parseList(json, new TypeToken<List<ClientContactEntity>>() {}.getType());
        }, "No contacts found");
    }

    /** Response.value is a List of ClientCategoryEntity. */
    public Response getClientCategories() {
        return respond(() -> {
            String json = get(params("get_client_categories"));
            return json == null ? null
                    : parseList(json, new TypeToken<List<ClientCategoryEntity>>() {}.getType());
        }, "No categories found");
    }

    /** Response.value is a List of ClientIndustryEntity. */
    public Response getClientIndustries() {
        return respond(() -> {
            String json = get(params("get_client_industries"));
            return json == null ? null
                    : parseList(json, new TypeToken<List<ClientIndustryEntity>>() {}.getType());
        }, "No industries found");
    }

    /** Sends the caller's parameters (action included); Response.value is a List of OpportunityEntity. */
    public Response getClientOpportunities(Map<String, String> params) {
        return respond(() -> {
            String json = get(params);
            return json == null ? null
                    : parseList(json, new TypeToken<List<OpportunityEntity>>() {}.getType());
        }, "No opportunities found");
    }

    /** Posts the caller's parameters (action included); the server answers "updated". */
    public String updateClientDetails(Map<String, String> params) {
        return post(params);
    }

    /** Saves the details the edit screen sets (not the location, nor a null field); the server answers "updated". */
    public String updateClient(ClientEntity client) {
        Map<String, String> params = new HashMap<>(client.toMap());
        params.keySet().retainAll(Arrays.asList("name", "email", "telephone", "city", "physicalAddress", "website",
                "industry", "clientType", "category", "size", "isStockist", "country", "designation", "ownerName"));
        params.values().removeIf(value -> value == null);
        params.putAll(params(Constants.EDIT_SR_CLIENT));
        params.put("clientId", String.valueOf(client.id));
        params.put("dateUpdated", Utility.formatDateTime(new Date()));
        return post(params);
    }

    /** Adds a client (manager); the answer contains "added", or tells that it exists. */
    public String createNewClient(String name, String email, String industry, String category,
                                  String clientType, String country, String city, String website,
                                  String size, String latitude, String longitude, String telephone,
                                  String physicalAddress, String salesRepId, String isStockist,
                                  String clientCode) {
        Map<String, String> params = params(Constants.NEW);
        params.put("name", name);
        params.put("email", email);
        params.put("industry", industry);
        params.put("category", category);
        params.put("clientType", clientType);
        params.put("country", country);
        params.put("city", city);
        params.put("website", website);
        params.put("size", size);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("telephone", telephone);
        params.put("physicalAddress", physicalAddress);
        params.put("salesRepId", salesRepId);
        params.put("isStockist", isStockist);
        params.put("clientCode", clientCode);
        params.put("datePlaced", Utility.formatDateTime(new Date()));
        return post(params);
    }

    /** Makes the rep the owner of a client that has none; the server answers "owned". */
    public String ownClient(String clientId, Location location) {
        Map<String, String> params = params(Constants.OWN_CLIENT);
        params.put("clientId", clientId);
        if (location != null) {
            params.put("latitude", String.valueOf(location.getLatitude()));
            params.put("longitude", String.valueOf(location.getLongitude()));
        }
        return post(params);
    }

    public List<ClientWithoutOwner> searchClientsWithoutOwners(String searchTerm) {
        Map<String, String> params = params(Constants.SEARCH_CLIENTS_WITHOUT_OWNERS);
        params.put("searchTerm", searchTerm);
        return parseList(get(params), new TypeToken<List<ClientWithoutOwner>>() {}.getType());
    }

    public List<RalrazoClientEntity> getClientsInUnitChain() {
        return parseList(get(params(Constants.GET_CLIENTS_IN_UNIT_CHAIN)),
                new TypeToken<List<RalrazoClientEntity>>() {}.getType());
    }

    public List<RalrazoClientEntity> getUnOwnedClients() {
        return parseList(get(params(Constants.GET_CLIENT_WITHOUT_OWNERS)),
                new TypeToken<List<RalrazoClientEntity>>() {}.getType());
    }

    public String attachRepToClient(String clientId, String email) {
        Map<String, String> params = params(Constants.ATTCH_CLIENT_TO_REP);
        params.put("clientId", clientId);
        params.put("email", email);
        return post(params);
    }

    /** The rep's stockists (clients marked as stockists). */
    public List<ClientEntity> getSalesRepStockists() {
        return parseList(get(params(Constants.GET_SR_STOCKISTS)),
                new TypeToken<List<ClientEntity>>() {}.getType());
    }

    // ---------------------------------------------------------------- appointments

    /** The rep's appointments on a day (dd/MM/yyyy). */
    public List<SalesRepAppointmentEntity> getSalesRepAppointments(String date) {
        Map<String, String> params = params(Constants.GET_SALESREP_APPOINTMENTS);
        params.put("date", date);
        return appointments(get(params));
    }

    private List<SalesRepAppointmentEntity> appointments(String json) {
        return parseList(json, new TypeToken<List<SalesRepAppointmentEntity>>() {}.getType());
    }

    /** Today's appointments of the user's reps (manager). */
    public List<SalesRepAppointmentEntity> getUserDailyAppointMents() {
        Map<String, String> params = params(Constants.DAILY_USER_APPOINTMENTS);
        params.put("userEmail", Utility.getUserEmail(context));
        params.put("date", Utility.formatDateToDayMonthYear(new Date()));
        return appointments(get(params));
    }

    /** Appointments of the user's reps on an earlier day (manager). */
    public List<SalesRepAppointmentEntity> getSalesRepPreviousDaysAppointment(String date) {
        Map<String, String> params = params(Constants.APPOINTMENTS_SEARCH);
        params.put("userEmail", Utility.getUserEmail(context));
        params.put("date", date);
        return appointments(get(params));
    }

    /** A client's appointments (manager). */
    public List<SalesRepAppointmentEntity> getClientsAppointments(String clientId) {
        Map<String, String> params = params(Constants.FIND_CLIENT_APPOINTMENTS);
        params.put("userEmail", Utility.getUserEmail(context));
        params.put("clientId", clientId);
        return appointments(get(params));
    }

    /** Where the rep and the client were for an appointment (manager); null when unknown. */
    public AppointmentLocationEntity getAppointMentLocation(String salesRepId, String clientId) {
        Map<String, String> params = params(Constants.GET_APP_LOCATION);
        params.put("salesRepId", salesRepId);
        params.put("clientId", clientId);
        return parse(get(params), AppointmentLocationEntity.class);
    }

    public List<SalesRepAppointmentNotes> getAppointmentNotes(String clientId, String startDate, String endDate) {
        Map<String, String> params = params(Constants.GET_SR_APP_NOTES);
        params.put("clientId", clientId);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        return parseList(get(params), new TypeToken<List<SalesRepAppointmentNotes>>() {}.getType());
    }

    /**
     * Checks the rep into a client outside a planned appointment. locationType is "On Premise",
     * "offsite" or "online"; an offsite check-in carries the rep's location and the venue. The
     * server answers "checked in".
     */
    public String checkIntoOutlet(String clientId, String locationType, Location location, String meetingVenue) {
        Map<String, String> params = params(Constants.OUTLET_CHECKIN);
        params.put("clientId", clientId);
        params.put("locationType", locationType);
        params.put("dateUpdated", Utility.formatDateTime(new Date()));
        if (location != null) {
            params.put("initialLatitude", String.valueOf(location.getLatitude()));
            params.put("initialLongitude", String.valueOf(location.getLongitude()));
        }
        if (meetingVenue != null) {
            params.put("meetingVenue", meetingVenue);
        }
        return post(params);
    }

    /**
     * Checks the rep out of an appointment from where they are, adding the caller's extra fields
     * (such as status). The server answers "checkedout".
     */
    public String checkOutAppointment(String appointmentId, String appointmentCategory, Location location,
                                      ClientEntity client, Map<String, String> extra) {
        Map<String, String> params = params(Constants.CHECKOUT_APPOINTMENT);
        params.put("appointmentId", appointmentId);
        params.put("appointment_category", appointmentCategory);
        params.put("dateUpdated", Utility.formatDateTime(new Date()));
        params.put("clientId", String.valueOf(client.id));
        if (location != null) {
            params.put("finalLatitude", String.valueOf(location.getLatitude()));
            params.put("finalLongitude", String.valueOf(location.getLongitude()));
        }
        if (extra != null) {
            params.putAll(extra);
        }
        return post(params);
    }

    /** Sets a one-off appointment for a rep (manager); the server answers "saved". */
    public String setNonRecurringAppointment(String startDate, String endDate, String clientId,
                                             String contactId, String agenda, String salesRepId) {
        Map<String, String> params = params(Constants.ADD_APPOINTMENT);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("clientId", clientId);
        params.put("contactId", contactId);
        params.put("agenda", agenda);
        params.put("salesRepId", salesRepId);
        return post(params);
    }

    /** Sets recurring appointments given as a JSON array (manager); the server answers "saved". */
    public String setRecurringAppointment(String appointments) {
        Map<String, String> params = params(Constants.NEW_RECURR_APPOINTMENT);
        params.put("appointments", appointments);
        return post(params);
    }

    /** Removes the appointments given as a JSON array (manager). */
    public String removeAppointment(String appointments) {
        Map<String, String> params = params(Constants.REMOVE_CLIENT_APPOINTMENT);
        params.put("appointments", appointments);
        return post(params);
    }

    public String deleteAppointment(String appointmentId, String appointmentCategory) {
        Map<String, String> params = params(Constants.DELETE_APPOINTMENT);
        params.put("appointmentId", appointmentId);
        params.put("appointment_category", appointmentCategory);
        return post(params);
    }

    /** Adds the manager's comment to an appointment; the server answers "updated". */
    public String addressAppointment(String appointmentId, String comment, String appointmentCategory) {
        Map<String, String> params = params(Constants.UPDATE_APPOINTMENT);
        params.put("appointmentId", appointmentId);
        params.put("comment", comment);
        params.put("appointment_category", appointmentCategory);
        return post(params);
    }

    // ---------------------------------------------------------------- manager

    public List<ManagerClientsEntity> getManagerClients() {
        Map<String, String> params = params(Constants.GET);
        params.put("startIndex", "0");
        params.put("userEmail", Utility.getUserEmail(context));
        String json = get(params);
        try {
            return json == null ? new ArrayList<>() : ManagerClientsEntity.mapToManagerClient(json);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    public List<SalesRepEntity> getSalesReps() {
        Map<String, String> params = params(Constants.GET_SRS);
        params.put("userEmail", Utility.getUserEmail(context));
        return salesReps(get(params));
    }

    private List<SalesRepEntity> salesReps(String json) {
        return parseList(json, new TypeToken<List<SalesRepEntity>>() {}.getType());
    }

    public List<SalesRepEntity> getSalesRep(String id) {
        Map<String, String> params = params(Constants.GET_USER);
        params.put("id", id);
        return salesReps(get(params));
    }

    public List<SalesRepEntity> getSecondaryOwners(String clientId) {
        Map<String, String> params = params(Constants.GET_SEC_OWNERS);
        params.put("clientId", clientId);
        return salesReps(get(params));
    }

    // ---------------------------------------------------------------- company

    public String getCustomerName() {
        return get(params(Constants.GET_CUSTOMER_NAME));
    }

    public CompanyDetailsEntity getCompanyDetails() {
        return parse(get(params(Constants.GET_SR_CO_DETAILS)), CompanyDetailsEntity.class);
    }

    // ---------------------------------------------------------------- trackers and reports

    public List<ClientFeedbackCategory> getClientFeedbackCategories() {
        return parseList(get(params(Constants.GET_CLIENT_FEEDBACK_CATEGORY)),
                new TypeToken<List<ClientFeedbackCategory>>() {}.getType());
    }

    public List<ClientFeedbackCategory> getShareOfShelfFeedbackCategories() {
        return parseList(get(params(Constants.GET_SOS_CATEGORIES)),
                new TypeToken<List<ClientFeedbackCategory>>() {}.getType());
    }

    /** Sends a client report with its optional photo; the server answers "uploaded". */
    public String sendClientReport(String clientId, String report, String filePath, String category) {
        Map<String, String> params = params(Constants.CLIENT_REPORT);
        params.put("clientId", clientId);
        params.put("report", report);
        params.put("category", category);
        params.put("datePlaced", Utility.formatDateTime(new Date()));
        return postWithFiles(params, file(filePath));
    }

    /** The client's shelf size set for a category; null when none is set. */
    public ShareOfShelfEntity getShareOfShelfEntity(String clientId, String categoryId) {
        Map<String, String> params = params(Constants.GET_TOTAL_SOS_SETTING);
        params.put("clientId", clientId);
        params.put("categoryId", categoryId);
        return parse(get(params), ShareOfShelfEntity.class);
    }

    /** Sets the client's total shelf size for a category; "added", or "already set". */
    public String saveClientTotalShareOfShelf(String clientId, String categoryId, String totalShelfSize) {
        Map<String, String> params = params(Constants.NEW_TOTAL_SOS);
        params.put("clientId", clientId);
        params.put("categoryId", categoryId);
        params.put("totalShelfSize", totalShelfSize);
        return post(params);
    }

    /** Submits the shelf space held by the company and its competitors; the server answers "added". */
    public String submitShareOfShelf(String categoryId, String clientId, String occupancy, String notes,
                                     String filePath, List<CompetitorShareOfShelfSubmissionEntity> competitors) {
        Map<String, String> params = params(Constants.NEW_SOS_SUBMISSION);
        params.put("categoryId", categoryId);
        params.put("clientId", clientId);
        params.put("occupancy", occupancy);
        params.put("notes", notes);
        params.put("competitors", gson.toJson(competitors == null ? new ArrayList<>() : competitors));
        params.put("datePlaced", Utility.formatDateTime(new Date()));
        return postWithFiles(params, file(filePath));
    }

    /** Records POSM material placed at a client; the server answers "submitted". */
    public String submitOutletPosmAllocation(String quantity, String clientId, String posmAllocationId,
                                             String filePath, String notes) {
        Map<String, String> params = params(Constants.SUBMIT_OUTLET_POSM_DIST);
        params.put("quantity", quantity);
        params.put("clientId", clientId);
        params.put("posmAllocationId", posmAllocationId);
        params.put("notes", notes);
        return postWithFiles(params, file(filePath));
    }

    /**
     * The client's must-stock-list products; when the server gives none, an entity with no
     * products, success false and the reason in message.
     */
    public ClientMslEntity getClientproductsInMSL(String clientId) {
        Map<String, String> params = params(Constants.GET_MSLS);
        params.put("clientId", clientId);
        ClientMslEntity entity = parse(get(params), ClientMslEntity.class);
        if (entity == null) {
            entity = new ClientMslEntity();
            entity.success = false;
            entity.message = "No MSL products found";
        } else if (entity.msls == null) {
            entity.msls = new ArrayList<>();
        }
        return entity;
    }

    /** Submits the MSL quantities found at a client with photos; the server answers "submitted". */
    public String submitClientMSLWithPhoto(ClientMslSubmission submission, List<String> files) {
        Map<String, String> params = params(Constants.SUBMIT_CLIENT_MSL);
        params.put("clientId", String.valueOf(submission.clientId));
        params.put("products", gson.toJson(submission.products));
        params.put("submission", gson.toJson(submission));
        return postWithFiles(params, files);
    }

    public List<ProductEntity> getFocusBrands() {
        return new Product(context).getFocusBrands();
    }
}
