/*
 * Lets the user record, for each product passed in, which of six availability states apply, and
 * hands the result to the application object under a submission category. onCreateView reads the
 * arguments set by newInstance and loads customer settings on a worker thread. Then, on the UI
 * thread, it hides the category switches those settings turn off and builds one card per product,
 * followed by a Save button. Each category switch checks or unchecks the matching box on every
 * card through setAvailabilityCategorySelection, and enables or disables the conflicting switches
 * through toggleSwitchState. Save runs submitFocusBrands, which reads each card's six boxes by
 * fixed row and position, rejects the report if any card has none checked, stores the list and
 * returns to the parent fragment.
 */
package com.ralrazo.apps.androidapp.guided_calls.availability_report;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.FocusBrandSubmissionEntity;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.availability.FocusBrandView;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be hosted as a child of ProductCategoriesViewFragment, since submitFocusBrands casts its
 * parent to that type and pops the parent's child back stack.
 */
public class AvailabilityReportFragment extends Fragment {
    ProgressDialog pDialog;
    String modelId;
    Task currentTask;
    AvailabilityCategories currentAvailabilityCategory;
    RalrazoApplication appContext;
    ListView focusBrandsListView;
    /**
     * Product list read from the arguments; when it is non-empty, focusBrandsList refers to this
     * same list after onCreateView.
     */
    public List<ProductEntity> focusBrands;
    String submissionCategory;
    Switch availableSummariesSwitch;
    Switch notListedSummariesSwitch;
    Switch outOfStockSummariesSwitch;
    Switch insufficientStockSummariesSwitch;
    Switch notStockedSwitch;
    Switch blockedStockSwitch;
    /**
     * Indexed by card position in submitFocusBrands, so its order must match the order in which
     * cards were added to brandsLayout.
     */
    List<ProductEntity> focusBrandsList = new ArrayList<>();
    String saveResponse = null;
    LinearLayout brandsLayout;
    /**
     * Null until the worker thread in onCreateView loads it; shouldHideStockOptions and each
     * FocusBrandView get whatever it holds when the UI callback runs.
     */
    CustomerSetting customerSetting = null;
    String clientId;
    /**
     * Rebuilt from scratch on each save attempt.
     */
    List<FocusBrandSubmissionEntity> focusBrandSubmissionEntityList = new ArrayList<>();

    /**
     * The three argument keys must match the ones onCreateView reads; keeping them in the
     * arguments bundle lets them survive fragment recreation.
     */
    public static AvailabilityReportFragment newInstance(String modelId, String submissionCategory, ArrayList<ProductEntity> entity) {
        AvailabilityReportFragment fragment = new AvailabilityReportFragment();
        Bundle args = new Bundle();
        args.putString("modelId", modelId);
        args.putString("submissionCategory", submissionCategory);
        args.putParcelableArrayList("entities", entity);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_focus_brands, container, false);
        RelativeLayout rvLayout = rootView.findViewById(R.id.rvLayout);
        rvLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        if (getArguments() != null) {
            modelId = getArguments().getString("modelId");
            focusBrands = getArguments().getParcelableArrayList("entities");
            submissionCategory = getArguments().getString("submissionCategory");
            // Cards and the Save button are added to this layout, and both submitFocusBrands and
            // setAvailabilityCategorySelection walk its children.
            brandsLayout = rootView.findViewById(R.id.lstfocusbrands);
            if (focusBrands != null && !focusBrands.isEmpty()) {
                // Customer settings are fetched off the UI thread, and views are touched only in
                // the runOnUiThread callback. requireContext and requireActivity throw
                // IllegalStateException once the fragment is detached, so both blocks catch it and
                // only log it.
                Thread thread = new Thread(() -> {
                    try {
                        SalesRep salesRep = new SalesRep(requireContext());
                        customerSetting = salesRep.getCustomerSettings();
                        requireActivity().runOnUiThread(() -> {
                            try {
                                shouldHideStockOptions();
                                populateFocusBrandsList(focusBrands);
                            } catch (IllegalStateException illegalStateException) {
                                Log.e("Availability", "onCreate: ", illegalStateException);
                            }
                        });
                    } catch (IllegalStateException illegalStateException) {
                        Log.e("Availability", "onCreate: ", illegalStateException);
                    }

                });
                thread.start();
                // The cards are built later in a callback posted from the worker thread, so this
                // list is already set when they are created and when Save reads it.
                focusBrandsList = focusBrands;
            } else {
                Utility.showToasty(getContext(), "No focus brands found");
                // With no products there is nothing to report, so the fragment removes itself; the
                // pop is queued, and the switch setup below still runs.
                getParentFragmentManager().popBackStack();
            }
            // Kept for save time, when the submissions for this category are stored on it.
            appContext = (RalrazoApplication) getActivity().getApplicationContext();

            availableSummariesSwitch = rootView.findViewById(R.id.availablesummaryswitch);
            notListedSummariesSwitch = rootView.findViewById(R.id.notlistedsummaryswitch);
            outOfStockSummariesSwitch = rootView.findViewById(R.id.outofstocksummaryswitch);
            insufficientStockSummariesSwitch = rootView.findViewById(R.id.insufficientstocksummaryswitch);
            notStockedSwitch = rootView.findViewById(R.id.notstocked);
            blockedStockSwitch = rootView.findViewById(R.id.blockedStock);

            // Turning a category switch on checks that box on every card and disables the
            // conflicting switches. Turning it off unchecks the boxes and enables those switches
            // again, unless the other of Available and InsufficientStock is still on. These two do
            // not disable each other, so both can be on together.
            availableSummariesSwitch.setOnCheckedChangeListener((view, isChecked) -> {
                if (isChecked) {
                    setAvailabilityCategorySelection(AvailabilityCategories.Available, true);
                    toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch,
                            notStockedSwitch, blockedStockSwitch},false);

                } else {
                    setAvailabilityCategorySelection(AvailabilityCategories.Available, false);
                    toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch,
                            notStockedSwitch, blockedStockSwitch},!insufficientStockSummariesSwitch.isChecked());
                }
            });

            // NotListed is exclusive with all five other switches: turning it on disables every
            // other switch, and turning it off enables them all again.
            notListedSummariesSwitch.setOnCheckedChangeListener((view, isChecked) -> {
                if (isChecked) {
                    setAvailabilityCategorySelection(AvailabilityCategories.NotListed, true);
                    toggleSwitchState(new Switch[]{availableSummariesSwitch, outOfStockSummariesSwitch,
                            insufficientStockSummariesSwitch, notStockedSwitch, blockedStockSwitch},false);

                } else {
                    setAvailabilityCategorySelection(AvailabilityCategories.NotListed, false);
                    toggleSwitchState(new Switch[]{availableSummariesSwitch, outOfStockSummariesSwitch,
                            insufficientStockSummariesSwitch, notStockedSwitch, blockedStockSwitch},true);
                }
            });

            // OutOfStock follows the same exclusive pattern as NotListed, disabling or re-enabling
            // all five other switches.
            outOfStockSummariesSwitch.setOnCheckedChangeListener((view, isChecked) -> {
                if (isChecked) {
                    setAvailabilityCategorySelection(AvailabilityCategories.OutOfStock, true);
                    toggleSwitchState(new Switch[]{availableSummariesSwitch, notListedSummariesSwitch,
                            insufficientStockSummariesSwitch, notStockedSwitch, blockedStockSwitch},false);

                } else {
                    setAvailabilityCategorySelection(AvailabilityCategories.OutOfStock, false);
                    toggleSwitchState(new Switch[]{availableSummariesSwitch, notListedSummariesSwitch,
                            insufficientStockSummariesSwitch, notStockedSwitch, blockedStockSwitch},true);
                }
            });

            insufficientStockSummariesSwitch.setOnCheckedChangeListener((view, isChecked) -> {
                if (isChecked) {
                    setAvailabilityCategorySelection(AvailabilityCategories.InsufficientStock, true);
                    toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch,
                            notStockedSwitch, blockedStockSwitch},false);

                } else {
                    setAvailabilityCategorySelection(AvailabilityCategories.InsufficientStock, false);
                    toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch,
                            notStockedSwitch, blockedStockSwitch},!availableSummariesSwitch.isChecked());
                }
            });

            // NotStocked, like BlockedStock below, disables every other switch while on and
            // re-enables all of them when turned off.
            notStockedSwitch.setOnCheckedChangeListener((view, isChecked) -> {
                if (isChecked) {
                    setAvailabilityCategorySelection(AvailabilityCategories.NotStocked, true);
                    toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch,
                            availableSummariesSwitch, notListedSummariesSwitch, insufficientStockSummariesSwitch,
                            blockedStockSwitch},false);

                } else {
                    setAvailabilityCategorySelection(AvailabilityCategories.NotStocked, false);
                    toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch,
                            availableSummariesSwitch, notListedSummariesSwitch, insufficientStockSummariesSwitch,
                            blockedStockSwitch},true);
                }
            });

            blockedStockSwitch.setOnCheckedChangeListener((view, isChecked) -> {
                if (isChecked) {
                    setAvailabilityCategorySelection(AvailabilityCategories.BlockedStock, true);
                    toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch,
                            availableSummariesSwitch, notListedSummariesSwitch, insufficientStockSummariesSwitch,
                            notStockedSwitch},false);

                } else {
                    setAvailabilityCategorySelection(AvailabilityCategories.BlockedStock, false);
                    toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch,
                            availableSummariesSwitch, notListedSummariesSwitch, insufficientStockSummariesSwitch,
                            notStockedSwitch},true);
                }
            });
        }


        return rootView;
    }

    /**
     * Hides each switch whose category the customer settings turn off; when no settings were
     * loaded, all six stay visible. Hiding a switch does not change any card checkbox.
     */
    private void shouldHideStockOptions() {
        if (customerSetting != null) {
            if (!customerSetting.enableAvailableStock) {
                availableSummariesSwitch.setVisibility(View.GONE);
            }

            if (!customerSetting.enableInsufficientStock) {
                insufficientStockSummariesSwitch.setVisibility(View.GONE);
            }

            if (!customerSetting.enableNotListed) {
                notListedSummariesSwitch.setVisibility(View.GONE);
            }

            if (!customerSetting.enableNotStocked) {
                notStockedSwitch.setVisibility(View.GONE);
            }

            if (!customerSetting.enableOutOfStock) {
                outOfStockSummariesSwitch.setVisibility(View.GONE);
            }

            if (!customerSetting.enableBlockedStock) {
                blockedStockSwitch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the same enabled state on every switch given, and a null array does nothing. Enabling
     * does not change visibility, so a switch hidden by shouldHideStockOptions stays hidden.
     */
    private void toggleSwitchState(Switch[] switches, boolean enabled) {
        if (switches != null) {
            if (enabled) {
                for (Switch s : switches) {
                    s.setEnabled(true);
                }
            } else {
                for (Switch s : switches) {
                    s.setEnabled(false);
                }
            }


        }
    }

    /**
     * Applies one category to all cards at once. Each card holds its six boxes in three rows of
     * two, the same layout submitFocusBrands reads: first row Available then NotListed, second
     * OutOfStock then InsufficientStock, third NotStocked then BlockedStock. Children that are not
     * CardViews, such as the Save button, are skipped.
     */
    private void setAvailabilityCategorySelection(AvailabilityCategories availabilityCategory, boolean selected) {
        int totalFocusBrands = brandsLayout.getChildCount();
        for (int i = 0; i < totalFocusBrands; i++) {
            View view = brandsLayout.getChildAt(i);
            if (view instanceof CardView) {
                LinearLayout linearLayout1 = view.findViewById(R.id.first_row);
                LinearLayout linearLayout2 = view.findViewById(R.id.second_row);
                LinearLayout linearLayout3 = view.findViewById(R.id.third_row);
                switch (availabilityCategory) {
                    case InsufficientStock:
                        // Each cast assumes the row child at that position is a CheckBox; a card
                        // built with a different layout would throw ClassCastException here.
                        CheckBox insufficientStockCheckBox = (CheckBox) linearLayout2.getChildAt(1);
                        insufficientStockCheckBox.setChecked(selected);
                        break;
                    case BlockedStock:
                        CheckBox blockedStockWidget = (CheckBox) linearLayout3.getChildAt(1);
                        blockedStockWidget.setChecked(selected);
                        break;
                    case OutOfStock:
                        CheckBox outOfStockCheckBox = (CheckBox) linearLayout2.getChildAt(0);
                        outOfStockCheckBox.setChecked(selected);
                        break;
                    case Available:
                        CheckBox checkBox = (CheckBox) linearLayout1.getChildAt(0);
                        checkBox.setChecked(selected);
                        break;
                    case NotListed:
                        CheckBox notListedCheckBox = (CheckBox) linearLayout1.getChildAt(1);
                        notListedCheckBox.setChecked(selected);
                        break;
                    case NotStocked:
                        CheckBox notStockedCheckBox = (CheckBox) linearLayout3.getChildAt(0);
                        notStockedCheckBox.setChecked(selected);
                        break;
                }
            }
        }

    }


    /**
     * Click handler for the Save button added in populateFocusBrandsList; the view argument is not
     * used.
     */
    public void submitFocusBrandsReport(View view) {
        submitFocusBrands();
    }

    /**
     * Builds one single-entry map per product, mapping the key "product" to its name, in list
     * order; an empty list gives an empty result.
     */
    private List<Map<String, String>> getMapFromFocusBrands(List<ProductEntity> focusBrands) {
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        for (ProductEntity bl : focusBrands) {
            Map<String, String> map = new HashMap<>();
            map.put("product", bl.name);
            data.add(map);
        }
        return data;
    }

    /**
     * Runs on the UI thread after the settings load, and each FocusBrandView is built with the
     * customerSetting held at that moment.
     */
    private void populateFocusBrandsList(List<ProductEntity> fbs) {
        LinearLayout.LayoutParams cardViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // setMargins takes pixels, so these margins are not scaled for screen density.
        cardViewParams.setMargins(0, 15, 0, 15);
        for (ProductEntity fb : fbs) {
            FocusBrandView focusBrandView = new FocusBrandView(requireContext(), customerSetting);
            View cardView = focusBrandView.getFocusBrandView(fb, cardViewParams);
            brandsLayout.addView(cardView);
        }

        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        btnParams.setMargins(0, 10, 0, 8);
        Button saveButton = new Button(requireContext());
        saveButton.setText("Save");
        saveButton.setLayoutParams(btnParams);
        saveButton.setBackgroundResource(R.drawable.blue_background_button_statelist);
        saveButton.setTextColor(Color.WHITE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFocusBrandsReport(v);
            }
        });
        // Added after every card, so the cards occupy child positions 0 to n-1 and the button
        // comes last; submitFocusBrands relies on this order when it maps a child index to a
        // product.
        brandsLayout.addView(saveButton);
    }

    /**
     * Marks a product row with the green background color.
     */
    private void highlightProductLayout(LinearLayout linearLayout) {
        linearLayout.setBackgroundColor(getResources().getColor(R.color.green));
    }

    /**
     * Restores the same background color that onCreateView gives the root layout.
     */
    private void unhighlightProductLayout(LinearLayout linearLayout) {
        linearLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
    }

    /**
     * Builds one submission per card from its checked boxes. For example, with three products the
     * layout holds three cards and the button: children 0 to 2 become submissions and child 3 is
     * skipped. A card with Available and InsufficientStock checked hits j = 0 and j = 3, which
     * sets available and insufficientStock and leaves the other flags untouched.
     */
    private void submitFocusBrands() {
        int total = brandsLayout.getChildCount();
        boolean valid = true;
        // Reset so that saving again after a failed check does not append to the entries of an
        // earlier attempt.
        focusBrandSubmissionEntityList = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            View view = brandsLayout.getChildAt(i);
            if (view instanceof CardView) {
                LinearLayout linearLayout1 = view.findViewById(R.id.first_row);
                LinearLayout linearLayout2 = view.findViewById(R.id.second_row);
                LinearLayout linearLayout3 = view.findViewById(R.id.third_row);
                // Uses the child index as the product index, which holds only while the cards are
                // the first children of brandsLayout, in list order.
                ProductEntity fb = focusBrandsList.get(i);
                FocusBrandSubmissionEntity submissionEntity = new FocusBrandSubmissionEntity();
                // The order of this list fixes the meaning of j in the switch below: 0 Available,
                // 1 NotListed, 2 OutOfStock, 3 InsufficientStock, 4 NotStocked, 5 BlockedStock.
                List<View> checkBoxList = new ArrayList<>();
                checkBoxList.add(linearLayout1.getChildAt(0));
                checkBoxList.add(linearLayout1.getChildAt(1));
                checkBoxList.add(linearLayout2.getChildAt(0));
                checkBoxList.add(linearLayout2.getChildAt(1));
                checkBoxList.add(linearLayout3.getChildAt(0));
                checkBoxList.add(linearLayout3.getChildAt(1));
                boolean anyChecked = false;
                for (int j = 0; j < checkBoxList.size(); j++) {
                    View childView = checkBoxList.get(j);
                    if (childView instanceof CheckBox) {
                        CheckBox checkBox = (CheckBox) childView;
                        if (checkBox.isChecked()) {
                            if (!anyChecked) {
                                anyChecked = true;
                            }
                            // Set only when a box is checked; a product id that is not numeric
                            // makes parseInt throw NumberFormatException.
                            submissionEntity.productId = Integer.parseInt(fb.id);
                            switch (j) {
                                case 0:
                                    submissionEntity.available = true;
                                    break;
                                case 1:
                                    submissionEntity.notListed = true;
                                    break;
                                case 2:
                                    submissionEntity.outOfStock = true;
                                    break;
                                case 3:
                                    submissionEntity.insufficientStock = true;
                                    break;
                                case 4:
                                    submissionEntity.notStocked = true;
                                    break;
                                case 5:
                                    submissionEntity.blockedStock = true;
                                    break;

                            }
                        }


                    }
                }

                // A single card with nothing checked fails the whole report: the loop stops at
                // that card, and nothing is stored.
                if (!anyChecked){
                    valid = false;
                    Utility.showToasty(requireContext(),"Provide an availabilty option for all  products");
                    break;
                }
                focusBrandSubmissionEntityList.add(submissionEntity);
            }

        }

        if (valid){
            // Reached only when no card was found, since each card either adds an entry or fails
            // the check above.
            if (focusBrandSubmissionEntityList.isEmpty()) {
                Utility.showToasty(requireContext(), "Select the availability of listed focus brands");
            } else {
                // Stores the list under this fragment's category, then asks the parent to refresh
                // its highlighting before this fragment is popped from the parent's child back
                // stack.
                appContext.addFocusBrandsSubmisiionsForCategory(submissionCategory, focusBrandSubmissionEntityList);
                ProductCategoriesViewFragment fragment = (ProductCategoriesViewFragment) getParentFragment();
                fragment.highlightCategories();
                getParentFragment().getChildFragmentManager().popBackStack();
            }
        }

    }

    /**
     * Declaration order matches the checkbox index j in submitFocusBrands, though neither method
     * uses ordinals; each constant maps to a fixed row and position in
     * setAvailabilityCategorySelection.
     */
    enum AvailabilityCategories {
        Available,
        NotListed,
        OutOfStock,
        InsufficientStock,
        NotStocked,
        BlockedStock
    }

    enum Task {
        GetFocusBrands,
        SubmitFocusBrands
    }
}
