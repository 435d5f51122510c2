/*
 * Wraps the server calls for sales opportunities: listing a rep's deals, fetching one deal or its
 * edit history, adding and updating deals with file uploads, and loading lost-deal reasons and
 * opportunity categories. Each method builds its own HttpClient from the stored context, checks
 * connectivity, and sends an action or directive parameter to an endpoint under Settings.baseUrl.
 * It then maps the reply either with Gson or field by field with org.json. Failure handling
 * differs per method: most throw IllegalStateException when offline, while network or parse errors
 * become an empty list, null, or a message string.
 */
package com.ralrazo.apps.androidapp;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.data.models.OpportunityLostReason;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Opportunity {
    /**
     * Public key string; none of the methods here read it.
     */
    public static final String OPPORTUNITY_TOKEN = "com.ralrazo.androidapp.Opportunity";
    /**
     * Needed by HttpClient and to look up the signed-in user's email.
     */
    Context context;

    public Opportunity(Context c) {
        this.context = c;
    }

    /**
     * Returns the rep's deals from the pipeline endpoint.
     */
    public List<OpportunityEntity> getAllOpportunities() {
        HttpClient httpClient = new HttpClient(this.context);
        if (!httpClient.isConnectedToInternet()){
            throw new IllegalStateException("Not connected to the internet");
        }
        String urlString = Settings.baseUrl + "/pipeline";
        Map<String, String> params = new HashMap<>();
        params.put("action", "get_salesrep_opportunities");
        params.put("email", Utility.getUserEmail(this.context));
        try {
            String response = httpClient.makeServiceCall(urlString, HttpClient.GET, params);
            if (response != null) {
                Type listType = new TypeToken<List<OpportunityEntity>>() {
                }.getType();
                Gson gson = new Gson();
                // Gson maps keys through the SerializedName names and alternates on
                // OpportunityEntity, so both camelCase and capitalized keys are accepted.
                return gson.fromJson(response, listType);
            } else {
                // Thrown only to reach the catch below, so a null reply ends as an empty list like
                // any other error.
                throw new Exception("An error occured getting sales steges");
            }

        } catch (Exception e) {
            return new ArrayList<>();
        }

    }

    /**
     * Being offline does not throw here; instead the returned Response carries "not connected" in
     * status and no value. On success, value holds the raw reply body. On any exception, status
     * holds a retry message.
     */
    public Response addOpportunity(Map<String, String> params, List<String> filePath) {
        HttpClient httpClient = new HttpClient(context);
        String urlString = Settings.baseUrl + "/client";
        Response result = new Response();

        if (!httpClient.isConnectedToInternet()) {
            result.status = "not connected";
        } else {
            // Writes into the caller's map, so a map that is passed again already carries this
            // action.
            params.put("action", "add_opportunity_with_opportunitytype_salesstage_and_resources");
            try {
                // try-with-resources closes the okhttp response after its body is read.
                try (okhttp3.Response response = httpClient.makeMultiPartCall(urlString, params, filePath)) {
                    result.value = response.body().string();
                }
            } catch (Exception e) {
                Log.d("Debug",e.getMessage());
                result.status = "An error occured.Try Again.";

            }

        }
        return result;

    }

    /**
     * Unlike getAllOpportunities, this hits the salesrep endpoint with a stage filter. It returns
     * an empty list for a null reply and null for any error.
     */
    public List<OpportunityEntity> findOpportunitiesAtStage(String salesStage) {
        HttpClient httpClient = new HttpClient(this.context);
        if (!httpClient.isConnectedToInternet()) {
            throw new IllegalStateException("Not connected to the internet.");
        }
        Map<String, String> params = new HashMap<>();
        params.put("action", "get_salesrep_opportunities");
        params.put("salesRepEmail", Utility.getUserEmail(this.context));
        params.put("salesStage", salesStage);
        String urlString = Settings.baseUrl + "/salesrep";
        try {
            String response = httpClient.makeServiceCall(urlString, HttpClient.GET, params);
            List<OpportunityEntity> opportunities = new ArrayList<>();

            if (response != null) {
                JSONArray responseArray = new JSONArray(response);

                for (int i = 0; i < responseArray.length(); i++) {
                    OpportunityEntity opportunityEntity = new OpportunityEntity();
                    JSONObject opportunityJson = responseArray.getJSONObject(i);


                    // getString throws when a key is missing, so a single entry without
                    // "OpportunityType" makes the whole call return null rather than skipping that
                    // entry.
                    opportunityEntity.opportunityId = opportunityJson.getString("Id");
                    opportunityEntity.clientId = opportunityJson.getString("ClientId");
                    opportunityEntity.SalesRepName = opportunityJson.getString("SalesRepName");
                    opportunityEntity.clientName = opportunityJson.getString("ClientName");
                    opportunityEntity.estimatedValue = opportunityJson.getString("EstimatedValue");
                    opportunityEntity.closureDate = opportunityJson.getString("ClosureDate");
                    opportunityEntity.status = opportunityJson.getString("Status");
                    opportunityEntity.opportunityType = opportunityJson.getString("OpportunityType");

                    opportunities.add(opportunityEntity);
                }
            }
            return opportunities;
        } catch (Exception e) {
            Log.d("Debug", e.getMessage());
            return null;
        }
    }

    /**
     * The connectivity check runs first, so when offline a null id yields IllegalStateException
     * rather than IllegalArgumentException.
     */
    public OpportunityEntity getOpportunity(String opportunityId) {
        HttpClient httpClient = new HttpClient(this.context);
        if (!httpClient.isConnectedToInternet()) {
            throw new IllegalStateException("Not connected to internet");
        }
        if (opportunityId == null) {
            throw new IllegalArgumentException("opportunityId cannot be null");
        }
        String url = Settings.baseUrl + "/client";
        Map<String, String> params = new HashMap<>();
        params.put("action", "get_opportunity");
        params.put("o_id", opportunityId);
        try {
            String response = httpClient.makeServiceCall(url, HttpClient.GET, params);
            if (response != null) {
                JSONObject opportunityJsonObject = new JSONObject(response);

                OpportunityEntity opportunity = new OpportunityEntity();
                opportunity.opportunityId = opportunityJsonObject.getString("Id");
                opportunity.clientName = opportunityJsonObject.getString("ClientName");
                opportunity.status = opportunityJsonObject.getString("Status");
                opportunity.closureDate = opportunityJsonObject.getString("ClosureDate");
                opportunity.estimatedValue = opportunityJsonObject.getString("EstimatedValue");
                opportunity.salesStage = opportunityJsonObject.getString("SalesStage");
                opportunity.details = opportunityJsonObject.getString("Details");
                opportunity.datePlaced = opportunityJsonObject.getString("DatePlaced");
                opportunity.clientName = opportunityJsonObject.getString("ClientName");
                opportunity.target = opportunityJsonObject.getString("target");
                opportunity.opportunityType = opportunityJsonObject.getString("OpportunityType");

                return opportunity;
            }
            // A null reply gives null, as does any error caught below.
            return null;
        } catch (Exception e) {
            Log.d("debug", e.getMessage());
            return null;
        }
    }

    /**
     * Unlike the other lookups, the email comes from the caller rather than from the stored user.
     */
    public List<OpportunityLostReason> getOpportunityLostReasons(String email) {
        HttpClient httpClient = new HttpClient(this.context);
        if (!httpClient.isConnectedToInternet()) {
            throw new IllegalStateException("Not connected to internet");
        }
        if (email == null) {
            throw new IllegalArgumentException("email cannot be null");
        }
        String url = Settings.baseUrl + "/pipeline";
        Map<String, String> params = new HashMap<>();
        params.put("action", "get_deal_lost_reasons");
        params.put("email", email);
        try {
            String response = httpClient.makeServiceCall(url, HttpClient.GET, params);
            if (response != null) {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<OpportunityLostReason>>() {
                }.getType();
                return gson.fromJson(response, listType);
            }
            return new ArrayList<>();
        } catch (Exception e) {
            Log.d("debug", e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Returns the raw reply body, or the exception's message on failure, so callers get a string
     * either way. Like addOpportunity, it adds the action to the caller's map.
     */
    public String updateOpportunity(Map<String, String> params, List<String> filePaths) {
        HttpClient httpClient = new HttpClient(this.context);
        if (! httpClient.isConnectedToInternet()) {
            throw new IllegalStateException("Not connected to internet");
        }
        String url = Settings.baseUrl + "/client";
        params.put("action", "update_opportunity_with_opportunitytype_sales_stage_and_resources");
        try {
            try (okhttp3.Response response = httpClient.makeMultiPartCall(url, params, filePaths)) {
                return response.body().string();
            }
        }catch (Exception e){
            Log.d("debug", e.getMessage());
            return e.getMessage();
        }

    }
    /**
     * Rows come back with lowercase keys, and "saleValue" is stored as estimatedValue. A reply
     * that is not a JSON array, or one that lacks any key, makes the method return null.
     */
    public List<OpportunityEntity> getOpportunityHistory(String opportunityId){
        HttpClient httpClient = new HttpClient(this.context);
        if (!httpClient.isConnectedToInternet()) {
            throw new IllegalStateException("Not connected to internet");
        }
        String url = Settings.baseUrl + "/client";
        Map<String,String> params = new HashMap<>();
        params.put("action","get_opportunity_history");
        params.put("o_id",opportunityId);

        try {
            String response = httpClient.makeServiceCall(url, HttpClient.GET, params);
            JSONArray entities = new JSONArray(response);
            List<OpportunityEntity> opportunityEntities = new ArrayList<>();
            for(int i = 0; i < entities.length(); i++){
                OpportunityEntity entity = new OpportunityEntity();
                JSONObject jsonObject = entities.getJSONObject(i);
                entity.salesStage = jsonObject.getString("salesStage");
                entity.estimatedValue = jsonObject.getString("saleValue");
                entity.closureDate = jsonObject.getString("closureDate");
                entity.status = jsonObject.getString("status");
                entity.details = jsonObject.getString("details");
                entity.dateEdited = jsonObject.getString("dateEdited");
                opportunityEntities.add(entity);

            }
            return opportunityEntities;
        }catch (Exception e){
            Log.d("debug", e.getMessage());
            return null;
        }
    }

    /**
     * Nothing is caught here, so network or Gson errors propagate to the caller. The request uses
     * a "directive" parameter rather than "action".
     */
    public List<OpportunityCategoryEntity> getOpportunityCategories() throws IllegalStateException {
        String url = Settings.baseUrl + "/salesunits";
        HttpClient httpClient = new HttpClient(context);
        if (!httpClient.isConnectedToInternet()) {
            throw new IllegalStateException("Not connected to the internet");
        }
        Map<String, String> params = new HashMap<>();
        params.put("directive", "get_salesrep_opportunity_types");
        params.put("salesRepEmail", Utility.getUserEmail(context));
        String response = httpClient.makeServiceCall(url, HttpClient.GET, params);
        Gson gson = new Gson();
        Type listType = new TypeToken<List<OpportunityCategoryEntity>>() {
        }.getType();
        return gson.fromJson(response, listType);
    }
}
