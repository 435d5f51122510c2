package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;

/**
 * Guided-call steps: the server's unit is set up with the one step under test, the seeded rep
 * checks into today's first appointment on premise and the session opens on that step.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidedCallsJobsTest {

    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
        System.clearProperty("stubserver.seed");
    }

    /** A change to the seed that the next session serves, such as a customer setting. */
    private java.util.function.Consumer<JsonObject> seedChange = seed -> { };

    /** Seeds the unit's guided call with one step, checks in at Westlands Mart and starts the step. */
    private void session(String code, String extraInfo, boolean required) throws Exception {
        session(code, extraInfo, required, null);
    }

    private void session(String code, String extraInfo, boolean required, JsonObject tracking) throws Exception {
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        JsonObject step = new JsonObject();
        step.addProperty("id", "9");
        step.addProperty("activityCode", code);
        step.addProperty("activityExtraInfo", extraInfo);
        step.addProperty("title", "Step " + code);
        step.addProperty("alias", "Step " + code);
        step.addProperty("description", "The step");
        step.addProperty("closeText", "");
        step.addProperty("required", required);
        step.addProperty("allowMultipleSubmissions", false);
        step.addProperty("activityOrder", 1);
        step.addProperty("salesUnitId", 1);
        JsonArray steps = new JsonArray();
        steps.add(step);
        seed.add("guidedActivities", steps);
        seedChange.accept(seed);
        if (tracking != null) {
            JsonArray trackings = new JsonArray();
            trackings.add(tracking);
            seed.add("orderTrackings", trackings);
        }
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), seed.toString(), StandardCharsets.UTF_8);
        System.setProperty("stubserver.seed", file.getPath());
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Sales");
        app.clickText("Appointments");
        app.clickText("Westlands Mart");
        app.clickText("Check in");
        app.clickText("OnSite");
        assertEquals(GuidedCallsActivity.class, app.current().getClass());
        app.click("sessionAllActivitiesLayoutButton");
        app.click("sessionActivitiesIntermediateLayoutButton");
    }

    private boolean stepComplete() throws Exception {
        return app.serverGet("/rest/guidedcalls/salesrepguidedcalls?email=rep@example.com&client=1")
                .contains("\"status\":\"complete\"");
    }

    /** Today's appointment at Westlands Mart as the server holds it. */
    private JsonObject firstAppointment() throws Exception {
        return appointment("1", "201");
    }

    /** The client's appointment with this id as the server holds it. */
    private JsonObject appointment(String clientId, String id) throws Exception {
        for (com.google.gson.JsonElement a : JsonParser.parseString(
                app.serverGet("/client?action=find_client_appointments&clientId=" + clientId)).getAsJsonArray()) {
            if (a.getAsJsonObject().get("Id").getAsString().equals(id)) {
                return a.getAsJsonObject();
            }
        }
        throw new AssertionError("no appointment " + id);
    }

    /** Leaves the session and opens it again from today's appointment list, as the rep does later in the day. */
    private void reopen() {
        app.back();
        app.clickText("Sales");
        app.clickText("Appointments");
        app.clickText("Westlands Mart");
        assertEquals(GuidedCallsActivity.class, app.current().getClass());
    }

    /** Taps every visible view showing this text (one per row of a form the step built). */
    private void clickAll(String text) {
        clickAll(app.current().getWindow().getDecorView(), text);
        app.settle();
    }

    private static void clickAll(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                clickAll(((android.view.ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    /** Types a selling price into each product row and presses the keyboard's Done, as the rep does row by row. */
    private static void priceAll(android.view.View v) {
        if (v instanceof android.widget.EditText && v.getVisibility() == android.view.View.VISIBLE
                && v.getId() != android.view.View.NO_ID && v.getResources().getResourceEntryName(v.getId()).equals("product_selling_price")) {
            ((android.widget.EditText) v).setText("115");
            ((android.widget.EditText) v).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                priceAll(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Fills every text box under the view with this id, as the user types a value into each. */
    private void fillAll(String idName, String text) {
        android.view.View root = app.current().findViewById(app.current().getResources()
                .getIdentifier(idName, "id", app.current().getPackageName()));
        fill(root, text);
        app.settle();
    }

    private static void fill(android.view.View v, String text) {
        if (v instanceof android.widget.EditText) {
            ((android.widget.EditText) v).setText(text);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                fill(((android.view.ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    /** Types into the EditText the step built in code and tagged. */
    private void typeTagged(String tag, String text) {
        ((android.widget.EditText) app.current().getWindow().getDecorView().findViewWithTag(tag)).setText(text);
        app.settle();
    }

    @Test
    public void appointmentNotesStep() throws Exception {
        session("appointment-notes", "", false);
        app.type("notesEditText", "Shelves restocked").click("saveNotes");
        assertEquals("Shelves restocked", firstAppointment().get("ClientRemarks").getAsString());
        assertTrue(stepComplete());
    }

    @Test
    public void lastAppointmentStep() throws Exception {
        session("last-appointment-detail", "", false);
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Restocked the shelf") && screen.contains("Order Total: 2,200.00")
                && !screen.contains("You don't have any history with"));
        app.click("next");
        assertTrue(stepComplete());
    }

    @Test
    public void unsupportedStep() throws Exception {
        session("unknown-step", "", true);
        assertTrue(app.screenText().contains("Not supported yet, please go to next."));
        app.click("skip");
        assertTrue(stepComplete());
    }

    @Test
    public void checkOut() throws Exception {
        session("unknown-step", "", false);
        app.click("skip");
        assertEquals("in session", firstAppointment().get("Status").getAsString());
        // the time since this check-in
        assertTrue(app.screenText(), app.screenText().matches("(?s).*\\d+ hrs \\d+ min Spent.*"));
        app.click("checkOut");
        assertEquals("attended", firstAppointment().get("Status").getAsString());
        assertTrue(app.current().isFinishing() || !(app.current() instanceof GuidedCallsActivity));

        // offsite, about 1 km from Parklands Grocers: checked in and straight out again from there
        AppDriver.setLocation(-1.2545, 36.8215);
        app.clickText("Sales");
        app.clickText("Appointments");
        app.clickText("Parklands Grocers");
        app.clickText("Check in");
        app.clickText("OffSite");
        app.type("locationInput", "Petrol station on Limuru road").clickText("OK");
        assertEquals(GuidedCallsActivity.class, app.current().getClass());
        app.click("sessionAllActivitiesLayoutButton");
        app.click("sessionActivitiesIntermediateLayoutButton");
        app.click("skip");
        assertTrue(app.screenText(), app.screenText().matches("(?s).*\\d+ hrs \\d+ min Spent.*"));
        app.click("checkOut");
        JsonObject visit = appointment("2", "202");
        assertEquals(app.screenText(), "attended", visit.get("Status").getAsString());
        assertEquals("OffSite", visit.get("appointmentLocation").getAsString());
        assertEquals("Petrol station on Limuru road", visit.get("meetingVenue").getAsString());
        assertEquals("-1.2545", visit.get("finalLatitude").getAsString());
    }

    @Test
    public void checkOutFarAwayRefused() throws Exception {
        session("unknown-step", "", false);
        app.click("skip");
        reopen();
        // the time since the server's check-in stamp
        assertTrue(app.screenText(), app.screenText().matches("(?s).*\\d+ hrs \\d+ min Spent.*"));
        AppDriver.setLocation(-1.30, 36.80);
        app.settle();
        app.click("checkOut");
        assertTrue(app.screenText(), app.screenText().contains("metres away"));
        assertEquals("in session", firstAppointment().get("Status").getAsString());
    }

    @Test
    public void promotionsStep() throws Exception {
        session("promotions", "1", false);
        typeTagged("product_1", "4");
        typeTagged("challenges", "Low stock");
        typeTagged("successes", "Tasting");
        app.clickText("Submit");
        assertTrue(app.screenText().contains("Successfully submitted"));
        assertTrue(stepComplete());
    }

    /** The step is opened again and the phone turned while its products load: the rep opens it once more. */
    @Test
    public void promotionsStepAfterATurnWhileItLoads() throws Exception {
        session("promotions", "1", false);
        app.rotate();
        app.server().hold("get_promotion_products");
        app.click("sessionAllActivitiesLayoutButton");
        app.click("sessionActivitiesIntermediateLayoutButton");
        app.rotate();
        app.server().release();
        app.settle();
        app.click("sessionAllActivitiesLayoutButton");
        app.click("sessionActivitiesIntermediateLayoutButton");
        assertTrue(app.screenText(), app.screenText().contains("Mango Juice 500ml"));
    }

    @Test
    public void shortExpiriesStep() throws Exception {
        session("short-expiries", "", false);
        app.clickText("B-77");
        app.type("quantity", "5").type("comments", "Moved to front");
        app.click("submitSkuExpiryReportStatus");
        String expiries = app.serverGet("/merchandiser?action=get_salesrep_sku_expiries&salesRepEmail=rep@example.com");
        assertTrue(expiries, expiries.contains("\"quantity\":5") || expiries.contains("\"quantity\":\"5\""));
        app.click("submit");
        assertTrue(stepComplete());
    }

    @Test
    public void shortExpiriesLeaveNoDialogAfterATurn() throws Exception {
        session("short-expiries", "", false);
        app.rotate();
        assertTrue(app.screenText(), !app.screenText().contains("Getting sku expiries"));
    }

    @Test
    public void productDetailingStep() throws Exception {
        session("all-products", "", false);
        app.clickText("Mango Juice 500ml");
        app.click("submit");
        assertTrue(stepComplete());
    }

    @Test
    public void posmStep() throws Exception {
        session("posm-tracker", "", false);
        app.clickText("Branded fridge");
        app.type("outletquantity", "1").type("notes", "By the door");
        app.click("saveReportButton");
        assertTrue(app.screenText().contains("Successfully submitted"));
        assertTrue(stepComplete());
    }

    /** The phone turns while the POSM form shows; the session comes back on its step list and the rep carries on. */
    @Test
    public void posmStepAfterTurningThePhone() throws Exception {
        session("posm-tracker", "", false);
        app.clickText("Branded fridge");
        app.rotate();
        app.click("sessionAllActivitiesLayoutButton");
        app.click("sessionActivitiesIntermediateLayoutButton");
        app.clickText("Branded fridge");
        assertTrue(app.screenText(), app.screenText().contains("Submit Branded fridge distribution for Westlands Mart"));
        app.type("outletquantity", "1").type("notes", "By the door");
        app.click("saveReportButton");
        assertTrue(app.screenText(), app.screenText().contains("Successfully submitted"));
        assertTrue(stepComplete());
    }

    @Test
    public void posmMoreThanAllocatedRefused() throws Exception {
        session("posm-tracker", "", false);
        app.clickText("Branded fridge");
        app.type("outletquantity", "3").click("saveReportButton");
        assertTrue(app.screenText().contains("Quantity should be less or equal to 2"));
        assertTrue(!stepComplete());
    }

    @Test
    public void priceComplianceStep() throws Exception {
        session("price-compliance-tracker", "", false);
        app.clickText("Beverages");
        priceAll(app.current().getWindow().getDecorView());
        app.settle();
        app.click("submit");
        assertTrue(app.screenText(), app.screenText().contains("Submitted."));
        assertTrue(stepComplete());
    }

    /** An order on its way to Westlands Mart, at the seed's third stage. */
    private static JsonObject deliveryTracking() throws Exception {
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        JsonObject order = seed.getAsJsonArray("orders").get(0).getAsJsonObject();
        JsonObject stage = seed.getAsJsonArray("orderStages").get(2).getAsJsonObject();
        JsonObject tracking = JsonParser.parseString("{\"id\":777,\"clientId\":1,\"salesRepId\":101,"
                + "\"salesRepEmail\":\"rep@example.com\",\"orderTrackingStages\":[],\"files\":[]}").getAsJsonObject();
        tracking.add("productOrder", order);
        tracking.add("client", seed.getAsJsonArray("clients").get(0));
        tracking.add("currentOrderStage", stage);
        return tracking;
    }

    @Test
    public void deliveriesStep() throws Exception {
        session("deliveries", "", false, deliveryTracking());
        assertTrue(app.screenText().contains("Delivery for Westlands Mart"));
        app.click("btnConfirm");
        app.type("name", "Peter Otieno").type("phoneNumber", "+254711000011");
        android.view.View pad = ShadowDialog.getLatestDialog().findViewById(app.current().getResources()
                .getIdentifier("signature_pad", "id", app.current().getPackageName()));
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 90, 60, 0));
        app.click("btn_submit");
        String stored = app.serverGet("/order-tracker?action=fetch_order_tracking&orderTrackingId=777");
        assertTrue(stored, stored.contains("\"receivedBy\":\"Peter Otieno\""));
        assertTrue(stepComplete());
    }

    /** The phone is turned while the deliveries load, and the rep opens the step again before they come. */
    @Test
    public void deliveriesShowAfterATurnWhileTheyLoad() throws Exception {
        session("deliveries", "", false, deliveryTracking());
        app.server().hold("get_delivery_requests");
        app.rotate();
        app.click("sessionAllActivitiesLayoutButton");
        app.click("sessionActivitiesIntermediateLayoutButton");
        app.server().release();
        app.settle();
        assertTrue(app.screenText(), app.screenText().contains("Delivery for Westlands Mart"));
    }

    @Test
    public void salesOrderStep() throws Exception {
        session("sales-orders", "", false);
        app.clickText("Mango Juice 500ml");
        app.type("etQuantity", "2");
        app.clickText("Add to cart");
        app.click("goToOrderDetailsPane");
        app.click("cartcheckout");
        app.pick("salesModeSpinner", "Cash");
        app.type("ordernotes", "Deliver Friday");
        app.click("checkoutorder");
        String orders = app.serverGet("/order?action=get_client_orders&clientId=1&salesRepEmail=rep@example.com");
        assertTrue(orders, orders.contains("Deliver Friday"));
        app.click("completeOrder");
        assertTrue(stepComplete());
    }

    @Test
    public void clientReportStep() throws Exception {
        session("client-report", "", false);
        app.type("reportinfo", "Fridge is broken");
        app.click("saveReportButton");
        assertTrue(app.screenText(), app.screenText().contains("Successfully Sent"));
        app.click("finishSubmissions");
        assertTrue(stepComplete());
    }

    @Test
    public void clientReportEmptyRefused() throws Exception {
        session("client-report", "", false);
        app.click("saveReportButton");
        assertTrue(app.screenText().contains("Enter the report or file."));
    }

    @Test
    public void shareOfShelfStep() throws Exception {
        session("share-of-shelf", "", false);
        app.clickText("Beverages shelf");
        app.click("updateshelfsize");
        app.type("shelfsize", "9").click("updateShelfSize");
        fillAll("occupancies_container", "3");
        app.type("notes", "Eye level");
        app.click("saveReportButton");
        assertTrue(app.screenText().contains("Successfully submitted"));
        app.click("submit");
        assertTrue(stepComplete());
    }

    /** The phone turns while the share-of-shelf form shows; the session comes back on its step list and the rep carries on. */
    @Test
    public void shareOfShelfStepAfterTurningThePhone() throws Exception {
        session("share-of-shelf", "", false);
        app.clickText("Beverages shelf");
        app.rotate();
        app.click("sessionAllActivitiesLayoutButton");
        app.click("sessionActivitiesIntermediateLayoutButton");
        app.clickText("Beverages shelf");
        app.click("updateshelfsize");
        app.type("shelfsize", "9").click("updateShelfSize");
        fillAll("occupancies_container", "3");
        app.click("saveReportButton");
        assertTrue(app.screenText(), app.screenText().contains("Successfully submitted"));
    }

    @Test
    public void competitorActivityStep() throws Exception {
        session("competitor-activity-tracker", "", false);
        app.click("select_product_category");
        app.clickText("Beverages");
        app.click("select_competitor_brand");
        app.clickText("FizzCo");
        app.click("select_promotion");
        app.clickText("Buy 2 get 1 free");
        app.type("effect_on_sales_quantity", "10").type("notes", "Two for one on cola");
        app.click("submit_button");
        assertTrue(app.screenText().contains("Submitted"));
        app.click("complete");
        assertTrue(stepComplete());
    }

    @Test
    public void priceTrackerStep() throws Exception {
        session("price-tracker", "", false);
        app.clickText("Mango Juice 500ml");
        fillAll("product_prices_container", "118");
        app.click("submit");
        assertTrue(app.screenText().contains("Successfully submitted"));
        app.click("priceTracker");
        assertTrue(stepComplete());
    }

    /** The phone turns while the price form shows; the session comes back on its step list and the rep carries on. */
    @Test
    public void priceTrackerStepAfterTurningThePhone() throws Exception {
        session("price-tracker", "", false);
        app.clickText("Mango Juice 500ml");
        app.rotate();
        app.click("sessionAllActivitiesLayoutButton");
        // The phone reads its stored prices slowly: the step's list shows before they are read.
        CountDownLatch read = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                read.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        app.click("sessionActivitiesIntermediateLayoutButton");
        assertTrue(app.screenText(), app.screenText().contains("Mango Juice 500ml"));
        read.countDown();
        app.settle();
        app.clickText("Mango Juice 500ml");
        fillAll("product_prices_container", "118");
        app.click("submit");
        assertTrue(app.screenText(), app.screenText().contains("Successfully submitted"));
    }

    @Test
    public void damagesStep() throws Exception {
        session("damages-tracker", "", false);
        app.clickText("Mango Juice 500ml");
        fillAll("product_damages_container", "1");
        app.type("gsnnumber", "GSN-4").type("notes", "Crushed in transit");
        app.click("submit_report");
        assertTrue(app.screenText().contains("Submitted successfully"));
    }

    /** The phone turns while the damages form shows; the session comes back on its step list and the rep carries on. */
    @Test
    public void damagesStepAfterTurningThePhone() throws Exception {
        session("damages-tracker", "", false);
        app.clickText("Mango Juice 500ml");
        app.rotate();
        app.click("sessionAllActivitiesLayoutButton");
        app.click("sessionActivitiesIntermediateLayoutButton");
        app.clickText("Mango Juice 500ml");
        assertTrue(app.screenText(), app.screenText().contains("Submitting for product, Mango Juice 500ml"));
        fillAll("product_damages_container", "1");
        app.type("gsnnumber", "GSN-4").type("notes", "Crushed in transit");
        app.click("submit_report");
        assertTrue(app.screenText(), app.screenText().contains("Submitted successfully"));
    }

    @Test
    public void shortExpiryNewStep() throws Exception {
        session("short-expiries-new", "", false);
        app.clickText("Mango Juice 500ml");
        app.type("batchNo", "B-90").type("quantity", "7");
        android.view.View date = app.current().findViewById(app.current().getResources()
                .getIdentifier("expiryDate", "id", app.current().getPackageName()));
        date.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2027, 0, 15);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        app.click("saveClient");
        assertTrue(app.serverGet("/merchandiser?action=get_salesrep_sku_expiries&salesRepEmail=rep@example.com").contains("B-90"));
    }

    /** The phone is turned while the report is being sent: it is stored all the same. */
    @Test
    public void shortExpiryNewIsStoredAfterATurnWhileItIsSent() throws Exception {
        session("short-expiries-new", "", false);
        app.clickText("Mango Juice 500ml");
        app.type("batchNo", "B-91").type("quantity", "3");
        android.view.View date = app.current().findViewById(app.current().getResources()
                .getIdentifier("expiryDate", "id", app.current().getPackageName()));
        date.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        app.pickDate(30);
        app.server().hold("/merchandiser");
        app.click("saveClient");
        app.rotate();
        app.server().release();
        app.settle();
        assertTrue(app.serverGet("/merchandiser?action=get_salesrep_sku_expiries&salesRepEmail=rep@example.com").contains("B-91"));
    }

    @Test
    public void mslStep() throws Exception {
        session("must-stock-list", "", false);
        fillAll("rvmsl", "4");
        app.click("submit");
        assertTrue(app.screenText().contains("Successfully submitted"));
        assertTrue(stepComplete());
    }

    /** With prices kept with the must stock list, each product is sent with the price typed in its own row. */
    @Test
    public void mslStepPricesAreEachRowsOwn() throws Exception {
        seedChange = seed -> seed.getAsJsonArray("customerSettings").get(0).getAsJsonObject()
                .addProperty("unifyMSLWithPriceTracker", true);
        session("must-stock-list", "", false);
        fillAll("rvmsl", "4");
        typeTagged("price1", "110");
        typeTagged("price2", "65");
        app.click("submit");
        assertTrue(app.screenText().contains("Successfully submitted"));
        String prices = app.server().rows("skuPriceSubmissions", "salesRepEmail", "rep@example.com");
        assertTrue(prices, prices.contains("\"productId\":1,\"parentPrice\":110.0") && prices.contains("\"productId\":2,\"parentPrice\":65.0"));
    }

    @Test
    public void availabilityStep() throws Exception {
        session("availability", "", false);
        app.clickText("Beverages");
        clickAll("Available");
        app.clickText("Save");
        app.clickText("Submit Report");
        assertTrue(app.screenText().contains("Successfully submitted"));
        assertTrue(stepComplete());
    }

    /** The list is refreshed while the phone is offline: the rows it no longer holds are not left on screen to be tapped. */
    @Test
    public void shortExpiriesRefreshedOfflineShowNoStaleRows() throws Exception {
        session("short-expiries", "", false);
        assertTrue(app.screenText(), app.screenText().contains("B-77"));
        app.setConnected(false);
        app.click("refresh");
        app.setConnected(true);
        app.back();
        assertEquals(GuidedCallsActivity.class, app.current().getClass());
        assertTrue(app.screenText(), !app.screenText().contains("B-77"));
        app.click("refresh");
        app.clickText("B-77");
        assertTrue(app.screenText(), app.screenText().contains("Update expiry report for Mango Juice 500ml"));
    }

    /** The phone is turned while an expiry's update is being sent: it is stored all the same. */
    @Test
    public void shortExpiryUpdateIsStoredAfterATurnWhileItIsSent() throws Exception {
        session("short-expiries", "", false);
        app.clickText("B-77");
        app.type("quantity", "4").type("comments", "Two boxes sold");
        app.server().hold("/merchandiser");
        app.click("submitSkuExpiryReportStatus");
        app.rotate();
        app.server().release();
        app.settle();
        String expiries = app.serverGet("/merchandiser?action=get_salesrep_sku_expiries&salesRepEmail=rep@example.com");
        assertTrue(expiries, expiries.contains("\"comments\":\"Two boxes sold\""));
    }

    /** The delivery dialog's view: the dialog stays open under the messages of a failed try. */
    private android.view.View deliveryDialog() {
        return ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag("FullScreenDialogFragment").requireView();
    }

    private void signDelivery() {
        android.view.View pad = deliveryDialog().findViewById(app.current().getResources()
                .getIdentifier("signature_pad", "id", app.current().getPackageName()));
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 90, 60, 0));
        app.settle();
    }

    private void tapInDeliveryDialog(String idName) {
        deliveryDialog().findViewById(app.current().getResources()
                .getIdentifier(idName, "id", app.current().getPackageName())).performClick();
        app.settle();
    }

    /**
     * The step can't be scheduled (no server) and the rep taps submit twice, then cancels and
     * takes a photo: the step's files hold the photo alone, no signature from the failed tries.
     */
    @Test
    public void deliveriesStepKeepsNoSignatureOfAFailedTry() throws Exception {
        session("deliveries", "", false, deliveryTracking());
        app.click("btnConfirm");
        app.type("name", "Peter Otieno").type("phoneNumber", "+254711000011");
        signDelivery();
        app.server().stop();
        tapInDeliveryDialog("btn_submit");
        tapInDeliveryDialog("btn_submit");
        tapInDeliveryDialog("btn_cancel");
        app.click("btnScan");
        SurveysJobsTest.takePhoto(app);
        androidx.recyclerview.widget.RecyclerView files = app.current().findViewById(app.current().getResources()
                .getIdentifier("rvfiles", "id", app.current().getPackageName()));
        assertEquals(1, files.getAdapter().getItemCount());
    }

    /** The receiver's number is typed as dialled at home, without the country's prefix. */
    @Test
    public void deliveriesStepTakesALocalNumber() throws Exception {
        session("deliveries", "", false, deliveryTracking());
        org.robolectric.Shadows.shadowOf((android.telephony.TelephonyManager) app.current().getSystemService(android.content.Context.TELEPHONY_SERVICE))
                .setNetworkCountryIso("ke");
        app.click("btnConfirm");
        app.type("name", "Mary Wanjiru").type("phoneNumber", "0722000033");
        signDelivery();
        tapInDeliveryDialog("btn_submit");
        String stored = app.serverGet("/order-tracker?action=fetch_order_tracking&orderTrackingId=777");
        assertTrue(stored, stored.contains("\"receivedBy\":\"Mary Wanjiru\""));
        assertTrue(stepComplete());
    }

    /** The rep leaves the last-visit step before the client's orders come: the app carries on. */
    @Test
    public void lastAppointmentLeftWhileTheOrdersLoad() throws Exception {
        session("last-appointment-detail", "", false);
        app.rotate();
        app.server().hold("get_client_orders");
        app.click("sessionAllActivitiesLayoutButton");
        app.click("sessionActivitiesIntermediateLayoutButton");
        app.back();
        app.server().release();
        app.settle();
        assertTrue(app.screenText(), app.screenText().contains("Hi, Jane"));
    }

    /** The phone is offline when the rep picks a product to report damages on: one error, and the rep tries again later. */
    @Test
    public void damagesTypesFailOnceOfflineAndLoadOnTryingAgain() throws Exception {
        session("damages-tracker", "", false);
        app.setConnected(false);
        app.clickText("Mango Juice 500ml");
        int errors = 0;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null && dialogText(d).contains("Failed to fetch damage types")) {
                errors++;
            }
        }
        assertEquals(1, errors);
        app.setConnected(true);
        app.click("sessionAllActivitiesLayoutButton");
        app.click("sessionActivitiesIntermediateLayoutButton");
        app.clickText("Mango Juice 500ml");
        fillAll("product_damages_container", "2");
        app.type("gsnnumber", "GSN-5").type("notes", "Dented cans");
        app.click("submit_report");
        assertTrue(app.screenText(), app.screenText().contains("Submitted successfully"));
    }

    private static String dialogText(android.app.Dialog d) {
        StringBuilder sb = new StringBuilder();
        AppDriver.collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** The rep's settings come slowly on the must-stock-list step, and the rep sends it at once: it is sent once they come. */
    @Test
    public void mslStepSentWhileTheSettingsAreSlow() throws Exception {
        session("must-stock-list", "", false);
        app.rotate();
        app.server().hold("get_user_settings");
        app.click("sessionAllActivitiesLayoutButton");
        app.click("sessionActivitiesIntermediateLayoutButton");
        fillAll("rvmsl", "3");
        app.click("submit");
        app.server().release();
        app.settle();
        fillAll("rvmsl", "3");
        app.click("submit");
        assertTrue(app.screenText(), app.screenText().contains("Successfully submitted"));
        assertTrue(stepComplete());
    }

    /** The phone is turned while the damages report is being sent: it is stored and the app carries on. */
    @Test
    public void damagesStoredAfterATurnWhileTheyAreSent() throws Exception {
        session("damages-tracker", "", false);
        app.clickText("Mango Juice 500ml");
        fillAll("product_damages_container", "3");
        app.type("gsnnumber", "GSN-6").type("notes", "Torn labels");
        app.server().hold("/damages");
        app.click("submit_report");
        turnWhileHeldThenRelease();
        String stored = app.server().rows("damagesSubmissions", "salesRepEmail", "rep@example.com");
        assertTrue(stored, stored.contains("GSN-6"));
    }

    /** The phone is turned while the price form checks the rep is at the client before sending: the rep carries on with the next product. */
    @Test
    public void priceTrackerTurnedWhileItChecksTheRepIsAtTheClient() throws Exception {
        session("price-tracker", "", false);
        app.clickText("Mango Juice 500ml");
        fillAll("product_prices_container", "118");
        app.server().hold("get_salesrep_appointments");
        app.click("submit");
        app.rotate();
        app.server().release();
        app.settle();
        app.click("sessionAllActivitiesLayoutButton");
        app.click("sessionActivitiesIntermediateLayoutButton");
        app.clickText("Orange Soda 1L");
        fillAll("product_prices_container", "118");
        app.click("submit");
        assertTrue(app.screenText(), app.screenText().contains("Successfully submitted"));
    }

    /** The phone is turned while the promotion's submission is being scheduled: the app carries on and the rep sends it again. */
    @Test
    public void promotionsTurnedWhileTheSubmissionIsScheduled() throws Exception {
        session("promotions", "1", false);
        typeTagged("product_1", "4");
        app.server().hold("addsalesrepactiveguidedactivity");
        app.clickText("Submit");
        turnWhileHeldThenRelease();
        app.click("sessionAllActivitiesLayoutButton");
        app.click("sessionActivitiesIntermediateLayoutButton");
        typeTagged("product_1", "4");
        app.clickText("Submit");
        assertTrue(app.screenText(), app.screenText().contains("Successfully submitted"));
        assertTrue(stepComplete());
    }

    /** The phone is turned while the short expiries step's completion is being scheduled: the app carries on and the rep completes it again. */
    @Test
    public void shortExpiriesTurnedWhileTheCompletionIsScheduled() throws Exception {
        session("short-expiries", "", false);
        app.server().hold("addsalesrepactiveguidedactivity");
        app.click("submit");
        turnWhileHeldThenRelease();
        app.click("sessionAllActivitiesLayoutButton");
        app.click("sessionActivitiesIntermediateLayoutButton");
        app.click("submit");
        assertTrue(stepComplete());
    }

    /** The rep signs for the delivery and the phone turns: the delivery is sent with that signature. */
    @Test
    public void deliverySentAfterATurnOnceSigned() throws Exception {
        session("deliveries", "", false, deliveryTracking());
        app.click("btnConfirm");
        app.type("name", "Peter Otieno").type("phoneNumber", "+254711000011");
        signDelivery();
        app.rotate();
        tapInDeliveryDialog("btn_submit");
        String stored = app.serverGet("/order-tracker?action=fetch_order_tracking&orderTrackingId=777");
        assertTrue(stored, stored.contains("\"receivedBy\":\"Peter Otieno\""));
        assertEquals(stored, 1, JsonParser.parseString(stored).getAsJsonObject().getAsJsonArray("deliveryPhotos").size());
        assertTrue(stepComplete());
    }

    /** The phone turns while the delivery is sent: the step closes on the turned screen, no progress dialog left. */
    @Test
    public void deliveryStepClosesAfterATurnWhileItIsSent() throws Exception {
        session("deliveries", "", false, deliveryTracking());
        app.click("btnConfirm");
        app.type("name", "Peter Otieno").type("phoneNumber", "+254711000011");
        signDelivery();
        app.server().hold("/order");
        tapInDeliveryDialog("btn_submit");
        app.rotate();
        app.server().release();
        app.settle();
        assertTrue(app.screenText(), app.screenText().contains("Check out"));
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(dialogText(d), !d.isShowing() || !dialogText(d).contains("Submitting..."));
        }
        assertTrue(stepComplete());
    }

    /** The rep switches to another app while the delivery is sent: no crash, and the step is completed. */
    @Test
    public void deliveryStepSentWhileInTheBackground() throws Exception {
        session("deliveries", "", false, deliveryTracking());
        app.click("btnConfirm");
        app.type("name", "Peter Otieno").type("phoneNumber", "+254711000011");
        signDelivery();
        app.server().hold("/order");
        tapInDeliveryDialog("btn_submit");
        // The home button: the screen pauses, saves its state and stops, as the phone does.
        android.app.Instrumentation phone = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        android.app.Activity screen = app.current();
        phone.callActivityOnPause(screen);
        phone.callActivityOnSaveInstanceState(screen, new android.os.Bundle());
        phone.callActivityOnStop(screen);
        app.server().release();
        app.settle();
        // The rep comes back to the app.
        phone.callActivityOnRestart(screen);
        phone.callActivityOnStart(screen);
        phone.callActivityOnResume(screen);
        app.settle();
        assertTrue(stepComplete());
    }

    /** Turns the phone while a held request is on its way, then lets it through; fails on an error that nothing catches, which would stop the app on a phone. */
    private void turnWhileHeldThenRelease() {
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            app.rotate();
            app.server().release();
            app.settle();
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
