/*
 * Shows the details of one order and lets the user download it. `onCreate` reads the order from
 * the static `order` field, which a caller must set before starting this screen, and reads the
 * client name from an intent extra. It turns each product line into a row map, binds the rows to
 * the list through a `SimpleAdapter`, and fills in the order's item count and total cost. The
 * action bar menu can open a confirmation dialog that downloads the order as a PDF through
 * `RxJavaHelper`, keyed by the order id saved in `onCreate`, or it can return to `MainActivity`.
 */
package com.ralrazo.apps.androidapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.RxJavaHelper;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientOrderViewDetailActivity extends BaseActivity {
    /**
     * Static, so the launching code sets it and this screen reads it only once, in `onCreate`; any
     * later change is not shown until the activity is created again.
     */
    public static OrderView order;
    /**
     * Each map is one list row, and its keys must match the `from` array given to the
     * `SimpleAdapter` below.
     */
    List<Map<String, String>> orderProducts = new ArrayList<>();
    TextView orderDetailStatusTv, clientNameTv, orderTotalItemsTv, orderTotalCostTv;
    ListView orderProductsListView;
    private String orderId, clientName;
    private RxJavaHelper rxJavaHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_order_view_datail);

        //Customizing the activity background color
        RelativeLayout relativeLayout = findViewById(R.id.layout);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        //get reference to xml views
        clientNameTv = findViewById(R.id.orderdetailsclientname);
        orderDetailStatusTv = findViewById(R.id.orderdetailstatus);
        orderTotalItemsTv = findViewById(R.id.ordertotalitems);
        orderTotalCostTv = findViewById(R.id.totalCost);
        orderProductsListView = findViewById(R.id.orderdetaillistview);
        // The client name arrives as an intent extra under a class-name key and is passed through
        // `formatTitleStyle` before display and before it is used for the PDF download.
        clientName = Utility.formatTitleStyle(getIntent().getStringExtra(
                "com.ralrazo.apps.androidapp.activities.clients.ClientActivity"));

        clientNameTv.setText(clientName);

        // With no order, the list and totals stay empty and `orderId` stays null, so the download
        // dialog's Ok button then does nothing.
        if (order != null){
            orderId = order.id;
            //loop through the order items and build a row map for each
            for (ProductOrderView productOrderView : order.products) {
                HashMap<String, String> map = new HashMap<>();
                map.put("name", Utility.formatTitleStyle(productOrderView.product));
                // Commas are stripped before formatting, so a price string such as "1,250.50"
                // becomes 1250.5 and is then formatted as currency.
                map.put("price", Utility.formatCurrency(Utility.stripCommasInValue(productOrderView.price)));
                map.put("quantity", productOrderView.quantity);
                map.put("quantityissued", productOrderView.quantityIssued);

                //get the total cost by multiplying the price and the quantity ordered
                double productTotal = Utility.stripCommasInValue(productOrderView.price) *
                        Double.parseDouble(productOrderView.quantity);
                // Line total is price times quantity; for example price "1,200" and quantity "3"
                // give 1200 × 3 = 3600, which is then formatted; a quantity that `parseDouble`
                // cannot read throws here.
                map.put("producttotal", Utility.formatCurrency(productTotal));

                orderProducts.add(map);
            }

            //create the adapter
            SimpleAdapter simpleAdapter = new SimpleAdapter(this,orderProducts,
                    R.layout.order_detail_view_list_entry, new String[]{"name", "price",
                    "quantity", "quantityissued", "producttotal"}, new int[]{R.id.productname,
                    R.id.unitprice, R.id.quantity, R.id.quantityissued, R.id.totalcost});
            //populate the list with the order item rows
            orderProductsListView.setAdapter(simpleAdapter);
            // The totals come from the order's own `getTotalItems` and `getTotal` methods rather
            // than from the row totals built above.
            orderTotalItemsTv.setText("Total Items: "+order.getTotalItems());
            orderTotalCostTv.setText("Order Total: "+
                    Utility.formatCurrency(order.getTotal().doubleValue()));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.order_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.download) {
            downloadOrder();
        } else if (id == R.id.home) {
            goHome();
        }
        // The superclass result is returned even when download or home handled the item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation first; only Ok starts the download, which builds a new helper each
     * time and needs `orderId` to be an integer string, since `Integer.valueOf` throws on anything
     * else.
     */
    private void downloadOrder(){
        //Confirm on user either to download the order or cancel
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Download");
        builder.setMessage("Download order to your device?");
        builder.setPositiveButton("Ok", (dialog, which) -> {
            //download the order as a PDF
            rxJavaHelper = new RxJavaHelper(ClientOrderViewDetailActivity.this);
            // Guards the case where `onCreate` found no order.
            if (orderId == null) {
                return;
            }
            int id = Integer.valueOf(orderId);
            rxJavaHelper.downLoadOrderPdf(id, clientName);
        }).setNegativeButton("Cancel", (dialog, id) -> {
            //User pressed cancel so do nothing
        });

        builder.show();
    }

    /**
     * Starts `MainActivity` with a plain intent and no extra flags.
     */
    private void goHome(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
