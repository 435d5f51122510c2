/*
 * Static helpers shared by the app's screens, most of them small and independent. They format and
 * parse dates, numbers, file names and phone numbers. Session values live in one private
 * SharedPreferences file. A feature code is mapped to the screen that serves it, and dialogs,
 * pickers and toasts are shown. A payslip flow runs from a month-year picker through an API call
 * to a PDF written under Downloads, then offers to open that PDF through a FileProvider URI.
 * Shared state is the preference file, the static date listener field and
 * OptionClientsActivity.selectedClientTask, which startFeature sets just before launching that
 * screen.
 */
package com.ralrazo.apps.androidapp.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ralrazo.apps.androidapp.AllSalesActivity;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.CostManager;
import com.ralrazo.apps.androidapp.EfficiencyActivity;
import com.ralrazo.apps.androidapp.FollowUpsActivity;
import com.ralrazo.apps.androidapp.GeoFenceActivity;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.InternetDisconectionActivity;
import com.ralrazo.apps.androidapp.Maps;
import com.ralrazo.apps.androidapp.NotificationActivity;
import com.ralrazo.apps.androidapp.OptionClientsActivity;
import com.ralrazo.apps.androidapp.PickerActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesActivity;
import com.ralrazo.apps.androidapp.SalesRepExpensesActivity;
import com.ralrazo.apps.androidapp.SearchOwnClientsActivity;
import com.ralrazo.apps.androidapp.SkuExpiriesViewActivity;
import com.ralrazo.apps.androidapp.TargetsActivity;
import com.ralrazo.apps.androidapp.TasksList;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.OrderTrackerSummaryActivity;
import com.ralrazo.apps.androidapp.activities.appointments.AppointmentsActivity;
import com.ralrazo.apps.androidapp.activities.calender.CalendarActivity;
import com.ralrazo.apps.androidapp.activities.clients.ClientsActivity;
import com.ralrazo.apps.androidapp.activities.competitor_activity_tracker.CompetitorTrackerActivity;
import com.ralrazo.apps.androidapp.activities.enumerations.EnumerationsActivity;
import com.ralrazo.apps.androidapp.activities.fares.FaresActivity;
import com.ralrazo.apps.androidapp.activities.features.ModuleFeaturesActivity;
import com.ralrazo.apps.androidapp.activities.fuellogs.FuelLogsActivity;
import com.ralrazo.apps.androidapp.activities.inventory.ReconciliationHistoryActivity;
import com.ralrazo.apps.androidapp.activities.inventory.StockRequestHistoryActivity;
import com.ralrazo.apps.androidapp.activities.inventory.StokistInventoryActivity;
import com.ralrazo.apps.androidapp.activities.inventory.WareHouseInventoryActivity;
import com.ralrazo.apps.androidapp.activities.manager.ManagerAppointments;
import com.ralrazo.apps.androidapp.activities.manager.clients.ClientsManagerActivity;
import com.ralrazo.apps.androidapp.activities.mileagelogs.SalesRepMileageLogs;
import com.ralrazo.apps.androidapp.activities.opportunities.OpportunitiesMatrixActivity;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderDeliveryActivity;
import com.ralrazo.apps.androidapp.activities.posm_tracker.PosmAllocationActivity;
import com.ralrazo.apps.androidapp.activities.price_compliance.PriceComplianceTrackerActivity;
import com.ralrazo.apps.androidapp.activities.product_sales_analysis.ProductSalesAnalysis;
import com.ralrazo.apps.androidapp.activities.promotions.PromotionsActivity;
import com.ralrazo.apps.androidapp.activities.resources.ResourcesActivity;
import com.ralrazo.apps.androidapp.activities.route_plans.RoutePlansActivity;
import com.ralrazo.apps.androidapp.activities.sales_analysis.SalesAnalysisActivity;
import com.ralrazo.apps.androidapp.activities.survey.ActivationReport;
import com.ralrazo.apps.androidapp.activities.survey.ClientActivationReport;
import com.ralrazo.apps.androidapp.activities.surveys.SurveysActivity;
import com.ralrazo.apps.androidapp.activities.tickets.TicketsActivity;
import com.ralrazo.apps.androidapp.data.entities.payslip.PayslipData;
import com.ralrazo.apps.androidapp.data.entities.payslip.PayslipResponse;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.Module;
import com.ralrazo.apps.androidapp.data.networking.SalesRepApiClient;
import com.ralrazo.apps.androidapp.dialogs.ClientContactsDialog;
import com.ralrazo.apps.androidapp.dialogs.MonthYearPickerDialog;
import com.ralrazo.apps.androidapp.dialogs.NumberPickerDialog;
import com.ralrazo.apps.androidapp.efimart.efimartclient.OwnEfimartClientActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.MutableDateTime;

public class Utility {

    public static final String TESTSTATUS = "TEST_STATUS";
    /**
     * Holds the listener built by the most recent showDatePicker call. Each call replaces it, so
     * it only ever refers to the last edit text passed in.
     */
    private static DatePickerDialog.OnDateSetListener onDateSetListener;

    /**
     * Uses the default locale and a 24-hour clock, so a time of 2:05 PM gives "14:05".
     */
    public static String formatDateTo24Hour(Date d){
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(d);
    }

    /**
     * The day is not zero-padded, so the seventh of a month prints as "7" followed by the month
     * abbreviation and year. Null gives an empty string rather than throwing.
     */
    public static String formatDateForRepresentation(Date d){
        if(d==null){
            return "";
        }
        SimpleDateFormat sf = new SimpleDateFormat("d MMM yyyy");
        return sf.format(d);
    }

    /**
     * Reads the "dd MMM yyyy" text produced by formatDateForRepresentation. Lenient day parsing
     * also accepts single-digit days. The month abbreviation is matched in the default locale. A
     * null argument fails at once with a NullPointerException carrying a message, instead of
     * failing inside the parser.
     */
    public static Date formatRepresantationDateToDate(String date) throws ParseException {
        if(date==null){
            throw new NullPointerException("Date cannot be null");
        }
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
        return df.parse(date);
    }

    /**
     * Chooses which field of the current time getDateComponent returns.
     */
    public static enum DateComponent{
        DAY,MONTH,YEAR,HOUR,MINUTE,SECOND,MILLISECOND,
    }

    /**
     * Returns the Firebase messaging token cached under "registrationToken". When nothing usable
     * is cached, it starts an asynchronous fetch whose success listener stores a non-empty result
     * through setRegistrationToken.
     */
    public static String getRegistrationToken(Context context){
        String token = getSharedPreference(context).getString("registrationToken",null);
        if(token ==null||token.isBlank()){
            try {
                // The Task listeners are called back later, so this call returns before any token
                // has arrived. Failures and cancellation are only logged or ignored.
                FirebaseMessaging.getInstance().getToken()
                        .addOnSuccessListener(s -> {
                            if(!TextUtils.isEmpty(s)){
                                setRegistrationToken(context,s);
                            }
                        }).addOnFailureListener(e -> {
                            Log.d("Utility","getRegistrationToken: Error getting token - ",e);
                }).addOnCanceledListener(() -> {

                }).addOnCompleteListener(task -> {
                    if(task.isSuccessful()){
                        Log.v("TAG","Registration token retrieved");
                    }
                });
                // This read runs before the listeners above have a chance to store the fetched
                // value, so it can still return null. The fetched token reaches callers on a later
                // call, once it has been cached.
                return getSharedPreference(context).getString("registrationToken",null);
            }catch (Exception e){
                Log.d("Utility","getRegistrationToken: Error getting token - ",e);
                // If starting the fetch throws, the method returns the cached value that was found
                // to be null or blank.
                return token;
            }
        }
        return token;
    }

    /**
     * Null or blank tokens are ignored, so an empty value never overwrites a stored token. apply()
     * writes asynchronously but updates the in-memory preferences at once.
     */
    public static void setRegistrationToken(Context context,String token){
        if(token != null && !token.isBlank()){
            SharedPreferences.Editor spe = getSharedPreference(context).edit();
            spe.putString("registrationToken", token);
            spe.apply();
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds Module
     * objects rather than maps.
     */
    public static ArrayList<Module> jsonArrayToObjectArray(String json){
        Type modulesListType = new TypeToken<List<Module>>(){}.getType();
        ArrayList<Module> modules = new Gson().fromJson(json, modulesListType);
        return modules;
    }

    /**
     * Maps a feature's code to the screen or action that serves it. Branches are tested top to
     * bottom. The earlier ones match with contains, so a code containing the text of several
     * constants opens the first matching branch. Branches from ManagerClients onward need an exact
     * match. A code that matches nothing shows an error toast.
     */
    public static void startFeature(Activity activity, Feature feature){
        if(feature.getCode().contains(FeatureConstants.AllMySales)){
            activity.startActivity(new Intent(activity, AllSalesActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.Appointments)){
            activity.startActivity(new Intent(activity,AppointmentsActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.AvailabilityChecker)){
            // OptionClientsActivity reads its task from this static field instead of an intent
            // extra, so the field must be set before startActivity.
            OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.FocusBrandsTask;
            activity.startActivity(new Intent(activity,OptionClientsActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.Calender)){
            activity.startActivity(new Intent(activity,CalendarActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.ClientsAroundYou)){
            // Both checks are independent. An activity that is neither MainActivity nor
            // ModuleFeaturesActivity gets no action and no toast for this feature.
            if(activity instanceof MainActivity){
                ((MainActivity) activity).showClientsAround();
            }
            if(activity instanceof ModuleFeaturesActivity){
                ((ModuleFeaturesActivity) activity).showClientsAround(null);
            }
        }else if(feature.getCode().contains(FeatureConstants.ClientsLocations)){
            if(activity instanceof MainActivity){
                ((MainActivity) activity).showClientsLocations();
            }
            if(activity instanceof ModuleFeaturesActivity){
                ((ModuleFeaturesActivity) activity).showClientsLocations(null);
            }
        }else if(feature.getCode().contains(FeatureConstants.CompetitorActivityTracker)){
            activity.startActivity(new Intent(activity,CompetitorTrackerActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.DamagesTracker)){
            OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.SubmitProductDamagesReport;
            activity.startActivity(new Intent(activity,OptionClientsActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.ExpensesLogs)){
            activity.startActivity(new Intent(activity,SalesRepExpensesActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.HelpDesk)){
            activity.startActivity(new Intent(activity,TicketsActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.FollowUps)){
            activity.startActivity(new Intent(activity,FollowUpsActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.MilageLogs)){
            activity.startActivity(new Intent(activity,SalesRepMileageLogs.class));
        }else if(feature.getCode().contains(FeatureConstants.MyClients)){
            activity.startActivity(new Intent(activity,ClientsActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.MyLocation)){
            if(activity instanceof MainActivity){
                ((MainActivity) activity).showRoutePlan();
            }
            if(activity instanceof ModuleFeaturesActivity){
                ((ModuleFeaturesActivity) activity).showRoutePlan();
            }
        }else if(feature.getCode().contains(FeatureConstants.MyPerformanceTrend)
        ){
            activity.startActivity(new Intent(activity,EfficiencyActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.MySales)){
            activity.startActivity(new Intent(activity,SalesActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.MyTargets)){
            activity.startActivity(new Intent(activity,TargetsActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.Notifications)){
            activity.startActivity(new Intent(activity,NotificationActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.OrderTracker)){
            activity.startActivity(new Intent(activity, OrderTrackerSummaryActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.Pipeline)){
            activity.startActivity(new Intent(activity, OpportunitiesMatrixActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.POSMTracker)){
            activity.startActivity(new Intent(activity, PosmAllocationActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.PriceComplianceTracker)){
            // Opens the client picker first. Only when it returns a result is that result cast to
            // Serializable and passed to the compliance screen under "client_extra".
            PickerActivity.pick(PickerActivity.PickerType.CLIENT, activity, (result) -> {
                Intent intent = new Intent(activity, PriceComplianceTrackerActivity.class);
                intent.putExtra("client_extra", (Serializable) result);
                activity.startActivity(intent);
            });
        } else if(feature.getCode().contains(FeatureConstants.PricesTracker)){
            OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.SubmitProductPricesReport;
            activity.startActivity(new Intent(activity,OptionClientsActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.PromotionsTracker)){
            activity.startActivity(new Intent(activity,PromotionsActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.Resources)){
            activity.startActivity(new Intent(activity,ResourcesActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.RoutePlans)){
            activity.startActivity(new Intent(activity,RoutePlansActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.SearchAndOwnClients)){
            activity.startActivity(new Intent(activity,SearchOwnClientsActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.ShareOfShelfTracker)){
            OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.SubmitCategoryShareOfShelf;
            activity.startActivity(new Intent(activity,OptionClientsActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.ShortExpiresTracker)){
            activity.startActivity(new Intent(activity, SkuExpiriesViewActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.AvailabilityTracker)){
            OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.FocusBrandsTask;
            activity.startActivity(new Intent(activity,OptionClientsActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.Surveys)){
            activity.startActivity(new Intent(activity,SurveysActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.Tasks)){
            activity.startActivity(new Intent(activity,TasksList.class));
        }else if(feature.getCode().contains(FeatureConstants.SalesRepsTargets)){
            activity.startActivity(new Intent(activity,TargetsActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.SalesRepsSales)){
            activity.startActivity(new Intent(activity,SalesActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.EfficiencyGraph)){
            activity.startActivity(new Intent(activity, EfficiencyActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.AllSalesActivity)){
            activity.startActivity(new Intent(activity, AllSalesActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.OpportunityMatrix)){
        activity.startActivity(new Intent(activity,OpportunitiesMatrixActivity.class));
        }else if(feature.getCode().contains(FeatureConstants.Maps)){
        activity.startActivity(new Intent(activity, Maps.class));
    }else if(feature.getCode().contains(FeatureConstants.CostManager)){
        activity.startActivity(new Intent(activity, CostManager.class));
    }else if(feature.getCode().contains(FeatureConstants.ActivationClientReport)){
        activity.startActivity(new Intent(activity, ClientActivationReport.class));
    }else if(feature.getCode().contains(FeatureConstants.ActivationReport)){
        activity.startActivity(new Intent(activity, ActivationReport.class));
    }else if(feature.getCode().contains(FeatureConstants.AppointmentManager)){
        activity.startActivity(new Intent(activity, ManagerAppointments.class));
    }else if(feature.getCode().equals(FeatureConstants.ManagerClients)){
        activity.startActivity(new Intent(activity, ClientsManagerActivity.class));
    }else if(feature.getCode().equals(FeatureConstants.FuelLogs)){
        activity.startActivity(new Intent(activity, FuelLogsActivity.class));
    }else if(feature.getCode().equals(FeatureConstants.Geofencing)){
        activity.startActivity(new Intent(activity, GeoFenceActivity.class));
    }else if(feature.getCode().equals(FeatureConstants.SalesReport)){
        activity.startActivity(new Intent(activity, SalesAnalysisActivity.class));
    }else if(feature.getCode().equals(FeatureConstants.ProductSalesAnalysis)){
        activity.startActivity(new Intent(activity, ProductSalesAnalysis.class));
    }else if(feature.getCode().equals(FeatureConstants.MyCommission)){
        activity.startActivity(new Intent(activity, EnumerationsActivity.class));
    }else if(feature.getCode().equals(FeatureConstants.MyPaySlip)){
        // Starts no activity directly. It opens the month-year picker that drives the payslip
        // download and PDF flow.
        downLoadPaySlip(activity);
    }else if(feature.getCode().equals(FeatureConstants.WareHouseStockRequisition)){
        activity.startActivity(new Intent(activity, WareHouseInventoryActivity.class));
    }else if(feature.getCode().equals(FeatureConstants.StockistStockRequisition)){
        activity.startActivity(new Intent(activity, StokistInventoryActivity.class));
    }else if(feature.getCode().equals(FeatureConstants.StockRequestHistory)){
        activity.startActivity(new Intent(activity, StockRequestHistoryActivity.class));
    }else if(feature.getCode().equals(FeatureConstants.ReconciliationHistory)){
        activity.startActivity(new Intent(activity, ReconciliationHistoryActivity.class));
    }else if(feature.getCode().equals(FeatureConstants.OrderDeliveries)){
        activity.startActivity(new Intent(activity, OrderDeliveryActivity.class));
    }else if(feature.getCode().equals(FeatureConstants.Fares)){
        activity.startActivity(new Intent(activity, FaresActivity.class));
    }else if(feature.getCode().equals(FeatureConstants.OWN_EFIMART_CLIENT_BY_CODE)){
        activity.startActivity(new Intent(activity, OwnEfimartClientActivity.class));
    }
        else{
            Toasty.error(activity,"Action not supported, Please contact support!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Catches only exceptions thrown while the picker is being built and shown. Failures in the
     * later asynchronous request or PDF generation happen after this method returns.
     */
    public static void downLoadPaySlip(Context context) {
        try{
            showMonthYearForPayslipPickerDialog(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Joda's LocalDate takes a 1-based month, unlike Calendar. Passing month 3 means March, and
     * the Date is that day's start in the default time zone.
     */
    public static Date getDateFromYYYYMMDD(int year,int month,int day){
        LocalDate d = new LocalDate(year,month,day);
        return d.toDate();
    }

    /**
     * Returns true only when owner name, designation and telephone are each non-null and not blank
     * after trimming. One missing field makes it false.
     */
    public static boolean checkClientDetails(ClientEntity entity){
        return !(entity.ownerName == null || entity.ownerName.trim().isEmpty() ||
                entity.designation == null || entity.designation.trim().isEmpty() ||
                entity.telephone == null || entity.telephone.trim().isEmpty());
    }

    /**
     * The dialog is made non-cancelable, so the user must finish or dismiss it through its own
     * buttons.
     */
    public static void promptUserToUpdateClient(FragmentManager fragmentManager,ClientEntity entity,Context context){
        ClientContactsDialog dialog = new ClientContactsDialog(entity,context);
        dialog.show(fragmentManager, "client_contact");
        dialog.setCancelable(false);
        Log.d("ClientUpdateDialog", "Updating client's contact details");
    }

    /**
     * Drops the ".0" that String.valueOf adds to whole numbers, so 12.0 gives "12" and 12.5 stays
     * "12.5".
     */
    public static String formatDouble(double val){
        return String.valueOf(val).replace(".0","");
    }

    /**
     * Every getter and setter below reads and writes this one private file, whose name comes from
     * the s_preferences string resource.
     */
    public static SharedPreferences getSharedPreference(Context context){
        return context.getSharedPreferences(context.getString(R.string.s_preferences), Context.MODE_PRIVATE);
    }

    /**
     * Like the getters that follow, it returns null when the key was never written, except where a
     * default is given.
     */
    public static String getUserEmail(Context context){
        SharedPreferences sp = getSharedPreference(context);
        return sp.getString("email",null);
    }
    public static String getUserId(Context context){
        SharedPreferences sp = getSharedPreference(context);
        return sp.getString("userId",null);
    }

    /**
     * Falls back to "Client" when no alias has been stored.
     */
    public static String getClientAlias(Context context){
        SharedPreferences sp = getSharedPreference(context);
        return sp.getString("clientAlias","Client");
    }

    public static String getAccessToken(Context context){
        SharedPreferences sp = getSharedPreference(context);
        return sp.getString("access_token",null);
    }

    /**
     * Reads the flag that setLocationMockAttempt raises and unsetIsMockingLocation clears. It is
     * false when never set.
     */
    public static boolean getisLocationMockAttempt(Context context){
        SharedPreferences sp = getSharedPreference(context);
        return sp.getBoolean("isMockingLocation",false);
    }

    public static void unsetIsMockingLocation(Context c) {
        SharedPreferences sp = getSharedPreference(c);
        sp.edit().putBoolean( "isMockingLocation", false).apply();
    }

    public static void setLocationMockAttempt(Context context){
        SharedPreferences sp = getSharedPreference(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isMockingLocation",true);
        edit.apply();
    }

    public static String getUserRole(Context context){
        SharedPreferences sp = getSharedPreference(context);
        return  sp.getString("role",null);
    }

    public static String getCachedDeviceId(Context context){
        return getSharedPreference(context).getString("deviceid",null);
    }

    /**
     * Clears only email, username and role. Other keys in the same file, such as access_token and
     * userId, are left as they are.
     */
    public static void resetEmail(Context context){
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.s_preferences), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("email", null);
        edit.putString("username", null);
        edit.putString("role", null);
        edit.apply();
    }

    /**
     * Does nothing when the dialog is null or already showing. A null message keeps whatever text
     * the dialog had before. The dialog is made non-cancelable, so it stays until
     * hideProgressDialog dismisses it.
     */
    public static void showProgressDialog(String message, ProgressDialog progressDialog){
        if(progressDialog != null && !progressDialog.isShowing()){
            if(message != null)
                progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Any exception from dismissing is swallowed, so callers can hide from completion paths
     * without guarding for the dialog's window state.
     */
    public static void hideProgressDialog(ProgressDialog progressDialog){
        try{
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }catch (Exception x){}
    }


    /**
     * Trims the text, then upper-cases the first character and lower-cases the rest, so " hELLO
     * world" gives "Hello world".
     */
    public static String formatSentenceStyle(String value){
        if(value == null||value.equals("")) return "";
        String first = value.trim();
        if(first.length()==1){
            return first.toUpperCase();
        }else{
            String rest = first.substring(1).toLowerCase();
            return first.substring(0,1).toUpperCase() + rest;
        }
    }


    /**
     * Splits on single spaces and skips the empty pieces that repeated spaces produce. "hello
     * WORLD" gives "Hello World", rebuilt with one space between words.
     */
    public static String formatTitleStyle(String value){
        if(value == null) return "";
        value = value.trim();
        String returnValue = "";
        if(value.equals("")){
            return "";
        }else if(value.length()==1){
            return value.toUpperCase();
        }else{
            String[] val = value.split(" ");
            for (String each:val) {
                if(!each.isEmpty()){
                    String rest = each.substring(1).toLowerCase();
                    returnValue += each.substring(0,1).toUpperCase() + rest + " ";
                }
            }
            return returnValue.trim();
        }
    }



    /**
     * Shows the toast on the calling thread. When a caller holds an Activity typed as Activity,
     * Java picks the overload below instead.
     */
    public static void showToasty(Context context,String message){
            Toasty.info(context,message,Toast.LENGTH_LONG).show();
    }

    /**
     * Posts the toast to the UI thread, so this overload can be called from background callbacks.
     */
    public static void showToasty(Activity activity,String message){
            activity.runOnUiThread(()->{
                Toasty.info(activity.getBaseContext(),message, Toast.LENGTH_LONG).show();
            });
    }


    /**
     * Zero is handled first because the pattern has no required integer digit and would render
     * zero as ".00". For example, 1234.5 gives "1,234.50".
     */
    public static String formatCurrency(double value){
        if(value == 0.00)return "0.00";
        DecimalFormat formatter = new DecimalFormat("###,###.00");
        return formatter.format(value);
    }

    /**
     * Pads day and month below 10 with a leading zero. Day 7, month 4 gives "07/04/" followed by
     * the year. The month is used as given, with no zero-based adjustment.
     */
    public static String formatDateToDayMonthYear(Integer day,Integer month,Integer year){
        String _day = day>9?day.toString():("0"+day);
        String _month = month>9?month.toString():("0"+month);
        return _day+"/"+_month+"/"+year;
    }

    /**
     * Converts "dd MMM yyyy" text to "dd/MM/yyyy". Null gives an empty string, and unparseable
     * text throws ParseException.
     */
    public static String formatDateToDayMonthYear(String longDate) throws ParseException {
        if(longDate == null){return "";}
        SimpleDateFormat format2 = new SimpleDateFormat("dd MMM yyyy");
        Date date = format2.parse(longDate);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        return format.format(date);
    }

    public static String formatDateToDayMonthYear(Date date)  {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        return format.format(date);
    }


    public static String formartDateToYearMonthDay(Date date)  {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }
    public static String formatDateToDayMonthYearDashes(Date date)  {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Locale.US keeps the AM/PM marker in English whatever the device language. Null gives null.
     */
    public static String formatDateTime(Date date){
        if(date == null){
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US);
        return formatter.format(date);
    }

    /**
     * Produces a sortable 24-hour timestamp with seconds. Null gives null.
     */
    public static String formatDate(Date date){
        if(date == null){
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return formatter.format(date);
    }

    /**
     * Drops the time part of a "dd MMM yyyy hh:mm a" string. Any parse failure, including null
     * input, gives an empty string instead of an exception.
     */
    public static String formatLongDateToMonthDayYear(String longDate){
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US);
        try{
            Date  parsed = format.parse(longDate);
            format = new SimpleDateFormat("dd MMM yyyy");
            return format.format(parsed);
        }catch (Exception x){
            return "";
        }
    }

    /**
     * Parses text in exactly the input pattern written here and keeps only the date, as "dd MMM
     * yyyy". Text that does not match throws ParseException.
     */
    public static String formatDateToDayMonthYearFromLongDate(String longDate) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy hh:mm;ss a", Locale.US);
        Date  parseDate = format.parse(longDate);
        format = new SimpleDateFormat("dd MMM yyyy");
        return format.format(parseDate);
    }

    /**
     * The input has no time zone, so it is read in the device's default zone before being reduced
     * to "dd MMM yyyy".
     */
    public static String formatDateToDayMonthAndYear(String dateString) throws ParseException {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = inputFormat.parse(dateString);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        return outputFormat.format(date);
    }


    /**
     * Turns "dd/MM/yyyy" into a compact "yyyyMMdd" form. Null gives an empty string.
     */
    public static String formatDateToYearMonthDate(String longDate) throws ParseException {
        if(longDate == null){return "";}
        SimpleDateFormat format2 = new SimpleDateFormat("dd/MM/yyyy");
        Date date = format2.parse(longDate);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }



    /**
     * Removes every space and comma, so " 1, 234 " gives "1234", ready for numeric parsing.
     */
    public static String formatValues(String val){
        if(val == null) return "";
        return val.trim().replace(" ","").replace(",","");
    }


    /**
     * Haversine great-circle distance on a sphere with Earth's mean radius in metres. One degree
     * of latitude along a meridian gives about 111,195 m.
     */
    public static double getDistanceBetweenCordinates(double lat1,double long1,double lat2,double long2){
        double R = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(long2 - long1);
        double a =
                Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                        Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                                Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return R * c; // Distance in meters
    }

    /**
     * Asks the platform Geocoder for up to 10 addresses near the location. The call is
     * synchronous. A null location or any exception gives an empty list.
     */
    public static List<Address> getStreetAddress(Location location, Context context){

        if(location == null){
            return new ArrayList<>();
        }
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(location.getLatitude(),location.getLongitude(),10);
            return addresses;
        }catch (Exception x){
            Log.d("debug",x.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Returns null for a null or empty list. It returns the first address whose feature name is
     * present and does not start with "unnamed", as "feature, sublocality" or just the feature
     * name. If none qualifies, it returns an empty string.
     */
    public static String getSuitableAddress(List<Address> addresses){
        if(addresses == null || addresses.isEmpty()){
            return null;
        }
        for (Address eachAddress: addresses) {
            if((eachAddress.getFeatureName() == null ||
                    eachAddress.getFeatureName().isEmpty() ||
                    eachAddress.getFeatureName().toLowerCase().startsWith("unnamed"))){
                continue;
            }
            String address = "";
            if(eachAddress.getSubLocality() == null ||
                    eachAddress.getSubLocality().isEmpty()){
                address = eachAddress.getFeatureName();
            }else{
                address = eachAddress.getFeatureName()+", "+eachAddress.getSubLocality();
            }
            return address;
        }
        return "";
    }

    /**
     * Joins the address lines collected by the loop with the system line separator. Null gives an
     * empty string.
     */
    public static String getAddress(Address address){
        if(address == null) return "";
        List<String> lines= new ArrayList<>();
        for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
            lines.add(address.getAddressLine(i));
        }
        return TextUtils.join(System.getProperty("line.separator"), lines);
    }



    /**
     * FEATURE_CAMERA_ANY counts front, back and external cameras.
     */
    public static boolean deviceSupportsCamera(Context context){
        PackageManager pm =context.getApplicationContext().getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static void launchInterneDownActivity(Context context){
        context.startActivity(new Intent(context,InternetDisconectionActivity.class));
    }

    /**
     * Delegates the check to the app's HttpClient. A new instance is built on every call.
     */
    public static boolean isInternetConnected(Context context){
        HttpClient client = new HttpClient(context);
        return client.isConnectedToInternet();
    }

    /**
     * MIME type strings, including wildcard families for image, text and audio.
     */
    public final static String IMAGE = "image/*";
    public final static String TEXT = "text/*";
    public final static String PDF = "application/pdf";
    public final static String DOC = "application/msword";
    public final static String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    public final static String XLS = "application/vnd.ms-excel";
    public final static String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public final static String AUDIO = "audio/*";


    /**
     * Compares the text after the last dot, lower-cased, so "photo.JPG" passes. A path with no dot
     * is compared whole. Null or blank throws IllegalArgumentException.
     */
    public static boolean fileIsImage(String path){
        if(path == null || path.trim().isEmpty()){
            throw new IllegalArgumentException("path cannot be null or empty");
        }
        path = path.toLowerCase();
        path = path.substring(path.lastIndexOf(".") + 1);
        return path.equals("jpg") || path.equals("jpeg") || path.equals("gif") || path.equals("png");
    }

    /**
     * Decides by the MIME type the ContentResolver reports for the URI, mapped back to an
     * extension. The file name in the URI plays no part.
     */
    public static boolean fileIsImage(Context ctx,Uri uri){
        if(uri==null){
            Log.e("FILEISIMAGE: ","NULL");
            throw new IllegalArgumentException("path cannot be null or empty");
        }
        ContentResolver contentResolver = ctx.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String path = mime.getExtensionFromMimeType(contentResolver.getType(uri));
        Log.e("FILEISIMAGE: ",path);
        return path.equals("jpg") || path.equals("jpeg") || path.equals("gif") || path.equals("png");
    }

    /**
     * Accepts only document extensions: pdf, doc, docx, xls and xlsx. The comparison is
     * case-insensitive on the text after the last dot.
     */
    public static boolean fileIsValid(String path){
        if(path == null || path.trim().isEmpty()){
            throw new IllegalArgumentException("path cannot be null or empty");
        }
        path = path.toLowerCase();
        path = path.substring(path.lastIndexOf(".") + 1);
        return path.equals("pdf") || path.equals("doc") || path.equals("docx") || path.equals("doc") || path.equals("xls") || path.equals("xlsx");
    }
    /**
     * Uses the same MIME-type-to-extension lookup as the URI form of fileIsImage, against the
     * document extension list.
     */
    public static boolean fileIsValid(Context ctx,Uri uri){
        if(uri==null){
            throw new IllegalArgumentException("path cannot be null or empty");
        }
        ContentResolver cr = ctx.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String path = mime.getExtensionFromMimeType(cr.getType(uri));
        return path.equals("pdf") || path.equals("doc") || path.equals("docx") || path.equals("doc") || path.equals("xls") || path.equals("xlsx");

    }


    /**
     * Joda counts whole days from date1 to date2. The result is positive when date2 is later,
     * negative when it is earlier, and 0 when less than a day apart.
     */
    public static int  getDaysBetweenDates(Date date1,Date date2){
        if(date1 == null || date2==null){
            throw new IllegalArgumentException("Dates cannot be null");
        }

        DateTime dtLeave = new DateTime(date1);
        DateTime dtFrom = new DateTime(date2);
        Days days = Days.daysBetween(dtLeave,dtFrom);
        return days.getDays();
    }

    /**
     * Default-locale parsers. Each throws ParseException when the start of the text does not
     * match.
     */
    public static Date parseDateString(String date) throws ParseException {
        return new SimpleDateFormat("dd/MM/yyyy").parse(date);
    }
    public static Date parseDateInDayMonthYear(String date) throws ParseException {
        return new SimpleDateFormat("dd MMM yyyy").parse(date);
    }


    /**
     * Locale.US lets the English AM/PM markers written by formatDateTime be parsed back.
     */
    public static Date parseDateInDayMonthYearHourMinute(String date) throws ParseException {
        return new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US).parse(date);
    }

    public static String formatDateToDayLongMonthYear(Date date) {
        return new SimpleDateFormat("dd MMM yyyy").format(date);
    }

    /**
     * A negative count moves the date backwards. The time of day is kept.
     */
    public static Date addDaysToDate(Date date,int numberOfDays){
        DateTime newDate = new DateTime(date);
        newDate = newDate.plusDays(numberOfDays);
        return newDate.toDate();
    }

    /**
     * "1,234.5" gives 1234.5. Text that is still not numeric after commas are removed throws
     * NumberFormatException.
     */
    public static Double stripCommasInValue(String val) throws NumberFormatException {
        return Double.parseDouble(val.replace(",",""));
    }

    /**
     * Only the day is changed, so the time of day from the input is carried over.
     */
    public static Date getFirstDayOfMonth(Date date) {
        MutableDateTime dateTime = new MutableDateTime(date);
        dateTime.setDayOfMonth(1);
        return dateTime.toDate();
    }
    /**
     * Same pattern as formatCurrency but with no zero case, so zero comes out as ".00".
     */
    public static String formatToTwoDecimalPlaces(double value){
        DecimalFormat formatter = new DecimalFormat("###,###.00");
        return formatter.format(value);
    }
    /**
     * Joda picks the month's real length, so a February input gives the 28th or 29th. The time of
     * day is kept.
     */
    public static Date getLastDayOfMonth(Date date) {
        DateTime dateTime = new DateTime(date);
        return  dateTime.dayOfMonth().withMaximumValue().toDate();
    }

    public static void showLocationUnAvailableToasty(Context c){
        Toasty.error(c,"We don't have your location yet. Make sure GPS is turned on and try again in a few minutes.",Toast.LENGTH_LONG).show();
    }


    /**
     * Locks only when the screen is currently portrait. In landscape the requested orientation is
     * left unchanged.
     */
    public static void lockScreenOrientation(Activity context) {
        int currentOrientation = context.getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void unLockScreenOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Reads the current time on each call. MONTH is Calendar's zero-based month, where January is
     * 0, and HOUR is on a 24-hour clock.
     */
    public static int getDateComponent(Utility.DateComponent component){

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        switch (component){
            case DAY:
                return calendar.get(Calendar.DAY_OF_MONTH);
            case HOUR:
                return calendar.get(Calendar.HOUR_OF_DAY);
            case YEAR:
                return calendar.get(Calendar.YEAR);
            case MILLISECOND:
                return calendar.get(Calendar.MILLISECOND);
            case MINUTE:
                return calendar.get(Calendar.MINUTE);
            case MONTH:
                return calendar.get(Calendar.MONTH);
            case SECOND:
                return calendar.get(Calendar.SECOND);
        }
        // Every current enum constant has its own case, so this line is reached only if a constant
        // is added without one.
        return -1;
    }

    /**
     * Left-pads one-digit values, so 5 gives "05" and 12 gives "12".
     */
    public static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * Starts from Settings.Secure.ANDROID_ID. Below Android 10 it replaces that with the
     * TelephonyManager device id. Without READ_PHONE_STATE on those versions it returns null, even
     * though ANDROID_ID was read.
     */
    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            final TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephony != null) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }
                deviceId = mTelephony.getDeviceId();
            }
        }
        return deviceId;
    }

    /**
     * Brand and model are joined with no separator.
     */
    public static String getDeviceName() {
        return Build.BRAND + Build.MODEL;
    }

    /**
     * Returns the integer versionCode as text, not the version name. It returns null if the
     * package lookup fails.
     */
    public static String getApkCurrentVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String currentVersion = "";
            if (packageInfo != null) {
                currentVersion = String.valueOf(packageInfo.versionCode);
                return currentVersion;
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Default pattern for dates in JSON, such as "Mar 5, 2024 08:15:00 AM" in shape.
     */
    public static Gson getGsonConverter(){
        return getGsonConverter("MMM d, yyyy hh:mm:ss a");
    }

    /**
     * Builds a fresh Gson that writes nulls, pretty-prints and parses leniently, with dates in the
     * given pattern.
     */
    public static Gson getGsonConverter(String format){
        return new GsonBuilder()
                .setDateFormat(format)
                .serializeNulls()
                .setPrettyPrinting().setLenient().create();
    }

    /**
     * Returns the builder rather than a Gson, so callers can register adapters before calling
     * create().
     */
    public static GsonBuilder getGsonConverterBuilder(String format){
        return  new GsonBuilder()
                .setDateFormat(format)
                .serializeNulls()
                .setPrettyPrinting().setLenient();
    }
    public static GsonBuilder getGsonConverterBuilder(){
        return  new GsonBuilder()
                .serializeNulls()
                .setPrettyPrinting().setLenient();
    }

    /**
     * The pattern here has a comma after the year, unlike the getGsonConverter default.
     */
    public static GsonBuilder getGsonConverterBuilderWithDate(){
        return  new GsonBuilder()
                .serializeNulls()
                .setPrettyPrinting()
                .setDateFormat("MMM d, yyyy, hh:mm:ss a")
                .setLenient();
    }

    /**
     * Reads the integer between the first colon and the first comma, so "label:85,rest" gives 85.
     * Input without both characters, or with a non-integer between them, throws.
     */
    public static Integer getPredictionConfidence(String prediction){
        int start = prediction.indexOf(":");
        int end = prediction.indexOf(",");
        String numString = prediction.substring(start+1,end);
        return Integer.parseInt(numString);
    }

    /**
     * Returns the text before the first colon, so "label:85,rest" gives "label".
     */
    public static String getPredictionActivityName(String prediction){
        int start = 0;
        int end = prediction.indexOf(":");
        return prediction.substring(start,end);
    }

    /**
     * Takes a snapshot of the children in index order. Later changes to the layout do not change
     * the returned list.
     */
    public static List<View> getLayoutChildren(LinearLayout layout){
        if(layout == null){
            throw new IllegalStateException("layout cannot be null");
        }
        List<View> views = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            views.add(layout.getChildAt(i));
        }
        return views;
    }

    /**
     * A view can have only one parent, so each view is removed from its current parent before
     * addView. Otherwise addView would throw IllegalStateException.
     */
    public static void addViewsToLayout(List<View> views,LinearLayout layout){
        if(layout == null){
            throw new IllegalArgumentException("layout cannot be null");
        }
        if(views==null){
            throw new IllegalArgumentException("layout views cannot be null");
        }
        for (View each: views) {
            if(each.getParent() != null){
                ViewGroup view = (ViewGroup) each.getParent();
                view.removeView(each);
            }
            layout.addView(each);
        }
        layout.invalidate();
    }

    /**
     * Builds and shows the dialog right away and returns it so the caller can dismiss it later.
     * Null listeners just close the dialog when their button is pressed.
     */
    public static AlertDialog showDialog(String title, String message,
                                         String positiveBtnLabel,
                                         String negativeBtnLabel,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener,boolean cancelable,Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setCancelable(cancelable);
        builder.setMessage(message);
        builder.setPositiveButton(positiveBtnLabel, positiveListener);
        builder.setNegativeButton(negativeBtnLabel,negativeListener);
        AlertDialog mDialog = builder.create();
        mDialog.show();
        return mDialog;
    }

    /**
     * monthOfYear is zero-based, as DatePicker reports it. Day 5 with month index 2 gives "5/03/"
     * plus the year and a trailing space. The day is never padded.
     */
    public static String getDate(final int year, final int monthOfYear, final int dayOfMonth) {
        String formattedDate = "";
        if (monthOfYear < 9)
            formattedDate = dayOfMonth + "/" + "0".concat(String.valueOf(monthOfYear + 1)) + "/" + year + " ";
        else
            formattedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " ";
        return formattedDate;
    }

    /**
     * Integer division truncates toward zero. A date 36 hours ahead gives 1, 12 hours ahead gives
     * 0, and 36 hours back gives -1.
     */
    public static long getDateDiffFromNow(Date date){
        Date todaysDate =  new Date();
        long diff =  ((date.getTime() - todaysDate.getTime()) / (1000*60*60*24));
        return diff;
    }

    /**
     * Uses SweetAlertDialog's default type with a fixed "Successful" title.
     */
    public static void showSweetAlertSuccessDialog(String message,Context context){
        new SweetAlertDialog(context)
                .setTitleText("Successful")
                .setContentText(message)
                .show();
    }

    public static void showSweetAlertErrorDialog(String message,Context context){
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    /**
     * The confirm button is relabelled and given the listener, which decides what happens when it
     * is pressed.
     */
    public static void showSweetAlertErrorDialog(String message, Context context, SweetAlertDialog.OnSweetClickListener listener){
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .setConfirmButton("Okay, exit",listener)
                .show();
    }

    /**
     * Returns the last path segment without its ".jpg" part, so "a/b/photo.jpg" gives "photo".
     */
    public static String formartImageName(String url){
        String[] names = url.split("/");
        return names[names.length - 1].replaceAll(".jpg","");
    }

    /**
     * Returns true when the length is anything other than 13, and false only at exactly 13
     * characters.
     */
    public static boolean checkPhoneNumberLength(String phoneNumber) {
        if(phoneNumber.length() < 13){
            return true;
        }
        if(phoneNumber.length() > 13){
            return true;
        }
        return false;
    }

    /**
     * The \s class matches spaces, tabs and line breaks, and every match is removed.
     */
    public static String removeWhiteSpaces(String str){
        Pattern pattern = Pattern.compile("[\\s]");
        Matcher matcher = pattern.matcher(str);
        return matcher.replaceAll("");
    }

    /**
     * Only builds and returns a listener, which the caller must pass to a DatePickerDialog. When a
     * date is set, it writes it into the edit text as "dd/MM/yyyy".
     */
    public static DatePickerDialog.OnDateSetListener showDatePicker(TextInputEditText editText) {
        onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // month is zero-based, hence the +1. The day is unpadded here and normalised by
                // the parse-and-format below.
                String formattedDate = null;
                if (month < 9)
                    formattedDate = dayOfMonth + "/" + "0".concat(String.valueOf(month + 1)) + "/" + year + " ";
                else
                    formattedDate = dayOfMonth + "/" + (month + 1) + "/" + year + " ";

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date date = null;
                try {
                    // Parsing and reformatting pads the day, so "5/03/<year> " becomes
                    // "05/03/<year>". The parse ignores the trailing space.
                    date = sdf.parse(formattedDate);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                editText.setText(sdf.format(date));
            }
        };
        return onDateSetListener;
    }

    /**
     * Shows a spinner-style time picker and writes the choice into the text view as zero-padded
     * "HH:mm" on a 24-hour clock. The dialog itself is shown in 12-hour mode.
     */
    public static void showSpinnerTimePicker(final TextView clientTimeInput, Context context) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute) -> {
                    String selectedTime = (pad(hourOfDay) + ":" + pad(minute));
                    clientTimeInput.setText(selectedTime);
                },
                getDateComponent(DateComponent.HOUR),
                getDateComponent(DateComponent.MINUTE),
                false

        );
        TextView title = new TextView(context);
        title.setText("Select Time");
        title.setTextColor(Color.RED);
        title.setTextSize(24f);
        timePickerDialog.setCustomTitle(title);
        timePickerDialog.show();

        // Make the dialog window background transparent
        timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Customize buttons
        timePickerDialog.setButton(TimePickerDialog.BUTTON_POSITIVE, "OK", timePickerDialog);
        // Passing the dialog as its own click listener keeps the standard behaviour: the positive
        // button delivers the time to the callback above.
        timePickerDialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, "Cancel", timePickerDialog);

        // Set current time
        timePickerDialog.updateTime(getDateComponent(DateComponent.HOUR), getDateComponent(DateComponent.MINUTE));
        // Looks up internal platform view ids by name. Each step checks for null, so the styling
        // is simply skipped where a device layout lacks these ids.
        View dialogView = timePickerDialog.findViewById(Resources.getSystem().getIdentifier("timePickerLayout", "id", "android"));
        if (dialogView != null) {
            View amPmView = dialogView.findViewById(Resources.getSystem().getIdentifier("amPm", "id", "android"));
            if (amPmView instanceof TextView) {
                TextView amPmTextView = (TextView) amPmView;
                amPmTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f); // Increase text size
                amPmTextView.setTypeface(null, Typeface.BOLD);
            }
            View minuteView = dialogView.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
            if (minuteView != null) {
                minuteView.setVisibility(View.VISIBLE); // Show numbers for minutes
            }

            View hourView = dialogView.findViewById(Resources.getSystem().getIdentifier("hour", "id", "android"));
            if (hourView != null) {
                hourView.setVisibility(View.VISIBLE); // Show numbers for hours
            }


        }


    }

    /**
     * Opens the app's number picker at the current month, converted to 1-based, and year. The
     * callback's month and year are written as "MM/yyyy", so month 3 gives "03/" followed by the
     * year.
     */
    public static void showMonthYearPickerDialog(Context context, TextInputEditText clientTimeInput) {
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH) + 1; // Months are zero-based in Calendar.

        NumberPickerDialog dialog = new NumberPickerDialog(context, currentMonth, currentYear, (datePicker, year, month, day) -> {
            String selectedDate = String.format(Locale.getDefault(), "%02d", month) + "/" + year;
            clientTimeInput.setText(selectedDate);
        });
        dialog.show();
    }

    /**
     * The picker starts at the zero-based current month. On selection it asks the server for that
     * month's payslip, and when gross salary is non-zero it hands the first record to
     * generateAndSavePdf.
     */
    public static void showMonthYearForPayslipPickerDialog(Context context) {
        SalesRepApiClient salesRepApiClient = new SalesRepApiClient(context);
        ProgressDialog progressDialog = new ProgressDialog(context);
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH);

        MonthYearPickerDialog dialog = new MonthYearPickerDialog(context, currentMonth, currentYear, (datePicker, year, month, dayOfMonth, text) -> {
            // The request date is always the first of the chosen month. Month index 2 gives
            // "01/03/" followed by the year, since the picker's month is zero-based.
            String selectedDate = "01" + "/" + String.format(Locale.getDefault(), "%02d", month + 1) + "/" + year;
            showProgressDialog("Generating...", progressDialog);
            // The request runs on a new thread and results come back on the main thread. That lets
            // onNext show toasts and build dialogs directly.
            salesRepApiClient.downUserPayslipPdf(selectedDate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<PayslipResponse>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull PayslipResponse payslipResponse) {
                            // Only the first record of a successful, non-empty response is used.
                            if (payslipResponse.isSuccessful() && !payslipResponse.getData().isEmpty()) {
                                PayslipData payslipData = payslipResponse.getData().get(0);
                                // intValue truncates, so any gross salary below 1 counts as zero
                                // and is reported as no payslip instead of producing a PDF.
                                if (payslipData.getGrossSalary().intValue() == 0) {
                                    Utility.showToasty(context, "You have no payslip for the selected month");
                                    Utility.hideProgressDialog(progressDialog);
                                } else {
                                    generateAndSavePdf(context, payslipData, selectedDate, progressDialog);
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
        dialog.show();
    }

    /**
     * Writes a payslip PDF into the public Downloads folder under a subfolder named after the app.
     * It adds a title, the user's name, the sales unit, the period line and a two-column earnings
     * and deductions table. Then it hides the progress dialog and asks whether to open the file.
     */
    private static void generateAndSavePdf(Context context, PayslipData payslipData, String selectedDate, ProgressDialog progressDialog) {
        Document document = new Document();
        try {
            // Save the PDF to the device's storage
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File appDir = new File(downloadsDir, context.getResources().getString(R.string.app_name));
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            // The file is named after the payslip's username, so payslips for different months
            // share one base name and are told apart only by the counter below.
            String fileNameToSave = payslipData.username + ".pdf";
            int duplicateIndex = 1;
            // Append a counter until the file name is free
            while (new File(appDir, fileNameToSave).exists()) {
                // The name is rebuilt from the base each pass. If "user.pdf" and "user (1).pdf"
                // exist, the loop tries "user (1).pdf" and then settles on "user (2).pdf".
                fileNameToSave = (payslipData.username + ".pdf").replace(".pdf", " (" + duplicateIndex + ").pdf");
                duplicateIndex++;
            }
            File file = new File(appDir, fileNameToSave);
            String filePath = file.getAbsolutePath();
            // The writer must be bound to the document before open(). Opening the stream creates
            // the file, and it throws FileNotFoundException if the folder cannot be written.
            PdfWriter.getInstance(document, new FileOutputStream(filePath));

            document.open();

            // Add content to the PDF
            Paragraph title = new Paragraph("Payslip", new Font(Font.HELVETICA, 14, Font.BOLD));
            title.setAlignment(Element.ALIGN_CENTER);
            document.add(title);

            Paragraph name = new Paragraph(payslipData.username, new Font(Font.HELVETICA, 20, Font.BOLD));
            name.setAlignment(Element.ALIGN_CENTER);
            document.add(name);

           Paragraph salesUnit = new Paragraph(payslipData.getSalesunitname(), new Font(Font.HELVETICA));
            salesUnit.setAlignment(Element.ALIGN_CENTER);
            document.add(salesUnit);

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

            try {
                // selectedDate is the "01/MM/yyyy" string built by the caller, so the month index
                // is zero-based. "01/03/<year>" gives index 2, which is March.
                Date date = sdf.parse(selectedDate);
                salesUnit.setAlignment(Element.ALIGN_CENTER);
                // Get the month from the Date object
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int monthIndex = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                String[] monthArray = {"January", "February", "March", "April", "May", "June",
                        "July", "August", "September", "October", "November", "December"};
                String month = monthArray[monthIndex];
             String   periodText = "Payslip for the period of " + month + " " + year;
                Paragraph periodPara = new Paragraph(periodText,new Font(Font.HELVETICA, 12, Font.BOLD));
                periodPara.setAlignment(Element.ALIGN_CENTER);
                document.add(periodPara);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }

            // Two columns. Section headers set colspan 2, and every other row adds exactly two
            // cells, so each addCell pair forms one row.
            PdfPTable table = new PdfPTable(2); // 2 columns
            table.setWidthPercentage(100);
            table.setSpacingBefore(10f);
            table.setSpacingAfter(10f);

            // Header cell for earnings and amount
            Font headerFont = new Font(Font.HELVETICA, 15, Font.BOLD);
            PdfPCell earningsHeader = new PdfPCell(new Paragraph("Earnings and Amount", headerFont));
            earningsHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
            earningsHeader.setPadding(5);
            earningsHeader.setColspan(2); // Span across two columns
            table.addCell(earningsHeader);

            // Header row for the "Earnings" and "Amount" labels
            Font boldFont = new Font(Font.HELVETICA, 12, Font.BOLD);
            PdfPCell earningsLabel = new PdfPCell(new Phrase("Earnings", boldFont));
            PdfPCell amountLabel = new PdfPCell(new Phrase("Amount", boldFont));
            earningsLabel.setPadding(5);
            amountLabel.setPadding(5);
            table.addCell(earningsLabel);
            table.addCell(amountLabel);

            // Value cells
            Font valueFont = new Font(Font.HELVETICA, 10);
            PdfPCell basicSalary = new PdfPCell(new Phrase("Basic Salary", valueFont));
            // The getter's value is turned into a double through its text form and then formatted
            // by formatCurrency with thousands separators and two decimals.
            PdfPCell basicSalaryAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(payslipData.getProratedSalary()))), valueFont));
            basicSalary.setPadding(5);
            basicSalaryAmount.setPadding(5);
            table.addCell(basicSalary);
            table.addCell(basicSalaryAmount);

            PdfPCell internetAllowance = new PdfPCell(new Phrase("Internet Allowance", valueFont));
            PdfPCell internetAllowanceAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(payslipData.getInternetAllowance()))), valueFont));
            internetAllowance.setPadding(5);
            internetAllowanceAmount.setPadding(5);
         table.addCell(internetAllowance);
            table.addCell(internetAllowanceAmount);

            PdfPCell fuelAllowance = new PdfPCell(new Phrase("Fuel Allowance", valueFont));
            PdfPCell fuelAllowanceAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(payslipData.getProratedFuelAllowance()))), valueFont));
            fuelAllowance.setPadding(5);
            fuelAllowanceAmount.setPadding(5);
            table.addCell(fuelAllowance);
            table.addCell(fuelAllowanceAmount);

            PdfPCell fareAllowance = new PdfPCell(new Phrase("Fare Allowance", valueFont));
            PdfPCell fareAllowanceAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(payslipData.getFareAllowance()))), valueFont));
            fareAllowance.setPadding(5);
            fareAllowanceAmount.setPadding(5);
         table.addCell(fareAllowance);
            table.addCell(fareAllowanceAmount);

            PdfPCell incentives = new PdfPCell(new Phrase("Incentives", valueFont));
            PdfPCell incentivesAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(payslipData.getIncentives()))), valueFont));
            incentives.setPadding(5);
            incentivesAmount.setPadding(5);
            table.addCell(incentives);
            table.addCell(incentivesAmount);

            PdfPCell grossSalary = new PdfPCell(new Phrase("Gross Salary", boldFont));
            PdfPCell grossSalaryAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(payslipData.getGrossSalary()))), boldFont));
            grossSalary.setPadding(5);
            grossSalaryAmount.setPadding(5);
         table.addCell(grossSalary);
            table.addCell(grossSalaryAmount);

//-------------------Deductions-----------------------------------------//

            PdfPCell deductionsHeader = new PdfPCell(new Paragraph("Deductions and Amount", headerFont));
            deductionsHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
            deductionsHeader.setPadding(5);
            deductionsHeader.setColspan(2); // Span across two columns
            table.addCell(deductionsHeader);

            // Header row for the "Deductions" and "Amount" labels
            PdfPCell deductionsLabel = new PdfPCell(new Phrase("Deduction", boldFont));
            PdfPCell amountLabel2 = new PdfPCell(new Phrase("Amount", boldFont));
            deductionsLabel.setPadding(5);
            amountLabel2.setPadding(5);
            table.addCell(deductionsLabel);
            table.addCell(amountLabel2);

            PdfPCell paye = new PdfPCell(new Phrase("P.A.Y.E", valueFont));
            PdfPCell payeAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(payslipData.getPaye()))), valueFont));
            paye.setPadding(5);
            payeAmount.setPadding(5);
            table.addCell(paye);
            table.addCell(payeAmount);

            PdfPCell nhifRelief = new PdfPCell(new Phrase("Insurance Relief(NHIF)", valueFont));
            PdfPCell nhifReliefAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(payslipData.getNhifInsuranceRelief()))), valueFont));
            nhifRelief.setPadding(5);
            nhifReliefAmount.setPadding(5);
          table.addCell(nhifRelief);
            table.addCell(nhifReliefAmount);

            PdfPCell taxRelief = new PdfPCell(new Phrase("Tax Relief", valueFont));
            PdfPCell taxReliefAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(payslipData.getTaxRelief()))), valueFont));
            taxRelief.setPadding(5);
            taxReliefAmount.setPadding(5);
            table.addCell(taxRelief);
            table.addCell(taxReliefAmount);

            // Worked out here, not read from the server. Each value is truncated to an int first.
            // For PAYE 5000.75 with reliefs 300 and 2400, this gives 5000 - 2700 = 2300, shown as
            // "2,300.00".
            int netPayeDeductible = payslipData.paye.intValue() - (payslipData.getNhifInsuranceRelief().intValue() + payslipData.getTaxRelief().intValue());

            PdfPCell netPAYE = new PdfPCell(new Phrase("Net PAYE Deductible", boldFont));
            PdfPCell netPAYEAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(netPayeDeductible))), boldFont));
            netPAYE.setPadding(5);
            netPAYEAmount.setPadding(5);
         table.addCell(netPAYE);
            table.addCell(netPAYEAmount);

            PdfPCell housingLevy = new PdfPCell(new Phrase("Housing Levy", valueFont));
            PdfPCell housingLevyAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(payslipData.getHouseLevy()))), valueFont));
            housingLevy.setPadding(5);
            housingLevyAmount.setPadding(5);
            table.addCell(housingLevy);
            table.addCell(housingLevyAmount);

            PdfPCell nhif = new PdfPCell(new Phrase("NHIF", valueFont));
            PdfPCell nhifAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(payslipData.getNhif()))), valueFont));
            nhif.setPadding(5);
            nhifAmount.setPadding(5);
            table.addCell(nhif);
            table.addCell(nhifAmount);

            PdfPCell nssf = new PdfPCell(new Phrase("NSSF", valueFont));
            PdfPCell nssfAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(payslipData.getNssf()))), valueFont));
            nssf.setPadding(5);
            nssfAmount.setPadding(5);
            table.addCell(nssf);
            table.addCell(nssfAmount);

            PdfPCell nita = new PdfPCell(new Phrase("NITA", valueFont));
            PdfPCell nitaAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(payslipData.getNita()))), valueFont));
            nita.setPadding(5);
            nitaAmount.setPadding(5);
            table.addCell(nita);
            table.addCell(nitaAmount);

            // Sums the net PAYE above with the whole-number parts of the four other deductions.
            // For example, 2300 + 1500 + 500 + 1080 + 50 = 5430.
            int totalDeductions = netPayeDeductible + payslipData.getHouseLevy().intValue() + payslipData.getNhif().intValue() + payslipData.getNssf().intValue() + payslipData.getNita().intValue();

            PdfPCell totalDeductionCell = new PdfPCell(new Phrase("Total Deductions", boldFont));
            PdfPCell totalDeductionAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(totalDeductions))), boldFont));
            totalDeductionCell.setPadding(5);
            totalDeductionAmount.setPadding(5);
           table.addCell(totalDeductionCell);
            table.addCell(totalDeductionAmount);

            ///---------------Total Pay-----------------///

            PdfPCell totalPayHeader = new PdfPCell(new Paragraph("Total Pay", headerFont));
            totalPayHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
            totalPayHeader.setPadding(5);
            totalPayHeader.setColspan(2); // Span across two columns
            table.addCell(totalPayHeader);

            PdfPCell  netSalary = new PdfPCell(new Phrase("Net Salary", boldFont));
            // Net salary is printed as the server sent it. It is not derived from the gross and
            // deduction totals computed in this method.
            PdfPCell netSalaryAmount = new PdfPCell(new Phrase(Utility.formatCurrency(Double.parseDouble(String.valueOf(payslipData.getNetSalary()))), boldFont));
            netSalary.setPadding(5);
            netSalaryAmount.setPadding(5);
          table.addCell(netSalary);
            table.addCell(netSalaryAmount);

            // Add a table to the document
            document.add(table);

            // Add other fields from PayslipData to the PDF
            document.add(new Paragraph("Others ", new Font(Font.HELVETICA, 10, Font.BOLD)));

            document.add(new Paragraph("Days Worked: " + payslipData.getDaysWorked()));
            document.add(new Paragraph("Outlets covered: " + payslipData.getOutletsCovered()));
            document.add(new Paragraph("Average Outlets covered: " + payslipData.getAverageOutletsCovered()));
            document.add(new Paragraph("Achievements: " + payslipData.getAchievements()));
            document.add(new Paragraph("Achievement Percentage: " + payslipData.getPercentageAchievements()));

            // Closing flushes the writer and finishes the file, so it is complete before the user
            // is offered to open it.
            document.close();
            hideProgressDialog(progressDialog);
            // Display a dialog to open the PDF
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle("PDF Generated");
            alertDialogBuilder.setMessage("Payslip has been generated successfully. Do you want to open it?");
            alertDialogBuilder.setPositiveButton("Open", (dialogInterface, i) -> openPdfWithIntent(context, file));
            alertDialogBuilder.setNegativeButton("Cancel", (dialogInterface, i) -> {
            });
            alertDialogBuilder.show();
        } catch (DocumentException | FileNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The authority is the package name plus ".provider", which must match a FileProvider declared
     * in the manifest. A mismatch or a path outside its configured roots makes getUriForFile throw
     * IllegalArgumentException.
     */
    private static void openPdfWithIntent(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // Grants the viewer temporary read access to the content URI, which it could not otherwise
        // open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Checking for a handler first avoids ActivityNotFoundException when no app can view PDFs.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            // Handle the case where the user does not have a PDF viewer app installed
            Toast.makeText(context, "No PDF viewer app found.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The dialog shows a 12-hour clock, but the text written is 24-hour and padded, so 2:05 PM
     * gives "14:05".
     */
    public static void showTimePicker(final TextView clientTimeInput,Context context){
        TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                (view, hourOfDay, minute) -> {
                    String selectedTime =(pad(hourOfDay) + ":" + pad(minute));
                    clientTimeInput.setText(selectedTime);
                },
                getDateComponent(DateComponent.HOUR),
                getDateComponent(DateComponent.MINUTE),
                false);
        timePickerDialog.show();
    }

    /**
     * Compares two "H:mm" times, such as "9:30" and "10:00", which gives true. Equal times give
     * false. If a string fails to parse, its calendar keeps the current date and time, and the
     * comparison uses that.
     */
    public static boolean isEndTimeGreaterThanStartTime(String startTime, String endTime) {
        Calendar cal = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("H:mm", Locale.US);
        try {
            cal.setTime(sdf.parse(startTime));
            cal2.setTime(sdf.parse(endTime));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        if (cal.before(cal2)) {
            return true;
        } else if (cal.after(cal2)) {
            return false;
        }
        return false;
    }

    /**
     * Sets the same foreground colour on all five checkboxes. Each must be non-null.
     */
    public static void setCheckBoxTextColor(Context context,CheckBox activation1, CheckBox activation2, CheckBox activation3, CheckBox activation4, CheckBox activation5) {
        activation1.setTextColor(context.getResources().getColor(R.color.colorForeground));
        activation2.setTextColor(context.getResources().getColor(R.color.colorForeground));
        activation3.setTextColor(context.getResources().getColor(R.color.colorForeground));
        activation4.setTextColor(context.getResources().getColor(R.color.colorForeground));
        activation5.setTextColor(context.getResources().getColor(R.color.colorForeground));

    }
    /**
     * Turns a local number into international form for the given ISO region. With "KE", "0700 123
     * 456" becomes "700123456" and then "+254700123456". A number already starting with 254 only
     * gains the plus sign.
     */
    public static String formatPhoneNumber(String phoneNumber, String countryCode){
        String fNumber = phoneNumber.replaceAll("[^\\d]", "");

        // After every non-digit is stripped, this fails only when nothing is left, as with an
        // empty or all-letter input.
        if(!fNumber.matches("\\d+")){
            return "not a number";
        }
        String dCode = getDialingCodeFromIso(countryCode);
        // Only one leading zero, the trunk prefix, is removed.
        if(fNumber.startsWith("0")){
            fNumber = fNumber.substring(1);
        }
        if(fNumber.startsWith(dCode)){
            fNumber = "+"+fNumber;
        }else{
            fNumber = "+"+dCode+fNumber;
        }

        return fNumber;
    }

    /**
     * libphonenumber returns 0 for a region it does not know, so this returns "0" rather than
     * throwing. A null region throws on toUpperCase.
     */
    public static String getDialingCodeFromIso(String isoCountry){

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        int countryCode = phoneUtil.getCountryCodeForRegion(isoCountry.toUpperCase());
        return String.valueOf(countryCode);
    }

    /**
     * Masks out the night bits of uiMode and checks whether night mode is on.
     */
    public static boolean isDarkModeEnabled(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Returns elapsed hours and minutes since a "dd MMM yyyy hh:mm a" start. Unparseable input
     * returns an error message string instead of throwing.
     */
    public static String getInSessionTimeDifference(String startTimeStr) {
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
        Date startTime;

        try {
            startTime = dateFormat.parse(startTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "Failed to parse start time.";
        }

        // The start time is the check-in date and time, as the server stores it. For example, start
        // "05 Mar 2025 08:15 AM" at 10:40 that day gives "2 hrs 25 min".
        long timeDifference = currentTime.getTime() - startTime.getTime();
        if (timeDifference < 0) {
            timeDifference += 24 * 60 * 60 * 1000; // Adjusts the difference if start time is in the future.
        }

        // Whole days are dropped by the modulo. An elapsed 26 h 5 min shows as "2 hrs 5 min".
        long diffMinutes = timeDifference / (60 * 1000) % 60;
        long diffHours = timeDifference / (60 * 60 * 1000) % 24;

        return diffHours + " hrs " + diffMinutes + " min";
    }

    /**
     * Applies the same parsing and arithmetic as getInSessionTimeDifference to two given times.
     * Each parse failure returns its own message string.
     */
    public static String getInSystemCheckoutTimeDifference(String startDateTimeStr, String endDateTimeStr) {
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
        Date startDateTime;
        Date endDateTime;

        // Parse the start date and time
        try {
            startDateTime = dateTimeFormat.parse(startDateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "Failed to parse start time.";
        }

        // Parse the end date and time
        try {
            endDateTime = dateTimeFormat.parse(endDateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "Failed to parse end time.";
        }

        // An end earlier than the start gains one day. A start of 11:00 PM and an end of 1:30 AM
        // on the same calendar date give -21.5 h, which becomes "2 hrs 30 min".
        long timeDifference = endDateTime.getTime() - startDateTime.getTime();
        if (timeDifference < 0) {
            timeDifference += 24 * 60 * 60 * 1000; // Adjusts the difference if start time is after end time.
        }

        long diffMinutes = timeDifference / (60 * 1000) % 60;
        long diffHours = timeDifference / (60 * 60 * 1000) % 24;

        return diffHours + " hrs " + diffMinutes + " min";
    }

}
