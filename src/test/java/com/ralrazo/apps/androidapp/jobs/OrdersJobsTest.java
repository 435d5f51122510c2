/*
 * Exercises order, sales, cart, order-tracking and delivery jobs through AppDriver as the seeded
 * rep, checking toasts, screen text, the top activity and what the stub server stored. Before
 * login, logIn reads the running test's name and, for the tests that need it, rewrites the server
 * seed through seedWith. It uses tracking to plant one tracked order and the sales-orders helpers
 * to plant a guided-call step. Cart tests share cartWithThreeJuices, and analysis tests enter
 * their screens through feature. Robolectric shadows let the tests read download requests,
 * Bluetooth traffic and activity results.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrazo.apps.androidapp.CartActivity;
import com.ralrazo.apps.androidapp.ClientOrderActivityView;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesTrendActivity;
import com.ralrazo.apps.androidapp.activities.OrderInitiationActivity;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderSearchActivity;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.printing.DeviceListActivity;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PipedInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.UUID;

/** Order, sales and cart jobs, run from the start as the seeded rep. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest {

    private AppDriver app;

    /**
     * The rule exposes the running test's name, which logIn reads so each test can get its own
     * seed before login.
     */
    @Rule
    public TestName test = new TestName();

    @Before
    public void logIn() throws Exception {
        // Each branch matches one exact test name, so a renamed test runs on the plain seed. The
        // startsWith branch below is the only one that covers a family of tests.
        if (test.getMethodName().equals("orderReferenceSearch")) {
            // With this flag on, checkout is expected to refuse an order until a reference is
            // picked.
            seedWith(seed -> seed.getAsJsonArray("customerSettings").get(0).getAsJsonObject()
                    .addProperty("enforceOrderReferencesCheck", true));
        }
        if (test.getMethodName().equals("bluetoothOrderPrint")) {
            seedWith(OrdersJobsTest::salesOrdersStepPrinting);
        }
        // Both guided-call tests get the single sales-orders step without receipt printing, plus
        // one named customer setting turned on.
        if (test.getMethodName().equals("orderStepDefaultsToSecondarySale")) {
            seedWith(seed -> salesOrdersStepWith(seed, "defaultToSecondarySales"));
        }
        if (test.getMethodName().equals("stockistSwitchEmptiesTheOrderStepCart")) {
            seedWith(seed -> salesOrdersStepWith(seed, "sellDirectlyToStockist"));
        }
        if (test.getMethodName().equals("orderDeliveries")) {
            // Tracking 778 sits at the first client and the third order stage. It carries the
            // first seeded order as its productOrder, so the delivery screen has goods to hand
            // over.
            seedWith(seed -> tracking(seed, "{id:778,clientId:1,salesRepId:101,"
                    + "salesRepEmail:'rep@example.com',orderTrackingStages:[],files:[]}", 0, 2)
                    .add("productOrder", seed.getAsJsonArray("orders").get(0)));
        }
        if (test.getMethodName().equals("orderTracker")) {
            // Tracking 779, at the second client and the second stage and valued 7300, is what the
            // tracker lists under that stage.
            seedWith(seed -> tracking(seed, "{id:779,clientId:2,salesRepId:101,salesRepEmail:'rep@example.com',"
                    + "estimatedOrderValue:7300,createdAt:'$date(0,dd MMM yyyy hh:mm a)',orderTrackingStages:[],files:[]}", 1, 1));
        }
        if (test.getMethodName().startsWith("orderApproval")) {
            seedWith(seed -> {
                // Each approval test gets tracking 780 with one stage record for the second order
                // stage, set as both its only record and its current one. Approving adds a second
                // record, which the tests count.
                JsonObject tracking = tracking(seed, "{id:780,clientId:2,salesRepId:101,salesRepEmail:'rep@example.com',"
                        + "estimatedOrderValue:7300,createdAt:'$date(0,dd MMM yyyy hh:mm a)',orderTrackingStages:[],files:[]}", 1, 1);
                JsonObject stage = JsonParser.parseString("{orderTrackingId:780,status:0,entry:2,canAction:true}").getAsJsonObject();
                stage.add("orderStage", seed.getAsJsonArray("orderStages").get(1));
                tracking.getAsJsonArray("orderTrackingStages").add(stage);
                tracking.add("currentOrderTrackingStage", stage);
            });
        }
        if (test.getMethodName().equals("orderClosedAtAStageWithoutItsRecord")) {
            seedWith(seed -> {
                // Here the current stage is the second one with status 1, while the only stage
                // record belongs to the third stage and no current record is set. The app
                // therefore has to find the next open stage itself.
                JsonObject tracking = tracking(seed, "{id:781,clientId:2,salesRepId:101,salesRepEmail:'rep@example.com',"
                        + "estimatedOrderValue:7300,currentOrderStageStatus:1,createdAt:'$date(0,dd MMM yyyy hh:mm a)',"
                        + "orderTrackingStages:[],files:[]}", 1, 1);
                JsonObject stage = JsonParser.parseString("{orderTrackingId:781,status:0,entry:3,canAction:true}").getAsJsonObject();
                stage.add("orderStage", seed.getAsJsonArray("orderStages").get(2));
                tracking.getAsJsonArray("orderTrackingStages").add(stage);
            });
        }
        if (test.getMethodName().equals("orderTrackedWithoutEstimatedValue")) {
            seedWith(seed -> {
                // This matches the approval seed but has no estimatedOrderValue, so the rep must
                // type a value before approving.
                JsonObject tracking = tracking(seed, "{id:782,clientId:2,salesRepId:101,salesRepEmail:'rep@example.com',"
                        + "createdAt:'$date(0,dd MMM yyyy hh:mm a)',orderTrackingStages:[],files:[]}", 1, 1);
                JsonObject stage = JsonParser.parseString("{orderTrackingId:782,status:0,entry:2,canAction:true}").getAsJsonObject();
                stage.add("orderStage", seed.getAsJsonArray("orderStages").get(1));
                tracking.getAsJsonArray("orderTrackingStages").add(stage);
                tracking.add("currentOrderTrackingStage", stage);
            });
        }
        // Login comes after seeding, so the property naming the altered seed file is already set.
        app = AppDriver.loggedIn("jdoe", "rep123");
    }

    @After
    public void stop() {
        app.stop();
        // Clearing the property makes the next test start from the plain seed unless its own logIn
        // sets it again.
        System.clearProperty("stubserver.seed");
    }

    /** Starts the server from its seed as changed here. */
    private static void seedWith(java.util.function.Consumer<JsonObject> change) throws Exception {
        // The path is relative to the working directory the tests run in. The whole file is parsed
        // into one object, which the change edits in place.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        change.accept(seed);
        // A fresh temporary file per call means tests never share an altered seed, and
        // deleteOnExit removes it when the JVM ends.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), seed.toString(), StandardCharsets.UTF_8);
        // Only the property is set here; the altered seed takes effect once a server reads it
        // afterwards.
        System.setProperty("stubserver.seed", file.getPath());
    }

    /** My Clients, the first client (Westlands Mart), its option "Sales orders". */
    private void openClientOrders() {
        app.clickText("Sales").clickText("My Clients").click("cLayout").clickText("Sales orders");
    }

    /** From the client's orders: a new order with 3 Mango Juice (120.00 each) in the cart, the cart open. */
    private void cartWithThreeJuices() {
        openClientOrders();
        app.menu("newclientorder");
        // A row shows its quantity box and Add to cart only once tapped.
        assertFalse(app.screenText(), app.screenText().contains("Add to cart") || app.screenText().contains("Quantity"));
        // The first screen shows more than one product row.
        RecyclerView products = app.current().findViewById(R.id.clientorderproductslist);
        // The message carries the row count, so a failing layout shows how many rows were drawn.
        assertTrue("rows laid out: " + products.getChildCount(), products.getChildCount() >= 2);
        app.clickText("Mango Juice 500ml");
        assertTrue(app.screenText(), app.screenText().contains("Add to cart") && app.screenText().contains("Quantity"));
        // 3 at 120.00 each gives the 360.00 cart total that placeOrderThroughCart checks.
        app.type("etQuantity", "3").click("btnAddToCart");
        app.menu("cart");
    }

    /** Seeds one tracked order at the seed's client and order stage of these indexes, and returns it. */
    private static JsonObject tracking(JsonObject seed, String json, int client, int stage) {
        JsonObject tracking = JsonParser.parseString(json).getAsJsonObject();
        tracking.add("client", seed.getAsJsonArray("clients").get(client));
        // Both indexes are positions in the seed's arrays, so stage 1 is the second order stage
        // and stage 2 the third.
        tracking.add("currentOrderStage", seed.getAsJsonArray("orderStages").get(stage));
        com.google.gson.JsonArray trackings = new com.google.gson.JsonArray();
        trackings.add(tracking);
        // add replaces any orderTrackings array already in the seed, so each seeded test has
        // exactly one tracked order, and a second call would drop the first.
        seed.add("orderTrackings", trackings);
        // Callers keep editing the returned object. Those edits reach the seed file because
        // seedWith serializes the seed only after the change returns.
        return tracking;
    }

    @Test
    public void clientOrders() throws Exception {
        openClientOrders();
        app.show();
        // The exact class comparison fails for a subclass, unlike the instanceof checks elsewhere.
        assertEquals(ClientOrderActivityView.class, app.current().getClass());
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Orders for Westlands Mart") && screen.contains("2,200.00"));
    }

    @Test
    public void orderDetailPdf() throws Exception {
        openClientOrders();
        // Tapping the seeded order's total of 2,200.00 opens that order's detail.
        app.clickText("2,200.00");
        app.show();
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Mango Juice 500ml") && screen.contains("Order Total: 2,200.00"));
        app.menu("download").clickText("Ok");
        DownloadManager dm = (DownloadManager) app.current().getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download request is expected, aimed at the proxy for the order's PDF, and
        // the same proxy must return bytes that begin with the PDF signature.
        assertEquals(1, shadowOf(dm).getRequestCount());
        String url = shadowOf(shadowOf(dm).getRequest(0)).getUri().toString();
        assertTrue(url, url.endsWith("/uploads-proxy?file=ORD-901.pdf"));
        assertTrue(app.serverGet("/uploads-proxy?file=ORD-901.pdf").startsWith("%PDF"));
    }

    @Test
    public void placeOrderThroughCart() throws Exception {
        cartWithThreeJuices();
        app.show();
        // 3 × 120.00 = 360.00.
        assertTrue(app.screenText().contains("Total: 360.00"));
        app.click("cartcheckout");
        app.pick("salesModeSpinner", "Cash").pick("clientContactSpinner", "Peter Otieno");
        app.click("checkoutorder");
        app.show();
        assertEquals(ClientOrderActivityView.class, app.current().getClass());
        assertEquals("Order Successfully Placed", ShadowToast.getTextOfLatestToast());
        String orders = app.serverGet("/order?action=get_client_orders&clientId=1&salesRepEmail=rep@example.com");
        // The stored quantity is the string 3.0 while the amount is the number 360.0, so each
        // check matches its own form exactly.
        assertTrue(orders, orders.contains("\"saleType\":\"Cash\"") && orders.contains("\"quantity\":\"3.0\"")
                && orders.contains("\"amount\":360.0") && orders.contains("\"clientContact\":\"Peter Otieno\""));
        // The 3 sold came off the rep's own 24.
        String stock = app.serverGet("/sr-stores?action=get_salesrep_inventory&userEmail=rep@example.com");
        assertTrue(stock, stock.contains("{\"productName\":\"Mango Juice 500ml\",\"quantity\":21.0"));
        // A fresh order now meets the reduced stock: 22 is above the 21 left and must be refused
        // with the new maximum.
        app.menu("newclientorder");
        app.clickText("Mango Juice 500ml");
        app.type("etQuantity", "22").click("btnAddToCart");
        assertEquals("Maximum stock available is 21.0", ShadowToast.getTextOfLatestToast());
    }

    /** With two rows open, Add to cart of the first row adds that row's product, not the row tapped last. */
    @Test
    public void addToCartOfTheFirstOpenRow() throws Exception {
        openClientOrders();
        app.menu("newclientorder");
        app.clickText("Mango Juice 500ml").clickText("Salted Crisps 50g");
        // With both rows open, quantity 2 goes to the first open row, so Mango Juice at 120.00
        // must give 240.00, not the crisps.
        app.type("etQuantity", "2").click("btnAddToCart");
        app.menu("cart");
        assertTrue(app.screenText(), app.screenText().contains("Mango Juice 500ml") && app.screenText().contains("Total: 240.00"));
    }

    /** A quantity begun with its decimal point shows no total until a digit follows. */
    @Test
    public void quantityBegunWithAPoint() throws Exception {
        openClientOrders();
        app.menu("newclientorder");
        app.clickText("Mango Juice 500ml");
        // A lone point is not yet a number, so the row must show Total 0.0 rather than fail.
        app.type("etQuantity", ".");
        assertTrue(app.screenText(), app.screenText().contains("Total 0.0"));
        // .5 × 120.00 = 60.0.
        app.type("etQuantity", ".5");
        assertTrue(app.screenText(), app.screenText().contains("Total 60.0"));
    }

    /** A turned phone keeps the picked sale mode and contact. */
    @Test
    public void orderAfterRotation() throws Exception {
        cartWithThreeJuices();
        app.click("cartcheckout");
        app.pick("salesModeSpinner", "Credit").pick("clientContactSpinner", "Peter Otieno");
        // rotate recreates the checkout screen before ordering, so the stored order shows whether
        // the picked sale mode and contact survived the turn.
        app.rotate().click("checkoutorder");
        assertEquals("Order Successfully Placed", ShadowToast.getTextOfLatestToast());
        assertTrue(app.serverGet("/order?action=get_client_orders&clientId=1&salesRepEmail=rep@example.com")
                .contains("\"clientContact\":\"Peter Otieno\",\"saleType\":\"Credit\""));
    }

    @Test
    public void cartQuantities() throws Exception {
        cartWithThreeJuices();
        // add raises the line to 4 × 120.00 = 480.00, and two minus taps bring it to 2 × 120.00 =
        // 240.00.
        app.click("add");
        assertTrue(app.screenText().contains("Total: 480.00"));
        app.click("minus").click("minus");
        assertTrue(app.screenText().contains("Total: 240.00"));
        // remove empties the cart, so checkout must stay on CartActivity and show a toast.
        app.click("remove").click("cartcheckout");
        assertEquals("Cart is empty.", ShadowToast.getTextOfLatestToast());
        assertEquals(CartActivity.class, app.current().getClass());
    }

    /** With references enforced, an order needs a reference picked in order-reference-search, which is then used up. */
    @Test
    public void orderReferenceSearch() throws Exception {
        cartWithThreeJuices();
        app.click("cartcheckout");
        app.pick("salesModeSpinner", "Cash").pick("clientContactSpinner", "Peter Otieno").click("checkoutorder");
        assertEquals("Provide select order reference ref. serial", ShadowToast.getTextOfLatestToast());
        // The first checkout was refused, so the order screen is kept here to receive the picker's
        // result below.
        Activity initiation = app.current();
        app.click("select_client_reference");
        Activity search = app.current();
        ((SearchView) search.findViewById(com.ralrazo.apps.androidapp.R.id.searchView)).setQuery("SN-1", false);
        app.settle();
        app.show();
        // The prefix SN-1 matches more than one reference, shown by SN-10002 listed beside the one
        // picked.
        assertTrue(app.screenText().contains("SN-10002"));
        app.clickText("SN-10001");
        // The picker's answer reaches the order screen as the phone hands back an activity result.
        shadowOf(initiation).receiveResult(search.getIntent(), shadowOf(search).getResultCode(),
                shadowOf(search).getResultIntent());
        app.settle();
        assertTrue(app.screenText().contains("SN-10001"));
        app.click("checkoutorder");
        assertEquals("Order Successfully Placed", ShadowToast.getTextOfLatestToast());
        assertTrue(app.serverGet("/order?action=get_client_orders&clientId=1&salesRepEmail=rep@example.com")
                .contains("\"ourRef\":\"SN-10001\""));
        // The reference search now reports the picked reference as Used.
        assertTrue(app.serverGet("/productorderrefs?action=get_sales_unit_references&keyword=SN-10001").contains("Used"));
    }

    /** Order rules: no more than the rep holds, one line a product, a sale mode and a contact before placing. */
    @Test
    public void orderRules() throws Exception {
        openClientOrders();
        app.menu("newclientorder");
        app.clickText("Mango Juice 500ml");
        // 30 exceeds the rep's 24 in stock.
        app.type("etQuantity", "30").click("btnAddToCart");
        assertEquals("Maximum stock available is 24.0", ShadowToast.getTextOfLatestToast());
        app.type("etQuantity", "2").click("btnAddToCart");
        // Reopening a product already in the cart is refused as a duplicate line.
        app.clickText("Mango Juice 500ml").type("etQuantity", "5").click("btnAddToCart");
        assertEquals("Product already added", ShadowToast.getTextOfLatestToast());
        app.menu("cart").click("cartcheckout");
        // Checkout is tried first with no sale mode, then with a mode but no contact, and each
        // attempt is refused with its own toast.
        app.click("checkoutorder");
        assertEquals("Select a valid sale mode", ShadowToast.getTextOfLatestToast());
        app.pick("salesModeSpinner", "Credit").click("checkoutorder");
        assertEquals("Select a Client contact attached to this opportunity", ShadowToast.getTextOfLatestToast());
        // Nothing with quantity 2.0 may be stored, since both refusals stopped the order before it
        // was sent.
        assertFalse(app.serverGet("/order?action=get_client_orders&clientId=1&salesRepEmail=rep@example.com")
                .contains("\"quantity\":\"2.0\""));
        assertEquals(OrderInitiationActivity.class, app.current().getClass());
    }

    /**
     * Opens a module, then one of its features, by their visible text, and calls show before the
     * test reads the screen.
     */
    private void feature(String module, String feature) throws Exception {
        app.clickText(module);
        app.clickText(feature);
        app.show();
    }

    @Test
    public void mySales() throws Exception {
        feature("Sales", "My Sales");
        String screen = app.screenText();
        // The summary must show both the target value 500,000 and the seeded sale total of
        // 2,200.00.
        assertTrue(screen, screen.contains("Value: 500,000, Total Sales: 2,200.00") && screen.contains("Westlands Mart"));
        app.click("salesstatus");
        assertTrue(app.current() instanceof SalesTrendActivity);
        // The chart is read as the first child of the content view, so this relies on the trend
        // screen putting the chart there.
        LineChart chart = (LineChart) ((android.view.ViewGroup) app.current().findViewById(android.R.id.content)).getChildAt(0);
        // The highest point is the single seeded sale of 2200.
        assertEquals(2200f, chart.getData().getYMax(), 0.01f);
        // Each point carries its date label: the target's start day first, the day of the sale last.
        java.util.List<String> labels = chart.getData().getXVals();
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy");
        assertEquals(chart.getData().getYValCount(), labels.size());
        assertFalse(labels.toString(), labels.contains(null) || labels.contains(""));
        assertEquals(java.time.LocalDate.now().minusDays(20).format(day), labels.get(0));
        assertEquals(java.time.LocalDate.now().minusDays(1).format(day), labels.get(labels.size() - 1));
        // one point a day: the day before the sale is plotted too
        assertEquals(java.time.LocalDate.now().minusDays(2).format(day), labels.get(labels.size() - 2));
    }

    @Test
    public void allSales() throws Exception {
        feature("Sales", "All My Sales");
        // Here the total is ungrouped, 2200.00, unlike 2,200.00 elsewhere, and the string must
        // match exactly.
        assertTrue(app.screenText().contains("Total Sales: 2200.00. Total Orders: 1"));
        // a search that fails offline opens the disconnection screen, not the earlier list
        app.setConnected(false);
        app.click("btn_search");
        assertTrue(app.current() instanceof com.ralrazo.apps.androidapp.InternetDisconectionActivity);
    }

    @Test
    public void targets() throws Exception {
        feature("Performance", "My Targets");
        String screen = app.screenText();
        assertTrue(screen, screen.contains("revenue") && screen.contains("500,000"));
    }

    @Test
    public void efficiency() throws Exception {
        feature("Performance", "Performance Trend");
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Revenue") && screen.contains("Products"));
        // The day's figures reach every tab: Revenue draws one point on each of its three lines.
        app.clickText("Revenue");
        androidx.viewpager.widget.ViewPager pager = app.current().findViewById(com.ralrazo.apps.androidapp.R.id.viewpager);
        LineChart chart = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()).requireView().findViewById(com.ralrazo.apps.androidapp.R.id.chart);
        // Three Y values means the day's figures reached each of Revenue's three lines once.
        assertEquals(3, chart.getData().getYValCount());
    }

    @Test
    public void salesAnalysis() throws Exception {
        feature("Sales", "Sales Report");
        // The figures are read after going back, so they are checked on the screen below the one
        // the feature opened.
        app.back();
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Westlands Mart") && screen.contains("2,200.00"));
    }

    @Test
    public void productSalesAnalysis() throws Exception {
        feature("Performance", "Product Sales Analysis");
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Total Amount: 2,200.00") && screen.contains("Mango Juice 500ml"));
        // a mistyped search, then corrected, finds the product again
        app.type("search", "Mangoz").type("search", "Mango");
        assertTrue(app.screenText(), app.screenText().contains("Mango Juice 500ml"));
    }

    @Test
    public void orderTracker() throws Exception {
        feature("Inventory and Orders", "Order Tracker");
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Order initiated") && screen.contains("Dispatched"));
        // A stage lists the orders at it, with their clients.
        app.clickText("Dispatched");
        assertEquals(OrderSearchActivity.class, app.current().getClass());
        // The stage opens a list holding tracking 779 at the second client, with its value of 7300
        // shown grouped as 7,300.00.
        assertTrue(app.screenText(), app.screenText().contains("Parklands Grocers") && app.screenText().contains("7,300.00"));
    }

    /** At the approval stage, approving with the estimated value cleared is refused with a message. */
    @Test
    public void orderApprovalWithoutEstimatedValue() throws Exception {
        feature("Inventory and Orders", "Order Tracker");
        app.clickText("Dispatched");
        app.clickText("Parklands Grocers");
        app.show();
        assertTrue(app.screenText(), app.screenText().contains("Order Approval"));
        // The seeded value is cleared by typing an empty string before approve.
        app.type("estimated_value", "").click("approve");
        assertEquals("Enter a valid estimated order value.", ShadowToast.getTextOfLatestToast());
        String stored = app.serverGet("/order-tracker?action=fetch_order_tracking&orderTrackingId=780");
        // One stage record, as seeded, means the refusal stored nothing.
        assertEquals(stored, 1, JsonParser.parseString(stored).getAsJsonObject().getAsJsonArray("orderTrackingStages").size());
    }

    /** At the approval stage, a photo begun and then cancelled leaves no attachment, and approving moves the order on. */
    @Test
    public void orderApprovalAfterACancelledPhoto() throws Exception {
        // The camera feature is declared present so select_photo starts a capture. Its request is
        // then taken from the shadow and answered with RESULT_CANCELED and no data.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        feature("Inventory and Orders", "Order Tracker");
        app.clickText("Dispatched");
        app.clickText("Parklands Grocers");
        app.click("select_photo");
        ShadowActivity.IntentForResult shot = shadowOf(app.current()).getNextStartedActivityForResult();
        shadowOf(app.current()).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        app.click("approve");
        assertEquals("Success.", ShadowToast.getTextOfLatestToast());
        String stored = app.serverGet("/order-tracker?action=fetch_order_tracking&orderTrackingId=780");
        // A second stage record shows the approval went through despite the cancelled photo.
        assertEquals(stored, 2, JsonParser.parseString(stored).getAsJsonObject().getAsJsonArray("orderTrackingStages").size());
    }

    /** Turning the phone at the approval stage keeps the order open: approving then moves that same order on. */
    @Test
    public void orderApprovalAfterRotation() throws Exception {
        feature("Inventory and Orders", "Order Tracker");
        app.clickText("Dispatched");
        app.clickText("Parklands Grocers");
        app.rotate();
        // The recreated approval screen must still show the same order's stage and its 7,300.00.
        assertTrue(app.screenText(), app.screenText().contains("Order Approval") && app.screenText().contains("7,300.00"));
        app.click("approve");
        assertEquals("Success.", ShadowToast.getTextOfLatestToast());
        String stored = app.serverGet("/order-tracker?action=fetch_order_tracking&orderTrackingId=780");
        assertEquals(stored, 2, JsonParser.parseString(stored).getAsJsonObject().getAsJsonArray("orderTrackingStages").size());
    }

    /** order-search in client mode, then order-tracking: a new tracked order, self-assigned. */
    @Test
    public void orderTracking() throws Exception {
        app.clickText("Sales").clickText("My Clients").click("cLayout").clickText("Orders");
        app.show();
        app.menu("action_add");
        app.show();
        // salesrep opens the assignee choice, and Self Assign names the rep.
        app.type("estimated_value", "5000").click("salesrep").clickText("Self Assign");
        app.click("submit");
        app.show();
        assertEquals(OrderSearchActivity.class, app.current().getClass());
        assertTrue(app.screenText().contains("Order initiated"));
        String tracked = app.serverGet("/order-tracker?action=search_orders_data&clientId=1&salesRepEmail=rep@example.com");
        assertTrue(tracked, tracked.contains("5000"));
        // The initiated stage done, with its notes, the tracking moves on to Dispatched.
        app.clickText("Order initiated");
        app.type("notes", "Buyer confirmed").click("proceed");
        assertEquals("Success.", ShadowToast.getTextOfLatestToast());
        assertTrue(app.screenText(), app.screenText().contains("Order Approval"));
        JsonObject stored = JsonParser.parseString(app.serverGet(
                "/order-tracker?action=search_orders_data&clientId=1&salesRepEmail=rep@example.com")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(stored.toString(), "Dispatched", stored.getAsJsonObject("currentOrderStage").get("name").getAsString());
        // Two records are expected: the initiated stage, now closed and holding its notes, first,
        // and the Dispatched stage opened after it.
        assertEquals(stored.toString(), 2, stored.getAsJsonArray("orderTrackingStages").size());
        assertEquals("Buyer confirmed", stored.getAsJsonArray("orderTrackingStages").get(0).getAsJsonObject().get("notes").getAsString());
    }

    /** Turning the phone on a new order's first screen keeps it working: the order is stored as typed after the turn. */
    @Test
    public void orderTrackingAfterRotation() throws Exception {
        app.clickText("Sales").clickText("My Clients").click("cLayout").clickText("Orders");
        app.menu("action_add");
        // The turn comes before any typing, so the values typed afterwards go into the recreated
        // screen.
        app.rotate();
        app.type("estimated_value", "5000").click("salesrep").clickText("Self Assign");
        app.click("submit");
        assertEquals(OrderSearchActivity.class, app.current().getClass());
        String tracked = app.serverGet("/order-tracker?action=search_orders_data&clientId=1&salesRepEmail=rep@example.com");
        assertTrue(tracked, tracked.contains("5000"));
    }

    /** The unit's guided call is the one sales-orders step, with receipts printed. */
    private static void salesOrdersStepPrinting(JsonObject seed) {
        seed.getAsJsonArray("customerSettings").get(0).getAsJsonObject().addProperty("printOrderReceipts", true);
        // The step is written as lenient JSON with single quotes. Its activityCode sales-orders
        // marks it as the order step, and replacing guidedActivities leaves it as the only step.
        JsonObject step = JsonParser.parseString("{id:'9',activityCode:'sales-orders',activityExtraInfo:'',"
                + "title:'Order',alias:'Order',description:'',closeText:'',required:false,"
                + "allowMultipleSubmissions:false,activityOrder:1,salesUnitId:1}").getAsJsonObject();
        com.google.gson.JsonArray steps = new com.google.gson.JsonArray();
        steps.add(step);
        seed.add("guidedActivities", steps);
    }

    /** The unit's guided call is the one sales-orders step, receipts not printed, with this customer setting on. */
    private static void salesOrdersStepWith(JsonObject seed, String setting) {
        // Builds the same single step, switches printing back off, then turns the named setting
        // on, so the only difference from the printing seed is that setting.
        salesOrdersStepPrinting(seed);
        seed.getAsJsonArray("customerSettings").get(0).getAsJsonObject().addProperty("printOrderReceipts", false);
        seed.getAsJsonArray("customerSettings").get(0).getAsJsonObject().addProperty(setting, true);
    }

    /** Where orders default to secondary sales, the order step's details open and the order is placed as one. */
    @Test
    public void orderStepDefaultsToSecondarySale() throws Exception {
        // Check in then OnSite starts a guided call at the first client, and the two layout
        // buttons lead to the step's products.
        app.clickText("Sales").clickText("Appointments").clickText("Westlands Mart").clickText("Check in")
                .clickText("OnSite");
        app.click("sessionAllActivitiesLayoutButton").click("sessionActivitiesIntermediateLayoutButton");
        app.clickText("Mango Juice 500ml");
        app.type("etQuantity", "2").clickText("Add to cart");
        app.click("goToOrderDetailsPane").click("cartcheckout");
        // With defaultToSecondarySales on, Secondary Sale must already show at checkout without
        // the test picking it.
        assertTrue(app.screenText(), app.screenText().contains("Secondary Sale"));
        app.pick("salesModeSpinner", "Cash").click("checkoutorder");
        String orders = app.serverGet("/order?action=get_client_orders&clientId=1&salesRepEmail=rep@example.com");
        assertTrue(orders, orders.contains("\"orderType\":\"Secondary Sale\""));
    }

    /** Switching the order step to a sale to a stockist empties the cart, and what it held does not come back. */
    @Test
    public void stockistSwitchEmptiesTheOrderStepCart() throws Exception {
        app.clickText("Sales").clickText("Appointments").clickText("Westlands Mart").clickText("Check in")
                .clickText("OnSite");
        app.click("sessionAllActivitiesLayoutButton").click("sessionActivitiesIntermediateLayoutButton");
        app.clickText("Mango Juice 500ml");
        app.type("etQuantity", "2").clickText("Add to cart");
        assertTrue(app.screenText(), app.screenText().contains("1 Item Placed"));
        // Ticking the stockist box must empty the cart, so after Cola is added the count is still
        // one item rather than two.
        app.click("cb_salesToStockist");
        app.clickText("Cola 300ml");
        app.type("etQuantity", "1").clickText("Add to cart");
        assertTrue(app.screenText(), app.screenText().contains("1 Item Placed"));
    }

    /** In a guided call's order step the receipt of the placed order goes to the paired Bluetooth printer. */
    @Test
    public void bluetoothOrderPrint() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is enabled and reports one bonded device, so the device list has a printer
        // to offer.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("Receipt Printer");
        shadowOf(adapter).setBondedDevices(Set.of(printer));
        // The printer reads whatever the phone sends over the serial socket.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // Everything the app writes to this socket arrives on the piped stream.
        PipedInputStream sink = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // A background reader drains the pipe, because a piped stream holds only a fixed buffer
        // and a writer blocks once it fills. Each copy is synchronized on printed so the test
        // thread sees the bytes.
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[512];
            try {
                for (int n; (n = sink.read(buffer)) != -1; ) {
                    synchronized (printed) {
                        printed.write(buffer, 0, n);
                    }
                }
            } catch (IOException ignored) {
                // the socket closed
            }
        });
        // Daemon, so a reader still blocked on the pipe does not keep the JVM alive after the
        // test.
        reader.setDaemon(true);
        reader.start();

        app.clickText("Sales").clickText("Appointments").clickText("Westlands Mart").clickText("Check in")
                .clickText("OnSite");
        app.click("sessionAllActivitiesLayoutButton").click("sessionActivitiesIntermediateLayoutButton");
        app.clickText("Mango Juice 500ml");
        app.type("etQuantity", "2").clickText("Add to cart");
        app.click("goToOrderDetailsPane");
        Activity call = app.current();
        assertEquals(GuidedCallsActivity.class, call.getClass());
        app.click("cartcheckout");
        Activity devices = app.current();
        assertEquals(DeviceListActivity.class, devices.getClass());
        // The list shows each device as its name, a newline, then its address.
        app.clickText("Receipt Printer\n00:11:22:33:44:55");
        // The chosen device goes back to the guided call as an activity result, handed over
        // through the shadows.
        shadowOf(call).receiveResult(devices.getIntent(), shadowOf(devices).getResultCode(),
                shadowOf(devices).getResultIntent());
        app.settle();
        assertEquals("Connected to bluetooth printer", ShadowToast.getTextOfLatestToast());
        // Checkout with Cash, then printOrder sends the receipt, and settle lets the app finish
        // writing before the buffer is read.
        app.pick("salesModeSpinner", "Cash").click("checkoutorder").click("printOrder");
        app.settle();
        String receipt;
        synchronized (printed) {
            // ISO-8859-1 turns every byte into exactly one character, so control bytes in the
            // receipt cannot break decoding and the text parts stay searchable.
            receipt = printed.toString(StandardCharsets.ISO_8859_1);
        }
        assertTrue(receipt, receipt.contains("Westlands Mart") && receipt.contains("Sale Mode: Cash")
                && receipt.contains("Mango Juice"));
    }

    /** An order out for delivery is handed over: receiver, phone and signature move it to Delivered. */
    @Test
    public void orderDeliveries() throws Exception {
        feature("Inventory and Orders", "Deliveries");
        app.clickText("Westlands Mart");
        app.show();
        // a photo of the goods from the camera goes with the signature
        app.click("btnScan");
        // takePhoto answers the camera request with a picture.
        SurveysJobsTest.takePhoto(app);
        app.click("btnConfirm");
        app.type("name", "Peter Otieno").type("phoneNumber", "+254711000011");
        // The signature pad sits in the latest dialog rather than the activity, so it is looked up
        // there.
        android.view.View pad = ShadowDialog.getLatestDialog().findViewById(com.ralrazo.apps.androidapp.R.id.signature_pad);
        // One stroke of down, move and up at 50 ms steps draws a line, so the pad is not blank
        // when submitted.
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 90, 60, 0));
        app.click("btn_submit");
        assertEquals("Delivery completed successfully", ShadowToast.getTextOfLatestToast());
        String stored = app.serverGet("/order-tracker?action=fetch_order_tracking&orderTrackingId=778");
        assertTrue(stored, stored.contains("\"receivedBy\":\"Peter Otieno\"") && stored.contains("\"name\":\"Delivered\"")
                && stored.contains("deliveryPhotos\":[\""));
        // Two delivery photos are expected after one camera photo and one signature are submitted.
        assertEquals(stored, 2, JsonParser.parseString(stored).getAsJsonObject().getAsJsonArray("deliveryPhotos").size());
    }

    /** An order whose closed stage has no record of its own moves on to its next open stage. */
    @Test
    public void orderClosedAtAStageWithoutItsRecord() throws Exception {
        feature("Inventory and Orders", "Order Tracker");
        app.clickText("Dispatched");
        app.clickText("Parklands Grocers");
        // Capture order is the stage the order is expected to move on to after the closed one.
        assertTrue(app.screenText(), app.screenText().contains("Capture order"));
    }

    /** An order tracked without an estimated value opens at its approval stage, where the rep gives one. */
    @Test
    public void orderTrackedWithoutEstimatedValue() throws Exception {
        feature("Inventory and Orders", "Order Tracker");
        app.clickText("Dispatched");
        app.clickText("Parklands Grocers");
        assertTrue(app.screenText(), app.screenText().contains("Order Approval"));
        // Typing 6000 supplies the missing value, and approval must then add a second stage record
        // to tracking 782.
        app.type("estimated_value", "6000").click("approve");
        assertEquals("Success.", ShadowToast.getTextOfLatestToast());
        String stored = app.serverGet("/order-tracker?action=fetch_order_tracking&orderTrackingId=782");
        assertEquals(stored, 2, JsonParser.parseString(stored).getAsJsonObject().getAsJsonArray("orderTrackingStages").size());
    }
}
