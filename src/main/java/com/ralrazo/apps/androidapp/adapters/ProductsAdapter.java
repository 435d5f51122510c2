/*
 * Binds a list of products to expandable order-entry rows, where each row has a price spinner, an
 * optional custom price field, a quantity field, an introducing checkbox and an add-to-cart
 * button. Each ProductHolder writes the user's edits straight back into the ProductEntity at its
 * adapter position, and recomputes a "Total" label as quantity times either the custom price or
 * the entity's original price. Clicks, checkbox changes and price selections are passed to the
 * ProductInterface with the adapter position. The CustomerSetting and the saleToStockist flag
 * decide whether the custom price field and the stock level are shown.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.ProductPriceEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductHolder> {

    /**
     * Callbacks for row events; every pos passed in is the holder's adapter position, and each
     * holder checks it against RecyclerView.NO_POSITION before calling clickProduct,
     * clickAddToCart, onCheckboxClicked or onProductPriceSelected.
     */
    public interface ProductInterface {
        void clickProduct(View v, int pos);
        void clickAddToCart(View v, int pos);
        void onCheckboxClicked(View v, int pos, boolean isChecked);
        void onProductPriceSelected(View v, int pos, String comment);
    }

     /**
      * May be null, in which case clicks, checkbox changes and price selections are not reported.
      */
     private ProductInterface productInterface;
    /**
     * The adapter's own list; setProducts copies entity references into it, so edits made through
     * the rows change the same ProductEntity objects the caller holds.
     */
    private List<ProductEntity> productEntityList = new ArrayList<>();
    /**
     * Stays null until setSetting is called; while null, bind leaves the custom price field's
     * visibility as it is and shows the stock view unless saleToStockist is set.
     */
    private CustomerSetting setting;
    private boolean saleToStockist = false;
    private Context context;

    public ProductsAdapter(ProductInterface productInterface, Context context) {
        this.productInterface = productInterface;
        this.context = context;
    }


    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.products_listview_entry, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        holder.bind(productEntityList.get(position));
    }

    @Override
    public int getItemCount() {
        return productEntityList.size();
    }

    /**
     * Clears and refills the existing list rather than keeping the caller's list, then redraws
     * every row; an empty list leaves the adapter with no rows.
     */
    public void setProducts(List<ProductEntity> productEntityList) {
        this.productEntityList.clear();
        this.productEntityList.addAll(productEntityList);
        notifyDataSetChanged();
    }


    /**
     * Does not notify the adapter, so a new setting only shows on rows bound after this call.
     */
    public void setSetting(CustomerSetting setting) {
        this.setting = setting;
    }


    /**
     * Redraws all rows, because bind reads this flag to hide the stock view.
     */
    public void setSaleToStockist(Boolean saleToStockist) {
        this.saleToStockist = saleToStockist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Holds one row's views and wires its listeners once in the constructor; bind then refreshes
     * the row for whichever entity it is given.
     */
    public class ProductHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
            AdapterView.OnItemSelectedListener{

        TextView productName, productCode, total;
        MaterialCheckBox checkBox;
        Spinner spinner;
        private final ImageView arrow;
        private final MaterialCardView priceLayout;
        private final TextInputEditText customPrice;
        private final TextInputEditText quantity;
        private final TextInputLayout customPriceLayout;
        private final LinearLayout productLayout;
        private MaterialButton addToCart;
        private final TextView stockView;
        private final TextView unitPrice;

        /**
         * Kept as fields so bind can remove and re-add the same instances around its own setText
         * calls.
         */
        private TextWatcher priceWatcher, quantityWatcher;

        public ProductHolder(View itemView) {
            super(itemView);

            productName = itemView.findViewById(R.id.orderproductname);
            productCode = itemView.findViewById(R.id.orderproductcode);
            arrow = itemView.findViewById(R.id.arrowstate);
            priceLayout = itemView.findViewById(R.id.pricesLayout);
            productLayout = itemView.findViewById(R.id.productLayout);
            customPrice = itemView.findViewById(R.id.etCustomPrice);
            quantity = itemView.findViewById(R.id.etQuantity);
            addToCart = itemView.findViewById(R.id.btnAddToCart);
            checkBox = itemView.findViewById(R.id.cbIntroducingProduct);
            spinner = itemView.findViewById(R.id.spnProductPrices);
            stockView = itemView.findViewById(R.id.tvstockLevel);
            total = itemView.findViewById(R.id.tvTotal);
            unitPrice = itemView.findViewById(R.id.unitPrice);
            customPriceLayout = itemView.findViewById(R.id.custompriceLayout);

            itemView.setOnClickListener(this);
            addToCart.setOnClickListener(this);
            // Every check change, including one caused by setChecked in bind, goes to
            // onCheckedChanged and on to onCheckboxClicked.
            checkBox.setOnCheckedChangeListener(this::onCheckedChanged);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Looks up the entity by adapter position, so the spinner selection writes
                    // into the product currently bound to this row.
                    ProductEntity entity = productEntityList.get(getAdapterPosition());
                    Object selectedPrice = parent.getSelectedItem(); // get selected price comment
                    // Compares each price's trimmed comment with the trimmed text of the selected
                    // item; every match sets the "@" unit price label and stores that price as the
                    // entity's original price, which the quantity watcher and bind later multiply
                    // by the quantity.
                    for (ProductPriceEntity productPriceEntity : entity.prices) {
                        if (productPriceEntity.comment.trim().equals(selectedPrice.toString().trim())) {
                            unitPrice.setText("@" + (productPriceEntity.price));
                            entity.setOriginalPrice(String.valueOf(productPriceEntity.price));
                        }
                    }
                    // Passes the selection on to the holder's own handler, which reports the
                    // comment to the ProductInterface.
                    ProductHolder.this.onItemSelected(parent, view, position, id);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            //text watchers
            priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // Stores the typed text as the entity's custom price on every keystroke, then
                // refreshes the total.
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    ProductEntity entity = productEntityList.get(getAdapterPosition());
                    entity.setCustomPrice(charSequence.toString());

                    // With no quantity or no price yet, the label shows the raw price text, for
                    // example "Total 5" after typing 5 with the quantity empty.
                    if (quantity.getText().toString().trim().isEmpty() ||
                            charSequence.toString().isEmpty()) {
                        total.setText("Total " + charSequence.toString().trim());
                    } else {
                        try {
                            // Both fields parse as doubles; for example a price of 2.5 and a
                            // quantity of 4 give "Total 10.0" and "@" plus the price formatted to
                            // two decimals. A quantity of zero or less leaves both labels
                            // unchanged.
                            double price = Double.parseDouble(charSequence.toString());
                            double quantit = Double.parseDouble(quantity.getText().toString());
                            if (quantit > 0) {
                                total.setText("Total " + (quantit * price));
                                unitPrice.setText("@" + Utility.formatToTwoDecimalPlaces(price));
                            }
                        } catch (NumberFormatException e) {
                            // Text that does not parse, such as a lone ".", shows a zero total.
                            total.setText("Total 0.0");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };


            quantityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // Stores the typed quantity on the entity, then picks which price the total uses.
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    ProductEntity entity = productEntityList.get(getAdapterPosition());
                    entity.setQuantityToCart(charSequence.toString());

                    // Without a custom price the total uses the entity's original price, which the
                    // spinner sets; for example a quantity of 3 and an original price of "12.0"
                    // give "Total 36.0". A missing or unparsable original price, or an empty
                    // quantity, gives "Total 0.0".
                    if (customPrice.getText().toString().trim().isEmpty() ||
                            charSequence.toString().isEmpty()) {
                        if (!charSequence.toString().trim().isEmpty()) {
                            try {
                                double q = Double.parseDouble(charSequence.toString());
                                double up = Double.parseDouble(entity.getOriginalPrice());
                                total.setText("Total " + (q * up));
                            } catch (NumberFormatException | NullPointerException e) {
                                total.setText("Total 0.0");
                            }
                        } else {
                            total.setText("Total 0.0");
                        }


                    } else {
                        // With both fields filled the custom price wins; a price of zero or less
                        // leaves the total and unit price labels as they were.
                        try {
                            double price = Double.parseDouble(customPrice.getText().toString());
                            double quantit = Double.parseDouble(charSequence.toString());
                            if (price > 0) {
                                total.setText("Total " + (quantit * price));
                                unitPrice.setText("@" + Utility.formatToTwoDecimalPlaces(price));
                            }
                        } catch (NumberFormatException e) {
                            total.setText("Total 0.0");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };

            customPrice.addTextChangedListener(priceWatcher);
            quantity.addTextChangedListener(quantityWatcher);
        }

        /**
         * Fills the row from the entity; it must run with the watchers detached, because their
         * handlers write into the entity at the adapter position and would copy restored text back
         * or overwrite another product.
         */
        private void bind(ProductEntity productEntity) {
            productName.setText(productEntity.getName());
            productCode.setText(productEntity.getProductCode());
            // If this changes the checkbox state, the checked listener fires and reports
            // onCheckboxClicked for this row.
            checkBox.setChecked(productEntity.isIntroducing());
            customPrice.removeTextChangedListener(priceWatcher);
            quantity.removeTextChangedListener(quantityWatcher);
            customPrice.setText(productEntity.getCustomPrice());
            quantity.setText(productEntity.getQuantityToCart());

            // Recomputes the total the same way the watchers do: empty quantity gives zero,
            // otherwise quantity times the custom price if one is set, else quantity times the
            // original price.
            if (quantity.getText().toString().trim().isEmpty()) {
                total.setText("Total 0.0");
            } else if (customPrice.getText().toString().isEmpty()) {
                try {
                    double q = Double.parseDouble(quantity.getText().toString());
                    double up = Double.parseDouble(productEntity.getOriginalPrice());
                    total.setText("Total " + (q * up));
                } catch (NumberFormatException | NullPointerException e) {
                    total.setText("Total 0.0");
                }
            } else {
                try {
                    double price = Double.parseDouble(customPrice.getText().toString());
                    double quantit = Double.parseDouble(quantity.getText().toString());
                    // A zero or negative quantity shows a zero total.
                    if (quantit > 0) {
                        total.setText("Total " + (quantit * price));
                    } else {
                        total.setText("Total 0.0");
                    }
                } catch (NumberFormatException e) {
                    total.setText("Total 0.0");
                }
            }
            // Re-attached only after the stored text is in place, so later typing is saved again.
            customPrice.addTextChangedListener(priceWatcher);
            quantity.addTextChangedListener(quantityWatcher);

            // Builds a new spinner adapter on every bind, so the choices always match this
            // entity's price list.
            populateProductPrices(productEntity);

            // The entity's selected flag stands for the row being expanded; it shows the price
            // panel with an up arrow, or hides it with a down arrow.
            if (productEntity.isSelected()) {
                //show layout
                priceLayout.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(context.getResources().getDrawable(R.drawable.arrow_up))
                        .into(arrow);
            } else {
                //hide layout
                priceLayout.setVisibility(View.GONE);
                Glide.with(context)
                        .load(context.getResources().getDrawable(R.drawable.arrow_down))
                        .into(arrow);
            }

            // With a setting, the custom price field follows editProductPricesInOrders and the
            // stock view appears if either inventory deduction flag is set.
            if (setting != null) {
                //if allowed product prices to be edited in client orders
                if (setting.editProductPricesInOrders) {
                    customPriceLayout.setVisibility(View.VISIBLE);
                } else {
                    customPriceLayout.setVisibility(View.GONE);
                }

                //if allowed quantities to be deducted from inventories
                if (setting.deductOrderQuantitiesFromInventory ||
                        setting.deductOrderQuantitiesFromSalesrepInventory) {
                    stockView.setVisibility(View.VISIBLE);
                } else {
                    stockView.setVisibility(View.GONE);
                }
            }

            //if sales rep is making sales to stockist then hide stock view
            if (saleToStockist) {
                stockView.setVisibility(View.GONE);
            } else if (setting == null) {
                stockView.setVisibility(View.VISIBLE);
            }

            stockView.setText("In Stock: " + productEntity.getStockLevel());
        }


        /**
         * Gives the spinner one entry per ProductPriceEntity, shown with the platform's simple
         * spinner layouts and using each entity's toString as its label.
         */
        private void populateProductPrices(ProductEntity productEntity) {
            ArrayAdapter<ProductPriceEntity> arrayAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_spinner_item, productEntity.prices);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(arrayAdapter);
        }

        /**
         * Only the add-to-cart button and a view with id R.id.layout are reported; clicks on views
         * with any other id are ignored.
         */
        @Override
        public void onClick(View v) {
            if (productInterface != null) {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                   if (v.getId() == R.id.btnAddToCart) {
                       productInterface.clickAddToCart(v, pos);
                   }else if (v.getId() == R.id.layout) {
                       productInterface.clickProduct(v, pos);
                   }
                }
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (productInterface != null) {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    productInterface.onCheckboxClicked(compoundButton, pos, b);
                }
            }
        }

        /**
         * Reports the selected item's text as the price comment, then sets the unit price label
         * from the price whose trimmed comment matches the selection; unlike the spinner listener
         * above, it does not change the entity's original price.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (productInterface != null) {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    String comment = parent.getItemAtPosition(position).toString();
                    productInterface.onProductPriceSelected(view, pos, comment);
                }

                ProductEntity entity = productEntityList.get(pos);
                Object selectedPrice = parent.getSelectedItem(); // get selected price comment
                for (ProductPriceEntity productPriceEntity : entity.prices) {
                    if (productPriceEntity.comment.trim().equals(selectedPrice.toString().trim())) {
                        unitPrice.setText("@" + (productPriceEntity.price));
                    }
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
