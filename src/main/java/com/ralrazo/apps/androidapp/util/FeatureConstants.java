/*
 * Feature identifiers held as public static String fields, mostly lowercase words joined by
 * hyphens. None is final, so any code can reassign one at run time and every later reader sees the
 * new text. Field names often differ from their text: MyCommission holds "sales-rep-enumeration"
 * and OpportunityMatrix holds "pipeline-app". No value here equals any value in Constants.
 */
package com.ralrazo.apps.androidapp.util;

public class FeatureConstants {
    public static String FollowUps = "follow-ups";
    public static String Appointments = "appointments";
    public static String AppointmentManager = "appointmentmanager";
    public static String Maps = "maps";
    public static String OrderDeliveries = "order-deliveries";
    public static String ProductSalesAnalysis = "client-product-sales-analysis";
    public static String MyPaySlip = "my-payslip";
    public static String MyCommission = "sales-rep-enumeration";
    public static String MilageLogs = "mileage-logs";
    public static String Fares = "sales-rep-fares";
    public static String ExpensesLogs = "expenses-logs";
    /**
     * The value "fuellogs" has no hyphen, unlike MilageLogs' "mileage-logs", so match the value
     * exactly as written.
     */
    public static String FuelLogs = "fuellogs";
    public static String OrderTracker = "order-tracker";
    public static String PricesTracker = "prices-tracker";
    public static String ManagerClients = "manage-clients";
    public static String AllSalesActivity = "all-sales";

    public static String MySales = "my-sales";
    public static String AvailabilityTracker = "availability-tracker";
    public static String POSMTracker = "posm-tracker";
    public static String ReconciliationHistory = "reconciliation-history";
    public static String Calender = "calendar";
    public static String  RoutePlans= "route-plans";
    public static String MyLocation = "my-location";
    public static String StockistStockRequisition = "stockist-stock-requisition";
    public static String WareHouseStockRequisition = "warehouse-stock-requisition";
    /**
     * Holds the same text as AvailabilityTracker, "availability-tracker", so an equals test
     * against either matches both and the two cannot be told apart by value.
     */
    public static String AvailabilityChecker = "availability-tracker";
    public static String Notifications = "notifications";
    public static String Tasks = "tasks";
    public static String Pipeline = "pipeline";
    public static String MyClients = "my-clients";
    public static String SalesReport = "sales-report";
    public static String MyTargets = "my-targets";
    public static String MyPerformanceTrend = "my-performance-trend";
    public static String EfficiencyGraph = "efficiency-graph";
    /**
     * The only value with a space and capitals. A case-sensitive equals will not match
     * "cost-manager".
     */
    public static String CostManager = "Cost Manager";
    public static String ClientsAroundYou = "clients-around";
    public static String AllMySales = "all-my-sales";
    public static String Tickets = "tickets";
    public static String SearchAndOwnClients = "search-and-own-clients";
    public static String ClientsLocations = "clients-locations";

    public static String SalesRepsTargets = "sales-reps-targets";
    public static String SalesRepsSales = "sales-reps-sales";
    public static String Surveys = "surveys";
    public static String HelpDesk = "help-desk";
    public static String Resources = "resources";
    /**
     * "pipeline-app" begins with Pipeline's "pipeline", so a startsWith test on the shorter value
     * matches both.
     */
    public static String OpportunityMatrix = "pipeline-app";

    public static String ShareOfShelfTracker = "share-of-shelf-tracker";
    /**
     * Uses underscores, "stock_request_history", not hyphens like its neighbours.
     */
    public static String StockRequestHistory = "stock_request_history";

    public static String Geofencing = "geofencing";
    public static String ShortExpiresTracker = "short-expiries-tracker";
    /**
     * The only field named in upper snake case, yet its value still uses the hyphen form.
     */
    public static String OWN_EFIMART_CLIENT_BY_CODE = "own-efimart-client-by-code";
    public static String DamagesTracker = "damages-tracker";
    public static String PriceComplianceTracker = "price-compliance-tracker";

    public static String CompetitorActivityTracker = "competitor-activity-tracker";
    public static String PromotionsTracker = "promotions-tracker";

    /**
     * The two activation values differ only by the "client-" segment, so a prefix test on
     * "activation-" matches both.
     */
    public static String ActivationReport = "activation-report";
    public static String ActivationClientReport = "activation-client-report";
}
