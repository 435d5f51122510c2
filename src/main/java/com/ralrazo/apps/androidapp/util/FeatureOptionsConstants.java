/*
 * Holds the string keys of the app's feature options, one per public static field, written in
 * lower case with words joined by hyphens. The class has no methods and no instances. Code reads
 * each key by its field name, but the string value is the key itself, and for several fields the
 * two do not match word for word.
 */
package com.ralrazo.apps.androidapp.util;

/**
 * This util class holds the constants variables we use for
 * feature options.
 */

public class FeatureOptionsConstants {
    public static String SalesOrders = "sales-orders";
    public static String StockReconciliation = "stock-reconciliation";
    public static String ViewUploads = "view-uploads";
    public static String SubmitClientReport = "submit-client-report";
    public static String UpdateClientDetails = "update-client-details";
    public static String GeoLocation = "geo-location";
    public static String SetAppointment = "set-appointment";
    /**
     * Written follow-up with a hyphen, while the related keys below, such as create-followup,
     * complete-followup and cancel-followup, write followup as one word.
     */
    public static String FollowUp = "follow-up";
    public static String SetNextAppointment = "set-next-appointment";
    public static String ViewClientDirections = "view-client-directions";
    public static String ViewAppointmentNotes = "view-appointment-notes";
    public static String CreateFollowUp = "create-followup";
    public static String CheckIntoAppointment = "check-into-appointment";
    public static String AppointmentDetails = "appointment-details";
    public static String AppointmentObjectives = "appointment-objectives";
    public static String AppointmentNotes = "appointment-notes";
    public static String DirectionToAppointment = "direction-to-appointment";
    public static String CheckOutOfAppointment = "check-out-of-appointment";
    public static String Contacts = "contacts";
    public static String Opportunities = "opportunities";
    public static String OrderManagement = "order-management";
    public static String PredictiveOrder = "predictive-order";
    public static String CreateClientFollowUp = "create-client-followup";
    /**
     * The value begins with set-, not create-, so it differs from the field name; it is also a
     * separate key from set-appointment above.
     */
    public static String CreateClientAppointment = "set-client-appointment";
    public static String ManagerClientAppointment = "manager-client-appointment";
    public static String StockReconciliationProducts = "stock-reconciliation-products";
    public static String CheckIntoOutlet = "check-into-outlet";
    public static String ClientHistory = "clinet-history";
    public static String ClientBalance = "client-balance";
    /**
     * The Customer fields carry client- keys: client-statement here and client-invoice-history on
     * the next line.
     */
    public static String CustomerStatement = "client-statement";
    public static String CustomerInvoiceHistory = "client-invoice-history";
    /**
     * The key is edit-route, with no word for plan.
     */
    public static String EditRoutePlan = "edit-route";
    public static String RescheduleAppointment = "reschedule-appointment";
    public static String CancelAppointment = "cancel-appointment";
    public static String ManageDeleteAppointment = "manage-delete-appointment";
    public static String ManagerClientAttachRep = "manager-client-attach-rep";
    public static String ManagerDeleteClientAppointment = "manager-delete-client-appointment";
    public static String ManageAppointmentDetail = "manage-appointment-details";
    /**
     * Like the other Manage fields, its key begins with manage-, while the Manager fields use
     * manager-; the key also drops the word view.
     */
    public static String ManageViewAppointmentLocation = "manage-appointment-location";
    public static String ManagerViewClientLocation = "manager-view-client-location";
    public static String ManagerResetGeoLocation = "manager-reset-geo-location";
    public static String OutletMustStockList = "outlet-must-stock-list";
    /**
     * The same text as the key above with (msl) appended, so an exact string comparison treats the
     * two as different keys.
     */
    public static String OutletMustStockListOpt = "outlet-must-stock-list(msl)";
    public static String CompleteFollowUp = "complete-followup";
    public static String RescheduleFollowUp = "reschedule-followup";
    public static String CancelFollowUp = "cancel-followup";
    public static String CompleteTask = "complete-task";
    public static String RescheduleTask = "reschedule-task";
    public static String CancelTask = "cancel-task";
    public static String UpdateOpportunity = "update-opportunity";
    public static String OpportunityHistory = "opportunity-history";
}
