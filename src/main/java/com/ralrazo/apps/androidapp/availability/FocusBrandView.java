/*
 * Builds the row used to record a product's stock status. The row is the inflated focusbrand_item
 * layout, a block holding the product name, and six status checkboxes laid out two per row. A
 * CustomerSetting, when given, hides each status it does not enable. The listeners keep the
 * statuses mutually exclusive by disabling the other boxes while one is checked, except that
 * Available and Insufficient Stock may be checked together. While any status is set, both the
 * product block and the focusbrand layout turn green, and they return to colorBackground when none
 * is.
 */
package com.ralrazo.apps.androidapp.availability;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.util.Utility;

public class FocusBrandView {

    /**
     * Used to inflate and create views and to resolve colours.
     */
    private final Context context;
    /**
     * May be null, in which case all six statuses stay visible.
     */
    private final CustomerSetting customerSetting;
    public FocusBrandView(Context context,CustomerSetting customerSetting) {
        this.context=context;
        this.customerSetting=customerSetting;
    }

    /**
     * Creates a fresh view tree for one product on each call. The caller's fullViewParams object
     * is shared by the product block and its name view.
     */
    public View getFocusBrandView(ProductEntity pEntity, LinearLayout.LayoutParams fullViewParams ) {
        // Inflated with no parent, so the root's XML layout params are dropped and the caller must
        // attach the returned view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.focusbrand_item,null,false);

        LinearLayout productLayout = new LinearLayout(context);
        RelativeLayout focusBrandLayout = (RelativeLayout) rootView.findViewById(R.id.focusbrand);
        productLayout.setLayoutParams(fullViewParams);
        productLayout.setOrientation(LinearLayout.VERTICAL);

        TextView productName = new TextView(context);
        productName.setLayoutParams(fullViewParams);
        productName.setText(pEntity.name);
        // The product id is stored as the name view's tag, so code walking the built views can map
        // a row back to its product.
        productName.setTag(pEntity.id);

        LinearLayout.LayoutParams partialViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // One params object serves all six checkboxes. Margins are in pixels, which gives each box
        // an 8-pixel left gap.
        partialViewParams.setMargins(8, 0, 0, 0);

        CheckBox available = new CheckBox(context);
        available.setLayoutParams(partialViewParams);
        available.setText("Available");

        CheckBox notListed = new CheckBox(context);
        notListed.setLayoutParams(partialViewParams);
        notListed.setText("Not Listed");

        CheckBox outOfStock = new CheckBox(context);
        outOfStock.setLayoutParams(partialViewParams);
        outOfStock.setText("Out Of Stock");

        CheckBox insufficientStock = new CheckBox(context);
        insufficientStock.setLayoutParams(partialViewParams);
        insufficientStock.setText("Insufficient Stock");

        CheckBox notStocked = new CheckBox(context);
        notStocked.setLayoutParams(partialViewParams);
        notStocked.setText("Not Stocked");

        CheckBox blocked = new CheckBox(context);
        blocked.setLayoutParams(partialViewParams);
        blocked.setText("Blocked");

        // Hidden boxes still exist and keep their listeners, so the enabling logic below still
        // changes their state.
        if(customerSetting!=null){
            if(!customerSetting.enableAvailableStock) available.setVisibility(View.GONE);
            if(!customerSetting.enableInsufficientStock) insufficientStock.setVisibility(View.GONE);
            if(!customerSetting.enableNotListed) notListed.setVisibility(View.GONE);
            if(!customerSetting.enableNotStocked) notStocked.setVisibility(View.GONE);
            if(!customerSetting.enableOutOfStock) outOfStock.setVisibility(View.GONE);
            if(!customerSetting.enableBlockedStock) blocked.setVisibility(View.GONE);
        }

        // Checking Available leaves insufficientStock enabled, which lets that pair coexist.
        // Disabling only stops input on the other boxes; it does not uncheck them.
        available.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                notListed.setEnabled(false);
                outOfStock.setEnabled(false);
                notStocked.setEnabled(false);
                blocked.setEnabled(false);
                Utility.setCheckBoxTextColor(context, outOfStock, notListed, notStocked, insufficientStock, blocked);
                highlightProductLayout(productLayout);
                // The outer focusbrand layout turns green along with the product block, so the
                // whole row shows that a status is set.
                focusBrandLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
            } else {
                // While Insufficient Stock is still checked, the highlight stays and the three
                // boxes it excludes stay disabled. Example: check Available, then Insufficient
                // Stock, then uncheck Available. The row stays green until Insufficient Stock is
                // also unchecked.
                if (insufficientStock.isChecked()) {
                    notListed.setEnabled(false);
                    outOfStock.setEnabled(false);
                    blocked.setEnabled(false);
                } else {
                    // With neither box of the pair checked, both backgrounds are reset and the
                    // four boxes Available had disabled are enabled again.
                    unhighlightProductLayout(productLayout);
                    // Context.getColor(int) exists from API 23 (M), hence the guard. Below that
                    // the colour comes from Resources.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        focusBrandLayout.setBackgroundColor(context.getColor(R.color.colorBackground));
                    } else {
                        focusBrandLayout.setBackgroundColor(context.getResources().getColor(R.color.colorBackground));
                    }
                    notListed.setEnabled(true);
                    outOfStock.setEnabled(true);
                    notStocked.setEnabled(true);
                    blocked.setEnabled(true);
                }
            }
        });

        // Not Listed excludes every other status. Unchecking it re-enables all five others and
        // resets both backgrounds.
        notListed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                available.setEnabled(false);
                outOfStock.setEnabled(false);
                insufficientStock.setEnabled(false);
                notStocked.setEnabled(false);
                blocked.setEnabled(false);
                Utility.setCheckBoxTextColor(context, available, outOfStock, insufficientStock, notStocked, blocked);
                highlightProductLayout(productLayout);
                focusBrandLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
            } else {
                available.setEnabled(true);
                outOfStock.setEnabled(true);
                insufficientStock.setEnabled(true);
                notStocked.setEnabled(true);
                blocked.setEnabled(true);
                unhighlightProductLayout(productLayout);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    focusBrandLayout.setBackgroundColor(context.getColor(R.color.colorBackground));
                } else {
                    focusBrandLayout.setBackgroundColor(context.getResources().getColor(R.color.colorBackground));
                }
            }
        });

        // Out Of Stock follows the same rule as Not Listed: it is exclusive while checked, and
        // clearing it re-enables everything.
        outOfStock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                available.setEnabled(false);
                notListed.setEnabled(false);
                insufficientStock.setEnabled(false);
                notStocked.setEnabled(false);
                blocked.setEnabled(false);
                Utility.setCheckBoxTextColor(context, available, notListed, insufficientStock, notStocked, blocked);
                highlightProductLayout(productLayout);
                focusBrandLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
            } else {
                available.setEnabled(true);
                notListed.setEnabled(true);
                insufficientStock.setEnabled(true);
                notStocked.setEnabled(true);
                blocked.setEnabled(true);
                unhighlightProductLayout(productLayout);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    focusBrandLayout.setBackgroundColor(context.getColor(R.color.colorBackground));
                } else {
                    focusBrandLayout.setBackgroundColor(context.getResources().getColor(R.color.colorBackground));
                }
            }
        });

        // Mirrors the Available listener: checking this box leaves available enabled so the pair
        // can be set together.
        insufficientStock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                notListed.setEnabled(false);
                outOfStock.setEnabled(false);
                notStocked.setEnabled(false);
                blocked.setEnabled(false);
                Utility.setCheckBoxTextColor(context, available, notListed, outOfStock, notStocked, blocked);
                highlightProductLayout(productLayout);
                focusBrandLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
            } else {
                // While Available is still checked, the green highlight is kept, and Not Listed,
                // Out Of Stock and Blocked stay disabled.
                if (available.isChecked()) {
                    notListed.setEnabled(false);
                    outOfStock.setEnabled(false);
                    blocked.setEnabled(false);
                } else {
                    // Neither box of the pair is checked now, so the row returns to
                    // colorBackground and the four boxes Insufficient Stock excluded are enabled
                    // again.
                    unhighlightProductLayout(productLayout);
                    notListed.setEnabled(true);
                    outOfStock.setEnabled(true);
                    notStocked.setEnabled(true);
                    blocked.setEnabled(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        focusBrandLayout.setBackgroundColor(context.getColor(R.color.colorBackground));
                    } else {
                        focusBrandLayout.setBackgroundColor(context.getResources().getColor(R.color.colorBackground));
                    }
                }
            }
        });

        // Not Stocked excludes all five other statuses. Clearing it re-enables all of them,
        // whatever else is checked.
        notStocked.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                notListed.setEnabled(false);
                outOfStock.setEnabled(false);
                available.setEnabled(false);
                insufficientStock.setEnabled(false);
                blocked.setEnabled(false);
                Utility.setCheckBoxTextColor(context, available, outOfStock, notListed, insufficientStock, blocked);
                highlightProductLayout(productLayout);
                focusBrandLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
            } else {
                unhighlightProductLayout(productLayout);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    focusBrandLayout.setBackgroundColor(context.getColor(R.color.colorBackground));
                } else {
                    focusBrandLayout.setBackgroundColor(context.getResources().getColor(R.color.colorBackground));
                }
                notListed.setEnabled(true);
                outOfStock.setEnabled(true);
                available.setEnabled(true);
                insufficientStock.setEnabled(true);
                blocked.setEnabled(true);
            }
        });

        // Blocked follows the same rule as Not Stocked: it disables every other box while checked
        // and re-enables them all when cleared.
        blocked.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                notListed.setEnabled(false);
                outOfStock.setEnabled(false);
                available.setEnabled(false);
                insufficientStock.setEnabled(false);
                notStocked.setEnabled(false);
                Utility.setCheckBoxTextColor(context, available, outOfStock, notListed, insufficientStock, notStocked);
                highlightProductLayout(productLayout);
                focusBrandLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
            } else {
                unhighlightProductLayout(productLayout);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    focusBrandLayout.setBackgroundColor(context.getColor(R.color.colorBackground));
                } else {
                    focusBrandLayout.setBackgroundColor(context.getResources().getColor(R.color.colorBackground));
                }
                notListed.setEnabled(true);
                outOfStock.setEnabled(true);
                available.setEnabled(true);
                insufficientStock.setEnabled(true);
                notStocked.setEnabled(true);
            }
        });

        // The name goes into the product block before that block is added to the holder.
        productLayout.addView(productName);
        // All four ids must exist in focusbrand_item. Otherwise findViewById returns null and the
        // addView calls below throw.
        LinearLayout holderView = (LinearLayout) rootView.findViewById(R.id.fbs_holder_view);
        LinearLayout firstRow =  (LinearLayout) rootView.findViewById(R.id.first_row);
        LinearLayout secondRow =  (LinearLayout) rootView.findViewById(R.id.second_row);
        LinearLayout thirdRow =  (LinearLayout) rootView.findViewById(R.id.third_row);

        // The boxes are placed two per row in a fixed order: Available and Not Listed first, Out
        // Of Stock and Insufficient Stock second, Not Stocked and Blocked third.
        firstRow.addView(available);
        firstRow.addView(notListed);
        secondRow.addView(outOfStock);
        secondRow.addView(insufficientStock);
        thirdRow.addView(notStocked);
        thirdRow.addView(blocked);
        holderView.addView(productLayout);
        return rootView;
    }

    /**
     * Paints only the product block. The listeners colour the focusbrand layout separately.
     */
    private void highlightProductLayout(LinearLayout productLayout) {
        productLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
    }

    /**
     * It removes the highlighting.
     * @param productLayout The layout to remove highlightings from
     */
    private void unhighlightProductLayout(LinearLayout productLayout) {
        // On versions before M the colour comes from Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            productLayout.setBackgroundColor(context.getColor(R.color.colorBackground));
        } else {
            productLayout.setBackgroundColor(context.getResources().getColor(R.color.colorBackground));
        }
    }
}
