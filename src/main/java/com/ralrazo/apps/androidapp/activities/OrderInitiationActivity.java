/*
 * Builds the checkout screen for the cart held in the application object. It lists each cart item
 * with its line total and the order total, then lets the user pick a sale mode, order type, client
 * contact and supplier before submitting. Network work runs in AsyncTasks that read the shared
 * currentTask field to choose a branch. At creation, contacts are fetched and then stockists,
 * while customer settings are fetched separately to decide whether an order reference is picked on
 * another screen or generated here. Files from the camera or a content picker collect in files and
 * are sent with the order; a successful placement posts a location update, clears the cart and
 * opens the client's orders screen.
 */
package com.ralrazo.apps.androidapp.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.CartItem;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientContactEntity;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ClientOrderActivityView;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.RalrazoUtility;
import com.ralrazo.apps.androidapp.Order;
import com.ralrazo.apps.androidapp.OrderEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.PermissionUtil;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class OrderInitiationActivity extends BaseActivity
{
    /**
     * Request code for OrderReferenceSearchActivity; onActivityResult copies that screen's
     * "serialNumber" extra into ourRefValue when it returns RESULT_OK.
     */
    private static final int PICK_ORDER_REF = 999;

    /**
     * Values are read from two fields: currentTask picks the branch OrderConnector runs, and
     * mediaTask picks the action onRequestPermissionsResult resumes; scanOrder and pickOrderFile
     * are only ever stored in mediaTask.
     */
    enum Task
    {
        PlaceOrder, Geolocate, GetStockists, scanOrder, pickOrderFile
    }

    String clientName;

    /**
     * Read from the ClientActivity_ID intent extra; it is sent as the order's client name, used to
     * fetch contacts, and passed on to the orders screen.
     */
    String clientId;
    TextView clientNameTv;
    private AutoCompleteTextView modesSpinner;
    private AutoCompleteTextView typesSpinner;
    private AutoCompleteTextView stockistSpinner;

    private AutoCompleteTextView clientContactSpinner;

    Response orderResponse;

    /**
     * Stays null until a sale mode is picked; placeOrder rejects null or the "sale mode"
     * placeholder text, compared ignoring case.
     */
    String selectedSaleMode;
    String selectedOrderType;
    String selectedClientContact;
    /**
     * Taken from the application in onCreate; it feeds the item list and is sent as the order's
     * products.
     */
    private List<CartItem> cartItems;
    RalrazoApplication appContext;
    EditText clientRef;
    EditText orderNotes;
    LinearLayout selectOrderRef;
    TextView orderReference;
    TextView orderStatusTv;
    TextView orderItemsTv;
    TextView totalCostTv;
    ListView orderProductsListView;
    Button placeOrderButton;
    ImageView orderScanPreview;

    Response clientsContactsResponse;
    List<ClientContactEntity> clientsContactsList;
    Integer clientContactId;//Position of the selected contact in clientsContactsList
    ProgressDialog pDialog;
    OrderInitiationActivity.Task currentTask;
    final String CASH_SALE_MODE = "Cash";
    final String CREDIT_SALE_MODE = "Credit";
    final String MOBILE_MONEY_SALE_MODE = "Mobile Money";
    /**
     * Set to true only after the server answers "added"; it blocks a second submission, gates
     * completeOrder, and is saved and restored across recreation.
     */
    boolean orderSubmitted = false;
    boolean orderPrinted = false;
    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState; the string keys written
     * inline there pair with them.
     */
    final String SELECTED_SALE_MODE_KEY = "selected_sale_mode";
    final String SELECTED_CLIENT_CONTACT_KEY = "selected_client_contact";
    final String ORDERNOTES_KEY = "order_notes";
    final String CUSTOMER_REF_KEY = "customer_ref";
    final String FOUR_SPACES = "    ";
    final String TWO_SPACES = "  ";
    final String ENDLINE = "\n";
    private int selectedSaleModePosition;
    String clientRefValue;
    /**
     * Holds either the serial picked on the reference search screen or a generated "ORD" number,
     * depending on customerSetting.enforceOrderReferencesCheck.
     */
    String ourRefValue;
    String orderNotesValue;
    /**
     * Filled by the GetStockists task; onPostExecute then inserts a placeholder at index 0, so
     * spinner positions match list indices.
     */
    List<ClientEntity> salesRepStockists = null;
    /**
     * A spinner position, not a stockist id; position 0 is the "Select a Supplier" placeholder.
     */
    Integer stockistId;
    String orderNumber;
    String orderStatus;

    Task mediaTask;
    /**
     * Request codes for the file chooser and the camera, handled in onActivityResult.
     */
    final int PICKFROMFILE = 40;
    final int SCAN = 50;
    /**
     * Holds the camera output path while a scan is pending, then the resized copy's path if
     * resizing returns one; it is saved so a recreated activity can still show the preview.
     */
    String filePath = null;
    /**
     * Every attached path, in the order added; the whole list is passed to PlaceOrder.
     */
    List<String> files = new ArrayList<>();
    private CustomerSetting customerSetting;
    /**
     * Runs the network call named by currentTask off the main thread, then updates the UI in
     * onPostExecute. Because currentTask is a shared field, it must be set before each execute,
     * and onPostExecute reads it again to pick its branch.
     */
    private class OrderConnector extends AsyncTask<Void, Void, Void>
    {

        @Override
        protected Void doInBackground(Void... params)
        {

            switch (currentTask) {
                case PlaceOrder:
                    OrderEntity order = new OrderEntity();
                    order.setClientName(clientId);
                    order.setProducts(cartItems);
                    order.setSaleMode(selectedSaleMode);
                    order.setSalesRepEmail(Utility.getUserEmail(OrderInitiationActivity.this));
                    // clientContactId is the spinner position and is used as an index into
                    // clientsContactsList; that contact's string id is parsed to an int, so
                    // position 2 holding id "57" sends 57.
                    order.setClientContactId(Integer.parseInt(clientsContactsList.get(clientContactId).id));
                    order.setClientRef(clientRefValue);
                    order.setOurRef(ourRefValue);
                    order.setOrderNotes(orderNotesValue);
                    order.setOrderType(selectedOrderType);

                    if(appContext.placingPredictiveOrder())
                    {
                        order.setPredictedOrderProducts(appContext.getPredictedOrderProducts());
                    }

                    // Only positions above 0 set a supplier, because 0 is the placeholder. Since
                    // the placeholder sits in the list, the position indexes the right entry:
                    // position 3 sends salesRepStockists.get(3).id.
                    if(stockistId != null && stockistId > 0)
                    {
                        order.setStockistId(salesRepStockists.get(stockistId).id);
                    }

                    // The result is kept in a field so onPostExecute can read it on the main
                    // thread.
                    orderResponse = new Order(OrderInitiationActivity.this).PlaceOrder(order, files);
                    break;

                case Geolocate:
                    RalrazoUtility.placeLocationUpdate(appContext,
                                  String.format("User placed order here for %s, %s",
                                       Utility.getClientAlias(OrderInitiationActivity.this),
                                               Utility.formatTitleStyle(clientName)));
                    break;
                    case GetStockists:
                        // An IllegalStateException opens the internet-down screen and leaves
                        // salesRepStockists unchanged; onPostExecute skips the adapter when it is
                        // null.
                        try
                        {
                            Client client = new Client(OrderInitiationActivity.this);
                            salesRepStockists = client.getSalesRepStockists();
                        }
                        catch (IllegalStateException e)
                        {
                            Utility.launchInterneDownActivity(OrderInitiationActivity.this);
                        }
                        break;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            Utility.hideProgressDialog(pDialog);

            switch (currentTask) {
                case PlaceOrder:
                    if (orderResponse != null && orderResponse.value != null) {
                        // The reply is a semicolon-separated string whose first part is the
                        // status. For "added;1024", vals[0] is "added" and vals[1], "1024",
                        // becomes orderNumber; any other reply is shown as it is in the status
                        // view and a toast.
                        String[] vals = orderResponse.value.toString().split(";");

                        if (vals.length > 0 && vals[0].equals("added"))
                        {
                            // The location update reuses this class, so currentTask is switched to
                            // Geolocate before execute and the new task takes that branch.
                            currentTask = Task.Geolocate;
                            appContext.setActiveOrderTrackingId(null);
                            new OrderConnector().execute();
                            appContext.clearPredictedOrderProducts();
                            appContext.setPlacingPredictiveOrder(false);
                            orderSubmitted = true;
                            orderNumber = vals[1];
                            Utility.showToasty(OrderInitiationActivity.this, "Order Successfully Placed");
                            // This runs after orderSubmitted is set, because completeOrder only
                            // navigates when that flag is true.
                            completeOrder();
                        }
                        else
                        {
                            orderStatusTv.setText(orderResponse.value.toString());
                            Utility.showToasty(OrderInitiationActivity.this, orderResponse.value.toString());
                        }
                    }
                // PlaceOrder has no break and falls into Geolocate, which only breaks, so the
                // stockist branch is never reached from here.
                case Geolocate:
                    break;
                case GetStockists:
                    if(salesRepStockists != null)
                    {
                        ClientEntity selectStock = new ClientEntity();
                        selectStock.name = "Select a Supplier";
                        // The placeholder takes index 0 and shifts real stockists up by one, which
                        // is what the stockistId > 0 check in PlaceOrder relies on.
                        salesRepStockists.add(0, selectStock);
                        ArrayAdapter<ClientEntity> stockAdapter = new ArrayAdapter<ClientEntity>(OrderInitiationActivity.this, R.layout.custom_spinner_text, salesRepStockists);
                        stockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        stockistSpinner.setAdapter(stockAdapter);
                    }
                    break;
            }
        }
    }

    /**
     * Fetches the client's contacts, reusing clientsContactsResponse if it is already set.
     * onPostExecute then fills the contact spinner, or shows the response status, and starts the
     * GetStockists task, so the two startup requests run one after the other.
     */
    private class ClietContactsConnector extends AsyncTask<Void, Void, Void>
    {

        @Override
        protected Void doInBackground(Void... params) {
            Client client = new Client(OrderInitiationActivity.this);

            if (clientsContactsResponse == null) {
                clientsContactsResponse = client.getClientContacts(clientId);
            }

            Utility.hideProgressDialog(pDialog);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if(clientsContactsResponse.value != null)
            {
                clientsContactsList = (List<ClientContactEntity>) clientsContactsResponse.value;

                ArrayAdapter<ClientContactEntity> clientsAdapter = new ArrayAdapter<ClientContactEntity>(OrderInitiationActivity.this, R.layout.custom_spinner_text, clientsContactsList);
                clientsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                clientContactSpinner.setAdapter(clientsAdapter);
            }
            else
            {
                orderStatusTv.setText(clientsContactsResponse.status);
            }
            // The dialog created in onCreate is reused to report the next step.
            pDialog.setMessage("Fetching Stockists...");
            currentTask = Task.GetStockists;
            new OrderConnector().execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_initiation);
        Log.e("OrderInit: ", "OrderInit");

        clientNameTv = (TextView) findViewById(R.id.orderdetailsclientname);
        orderStatusTv = (TextView) findViewById(R.id.orderdetailstatus);
        orderItemsTv = (TextView) findViewById(R.id.ordertotalitems);
        totalCostTv = (TextView) findViewById(R.id.totalCost);
        orderProductsListView = (ListView) findViewById(R.id.cartitemslistview);
        typesSpinner = (AutoCompleteTextView) findViewById(R.id.typesSpinner);
        modesSpinner = (AutoCompleteTextView) findViewById(R.id.salesModeSpinner);
        stockistSpinner = (AutoCompleteTextView) findViewById(R.id.stockistSpinner);
        clientContactSpinner = (AutoCompleteTextView) findViewById(R.id.clientContactSpinner);
        clientRef = (EditText) findViewById(R.id.clientref);
        selectOrderRef = (LinearLayout) findViewById(R.id.select_client_reference);
        orderReference = (TextView) findViewById(R.id.order_reference);
        orderNotes = (EditText) findViewById(R.id.ordernotes);
        orderScanPreview = (ImageView) findViewById(R.id.scanPreview);
        placeOrderButton = (Button) findViewById(R.id.checkoutorder);
        clientName = getIntent().getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity");
        clientId = getIntent().getStringExtra("com.ralrazo.apps.androidapp.ClientActivity_ID");

        appContext = (RalrazoApplication)getApplicationContext();

        cartItems = appContext.getCartItems();

        clientNameTv.setText("Order Details for "+ Utility.formatTitleStyle(clientName));
        orderItemsTv.setText("Items In Cart: "+appContext.getTotalCartItems());
        List<Map<String, String>> orderEntries = new ArrayList<>();
        // Each line total is quantity times selling price, and the totals are summed. For example,
        // 3 at 2.50 and 1 at 10.00 give 7.50 and 10.00, for a total of 17.50.
        Double totalCost = 0d;

        for (CartItem cartItem :
                cartItems) {
            Map<String, String> orderEntry = new HashMap<>();
            orderEntry.put("productName", Utility.formatTitleStyle(cartItem.product.name));
            orderEntry.put("quantity", cartItem.quantity.toString());
            orderEntry.put("unitPrice", Utility.formatCurrency(cartItem.sellingPrice));
            Double itemCost = cartItem.quantity * cartItem.sellingPrice;
            totalCost += itemCost;
            orderEntry.put("totalCost", Utility.formatCurrency(itemCost));
            orderEntries.add(orderEntry);
        }

        // The four keys map in order onto the four row views of order_detail_list_entry.
        SimpleAdapter orderEntriesAdapter = new SimpleAdapter(this, orderEntries, R.layout.order_detail_list_entry, new String[]
                {"productName", "quantity", "unitPrice", "totalCost"}, new int[]{R.id.productname,
                R.id.quantity, R.id.unitprice, R.id.totalcost});
        orderProductsListView.setAdapter(orderEntriesAdapter);
        totalCostTv.setText("Total: "+Utility.formatCurrency(totalCost));

        // Sale modes come from the ordersalemodes array resource.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.ordersalemodes, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modesSpinner.setAdapter(adapter);
        modesSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen text is the value sent as the sale mode; the position is kept only
                // for saved state.
                selectedSaleMode = (String)parent.getItemAtPosition(position);
                selectedSaleModePosition = position;
            }
        });
        typesSpinner.setOnItemClickListener((parent, view, position, id) -> {
                selectedOrderType = (String)parent.getItemAtPosition(position);
        });
        stockistSpinner.setOnItemClickListener((parent, view, position, id) ->
        {
            // The raw position is stored; PlaceOrder treats 0 as no supplier.
            stockistId = position;
        });

        clientContactSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // items are ClientContactEntity objects, not strings
                Object clientContact = parent.getItemAtPosition(position);
                selectedClientContact = clientContact == null ? null : clientContact.toString();

                // This position is the index PlaceOrder uses into clientsContactsList, so it stays
                // valid only while the adapter shows that same list.
                clientContactId = position;
            }
        });


        // pDialog must exist before both startup tasks run, since ClietContactsConnector and
        // CustomerSettingsFetcher both show, message or hide this dialog.
        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Getting Contacts...", pDialog);
        new ClietContactsConnector().execute();

        selectOrderRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen serial comes back through onActivityResult under PICK_ORDER_REF.
                startActivityForResult(new Intent(getBaseContext(), OrderReferenceSearchActivity.class), PICK_ORDER_REF);
            }
        });

        //check order references turned on
        new CustomerSettingsFetcher().execute();

    }

    /**
     * When references are enforced, it hides the free-text client reference and shows the picker
     * row; otherwise it does the reverse. It is called only once customerSetting is non-null.
     */
    private void checkOrderReferenceSettings()
    {
        if(customerSetting.enforceOrderReferencesCheck)
        {
            clientRef.setVisibility(View.GONE);
            selectOrderRef.setVisibility(View.VISIBLE);
        }
        else
        {
            selectOrderRef.setVisibility(View.GONE);
            clientRef.setVisibility(View.VISIBLE);
        }
    }

    private void goHome()
    {
        Intent goToOrders = new Intent(this, MainActivity.class);
        startActivity(goToOrders);
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Checks in order: not already submitted, a real sale mode chosen, a contact chosen, then the
     * reference rule from customerSetting, which CustomerSettingsFetcher sets. Only when all pass
     * does it start the PlaceOrder task.
     */
    public void placeOrder(View view) {
        if(orderSubmitted)
        {
            Utility.showSweetAlertErrorDialog("Order already submitted", this);
        }
        else
        {
            if(selectedSaleMode == null || selectedSaleMode.equalsIgnoreCase("sale mode"))
            {
                Utility.showToasty(this, "Select a valid sale mode");
            }
            else
            {
                if(selectedClientContact == null)
                {
                    Utility.showToasty(this, String.format("Select a %s contact attached to this opportunity", Utility.getClientAlias(this)));
                }
                else {
                    if (customerSetting.enforceOrderReferencesCheck) {
                        // With enforcement on, the serial picked on the reference search screen is
                        // required; a missing one stops here without starting any task.
                        if (ourRefValue == null || ourRefValue.isEmpty()) {
                            Utility.showToasty(this, "Provide select order reference ref. serial");
                            return;
                        }
                    } else {
                        // The generated reference uses a generator seeded with the current time,
                        // and the sign of a negative draw is flipped, so -4821 gives "ORD4821".
                        Random rand = new Random(Calendar.getInstance().getTimeInMillis());
                        int randomI = rand.nextInt();
                        ourRefValue = "ORD" + ((randomI < 0) ? randomI * -1 : randomI);
                    }

                    // Field values are copied from the views here because doInBackground reads
                    // fields, not views.
                    clientRefValue = clientRef.getText().toString();
                    orderNotesValue = (orderNotes.getText() == null) ? "" : orderNotes.getText().toString();
                    currentTask = Task.PlaceOrder;
                    // A fresh dialog is made for each submission; the PlaceOrder branch hides it
                    // in onPostExecute.
                    pDialog = new ProgressDialog(this);
                    Utility.showProgressDialog("Placing Order...", pDialog);
                    new OrderConnector().execute();
                }
            }
        }
    }

    /**
     * After a submission, it clears the cart and opens ClientOrderActivityView with the same two
     * extras this screen was started with. It also clears the orders screen stack and finishes
     * this activity, so back does not return to a placed order.
     */
    private void completeOrder()
    {
        if(orderSubmitted)
        {
            appContext.clearCartItems();
            Intent clientOrders = new Intent(this, ClientOrderActivityView.class);
            clientOrders.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", clientName);
            clientOrders.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
            appContext.clearOrdersScreenStack();

            startActivity(clientOrders);
            finish();
        }
        else
        {
            Utility.showSweetAlertErrorDialog("Order not submitted", this);
        }
    }
    /**
     * Sets mediaTask first so that a later permission grant can resume file picking. Any non-null
     * Uri returned by requestFileAccess goes straight to afterpickfromfile.
     */
    public void pickOrderScanFromGallery(View view)
    {
        mediaTask = Task.pickOrderFile;

        Uri url = requestFileAccess();

        if(url != null)
        {
            afterpickfromfile(url);
        }
    }

    /**
     * Accepts any MIME type through a chooser; the pick returns to onActivityResult under
     * PICKFROMFILE.
     */
    private void requestFileAcces()
    {
        // we will handle the returned data in onActivityResult
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Complete action using"),PICKFROMFILE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // The superclass is called first so that base handling of the permission result still
        // runs.
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);


        // Only the media permission request is handled, and only when the first permission was
        // granted. The action to resume comes from mediaTask, which the caller sets before asking
        // for permission.
        if(requestCode==PermissionUtil.MEDIA_PERMISSION_REQUEST_CODE && grantResults.length > 0 &&
                grantResults[0 ] ==PackageManager.PERMISSION_GRANTED) {

            switch (mediaTask) {
                case pickOrderFile:
                    requestFileAcces();
                    break;
                case scanOrder:
                    requestScan();
                    break;

            }
        }
    }

    /**
     * If media permission is missing, it requests it, and onRequestPermissionsResult later calls
     * requestScan because mediaTask is scanOrder.
     */
    public void scanOrder(View view)
    {
        mediaTask = Task.scanOrder;
        boolean granted = PermissionUtil.checkReadMediaPermission(this);


        if (granted)
        {
            requestScan();
        }
        else
        {
            PermissionUtil.requestPermission(this);
        }
    }

    /**
     * Creates an output file, exposes it through FileProvider with the authority packageName +
     * ".provider", and asks the camera to write there. That authority must match a provider
     * declared for this package.
     */
    private void requestScan(){

       if(Utility.deviceSupportsCamera(this))
       {
           Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
           //define a new Uri for photo
           Uri imageUri = Upload.getOutputMediaUri(this, Upload.MEDIA_TYPE.IMAGE, null);

           // The path is stored before launch because the SCAN result is handled from filePath,
           // not from the returned intent.
           filePath = imageUri.getPath();

           //set the image file name
           File mediaFile = new File(filePath);
           Uri photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName()+".provider", mediaFile);
           cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
           startActivityForResult(cameraIntent, SCAN);
       }
       else
       {
           Utility.showToasty(this, "Your device does not support camera");
       }
    }

     /**
     * Called before the activity is destroyed to maintain activity state
     * @param outState holds data maintain activity state when screen orientation changes
     */

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // A null clientContactId is stored as 0; the contact's text is saved too, so restore can
        // tell "none chosen" apart from position 0.
        outState.putString("fileurl", filePath);
        outState.putInt(SELECTED_SALE_MODE_KEY, selectedSaleModePosition);
        outState.putInt(SELECTED_CLIENT_CONTACT_KEY, clientContactId != null ? clientContactId : 0);
        outState.putBoolean("order_placed", orderSubmitted);
        outState.putString("selected_sale_mode_value", selectedSaleMode);
        outState.putString("selected_client_contact_value", selectedClientContact);
        if(clientRefValue != null)
            outState.putString(CUSTOMER_REF_KEY, clientRefValue);

        // Notes are read from the view here, not from orderNotesValue, so text typed but not yet
        // submitted is saved.
        if(orderNotes.getText() != null)
            outState.putString(ORDERNOTES_KEY, orderNotes.getText().toString());
    }

    /**
     * Called when screen orientation changes to restore current activity state before it was destroyed
     * @param savedInstanceState holds data maintain activity state when screen orientation changes
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);

        // When a path was saved, the preview is shown again from it.
        filePath = savedInstanceState.getString("fileurl");
        if(filePath != null)
        {
            orderScanPreview.setImageURI(Uri.parse(filePath));
        }

        selectedClientContact = savedInstanceState.getString("selected_client_contact_value");
        // The contact index is restored only when a contact's text was saved, so clientContactId
        // stays null if none was chosen.
        if(selectedClientContact != null)
            clientContactId = savedInstanceState.getInt(SELECTED_CLIENT_CONTACT_KEY);
        selectedSaleModePosition = savedInstanceState.getInt(SELECTED_SALE_MODE_KEY);
        selectedSaleMode = savedInstanceState.getString("selected_sale_mode_value");
        orderSubmitted = savedInstanceState.getBoolean("order_placed", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // When the request to connect to the bluetooth printer returns
                if (resultCode != RESULT_OK) {
                    Utility.showSweetAlertErrorDialog("Could not connect to bluetooth printer. Please try again.", this);
                }
                break;

            case PICKFROMFILE:
                //pick image from the give directory based on media type
                if(resultCode == RESULT_OK)
                {
                    // data.getData() is the content Uri picked in the chooser; afterpickfromfile
                    // resolves it to a file path.
                    afterpickfromfile(data.getData());
                }
                break;
            case SCAN:
                if(resultCode == RESULT_OK)
                {
                    if(filePath != null)
                    {
                        orderScanPreview.setImageBitmap(Upload.getPreviewBitmap(filePath));
                        // The full bitmap is resized with 700 and 600 as arguments. If a path
                        // comes back, the resized copy replaces the original in filePath and is
                        // the one attached.
                        String imagePath = ImageFactory.resizeImage(Upload.getFullBitMap(filePath),700,600,this);

                        if(imagePath != null)
                        {
                            filePath = imagePath;

                        }

                        orderScanPreview.setVisibility(View.VISIBLE);
                        files.add(filePath);
                    }
                    else
                    {
                        Utility.showToasty(this, "An error occurred getting file.Try again");
                    }
                }
                break;
            // This case has no break and falls into default, which only breaks.
            case PICK_ORDER_REF:
                if(resultCode == RESULT_OK)
                {
                    ourRefValue = data.getStringExtra("serialNumber");
                    orderReference.setText(ourRefValue);
                }
                else
                {
                    Utility.showToasty(this, "Cancelled. Please try again.");
                }
            default:
                break;
        }
    }

    /**
     * Resolves the Uri to a path. Images are previewed, resized and attached; other files are
     * attached only if Utility.fileIsValid accepts them; otherwise a toast explains why.
     */
    private void afterpickfromfile(Uri sectedImageUri)
    {
        filePath = Upload.getPath(this, sectedImageUri);

        if(filePath != null)
        {
            if(Utility.fileIsImage(filePath))
            {
                Bitmap img = Upload.getPreviewBitmap(filePath);
                orderScanPreview.setImageBitmap(img);
                String imagePath = ImageFactory.resizeImage(Upload.getFullBitMap(filePath),700,600,this);

                if(imagePath != null)
                {
                    filePath = imagePath;
                }
                orderScanPreview.setVisibility(View.VISIBLE);
                files.add(filePath);
                Utility.showToasty(this, "File added.");
            }
            else
            {
                if(Utility.fileIsValid(filePath))
                {
                    files.add(filePath);
                    Utility.showToasty(this, "File added.");
                }
                else
                {
                    Utility.showToasty(this, "Invalid file.Images,word,excel and pdf allowed");
                }
            }
        }
        else
        {
            Utility.showToasty(this, "Could not get file path");
        }
    }

    /**
     * Fetches customer settings with the screen orientation locked, stores them on the activity
     * and on the application, then applies the order-reference layout. The orientation is unlocked
     * in onPostExecute.
     */
    private class CustomerSettingsFetcher extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            // Uses the pDialog created in onCreate, so this task must be started after that
            // assignment.
            Utility.showProgressDialog("Fetching Order Settings...", pDialog);
            Utility.lockScreenOrientation(OrderInitiationActivity.this);
        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            try
            {
                SalesRep salesRep = new SalesRep(OrderInitiationActivity.this);
                customerSetting = salesRep.getCustomerSettings();
                appContext.setCustomerSettings(customerSetting);
            }
            catch (IllegalStateException e)
            {
                // On failure customerSetting is left as it was, so onPostExecute skips the
                // reference layout.
                showNetworkError();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

            Utility.hideProgressDialog(pDialog);

            if(customerSetting != null)
                checkOrderReferenceSettings();
            // The orientation is unlocked whether or not settings arrived, undoing the lock taken
            // in onPreExecute.
            Utility.unLockScreenOrientation(OrderInitiationActivity.this);
        }
    }
}
