/*
 * Fetches a sales rep's modules and two dashboards from the backend. Unlike the Observable-based
 * clients, these methods block on the network and return values directly. getUnitModules also
 * stores the fetched list on the application object. The two dashboard methods post JSON input
 * models built from Utility.getUserEmail and a date range. They turn parse failures into empty
 * results, while IOExceptions from the request itself propagate to the caller.
 */
package com.ralrazo.apps.androidapp.data.networking;

import android.content.Context;

import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.data.dto.OverallSalesRepTargetModel;
import com.ralrazo.apps.androidapp.data.dto.TargetsDashboardData;
import com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboard;
import com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.OverallPipelineStatusInputModel;
import com.ralrazo.apps.androidapp.data.models.Module;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModuleApiClient {
    Context context;
    private final HttpClient httpClient;
    private final String RESOURCE_URL = Settings.baseUrl+"/rest/modules";

    public ModuleApiClient(Context context) {
        this.context = context;
        this.httpClient = new HttpClient(context);
    }

    /**
     * Blocks on the network, so callers must keep it off the main thread. salesRepEmail is sent
     * as the salesrepemail parameter. Offline, it returns an empty list and leaves the
     * application's modules as they were.
     */
    public ArrayList<Module> getUnitModules(String salesRepEmail){
        String requestUrl = RESOURCE_URL + "/mobilemodules";
        Map<String, String> params = new HashMap<>();
        params.put("salesrepemail", salesRepEmail);
        ArrayList<Module> modules = new ArrayList<>();

        // When offline no request is made, and the empty list created above is returned.
        if (this.httpClient.isConnectedToInternet()){
            String result = this.httpClient
                    .makeServiceCall(requestUrl, HttpClient.GET, params);

            // The decoded list replaces the empty one and becomes both the return value and the
            // application's copy.
            modules = new Gson()
                    .fromJson(result, new TypeToken<ArrayList<Module>>(){}.getType());

            ((RalrazoApplication)context.getApplicationContext()).modules = modules;
        }

        return modules;
    }
    /**
     * The context parameter, not the field, supplies the email. Dates are sent as two-digit day,
     * two-digit month and four-digit year, separated by slashes.
     */
    public MobilePipelineDashboard getPipelineDashboardData(Context context, Date from, Date to) throws IOException {
        String URL = Settings.baseUrl + "/rest/pipelineanalytics/mobile";
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String fromDate = df.format(from);
        String toDate = df.format(to);
        OverallPipelineStatusInputModel inputModel = new OverallPipelineStatusInputModel(Utility.getUserEmail(context), fromDate, toDate);
        Gson gson = new Gson();
        // The request sits outside the try, so network and body-read IOExceptions reach the
        // caller. Only decoding failures fall back to an empty dashboard.
        String dataString = this.httpClient.postJSON(URL, gson.toJson(inputModel)).body().string();
        try {
            return gson.fromJson(dataString, new TypeToken<MobilePipelineDashboard>() {
            }.getType());
        } catch (Exception ex) {
            return new MobilePipelineDashboard();
        }
    }

    /**
     * startDate and endDate are sent exactly as given, with no reformatting. Each element of the
     * reply's data array is mapped field by field into a Data row.
     */
    public List<TargetsDashboardData.Data> getSalesRepTargetDataTest(Context context, String startDate, String endDate) throws IOException, ParseException {
        List<TargetsDashboardData.Data> list = new ArrayList<>();
        String URL = Settings.baseUrl + "/rest/pipelineanalytics/mobilepipelineTargetsperopportunitytype";
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

        OverallSalesRepTargetModel salesRepTargetModel = new OverallSalesRepTargetModel(Utility.getUserEmail(context),startDate,endDate);
        Gson gson = new Gson();
        String response = this.httpClient.postJSON(URL, gson.toJson(salesRepTargetModel)).body().string();
        try {
            JSONObject mainObj = new JSONObject(response);
            JSONArray data = mainObj.getJSONArray("data");
            for (int i = 0; i<data.length();i++){
                // A missing or mistyped field throws here. The catch then discards any rows
                // already parsed and returns an empty list.
                JSONObject obj = data.getJSONObject(i);
                TargetsDashboardData.Data e = new TargetsDashboardData.Data();
                // Amounts and values keep their fractions and also accept numeric strings, so both
                // 12.9 and "12.9" become "12.9".
                e.amount = numberString(obj, "amount");
                e.opportunityProductName = obj.getString("opportunityProductName");
                // getInt truncates a fractional order, so 3.7 becomes "3".
                e.order = String.valueOf(obj.getInt("order"));
                e.targetValue = numberString(obj, "targetValue");
                e.value = numberString(obj, "value");
                e.targetAmount = numberString(obj, "targetAmount");
                list.add(e);
            }
            return list;
        }catch (IllegalStateException ex){
            return new ArrayList<>();
        } catch (Exception ex) {
            return new ArrayList<>();
        }
    }

    /**
     * Renders a JSON number with no exponent or trailing zeros. 1500.0 becomes BigDecimal 1500.0
     * through Double.toString, is stripped to 1.5E+3 and printed as "1500", while 12.50 becomes
     * "12.5". A non-numeric string throws JSONException.
     */
    private static String numberString(JSONObject obj, String key) throws JSONException {
        return BigDecimal.valueOf(obj.getDouble(key)).stripTrailingZeros().toPlainString();
    }
}
