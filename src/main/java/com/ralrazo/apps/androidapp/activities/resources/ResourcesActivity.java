/*
 * Lists downloadable resources in a pull-to-refresh list, where the user can search, refresh or
 * delete them, and opens or downloads a resource when it is tapped. onCreate builds the views in
 * init, which starts the first load. Every load goes through fetchResources(refresh, search),
 * which turns the spinner on and hands a callback to ResourcesRepository. That callback's results
 * reach updateList, which posts to the UI thread to swap the adapter items and show or hide the
 * error view. A tap looks for the file in the public Downloads folder and either opens it through
 * a FileProvider URI or asks to download it with RxJavaHelper.
 */
package com.ralrazo.apps.androidapp.activities.resources;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.ResourcesAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.ResourceEntity;
import com.ralrazo.apps.androidapp.repositories.ResourcesRepository;
import com.ralrazo.apps.androidapp.repositories.SurveysRepository;
import com.ralrazo.apps.androidapp.util.FileUtils;
import com.ralrazo.apps.androidapp.util.RxJavaHelper;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ResourcesActivity extends BaseActivity implements
		ResourcesAdapter.ResourcesListener {
	LinearLayout mErrorView;
	SwipeRefreshLayout mResourcesRefresh;
	RecyclerView mResourcesList;
	ResourcesRepository mResourcesRepository;

	ResourcesAdapter mResourcesAdapter;

	private RxJavaHelper rxJavaHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resources);

		var frameLayout = findViewById(R.id.layout);
		frameLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

		init();
		// Created after init(). Only the OK handler in downloadResource uses it, and that handler
		// replaces it with a fresh instance each time.
		rxJavaHelper = new RxJavaHelper(this);
	}

	private void init() {
		setTitle("Resources");
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		mResourcesRepository = new ResourcesRepository(this);

		mResourcesAdapter = new ResourcesAdapter(this, new ArrayList<>(), this);
		mErrorView = findViewById(R.id.error_view);
		mResourcesList = findViewById(R.id.resources_list);
		mResourcesRefresh = findViewById(R.id.resources_refresh);

		mResourcesList.setLayoutManager(new LinearLayoutManager(this));
		mResourcesList.setAdapter(mResourcesAdapter);
		mResourcesList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		// Pull-to-refresh asks for refresh=true with no search term, while the first load on the
		// next line asks for refresh=false.
		mResourcesRefresh.setOnRefreshListener(() -> fetchResources(true));
		fetchResources();
	}

	private void fetchResources() {
		fetchResources(false, null);
	}

	private void fetchResources(boolean refresh) {
		fetchResources(refresh, null);
	}

	/**
	 * The spinner is switched on before the request, and each callback path switches it off again:
	 * onSuccess and onError through updateList, and both download callbacks through
	 * hideSwipeRefresh. Callers pass null as search when there is no query, and refresh and search
	 * go to the repository unchanged.
	 */
	private void fetchResources(boolean refresh, String search) {
		mResourcesRefresh.setRefreshing(true);
		mResourcesRepository.getResources(new ResourcesRepository.GetResourcesCallback() {
			@Override
			public void onSuccess(List<ResourceEntity> resources) {
				updateList(resources);
			}

			@Override
			public void onError(Exception e) {
				updateList(new ArrayList<>(), true);
			}

			@Override
			public void onDownloaded(ResourceEntity resourceEntity) {
				// super is called first so the callback keeps its default handling. Here only the
				// spinner is cleared, and the list is left as it is.
				super.onDownloaded(resourceEntity);

				runOnUiThread(()->{
					hideSwipeRefresh();
				});
			}

			@Override
			public void onDownloadError(Exception e, ResourceEntity resourceEntity) {
				super.onDownloadError(e, resourceEntity);
				runOnUiThread(()->{
					hideSwipeRefresh();
				});
			}
		}, refresh, search);
	}

	/**
	 * On success the error view is hidden through updateList(…, false), and the spinner is then
	 * cleared a second time.
	 */
	private void updateList(List<ResourceEntity> resources) {
		updateList(resources, false);
		hideSwipeRefresh();
	}

	/**
	 * Everything runs inside runOnUiThread, so this can be called from any thread. With error set
	 * to true an empty list is shown together with the error view, and with false the error view
	 * is hidden.
	 */
	private void updateList(List<ResourceEntity> resources, boolean error) {
		runOnUiThread(() -> {
			mResourcesRefresh.setRefreshing(false);
			mResourcesAdapter.updateItems(resources);
			if (error) {
				mErrorView.setVisibility(View.VISIBLE);
			} else {
				mErrorView.setVisibility(View.GONE);
			}
		});
	}

	private void hideSwipeRefresh(){
		runOnUiThread(()->mResourcesRefresh.setRefreshing(false));
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		// Same as pull-to-refresh, and it drops any search term that is in effect.
		if (item.getItemId() == R.id.action_refresh) {
			fetchResources(true, null);
			return true;
		}
		if (item.getItemId() == R.id.action_delete) {
			deleteResources();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The callback type comes from SurveysRepository. On success and on failure alike the list is
	 * emptied and the error view hidden, and only the toast differs.
	 */
	private void deleteResources() {
		mResourcesRepository.deleteAllResources(new SurveysRepository.DeleteOfflineSurveysCallback() {
			@Override
			public void onSuccess() {
				runOnUiThread(() -> {
					Toasty.success(ResourcesActivity.this, "Deleted", Toast.LENGTH_LONG).show();
					updateList(new ArrayList<>());
				});
			}

			@Override
			public void onError(Exception e) {
				runOnUiThread(() -> {
					Toasty.error(ResourcesActivity.this, "Delete failed", Toast.LENGTH_LONG).show();
					updateList(new ArrayList<>());
				});
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_resources, menu);
		// If the menu has no search item, or it has no action view, the listener setup below is
		// skipped and the menu is still shown.
		var myActionMenuItem = menu.findItem( R.id.action_search);
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = null;
		if (myActionMenuItem != null) {
			searchView = (SearchView) myActionMenuItem.getActionView();
		}

		if (searchView != null) {
			searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextSubmit(String query) {
					// An empty query is turned into null so that no search term is sent.
					// onQueryTextChange does the same on every edit, so each keystroke starts a
					// new non-refresh fetch.
					if (query.isEmpty()) {
						fetchResources(false, null);
					}else {
						fetchResources(false, query);
					}
					return true;
				}

				@Override
				public boolean onQueryTextChange(String newText) {
					if (newText.isEmpty()){
						fetchResources(false, null);
					}else {
						fetchResources(false, newText);
					}
					return true;
				}
			});
		}
		return true;
	}

	@Override
	public void onClick(ResourceEntity resourceEntity) {

		if (resourceEntity.getActiveResourceVersion() != null) {
			var resourceName = resourceEntity.getName();
			var fileName = resourceName+"."+FileUtils.getFileExtension(resourceEntity.getActiveResourceVersion().getFile());
			var file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
			if (file.exists()) {
				openFile(file, ctx());
			}
			else {
				downloadResource(resourceName, resourceEntity.getActiveResourceVersion().getFile());
			}
		}
	}


	/**
	 * FileProvider turns the file into a content URI under the given authority. The read-grant
	 * flag lets the receiving app read it, and the MIME type comes from FileUtils. When no
	 * installed app handles the intent, a short toast is shown instead.
	 */
	private static void openFile(File localFile, Context context) {
		var uriFromFile = FileProvider.getUriForFile(context, "com.rtmdistributors.apps.androidapp.provider", localFile);
		var intent = new Intent(Intent.ACTION_VIEW);
		intent.setAction(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setDataAndType(uriFromFile, FileUtils.getMimeType(localFile));
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * OK starts the download of the version's file under the resource name, and Cancel only closes
	 * the dialog. The list is not reloaded here.
	 */
	private void downloadResource(String name, String resouce) {
		var appBuilder = new AlertDialog.Builder(this);

		appBuilder.setTitle("Download");
		appBuilder.setMessage("Download this resource?");
		appBuilder
				.setPositiveButton("Ok", (dialog, id) -> {
					rxJavaHelper = new RxJavaHelper(this);
					rxJavaHelper.downloadAppResource(name, resouce);
				})
				.setNegativeButton("Cancel", (dialog, id) -> {

				});

		appBuilder.show();
	}

	/**
	 * Long presses are not handled, and false is returned for every resource.
	 */
	@Override
	public boolean onLongClick(ResourceEntity resourceEntity) {
		return false;
	}


}
