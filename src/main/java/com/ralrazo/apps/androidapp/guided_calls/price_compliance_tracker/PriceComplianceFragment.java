/*
 * Shows the price-compliance form for the client held by the hosting GuidedCallsActivity and posts
 * the filled-in prices to the server. setClient stores the client id and starts an HTTP fetch of
 * the client's products; showLists groups the returned products by category, sorts the groups and,
 * on the main thread, fills a horizontal tab strip and the main list. A summary pseudo-category
 * with id -1 is put at index 0, and choosing it shows the category list, while any other tab or
 * category row swaps the same RecyclerView over to that category's products. Tapping a product
 * opens a dialog that writes a selling price into the shared submission objects. Submit runs
 * validate, asks the activity to schedule the call and only then posts the JSON.
 */
package com.ralrazo.apps.androidapp.guided_calls.price_compliance_tracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.adapters.PriceComplianceSubmissionAdapter;
import com.ralrazo.apps.androidapp.data.models.PriceComplianceSubmission;
import com.ralrazo.apps.androidapp.data.models.Product;
import com.ralrazo.apps.androidapp.data.models.ProductCategory;
import com.ralrazo.apps.androidapp.data.models.ProductCategoryPriceComplianceSubmission;
import com.ralrazo.apps.androidapp.data.models.ProductPriceComplianceSubmission;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PriceComplianceFragment extends Fragment {
	private PriceComplianceSubmissionAdapter mProductCategoryPriceComplianceAdapter;
	private PriceComplianceSubmissionAdapter mProductPriceComplianceAdapter;
	private PriceComplianceSubmissionAdapter mProductCategoriesTabsAdapter;
	/**
	 * One submission object for the fragment's lifetime: setClient fills its client id and submit
	 * attaches the flattened product list just before it is serialized.
	 */
	private final PriceComplianceSubmission priceComplianceSubmission = new PriceComplianceSubmission();
	public static final String CLIENT_EXTRA = "client_extra";
	private RecyclerView mPriceComplianceList;
	private SwipeRefreshLayout mPriceComplianceRefresh;
	private ProgressBar mProgressBar;
	private LinearLayout mEmptyView;
	private TextView mEmptyMessage;
	private LinearLayout mSelectClient;
	private TextView mClientName;
	private TextView mClientCategory;
	private AppCompatButton mSubmit;
	private RecyclerView mProductCategoriesTabsList;
	/**
	 * Flat list of every product entry sent to the server; validate rebuilds it from the category
	 * groups, so prices edited in the dialog reach it through the shared objects.
	 */
	private List<ProductPriceComplianceSubmission> productPriceComplianceSubmissions = new ArrayList<>();
	/**
	 * Category groups in display order; once the tabs are shown, index 0 holds the summary entry
	 * with category id -1.
	 */
	public List<ProductCategoryPriceComplianceSubmission>
					productCategoryPriceComplianceSubmissions = new ArrayList<>();
	ClientEntity clientEntity;
	String modelId;
	Handler handler;
	/**
	 * Written by showActiveCategory whenever a tab or category row is chosen, together with its
	 * adapter position.
	 */
	private ProductCategoryPriceComplianceSubmission activeCategorySubmission;
	private int activePosition = 0;

	/**
	 * modelId travels in the fragment arguments; onCreateView reads it back, and a successful
	 * submit hands it to the activity's completeActivity.
	 */
	public static PriceComplianceFragment newInstance(String modelId) {
		PriceComplianceFragment fragment = new PriceComplianceFragment();
		Bundle bundle = new Bundle();
		bundle.putString("modelId", modelId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@NotNull
	@Override
	public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
													 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_price_compliance_tracker, container, false);
		RelativeLayout relativeLayout = view.findViewById(R.id.layout);
		relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

		// The client and modelId are read only when the host is a GuidedCallsActivity; the client
		// comes from that activity's view model.
		if (getActivity() instanceof GuidedCallsActivity) {
			clientEntity = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity;
			modelId = getArguments().getString("modelId");

		}


		// Created while onCreateView runs on the main thread, so runnables posted from OkHttp's
		// background callbacks run on the UI thread.
		handler = new Handler();

		mPriceComplianceList = view.findViewById(R.id.price_compliance_list);
		mPriceComplianceRefresh = view.findViewById(R.id.price_compliance_refresh);
		mSelectClient = view.findViewById(R.id.select_client);
		mClientName = view.findViewById(R.id.client_name);
		mClientCategory = view.findViewById(R.id.client_category);
		mSubmit = view.findViewById(R.id.submit);

		mPriceComplianceRefresh.setDistanceToTriggerSync(999999); // set it to an impossible value

		// Product rows: a tap opens the price dialog with the tapped entry and its adapter
		// position, which updateSellingPriceInput later uses to refresh that row.
		mProductPriceComplianceAdapter = new PriceComplianceSubmissionAdapter(false,
						false,requireContext(), new HashSet<>(), new ArrayList<>(),
						(productPriceComplianceSubmission, position) -> showProductPriceDialog(productPriceComplianceSubmission, position));
		mPriceComplianceList.setLayoutManager(new LinearLayoutManager(requireContext()));
		mPriceComplianceList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
		mPriceComplianceList.setAdapter(mProductPriceComplianceAdapter);
		// Validation runs before scheduling, so a missing client stops here; only a scheduled
		// result of true leads to the network submit, and false shows an error toast.
		mSubmit.setOnClickListener(v -> {
			if (!validate()) {
				return;
			}
			((GuidedCallsActivity) requireActivity()).scheduleCall(scheduled -> {
				if (scheduled) {
					submit();
					return;
				}

				Toasty.error(requireContext(), "Something failed, please try again.", Toasty.LENGTH_SHORT).show();

			});
		});
		mProgressBar = view.findViewById(R.id.progress);
		mEmptyView = view.findViewById(R.id.empty);
		mEmptyMessage = view.findViewById(R.id.empty_message);
		// Starts as a prompt to pick a client; fetchProductMustStockList hides it once loading
		// begins.
		mEmptyView.setVisibility(View.VISIBLE);
		mEmptyMessage.setText("Select " + Utility.getClientAlias(requireActivity()));

		mProductCategoriesTabsList = view.findViewById(R.id.price_compliance_tabs);
		mProductCategoriesTabsList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,
						false));
		// Tab strip listener; position 0 is the summary tab added by showProductCategoriesTabs.
		mProductCategoriesTabsAdapter = new PriceComplianceSubmissionAdapter(true,
						requireContext(), new ArrayList<>(),
						(PriceComplianceSubmissionAdapter.ProductCategoryTabListener) (productCategoryPriceComplianceSubmission, position) -> {
			// The summary tab brings back the full category list instead of a product list.
			if (position == 0){
				showProductCategoriesList(productCategoryPriceComplianceSubmissions);
				showActiveCategory(productCategoryPriceComplianceSubmission, 0);
				return;
			}

			showProductsList(productCategoryPriceComplianceSubmission.getProductPriceComplianceSubmissions());
			showActiveCategory(productCategoryPriceComplianceSubmission, position);
		});
		mProductCategoriesTabsList.setAdapter(mProductCategoriesTabsAdapter);
		// Rows of the category list follow the same rule as the tabs: row 0 is the summary entry
		// and any other row opens that category's products.
		mProductCategoryPriceComplianceAdapter =
						new PriceComplianceSubmissionAdapter(true,
						requireContext(), new ArrayList<>(),
						(PriceComplianceSubmissionAdapter.ProductCategoryPriceComplianceListener) (productCategoryPriceComplianceSubmission, position) -> {
			if (position == 0){
				showActiveCategory(productCategoryPriceComplianceSubmission, 0);
				showProductCategoriesList(productCategoryPriceComplianceSubmissions);
				return;
			}
			showProductsList(productCategoryPriceComplianceSubmission.getProductPriceComplianceSubmissions());
			showActiveCategory(productCategoryPriceComplianceSubmission, position);
		});
		setClient(clientEntity);
		return view;
	}


	/**
	 * The client's id becomes the submission's client id and is also the key for the product
	 * fetch, so choosing a client always reloads the lists.
	 */
	private void setClient(ClientEntity clientEntity) {
		long clientId = clientEntity.id;
		priceComplianceSubmission.setClientId(clientId);
		mClientName.setText(clientEntity.name);
		mClientCategory.setText(clientEntity.category);

		// An empty or null category hides the category label rather than leaving a blank line.
		if (TextUtils.isEmpty(clientEntity.category)) {
			mClientCategory.setVisibility(View.GONE);
		}

		fetchProductMustStockList(clientId);

	}

	/**
	 * Expects validate to have just run, because it sends productPriceComplianceSubmissions
	 * exactly as validate left them. The whole submission goes as JSON in one form field named
	 * data, with the user's email URL-encoded into the query string.
	 */
	private void submit() {
		priceComplianceSubmission.setProductPriceComplianceSubmissions(productPriceComplianceSubmissions);
		Gson gson = new Gson();
		ProgressDialog progressDialog = new ProgressDialog(requireContext());
		progressDialog.setMessage("Submitting...");
		progressDialog.setIndeterminate(true);
		progressDialog.show();
		// The dialog cannot be cancelled, so it stays up until one of the callbacks below
		// dismisses it.
		progressDialog.setCancelable(false);
		OkHttpClient client = new OkHttpClient();
		String url = Settings.baseUrl + "/price-compliance-submissions?action=create&email=" + Uri.encode(Utility.getUserEmail(requireContext()));
		FormBody.Builder formBuilder = new FormBody.Builder()
						.add("data", gson.toJson(priceComplianceSubmission));
		Request request = new Request.Builder()
						.url(url)
						.post(formBuilder.build())
						.build();
		// OkHttp runs these callbacks on a background thread, so every dialog and toast change is
		// posted through handler.
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(@NotNull Call call, @NotNull IOException e) {
				e.printStackTrace();
				handler.post(() -> {
					progressDialog.dismiss();
					Toasty.error(requireContext(), "An Error occurred. Try again.", Toasty.LENGTH_LONG).show();
				});
			}

			@Override
			public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
				// Reading the body to a string drains and closes it. Nothing in it decides the
				// outcome: only a successful status takes the success path.
				response.body().string();
				if (!response.isSuccessful()) {
					handler.post(() -> {
						progressDialog.dismiss();
						Toasty.error(requireContext(), "An Error occurred. Try again.", Toasty.LENGTH_LONG).show();
					});
					return;
				}
				// On success the activity is told that the step for modelId is complete.
				handler.post(() -> {
					progressDialog.dismiss();
					Toasty.success(requireContext(), "Submitted.", Toasty.LENGTH_SHORT).show();
					((GuidedCallsActivity) getActivity()).completeActivity(modelId);
				});
			}
		});
	}

	/**
	 * Returns false only when no client id is set (null or 0). Otherwise it rebuilds the flat list
	 * from the category groups and returns true. For example, groups [Summary id -1,
	 * Un-categorized id 0 with 2 products, another category with 3] give 5 entries, because the
	 * summary holds no products and is skipped.
	 */
	private boolean validate() {
		if (priceComplianceSubmission.getClientId() == null || priceComplianceSubmission.getClientId() == 0) {
			Toasty.info(requireContext(), "Select " + Utility.getClientAlias(requireActivity()), Toasty.LENGTH_SHORT).show();
			return false;
		}

		List<ProductPriceComplianceSubmission> productPriceComplianceSubmissionList =
						new ArrayList<>();

		for (ProductCategoryPriceComplianceSubmission submission: productCategoryPriceComplianceSubmissions) {
			if (submission.getProductCategory().getId() != -1) {
				productPriceComplianceSubmissionList.addAll(submission.getProductPriceComplianceSubmissions());
			}
		}

		productPriceComplianceSubmissions = productPriceComplianceSubmissionList;

		// Products the user never priced are sent with a selling price of 0.0 instead of null.
		for (ProductPriceComplianceSubmission productPriceComplianceSubmission: productPriceComplianceSubmissions) {
			if (productPriceComplianceSubmission.getSellingPrice() == null) {
				productPriceComplianceSubmission.setSellingPrice(Double.valueOf(0));
			}
		}

		return true;
	}

	/**
	 * Records the choice, highlights and scrolls to the matching tab, and hides the soft keyboard
	 * if any view in the activity has focus.
	 */
	private void showActiveCategory(ProductCategoryPriceComplianceSubmission productCategoryPriceComplianceSubmission,
																	int position) {
		activeCategorySubmission = productCategoryPriceComplianceSubmission;
		activePosition = position;
		mProductCategoriesTabsAdapter.updateSelected(position);
		mProductCategoriesTabsList.scrollToPosition(position);

		InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
		View view = requireActivity().getCurrentFocus();
		if (view != null && imm != null) {
			imm.hideSoftInputFromWindow(Objects.requireNonNull(requireActivity().getCurrentFocus()).getWindowToken(),0);
		}
	}

	/**
	 * The main list shares one RecyclerView; showing categories or products means swapping its
	 * adapter and then loading that adapter's items.
	 */
	private void showProductCategoriesList(List<ProductCategoryPriceComplianceSubmission> productCategoryPriceComplianceSubmissions) {
		mPriceComplianceList.setAdapter(mProductCategoryPriceComplianceAdapter);
		mProductCategoryPriceComplianceAdapter.setItems(productCategoryPriceComplianceSubmissions);

	}

	private void showProductsList(List<ProductPriceComplianceSubmission> productPriceComplianceSubmissions) {
		mPriceComplianceList.setAdapter(mProductPriceComplianceAdapter);
		mProductPriceComplianceAdapter.setItems(productPriceComplianceSubmissions);
	}

	/**
	 * Inserts the summary pseudo-category at index 0 of the list it is given, changing that list.
	 * showLists passes the same list it stored in productCategoryPriceComplianceSubmissions, so
	 * the summary also becomes the first category row, and validate skips it by its id of -1.
	 */
	private void showProductCategoriesTabs(List<ProductCategoryPriceComplianceSubmission> productCategoryPriceComplianceSubmissions) {

		ProductCategoryPriceComplianceSubmission summary = new ProductCategoryPriceComplianceSubmission();
		ProductCategory summaryCategory = new ProductCategory();
		summaryCategory.setName("Submission Summary");
		summaryCategory.setId(-1L);
		summary.setProductCategory(summaryCategory);

		productCategoryPriceComplianceSubmissions.add(0, summary);
		mProductCategoriesTabsAdapter.setItems(productCategoryPriceComplianceSubmissions);
	}

	/**
	 * Old lists and all three adapters are emptied before the request, so a slow or failed load
	 * never shows the previous client's products.
	 */
	private void fetchProductMustStockList(long clientId) {
		this.productPriceComplianceSubmissions.clear();
		this.productCategoryPriceComplianceSubmissions.clear();
		mProductPriceComplianceAdapter.setItems(new ArrayList<>());
		mProductCategoryPriceComplianceAdapter.setItems(new ArrayList<>());
		mProductCategoriesTabsAdapter.setItems(new ArrayList<>());

		mProgressBar.setVisibility(View.VISIBLE);
		mEmptyView.setVisibility(View.GONE);
		OkHttpClient client = new OkHttpClient();
		String url = Settings.baseUrl + "/client?clientId=" + clientId + "&action=get_client_msls" +
						"&email=" + Uri.encode(Utility.getUserEmail(requireContext()));
		Request request = new Request.Builder()
						.url(url)
						.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(@NotNull Call call, @NotNull IOException e) {
				e.printStackTrace();
				handler.post(() -> {
					mProgressBar.setVisibility(View.INVISIBLE);
					mEmptyView.setVisibility(View.VISIBLE);
					mEmptyMessage.setText("No MSLs or Products defined");
				});

			}

			@Override
			public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
				Gson gson = Utility.getGsonConverter();
				Type typeOfObjectsList = new TypeToken<List<Product>>() {}.getType();
				// The body is read whatever the status, but it is parsed only on success. A failed
				// status, a parse error or a null parse result all end as a null list and the same
				// empty message.
				String body = Objects.requireNonNull(response.body()).string();
				List<Product> productList = null;
				if (response.isSuccessful()) {
					try {
						productList = gson.fromJson(body, typeOfObjectsList);
					} catch (JsonParseException e) {
						e.printStackTrace();
					}
				}
				if (productList == null) {
					handler.post(() -> {
						mProgressBar.setVisibility(View.INVISIBLE);
						mEmptyView.setVisibility(View.VISIBLE);
						mEmptyMessage.setText("No MSLs or Products defined");
					});
					return;
				}
				// Runs showLists on this background thread; showLists posts its own UI changes.
				showLists(productList);

			}
		});
	}

	/**
	 * First categorize the products by product category id.
	 * Then use the product category id to also include the category itself in the final list
	 *
	 * @param products list of products.
	 */
	public void showLists(List<Product> products) {
		// Called from the network callback thread. The fields are replaced with fresh lists rather
		// than cleared, and an empty product list only shows the empty message.
		productCategoryPriceComplianceSubmissions = new ArrayList<>();
		productPriceComplianceSubmissions = new ArrayList<>();

		if (products.size() == 0) {
			handler.post(() -> {
				mEmptyView.setVisibility(View.VISIBLE);
				mEmptyMessage.setText("No MSLs or Products defined");
				mProgressBar.setVisibility(View.INVISIBLE);
			});
			return;
		}

		handler.post(() -> {
			mEmptyView.setVisibility(View.INVISIBLE);
			mProgressBar.setVisibility(View.INVISIBLE);
		});

		// Groups entries by category id; each product gets a new entry with no selling price and
		// the product's recommended price.
		Map<Long, ProductCategoryPriceComplianceSubmission> submissionSortedByCategory = new HashMap<>();

		for (Product product : products) {
			ProductPriceComplianceSubmission productPriceComplianceSubmission =
							new ProductPriceComplianceSubmission();
			productPriceComplianceSubmission.setProduct(product);
			productPriceComplianceSubmission.setProductId(product.getId());
			productPriceComplianceSubmission.setSellingPrice(null);
			productPriceComplianceSubmission.setRecommendedRetailPrice(product.getRecommendedPrice());

			ProductCategoryPriceComplianceSubmission productCategoryPriceComplianceSubmission =
							new ProductCategoryPriceComplianceSubmission();
			// A product without a category is given an Un-categorized category with id 0 and
			// display order -1, and the product itself is changed to hold it, so the id lookups
			// below never see a null category.
			if (product.getProductCategory() == null) {
				ProductCategory uncategorizedCategory =  new ProductCategory();
				uncategorizedCategory.setId(0L);
				uncategorizedCategory.setDisplayOrder(-1);
				uncategorizedCategory.setName("Un-categorized");
				product.setProductCategory(
					uncategorizedCategory
				);
			}

			List<ProductPriceComplianceSubmission> productPriceComplianceSubmissionList;
			// A known category id gets the entry appended to that group's list. An unseen id
			// starts a new group with a one-entry list. Either way the group's list and category
			// are set again and the group is stored back under the id.
			if (submissionSortedByCategory.containsKey(product.getProductCategory().getId())) {
				productCategoryPriceComplianceSubmission =
								submissionSortedByCategory.get(product.getProductCategory().getId());

				productPriceComplianceSubmissionList = productCategoryPriceComplianceSubmission.getProductPriceComplianceSubmissions();
				productPriceComplianceSubmissionList.add(productPriceComplianceSubmission);
			}
			else {
				productCategoryPriceComplianceSubmission = new ProductCategoryPriceComplianceSubmission();
				productPriceComplianceSubmissionList = new ArrayList<>();
				productPriceComplianceSubmissionList.add(productPriceComplianceSubmission);
			}

			productCategoryPriceComplianceSubmission.setProductPriceComplianceSubmissions(productPriceComplianceSubmissionList);

			productCategoryPriceComplianceSubmission.setProductCategory(product.getProductCategory());


			submissionSortedByCategory.put(product.getProductCategory().getId(), productCategoryPriceComplianceSubmission);
		}

		// HashMap iteration order is unspecified, so the groups are copied out and sorted below.
		List<ProductCategoryPriceComplianceSubmission> unsorted = new ArrayList<>();
		for (Map.Entry<Long, ProductCategoryPriceComplianceSubmission> entry : submissionSortedByCategory.entrySet()) {
			unsorted.add(entry.getValue());
		}

		// The uncategorized group (id 0) always comes first
		Collections.sort(unsorted, (p1, p2) -> {
			if (p1.getProductCategory().getId() == 0) {
				return -1;
			}

			if (p2.getProductCategory().getId() == 0) {
				return 1;
			}

			// Other groups are ordered by ascending display order; a group with order 1 comes
			// before one with order 3.
			return Integer.compare(p1.getProductCategory().getDisplayOrder(), p2.getProductCategory().getDisplayOrder());
		});

		productCategoryPriceComplianceSubmissions = unsorted;

		// Tabs are filled first so the summary entry is already at index 0 when the same list
		// feeds the category view.
		handler.post(() -> {
			mProgressBar.setVisibility(View.INVISIBLE);
			showProductCategoriesTabs(unsorted);
			showProductCategoriesList(unsorted);
		});
	}


	/**
	 * Opens a dialog showing the entry's current price, or an empty field when none is set. The
	 * Save and Cancel click listeners are attached after show(), since getButton returns the
	 * buttons only then. Replacing the default handlers lets an invalid price keep the dialog open
	 * with an error.
	 */
	@SuppressLint("SetTextI18n")
	public void showProductPriceDialog(final ProductPriceComplianceSubmission priceComplianceSubmission, final int position) {
		View dialogLayout = LayoutInflater.from(requireContext())
						.inflate(R.layout.dialog_product_price_compliance, null, false);
		AppCompatEditText mProductSellingPrice = dialogLayout.findViewById(R.id.product_selling_price);
		TextInputLayout mProductSellingPriceLayout = dialogLayout.findViewById(R.id.product_selling_price_layout);

		Double currentSellingPrice = priceComplianceSubmission.getSellingPrice();
		mProductSellingPrice.setText(currentSellingPrice == null ? "" : currentSellingPrice.toString());

		AlertDialog dialog = new AlertDialog.Builder(requireContext())
						.setTitle(priceComplianceSubmission.getProduct().getName())
						.setView(dialogLayout)
						.setPositiveButton("Save", null)
						.setNegativeButton("Cancel", null)
						.create()
						;
		dialog.show();

		// Pressing Done on the keyboard does the same as Save; returning true marks the action as
		// handled.
		mProductSellingPrice.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				String sellingPrice = Objects.requireNonNull(mProductSellingPrice.getText()).toString();
				// A cleared field is saved as 0.0; text that does not parse as a double, such as
				// "abc", shows an error and keeps the dialog open.
				sellingPrice = sellingPrice.isEmpty() ? "0" : sellingPrice;

				double parsedPrice;
				try {
					parsedPrice = Double.parseDouble(sellingPrice);
				} catch (NumberFormatException e) {
					mProductSellingPriceLayout.setError("Enter a valid price");
					return true;
				}
				updateSellingPriceInput(priceComplianceSubmission, parsedPrice, position);

				dialog.dismiss();
				return true;
			}
			return false;
		});

		Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		cancelButton.setOnClickListener(view -> {
			dialog.dismiss();
		});

		Button saveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		saveButton.setOnClickListener(view -> {
			String sellingPrice = Objects.requireNonNull(mProductSellingPrice.getText()).toString();
			sellingPrice = sellingPrice.isEmpty() ? "0" : sellingPrice;

			double parsedPrice;
			try {
				parsedPrice = Double.parseDouble(sellingPrice);
			} catch (NumberFormatException e) {
				mProductSellingPriceLayout.setError("Enter a valid price");
				return;
			}
			updateSellingPriceInput(priceComplianceSubmission, parsedPrice, position);

			dialog.dismiss();
		});
	}

	/**
	 * The entry is the same object held in its category's list, so the new price reaches validate
	 * without copying; the adapter call redraws the row at the given position.
	 */
	private void updateSellingPriceInput(ProductPriceComplianceSubmission priceComplianceSubmission, Double sellingPrice, int position) {
		priceComplianceSubmission.setSellingPrice(sellingPrice);
		mProductPriceComplianceAdapter.updateItem(priceComplianceSubmission, position);
	}

}
