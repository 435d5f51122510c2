/*
 * Wraps the sales rep's calls to the backend and the calculations built on their results. Most
 * fetch methods build a parameter map with an operation name and the signed-in user's email from
 * Utility. They send it through a new HttpClient to a path under Settings.baseUrl and turn the
 * JSON reply into entities, either field by field with org.json or in one step with Gson.
 * getSalesTrend, getSalesRepEfficiency and the getDated helpers work only on lists the caller has
 * already fetched, so the fetches must run first. The proximity checks combine today's appointment
 * statuses from Client with the location held by the application object, and showNotifications
 * posts what findNotifications returns.
 */
package com.ralrazo.apps.androidapp;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;
import com.ralrazo.apps.androidapp.data.entities.UserEntity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps only the context and its application object, and each method builds its own HttpClient and
 * parameter map, so no request or parse state carries from one call to the next.
 */
public class SalesRep {


        private static final String TAG = "SalesRep";
        /**
         * Used for HttpClient construction, Utility lookups of the user email and device id, and
         * the notification service and resources.
         */
        Context context;
        /**
         * Read only by the two proximity methods, which take the current Location from it.
         */
        RalrazoApplication appContext;

        /**
         * Takes any Context and derives the application object from it.
         */
        public SalesRep(Context context) {
            this.context = context;
            // The application context must be an RalrazoApplication or this cast throws; it
            // supplies the current location for the proximity checks.
            this.appContext = (RalrazoApplication) context.getApplicationContext();
        }


        //gets the opportunity matrix of this sales rep
        public ArrayList<OpportunityMatrixEntity> getSalesRepOpportunityMatrix() {

            // The connectivity check runs outside the try, so being offline reaches the caller as
            // an IllegalStateException instead of a null return.
            HttpClient serviceHandler = new HttpClient(context);
            if (!serviceHandler.isConnectedToInternet())
                throw new IllegalStateException("Not connected to the internet");
            Map<String, String> parameters = new HashMap<>();
            parameters.put("action", "get_salesrep_opportunitymatrix");
            parameters.put("salesRepEmail", Utility.getUserEmail(context));
            String url = Settings.baseUrl + "/client";
            ArrayList<OpportunityMatrixEntity> matrixes = new ArrayList<>();
            try {
                String response = serviceHandler.makeServiceCall(url, HttpClient.GET, parameters);
                // A null response skips parsing and returns an empty list, so an empty list can
                // mean "no body" as well as "empty array".
                if (response != null) {
                    JSONArray json_array = new JSONArray(response);
                    for (int i = 0; i < json_array.length(); i++) {
                        OpportunityMatrixEntity matrixEntity = new OpportunityMatrixEntity();
                        JSONObject objectInArray = json_array.getJSONObject(i);
                        matrixEntity.numberOfClientsInStage = objectInArray.getString("ClientsInStage");
                        matrixEntity.opportunityId = objectInArray.getString("OpportunityId");
                        matrixEntity.salesStage = objectInArray.getString("SalesStage");
                        // TotalValue arrives as text with thousands separators, which
                        // Double.parseDouble rejects, so commas are stripped first: "1,250,000.50"
                        // becomes "1250000.50", which parses to 1250000.5.
                        matrixEntity.totalValue = Double.parseDouble(objectInArray.getString("TotalValue").replace(",", ""));
                        matrixEntity.numberOfOpportunities = objectInArray.getString("numberOfOpportunities");
                        matrixes.add(matrixEntity);
                    }
                }
                return matrixes;

            } catch (Exception e) {
                Log.d("Debug", e.getMessage());
            }
            // Reached only when a request or parse exception was caught. Null here means failure,
            // unlike the empty list above, and a single bad entry discards the whole matrix.
            return null;
        }


        //gets the current locations of the sales rep
        public List<SalesRepLocationEntity> getRouteMap() {
            String url = Settings.baseUrl + "/salesrep";
            Map<String, String> parameters = new HashMap<>();
            parameters.put("action", "get_salesrep_routemap");
            parameters.put("salesRepEmail", Utility.getUserEmail(context));
            // Sends today's date, formatted by Utility, so the route map covers only the current
            // day.
            parameters.put("date", Utility.formatDateToDayMonthYear(new Date()));
            try {
                HttpClient serviceHandler = new HttpClient(context);
                // This throw sits inside the try, so the catch below turns it into a null return
                // and the caller never sees the IllegalStateException.
                if (!serviceHandler.isConnectedToInternet()) {
                    throw new IllegalStateException("not connected");
                }
                String jsonStr = serviceHandler.makeServiceCall(url, HttpClient.GET, parameters);
                Gson gson = new Gson();
                Type type = new TypeToken<List<SalesRepLocationEntity>>() {
                }.getType();
                // Gson fills the entity list by field names. A null body makes Gson return null,
                // and malformed JSON throws into the catch, which also yields null.
                return gson.fromJson(jsonStr, type);
            } catch (Exception e) {
                Log.d("debug", e.getMessage());
            }
            return null;
        }


        //gets the targets assigned to this sales rep
        public List<SalesRepTargetPojo> getSalesRepTargets() throws IllegalStateException {
            String url = Settings.baseUrl + "/target";
            Map<String, String> params = new HashMap<>();
            // The target endpoint takes its operation name under "directive", not "action" as the
            // other endpoints do.
            params.put("directive", "get_salesrep_targets");
            params.put("salesRepEmail", Utility.getUserEmail(context));
            HttpClient serviceHandler = new HttpClient(context);
            // Runs without a connectivity check and outside the try, so any exception from the
            // request itself propagates to the caller.
            String jsonStr = serviceHandler.makeServiceCall(url, HttpClient.GET, params);
            try {
                // A body that is not a JSON array throws here and the method returns null.
                JSONArray jsonArray = new JSONArray(jsonStr);
                List<SalesRepTargetPojo> targets = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    SalesRepTargetPojo salesRepTargetPojo = new SalesRepTargetPojo();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Every field is kept as a string, and getString throws when a key is missing,
                    // so one incomplete target makes the whole call return null.
                    salesRepTargetPojo.Active = jsonObject.getString("Active");
                    salesRepTargetPojo.DatePlaced = jsonObject.getString("DatePlaced");
                    salesRepTargetPojo.EndDate = jsonObject.getString("EndDate");
                    salesRepTargetPojo.StartDate = jsonObject.getString("StartDate");
                    salesRepTargetPojo.TargetType = jsonObject.getString("TargetType");
                    salesRepTargetPojo.TargetValue = jsonObject.getString("TargetValue");
                    targets.add(salesRepTargetPojo);
                }
                return targets;
            } catch (Exception e) {
                Log.d("error", e.getMessage());
            }
            return null;
        }

    //gets the sales a sales rep has made
    public List<SalesRepSaleEntity> getSalesRepSales() throws IllegalStateException {
        String url = Settings.baseUrl + "/salesrep";

        Map<String, String> params = new HashMap<>();
        params.put("action", "get_salesrep_sales");
        params.put("salesRepEmail", Utility.getUserEmail(context));

        HttpClient serviceHandler = new HttpClient(context);
        // No connectivity check; the request is outside the try, so its exceptions go to the
        // caller, while parse errors below give null.
        String jsonStr = serviceHandler.makeServiceCall(url, HttpClient.GET, params);
        try {
            JSONArray salesRepSalesJsonArray = new JSONArray(jsonStr);
            List<SalesRepSaleEntity> salesRepSales = new ArrayList<>();
            for (int i = 0; i < salesRepSalesJsonArray.length(); i++) {
                JSONObject jsonObject = salesRepSalesJsonArray.getJSONObject(i);
                SalesRepSaleEntity salesRepSaleEntity = new SalesRepSaleEntity();
                // amount and volume are read as doubles and narrowed to float.
                salesRepSaleEntity.amount = (float) jsonObject.getDouble("amount");
                // Blank clientContact, datePlaced and saleType are replaced with "Unavailable", so
                // those fields are never empty. clientName, orderNo, orderNotes and unitOfMeasure
                // are copied unchanged.
                salesRepSaleEntity.clientContact = (!jsonObject.getString("clientContact").isEmpty()) ? jsonObject.getString("clientContact") : "Unavailable";
                salesRepSaleEntity.clientName = jsonObject.getString("clientName");
                salesRepSaleEntity.datePlaced = !jsonObject.getString("datePlaced").isEmpty() ? jsonObject.getString("datePlaced") : "Unavailable";
                salesRepSaleEntity.orderNo = jsonObject.getString("orderNo");
                salesRepSaleEntity.orderNotes = jsonObject.getString("orderNotes");
                salesRepSaleEntity.saleType = (!jsonObject.getString("saleType").isEmpty()) ? jsonObject.getString("saleType") : "Unavailable";
                salesRepSaleEntity.products = jsonObject.getInt("products");
                salesRepSaleEntity.volume = (float) jsonObject.getDouble("volume");
                salesRepSaleEntity.unitOfMeasure = jsonObject.getString("unitOfMeasure");
                salesRepSales.add(salesRepSaleEntity);
            }
            return salesRepSales;
        } catch (Exception e) {
            Log.d("error", e.getMessage());
        }
        return null;
    }

    //gets the sales a sales rep has made
    public List<SalesRepSaleEntity> getAllSalesRepSales(String startDate, String endDate) throws IllegalStateException {
        String url = Settings.baseUrl + "/salesrep";

        Map<String, String> params = new HashMap<>();
        params.put("action", "get_all_salesrep_sales");
        // The range is sent only when both bounds are given. If either is null, neither is sent
        // and the server chooses the range.
        if (endDate != null && startDate != null) {
            params.put("startDate", startDate);
            params.put("endDate", endDate);
        }
        params.put("salesRepEmail", Utility.getUserEmail(context));

        HttpClient serviceHandler = new HttpClient(context);
        String jsonStr = serviceHandler.makeServiceCall(url, HttpClient.GET, params);
        try {
            JSONArray salesRepSalesJsonArray = new JSONArray(jsonStr);
            List<SalesRepSaleEntity> salesRepSales = new ArrayList<>();
            for (int i = 0; i < salesRepSalesJsonArray.length(); i++) {
                JSONObject jsonObject = salesRepSalesJsonArray.getJSONObject(i);
                SalesRepSaleEntity salesRepSaleEntity = new SalesRepSaleEntity();
                salesRepSaleEntity.amount = (float) jsonObject.getDouble("amount");
                salesRepSaleEntity.clientContact = (!jsonObject.getString("clientContact").isEmpty()) ? jsonObject.getString("clientContact") : "Unavailable";
                salesRepSaleEntity.clientName = jsonObject.getString("clientName");
                salesRepSaleEntity.datePlaced = !jsonObject.getString("datePlaced").isEmpty() ? jsonObject.getString("datePlaced") : "Unavailable";
                salesRepSaleEntity.orderNo = jsonObject.getString("orderNo");
                salesRepSaleEntity.orderNotes = jsonObject.getString("orderNotes");
                // clientRef is required here; a sale without it makes getString throw and the
                // method return null.
                salesRepSaleEntity.clientRef = jsonObject.getString("clientRef");
                salesRepSaleEntity.saleType = (!jsonObject.getString("saleType").isEmpty()) ? jsonObject.getString("saleType") : "Unavailable";
                salesRepSaleEntity.products = jsonObject.getInt("products");
                salesRepSaleEntity.unitOfMeasure = jsonObject.getString("unitOfMeasure");
                salesRepSaleEntity.volume = (float) jsonObject.getDouble("volume");
                salesRepSales.add(salesRepSaleEntity);
            }
            return salesRepSales;
        } catch (Exception e) {
            Log.d("error", e.getMessage());
        }
        return null;
    }

        //get the trend of sales value the sales rep has made
    public SalesTrendEntity getSalesTrend(List<SalesRepSaleEntity> salesRepSaleEntityList) {
        // Groups sales by the day Utility derives from datePlaced. The outer loop picks each day
        // once, and the inner loop sums every sale on that day, so the work grows with the square
        // of the list size.
        SalesTrendEntity salesTrendEntity = new SalesTrendEntity();
        List<String> longDates = new ArrayList<>();
        for (SalesRepSaleEntity i: salesRepSaleEntityList) {
           String formatedString = Utility.formatLongDateToMonthDayYear(i.datePlaced);
            // Days keep the order in which they first appear in the input, so trend values are not
            // sorted by date. For example, sales on day A for 10, day B for 5 and day A again for
            // 7 give [A: 17, B: 5].
            if (longDates.isEmpty()) {
                longDates.add(formatedString);
            }else if (longDates.contains(formatedString)) {
                // A day already in longDates was fully summed when first seen, so later sales on
                // it are skipped to avoid counting them twice.
                continue;
            }else
                longDates.add(formatedString);
            Float totalSalesAmount = 0F;
            for (SalesRepSaleEntity j: salesRepSaleEntityList) {
                String formatedJString = Utility.formatLongDateToMonthDayYear(j.datePlaced);
                if (formatedString.equals(formatedJString))
                totalSalesAmount += j.amount;
            }
            // Because each day is summed exactly once, totalSales ends up as the sum of all
            // amounts; 22 in the A/B example.
            salesTrendEntity.totalSales += totalSalesAmount;
            salesTrendEntity.trendValues.add(new SalesTrendValueEntity(formatedString, totalSalesAmount));
        }
        return salesTrendEntity;
    }



    //gets the active revenue target this sales rep has
        public SalesRepTargetPojo getSalesRepActiveRevenueTarget() throws IllegalStateException {
            String url = Settings.baseUrl + "/salesrep";
            Map<String, String> map = new HashMap<>();
            map.put("action", "get_salesrep_active_revenue_target");
            map.put("salesRepEmail", Utility.getUserEmail(context));
            HttpClient serviceHandler = new HttpClient(context);
            String jsonStr = serviceHandler.makeServiceCall(url, HttpClient.GET, map);
            // A null body returns null, while the literal text "null" means the server has no
            // active target and raises IllegalArgumentException. Callers must handle both outcomes
            // separately.
            if (jsonStr == null) return null;
            if (jsonStr.equals("null")) {
                throw new IllegalArgumentException("no active target found");
            }
            SalesRepTargetPojo t = new SalesRepTargetPojo();
            try {
                // Only TargetValue, StartDate and EndDate are filled. Malformed JSON or a missing
                // key falls through to the null return.
                JSONObject jsonObject = new JSONObject(jsonStr);
                t.TargetValue = jsonObject.getString("TargetValue");
                t.StartDate = jsonObject.getString("StartDate");
                t.EndDate = jsonObject.getString("EndDate");
                return t;
            } catch (JSONException e) {
            }
            return null;
        }


    /**
     * Returns efficiency percentages keyed by "calls per day", "products" and "appointments". Each
     * entry pairs a target's StartDate with the value achieved on that day divided by the target
     * value, times 100. Only targets starting in the current month count.
     */
    public Map<String, List<EfficiencyEntity>> getSalesRepEfficiency(List<SalesRepTargetPojo> salesRepTargetPojoList, List<SalesRepSaleEntity> salesRepSaleEntityList, List<ClientEntity> clientEntityList, List<AppointmentEntity> appointmentList ) {
        // Holds lowercased target types already handled, so the outer loop processes each type
        // once while the inner loop visits every target of that type.
        List<String> targetsDone = new ArrayList<>();
        List<EfficiencyEntity> salesList = new ArrayList<>();
        List<EfficiencyEntity> clientVisits = new ArrayList<>();
        List<EfficiencyEntity> appointmentsList = new ArrayList<>();
        // Both month bounds come from the current date, so results change with the device date,
        // not with the targets' own ranges.
        Date firstDate = Utility.getFirstDayOfMonth(new Date());
        Date lastDate = Utility.getLastDayOfMonth(new Date());
        for (SalesRepTargetPojo i: salesRepTargetPojoList) {
            String targetType = i.TargetType.toLowerCase();
            if (targetsDone.isEmpty()) {
                targetsDone.add(targetType);
            }else if (targetsDone.contains(targetType)) {
                continue;
            }else {
                targetsDone.add(targetType);
            }

            // Matching is case-insensitive on both sides because both types are lowercased.
            for (SalesRepTargetPojo target: salesRepTargetPojoList) {
                String targetT = target.TargetType.toLowerCase();
                if (targetT.equals(targetType)) {
                    try {
                        Date targetStartDate = Utility.parseDateInDayMonthYear(target.StartDate);
                        Double targetVal = Utility.stripCommasInValue(target.TargetValue);
                        //calculation of sales rep targets happens from first of the month to the last day of the month
                        if (targetStartDate.before(lastDate)) {
                            // Accepts start dates on or after the first day and strictly before
                            // the last-day value; other targets add no entry.
                            if (targetStartDate.after(firstDate) || targetStartDate.equals(firstDate)) {
                                //items for calls per day are in DatePlaced in ClientEntity
                                //items for products are in sales and their products and are in the variable products
                                //items in appointments are in startDate
                                if (targetT.equals("calls per day")) {
                                    // Counts clients whose DatePlaced falls on the target's start
                                    // day. For example, 6 such clients against a target of 8 give
                                    // 6 / 8 * 100 = 75.
                                    Float totalCalls = getDatedCallsPerDay(clientEntityList, targetStartDate);
                                    // A zero count or a zero or negative target records 0 instead
                                    // of dividing, so every target in the window still gets an
                                    // entry.
                                    if (totalCalls > 0 && targetVal > 0) {
                                        Float callsPerDayEff = (float)(totalCalls / targetVal) * 100;
                                        EfficiencyEntity efficiencyEntity = new EfficiencyEntity(target.StartDate, callsPerDayEff);
                                        clientVisits.add(efficiencyEntity);
                                    }else {
                                        //nothing to compute, record zero
                                        EfficiencyEntity efficiencyEntity = new EfficiencyEntity(target.StartDate, 0F);
                                        clientVisits.add(efficiencyEntity);
                                    }
                                }else if (targetT.equals("products")) {
                                    // Sums the products field of sales placed on the start day.
                                    // For example, 30 products against a target of 40 give 75.
                                    Float totalProducts = getDatedSoldProducts(salesRepSaleEntityList, targetStartDate);
                                    if (totalProducts > 0 && targetVal > 0) {
                                        Float productsEff = (float)(totalProducts / targetVal) * 100;
                                        EfficiencyEntity efficiencyEntity = new EfficiencyEntity(target.StartDate, productsEff);
                                        salesList.add(efficiencyEntity);
                                    }else {
                                        EfficiencyEntity efficiencyEntity = new EfficiencyEntity(target.StartDate, 0F);
                                        salesList.add(efficiencyEntity);
                                    }

                                }
                                else if (targetT.equals("appointments")) {
                                    // Unlike the other two branches, this passes the raw StartDate
                                    // string, so it matches only if it has the exact text Utility
                                    // produces from an appointment's start date.
                                    Float totalApp = getDatedAppointments(appointmentList, target.StartDate);
                                    if (totalApp > 0 && targetVal > 0) {
                                        Float totalAppEff = (float)(totalApp / targetVal) * 100;
                                        EfficiencyEntity efficiencyEntity = new EfficiencyEntity(target.StartDate, totalAppEff);
                                        appointmentsList.add(efficiencyEntity);
                                    }else {
                                        EfficiencyEntity efficiencyEntity = new EfficiencyEntity(target.StartDate, 0F);
                                        appointmentsList.add(efficiencyEntity);
                                    }

                                }
                            }
                        }
                    }catch (ParseException p) {
                    }
                }
            }
        }
        // All three keys are always present, each possibly with an empty list, so callers can look
        // them up without null checks.
        Map<String, List<EfficiencyEntity>> map = new HashMap<>();
        map.put("calls per day", clientVisits);
        map.put("products", salesList);
        map.put("appointments", appointmentsList);
        return map;
    }


    /**
     * Lowercases the type before comparing, so "Revenue" and "REVENUE" are dropped too, and the
     * remaining targets keep their input order.
     */
    public List<SalesRepTargetPojo> getArbitraryTargets(List<SalesRepTargetPojo> salesRepTargetPojoList) {
        //keeps every target except revenue targets
        List<SalesRepTargetPojo> salesRepTargetPojos = new ArrayList<>();
        for (SalesRepTargetPojo i: salesRepTargetPojoList) {
            String targetType = i.TargetType.toLowerCase();
            if (!targetType.equals("revenue"))
                salesRepTargetPojos.add(i);
        }
        return  salesRepTargetPojos;
    }


    //get the total products sold on a certain day
    public Float getDatedSoldProducts(List<SalesRepSaleEntity> salesRepSaleEntityList, Date d) {
        // Counts units from the products field, not sale amounts. A sale counts only when the two
        // Utility date formatters produce identical strings for its datePlaced and for d. The
        // result is a Float so callers can divide it straight into percentages.
        Float salesDatedValue = 0F;
        String stringDate = Utility.formatDateToDayLongMonthYear(d);
        for (SalesRepSaleEntity i : salesRepSaleEntityList) {
            String datePlaced = Utility.formatLongDateToMonthDayYear(i.datePlaced);
            if (datePlaced.equals(stringDate)) {
                salesDatedValue += i.products;
            }
        }
        return salesDatedValue;
    }


    //get the total number of calls made on a certain date
    public Float getDatedCallsPerDay(List<ClientEntity> clientEntityList, Date d) {
        // Each client placed on that day counts as one call. Clients whose DatePlaced cannot be
        // parsed are skipped instead of failing the whole count.
        Float numberOfCallsForDate = 0F;
        String stringDate = Utility.formatDateToDayLongMonthYear(d);
        for (ClientEntity i: clientEntityList) {
            try {
                String datePlaced = Utility.formatDateToDayMonthYearFromLongDate(i.DatePlaced);
                if (stringDate.equals(datePlaced)) {
                    numberOfCallsForDate += 1;
                }
            }catch (ParseException p) {
            }
        }
        return numberOfCallsForDate;
    }

    //get total attended appointments for a date
    public Float getDatedAppointments(List<AppointmentEntity> appointment, String stringDate) {
        // stringDate is compared as text, so it must be in the same format
        // formatDateToDayMonthYearFromLongDate returns.
        Float numberOfAppointments = 0F;
        for (AppointmentEntity i: appointment) {
            try {
                String startDate = Utility.formatDateToDayMonthYearFromLongDate(i.startDate);
                if (startDate.equals(stringDate)) {
                    // Only the exact lowercase status "attended" counts, unlike the
                    // case-insensitive status checks in the proximity methods.
                    if (i.status.equals("attended")) {
                        numberOfAppointments += 1;
                    }
                }
            }catch (ParseException p) {
            }
        }
        return  numberOfAppointments;
    }




    //gets the appointments of the sales rep, for a particular date if one is specified
        public List<AppointmentEntity> getSalesRepAppointments(Date date) throws IllegalStateException {
            String url = Settings.baseUrl + "/client";
            Map<String, String> map = new HashMap<>();
            map.put("action", "get_salesrep_appointments");
            map.put("salesRepEmail", Utility.getUserEmail(context));
            // A null date leaves out the date parameter, so the server chooses which appointments
            // to return.
            if (date != null)
            map.put("date", Utility.formatDateToDayMonthYear(date));
            HttpClient serviceHandler = new HttpClient(context);
            String jsonStr = serviceHandler.makeServiceCall(url, HttpClient.GET, map);
            try {
                // Any parse failure, including one missing key in one appointment, prints the
                // stack trace and makes the method return null.
                JSONArray jsonArray = new JSONArray(jsonStr);
                List<AppointmentEntity> salesRepAppointments = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    AppointmentEntity appointmentEntity = new AppointmentEntity();
                    appointmentEntity.id = jsonObject.getString("Id");
                    appointmentEntity.clientName = jsonObject.getString("ClientName");
                    appointmentEntity.opportunityDetails = jsonObject.getString("OpportunityDetails");
                    appointmentEntity.estimatedOpportunityValue = jsonObject.getString("EstimatedOpportunityValue");
                    appointmentEntity.startDate = jsonObject.getString("StartDate");
                    appointmentEntity.endDate = jsonObject.getString("EndDate");
                    appointmentEntity.datePlaced = jsonObject.getString("DatePlaced");
                    appointmentEntity.status = jsonObject.getString("Status");
                    appointmentEntity.agenda = jsonObject.getString("Agenda");
                    appointmentEntity.opportunityId = jsonObject.getString("OpportunityId");
                    appointmentEntity.contactPerson = jsonObject.getString("ContactPersonName");
                    appointmentEntity.contactPersonTelephone = jsonObject.getString("ContactPersonTelephone");
                    appointmentEntity.comment = jsonObject.getString("Comment");
                    appointmentEntity.dateUpdated = jsonObject.getString("DateUpdated");
                    salesRepAppointments.add(appointmentEntity);
                }
                return salesRepAppointments;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }



        /**
         * Returns the raw response body without parsing, and makes no connectivity check, so
         * callers interpret the text themselves.
         */
        public String findUserTrackingStatus() {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("action", "find_salesrep_status");
            parameters.put("salesRepEmail", Utility.getUserEmail(context));
            String url = Settings.baseUrl + "/salesrep";
            HttpClient sh = new HttpClient(context);
            return sh.makeServiceCall(url, HttpClient.GET, parameters);
        }


        /**
         * Never returns null. Being offline, having no stored email or getting a null body each
         * yields an empty list.
         */
        public List<NotificationView> findNotifications(String searchKey) {
            HttpClient serviceHandler = new HttpClient(context);
            List<NotificationView> notifications = new ArrayList<>();
            if (serviceHandler.isConnectedToInternet()) {
                String url = Settings.baseUrl + "/salesrep";
                Map<String, String> parameters = new HashMap<>();
                // "all" fetches every notification; any other key fetches only pending ones, and
                // its value is not sent to the server.
                if (!searchKey.equals("all")) {
                    parameters.put("action", "find_salesrep_pending_notifications");
                } else {
                    parameters.put("action", "get_salesrep_notifications");
                }
                if (Utility.getUserEmail(context) != null)
                    parameters.put("salesRepEmail", Utility.getUserEmail(context));
                else
                    return new ArrayList<>();
                String jsonStr = serviceHandler.makeServiceCall(url, HttpClient.GET, parameters);
                if (jsonStr == null) {
                    Log.d("d", "Response is null check server side");
                    return notifications;
                }
                // Items are added as they are parsed, so a failure partway through returns the
                // notifications parsed before it.
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        NotificationView notification = new NotificationView();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        notification.Id = jsonObject.getLong("Id");
                        notification.datePlaced = jsonObject.getString("datePlaced");
                        notification.description = jsonObject.getString("description");
                        notification.title = jsonObject.getString("title");
                        notification.salesRep = jsonObject.getString("salesRep");
                        notification.status = jsonObject.getString("status");
                        notifications.add(notification);
                    }
                } catch (Exception e) {
                    Log.d("debug", e.getMessage());
                }
            }
            return notifications;
        }

        /**
         * Posts one system notification per item, each opening NotificationViewActivity with the
         * title, content and date as extras. An empty list returns before the notification service
         * is looked up.
         */
        public void showNotifications(List<NotificationView> notifications) {
            if (!notifications.isEmpty()) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                for (NotificationView i : notifications) {
                    // prepare intent which is triggered if the
                    // notification is selected
                    NotificationCompat.Builder builder = new NotificationCompat.Builder
                            (context)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(i.title)
                            .setContentText(i.description)
                            .setSound(alarmSound)
                            .setAutoCancel(true)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                    // High priority together with the default notification sound lets the system
                    // present each item prominently.
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH);

                    Intent intent = new Intent(context, NotificationViewActivity.class);
                    // Clearing the task and top means tapping a notification starts the viewer on
                    // a fresh task instead of on top of existing screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("ralrazo.NotificationTitle", i.title);
                    intent.putExtra("ralrazo.NotificationContent", i.description);
                    intent.putExtra("ralrazo.NotificationDate", i.datePlaced);

                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                    // Adds the back stack for the Intent (but not the Intent itself)
                    stackBuilder.addParentStack(NotificationViewActivity.class);

// Adds the Intent that starts the Activity to the top of the stack
                    stackBuilder.addNextIntent(intent);
                    // use the notification's Id to have a unique ID for the pending intent
                    PendingIntent resultPendingIntent =
                            PendingIntent.getActivity(
                                    context,
                                    (int) i.Id,
                                    intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                            );
                    builder.setContentIntent(resultPendingIntent);
                    // Each notification gets a random display id, so repeated calls add new
                    // entries instead of replacing earlier ones with the same Id.
                    Random random = new Random();
                    int notificationId = random.nextInt();
                    // Negative ids are flipped to positive; for example, -42 becomes 42, while 0
                    // is left as is.
                    if (notificationId <= 0) {
                        notificationId = notificationId * -1;
                    }
                    notificationManager.notify(notificationId, builder.build());
                }
            }
        }



    public List<SalesRepPosmAllocationView> getSalesRepPosmAllocations() {
        String url = Settings.baseUrl + "/merchandiser";
        HttpClient serviceHandler = new HttpClient(context);
        // Being offline throws outside any try, and Gson parse errors are not caught either, so
        // both reach the caller. A null body gives null.
        if (!serviceHandler.isConnectedToInternet()) {
            throw new IllegalStateException("not connected");
        }
         Map<String, String> parameters = new HashMap<>();
         parameters.put("action", "get_salesrep_posm_allocations");
         parameters.put("salesRepEmail", Utility.getUserEmail(context));

        String jsonStr = serviceHandler.makeServiceCall(url, HttpClient.GET, parameters);
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, new TypeToken<List<SalesRepPosmAllocationView>>(){}.getType());
    }

    /**
     * Sends the device id and name by POST. Only an exact "updated" reply stores the id locally
     * under "deviceid"; being offline, a null body or any other reply leaves the stored value
     * unchanged without signalling failure.
     */
    public void updateDeviceId() {
        HttpClient s = new HttpClient(context);
        if (s.isConnectedToInternet()) {
            Map<String, String> map = new HashMap<>();
            map.put("deviceid", Utility.getDeviceId(context));
            map.put("devicename", Utility.getDeviceName());
            map.put("action", "update_device_id");
            map.put("salesRepEmail", Utility.getUserEmail(context));
            String url = Settings.baseUrl + "/users";
            String response = s.makeServiceCall(url, HttpClient.POST, map);
            if (response != null) {
                if (response.equals("updated")) {
                    SharedPreferences.Editor editor = Utility.getSharedPreference(context).edit();
                    editor.putString("deviceid", Utility.getDeviceId(context));
                    editor.apply();

                }
            }
        }
    }




    /**
     * Being offline throws IllegalStateException, and the reply is parsed by Gson as one object. A
     * null body gives null and malformed JSON throws to the caller.
     */
    public CustomerSetting getCustomerSettings() throws IllegalStateException {
        HttpClient serviceHandler = new HttpClient(context);
        if (!serviceHandler.isConnectedToInternet())
            throw new  IllegalStateException("Not connected to the internet");
        Map<String, String> parameters = new HashMap<>();
        parameters.put("action", "get_user_settings");
        parameters.put("salesRepEmail", Utility.getUserEmail(context));
        String url = Settings.baseUrl + "/setting";
        String response = serviceHandler.makeServiceCall(url, HttpClient.GET, parameters);

        Gson gson = new Gson();
        Type type = new TypeToken<CustomerSetting>() {
        }.getType();

        return gson.fromJson(response, type);
    }


    /**
     * Sends no user email, so the reply is the same for every user, and it is returned as raw
     * text.
     */
    public String getAppVersionFromService() throws IllegalStateException {
        String appInfoServiceUrl = Settings.baseUrl + "/utilities";
        Map<String, String> parameters = new HashMap<>();
        parameters.put("action", "get_app_version");
        HttpClient serviceHandler = new HttpClient(context);
        if (!serviceHandler.isConnectedToInternet()) {
            throw new IllegalStateException("not connected");
        }
        return serviceHandler.makeServiceCall(appInfoServiceUrl, HttpClient.GET, parameters);
    }


    /**
     * Unlike getUser, which returns null when offline, this throws, so callers must catch the
     * IllegalStateException.
     */
    public String getLogoutFlag() {
        HttpClient s = new HttpClient(context);
        if (s.isConnectedToInternet()) {
            String url = Settings.baseUrl + "/users";
            Map<String, String> map = new HashMap<>();
            map.put("action", "get_logout_flag");
            map.put("salesRepEmail", Utility.getUserEmail(context));
            return s.makeServiceCall(url, HttpClient.GET, map);
        } else {
            throw new IllegalStateException("Not connected to the internet");
        }
    }


    /**
     * Returns true only if one of the appointments for the given day belongs to clientId and has
     * status "in session", compared case-insensitively. A null list means no appointments and
     * gives false.
     */
    public boolean isInSession(String today, String clientId) {
        Client client = new Client(context);
        List<SalesRepAppointmentEntity> salesRepAppointments = client.getSalesRepAppointments(today);
        //its totally okay for appointments to not exist i.e call with no appointment
        if (salesRepAppointments != null) {
            for (SalesRepAppointmentEntity i : salesRepAppointments) {
                if (i.ClientId.equals(clientId)) {
                    if (i.Status.equalsIgnoreCase("in session")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Checks run in a fixed order and the first decisive one wins. An appointment for this client
     * with status "in session" or "offline" passes without any location check. Otherwise a missing
     * location fails, an ungeolocated client fails, and the distance decides last. On success the
     * message is left unset.
     */
    public ComplexResponse<Boolean> proximitySuitable(ClientEntity clientEntity) {
        Client client = new Client(context);
        ComplexResponse<Boolean> validityResponse = new ComplexResponse<>();
        List<SalesRepAppointmentEntity> appointments =
                client.getSalesRepAppointments(Utility.formatDateToDayMonthYear(new Date()));
        // A null appointment list is replaced by an empty one, so a failed lookup falls through to
        // the location checks.
        for (SalesRepAppointmentEntity appointmentEntity: appointments != null ? appointments : new ArrayList<SalesRepAppointmentEntity>()) {
            // Appointment client ids are strings, so the numeric client id is converted before
            // comparing.
            if (appointmentEntity.ClientId.equals(String.valueOf(clientEntity.id))) {
                if (appointmentEntity.Status.equalsIgnoreCase("in session") ||
                        appointmentEntity.Status.equalsIgnoreCase("offline")) {
                    validityResponse.value = true;
                    return validityResponse;
                }
            }
        }
        Location location = appContext.getCurrentLocation();
        if (location == null) {
            validityResponse.message = "Location not available";
            validityResponse.value = false;
            return validityResponse;
        }
        // Coordinates of (-1, -1) or (0, 0) are treated as "no location recorded"; a single zero
        // or -1 coordinate on its own is still measured.
        if ((clientEntity.longitude == -1.0 &&
                clientEntity.latitude == -1.0) || (clientEntity.longitude == 0 && clientEntity.latitude == 0)) {
            validityResponse.message = "Client not geolocated";
            validityResponse.value = false;
            return validityResponse;

        }
        double distance = Utility.getDistanceBetweenCordinates(location.getLatitude(), location.getLongitude(),
                clientEntity.latitude, clientEntity.longitude);
        // Fails only when the distance exceeds the allowed proximity, which the message reports in
        // meters. For example, with an allowed proximity of 100, a distance of 100 passes and 150
        // fails.
        if (distance > RalrazoUtility.getAllowedProximity()) {
            validityResponse.message = "You need to be within " + RalrazoUtility.getAllowedProximity() + " meters of client site. You are " + Utility.formatToTwoDecimalPlaces(distance) + " metres away";
            validityResponse.value = false;
            return validityResponse;
        }
        validityResponse.value = true;
        return validityResponse;
    }




    /**
     * Runs the same appointment override as proximitySuitable, but it has no client coordinates,
     * so any available location passes and no distance is checked.
     */
    public ComplexResponse<Boolean> proximitySuitableWithId(int clientId) {
        Client client = new Client(context);
        ComplexResponse<Boolean> validityResponse = new ComplexResponse<>();
        List<SalesRepAppointmentEntity> appointments =
                client.getSalesRepAppointments(Utility.formatDateToDayMonthYear(new Date()));
        for (SalesRepAppointmentEntity appointmentEntity: appointments != null ? appointments : new ArrayList<SalesRepAppointmentEntity>()) {
            if (appointmentEntity.ClientId.equals(String.valueOf(clientId))) {
                if (appointmentEntity.Status.equalsIgnoreCase("in session") ||
                        appointmentEntity.Status.equalsIgnoreCase("offline")) {
                    validityResponse.value = true;
                    return validityResponse;
                }
            }
        }
        Location location = appContext.getCurrentLocation();
        if (location == null) {
            validityResponse.message = "Location not available";
            validityResponse.value = false;
            return validityResponse;
        }
        validityResponse.value = true;
        return validityResponse;
    }




    /**
     * Sends the user email under "email" instead of "salesRepEmail".
     */
    public List<CalendarEvent> getSalesRepCalendarEvents(String startDate) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("action", "get_salesrep_calendar_events");
            map.put("email", Utility.getUserEmail(context));
            map.put("startDate", startDate);
            HttpClient serviceHandler = new HttpClient(context);
            if (!serviceHandler.isConnectedToInternet()) {
                throw new IllegalStateException("not connected to the internet");
            }
            String url = Settings.baseUrl + "/users";
            String jsonStr = serviceHandler.makeServiceCall(url, HttpClient.GET, map);
            Gson gson = new Gson();
            Type type = new TypeToken<List<CalendarEvent>>() {
            }.getType();
            return gson.fromJson(jsonStr, type);
        }catch (Exception e) {
            // Only the offline case is rethrown to the caller; every other failure becomes an
            // empty list. A null body makes Gson return null, which is passed through.
            if (e instanceof IllegalStateException) {
                throw new IllegalStateException("not connected to the internet");
            }else {
                return new ArrayList<>();
            }
        }
    }


    /**
     * Makes no connectivity check. Any exception gives an empty list, while a null body makes Gson
     * return null.
     */
    public List<PromotionView> getPromotions() {
        String url = Settings.baseUrl + "/promotionscontroller";
        try {
            HttpClient serviceHandler = new HttpClient(context);
            Map<String, String> parameters = new HashMap<>();
            parameters.put("action", "get_sr_promotions");
            parameters.put("salesRepEmail", Utility.getUserEmail(context));
            String jsonStr = serviceHandler.makeServiceCall(url, HttpClient.GET, parameters);
            Gson gson = new Gson();
            return gson.fromJson(jsonStr, new TypeToken<List<PromotionView>>(){}.getType());
        }catch(Exception ignored) {

        }
        return new ArrayList<>();
    }


    public List<PromotionProductView> getPromotionProducts(String promotionId, Integer clientId) {
        String url = Settings.baseUrl + "/promotionscontroller";
        Map<String, String> parameters = new HashMap<>();
        parameters.put("action", "get_promotion_products");
        parameters.put("promotion_id", promotionId);
        // clientId is unboxed via toString before the try, so a null id throws to the caller. The
        // parameter keys here are all lowercase.
        parameters.put("clientid", clientId.toString());
        parameters.put("salesrepemail", Utility.getUserEmail(context));
        HttpClient serviceHandler = new HttpClient(context);
        List<PromotionProductView> promotionProducts = new ArrayList<>();
       try {
           String jsonStr = serviceHandler.makeServiceCall(url, HttpClient.GET, parameters);
           Gson gson = new Gson();
           // Any exception returns the empty list created above, while a null body replaces it
           // with null.
           promotionProducts = gson.fromJson(jsonStr, new TypeToken<List<PromotionProductView>>(){}.getType());
           return promotionProducts;
       }catch (Exception ignored) {

       }
        return  promotionProducts;
    }


    public List<PromotionGiveAwayView> getPromotionGiveAways(String promotionId, Integer clientId) {
        String url = Settings.baseUrl + "/promotionscontroller";
        Map<String, String> parameters = new HashMap<>();
        parameters.put("action", "get_giveaways");
        parameters.put("clientid", clientId.toString());
        parameters.put("salesrepemail", Utility.getUserEmail(context));
        parameters.put("promotion_id", promotionId);
        HttpClient serviceHandler = new HttpClient(context);
        List<PromotionGiveAwayView> giveAways = new ArrayList<>();
        try {
            String giveAwaysJson = serviceHandler.makeServiceCall(url, HttpClient.GET, parameters);
            Gson gson = new Gson();
            // Same pattern as getPromotionProducts: exceptions keep the empty list, and a null
            // body makes the result null.
            giveAways = gson.fromJson(giveAwaysJson, new TypeToken<List<PromotionGiveAwayView>>(){}.getType());
        }catch (Exception e) {

        }
        return giveAways;
    }


    public String submitPromotion(PromotionSubmissionInputModel promotionSubmission) {
        String url = Settings.baseUrl + "/promotionscontroller";
        Map<String, String> parameters = new HashMap<>();
        parameters.put("action", "submit_promotion");
        Gson gson = new Gson();
        // The whole submission model travels as one JSON string inside a single form parameter.
        parameters.put("promotion_submission", gson.toJson(promotionSubmission));
        try {
            HttpClient httpClient = new HttpClient(context);
            return httpClient.makeServiceCall(url, HttpClient.POST, parameters);
        }catch (Exception ignored) {
            // Failures come back as a fixed message string, not an exception, so callers can tell
            // success from failure only by the returned text.
            return "An error occured submitting. Please try again";
        }
    }


    /**
     * Returns null when offline instead of throwing. The email goes under "email", and the reply
     * is parsed by Gson into a single UserEntity.
     */
    public UserEntity getUser() {
        HttpClient s = new HttpClient(context);
        if (s.isConnectedToInternet()) {
            String url = Settings.baseUrl + "/salesrep";
            Map<String, String> map = new HashMap<>();
            map.put("action", "get_salesrep");
            map.put("email", Utility.getUserEmail(context));
            String jsonStr = s.makeServiceCall(url, HttpClient.GET, map);
            Gson gson = new Gson();
            return gson.fromJson(jsonStr, UserEntity.class);
        } else {
            return null;
        }
    }
}
