/*
 * Shows a list of sales for a date range, fetched through SalesRep on a background task, with a
 * status line giving their total and count. onCreate wires the two date fields to a date picker
 * and the search button to a new SalesConnector. It then fills the fields with the current month's
 * first and last day and starts a fetch at once. The picker records its choice in startDate or
 * endDate, which the background task passes to getAllSalesRepSales. The result list, the error
 * string and currentTask are fields shared between doInBackground and onPostExecute.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.takisoft.datetimepicker.DatePickerDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;

public class AllSalesActivity extends BaseActivity {
	/**
	 * The only value; both switches in SalesConnector act on GET_SALES.
	 */
	enum Task { GET_SALES }
	ListView salesListView;
	TextView salesStatus;
	EditText txtDateFrom, txtDateTo;
	String startDate, endDate;
	List<SalesRepSaleEntity> salesRepSales = null;
	String error = null;
	SalesRepTargetPojo currentTarget = null;
	AllSalesActivity.Task currentTask;
	ProgressDialog pDialog;
	String status = null;
	Button btnSearch;
	/**
	 * Shared by both date fields, so a picker opens on whichever date was last chosen in either
	 * field, or on today if none.
	 */
	private Date selectedDate = null;
	private Toolbar toolbar;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_sales);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
		layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		salesListView = (ListView) findViewById(R.id.saleslistview);
		salesStatus = (TextView) findViewById(R.id.salesstatus);
		txtDateFrom = (EditText) findViewById(R.id.txt_datefrom);
		txtDateTo = (EditText) findViewById(R.id.txt_dateto);
		btnSearch = (Button) findViewById(R.id.btn_search);
		txtDateFrom.setOnClickListener(view -> selectDate(0));
		txtDateTo.setOnClickListener(view -> selectDate(1));
		btnSearch.setOnClickListener(view -> {
			currentTask = AllSalesActivity.Task.GET_SALES;
			new SalesConnector().execute();
		});
		getCurrentMonthSales();
	}

	/**
	 * Only the text fields get the month bounds here; startDate and endDate stay null until the
	 * user picks a date, so this first fetch passes null for both.
	 */
	private void getCurrentMonthSales() {
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
		pDialog = new ProgressDialog(this);
		Utility.showProgressDialog("Getting Sales Details...",pDialog);
		// withMinimumValue and withMaximumValue on dayOfMonth give day 1 and the month's last day
		// (28 to 31), keeping the current time of day.
		DateTime firstDayOfTheMonth = new DateTime().dayOfMonth().withMinimumValue();
		DateTime lastDayOfTheMonth = new DateTime().dayOfMonth().withMaximumValue();
		txtDateFrom.setText(df.format(firstDayOfTheMonth.toDate()));
		txtDateTo.setText(df.format(lastDayOfTheMonth.toDate()));
		currentTask = AllSalesActivity.Task.GET_SALES;
		new SalesConnector().execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu_all_sales, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Opens MainActivity when the item id equals R.id.home, then still lets the superclass
		// handle the item.
		if (id == R.id.home) {
			goHome();
		}
		return super.onOptionsItemSelected(item);
	}

	private void goHome() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	private void selectDate(final int field) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(selectedDate == null ? new Date() : selectedDate);
		final DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
		// The picker's month is zero-based like Calendar.MONTH, so the values go straight into the
		// calendar without adjustment.
		DatePickerDialog datePickerDialog = new DatePickerDialog(AllSalesActivity.this, (view, year, month, dayOfMonth) -> {
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month);
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			selectedDate = calendar.getTime();
			// Field 0 is the from date; any other value updates the to date.
			if (field == 0) {
				txtDateFrom.setText(df.format(calendar.getTime()));
				startDate = df.format(calendar.getTime());
			}
			else {
				txtDateTo.setText(df.format(calendar.getTime()));
				endDate = df.format(calendar.getTime());
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.show();
	}

	private class SalesConnector extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			switch (currentTask){
				case GET_SALES:
					try{
						error = null;
						salesRepSales = new SalesRep(AllSalesActivity.this).getAllSalesRepSales(startDate, endDate);
					} catch (Exception e) {
						salesRepSales = null;
						error = "not connected";
					}
				default: break;
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			switch (currentTask){
				case GET_SALES:
					Double totalSales = 0.0;
					// Three outcomes: a non-empty list is shown, an empty list gives "No sales
					// found", and a null list either opens the disconnection screen or shows a
					// retry message.
					if (salesRepSales != null){
						if (salesRepSales.size() > 0){
							List<Map<String, String>> salesList = new ArrayList<Map<String, String>>();
							for (SalesRepSaleEntity sale : salesRepSales){
								Map<String, String> item = new HashMap<String, String>();
								String volume = "";
								volume = Utility.formatToTwoDecimalPlaces(sale.volume.floatValue());
								// values below one get a leading zero
								if (Double.parseDouble(volume) >= 1){

								} else {
									volume = "0" + volume;
								}
								item.put("client", sale.clientName);
								item.put("amount", Utility.formatCurrency(sale.amount.floatValue()));
								// Amounts are summed as floats widened to double; e.g. 10.5 and
								// 4.25 give "Total Sales: 14.75. Total Orders: 2", prefixed by "As
								// at" and the end date once one was picked.
								totalSales += sale.amount.floatValue();
								item.put("datePlaced", sale.datePlaced);
								item.put("clientContact", sale.clientContact);
								item.put("saleType", sale.saleType);
								item.put("clientRef", sale.clientRef);
								item.put("alias", Utility.getClientAlias(AllSalesActivity.this));
								item.put("volume", volume);
								item.put("unit", sale.unitOfMeasure);
								salesList.add(item);
							}
							SimpleAdapter adapter = new SimpleAdapter(AllSalesActivity.this, salesList,
									R.layout.sales_list_entry,
									new String[]{"client", "amount", "datePlaced", "clientContact", "saleType", "clientRef", "alias", "volume", "unit"},
									new int[]{R.id.clientname, R.id.salevalue, R.id.dateplaced, R.id.clientcontact, R.id.saletype, R.id.clientref, R.id.clientnamelabel, R.id.volume, R.id.unit});
							salesListView.setAdapter(adapter);
							String endDateString = "";
							if (endDate != null){
								endDateString = "As at " + endDate;
							}
							salesStatus.setText(String.format(Locale.ENGLISH, "%s Total Sales: %.2f. Total Orders: %s",endDateString, totalSales, salesList.size()));
						} else {
							salesStatus.setText("No sales found");
						}
					} else {
						if (error != null){
							if (error.equals("not connected")){
								startActivity(new Intent(AllSalesActivity.this, InternetDisconectionActivity.class));
							}
						} else {
							salesStatus.setText("An error occured try again");
						}
					}
					Utility.hideProgressDialog(pDialog);
					// A null list reaches here after the error branch too, so the message is
					// appended to whatever status text is already set.
					if (salesRepSales == null){
						if (salesStatus.getText() != null){
							salesStatus.setText(salesStatus.getText() + ". No sales found.");
						} else {
							salesStatus.setText("No sales found");
						}
					}
					break;
				default: break;
			}
		}
	}
}
