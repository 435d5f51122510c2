/*
 * Robolectric tests of the inventory jobs: warehouse and stockist requisitions, the stock request
 * history, and reconciliation of an approved request. logIn runs before every test, logging in as
 * the seeded rep and opening the Inventory and Orders menu, and stop ends the driver afterwards.
 * Each test that submits something checks the toast, then reads the stub server's stored records
 * through serverGet and looks for exact JSON fragments. The rotation and background tests call
 * hold on /sr-stores so the reconciliation is still in flight while the screen changes, then
 * release it and wait for the result.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrazo.apps.androidapp.activities.inventory.StockRequisitionActivity;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Product and inventory jobs, run from the start as the seeded rep. */
@RunWith(RobolectricTestRunner.class)
public class ProductsJobsTest {

    /**
     * Created fresh in logIn for each test and stopped in stop.
     */
    private AppDriver app;

    @Before
    public void logIn() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Inventory and Orders");
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void warehouseRequisition() throws Exception {
        app.clickText("Warehouse Requisition");
        // Opens the store spinner, then taps the store by its label.
        app.click("spnStores").clickText("Main Store");
        // No quantity is typed, so the stored request is expected to carry quantityRequested 1.
        app.click("addStore").menu("storeCart");
        app.show();
        assertEquals(StockRequisitionActivity.class, app.current().getClass());
        assertTrue(app.screenText().contains("Requisition from Main Store"));
        app.click("submit");
        assertEquals("Stock requisition submitted successfully", ShadowToast.getTextOfLatestToast());
        // Reads back what the stub server stored for the rep, proving the submit reached it and
        // not only that the toast showed.
        String requests = app.serverGet("/sr-stores?action=get_salesrep_stock_requests&salesRepEmail=rep@example.com");
        assertTrue(requests, requests.contains("\"status\":\"pending\"") && requests.contains("\"quantityRequested\":1"));
    }

    /** A quantity too long for a number leaves the row as it was; the one typed after it, with a trailing space, is requested. */
    @Test
    public void warehouseRequisitionOfATypedQuantity() throws Exception {
        app.clickText("Warehouse Requisition");
        app.click("spnStores").clickText("Main Store");
        // 12345678901 is larger than the int maximum of 2,147,483,647, so it cannot become a
        // quantity and the row keeps its value; "3 " must then be read as 3 despite the trailing
        // space.
        app.type("requisitionQty", "12345678901").type("requisitionQty", "3 ");
        app.click("addStore").menu("storeCart");
        app.click("submit");
        assertEquals("Stock requisition submitted successfully", ShadowToast.getTextOfLatestToast());
        String requests = app.serverGet("/sr-stores?action=get_salesrep_stock_requests&salesRepEmail=rep@example.com");
        assertTrue(requests, requests.contains("\"quantityRequested\":3"));
    }

    @Test
    public void stockistRequisition() throws Exception {
        app.clickText("Stockist Requisition");
        // pick chooses the stockist in the spinner by its label, where the warehouse tests tap the
        // spinner and then the text.
        app.pick("spnStockists", "Kilimani Stores");
        app.type("requisitionQty", "5").click("addStore");
        // Adding a row names the product in a toast, so this also checks which product was added.
        assertEquals("Mango Juice 500ml added", ShadowToast.getTextOfLatestToast());
        app.menu("storeCart");
        app.show();
        assertTrue(app.screenText().contains("Requisition from Kilimani Stores"));
        app.click("submit");
        assertEquals("Stock requisition submitted successfully", ShadowToast.getTextOfLatestToast());
        String requests = app.serverGet("/sr-stores?action=get_salesrep_stock_requests&salesRepEmail=rep@example.com");
        assertTrue(requests, requests.contains("\"typeOfStock\":\"stockist\"") && requests.contains("\"quantityRequested\":5"));
    }

    @Test
    public void stockRequestHistory() throws Exception {
        app.clickText("Stock Requests");
        app.show();
        String screen = app.screenText();
        // The history row shows the store, how many products the request holds and its status.
        assertTrue(screen, screen.contains("Main Store") && screen.contains("2 Products") && screen.contains("APPROVED"));
    }

    /** A return quantity too long for a number leaves the line as it was; the one typed after it, with a trailing space, is returned. */
    @Test
    public void stockReconciliationOfATypedReturn() throws Exception {
        app.clickText("Stock Requests").clickText("Main Store").clickText("Reconciliation");
        // The first sheet takes the cash handed over; the return quantities follow on the next.
        app.type("cash", "2000").click("submit");
        app.type("qtyToReturn", "12345678901").type("qtyToReturn", "4 ").click("submit");
        assertEquals("Reconciliation submitted successfully", ShadowToast.getTextOfLatestToast());
        String stored = app.serverGet("/sr-stores?action=get_salesrep_stock_reconciliation_requests&salesRepEmail=rep@example.com");
        // Of the 24 Mango Juice approved, returning 4 leaves 20.
        assertTrue(stored, stored.contains("\"quantityReturned\":4,\"remainingQuantities\":20"));
    }

    /** Reconciles the approved request, then finds it under Reconciliations (reconciliation-history). */
    @Test
    public void stockReconciliation() throws Exception {
        app.clickText("Stock Requests").clickText("Main Store").clickText("Reconciliation");
        app.show();
        app.type("cash", "2000").click("submit");
        app.show();
        app.type("qtyToReturn", "4").click("submit");
        assertEquals("Reconciliation submitted successfully", ShadowToast.getTextOfLatestToast());
        String stored = app.serverGet("/sr-stores?action=get_salesrep_stock_reconciliation_requests&salesRepEmail=rep@example.com");
        // Approved 24 Mango (4 returned) and 40 Crisps: 20 x 120.00 + 40 x 50.00 expected.
        assertTrue(stored, stored.contains("\"cash\":2000") && stored.contains("\"expectedAmount\":4400")
                && stored.contains("\"quantityReturned\":4,\"remainingQuantities\":20")
                && stored.contains("\"quantityReturned\":0,\"remainingQuantities\":40"));
        // The stored record must also be listed under Reconciliations, with the cash shown as Ksh
        // 2,000.00 and the status still pending.
        app.clickText("Inventory and Orders").clickText("Reconciliations");
        String screen;
        screen = app.screenText();
        assertTrue(screen, screen.contains("Main Store") && screen.contains("Ksh 2,000.00") && screen.contains("pending"));
        app.clickText("Main Store");
        screen = app.screenText();
        // Each line: approved, returned, remaining, the store's current stock.
        assertTrue(screen, screen.contains("Mango Juice 500ml\n24\n4\n20\n") && screen.contains("Salted Crisps 50g\n40\n0\n40\n"));
    }

    /** The phone turns while the reconciliation sheet shows: the sheet comes back and the typed return is sent. */
    @Test
    public void stockReconciliationAfterTurningThePhone() throws Exception {
        app.clickText("Stock Requests").clickText("Main Store").clickText("Reconciliation");
        app.type("cash", "2000").click("submit");
        app.type("qtyToReturn", "4");
        // Turning the phone between typing and submitting: the typed 4 must survive the activity
        // being rebuilt.
        app.rotate();
        app.click("submit");
        assertEquals("Reconciliation submitted successfully", ShadowToast.getTextOfLatestToast());
        String stored = app.serverGet("/sr-stores?action=get_salesrep_stock_reconciliation_requests&salesRepEmail=rep@example.com");
        assertTrue(stored, stored.contains("\"cash\":2000") && stored.contains("\"quantityReturned\":4,\"remainingQuantities\":20"));
    }

    /** The phone turns while the reconciliation is on its way: no crash, and the reconciliation is stored. */
    @Test
    public void stockReconciliationSentWhileThePhoneTurns() throws Exception {
        app.clickText("Stock Requests").clickText("Main Store").clickText("Reconciliation");
        app.type("cash", "1500").click("submit");
        app.type("qtyToReturn", "3");
        // Holding /sr-stores keeps the reconciliation unanswered, so the rotation below happens
        // while it is still on its way.
        app.server().hold("/sr-stores");
        app.click("submit");
        app.rotate();
        app.server().release();
        app.settle();
        assertEquals("Reconciliation submitted successfully", ShadowToast.getTextOfLatestToast());
        String stored = app.serverGet("/sr-stores?action=get_salesrep_stock_reconciliation_requests&salesRepEmail=rep@example.com");
        // Returning 3 of the 24 approved leaves 21.
        assertTrue(stored, stored.contains("\"cash\":1500") && stored.contains("\"quantityReturned\":3,\"remainingQuantities\":21"));
    }

    /** The rep switches to another app while the reconciliation is on its way: no crash, and it is stored. */
    @Test
    public void stockReconciliationSentWhileInTheBackground() throws Exception {
        app.clickText("Stock Requests").clickText("Main Store").clickText("Reconciliation");
        app.type("cash", "1200").click("submit");
        app.type("qtyToReturn", "5");
        app.server().hold("/sr-stores");
        app.click("submit");
        // The home button: the screen pauses, saves its state and stops, as the phone does.
        android.app.Instrumentation phone = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        android.app.Activity screen = app.current();
        phone.callActivityOnPause(screen);
        phone.callActivityOnSaveInstanceState(screen, new android.os.Bundle());
        phone.callActivityOnStop(screen);
        app.server().release();
        // Polls at most 40 times, each time sleeping 25 ms of real time and advancing the main
        // looper by 250 ms, so the released response can arrive; the loop ends at the first toast.
        for (int round = 0; round < 40 && ShadowToast.getTextOfLatestToast() == null; round++) {
            Thread.sleep(25);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        }
        assertEquals("Reconciliation submitted successfully", ShadowToast.getTextOfLatestToast());
        // The rep comes back to the app.
        phone.callActivityOnRestart(screen);
        phone.callActivityOnStart(screen);
        phone.callActivityOnResume(screen);
        app.settle();
        String stored = app.serverGet("/sr-stores?action=get_salesrep_stock_reconciliation_requests&salesRepEmail=rep@example.com");
        // Returning 5 of the 24 approved leaves 19.
        assertTrue(stored, stored.contains("\"cash\":1200") && stored.contains("\"quantityReturned\":5,\"remainingQuantities\":19"));
    }
}
