/*
 * Takes the rep through the Expenses and Pay module: expenses with receipts, mileage trips, fuel
 * logs, fares, commission and payslip. Each test calls open, which marks the phone as having a
 * camera, logs in and picks a feature. Photos come from takePhoto, which answers the app's camera
 * request by writing a JPEG into the file behind the Uri the app asked for. Results are checked on
 * screen, in the stub server's stored records (fetched with serverGet and matched as JSON text)
 * and, for the payslip, in the PDF written to Downloads. The Config qualifiers fix the screen at
 * 360 by 640 dp, xhdpi.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.ralrazo.apps.androidapp.CostManager;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRepExpensesActivity;
import com.ralrazo.apps.androidapp.activities.ReceiptScanActivity;
import com.ralrazo.apps.androidapp.activities.fares.FaresActivity;
import com.ralrazo.apps.androidapp.activities.fuellogs.FuelLogDetailActivity;
import com.ralrazo.apps.androidapp.activities.fuellogs.FuelLogsActivity;
import com.ralrazo.apps.androidapp.activities.fuellogs.NewFuelLogsActivity;
import com.ralrazo.apps.androidapp.activities.mileagelogs.FinalReadingMileageLogActivity;
import com.ralrazo.apps.androidapp.activities.mileagelogs.MileageLogsScanActivity;
import com.ralrazo.apps.androidapp.activities.mileagelogs.NewSalesRepMileageLogActivity;
import com.ralrazo.apps.androidapp.activities.mileagelogs.SalesRepMileageLogs;
import com.ralrazo.apps.androidapp.start.AppDriver;
import com.torlarex.common.Upload;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

/** Expenses, mileage, fuel, fares, commission and payslip, as the seeded rep. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExpensesJobsTest {

    /**
     * Stays null until open runs, so stop only stops a driver that exists.
     */
    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    /** Logs in as the rep and picks a feature of the "Expenses and Pay" module. */
    private void open(String feature) throws IOException {
        // The camera feature is set on the shadow package manager before login, so it is already
        // present from the app's start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true); // the phone has a camera
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Expenses and Pay").clickText(feature);
    }

    private void takePhoto() throws IOException {
        takePhoto(64, 48);
    }

    /** The phone's camera: writes a width by height photo where the app asked and hands back RESULT_OK. */
    private void takePhoto(int width, int height) throws IOException {
        // Started-for-result intents are taken one at a time until the image capture one turns up,
        // and any earlier ones are dropped. If none is left, shot is null and the assert fails,
        // showing the screen text.
        ShadowActivity.IntentForResult shot = shadowOf(app.current()).getNextStartedActivityForResult();
        while (shot != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.intent.getAction())) {
            shot = shadowOf(app.current()).getNextStartedActivityForResult();
        }
        assertNotNull("no camera started: " + app.screenText(), shot);
        // EXTRA_OUTPUT is where the app wants the photo, and the Uri's last path segment names the
        // file written below.
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A grey bitmap of the given size is saved as a JPEG at quality 90.
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        // The file behind the app's FileProvider Uri (Robolectric can't open its descriptor on Java 17).
        File target = new File(Upload.getMediaStoreDir(app.current()), out.getLastPathSegment());
        try (OutputStream o = new java.io.FileOutputStream(target)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // The result carries no data intent, so the app has to read the photo from the output file
        // it named. settle lets the app handle the result before the test goes on.
        shadowOf(app.current()).receiveResult(shot.intent, Activity.RESULT_OK, null);
        app.settle();
    }

    /**
     * Searches the view tree depth-first, in child order, and returns the first EditText, or null
     * if the tree has none. It reaches the text field of a dialog the app builds, where no id is
     * used.
     */
    private static android.view.View firstEdit(android.view.View v) {
        if (v instanceof android.widget.EditText) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = firstEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void costManagerLeadsToExpensesAndMileage() throws Exception {
        open("Cost Manager");
        assertTrue(app.current() instanceof CostManager);
        app.click("mileagelog");
        assertTrue(app.current() instanceof SalesRepMileageLogs);
        // back returns to the Cost Manager so that its second button can be tried.
        app.back();
        app.click("expenseslog");
        assertTrue(app.current() instanceof SalesRepExpensesActivity);
    }

    @Test
    public void expensesListWithTotalAndReceipt() throws Exception {
        open("Expenses");
        String list = app.screenText();
        // The seeded list shows a total of 1,500.00, and its receipt link opens
        // ReceiptScanActivity with the receipt file in the receiptpath extra.
        assertTrue(list, list.contains("Expenses Total: 1,500.00") && list.contains("Parking and lunch"));
        app.clickText("Yes-Click to View");
        assertTrue(app.current() instanceof ReceiptScanActivity);
        assertEquals("receipt-1.txt", app.current().getIntent().getStringExtra("receiptpath"));
    }

    @Test
    public void newExpenseIsSavedAndListed() throws Exception {
        open("Expenses");
        app.menu("newexpense");
        app.type("amount", "2,400").type("details", "Client lunch");
        // scanreceipt first asks for a receipt name in a dialog. The name goes into the dialog's
        // first text field and is confirmed with OK before the camera is answered.
        app.click("scanreceipt");
        androidx.appcompat.app.AlertDialog name = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) firstEdit(name.getWindow().getDecorView())).setText("lunch");
        app.clickText("OK");
        takePhoto();
        app.click("saveExpense");
        String list = app.screenText();
        // The new 2,400.00 joins the seeded 1,500.00, so the total reads 3,900.00. The server must
        // store the amount with two decimals even though "2,400" was typed.
        assertTrue(list, list.contains("Client lunch") && list.contains("Expenses Total: 3,900.00"));
        String stored = app.serverGet("/salesrep?action=get_salesrep_expenses&salesRepEmail=rep@example.com");
        assertTrue(stored, stored.contains("\"details\":\"Client lunch\"") && stored.contains("\"amount\":\"2,400.00\""));
    }

    /** A receipt photo is sent scaled to fit within 700 by 600, whatever its shape. */
    @Test
    public void receiptPhotoIsSentWithinSevenHundredBySixHundred() throws Exception {
        open("Expenses");
        app.menu("newexpense");
        app.type("amount", "300").type("details", "Fuel receipt");
        app.click("scanreceipt");
        androidx.appcompat.app.AlertDialog name = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) firstEdit(name.getWindow().getDecorView())).setText("fuel");
        app.clickText("OK");
        // A photo a little wider than tall: fitting its width alone would leave it 656 high.
        takePhoto(800, 750);
        app.click("saveExpense");
        String stored = app.serverGet("/salesrep?action=get_salesrep_expenses&salesRepEmail=rep@example.com");
        // Extracts the receipt name of the Fuel receipt record, where [^}]* keeps the match inside
        // that one record. With no match, replaceAll returns the whole text unchanged.
        String receipt = stored.replaceAll("(?s).*\"details\":\"Fuel receipt\"[^}]*\"receipt\":\"([^\"]+)\".*", "$1");
        // The uploaded file is fetched back from the stub server and decoded with ImageIO to read
        // its size.
        try (java.io.InputStream in = new java.net.URL(app.server().baseUrl() + "/uploads-proxy?file=" + receipt).openStream()) {
            java.awt.image.BufferedImage sent = javax.imageio.ImageIO.read(in);
            assertNotNull(stored, sent);
            assertTrue(sent.getWidth() + "x" + sent.getHeight(), sent.getWidth() <= 700 && sent.getHeight() <= 600);
        }
    }

    @Test
    public void receiptPickedFromTheGalleryIsUploadedWithTheExpense() throws Exception {
        open("Expenses");
        app.menu("newexpense");
        app.type("amount", "800").type("details", "Taxi to depot");
        // the gallery lists the photo under its album: its display name holds a folder
        Uri photo = Uri.parse("content://media.gallery/photos/7");
        // The fake cursor answers every column with the same folder-prefixed display name, and its
        // close does nothing.
        shadowOf(app.current().getContentResolver()).setCursor(photo, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return "Receipts/taxi.jpg"; }
            @Override public void close() { }
        });
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Opening the photo Uri gives the app a 64 by 48 JPEG.
        shadowOf(app.current().getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        app.click("pickfromgallery");
        ShadowActivity.IntentForResult picker = shadowOf(app.current()).getNextStartedActivityForResult();
        assertNotNull("no picker started: " + app.screenText(), picker);
        // The picker's result carries the photo Uri as its data.
        shadowOf(app.current()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        app.settle();
        app.click("saveExpense");
        String stored = app.serverGet("/salesrep?action=get_salesrep_expenses&salesRepEmail=rep@example.com");
        // The record's receipt must end in .jpg even though the display name held a folder; [^}]*
        // ties details and receipt to the same record.
        assertTrue(stored, stored.matches("(?s).*\\{[^}]*\"details\":\"Taxi to depot\"[^}]*\"receipt\":\"[^\"]+\\.jpg\".*"));
    }

    @Test
    public void newExpenseNeedsAnAmountAndDetails() throws Exception {
        open("Expenses");
        app.menu("newexpense");
        // An amount of 0 fails first. Then a valid amount with empty details fails on the details
        // field. Both errors are read from the fields, and the screen never leaves the new-expense
        // activity.
        app.type("amount", "0").type("details", "Nothing");
        app.click("saveExpense");
        assertEquals("Enter a valid amount", String.valueOf(
                ((android.widget.EditText) app.current().findViewById(R.id.amount)).getError()));
        app.type("amount", "100").type("details", "");
        app.click("saveExpense");
        assertEquals("Provide the expense details", String.valueOf(
                ((android.widget.EditText) app.current().findViewById(R.id.details)).getError()));
        assertTrue(app.current() instanceof com.ralrazo.apps.androidapp.NewSalesRepExpenseActivity);
    }

    @Test
    public void mileageLogsFilterAndNewTripWaitsForTheOpenOne() throws Exception {
        open("Mileage");
        String list = app.screenText();
        // The seeded Depot trip is still open: a new trip is refused with a message, and the
        // Complete filter hides it.
        assertTrue(list, list.contains("Depot") && list.contains("Westlands Mart") && list.contains("45,200.00"));
        app.menu("newmileagelog");
        assertTrue(app.screenText(), app.screenText().contains("Please complete your previous trip"));
        app.pick("mileagelogsfilter", "Complete");
        assertTrue(app.screenText(), !app.screenText().contains("Depot"));
    }

    @Test
    public void finalReadingCompletesTheTripThenANewTripStarts() throws Exception {
        open("Mileage");
        app.clickText("Depot");
        assertTrue(app.current() instanceof FinalReadingMileageLogActivity);
        // 45100 is turned away with a message. 45262 is then accepted and stored as the number
        // finalSpeedometerReading.
        app.type("finalreading", "45100");
        app.clickText("Save");
        assertTrue(app.screenText(), app.screenText().contains("Final reading cannot be lower than the previous reading"));
        app.type("finalreading", "45262");
        app.click("button1scan");
        takePhoto();
        app.clickText("Save");
        String logs = app.serverGet("/salesrep?action=get_salesrep_mileagelogs&salesRepEmail=rep@example.com");
        assertTrue(logs, logs.contains("\"finalSpeedometerReading\":45262"));
        assertTrue(app.current() instanceof SalesRepMileageLogs);
        app.menu("newmileagelog");
        assertTrue(app.current() instanceof NewSalesRepMileageLogActivity);
        // The new trip starts at 45262, the final reading just saved.
        app.type("from", "Westlands Mart").type("destination", "Kilimani Stores").type("firstspeedometrereading", "45262");
        app.pick("isroundtrip", "Yes");
        // The phone's place is set and the driver settled before Save is pressed.
        AppDriver.setLocation(AppDriver.HERE_LATITUDE, AppDriver.HERE_LONGITUDE);
        app.settle();
        app.clickText("Save");
        assertTrue(app.screenText(), app.current() instanceof SalesRepMileageLogs);
        logs = app.serverGet("/salesrep?action=get_salesrep_mileagelogs&salesRepEmail=rep@example.com");
        // roundTrip is stored as the string "1" in the same record as the Kilimani Stores
        // destination.
        assertTrue(logs, logs.matches("(?s).*\"destination\":\"Kilimani Stores\"[^}]*\"roundTrip\":\"1\".*"));
        // The round trip lists as one.
        android.widget.ListView rows = app.current().findViewById(R.id.mileagelogslist);
        // Only the rows the ListView has laid out are read. If more than one row matches, the last
        // one wins; if none matches, roundTrip stays null and the assert fails.
        String roundTrip = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.view.View row = rows.getChildAt(i);
            if ("Kilimani Stores".equals(((android.widget.TextView) row.findViewById(R.id.to)).getText().toString()))
                roundTrip = ((android.widget.TextView) row.findViewById(R.id.roundtrip)).getText().toString();
        }
        assertEquals("Yes", roundTrip);
        // The new trip is the latest and still open: no other trip starts.
        app.menu("newmileagelog");
        assertTrue(app.screenText(), app.screenText().contains("Please complete your previous trip"));
        assertTrue(app.current() instanceof SalesRepMileageLogs);
        // The reopened list reads "All" over both trips; each filter lists only its own.
        assertEquals("All", ((Spinner) app.current().findViewById(R.id.mileagelogsfilter)).getSelectedItem());
        assertTrue(app.screenText(), app.screenText().contains("Depot") && app.screenText().contains("Kilimani Stores"));
        app.pick("mileagelogsfilter", "Incomplete");
        assertTrue(app.screenText(), !app.screenText().contains("Depot") && app.screenText().contains("Kilimani Stores"));
        app.pick("mileagelogsfilter", "Complete");
        assertTrue(app.screenText(), app.screenText().contains("Depot") && !app.screenText().contains("Kilimani Stores"));
    }

    @Test
    public void finalReadingWithACancelledCameraStillCompletesTheTrip() throws Exception {
        open("Mileage");
        app.clickText("Depot");
        app.type("finalreading", "45262");
        app.click("button1scan");
        // The same drain of started intents as in takePhoto, but here the camera answers
        // RESULT_CANCELED and writes no file.
        ShadowActivity.IntentForResult shot = shadowOf(app.current()).getNextStartedActivityForResult();
        while (shot != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.intent.getAction())) {
            shot = shadowOf(app.current()).getNextStartedActivityForResult();
        }
        assertNotNull("no camera started: " + app.screenText(), shot);
        shadowOf(app.current()).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        app.clickText("Save");
        String logs = app.serverGet("/salesrep?action=get_salesrep_mileagelogs&salesRepEmail=rep@example.com");
        // The trip is still completed at 45262 without a scan, and the list reopens.
        assertTrue(logs, logs.contains("\"finalSpeedometerReading\":45262"));
        assertTrue(app.screenText(), app.current() instanceof SalesRepMileageLogs);
    }

    @Test
    public void completedTripShowsItsScans() throws Exception {
        open("Mileage");
        // All is picked first so the open Depot trip can be tapped. Once saved it lists under
        // Complete, and tapping it there opens its scans instead of the final-reading screen.
        app.pick("mileagelogsfilter", "All");
        app.clickText("Depot");
        app.type("finalreading", "45262");
        app.click("button1scan");
        takePhoto();
        app.clickText("Save");
        app.pick("mileagelogsfilter", "Complete");
        app.clickText("Depot");
        assertTrue(app.current() instanceof MileageLogsScanActivity);
    }

    @Test
    public void fuelLogsListDetailAndNewLog() throws Exception {
        open("Fuel");
        assertTrue(app.current() instanceof FuelLogsActivity);
        // The seeded log lists the plate and the reading 45210.0, and tapping the reading opens
        // its detail.
        assertTrue(app.screenText(), app.screenText().contains("KDA 123A") && app.screenText().contains("45210.0"));
        app.clickText("45210.0");
        assertTrue(app.current() instanceof FuelLogDetailActivity);
        app.back();
        app.menu("add_fuellog");
        assertTrue(app.current() instanceof NewFuelLogsActivity);
        app.type("etPrice", "182.5").type("etLitres", "25").type("etSpeedometer", "45300").type("etVehicleNo", "KDA 123A");
        app.click("btnScan");
        takePhoto();
        app.click("btnSubmit");
        assertTrue(app.current() instanceof FuelLogsActivity);
        // The space in the plate is sent as %20 in the query.
        String logs = app.serverGet("/salesrep?action=get_fuellogs_by_salesrepid_and_numberplate&userEmail=rep@example.com&numberPlate=KDA%20123A");
        assertTrue(logs, logs.contains("45300"));
        // datePlaced must read as a two-digit day, three-letter month, four-digit year and 12-hour
        // time with AM or PM. It must be followed at once by speedometerReading 45300, which ties
        // the date to the new log.
        assertTrue(logs, logs.matches("(?s).*\"datePlaced\":\"\\d\\d [A-Z][a-z]{2} \\d{4} \\d\\d:\\d\\d [AP]M\",\"speedometerReading\":45300.*"));
        // The latest log's reading (45300) is the least the next one may read.
        app.menu("add_fuellog");
        app.type("etPrice", "181").type("etLitres", "20").type("etSpeedometer", "45250").type("etVehicleNo", "KDA 123A");
        app.click("btnScan");
        takePhoto();
        app.click("btnSubmit");
        // 45250 is below 45300, so the form stays open with the message.
        assertTrue(app.screenText(), app.screenText().contains("Odometer reading should be higher"));
        assertTrue(app.current() instanceof NewFuelLogsActivity);
        // A retake that is cancelled leaves no photo, so the log is not sent.
        app.type("etSpeedometer", "45400").click("btnScan");
        ShadowActivity.IntentForResult retake = shadowOf(app.current()).getNextStartedActivityForResult();
        shadowOf(app.current()).receiveResult(retake.intent, Activity.RESULT_CANCELED, null);
        app.click("btnSubmit");
        assertTrue(app.screenText(), app.screenText().contains("Odometer reading scan is required"));
    }

    @Test
    public void faresPerDayWithTotal() throws Exception {
        open("Fares");
        assertTrue(app.current() instanceof FaresActivity);
        // With the start date 7 days back, the fares in that span total 700 KES over one client.
        app.click("startDate").pickDate(-7);
        String fares = app.screenText();
        assertTrue(fares, fares.contains("TOTAL 700 KES") && fares.contains("1 Clients"));
    }

    /** Sets the month and year pickers of the showing dialog (as a user's scroll does) and presses its positive button. */
    private void pickMonth(int month, int year) {
        // NumberPicker.setValue does not call the picker's value-change listener, so only the
        // values present when the positive button is clicked can count.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.monthPicker)).setValue(month);
        ((NumberPicker) picker.findViewById(R.id.yearPicker)).setValue(year);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    @Test
    public void commissionForAPickedMonth() throws Exception {
        open("My Commission");
        // The month and year of a day 30 days back are picked. Calendar.MONTH counts from zero, so
        // one is added.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.DAY_OF_MONTH, -30);
        app.click("date");
        pickMonth(last.get(Calendar.MONTH) + 1, last.get(Calendar.YEAR));
        String shown = app.screenText();
        assertTrue(shown, shown.contains("15,000.00") && shown.contains("27,000.00"));
        // The rep's identity number and phone number are not written to the phone's log.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse(line.toString(), String.valueOf(line.msg).contains("12345678") || String.valueOf(line.msg).contains("+254700000101"));
        }
        // This month has no figures yet, so none of last month's stay on screen.
        Calendar now = Calendar.getInstance();
        app.click("date");
        pickMonth(now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
        // Picking the current month must clear the earlier figures from the screen.
        assertFalse(app.screenText(), app.screenText().contains("15,000.00"));
    }

    @Test
    public void payslipPdfForLastMonth() throws Exception {
        // the phone has a PDF viewer
        ComponentName viewer = new ComponentName("org.example.pdfviewer", "org.example.pdfviewer.ViewActivity");
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The viewer is registered with an ACTION_VIEW filter, the default category and the
        // application/pdf type, so a view intent for a PDF resolves to it.
        apps.addActivityIfNotPresent(viewer);
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        apps.addIntentFilterForActivity(viewer, pdfs);
        // one shared storage, as on a phone: the public Downloads folder lies under the external storage root
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        open("My Payslip");
        Calendar last = Calendar.getInstance();
        last.add(Calendar.DAY_OF_MONTH, -30);
        pickMonth(last.get(Calendar.MONTH), last.get(Calendar.YEAR));
        app.clickText("Open");
        // The PDF is looked for in a Downloads folder named by the app_name string. It must exceed
        // 500 bytes and begin with the four ASCII bytes %PDF.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                app.current().getString(R.string.app_name) + "/Jane Doe.pdf");
        assertTrue(pdf + " missing", pdf.length() > 500);
        try (java.io.InputStream in = new java.io.FileInputStream(pdf)) {
            assertEquals("%PDF", new String(in.readNBytes(4), java.nio.charset.StandardCharsets.US_ASCII));
        }
        // The last intent in app.outside must be a view of a PDF.
        Intent shown = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, shown.getAction());
        assertEquals("application/pdf", shown.getType());
    }

    @Test
    public void fuelLogTheServerDoesNotGetSaysItWasNotSaved() throws Exception {
        open("Fuel");
        app.menu("add_fuellog");
        app.type("etPrice", "182.5").type("etLitres", "25").type("etSpeedometer", "45300").type("etVehicleNo", "KDA 123A");
        app.click("btnScan");
        takePhoto();
        // The stub server is stopped after the photo is taken, so the submit fails and the form
        // stays open with the error.
        app.server().stop();
        app.click("btnSubmit");
        assertTrue(app.screenText(), app.current() instanceof NewFuelLogsActivity
                && app.screenText().contains("An error occurred saving the fuel log"));
    }
}
