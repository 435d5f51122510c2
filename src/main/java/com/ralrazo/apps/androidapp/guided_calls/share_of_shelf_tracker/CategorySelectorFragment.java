/*
 * Shows the share-of-shelf feedback categories for a guided call and lets the user pick one to
 * record. On view creation two background tasks run: one reads the categories already stored in
 * Room into a tracked list, the other fetches categories from the server into the static
 * feedbackCategories cache and the activity-scoped view model. When the fetch finishes, the view
 * model's data feeds the adapter and decides whether the submit button shows, and the search box
 * pushes filtered subsets through the same view model. Picking a category saves it and opens a
 * child submit fragment, while submit schedules the call and clears the stored categories on
 * success.
 */
package com.ralrazo.apps.androidapp.guided_calls.share_of_shelf_tracker;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.common.RalrazoRoomDatabase;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientFeedbackCategory;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.CategorySelectorFragmentAdapter;
import com.ralrazo.apps.androidapp.adapters.OptionsClientsFeedBackAdapter;
import com.ralrazo.apps.androidapp.data.models.ProductCategoryModel;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.OptionsClientFeedBackCategoryViewModel;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectorFragment extends Fragment implements OptionsClientsFeedBackAdapter.CategoryInterface {

    /**
     * Static, so the last server result outlives this fragment instance; a non-null value lets the
     * next onViewCreated skip the progress dialog and feed it straight to the view model. The
     * search filter also scans this list.
     */
    static List<ClientFeedbackCategory> feedbackCategories;
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for this class
     * shares one instance and its data.
     */
    private OptionsClientFeedBackCategoryViewModel mViewModel;

    @Override
    public void onClickCategoryItem(View v, int position) {

        // The item is looked up by position in the adapter, then saved through the view model.
        ClientFeedbackCategory category = mAdapter.getCategory(position);

        mViewModel.setCategoryToRoom(category);


        // Compares Ids with each Room-tracked entry and shows a toast per match, so duplicate Ids
        // in Room show it more than once.
        for (ClientFeedbackCategory trackedCategory : mClientFeedbackCategoriesFromRoom) {

            if (category.Id.equals(trackedCategory.Id)) {

                Utility.showToasty(requireActivity(), "SOS Tracked");
            }
        }

       // The submit screen gets the index and modelId read from the arguments, and goes into the
       // parent layout's container through the child fragment manager.
       Fragment fragment = new SubmitShareOfShelfFragment(index,modelId,category);

        getChildFragmentManager().beginTransaction().replace(parent.getId(), fragment).commit();


        // Hidden while the submit screen is shown.
        mBtn.setVisibility(View.GONE);

    }


    public enum Task {SubmitShareOfShelf}

    private RalrazoRoomDatabase mRoomDatabase;
    private List<ProductCategoryModel> mCategoryModelList;
    /**
     * Room rows copied into ClientFeedbackCategory with only Id and category set; matched against
     * server categories by Id.
     */
    private List<ClientFeedbackCategory> mClientFeedbackCategoriesFromRoom;

    private CategorySelectorFragmentAdapter mAdapter;

    private Button mBtn;
    /**
     * Read from the "required" argument; when true the submit button waits until every fetched
     * category is tracked.
     */
    private Boolean mRequired;


    /**
     * Runs the Room query off the main thread and maps each ProductCategoryModel to a
     * ClientFeedbackCategory.
     */
    private class GetProductCategoriesFromRoomWorker extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {

            mCategoryModelList = mRoomDatabase.mProductCategoryModelDao().getAllCategories();

            // A new list on every run, so the tracked set reflects only this read.
            mClientFeedbackCategoriesFromRoom= new ArrayList<>();

            try{

                for(ProductCategoryModel model : mCategoryModelList){

                    ClientFeedbackCategory category = new ClientFeedbackCategory();
                    category.Id = model.Id;
                    category.category = model.category;

                    mClientFeedbackCategoriesFromRoom.add(category);

                }

                // An exception here or in the loop is only printed; the list keeps whatever was
                // added before it.
                mAdapter.setRoomCategories(mClientFeedbackCategoriesFromRoom);

            }
            catch (Exception e){
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Clears every stored category so the next call starts with nothing tracked; started only
     * after scheduling succeeds.
     */
    private class DeleteCategoriesFromRoom extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {

            try {

                mRoomDatabase.mProductCategoryModelDao().deleteAllCategories();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }


    }

    private class CategoriesConnector extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {

            // Stops when the fragment is no longer attached, since Client needs a context.
            if (getContext() == null) return null;

            try {

                Client client = new Client(getContext());
                // Stored in the static cache, replacing the previous result.
                feedbackCategories = client.getShareOfShelfFeedbackCategories();
                mViewModel.setData(feedbackCategories);

            } catch (IllegalStateException e) {
                // On IllegalStateException the assignment above does not happen, so
                // feedbackCategories keeps its earlier value.
                Utility.launchInterneDownActivity(getContext());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Dismissed before the lifecycle checks so the dialog does not stay up after the view
            // is gone.
            Utility.hideProgressDialog(pDialog);

            // getViewLifecycleOwner throws when there is no view, so UI work stops here once the
            // fragment is detached or its view destroyed.
            if (!isAdded() || getView() == null) {
                return;
            }

            if (feedbackCategories == null || feedbackCategories.isEmpty()) {
                Utility.showToasty(getContext(), "No SOS categories found.");
                return;
            }

            // Runs on every setData, including search updates, so the button check repeats for
            // each filter. Example: required, three fetched categories and two tracked in Room
            // leaves the button hidden.
            mViewModel.getData().observe(getViewLifecycleOwner(), categories -> {

                mAdapter.setCategories(categories);

                // Every fetched category, listed or hidden by a search, is matched by Id against
                // the tracked entries in Room.
                boolean allTracked = true;
                for (ClientFeedbackCategory listed : feedbackCategories) {
                    boolean tracked = false;
                    for (ClientFeedbackCategory stored : mClientFeedbackCategoriesFromRoom) {
                        if (listed.Id.equals(stored.Id)) {
                            tracked = true;
                            break;
                        }
                    }
                    if (!tracked) {
                        allTracked = false;
                        break;
                    }
                }

                // When required, the submit button only shows once every listed category has been tracked
                if (!mRequired) {
                    mBtn.setVisibility(View.VISIBLE);
                } else if (!allTracked) {
                    mBtn.setVisibility(View.GONE);
                } else {
                    mBtn.setVisibility(View.VISIBLE);
                }


            });

        }
    }

    /**
     * Taken from GuidedCallsActivity's view model when that is the host; otherwise left at 0 and
     * null.
     */
    int clientId;
    String clientName;
    String modelId;
    int index;

    EditText categoriesSearchhBox;
    RecyclerView mRecyclerView;
    View parent;

    /**
     * Reused for every query: cleared and refilled, then the same instance is passed to setData.
     */
    List<ClientFeedbackCategory> matchingCategories = new ArrayList<>();

    ProgressDialog pDialog;

   /**
    * required is stored with putBoolean, which takes a primitive, so a null value throws when
    * unboxed.
    */
   public static CategorySelectorFragment getInstance(int index, String modelId, Boolean required) {

        CategorySelectorFragment fragment = new CategorySelectorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("modelId", modelId);
        bundle.putInt("index", index);
        bundle.putBoolean("required", required);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Inflates the layout and paints its root background; the rest of the setup happens in
     * onViewCreated.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.e("onViewCreated: ", "Fragment Here1");

        View view = inflater.inflate(R.layout.activity_option_clients_feedback_categories, container, false);

        ConstraintLayout constraintLayout = view.findViewById(R.id.parent);
        constraintLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        getArguments();


        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

         Log.e("onViewCreated: ", "Fragment Here");

        mRoomDatabase = RalrazoRoomDatabase.getInstance(requireActivity());

        mViewModel = ViewModelProviders.of(requireActivity()).get(OptionsClientFeedBackCategoryViewModel.class);
        // Arguments written by getInstance; index and modelId are passed on to the submit
        // fragment.
        modelId = this.getArguments().getString("modelId");
        index = this.getArguments().getInt("index");
        mRequired = this.getArguments().getBoolean("required");

         mRecyclerView = view.findViewById(R.id.rvCategories);
         // Item clicks come back into onClickCategoryItem.
         mAdapter = new CategorySelectorFragmentAdapter(this::onClickCategoryItem,requireActivity());
         mRecyclerView.setAdapter(mAdapter);

        if (getActivity() instanceof GuidedCallsActivity) {

            clientId  = ((GuidedCallsActivity)getActivity()).activityViewmodel.clientEntity.id;
            clientName = ((GuidedCallsActivity)getActivity()).activityViewmodel.clientEntity.name;

        }



        // execute runs AsyncTasks one at a time on the default serial executor, so this Room read
        // finishes before the server fetch below starts and the tracked list is set when the
        // fetch's observer compares Ids.
        GetProductCategoriesFromRoomWorker worker = new GetProductCategoriesFromRoomWorker();
        worker.execute();

        CategoriesConnector task = new CategoriesConnector();
        task.execute();

        // Must be set before any category click, since its id names the container for the submit
        // fragment.
        parent = view.findViewById(R.id.parent);


        categoriesSearchhBox = view.findViewById(R.id.categories_search);
        mBtn = (Button) view.findViewById(R.id.submit);


        // Assumes the host is GuidedCallsActivity. The tracked categories are cleared from Room
        // once the call is scheduled successfully.
        view.findViewById(R.id.submit).setOnClickListener(v -> {

            ((GuidedCallsActivity)requireActivity()).scheduleCall(success -> {
                // The Room delete runs in the background while the activity is completed with
                // modelId.
                if (success) {
                    DeleteCategoriesFromRoom workerTask = new DeleteCategoriesFromRoom();
                    workerTask.execute();
                    ((GuidedCallsActivity)getActivity()).completeActivity(modelId);
                } else {
                    Toasty.error(requireContext(),"Something failed, please try again.",Toast.LENGTH_SHORT).show();
                }
            });

        });

        // With no cached result a progress dialog shows until CategoriesConnector's onPostExecute;
        // the fetch runs in both cases.
        if (feedbackCategories == null) {

            pDialog = new ProgressDialog(getContext());
            Utility.showProgressDialog("Getting Sos categories..", pDialog);

        } else {

            mViewModel.setData(feedbackCategories);
        }

        categoriesSearchhBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A blank or whitespace-only query restores the full cached list.
                if (s == null || s.toString().trim().isEmpty()) {
                    mViewModel.setData(feedbackCategories);
                } else {
                    // Case-insensitive substring match; trim applies only to the blank check, so
                    // "air" matches "Dairy" but " air" does not.
                    String query = s.toString().toLowerCase();
                    matchingCategories.clear();
                    if (feedbackCategories != null) {
                        for (ClientFeedbackCategory result : feedbackCategories) {
                            if (result.category.toLowerCase().contains(query)) {
                                matchingCategories.add(result);
                            }
                        }
                    }

                    mViewModel.setData(matchingCategories);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
