/*
 * Drives the merchandising tracker screens end to end under Robolectric through AppDriver. Each
 * test runs as the seeded rep, logged in and on the Merchandising module before it starts. Tests
 * tap a tracker, an outlet and an item and fill the form. They then check either the toast in
 * screenText or the raw JSON the server returns for the rep's POSM allocations or short expiries.
 * Repeated row fields are reached by their hint through typeHint, and camera or file pickers are
 * cancelled by answering the started activity's result with RESULT_CANCELED. Some tests rotate,
 * search or refresh lists first, then check that the tapped row still opens its own item.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The merchandising trackers from the Merchandising module, as the seeded rep at Westlands Mart. */
@RunWith(RobolectricTestRunner.class)
public class TrackersJobsTest {

    /**
     * Made afresh for each test in logIn and stopped in stop.
     */
    private AppDriver app;

    @Before
    public void logIn() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Merchandising");
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * The rep's POSM allocations as raw JSON text; tests check substrings of it.
     */
    private String posm() throws Exception {
        return app.serverGet("/merchandiser?action=get_salesrep_posm_allocations&salesRepEmail=rep@example.com");
    }

    /**
     * The rep's short-expiry records as raw JSON text.
     */
    private String expiries() throws Exception {
        return app.serverGet("/merchandiser?action=get_salesrep_sku_expiries&salesRepEmail=rep@example.com");
    }

    @Test
    public void posmDistributionTakesFromTheAllocation() throws Exception {
        // Opens the tracker, picks the POSM item, then the outlet.
        app.clickText("POSM").clickText("Branded fridge").clickText("Westlands Mart");
        app.type("outletquantity", "1").type("notes", "Placed by the till").click("saveReportButton");
        String stored = posm();
        // The screen's text leads the failure message, so a failed check shows what the app
        // displayed; the quantity is stored as the string "1".
        assertTrue(app.screenText() + stored, stored.contains("\"posm\":\"Branded fridge\",\"quantity\":\"1\""));
    }

    /** A photo begun and then cancelled leaves no attachment, and the distribution is still sent. */
    @Test
    public void posmDistributionAfterACancelledPhoto() throws Exception {
        app.clickText("POSM").clickText("Branded fridge").clickText("Westlands Mart");
        // scanFile starts another activity for a result, which Robolectric records instead of
        // showing.
        app.click("scanFile");
        Activity screen = app.current();
        // The recorded intent is answered with RESULT_CANCELED and no data, as when the user backs
        // out of the picker.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        app.type("outletquantity", "1").click("saveReportButton");
        String stored = posm();
        assertTrue(app.screenText() + stored, stored.contains("\"posm\":\"Branded fridge\",\"quantity\":\"1\""));
    }

    @Test
    public void shortExpiryUpdateWithOnlyCommentsKeepsTheQuantity() throws Exception {
        app.clickText("Short Expiries").clickText("Mango Juice 500ml");
        // Only the comment is typed; the quantity field is left as the form shows it.
        app.type("comments", "Moved to the front").click("submitSkuExpiryReportStatus");
        String stored = expiries();
        // The stored quantity is still the number 12, whereas the POSM quantity is stored as a
        // string.
        assertTrue(app.screenText() + stored, app.screenText().contains("[toast] Successfully updated")
                && stored.contains("\"quantity\":12") && stored.contains("Moved to the front"));
    }

    /** Types into every field on the screen (or a showing dialog) whose hint is this, as the user fills a row. */
    private TrackersJobsTest typeHint(String hint, String text) {
        // A showing dialog takes precedence over the activity, so fields inside a dialog can be
        // reached.
        View root = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : app.current().getWindow().getDecorView();
        // Every field with this hint is filled, not just the first; the count makes a hint that
        // matches nothing fail at once.
        int typed = fill(root, hint, text);
        assertTrue("no field " + hint, typed > 0);
        // One settle after all the matching fields are set.
        app.settle();
        return this;
    }

    private static int fill(View v, String hint, String text) {
        // The hint is turned into text with String.valueOf and compared in full, so a field whose
        // hint only begins with this text is not filled.
        if (v instanceof EditText && hint.contentEquals(String.valueOf(((EditText) v).getHint()))) {
            ((EditText) v).setText(text);
            return 1;
        }
        // Hidden views are searched too, whereas AppDriver's own text search skips views that are
        // not visible.
        int n = 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += fill(((ViewGroup) v).getChildAt(i), hint, text);
            }
        }
        // The number of matching fields in this subtree: zero for a leaf that is not a matching
        // field.
        return n;
    }

    @Test
    public void newShortExpiryIsListed() throws Exception {
        // The newclientorder item starts a new short-expiry record; menu() refuses an item the app
        // has hidden.
        app.clickText("Short Expiries").menu("newclientorder").clickText("Westlands Mart").clickText("Orange Soda 1L");
        // The expiry date is typed straight into its field as day/month/year text, with no picker.
        app.type("batchNo", "B-91").type("quantity", "7").type("comments", "Back store").type("expiryDate", "30/12/2026");
        app.click("saveClient");
        String stored = expiries();
        assertTrue(app.screenText() + stored, stored.contains("B-91") && stored.contains("Orange Soda 1L"));
    }

    /** A client search typed on until nothing matches keeps its last rows, and the tapped row is the client saved. */
    @Test
    public void newShortExpiryForAClientFoundBySearch() throws Exception {
        app.clickText("Short Expiries").menu("newclientorder");
        // The second text, kiliz, matches no client; the rows left from kili must still be there,
        // and tapping one must select Kilimani Stores.
        app.type("clients_search", "kili").type("clients_search", "kiliz").clickText("Kilimani Stores").clickText("Cola 300ml");
        // at Kilimani Stores, as the rule of being on site asks
        AppDriver.setLocation(-1.2900, 36.7850);
        // Saved once the phone's fix is set beside that client; setLocation stamps the fix with
        // the current clock.
        app.type("batchNo", "B-93").type("quantity", "5").type("expiryDate", "30/12/2026").click("saveClient");
        String stored = expiries();
        // The saved record names the client that was tapped.
        assertTrue(app.screenText() + stored, stored.contains("\"clientName\":\"Kilimani Stores\"") && stored.contains("B-93"));
    }

    /** A refresh with a search typed shows every client again, and a tapped row opens that client. */
    @Test
    public void clientRowAfterSearchAndRefresh() throws Exception {
        app.clickText("Short Expiries").menu("newclientorder");
        // The refresh comes while kili is still typed; afterwards Kilimani Stores must be found
        // among all the clients.
        app.type("clients_search", "kili").menu("refreshappointments").clickText("Kilimani Stores").clickText("Cola 300ml");
        assertTrue(app.screenText(), app.screenText().contains("Submit sku expiry report for Kilimani Stores"));
    }

    /** A category tab picked while a search is typed shows only the matches in it. */
    @Test
    public void productTabKeepsTheSearch() throws Exception {
        app.clickText("Short Expiries").menu("newclientorder").clickText("Westlands Mart");
        // The tab is chosen after the search text is typed, and the search must still apply inside
        // it.
        app.type("searchbox", "mango").clickText("Beverages");
        assertTrue(app.screenText(), app.screenText().contains("Mango Juice 500ml") && !app.screenText().contains("Cola 300ml"));
    }

    /** After a client filter and a refresh, a tapped row opens that row's expiry. */
    @Test
    public void shortExpiryRowAfterFilterAndRefresh() throws Exception {
        // A record for Kilimani Stores is saved first, so the kili filter has a row to keep.
        app.clickText("Short Expiries").menu("newclientorder").clickText("Kilimani Stores").clickText("Cola 300ml");
        // saved at Kilimani Stores, as the rule of being on site asks
        AppDriver.setLocation(-1.2900, 36.7850);
        app.type("batchNo", "B-92").type("quantity", "4").type("expiryDate", "30/12/2026").click("saveClient");
        // Presses back until the expiry list is in front again, however many screens the save left
        // on top.
        while (!app.current().getClass().getSimpleName().equals("SkuExpiriesViewActivity")) {
            app.back();
        }
        // Refresh, filter on kili, then refresh again: the tapped row must still open its own
        // record after the list is rebuilt twice.
        app.menu("refreshorders").type("searchbox", "kili").menu("refreshorders");
        app.clickText("Mango Juice 500ml");
        // The form's title names the product of the tapped row.
        assertTrue(app.screenText(), app.screenText().contains("Update expiry report for Mango Juice 500ml"));
    }

    @Test
    public void availabilityReportIsSent() throws Exception {
        app.clickText("Availability").clickText("Westlands Mart").clickText("Beverages");
        // The summary switch is flipped, then Save and Submit Report are tapped by their text.
        app.click("availablesummaryswitch").clickText("Save").clickText("Submit Report");
        assertTrue(app.screenText(), app.screenText().contains("[toast] Successfully submitted"));
    }

    @Test
    public void shareOfShelfNeedsTheShelfSizeThenIsSaved() throws Exception {
        app.clickText("Share of Shelf").clickText("Westlands Mart").clickText("Beverages shelf");
        // Each field is found by the product its row names; the three values add up to 8.
        typeHint("Mango Juice", "4").typeHint("FizzCo Cola", "3").typeHint("JuiceMax Mango", "1");
        app.click("saveReportButton");
        // Without a shelf size, the save is refused with a message.
        assertTrue(app.screenText(), app.screenText().contains("not set or setting set to zero"));
        // The shelf size is set to 10 through the shelf-size form, after which the same 8 can be
        // saved.
        app.click("updateshelfsize").type("shelfsize", "10").clickText("Update shelf size");
        app.click("saveReportButton");
        assertTrue(app.screenText(), app.screenText().contains("[toast] Successfully submitted"));
    }

    @Test
    public void shareOfShelfWithDecimalsThatFillTheShelfIsSaved() throws Exception {
        app.clickText("Share of Shelf").clickText("Westlands Mart").clickText("Beverages shelf");
        // The values add up to exactly the shelf size of 10; in Java doubles, summed left to
        // right, 6.4 + 1.8 + 1.8 gives 10.000000000000002.
        typeHint("Mango Juice", "6.4").typeHint("FizzCo Cola", "1.8").typeHint("JuiceMax Mango", "1.8");
        app.click("updateshelfsize").type("shelfsize", "10").clickText("Update shelf size");
        app.click("saveReportButton");
        assertTrue(app.screenText(), app.screenText().contains("[toast] Successfully submitted"));
    }

    @Test
    public void shareOfShelfCategoriesShowAgainOnASecondOpening() throws Exception {
        // The outlet's category list is opened, left and opened again.
        app.clickText("Share of Shelf").clickText("Westlands Mart").back();
        app.clickText("Westlands Mart");
        assertTrue(app.screenText(), app.screenText().contains("Beverages shelf"));
    }

    @Test
    public void priceReportIsSubmitted() throws Exception {
        app.clickText("Prices").clickText("Westlands Mart").clickText("Mango Juice 500ml");
        // One price for the rep's own product and one for the competitor's, each field found by
        // its hint.
        typeHint("Mango Juice 500ml", "120").typeHint("JuiceMax Mango", "110");
        app.clickText("Submit");
        assertTrue(app.screenText(), app.screenText().contains("[toast] Successfully submitted"));
    }

    @Test
    public void damagesReportIsSubmitted() throws Exception {
        app.clickText("Damages").clickText("Westlands Mart").clickText("Mango Juice 500ml");
        // Submitting with no damage quantity is refused with a dialog.
        app.click("submit_report");
        assertTrue(app.screenText(), app.screenText().contains("Provide a valid Quantity for atleast 1 listed damages options"));
        // Ok dismisses that dialog; clickText looks in a showing dialog first.
        app.clickText("Ok");
        // Broken is one of the damage options, and a quantity of 2 meets the rule of at least one.
        typeHint("Broken", "2");
        app.type("gsnnumber", "GSN-1").type("notes", "Crushed crate").click("submit_report");
        assertTrue(app.screenText(), app.screenText().contains("[toast] Submitted successfully"));
    }

    @Test
    public void damagesReportIsSubmittedAfterTheCameraIsCancelled() throws Exception {
        // The phone reports a camera, so the photo button can start one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        app.clickText("Damages").clickText("Westlands Mart").clickText("Mango Juice 500ml");
        app.click("takePhoto");
        ShadowActivity.IntentForResult shot = shadowOf(app.current()).getNextStartedActivityForResult();
        // The camera is answered with RESULT_CANCELED and no data; the report is then sent without
        // a GSN number or notes.
        shadowOf(app.current()).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        typeHint("Broken", "2");
        app.click("submit_report");
        assertTrue(app.screenText(), app.screenText().contains("[toast] Submitted successfully"));
    }

    @Test
    public void promotionIsSubmitted() throws Exception {
        // Picks the promotion and then the outlet, and submits the form as it shows.
        app.clickText("Promotions").clickText("Juice festival").clickText("Westlands Mart").clickText("Submit");
        assertTrue(app.screenText(), app.screenText().contains("[toast] Successfully submitted"));
    }

    /** The phone is turned while the promotion's products and give-aways load. */
    @Test
    public void promotionFormShowsAfterATurnWhileItLoads() throws Exception {
        app.clickText("Promotions").clickText("Juice festival");
        // hold and release bracket the outlet tap and the turn, so the rotation happens while the
        // promotion's products are still being fetched.
        app.server().hold("get_promotion_products");
        app.clickText("Westlands Mart").rotate();
        app.server().release();
        // Lets the released answer reach the recreated screen before Submit is tapped.
        app.settle();
        app.clickText("Submit");
        assertTrue(app.screenText(), app.screenText().contains("[toast] Successfully submitted"));
    }

    @Test
    public void priceComplianceIsSubmitted() throws Exception {
        app.clickText("Price Compliance").clickText("Westlands Mart").clickText("Beverages");
        // Fills every field with this hint in the category.
        typeHint("Product selling price", "100");
        app.clickText("Submit");
        assertTrue(app.screenText(), app.screenText().contains("[toast] Submitted."));
    }

    /** A price typed from its decimal point on, ".5", is taken keystroke by keystroke and submitted. */
    @Test
    public void priceComplianceTakesAPriceBegunWithItsPoint() throws Exception {
        app.clickText("Price Compliance").clickText("Westlands Mart").clickText("Beverages");
        // The decimal point alone comes first, as a user's first keystroke would.
        typeHint("Product selling price", ".");
        // Then the full text, .5, which must be taken as a price.
        typeHint("Product selling price", ".5");
        app.clickText("Submit");
        assertTrue(app.screenText(), app.screenText().contains("[toast] Submitted."));
    }

    @Test
    public void competitorActivityIsSubmitted() throws Exception {
        // Each select_ field opens a chooser, and its entry is tapped by its text.
        app.clickText("Competitor Activity").click("select_outlet").clickText("Westlands Mart");
        app.click("select_product_category").clickText("Beverages");
        app.click("select_competitor_brand").clickText("FizzCo");
        app.click("select_promotion").clickText("Buy 2 get 1 free");
        app.type("effect_on_sales_quantity", "3").type("notes", "Two for one on cola").click("submit_button");
        assertTrue(app.screenText(), app.screenText().contains("[toast] Submitted"));
    }

    @Test
    public void competitorActivityIsSubmittedAfterTheCameraIsCancelled() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        app.clickText("Competitor Activity").click("select_outlet").clickText("Westlands Mart");
        app.click("select_product_category").clickText("Beverages");
        app.click("select_competitor_brand").clickText("FizzCo");
        app.click("select_promotion").clickText("Buy 2 get 1 free");
        // select_photo starts a picker for a result, which is answered as cancelled.
        app.click("select_photo");
        ShadowActivity.IntentForResult shot = shadowOf(app.current()).getNextStartedActivityForResult();
        shadowOf(app.current()).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        app.type("effect_on_sales_quantity", "3").type("notes", "Two for one on cola").click("submit_button");
        assertTrue(app.screenText(), app.screenText().contains("[toast] Submitted"));
    }

    /** Turning the phone on the client list keeps its job: the tapped client opens the short-expiry products. */
    @Test
    public void shortExpiryClientAfterTurningThePhone() throws Exception {
        app.clickText("Short Expiries").menu("newclientorder");
        // rotate recreates the client list from its saved state before a row is tapped.
        app.rotate();
        app.clickText("Parklands Grocers").clickText("Salted Crisps 50g");
        // The form's title names the client tapped after the turn.
        assertTrue(app.screenText(), app.screenText().contains("Submit sku expiry report for Parklands Grocers"));
    }
}
