/*
 * Builds an availability report screen with one card per focus brand, each card holding six
 * availability check boxes in three rows, plus six summary switches that each set one category
 * across every card. onCreate loads customer settings on a worker thread, then on the UI thread
 * hides the switches the settings turn off and adds the cards and a Save button to brandsLayout.
 * Checking a summary switch ticks that category's box in every card and disables the switches it
 * excludes. Save walks the cards in order, pairs each card with the product at the same index,
 * builds one submission entity per card, and hands the list to the application object under the
 * submission category before finishing.
 */
package com.ralrazo.apps.androidapp.activities.availability;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.FocusBrandSubmissionEntity;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.activities.availability.AvailabilityReportActivityViewModel.AvailabilityCategories;
import com.ralrazo.apps.androidapp.availability.FocusBrandView;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.List;

import static com.ralrazo.apps.androidapp.activities.availability.AvailabilityReportActivityViewModel.AvailabilityCategories.Available;
import static com.ralrazo.apps.androidapp.activities.availability.AvailabilityReportActivityViewModel.AvailabilityCategories.BlockedStock;
import static com.ralrazo.apps.androidapp.activities.availability.AvailabilityReportActivityViewModel.AvailabilityCategories.InsufficientStock;
import static com.ralrazo.apps.androidapp.activities.availability.AvailabilityReportActivityViewModel.AvailabilityCategories.NotListed;
import static com.ralrazo.apps.androidapp.activities.availability.AvailabilityReportActivityViewModel.AvailabilityCategories.NotStocked;
import static com.ralrazo.apps.androidapp.activities.availability.AvailabilityReportActivityViewModel.AvailabilityCategories.OutOfStock;

public class AvailabilityReportActivity extends BaseActivity {

    AvailabilityReportActivityViewModel viewModel;
    RalrazoApplication appContext;

    public static ClientEntity selectedClient;
    LinearLayout brandsLayout;
    public static List<ProductEntity> focusBrands;
    /**
     * Written by the worker thread started in onCreate and read inside the UI runnables it posts;
     * it stays null if loading threw IllegalStateException.
     */
    CustomerSetting customerSetting = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_brands);

        RelativeLayout relativeLayout = findViewById(R.id.rvLayout);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // The view model holds the product list, the submission category and the entity list built
        // on save.
        viewModel = ViewModelProviders.of(this).get(AvailabilityReportActivityViewModel.class);
        brandsLayout = findViewById(R.id.lstfocusbrands);

        // focusBrands is a static list read here; with no products there is nothing to report, so
        // a toast is shown and the activity is closed.
        if (focusBrands == null || focusBrands.isEmpty()) {
            Utility.showToasty(AvailabilityReportActivity.this, "No focus brands found");
            finish();
        } else {
            // Customer settings are loaded off the main thread, and views are touched only inside
            // runOnUiThread. On IllegalStateException a log entry is written and the cards are
            // built without settings, so all options show.
            new Thread(() -> {
                try {
                    // customerSetting is assigned here on the worker thread before the UI runnable
                    // below is posted, so that runnable sees the loaded settings.
                    customerSetting = new SalesRep(AvailabilityReportActivity.this).getCustomerSettings();
                    runOnUiThread(() -> {
                        // Switches are hidden before the cards are built; each FocusBrandView is
                        // given the same settings object.
                        shouldHideStockOptions();
                        populateFocusBrandsList(focusBrands);
                    });

                } catch (IllegalStateException e) {
                    Log.e("Availability", "onCreate: ", e);
                    runOnUiThread(() -> populateFocusBrandsList(focusBrands));
                }
            }).start();
            // Assigned on the main thread while onCreate is still running, so it is in place
            // before either posted runnable builds the cards; submitFocusBrands reads products
            // from it by child index.
            viewModel.focusBrandsList = focusBrands;
        }


        // getStringExtra returns null when the intent carries no extra under this exact key,
        // leaving submissionCategory null.
        viewModel.submissionCategory = getIntent().getStringExtra("ProductCategoriesViewActivity.SubmisssionCategory");
        // The application object receives the collected submissions in submitFocusBrands.
        appContext = ((RalrazoApplication) this.getApplicationContext());

        /**
         * BIND VIEWS TO CONTROLLERS
         */
        availableSummariesSwitch = findViewById(R.id.availablesummaryswitch);
        notListedSummariesSwitch = findViewById(R.id.notlistedsummaryswitch);
        outOfStockSummariesSwitch = findViewById(R.id.outofstocksummaryswitch);
        insufficientStockSummariesSwitch = findViewById(R.id.insufficientstocksummaryswitch);
        notStockedSwitch = findViewById(R.id.notstocked);
        blockedStockSwitch = findViewById(R.id.blockedStock);


        /**
         * SETUP EVENT LISTENERS
         */
        availableSummariesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Available can stay on together with Insufficient Stock: this switch disables the
            // other four but leaves insufficientStockSummariesSwitch enabled, and unchecking it
            // re-enables the same four.
            if (isChecked) {
                setAvailabilityCategorySelection(Available, true);
                toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch, notStockedSwitch, blockedStockSwitch}, false);
            } else {
                setAvailabilityCategorySelection(Available, false);
                toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch, notStockedSwitch, blockedStockSwitch}, true);
            }
        });

        // Not Listed excludes every other category, so checking it disables all five other
        // switches; unchecking clears the Not Listed box in every card and re-enables them.
        notListedSummariesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setAvailabilityCategorySelection(NotListed, true);
                toggleSwitchState(new Switch[]{availableSummariesSwitch, outOfStockSummariesSwitch, insufficientStockSummariesSwitch, notStockedSwitch, blockedStockSwitch}, false);
            } else {
                setAvailabilityCategorySelection(NotListed, false);
                toggleSwitchState(new Switch[]{availableSummariesSwitch, outOfStockSummariesSwitch, insufficientStockSummariesSwitch, notStockedSwitch, blockedStockSwitch}, true);
            }
        });
        // Out of Stock likewise disables all five other switches while it is on.
        outOfStockSummariesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setAvailabilityCategorySelection(OutOfStock, true);
                toggleSwitchState(new Switch[]{availableSummariesSwitch, notListedSummariesSwitch, insufficientStockSummariesSwitch, notStockedSwitch, blockedStockSwitch}, false);
            } else {
                setAvailabilityCategorySelection(OutOfStock, false);
                toggleSwitchState(new Switch[]{availableSummariesSwitch, notListedSummariesSwitch, insufficientStockSummariesSwitch, notStockedSwitch, blockedStockSwitch}, true);
            }
        });
        // Mirrors the Available switch by leaving availableSummariesSwitch enabled, so turning on
        // Available and then Insufficient Stock ticks both boxes in every card.
        insufficientStockSummariesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setAvailabilityCategorySelection(InsufficientStock, true);
                toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch, notStockedSwitch, blockedStockSwitch}, false);
            } else {
                setAvailabilityCategorySelection(InsufficientStock, false);
                toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch, notStockedSwitch, blockedStockSwitch}, true);
            }
        });
        // Not Stocked disables all five other switches while on; enabling or disabling the same
        // switch twice in one array has the same effect as doing it once.
        notStockedSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setAvailabilityCategorySelection(NotStocked, true);
                toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch, availableSummariesSwitch, notListedSummariesSwitch, insufficientStockSummariesSwitch, blockedStockSwitch}, false);
            } else {
                setAvailabilityCategorySelection(NotStocked, false);
                toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch, availableSummariesSwitch, notListedSummariesSwitch, insufficientStockSummariesSwitch, blockedStockSwitch}, true);
            }
        });

        // Blocked Stock also disables all five other switches while it is on.
        blockedStockSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->  {
            if (isChecked) {
                setAvailabilityCategorySelection(BlockedStock, true);
                toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch, availableSummariesSwitch, notListedSummariesSwitch, insufficientStockSummariesSwitch, notStockedSwitch}, false);

            } else {
                setAvailabilityCategorySelection(BlockedStock, false);
                toggleSwitchState(new Switch[]{notListedSummariesSwitch, outOfStockSummariesSwitch, availableSummariesSwitch, notListedSummariesSwitch, insufficientStockSummariesSwitch, notStockedSwitch}, true);
            }
        });
    }

    private void shouldHideStockOptions() {
        // With null settings every switch stays visible. Hidden switches are only set GONE, so
        // toggleSwitchState still changes their enabled state without showing them again.
        if (customerSetting != null) {
            /**
             * Hide Available Stock option if false
             */
            if (!customerSetting.enableAvailableStock) {
                availableSummariesSwitch.setVisibility(View.GONE);

            }

            /**
             * Hide Insufficient Stock option if false
             */
            if (!customerSetting.enableInsufficientStock) {
                insufficientStockSummariesSwitch.setVisibility(View.GONE);
            }

            /**
             * Hide Not Listed option if false
             */
            if (!customerSetting.enableNotListed) {
                notListedSummariesSwitch.setVisibility(View.GONE);
            }

            /**
             * Hide Not Stocked option if false
             */
            if (!customerSetting.enableNotStocked) {
                notStockedSwitch.setVisibility(View.GONE);
            }

            /**
             * Hide Out of Stock option if false
             */

            if (!customerSetting.enableOutOfStock) {
                outOfStockSummariesSwitch.setVisibility(View.GONE);
            }

            /**
             * Hide Blocked Stock option if false
             */
            if (!customerSetting.enableBlockedStock) {
                blockedStockSwitch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Enables or disables the given switches
     *
     * @param switches
     */
    private void toggleSwitchState(Switch[] switches, boolean state) {
        // Gives every switch in the array the same enabled state; a null array does nothing, but a
        // null element would throw NullPointerException.
        if (switches != null) {
            if (state) {
                for (Switch aSwitch : switches) {
                    aSwitch.setEnabled(true);
                }
            } else {
                for (Switch aSwitch : switches) {
                    aSwitch.setEnabled(false);
                }
            }
        }
    }

    /**
     * Click handler for the Save button added in populateFocusBrandsList; the View argument is
     * ignored.
     */
    public void submitFocusBrandsReport(View v) {
        submitFocusBrands();
    }

    /**
     * Changes the availability selection of an availability class
     *
     * @param availabilityCategory
     * @param state
     */
    private void setAvailabilityCategorySelection(AvailabilityCategories availabilityCategory, boolean state) {
        // Acts on every CardView child of brandsLayout, so one switch change reaches all cards at
        // once; the Save button at the end fails the instanceof check and is skipped.
        int noOfViews = brandsLayout.getChildCount();
        for (int i = 0; i < noOfViews; i++) {
            View view = brandsLayout.getChildAt(i);
            if (view instanceof CardView) {
                LinearLayout parentHolder = view.findViewById(R.id.first_row);
                LinearLayout parentHolderTwo = view.findViewById(R.id.second_row);
                LinearLayout parentHolderThree = view.findViewById(R.id.third_row);

                // Box map: first_row holds Available then Not Listed, second_row Out of Stock then
                // Insufficient Stock, third_row Not Stocked then Blocked Stock. submitFocusBrands
                // reads the same positions as indexes 0 to 5, so both maps must change together. A
                // child at one of these positions that is not a CheckBox throws ClassCastException
                // on the cast.
                switch (availabilityCategory) {
                    case Available:
                        CheckBox checkBox = (CheckBox) parentHolder.getChildAt(0);
                        checkBox.setChecked(state);
                        break;
                    case NotListed:
                        checkBox = (CheckBox) parentHolder.getChildAt(1);
                        checkBox.setChecked(state);
                        break;
                    case OutOfStock:
                        checkBox = (CheckBox) parentHolderTwo.getChildAt(0);
                        checkBox.setChecked(state);
                        break;
                    case InsufficientStock:
                        checkBox = (CheckBox) parentHolderTwo.getChildAt(1);
                        checkBox.setChecked(state);
                        break;
                    case NotStocked:
                        checkBox = (CheckBox) parentHolderThree.getChildAt(0);
                        checkBox.setChecked(state);
                        break;
                    case BlockedStock:
                        checkBox = (CheckBox) parentHolderThree.getChildAt(1);
                        checkBox.setChecked(state);
                        break;
                }
            }
        }
    }

    /**
     * Dynamically Populates the Focus brands list view
     */
    private void populateFocusBrandsList(List<ProductEntity> products) {
        // Cards are added in list order, so card n becomes child n of brandsLayout and matches
        // products.get(n); submitFocusBrands relies on this.
        for (ProductEntity product : products) {
            // Each product gets its own FocusBrandView, built with customerSetting, which is null
            // when loading the settings failed.
            FocusBrandView focusBrandView = new FocusBrandView(this, customerSetting);
            LinearLayout.LayoutParams item1param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so each card gets 15 px above and below, not
            // density-independent units.
            item1param.setMargins(0, 15, 0, 15);
            View view = focusBrandView.getFocusBrandView(product, item1param);

            this.brandsLayout.addView(view);
        }

        // The Save button is added last, after all cards, so it does not shift any card's child
        // index.
        LinearLayout.LayoutParams item2param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        item2param.setMargins(0, 10, 0, 10);

        Button button = new Button(this);
        button.setText("Save");
        button.setLayoutParams(item2param);
        button.setBackgroundResource(R.drawable.blue_background_button_statelist);
        button.setTextColor(Color.WHITE);

        button.setOnClickListener(this::submitFocusBrandsReport);
        this.brandsLayout.addView(button);
    }


    /**
     * Collects the focus brands availability selections and stores them for the submission category
     */
    private void submitFocusBrands() {
        // Drop entries collected by an earlier attempt that failed validation
        viewModel.focusBrandSubmissionEntityList.clear();
        // The loop index i doubles as the product index, which holds only while each card sits at
        // the same position as its product.
        int noOfViews = brandsLayout.getChildCount();
        for (int i = 0; i < noOfViews; i++) {
            View view = brandsLayout.getChildAt(i);
            if (view instanceof CardView) {
                LinearLayout parentHolder = view.findViewById(R.id.first_row);
                LinearLayout parentHolderTwo = view.findViewById(R.id.second_row);
                LinearLayout parentHolderThree = view.findViewById(R.id.third_row);
                // Example: with three products, children 0 to 2 are the cards for products 0 to 2
                // and child 3 is the Save button, which fails the CardView check and is never
                // looked up.
                ProductEntity product = viewModel.focusBrandsList.get(i);
                // Becomes true once any of the card's six boxes is checked; a card with none
                // checked aborts the whole save.
                boolean checkVerdict = false;
                FocusBrandSubmissionEntity focusBrandSubmissionEntity = new FocusBrandSubmissionEntity();
                List<View> views = new ArrayList<View>();
                views.add(parentHolder.getChildAt(0));
                views.add(parentHolder.getChildAt(1));
                views.add(parentHolderTwo.getChildAt(0));
                views.add(parentHolderTwo.getChildAt(1));
                views.add(parentHolderThree.getChildAt(0));
                views.add(parentHolderThree.getChildAt(1));

                // vi follows AvailabilityCategories order: 0 Available, 1 Not Listed, 2 Out of
                // Stock, 3 Insufficient Stock, 4 Not Stocked, 5 Blocked Stock. One entity can
                // carry several flags; for example, boxes 0 and 3 checked give available and
                // insufficientStock both true.
                for (int vi = 0; vi < views.size(); vi++) {
                    CheckBox check;
                    boolean checked = false;
                    View v = views.get(vi);
                    if (v instanceof CheckBox) {
                        check = (CheckBox) v;
                        checked = check.isChecked();
                        if (checked) {
                            if (!checkVerdict) {
                                checkVerdict = true;
                            }
                            // productId is set only when some box is checked; Integer.parseInt
                            // throws NumberFormatException if product.id is not a decimal integer.
                            focusBrandSubmissionEntity.productId = Integer.parseInt(product.id);

                            switch (vi) {
                                case 0:
                                    focusBrandSubmissionEntity.available = true;
                                    break;
                                case 1:
                                    focusBrandSubmissionEntity.notListed = true;
                                    break;
                                case 2:
                                    focusBrandSubmissionEntity.outOfStock = true;
                                    break;
                                case 3:
                                    focusBrandSubmissionEntity.insufficientStock = true;
                                    break;
                                case 4:
                                    focusBrandSubmissionEntity.notStocked = true;
                                    break;
                                case 5:
                                    focusBrandSubmissionEntity.blockedStock = true;
                                    break;
                            }
                        }
                    }
                }
                // Stops at the first card with no selection: earlier cards' entities stay in the
                // list until the next attempt clears it, nothing is stored, and the screen stays
                // open.
                if (!checkVerdict) {
                    Utility.showToasty(this, "Provide an availabilty option for all  products");
                    return;
                }
                viewModel.focusBrandSubmissionEntityList.add(focusBrandSubmissionEntity);
            }
        }

        // Empty only when brandsLayout held no CardView children, because every card either adds
        // an entity or returns above.
        if (viewModel.focusBrandSubmissionEntityList.isEmpty()) {
            Utility.showToasty(this, "Select the availability of listed focus brands");
        } else {
            // Stores the list under submissionCategory on the application object, then closes the
            // screen.
            appContext.addFocusBrandsSubmisiionsForCategory(viewModel.submissionCategory, viewModel.focusBrandSubmissionEntityList);
            finish();
        }
    }

    /**
     * Summary switches bound in onCreate; each listener ticks one category in all cards and
     * enables or disables the switches it excludes.
     */
    Switch availableSummariesSwitch;
    Switch notListedSummariesSwitch;
    Switch outOfStockSummariesSwitch;
    Switch insufficientStockSummariesSwitch;
    Switch notStockedSwitch;
    Switch blockedStockSwitch;
}
