/*
 * Shows one product's details in a child fragment so a sales rep can add it to the cart or, when
 * the static editProduct flag is set, change an existing cart item. The quantity field, the price
 * spinner and an optional custom price field each trigger updateProductTotal, which redraws the
 * unit price and total. Customer settings come from the hosting GuidedCallsActivity's view model
 * or from a background fetch, which can then start a stock fetch whose result feeds the quantity
 * checks. Callers set selectedCartItem and editProduct before the view is created. The fragment
 * removes itself from its parent's child fragment manager on cancel or save.
 */
package com.ralrazo.apps.androidapp.guided_calls.sales;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrazo.apps.androidapp.CartItem;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.Product;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.ProductPriceEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.activities.dashboards.MainDashboardFragment;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

public class OrderProductFragment extends Fragment {
	private static final String ARG_PARAM1 = "param1";
	RalrazoApplication appContext;
	ProgressDialog pDialog;
	Response productPricesResponse;
	Response productStocksResponse;
	View v;
	private ProductEntity selectedProduct;
	String clientId;
	Spinner additionalPricesSpn;
	TextView productNameTv,productCodeTv,productQuantityTv,prductOriginalPriceTv,unitPriceTv,appStatusTv,totalCostTv;
	Button cancelAddingToCartBtn,addToCartBtn;
	CheckBox productIntroductionCheck;
	TextInputEditText quantityEdt, customProductPrice;
	/**
	 * Set true in onCreateView right after the quantity watcher is attached; while false the
	 * watcher skips recalculation.
	 */
	boolean initiated=false;
	/**
	 * Static, so it is shared by every instance and must be assigned before an edit-mode fragment
	 * creates its view.
	 */
	public static CartItem selectedCartItem;
	/**
	 * Static mode switch read throughout; addToCart resets it to false only after an edit is
	 * saved, so the next fragment opens in add mode.
	 */
	public static boolean editProduct = false;
	CustomerSetting customerSetting;
	
	/**
	 * onCreateView reads this argument back with getArguments(), so fragments built without this
	 * factory have no arguments bundle to read.
	 */
	public static OrderProductFragment getInstance(String param1) {
		OrderProductFragment fragment = new OrderProductFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.activity_product_detail,container, false);
		RelativeLayout productDetailLayout = (RelativeLayout) v.findViewById(R.id.productDetailLayout);
		productDetailLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
		clientId  = getArguments().getString(ARG_PARAM1);
		appContext = (RalrazoApplication) getActivity().getApplicationContext();
		quantityEdt = v.findViewById(R.id.quantity);
		productCodeTv = v.findViewById(R.id.orderproductcode);
		productNameTv = v.findViewById(R.id.orderproductname);
		productQuantityTv = v.findViewById(R.id.productquantity);
		prductOriginalPriceTv = v.findViewById(R.id.orderproductprice);
		appStatusTv = v.findViewById(R.id.orderproductdetailstatus);
		unitPriceTv = v.findViewById(R.id.unitprice);
		customProductPrice = v.findViewById(R.id.customProductPrice);
		totalCostTv = v.findViewById(R.id.totalCost);
		additionalPricesSpn = v.findViewById(R.id.productSalePrice);
		cancelAddingToCartBtn = v.findViewById(R.id.canceladdingproducttocart);
		addToCartBtn = v.findViewById(R.id.addproducttocart);
		productIntroductionCheck = v.findViewById(R.id.productintroduction);
		
		// Cancel assumes the fragment is hosted as a child; getParentFragment() is dereferenced
		// directly.
		v.findViewById(R.id.canceladdingproducttocart).setOnClickListener( view -> {
			getParentFragment().getChildFragmentManager().beginTransaction()
					.remove(OrderProductFragment.this)
					.commit();
		});
		
		v.findViewById(R.id.addproducttocart).setOnClickListener(this::addToCart);
		quantityEdt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				String quantityText = editable.toString();
				// Blank input shows a bare "0.00" without the "Total: " prefix that the other
				// paths write.
				if(quantityText == null || quantityText.isEmpty()){
					totalCostTv.setText("0.00");return;}
				if(!initiated) return;
				else
					try{
						// The partial entry "0." is left without recalculation.
						if(quantityText.equals("0.")){
							return;}
						// The parse works as validation: text such as "1.2.3" throws, and any
						// exception from the parse or from updateProductTotal reaches the catch
						// and shows the toast.
						Double productQtn = Double.parseDouble(quantityText);
						updateProductTotal();
					} catch (Exception e) {
						Utility.showToasty(getContext(),"Enter a valid quantity.");
						return;
					}
			}
		});
		initiated = true;
		additionalPricesSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// Guards against a null spinner entry before recalculating.
				if( adapterView.getItemAtPosition(i) == null) return;
				updateProductTotal();
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			
			}
		});
		
		// Starts with a fresh Response so loadProductPrices, which runs again in onResume, can
		// read its value before any price fetch has filled it.
		productPricesResponse = new Response();
		// Edit mode takes the product from the cart item being changed; add mode takes the product
		// the application currently holds as selected.
		if(editProduct)
			selectedProduct = selectedCartItem.product;
		else
			selectedProduct = appContext.getSelectedProduct();
		
		// Prices already cached on the product fill the spinner without a network call.
		if(selectedProduct != null && selectedProduct.prices != null)
			populateProductPrices(selectedProduct);
		if(selectedProduct != null) {
			productCodeTv.setText(selectedProduct.productCode);
			productNameTv.setText(selectedProduct.name);
			prductOriginalPriceTv.setText(selectedProduct.originalPrice);
			productQuantityTv.setText(selectedProduct.quantity.toString());
			
			if(editProduct){
				quantityEdt.setText(selectedCartItem.quantity.toString());
				if(selectedCartItem.hasCustomPrice)
					customProductPrice.setText(selectedCartItem.sellingPrice.toString());
				// Edit mode seeds the total from the stored selling price and quantity, e.g. 12.5
				// × 4 = 50 before formatting.
				totalCostTv.setText("Total: "+ Utility.formatToTwoDecimalPlaces(selectedCartItem.sellingPrice * selectedCartItem.quantity));
			} else { // Adding new product to cart
				double productQtn = 1d;
				// If the quantity field is empty or does not parse, the quantity stays 1, so the
				// first total equals the original price.
				try{productQtn = Double.parseDouble(quantityEdt.getText().toString());}catch (Exception ignored){}
				totalCostTv.setText("Total: "+ Utility.formatToTwoDecimalPlaces(Utility.stripCommasInValue(selectedProduct.originalPrice) * productQtn));
			}
			totalCostTv.setText(totalCostTv.getText()+"0");
		}
		
		// Requires the host activity to be a GuidedCallsActivity; settings cached in its view
		// model skip the network fetch.
		customerSetting = ((GuidedCallsActivity)(requireActivity())).activityViewmodel.setting;
		if(customerSetting == null)
			new CustomerSettingsFetcher().execute();
		else {
			if (customerSetting.editProductPricesInOrders)
				showCustomProductPriceWidget();
			
			if(customerSetting.deductOrderQuantitiesFromInventory){
				// Fragment fields outlive the view, so a stock value from an earlier fetch is
				// shown again instead of fetched.
				if(productStocksResponse != null && productStocksResponse.value != null) {
					v.findViewById(R.id.stockLevelLabel).setVisibility(View.VISIBLE);
					v.findViewById(R.id.stockLevels).setVisibility(View.VISIBLE);
					((TextView) v.findViewById(R.id.stockLevels)).setText(String.valueOf(((Double) productStocksResponse.value)));
				}else
					new ProductStocksFetcher().execute();
			}
		}
		if(editProduct)
			addToCartBtn.setText("Update Cart");
		return v;
	}
	
	/**
	 * Refresh starts a chain: prices are fetched, then settings, then stocks if the settings ask
	 * for inventory deduction.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if(id == R.id.home)
			this.goHome();
		if(id == R.id.refreshappointments){
			pDialog = new ProgressDialog(getContext());
			Utility.showProgressDialog("Checking Additional Prices...",pDialog);
			new ProductPricesFetcher().execute();
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void goHome(){
		Intent i = new Intent(getContext(), MainDashboardFragment.class);
		startActivity(i);
	}
	
	
	/**
	 * Checks run in order: non-empty quantity, then parse plus stock limit, then positive
	 * quantity; only then is the cart changed.
	 */
	public void addToCart(View v){
		if(quantityEdt.getText() == null || quantityEdt.getText().toString().isEmpty()){
			Utility.showToasty(requireContext(),"Enter a valid quantity.");
			return;
		}
		double productQtn;
		try {
			productQtn = Double.parseDouble(quantityEdt.getText().toString().trim());
			// Every operand is null-checked here, so the stock limit only applies once settings
			// and stock data exist. With stock 5.0, a quantity of 6 shows the error and returns
			// before the cart is touched.
			if(customerSetting != null && customerSetting.deductOrderQuantitiesFromInventory && productStocksResponse != null && productStocksResponse.value != null && productQtn > (Double) productStocksResponse.value){
				((GuidedCallsActivity) requireActivity()).showNetworkError("Quantity out of stock, max is "+((Double) productStocksResponse.value));
				((GuidedCallsActivity) requireActivity()).toast("Maximum stock available is "+((Double) productStocksResponse.value) );

				return;
			}
			((GuidedCallsActivity) requireActivity()).hideNetworkError();
		} catch (Exception e) {
			Utility.showToasty(getContext(),"Enter a valid quantity");
			return;
		}
		// Zero or negative quantities, e.g. "-2", pass parsing and are rejected here.
		if(productQtn <= 0d){
			Utility.showToasty(getContext(),"Enter a valid quantity greater than zero");
			return;
		}
		
		if(editProduct){// Updating item in cart
			// A positive custom price wins; otherwise the price picked in the spinner, or the
			// original price, is stored.
			double customProductPrice = getCustomProductPrice();
			if(customProductPrice > 0.0) {
				selectedCartItem.sellingPrice = customProductPrice;
			} else{
				selectedCartItem.sellingPrice = getSelectedPrice();
			}
			selectedCartItem.quantity = productQtn;
			appContext.updateCart(selectedCartItem);
			Utility.showToasty(getContext(),"Cart successfully updated");
			editProduct = false;
			// Both an edit and an add remove the fragment from the parent's manager.
			getParentFragment().getChildFragmentManager().beginTransaction()
					.remove(OrderProductFragment.this)
					.commit();
		}
		else{ // Adding new item to cart
			// Unlike the edit path, the add path marks the item with hasCustomPrice when a custom
			// price is used, which onCreateView later uses to refill the custom field.
			CartItem cartItem = new CartItem();
			cartItem.quantity = productQtn;
			
			double customProductPrice = getCustomProductPrice();
			if(customProductPrice > 0.0) {
				cartItem.sellingPrice = customProductPrice;
				cartItem.hasCustomPrice = true;
			}else {
				cartItem.sellingPrice = getSelectedPrice();
			}
			cartItem.product  = selectedProduct;
			if(productIntroductionCheck.isChecked()){
				cartItem.isProductIntroduction = true;
			}
			// A false return is reported as a duplicate; the fragment is removed in both cases.
			if (!appContext.addToCart(cartItem)) {
				Utility.showToasty(getContext(), "Product already added");
			}else{
				Utility.showToasty(getContext(), "Product added to cart.");
			}
			getParentFragment().getChildFragmentManager().beginTransaction()
					.remove(OrderProductFragment.this)
					.commit();
		}
	}
	
	/**
	 * Fetches prices only when the product has none cached. onPostExecute fills the spinner,
	 * closes the dialog opened by the refresh menu item, and then starts the settings fetch.
	 */
	private class ProductPricesFetcher extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected Void doInBackground(Void... voids) {
			if(selectedProduct != null && selectedProduct.prices == null){
				Product product = new Product(getContext());
				productPricesResponse = product.findProductPrices(selectedProduct.id);
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void unused) {
			loadProductPrices();
			Utility.hideProgressDialog(pDialog);
			new CustomerSettingsFetcher().execute();
		}
	}
	
	private class CustomerSettingsFetcher extends AsyncTask<Void,Void,Void> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// pDialog is shared with the refresh path; this overwrites it with a new dialog that
			// onPostExecute closes.
			pDialog = new ProgressDialog(getContext());
			Utility.showProgressDialog("Fetching Product Settings...", pDialog);
			// The screen orientation stays locked until onPostExecute unlocks it.
			if(getActivity() != null)
				Utility.lockScreenOrientation(getActivity());
		}
		
		@Override
		protected Void doInBackground(Void... voids) {
			try{
				// IllegalStateException is logged as an offline case, leaving customerSetting as
				// it was.
				customerSetting = new SalesRep(getContext()).getCustomerSettings();
			} catch (IllegalStateException e) {
				Log.d("OrderProductFragment", "doInBackground: Not connected to internet",e);
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			Utility.hideProgressDialog(pDialog);

			// Settings stay null when the fetch failed while offline
			if (customerSetting != null) {
				if (customerSetting.editProductPricesInOrders)
					showCustomProductPriceWidget();

				// The stock fetch is only chained when the settings ask for order quantities to be
				// deducted from inventory.
				if(customerSetting.deductOrderQuantitiesFromInventory)
					new ProductStocksFetcher().execute();
			}
			
			Utility.unLockScreenOrientation(getActivity());
		}
	}
	
	private class ProductStocksFetcher extends AsyncTask<Void,Void,Void> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			((GuidedCallsActivity) requireActivity()).showLoadingDialog("Fetching stocks levels.");
		}
		
		@Override
		protected Void doInBackground(Void... voids) {
			// Without a product id no request is made, and the stock response keeps its previous
			// value.
			if(selectedProduct != null && selectedProduct.id != null){
				Product product = new Product(requireActivity());
				try {
					productStocksResponse = product.findProductStocks(selectedProduct.id, Utility.getUserEmail(requireActivity()));
				} catch (Exception e) {
					((GuidedCallsActivity) requireActivity()).showNetworkError("You are offline, please reconnect!");
				}
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void unused) {
			// Stock label and value appear only when a value came back, matching the cached path
			// in onCreateView.
			if(productStocksResponse != null && productStocksResponse.value != null){
				v.findViewById(R.id.stockLevelLabel).setVisibility(View.VISIBLE);
				v.findViewById(R.id.stockLevels).setVisibility(View.VISIBLE);
				((TextView) v.findViewById(R.id.stockLevels)).setText(String.valueOf(((Double) productStocksResponse.value)));
			}
			((GuidedCallsActivity) requireActivity()).hideNetworkError();
			// Reloads prices once stocks are in, so fetched prices reach the spinner on this path
			// as well.
			loadProductPrices();
			((GuidedCallsActivity) requireActivity()).hideLoadingDialog();
		}
	}

	/**
	 * Each call registers another watcher on the custom price field, then makes its layout
	 * visible.
	 */
	private void showCustomProductPriceWidget() {
		customProductPrice.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				// A positive custom price such as "15" disables the spinner; blank, "0" or
				// unparsable text enables it again.
				additionalPricesSpn.setEnabled(!(getCustomProductPrice() > 0.0));
				updateProductTotal();
			}
		});
		v.findViewById(R.id.customProductPriceTIL).setVisibility(View.VISIBLE);
	}

	/**
	 * Reloads prices whenever the fragment resumes, so prices fetched earlier reach the spinner.
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadProductPrices();
	}
	

	private void loadProductPrices() {
		// Fetched prices take precedence: they fill the spinner and are stored on the product and
		// back in the application, so later openings use the cache.
		if (productPricesResponse.value != null ) {
			ArrayAdapter<CharSequence> spinnerArrayAdapter =
					new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, (List)productPricesResponse.value);
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			additionalPricesSpn.setAdapter(spinnerArrayAdapter);
			selectedProduct.prices = (List<ProductPriceEntity>) productPricesResponse.value;
			appContext.setSelectedProduct(selectedProduct);
			totalCostTv.setText("Total: " + Utility.formatToTwoDecimalPlaces(getSelectedPrice()));
		} else if (selectedProduct.prices != null) {
			populateProductPrices(selectedProduct);
		}
	}
	
	private void populateProductPrices(ProductEntity product) {
		ArrayAdapter<CharSequence> spinnerArrayAdapter = new ArrayAdapter(this.getContext(), android.R.layout.simple_spinner_item, product.prices);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		additionalPricesSpn.setAdapter(spinnerArrayAdapter);
		totalCostTv.setText("Total: "+ Utility.formatToTwoDecimalPlaces(getSelectedPrice()));
	}
	
	/**
	 * Matches the spinner's selected item to a price entry by comparing the entry's comment with
	 * the item's text; the first match returns that price. With no prices, no selection or no
	 * match, it falls back to the original price string converted by Utility.stripCommasInValue.
	 */
	private double getSelectedPrice() {
		if (selectedProduct.prices != null && selectedProduct.prices.size() > 0) {
			Object object = additionalPricesSpn.getSelectedItem();
			if (object != null) {
				for (ProductPriceEntity nProductPrice : selectedProduct.prices) {
					if(nProductPrice.comment.equals(object.toString()))
						return nProductPrice.price;
				}
			}
		}
		return Utility.stripCommasInValue(selectedProduct.originalPrice);
	}
	
	/**
	 * Quantity stays 0 when the field does not parse, so the total shows zero.
	 */
	private void updateProductTotal() {
		double productQtn = 0.0d;
		try {
			productQtn = Double.parseDouble(quantityEdt.getText().toString());
			// With settings or stock data still null, this line throws and the empty catch skips
			// the stock check. The quantity was already assigned, so the total still uses it.
			if(customerSetting.deductOrderQuantitiesFromInventory && productQtn > (Double) productStocksResponse.value){
				((GuidedCallsActivity) requireActivity()).showNetworkError("Quantity out of stock, max is "+((Double) productStocksResponse.value));
				((GuidedCallsActivity) requireActivity()).toast("Maximum stock available is "+((Double) productStocksResponse.value) );
			}
			else
				((GuidedCallsActivity) requireActivity()).hideNetworkError();
		} catch (Exception ignored) {}
		double customProductPrice = getCustomProductPrice();
		// The custom price overrides the spinner, e.g. 20 × 3 gives a total of 60 before
		// formatting.
		if( customProductPrice > 0.0){
			unitPriceTv.setText("@"+Utility.formatToTwoDecimalPlaces(customProductPrice));
			totalCostTv.setText("Total: "+Utility.formatToTwoDecimalPlaces(customProductPrice * productQtn));
			return;
		}
		unitPriceTv.setText("@"+Utility.formatToTwoDecimalPlaces(getSelectedPrice()));
		totalCostTv.setText("Total: "+Utility.formatToTwoDecimalPlaces(getSelectedPrice() * productQtn));
	}

	/**
	 * Null or blank text returns 0, which callers read as no custom price; any other text goes to
	 * parseDouble as it is, and text that does not parse also returns 0.
	 */
	private double getCustomProductPrice(){
		if(customProductPrice != null && customProductPrice.getText() != null &&
				!customProductPrice.getText().toString().trim().isEmpty()){
			try {
				// Double.parseDouble itself ignores leading and trailing whitespace, so untrimmed
				// text like " 12.5 " still parses.
				return Double.parseDouble(customProductPrice.getText().toString());
			} catch (NumberFormatException ignored) {
				return 0.0;
			}
		}
		return 0.0;
	}
}
