/*
 * Holds one customer's settings as public mutable fields: feature flags, display labels and two
 * ints, each with a field default. It moves these settings between Android components through
 * Parcelable. Settings are built in one of three ways: the no-arg constructor keeps every default,
 * the all-args constructor overwrites every field, and the Parcel constructor rebuilds an instance
 * that writeToParcel flattened. Android reaches that Parcel constructor only through CREATOR. The
 * read and write methods share one fixed byte layout that neither records, so the layout holds
 * only while both list the fields in the same order.
 */
package com.ralrazo.apps.androidapp;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerSetting  implements Parcelable{
    /**
     * Flags with no initializer, such as this one, preApproveOutlets and hideNumberOfSubs, start
     * false when the no-arg constructor is used.
     */
    public boolean emailOrders;
    public boolean editProductPricesInOrders;
    public boolean enforceOrderReferencesCheck;
    public boolean enableClientSerialOrderPlacement = false;
    public boolean enableLeadLoggingGeolocation = false;
    public boolean enableOfflineSurveys = false;
    public boolean placeOrdersFromMSLSubmissions = false;
    /**
     * These two deduction flags default to true, so a default-built instance deducts unless a
     * caller turns it off.
     */
    public boolean deductOrderQuantitiesFromInventory = true;
    public boolean deductOrderQuantitiesFromSalesrepInventory = true;
    public boolean enableGuidedCalls = false;
    public boolean defaultToSecondarySales = false;
    public boolean requireOrderAttachment = false;
    public boolean preApproveOutlets;
    public boolean printOrderReceipts;
    public boolean showSalesRepDashboard = true;
    public boolean showPipelineDashboard = true;
    public boolean checkoutFromAnywhere = false;
    /**
     * Starts at 300 for a default-built instance; the other two constructors replace it with
     * whatever int they are given, with no range check.
     */
    public int checkinDistance = 300;
    public boolean unifyMSLWithPriceTracker = false;
    /**
     * The label strings start with the display texts shown here, but the all-args and Parcel
     * constructors can replace them with null.
     */
    public String pipelineTargetAlias = "Target";
    public String closedWonAlias = "Closed won";
    public String closedLostAlias = "Closed lost";
    /**
     * Starts at 0 when built with the no-arg constructor.
     */
    public int pipelineClosedWonStage;
    public boolean enableClientStockistOption;
    public boolean enableAppointmentVisits;
    public  String clientAlias = "Client";
    public boolean hideOptionalClientDetails;
    public boolean hideNumberOfSubs;
    public boolean enforceSupplierSelection;
    public boolean requestAppointmentLocation;
    public boolean sellDirectlyToStockist = false;
    public String clientRouteAlias = "route";
    public boolean enableAvailableStock = true;
    public  boolean enableOutOfStock = true;
    public  boolean enableNotStocked = true;
    public  boolean enableNotListed = true;
    public boolean enableInsufficientStock = true;
    public boolean enableBlockedStock = false;
    public boolean useEfimart = false;

    /**
     * Leaves every field at its declared initializer, for example checkinDistance 300 and
     * clientAlias "Client".
     */
    public CustomerSetting() {
    }

    /**
     * The parameter order matches neither the field declarations nor the parcel layout. For
     * example, preApproveOutlets and printOrderReceipts come before defaultToSecondarySales, and
     * pipelineTargetAlias sits between showPipelineDashboard and unifyMSLWithPriceTracker. Because
     * most parameters are booleans, two swapped arguments still compile and silently set the wrong
     * flags.
     */
    public CustomerSetting(final boolean emailOrders, final boolean editProductPricesInOrders,
                           final boolean enforceOrderReferencesCheck, final boolean enableClientSerialOrderPlacement,
                           final boolean enableLeadLoggingGeolocation, final boolean enableOfflineSurveys,
                           final boolean placeOrdersFromMSLSubmissions, final boolean deductOrderQuantitiesFromInventory,
                           final boolean deductOrderQuantitiesFromSalesrepInventory, final boolean enableGuidedCalls,
                           final boolean preApproveOutlets, final boolean printOrderReceipts, final boolean defaultToSecondarySales,
                           final boolean requireOrderAttachment, final boolean showSalesRepDashboard,
                           final boolean showPipelineDashboard, final String pipelineTargetAlias, final boolean unifyMSLWithPriceTracker,
                           final boolean checkoutFromAnywhere,  final int checkinDistance, final boolean enableClientStockistOption,
                           final boolean enableAppointmentVisits, final String clientAlias,
                           final boolean hideOptionalClientDetails, final  boolean hideNumberOfSubs,
                           final boolean enforceSupplierSelection, final int pipelineClosedWonStage,
                           final boolean requestAppointmentLocation,
                           final String closedWonAlias, final String closedLostAlias, final String clientRouteAlias,
                           final boolean sellDirectlyToStockist,
                           final boolean enableAvailableStock, final boolean enableOutOfStock,
                           final boolean enableNotStocked, final boolean enableNotListed,
                           final boolean enableInsufficientStock, final boolean enableBlockedStock, final boolean useEfimart) {
        // Each parameter is copied as given, with no validation, so a null string here replaces
        // the field default with null.
        this.emailOrders = emailOrders;
        this.editProductPricesInOrders = editProductPricesInOrders;
        this.enforceOrderReferencesCheck = enforceOrderReferencesCheck;
        this.enableClientSerialOrderPlacement = enableClientSerialOrderPlacement;
        this.enableLeadLoggingGeolocation = enableLeadLoggingGeolocation;
        this.enableOfflineSurveys = enableOfflineSurveys;
        this.placeOrdersFromMSLSubmissions = placeOrdersFromMSLSubmissions;
        this.deductOrderQuantitiesFromInventory = deductOrderQuantitiesFromInventory;
        this.deductOrderQuantitiesFromSalesrepInventory = deductOrderQuantitiesFromSalesrepInventory;
        this.enableGuidedCalls = enableGuidedCalls;
        this.preApproveOutlets = preApproveOutlets;
        this.printOrderReceipts = printOrderReceipts;
        this.defaultToSecondarySales = defaultToSecondarySales;
        this.requireOrderAttachment = requireOrderAttachment;
        this.showSalesRepDashboard = showSalesRepDashboard;
        this.showPipelineDashboard = showPipelineDashboard;
        this.pipelineTargetAlias = pipelineTargetAlias;
        this.unifyMSLWithPriceTracker = unifyMSLWithPriceTracker;
        this.checkoutFromAnywhere = checkoutFromAnywhere;
        this.checkinDistance = checkinDistance;
        this.enableClientStockistOption = enableClientStockistOption;
        this.enableAppointmentVisits = enableAppointmentVisits;
        this.clientAlias = clientAlias;
        this.hideOptionalClientDetails = hideOptionalClientDetails;
        this.hideNumberOfSubs = hideNumberOfSubs;
        this.enforceSupplierSelection = enforceSupplierSelection;
        this.pipelineClosedWonStage = pipelineClosedWonStage;
        this.requestAppointmentLocation = requestAppointmentLocation;
        this.closedWonAlias = closedWonAlias;
        this.closedLostAlias = closedLostAlias;
        this.clientRouteAlias = clientRouteAlias;
        this.sellDirectlyToStockist = sellDirectlyToStockist;
        this.enableAvailableStock = enableAvailableStock;
        this.enableOutOfStock = enableOutOfStock;
        this.enableNotStocked = enableNotStocked;
        this.enableNotListed = enableNotListed;
        this.enableInsufficientStock = enableInsufficientStock;
        this.enableBlockedStock = enableBlockedStock;
        this.useEfimart = useEfimart;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: 23 flags, five strings, two
     * ints, then nine more flags. Any reorder or insertion must be made in both methods, or every
     * later value is read from the wrong position.
     */
    protected CustomerSetting(Parcel in) {
        // Any nonzero byte reads as true, and only 0 reads as false. Field initializers run before
        // this body, but every one of the 39 fields is reassigned here, so no default survives
        // unparceling.
        emailOrders = in.readByte() != 0;
        editProductPricesInOrders = in.readByte() != 0;
        enforceOrderReferencesCheck = in.readByte() != 0;
        enableClientSerialOrderPlacement = in.readByte() != 0;
        enableLeadLoggingGeolocation = in.readByte() != 0;
        enableOfflineSurveys = in.readByte() != 0;
        placeOrdersFromMSLSubmissions = in.readByte() != 0;
        enableGuidedCalls = in.readByte() != 0;
        preApproveOutlets = in.readByte() != 0;
        printOrderReceipts = in.readByte() != 0;
        defaultToSecondarySales = in.readByte() != 0;
        requireOrderAttachment = in.readByte() != 0;
        showSalesRepDashboard = in.readByte() != 0;
        showPipelineDashboard = in.readByte() != 0;
        unifyMSLWithPriceTracker = in.readByte() != 0;
        checkoutFromAnywhere = in.readByte() != 0;
        enableClientStockistOption = in.readByte() != 0;
        enableAppointmentVisits = in.readByte() != 0;
        hideNumberOfSubs = in.readByte() != 0;
        hideOptionalClientDetails = in.readByte() != 0;
        enforceSupplierSelection = in.readByte() != 0;
        requestAppointmentLocation = in.readByte() != 0;
        sellDirectlyToStockist = in.readByte() != 0;
        // The strings are read with closedLostAlias first, the reverse of their declaration order.
        // A string that was written as null comes back as null.
        closedLostAlias = in.readString();
        closedWonAlias = in.readString();
        clientRouteAlias = in.readString();
        pipelineTargetAlias = in.readString();
        clientAlias = in.readString();
        // checkinDistance must be read before pipelineClosedWonStage to match the write order.
        // Swapping the two would exchange their values with no error.
        checkinDistance = in.readInt();
        pipelineClosedWonStage = in.readInt();
        enableAvailableStock = in.readByte() != 0;
        enableOutOfStock = in.readByte() != 0;
        enableNotStocked = in.readByte() != 0;
        enableNotListed = in.readByte() != 0;
        enableInsufficientStock = in.readByte() != 0;
        enableBlockedStock = in.readByte() != 0;
        useEfimart = in.readByte() != 0;
        // The two deduction flags travel last even though they are declared near the top. Their
        // default of true is replaced by the byte read here.
        deductOrderQuantitiesFromInventory = in.readByte() != 0;
        deductOrderQuantitiesFromSalesrepInventory = in.readByte() != 0;

    }

    /**
     * Flattens all 39 fields into the parcel in the layout the Parcel constructor expects. A field
     * added to the class but not written here, or written in a different position, breaks every
     * value read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag takes one byte, 1 for true and 0 for false, which the reader decodes with !=
        // 0.
        dest.writeByte((byte) (emailOrders ? 1 : 0));
        dest.writeByte((byte) (editProductPricesInOrders ? 1 : 0));
        dest.writeByte((byte) (enforceOrderReferencesCheck ? 1 : 0));
        dest.writeByte((byte) (enableClientSerialOrderPlacement ? 1 : 0));
        dest.writeByte((byte) (enableLeadLoggingGeolocation ? 1 : 0));
        dest.writeByte((byte) (enableOfflineSurveys ? 1 : 0));
        dest.writeByte((byte) (placeOrdersFromMSLSubmissions ? 1 : 0));
        dest.writeByte((byte) (enableGuidedCalls ? 1 : 0));
        dest.writeByte((byte) (preApproveOutlets ? 1 : 0));
        dest.writeByte((byte) (printOrderReceipts ? 1 : 0));
        dest.writeByte((byte) (defaultToSecondarySales ? 1 : 0));
        dest.writeByte((byte) (requireOrderAttachment ? 1 : 0));
        dest.writeByte((byte) (showSalesRepDashboard ? 1 : 0));
        dest.writeByte((byte) (showPipelineDashboard ? 1 : 0));
        dest.writeByte((byte) (unifyMSLWithPriceTracker ? 1 : 0));
        dest.writeByte((byte) (checkoutFromAnywhere ? 1 : 0));
        dest.writeByte((byte) (enableClientStockistOption ? 1 : 0));
        dest.writeByte((byte) (enableAppointmentVisits ? 1 : 0));
        dest.writeByte((byte) (hideNumberOfSubs ? 1 : 0));
        dest.writeByte((byte) (hideOptionalClientDetails ? 1 : 0));
        dest.writeByte((byte) (enforceSupplierSelection ? 1 : 0));
        dest.writeByte((byte) (requestAppointmentLocation ? 1 : 0));
        dest.writeByte((byte) (sellDirectlyToStockist ? 1 : 0));
        // writeString accepts null, and the reader then gets null back for that alias.
        dest.writeString(closedLostAlias);
        dest.writeString(closedWonAlias);
        dest.writeString(clientRouteAlias);
        dest.writeString(pipelineTargetAlias);
        dest.writeString(clientAlias);
        // The two ints sit between the strings and the trailing flags, in this exact order.
        dest.writeInt(checkinDistance);
        dest.writeInt(pipelineClosedWonStage);
        dest.writeByte((byte) (enableAvailableStock ? 1 : 0));
        dest.writeByte((byte) (enableOutOfStock ? 1 : 0));
        dest.writeByte((byte) (enableNotStocked ? 1 : 0));
        dest.writeByte((byte) (enableNotListed ? 1 : 0));
        dest.writeByte((byte) (enableInsufficientStock ? 1 : 0));
        dest.writeByte((byte) (enableBlockedStock ? 1 : 0));
        dest.writeByte((byte) (useEfimart ? 1 : 0));
        // These two bytes must stay last to line up with the final two reads in the Parcel
        // constructor.
        dest.writeByte((byte) (deductOrderQuantitiesFromInventory ? 1 : 0));
        dest.writeByte((byte) (deductOrderQuantitiesFromSalesrepInventory ? 1 : 0));

    }

    /**
     * Returns 0 because the instance carries no file descriptors, only bytes, strings and ints.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by its name, CREATOR, when unparceling, so it must stay public,
     * static and final under that name.
     */
    public static final Creator<CustomerSetting> CREATOR = new Creator<CustomerSetting>() {
        @Override
        public CustomerSetting createFromParcel(Parcel in) {
            // Hands the parcel to the protected constructor, which reads the values at the
            // parcel's current position.
            return new CustomerSetting(in);
        }

        @Override
        public CustomerSetting[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // afterwards.
            return new CustomerSetting[size];
        }
    };
}
