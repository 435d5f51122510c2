/*
 * Drives the order checkout screen of a guided call. It shows the cart held by the application and
 * totals it. It collects a sale mode, a client contact, references, notes and photo attachments,
 * then submits the order on a background task. On success it records a location update and either
 * prints a receipt to a Bluetooth printer or completes the guided call. The shared field
 * currentTask tells each OrderConnector run what to do, so it is set before every execute.
 * Contacts load first, and that task then chains into loading stockists. The host activity must be
 * a GuidedCallsActivity, because its settings, API client and view model are read by cast.
 */
package com.ralrazo.apps.androidapp.guided_calls.sales;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.bumptech.glide.Glide;
import com.ralrazo.apps.androidapp.CartItem;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientContactEntity;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.RalrazoUtility;
import com.ralrazo.apps.androidapp.Order;
import com.ralrazo.apps.androidapp.OrderEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.OrderReferenceSearchActivity;
import com.ralrazo.apps.androidapp.activities.ordertrackings.CompanyResponse;
import com.ralrazo.apps.androidapp.activities.ordertrackings.DeliveryImagesAdapter;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderAPIclient;
import com.ralrazo.apps.androidapp.adapters.OrderDetailsAdapter;
import com.ralrazo.apps.androidapp.data.dto.sales_modes.SalesMode;
import com.ralrazo.apps.androidapp.data.entities.CompanyDetailsEntity;
import com.ralrazo.apps.androidapp.data.entities.UserEntity;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.printing.BluetoothService;
import com.ralrazo.apps.androidapp.printing.Command;
import com.ralrazo.apps.androidapp.printing.DeviceListActivity;
import com.ralrazo.apps.androidapp.printing.PrintUtils;
import com.ralrazo.apps.androidapp.printing.PrinterCommand;
import com.ralrazo.apps.androidapp.util.PermissionUtil;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Every field below is filled across several asynchronous callbacks, so a reader must not assume
 * any of them is set before its producing task has finished.
 */
public class OrderDetailFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code shared by the BLUETOOTH_CONNECT runtime permission request and the BT_CONNECT
     * branch of onActivityResult.
     */
    private static final int BT_CONNECT = 197977;
    /**
     * Request code for OrderReferenceSearchActivity; its result supplies ourRefValue.
     */
    private static final int PICK_ORDER_REF = 999;
    private String mParam1;
    /**
     * Read by OrderConnector in both doInBackground and onPostExecute, so it must be assigned
     * before each execute and must not change while a run is in flight.
     */
    Task currentTask;
    RalrazoApplication appContext;
    Button placeOrderButton;
    /**
     * Same list the application returns from getCartItems; it is displayed, totalled and sent as
     * the order's products.
     */
    private List<CartItem> cartItems;
    String clientName;
    /**
     * Filled from the second ';'-separated field of a successful place-order response and printed
     * on the receipt as both order number and account number.
     */
    String orderNumber;
    private OrderDetailsAdapter orderDetailsAdapter;
    TextView orderStatusTv, clientNameTv, orderItemsTv, totalCostTv, orderReference;
    RecyclerView orderProductsListView;
    Response orderResponse, clientsContactsResponse;
    AutoCompleteTextView modesSpinner, clientContactSpinner;
    String selectedSaleMode, selectedClientContact;
    /**
     * Position in clientsContactsList rather than a contact id; OrderConnector turns it into the
     * contact's id when building the order.
     */
    Integer clientContactId;
    EditText clientRef, orderNotes;
    String orderStatus, clientRefValue, ourRefValue, orderNotesValue;
    List<ClientContactEntity> clientsContactsList;
    ProgressDialog pDialog;
    String clientId, modelId;
    /**
     * Remembers whether a scan or a file pick was waiting, so onRequestPermissionsResult can
     * resume that action once media permission is granted.
     */
    Task mediaTask;
    /**
     * Stays null until DownloadLogoWorker finishes; printOutOrder prints the logo only when it and
     * customCompanyData are both present.
     */
    Bitmap downloadedLogo;
    /**
     * Guards completeOrder so the cart is cleared and the activity completed at most once per
     * fragment instance.
     */
    boolean alreadyFinished = false;
    /**
     * These four mode strings are matched case-sensitively with equals in printOutOrder, so a
     * server description with different casing is not accepted for printing.
     */
    final String CASH_SALE_MODE = "Cash";
    final String CREDIT_SALE_MODE = "Credit";
    final String MOBILE_MONEY_SALE_MODE = "Mobile Money";
    final String ORDER_SALE_MODE = "Order";
    /**
     * Set only after the server answers "added"; it blocks a second submission and unlocks
     * printing and completion.
     */
    boolean orderSubmitted = false;
    boolean orderPrinted = false;
    /**
     * Keeps onResume from re-requesting BLUETOOTH_CONNECT on every resume after the user has been
     * asked once.
     */
    boolean bluetoothPermissionRequested = false;


    private BluetoothService blueToothPrintingService;
    private BluetoothAdapter bluetoothAdapter;
    private String connectedBluetoothDeviceName;

    /**
     * Keys used by onRestoreInstanceState to restore spinner positions.
     */
    final String SELECTED_SALE_MODE_KEY = "selected_sale_mode";
    final String SELECTED_CLIENT_CONTACT_KEY = "selected_client_contact";
    final String ORDERNOTES_KEY = "order_notes";
    final String CUSTOMER_REF_KEY = "customer_ref";
    final String FOUR_SPACES = "    ";
    /**
     * Column separator between the code, quantity, unit price and subtotal on each receipt line.
     */
    final String TWO_SPACES = "  ";
    final String ENDLINE = "\n";
    boolean saleToStockist;
    AutoCompleteTextView typesSpinner, stockistSpinner;
    String selectedOrderType;
    /**
     * Spinner position of the chosen stockist; position 0 is the "Select a Supplier" placeholder
     * inserted after loading, so 0 means no supplier chosen.
     */
    int stockistId = 0;
    /**
     * Null until the GetStockists task loads it; after loading, index 0 holds the placeholder
     * entity, which keeps list indexes aligned with spinner positions.
     */
    List<ClientEntity> salesRepStockists = null;
    /**
     * Starts with the "Sale Mode" placeholder, which placeOrder rejects; server or bundled modes
     * are appended after it.
     */
    List<String> saleModes = new ArrayList<>();
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    final int PICKFROMFILE = 40;
    final int SCAN = 50;
    /**
     * Path of the most recent camera capture or picked file; it is written before the camera is
     * launched so the SCAN result can find the image, and it survives recreation through
     * onSaveInstanceState.
     */
    String filePath = null;
    private Uri uriPath;
    private RecyclerView rvFiles;
    private DeliveryImagesAdapter recyclerAdapter;
    ImageView viewProducts;
    /**
     * Every accepted capture or pick is appended here; the whole list is shown in rvFiles and
     * uploaded with the order.
     */
    List<String> files = new ArrayList<>();
    /**
     * customCompanyData comes from CompanyDetailsWorker, and whether it is null chooses between
     * the two receipt layouts and sale-mode rules; companyDetails is the entity actually used
     * while printing.
     */
    CompanyDetailsEntity companyDetails, customCompanyData;
    UserEntity loggedUser;


    LinearLayout selectOrderRef;

    private String mParam2;

    /**
     * Packs the model id and the stockist flag into arguments, which onCreateView reads back, so
     * instances should be created here instead of with the empty constructor.
     */
    public static OrderDetailFragment newInstance(String modelId, boolean saleToStockist) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, modelId);
        args.putBoolean(ARG_PARAM2, saleToStockist);
        fragment.setArguments(args);
        return fragment;
    }

    public OrderDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Binds the views, totals the cart, starts the contacts-then-stockists load, loads sale modes
     * and registers the photo picker. The order spinner listeners only record the user's choice
     * into fields; nothing is validated until placeOrder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.activity_order_detail, container, false);

        ScrollView scrollView = rootView.findViewById(R.id.scroll);
        LinearLayout linearLayout = rootView.findViewById(R.id.layout);

        scrollView.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        linearLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // getArguments is non-null only when the fragment was built through newInstance.
        modelId = getArguments().getString(ARG_PARAM1);
        saleToStockist = getArguments().getBoolean(ARG_PARAM2);
        // The clientId taken here from the activity view model is replaced a few lines below by
        // the application's active guided-call client id; clientName from here is kept and printed
        // on the receipt.
        if (getActivity() instanceof GuidedCallsActivity) {
            clientId = String.valueOf(((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity.id);
            clientName = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity.name;
        }
        clientNameTv = rootView.findViewById(R.id.orderdetailsclientname);
        orderStatusTv = rootView.findViewById(R.id.orderdetailstatus);
        orderItemsTv = rootView.findViewById(R.id.ordertotalitems);
        totalCostTv = rootView.findViewById(R.id.totalCost);
        orderProductsListView = rootView.findViewById(R.id.cartitemslistview);
        typesSpinner = rootView.findViewById(R.id.typesSpinner);
        modesSpinner = rootView.findViewById(R.id.salesModeSpinner);
        stockistSpinner = rootView.findViewById(R.id.stockistSpinner);
        clientContactSpinner = rootView.findViewById(R.id.clientContactSpinner);
        clientRef = rootView.findViewById(R.id.clientref);
        selectOrderRef = rootView.findViewById(R.id.select_client_reference);
        orderReference = rootView.findViewById(R.id.order_reference);
        orderNotes = rootView.findViewById(R.id.ordernotes);

        appContext = (RalrazoApplication) getActivity().getApplication();
        clientId = appContext.getActiveGuidedCallClientId();

        cartItems = appContext.getCartItems();
        clientNameTv.setText("Order Details");
        // The count comes from the application rather than from cartItems.size(), so it follows
        // whatever getTotalCartItems counts.
        orderItemsTv.setText("Items In Cart: "+appContext.getTotalCartItems());

        orderDetailsAdapter = new OrderDetailsAdapter();

        orderProductsListView.setAdapter(orderDetailsAdapter);

        rootView.findViewById(R.id.file).setOnClickListener(this::pickOrderScanFromGallery);
        rootView.findViewById(R.id.scan).setOnClickListener(this::scanOrder);
        rootView.findViewById(R.id.checkoutorder).setOnClickListener(this::placeOrder);

        rvFiles = rootView.findViewById(R.id.rvFiles);
        viewProducts = rootView.findViewById(R.id.imgViewProducts);
        recyclerAdapter = new DeliveryImagesAdapter(requireActivity());
        rvFiles.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvFiles.setAdapter(recyclerAdapter);

        viewProducts.setOnClickListener(view -> {
            if(orderProductsListView.getVisibility() == View.VISIBLE){
                orderProductsListView.setVisibility(View.GONE);
                Glide.with(requireActivity()).load(getResources().getDrawable(R.drawable.arrow_down)).into(viewProducts);
            }else{
                orderProductsListView.setVisibility(View.VISIBLE);
                Glide.with(requireActivity()).load(getResources().getDrawable(R.drawable.arrow_up)).into(viewProducts);
            }
        });

        // Sums quantity times selling price for each item, e.g. 2 × 50.0 plus 1 × 30.0 gives
        // 130.0, shown through Utility.formatCurrency.
        double cost = 0;
        for (CartItem item : cartItems) {

            cost += (item.quantity * item.sellingPrice);

        }

        orderDetailsAdapter.setOderDetails(cartItems);
        totalCostTv.setText("Total: " + Utility.formatCurrency(cost));


        // The dialog opened here is hidden by the contacts task, which then reuses it with a new
        // message for the stockists load.
        pDialog = new ProgressDialog(getContext());
        Utility.showProgressDialog("Getting Contacts...", pDialog);
        new ClietContactsConnector().execute();

        // Picking a reference fills ourRefValue through the PICK_ORDER_REF branch of
        // onActivityResult.
        selectOrderRef.setOnClickListener(view -> startActivityForResult(new Intent(getContext(), OrderReferenceSearchActivity.class), PICK_ORDER_REF));

        checkOrderReferenceSettings();

        String[] orderTypes = getResources().getStringArray(R.array.ordertypes);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.custom_spinner_text, orderTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typesSpinner.setAdapter(adapter);

        CustomerSetting customerSetting = ((GuidedCallsActivity)requireActivity()).getSetting();
        // With defaultToSecondarySales set, index 1 of the ordertypes array is preselected;
        // without a setting, or with it false, index 0 is used.
        int secondarySales = customerSetting != null && customerSetting.defaultToSecondarySales?1:0;

        typesSpinner.setText(orderTypes[secondarySales], false);
        typesSpinner.setSelection(secondarySales);

        // selectedOrderType starts as the default order type and changes only when the user picks an
        // item.
        selectedOrderType = orderTypes[secondarySales];
        typesSpinner.setOnItemClickListener((adapterView, view, i, l) -> selectedOrderType = (String) adapterView.getItemAtPosition(i));

        // Stores the clicked position rather than an entity id; OrderConnector maps it through
        // salesRepStockists.
        stockistSpinner.setOnItemClickListener((adapterView, view, i, l) -> stockistId = i);

        modesSpinner.setOnItemClickListener((adapterView, view, i, l) -> selectedSaleMode = (String) adapterView.getItemAtPosition(i));

        // The contact's text is kept for validation, and its position is kept for looking up the
        // entity when the order is built.
        clientContactSpinner.setOnItemClickListener((adapterView, view, i, l) -> {
            selectedClientContact = ((ClientContactEntity) adapterView.getItemAtPosition(i)).toString();
            clientContactId = i;
        });

        // Registered during view creation, before the fragment starts, as the Activity Result API
        // requires. A picked image is handed to afterPickFromFile, and a cancelled picker only
        // logs.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                Log.d("PhotoPicker", "Number of items selected: 1");
                uriPath = uri;
                afterPickFromFile(uri);
            } else {
                Log.d("PhotoPicker", "No media selected");
            }

        });

        return rootView;
    }

    /**
     * Loads the sale modes into modesSpinner and decides which order-reference input is visible.
     * The spinner first gets an adapter holding only the placeholder, so it is usable before the
     * network answers.
     */
    private void checkOrderReferenceSettings() {

        Map<String, String> params = new HashMap<>();
        params.put("action", "get_payment_modes");
        params.put("email", Utility.getUserEmail(requireActivity()));

        saleModes.add("Sale Mode");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_text, new ArrayList<>(saleModes));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modesSpinner.setAdapter(adapter);

        ((GuidedCallsActivity)requireActivity()).apiClient.getSalesModes(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SalesMode>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<SalesMode> modes) {

                        // An empty server list falls back to the bundled ordersalemodes array,
                        // placed after the placeholder.
                        if (modes.isEmpty()){
                            saleModes.addAll(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.ordersalemodes))));
                        }else{
                            for(SalesMode m:modes){
                                // Only active modes are added, and a description already in the
                                // list is skipped, so repeated emissions add no duplicates.
                                if(m.isActive() && !saleModes.contains(m.getDescription())){
                                    saleModes.add(m.getDescription());
                                }
                            }
                        }
                        // The adapter gets a copy of saleModes, so later edits to the field do not
                        // change the adapter already shown.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_text, new ArrayList<>(saleModes));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        modesSpinner.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the bundled modes are used and the user is told that
                        // the server list could not be loaded.
                        saleModes.addAll(Arrays.asList(getResources().getStringArray(R.array.ordersalemodes)));
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_text, new ArrayList<>(saleModes));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        modesSpinner.setAdapter(adapter);
                        Utility.showToasty(getContext(), "Could not load sale modes from the server");
                    }

                    @Override
                    public void onComplete() {
                    }
                });


        // When the setting enforces order references, the free-text client reference is hidden and
        // the reference picker is shown; placeOrder then requires ourRefValue to be set by the
        // picker.
        if(getActivity()!=null){
            CustomerSetting customerSetting = ((GuidedCallsActivity) requireActivity()).getSetting();
            if (customerSetting != null) {
                if (customerSetting.enforceOrderReferencesCheck) {
                    clientRef.setVisibility(View.GONE);
                    selectOrderRef.setVisibility(View.VISIBLE);
                }
            }
        }else{
            selectOrderRef.setVisibility(View.GONE);
            clientRef.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores saved state once the views exist, then starts the printer setup and the two lookups
     * the receipt needs: the logged user for the "served by" line and the company details that
     * choose the receipt layout.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }
        initBluetoothPrinter();

        new GetUserWorker().execute();
        new CompanyDetailsWorker().execute();

    }

    /**
     * Menu actions for connecting the printer, completing the order and reprinting; print failures
     * are caught here and reported in a dialog instead of propagating.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {

            case R.id.connectprinter:
                initiateConnectionToBluetoothPrinter();
                break;
            case R.id.completeorder:
                completeOrder();
                break;

            case R.id.printorder:
                try {
                    printOutOrder();
                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showSweetAlertErrorDialog("An error occurred printing the order, check that the printer is on", getContext());
                }
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the printing service running while the screen is visible. On Android 12 and later
     * nothing happens until BLUETOOTH_CONNECT is granted, and the permission is requested at most
     * once per fragment instance.
     */
    @Override
    public synchronized void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                if (!bluetoothPermissionRequested) {
                    bluetoothPermissionRequested = true;
                    ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.BLUETOOTH_CONNECT}, BT_CONNECT);
                }
                return;
            }
        }
        // The service is started only when receipt printing is enabled and the adapter exists and
        // is on; state 0 is the not-yet-running case that the existing comment names.
        if (((GuidedCallsActivity) requireActivity()).getSetting() != null && ((GuidedCallsActivity) requireActivity()).getSetting().printOrderReceipts) {
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {

                if (blueToothPrintingService == null) {
                    blueToothPrintingService = new BluetoothService(getContext(), UIHandler);
                }
                // state 0: the service is not running yet
                if (blueToothPrintingService.getState() == 0) {
                    blueToothPrintingService.start();
                }
            }
        }
    }

    /**
     * Checks, in order, for a repeat submission, a real sale mode, a client contact, a required
     * attachment and the order reference, and stops at the first failure with a message. It then
     * reads the text fields and the supplier rule, and asks the activity to schedule the call
     * before the order is sent in the background.
     */
    public void placeOrder(View view) {

        if (orderSubmitted) {
            Utility.showSweetAlertErrorDialog("Order already submitted", getContext());
            return;
        }

        // Rejects both no selection and the "Sale Mode" placeholder entry, compared without regard
        // to case.
        if (selectedSaleMode == null || selectedSaleMode.equalsIgnoreCase("sale mode")) {
            Utility.showToasty(getContext(), "Select a valid sale mode");
            return;
        } else if (selectedClientContact == null) {
            Utility.showToasty(getContext(), "Select a " + Utility.getClientAlias(requireActivity()) + " contact attached to this opportunity");
            return;
        }
        else if(((GuidedCallsActivity)requireActivity()).getSetting().requireOrderAttachment && files.isEmpty()){
            // The attachment rule checks files, which holds every accepted capture or pick.
            Utility.showToasty(getContext(), "Attachment/Photo scan is required!");
            return;
        }
        else if (((GuidedCallsActivity)requireActivity()).getSetting().enforceOrderReferencesCheck) {
            if(ourRefValue == null || ourRefValue.isEmpty()) {
                Utility.showToasty(getContext(), "Provide select order reference ref. serial");
                return;
            }
        }else{
            // Builds a reference from a time-seeded random int made non-negative, e.g. nextInt of
            // -42 becomes "ORD42".
            int generatedRandom = new Random(Calendar.getInstance().getTimeInMillis()).nextInt();
            ourRefValue  = "ORD"+(generatedRandom  < 0? generatedRandom * -1: generatedRandom);
        }
        clientRefValue = clientRef.getText().toString();
        // Notes default to an empty string when the field has no text.
        orderNotesValue = orderNotes.getText() == null ? "" : orderNotes.getText().toString();

        // a supplier must be chosen when the setting enforces it
        if (((GuidedCallsActivity) requireActivity()).getSetting().enforceSupplierSelection && stockistId == 0) {
            Utility.showToasty(requireActivity(), "Please select a supplier");
            return;
        }

        // A new dialog is made for this run; OrderConnector hides it in onPostExecute. currentTask
        // is set before scheduleCall, so the run started in the callback takes the PlaceOrder
        // branch.
        pDialog = new ProgressDialog(getContext());
        currentTask = Task.PlaceOrder;
        ((GuidedCallsActivity) requireActivity()).scheduleCall(success -> {
            if (success) {
                Utility.showProgressDialog("Placing Order...", pDialog);
                new OrderConnector().execute();
            } else {
                Toasty.error(requireContext(), "Something failed, please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Allowed only after a successful submission. It clears the application's cart and hands
     * modelId back to the activity, at most once because of alreadyFinished.
     */
    public void completeOrder() {

        if (!orderSubmitted) {
            Utility.showSweetAlertErrorDialog("Order not submitted", getContext());
            return;
        }

        if (!alreadyFinished) {
            alreadyFinished = true;
            RalrazoApplication appContext = (RalrazoApplication) getActivity().getApplication();
            appContext.clearCartItems();
            ((GuidedCallsActivity)getActivity()).completeActivity(modelId);
        }
    }

    /**
     * Records the pending action before launching the picker, for onRequestPermissionsResult to
     * use.
     */
    public void pickOrderScanFromGallery(View view) {
        mediaTask = Task.pickOrderFile;
        launchPhotoPicker();
    }

    /**
     * Entry used after media permission is granted for a pending file pick; it opens the same
     * image-only picker.
     */
    public void requestFileAccess() {

        launchPhotoPicker();
    }

    /**
     * Restricts the system photo picker to images; the chosen URI arrives in the callback
     * registered in onCreateView.
     */
    private void launchPhotoPicker() {
        pickMedia.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    /**
     * Opens the camera only when media permission is held; otherwise it asks for it, and the grant
     * resumes the scan through mediaTask.
     */
    public void scanOrder(View view) {
        mediaTask = Task.scanOrder;
        if(PermissionUtil.checkReadMediaPermission(requireActivity())){
            requestScan();
        }else{
            PermissionUtil.requestPermission(requireActivity());
        }
    }

    /**
     * Creates the output file first and stores its path in filePath, then passes a FileProvider
     * URI under the authority packageName + ".provider" to the camera. The SCAN result reads the
     * image back from filePath, because the capture intent writes to this file.
     */
    private void requestScan() {

        if (!Utility.deviceSupportsCamera(getContext())) {
            Utility.showToasty(getContext(), "Your device does not support camera");
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = Upload.getOutputMediaUri(getContext(), Upload.MEDIA_TYPE.IMAGE, null);
        filePath = fileUri.getPath();

        File file = new File(filePath);
        Uri photoURI = FileProvider.getUriForFile(getContext(),
                appContext.getPackageName() + ".provider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(intent, SCAN);

    }


    /**
     * Resumes whichever media action was waiting when the media permission is granted; a denial or
     * an empty result leaves it pending and does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PermissionUtil.MEDIA_PERMISSION_REQUEST_CODE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mediaTask != null) {
                    switch (mediaTask) {
                        case scanOrder:
                            requestScan();
                            break;
                        case pickOrderFile:
                            requestFileAccess();
                            break;
                    }
                }
            }
        }
    }


    /**
     * Saves the capture path and the submitted flag, so a recreated fragment neither loses a
     * pending scan nor allows a second submission.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileurl", filePath);
        outState.putBoolean("order_placed", orderSubmitted);
    }

    /**
     * Restores the capture path, spinner positions and submitted flag from the bundle passed to
     * onViewCreated.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        filePath = savedInstanceState.getString("fileurl");
        if (filePath != null) {
            setfileName(Utility.fileIsImage(filePath));
        }
        clientContactSpinner.setSelection(savedInstanceState.getInt(SELECTED_CLIENT_CONTACT_KEY));
        modesSpinner.setSelection(savedInstanceState.getInt(SELECTED_SALE_MODE_KEY));
        orderSubmitted = savedInstanceState.getBoolean("order_placed", false);
    }

    /**
     * Dispatches results by request code: 1 is the device list, 2 is the enable-Bluetooth prompt,
     * then scan, order reference and the Bluetooth permission.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    connectToBluetoothPrinter(data);
                } else {
                    Utility.showSweetAlertErrorDialog("Could not connect to bluetooth printer. Please try again.", getContext());
                }
                break;
            case 2:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {

                    // After Bluetooth is enabled, a new service is created and the device list is
                    // opened so a printer can be chosen.
                    blueToothPrintingService = new BluetoothService(getContext(), UIHandler);
                    initiateConnectionToBluetoothPrinter();
                }

                break;
            case PICKFROMFILE:
                if (resultCode == Activity.RESULT_OK) {
                    data.getData();
                }
                break;
            // The photo is loaded from filePath and resized within 700 by 600; the resized path
            // replaces filePath only when resizing returns one, so the original file is used
            // otherwise.
            case SCAN:
                if (resultCode == Activity.RESULT_OK) {

                    if (filePath != null) {
                        Bitmap b = Upload.getFullBitMap(filePath);
                        String resized = ImageFactory.resizeImage(b, 700, 600, getContext());
                        if (resized != null) {
                            filePath = resized;
                        }
                        setfileName(false);
                        files.add(filePath);
                        recyclerAdapter.setFileNames(files);
                        rvFiles.setVisibility(View.VISIBLE);
                    } else {
                        Utility.showToasty(getContext(), "An error occurred getting file.Try again");
                    }
                }
                break;
            // The picked reference arrives in the "serialNumber" extra and is shown under the
            // picker.
            case PICK_ORDER_REF:
                if (resultCode == Activity.RESULT_OK) {
                    ourRefValue = data.getStringExtra("serialNumber");
                    orderReference.setText(ourRefValue);
                } else {
                    Utility.showToasty(getContext(), "Cancelled. Please try again.");
                }
                break;
            case BT_CONNECT:
                if (resultCode == Activity.RESULT_OK) {
                    initiateConnectionToBluetoothPrinter();
                } else {
                    initBluetoothPrinter();
                }
                // then handled like the enable-Bluetooth result
                if (resultCode == Activity.RESULT_OK) {
                    blueToothPrintingService = new BluetoothService(getContext(), UIHandler);
                    initiateConnectionToBluetoothPrinter();
                }
                break;
        }
    }

    /**
     * Receives BluetoothService messages on the main thread and turns state changes, writes,
     * device names and failures into toasts. The connected device's name is stored when message 4
     * arrives.
     */
    private final Handler UIHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Context applicationContext = getContext();
            switch (msg.what) {
                case 1: // state change
                    switch (msg.arg1) {
                        case 2: // connecting
                            Utility.showToasty(applicationContext, "Connecting to bluetooth printer");
                            break;

                        case 3: // connected
                            Utility.showToasty(applicationContext, "Connected to bluetooth printer");
                            break;

                    }

                    break;
                case 6://蓝牙已断开连接
                    Toasty.error(getContext(), "Printer connection lost", Toast.LENGTH_SHORT).show();
                    break;
                case 7://无法连接设备
                    Toasty.error(getContext(), "Unable to connect to bluetooth printer", Toast.LENGTH_SHORT).show();
                    break;
                case 3: // writing
                    Utility.showToasty(applicationContext, "Writing to bluetooth printer");
                    break;
                case 4: // device name received
                    connectedBluetoothDeviceName = msg.getData().getString("device_name");
                    Toasty.success(getActivity(), "Connected to " + connectedBluetoothDeviceName, Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    };

    /**
     * Resolves the picked URI to a local path and appends it to files. Images, and paths
     * containing "_image", are resized within 700 by 600 first; other files are kept only if
     * Utility.fileIsValid accepts them.
     */
    private void afterPickFromFile(Uri uri) {
        filePath = Upload.getFinalUploadPath(requireActivity(), uri);
        if (filePath == null) {
            Utility.showToasty(getContext(), "Could not get file path");
            return;
        }

        if (Utility.fileIsImage(filePath) || filePath.contains("_image")) {
            // The preview bitmap returned here is not used; the full bitmap below is the one
            // resized.
            Upload.getPreviewBitmap(filePath);
            Bitmap b = Upload.getFullBitMap(filePath);
            String resized = ImageFactory.resizeImage(b, 700, 600, getContext());
            if (resized != null) {
                filePath = resized;
            }
            setfileName(false);
            files.add(filePath);
            recyclerAdapter.setFileNames(files);
            rvFiles.setVisibility(View.VISIBLE);
            Utility.showToasty(getContext(), "File added.");
        } else if (Utility.fileIsValid(filePath)) {
            setfileName(true);
            files.add(filePath);
            recyclerAdapter.setFileNames(files);
            rvFiles.setVisibility(View.VISIBLE);
            Utility.showToasty(getContext(), "File added.");
        } else {
            Utility.showToasty(getContext(), "Invalid file.Images,word,excel and pdf allowed");
        }
    }

    /**
     * For a document URI whose id looks like "primary:Download/a.jpg", it returns the external
     * storage directory plus "/Download/a.jpg"; other document volumes give null. Other URIs are
     * resolved through the media DATA column, and the cursor is closed on both the found and
     * not-found paths.
     */
    public String getFilePathFromUri(Uri uri) {
        if (DocumentsContract.isDocumentUri(getContext(), uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = getContext().getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                cursor.close();
                return path;
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Runs the printer setup only when receipt printing is enabled. It checks for an adapter, then
     * asks for BLUETOOTH_CONNECT on Android 12 and later, then asks to enable Bluetooth. Each of
     * those steps returns early, and onActivityResult continues the chain when its result comes
     * back.
     */
    private void initBluetoothPrinter() {
        if (!((GuidedCallsActivity) requireActivity()).getSetting().printOrderReceipts) {
            return;
        }

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Utility.showSweetAlertErrorDialog("Bluetooth not available on this device", getContext());
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                bluetoothPermissionRequested = true;
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.BLUETOOTH_CONNECT}, BT_CONNECT);
                return;
            }
        }

        if (!bluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, 2);
            return;
        }

        initiateConnectionToBluetoothPrinter();
    }

    /**
     * Opens the device list; its result returns under request code 1, where
     * connectToBluetoothPrinter uses the chosen address.
     */
    public void initiateConnectionToBluetoothPrinter() {
        Intent serverIntent = new Intent(getContext(), DeviceListActivity.class);
        startActivityForResult(serverIntent, 1);
    }

    /**
     * Reads the device address from the list result and ignores addresses that fail the adapter's
     * format check. A valid address gets a new service that is started and then connected,
     * replacing any earlier service instance.
     */
    private void connectToBluetoothPrinter(Intent data) {
        String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
        if (BluetoothAdapter.checkBluetoothAddress(address)) {
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
            if (device == null) {
                Utility.showSweetAlertErrorDialog("Device not found. Check that the printer is on and try again", getContext());
                return;
            }
            try {
                blueToothPrintingService = new BluetoothService(getContext(), UIHandler);
                blueToothPrintingService.start();
                blueToothPrintingService.connect(device);
            } catch (Exception e) {
                e.printStackTrace();
                Utility.showSweetAlertErrorDialog("Device not found. Check that the printer is on and try again", getContext());
            }
        }
    }

    /**
     * Writes the receipt to the connected printer as a fixed sequence of formatting commands and
     * GBK-encoded text lines. Each block re-sets the alignment and size bytes, because
     * Command.ESC_Align and Command.GS_ExclamationMark are static arrays shared by every block.
     * orderPrinted is set only after the final cut command has been sent.
     */
    public void printOutOrder() throws UnsupportedEncodingException, IllegalStateException {
        if (!((GuidedCallsActivity) requireActivity()).getSetting().printOrderReceipts) {
            Utility.showSweetAlertErrorDialog("Printing order receipts not authorised", getContext());
            return;
        }

        if (!orderSubmitted) {
            Utility.showSweetAlertErrorDialog("Order not submitted", getContext());
            return;
        }

        // Without server company data, only Cash, Credit and Mobile Money receipts print; with it,
        // Order is also accepted.
        if (customCompanyData == null) {
            if (!selectedSaleMode.equals(CASH_SALE_MODE) && !selectedSaleMode.equals(CREDIT_SALE_MODE)
                    && !selectedSaleMode.equals(MOBILE_MONEY_SALE_MODE)) {
                Utility.showSweetAlertErrorDialog("Sale mode should be Cash,Credit or Mobile Money", requireActivity());
                return;
            }
        } else if (!selectedSaleMode.equals(CASH_SALE_MODE) && !selectedSaleMode.equals(CREDIT_SALE_MODE)
                && !selectedSaleMode.equals(MOBILE_MONEY_SALE_MODE) && !selectedSaleMode.equals(ORDER_SALE_MODE)) {
            Utility.showSweetAlertErrorDialog("Sale mode should be Cash,Credit or Mobile Money or Order", requireActivity());
            return;
        }

        // state 3: connected to the printer
        if (blueToothPrintingService == null || blueToothPrintingService.getState() != 3) {
            Utility.showSweetAlertErrorDialog("Printing failed, ensure the printer is on", getContext());
            return;
        }

        List<CartItem> items = appContext.getCartItems();

        // The logo is scaled to 384 by 192 and converted to printer bytes; a failure here is
        // logged and skipped, so the rest of the receipt still prints.
        if (customCompanyData != null && downloadedLogo != null) {
            try {
                Bitmap scaledLogo = Bitmap.createScaledBitmap(downloadedLogo, 384, 192, false);
                byte[] logoData = PrintUtils.convertBitmapToPrinterFormat(scaledLogo, 384, 192);
                Command.ESC_Align[2] = 0x01;
                SendDataByte(Command.ESC_Align);
                SendDataByte(logoData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Command.ESC_Align[2] = 0x01;
        SendDataByte(Command.ESC_Align);
        Command.GS_ExclamationMark[2] = 0x10;
        SendDataByte(Command.GS_ExclamationMark);

        // Default header: the company name from the application's company details, falling back to
        // the customer name when those are missing or the name is empty, plus an optional receipt
        // header line.
        if (customCompanyData == null) {
            companyDetails = appContext.getCompanyDetailsEntity();
            Log.e("printOutOrder: ", String.valueOf(companyDetails));
            String companyName = companyDetails != null && !companyDetails.getCompanyName().isEmpty()
                    ? companyDetails.getCompanyName() : appContext.getCustomerName();
            SendDataByte((companyName + ENDLINE).getBytes("GBK"));

            if (companyDetails != null && companyDetails.getReceiptHeader() != null && !companyDetails.getReceiptHeader().isEmpty()) {
                Command.ESC_Align[2] = 0x01;
                SendDataByte(Command.ESC_Align);
                Command.GS_ExclamationMark[2] = 0x00;
                SendDataByte(Command.GS_ExclamationMark);
                SendDataByte((companyDetails.getReceiptHeader() + ENDLINE).getBytes("GBK"));
            }
        } else {
            // Custom header from the server company data: phone, paybill, the order number as
            // account number and the receipt name, in that order.
            companyDetails = customCompanyData;

            Command.ESC_Align[2] = 0x01;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x00;
            SendDataByte(Command.GS_ExclamationMark);
            SendDataByte(("Tel: " + customCompanyData.getPhoneNumber() + ENDLINE).getBytes("GBK"));

            Command.ESC_Align[2] = 0x01;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x10;
            SendDataByte(Command.GS_ExclamationMark);
            SendDataByte(("Paybill:" + customCompanyData.getPaybill() + ENDLINE).getBytes("GBK"));

            Command.ESC_Align[2] = 0x01;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x10;
            SendDataByte(Command.GS_ExclamationMark);
            SendDataByte(("Acc No:" + orderNumber + ENDLINE).getBytes("GBK"));

            Command.ESC_Align[2] = 0x01;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x00;
            SendDataByte(Command.GS_ExclamationMark);
            SendDataByte((customCompanyData.getReceiptName() + ENDLINE).getBytes("GBK"));
        }

        Command.ESC_Align[2] = 0x00;
        SendDataByte(Command.ESC_Align);
        Command.GS_ExclamationMark[2] = 0x00;
        SendDataByte(Command.GS_ExclamationMark);
        SendDataByte(("Order #:" + orderNumber + ENDLINE).getBytes("GBK"));

        Command.ESC_Align[2] = 0x00;
        SendDataByte(Command.ESC_Align);
        Command.GS_ExclamationMark[2] = 0x00;
        SendDataByte(Command.GS_ExclamationMark);
        // The label is the client alias from the activity settings, followed by the client name
        // taken in onCreateView.
        SendDataByte((((GuidedCallsActivity) requireActivity()).getSetting().clientAlias + ": " + clientName + ENDLINE).getBytes("GBK"));

        Command.ESC_Align[2] = 0x00;
        SendDataByte(Command.ESC_Align);
        Command.GS_ExclamationMark[2] = 0x00;
        SendDataByte(Command.GS_ExclamationMark);
        SendDataByte(("Sale Mode: " + selectedSaleMode + ENDLINE).getBytes("GBK"));

        Command.ESC_Align[2] = 0x00;
        SendDataByte(Command.ESC_Align);
        Command.GS_ExclamationMark[2] = 0x00;
        SendDataByte(Command.GS_ExclamationMark);
        SendDataByte("Product\n".getBytes("GBK"));
        SendDataByte("Code    Quantity    @  SubTotal\n".getBytes("GBK"));

        // Each item prints its product name, then a line with code, quantity, unit price and
        // subtotal joined by two spaces. The total is summed in this loop from the items being
        // printed, so it matches the printed subtotals.
        double total = 0;
        for (CartItem item : items) {
            String productLine = item.product.name + ENDLINE;
            String detailsLine = item.product.productCode + TWO_SPACES + item.quantity + TWO_SPACES + item.sellingPrice + TWO_SPACES
                    + Utility.formatCurrency(item.quantity * item.sellingPrice) + ENDLINE;
            SendDataByte(productLine.getBytes("GBK"));
            Command.ESC_Align[2] = 0x00;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x00;
            SendDataByte(Command.GS_ExclamationMark);
            SendDataByte(detailsLine.getBytes("GBK"));
            total += item.quantity * item.sellingPrice;
        }

        Command.ESC_Align[2] = 0x01;
        SendDataByte(Command.ESC_Align);
        Command.GS_ExclamationMark[2] = 0x10;
        SendDataByte(Command.GS_ExclamationMark);
        SendDataByte(("Total: " + Utility.formatCurrency(total) + ENDLINE).getBytes("GBK"));

        // The footer is printed only in the default layout when company details exist and the
        // footer is not empty.
        if (customCompanyData == null && companyDetails != null && !companyDetails.getReceiptFooter().isEmpty()) {
            Command.ESC_Align[2] = 0x01;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x00;
            SendDataByte(Command.GS_ExclamationMark);
            SendDataByte((companyDetails.getReceiptFooter() + ENDLINE).getBytes("GBK"));
        }

        Command.ESC_Align[2] = 0x01;
        SendDataByte(Command.ESC_Align);
        Command.GS_ExclamationMark[2] = 0x00;
        SendDataByte(Command.GS_ExclamationMark);
        SendDataByte("Not a Fiscal Receipt\n".getBytes("GBK"));

        Command.ESC_Align[2] = 0x01;
        SendDataByte(Command.ESC_Align);
        Command.GS_ExclamationMark[2] = 0x00;
        SendDataByte(Command.GS_ExclamationMark);
        // Prints the current date and time, formatted by Utility.formatDateTime.
        SendDataByte((Utility.formatDateTime(new Date()) + ENDLINE).getBytes("GBK"));

        Command.ESC_Align[2] = 0x00;
        SendDataByte(Command.ESC_Align);
        Command.GS_ExclamationMark[2] = 0x00;
        SendDataByte(Command.GS_ExclamationMark);
        // Uses the full name when GetUserWorker has finished, and otherwise the stored user email.
        if (loggedUser != null) {
            SendDataByte(("You were served by " + loggedUser.getFullName() + ENDLINE).getBytes("GBK"));
        } else {
            SendDataByte(("You were served by " + Utility.getUserEmail(appContext) + ENDLINE).getBytes("GBK"));
        }

        Command.ESC_Align[2] = 0x00;
        SendDataByte(Command.ESC_Align);
        Command.GS_ExclamationMark[2] = 0x00;
        SendDataByte(Command.GS_ExclamationMark);
        SendDataByte("Powered by Fieldsuite\n".getBytes("GBK"));

        Command.ESC_Align[2] = 0x01;
        SendDataByte(Command.ESC_Align);
        Command.GS_ExclamationMark[2] = 0x00;
        SendDataByte(Command.GS_ExclamationMark);
        SendDataByte("www.fieldsuite.example\n".getBytes("GBK"));

        // Feeds paper and then sends the cut command as the final bytes of the receipt.
        SendDataByte(PrinterCommand.POS_Set_PrtAndFeedPaper(48));
        SendDataByte(Command.GS_V_m_n);
        orderPrinted = true;
    }

    /**
     * All printer output goes through this single write; the service must be non-null, which
     * printOutOrder checks before any call.
     */
    private void SendDataByte(byte[] data) {
        blueToothPrintingService.write(data);
    }

    private void setfileName(boolean showFileIcon) {
    }


    /**
     * Only PlaceOrder, Geolocate and GetStockists are handled by OrderConnector; scanOrder and
     * pickOrderFile are used only as values of mediaTask.
     */
    enum Task {
        PlaceOrder,
        Geolocate,
        GetStockists,
        scanOrder,
        pickOrderFile
    }

    /**
     * Performs whichever step currentTask names in the background, then handles its result on the
     * main thread. A successful placement starts a second run for Geolocate, and the contacts task
     * starts the GetStockists run.
     */
    private class OrderConnector extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            switch (currentTask) {

                case PlaceOrder:
                    OrderEntity entity = new OrderEntity();
                    entity.setClientName(clientId);
                    entity.setProducts(cartItems);
                    entity.setSaleMode(selectedSaleMode);
                    entity.setSalesRepEmail(Utility.getUserEmail(getContext()));
                    // clientContactId is a list position, so the entity at that position gives the
                    // id, which is parsed as an integer.
                    entity.setClientContactId(Integer.parseInt(clientsContactsList.get(clientContactId).id));
                    entity.setClientRef(clientRefValue);
                    entity.setOurRef(ourRefValue);
                    entity.setOrderNotes(orderNotesValue);
                    entity.setOrderType(selectedOrderType);
                    entity.setSaleToStokist(saleToStockist);
                    // Predicted products are attached only while the application reports a
                    // predictive order in progress; they are cleared after success.
                    if(appContext.placingPredictiveOrder()){
                        entity.setPredictedOrderProducts(appContext.getPredictedOrderProducts());
                    }
                    // The position maps straight into salesRepStockists because the placeholder
                    // occupies index 0 in both the list and the spinner.
                    if (stockistId > 0) {
                        entity.setStockistId(salesRepStockists.get(stockistId).id);
                    }

                    // Sends the order entity together with every attachment path in files.
                    orderResponse = new Order(getContext()).PlaceOrder(entity,files);
                    break;
                case Geolocate:
                    // Records the user's location with a message naming the client alias; no
                    // result is handled for this task.
                    RalrazoUtility.placeLocationUpdate(appContext, "User placed order here for " + Utility.getClientAlias(requireActivity()));
                    break;
                case GetStockists:
                    try {
                        // Stops early if the fragment is no longer attached, because Client needs
                        // a context.
                        if (getContext() == null)
                            return null;
                        Client client = new Client(getContext());
                        salesRepStockists = client.getSalesRepStockists();
                    } catch (IllegalStateException e) {
                        Utility.launchInterneDownActivity(getContext());
                    }
                    break;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // The dialog is hidden for every task, including a Geolocate run that did not show it.
            Utility.hideProgressDialog(pDialog);
            switch (currentTask) {
                case PlaceOrder:
                    if (orderResponse != null) {
                        if (orderResponse.value != null) {
                            // A success value looks like "added;1234": the first field must be
                            // "added", and the second, "1234", becomes orderNumber. Any other
                            // value is shown as the status text and as a toast.
                            String[] result = orderResponse.value.toString().split(";");

                            if (result.length > 0 && result[0].equals("added")) {
                                // currentTask is switched to Geolocate before the second run
                                // starts, so that run logs the location and its onPostExecute
                                // finds no matching case.
                                currentTask = Task.Geolocate;
                                appContext.setActiveOrderTrackingId(null);
                                new OrderConnector().execute();
                                appContext.clearPredictedOrderProducts();
                                appContext.setPlacingPredictiveOrder(false);
                                orderSubmitted = true;
                                orderNumber = result[1];
                                Utility.showToasty(getContext(), "Order Successfully Placed");
                                try {
                                    // With receipt printing enabled the receipt is printed, and
                                    // completion is left to the menu; otherwise the order is
                                    // completed at once.
                                    if (((GuidedCallsActivity) requireActivity()).getSetting().printOrderReceipts) {
                                        printOutOrder();
                                        if (orderPrinted)
                                            Log.e("GuidedCallOrder: ", "PRINTED");
                                    } else {
                                        completeOrder();
                                    }
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    Utility.showSweetAlertErrorDialog("An error occurred printing the order, check that the printer is on and connected", getContext());
                                }
                            } else {
                                orderStatusTv.setText(orderResponse.value.toString());
                                Utility.showToasty(getContext(), orderResponse.value.toString());
                            }
                        }

                    }
                    break;
                case GetStockists:
                    // Inserts a "Select a Supplier" entity at index 0 so spinner position 0 means
                    // no supplier, which placeOrder and OrderConnector rely on.
                    if (salesRepStockists != null) {
                        ClientEntity selectEntity = new ClientEntity();
                        selectEntity.name = "Select a Supplier";
                        salesRepStockists.add(0, selectEntity);

                        ArrayAdapter<ClientEntity> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_text, salesRepStockists);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        stockistSpinner.setAdapter(adapter);
                    }
                    break;
            }
        }
    }


    /**
     * Fetches the logged-in user for the receipt's "served by" line; a null result leaves
     * loggedUser unchanged.
     */
    class GetUserWorker extends AsyncTask<Void, Void, UserEntity> {

        @Override
        protected UserEntity doInBackground(Void... voids) {
            SalesRep salesRep = new SalesRep(requireActivity());
            return salesRep.getUser();
        }

        @Override
        protected void onPostExecute(UserEntity user) {
            super.onPostExecute(user);
            if (user != null) {
                loggedUser = user;
            }
        }
    }

    /**
     * Downloads and decodes the logo from the given URL; any failure is logged and yields null,
     * which leaves downloadedLogo unset so the receipt prints without a logo.
     */
    class DownloadLogoWorker extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {

            String url = strings[0];
            Bitmap bmp = null;
            try (InputStream in = new URL(url).openStream()) {
                bmp = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return bmp;
        }

        @Override
        protected void onPostExecute(Bitmap logo) {
            super.onPostExecute(logo);
            if (logo != null) {
                downloadedLogo = logo;
            }
        }
    }

    /**
     * Loads company details; a successful response sets customCompanyData, which switches the
     * receipt layout, and starts the logo download.
     */
    class CompanyDetailsWorker extends AsyncTask<Void, Void, CompanyResponse> {

        @Override
        protected CompanyResponse doInBackground(Void... voids) {
            OrderAPIclient orderAPIclient = new OrderAPIclient(requireActivity());
            return orderAPIclient.getCompanyDetails();
        }

        @Override
        protected void onPostExecute(CompanyResponse companyResponse) {
            super.onPostExecute(companyResponse);
            if (companyResponse != null && companyResponse.successful) {

                customCompanyData = companyResponse.data;

                Log.e("CompanyData: ", customCompanyData.toString());

                // The logo URL is the cloud storage endpoint from Settings followed by the logo
                // path the server returned.
                String logoPath = Settings.cloudStorageEndpoint + companyResponse.data.getLogoPath();

                String[] path = {logoPath};

                new DownloadLogoWorker().execute(path);
            }
        }
    }

    /**
     * Loads the client's contacts, fills the contact spinner and preselects the first contact,
     * then sets currentTask to GetStockists and starts OrderConnector.
     */
    private class ClietContactsConnector extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            Client client = new Client(getContext());
            // A response already held in the field is reused, so a second run does not fetch
            // again.
            if (clientsContactsResponse == null) {
                clientsContactsResponse = client.getClientContacts(clientId);
            }
            Utility.hideProgressDialog(pDialog);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (clientsContactsResponse.value != null) {
                clientsContactsList = (List<ClientContactEntity>) clientsContactsResponse.value;
                ArrayAdapter<ClientContactEntity> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_text, clientsContactsList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                clientContactSpinner.setAdapter(adapter);
                // Preselects position 0, so selectedClientContact is set and placeOrder's contact
                // check passes unless the user picks otherwise.
                clientContactId=0;
                ClientContactEntity entity = clientsContactsList.get(clientContactId);
                selectedClientContact = entity.toString();
                clientContactSpinner.setText(selectedClientContact, false);
            } else {
                // When no contacts came back, the response status is shown in the status text.
                orderStatusTv.setText(clientsContactsResponse.status);
            }

            // The stockist load starts whether or not contacts loaded, and it reuses the same
            // dialog with a new message.
            pDialog.setMessage("Fetching Stockists...");
            currentTask = Task.GetStockists;
            new OrderConnector().execute();
        }
    }


}
