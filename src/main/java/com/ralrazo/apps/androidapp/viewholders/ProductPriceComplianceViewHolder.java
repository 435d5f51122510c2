/*
 * Shows one product's selling price input and an optional detailing checkbox in a price compliance
 * list. Edits flow back to the adapter through ProductPriceEditListener on every text change and
 * again when the keyboard's Done action is pressed. Each bind first detaches the previous text
 * watcher and checkbox listener before setting new values. This stops a reused holder from writing
 * into the previous item or firing callbacks during binding.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.PriceComplianceSubmissionAdapter;
import com.ralrazo.apps.androidapp.data.models.ProductPriceComplianceSubmission;

public class ProductPriceComplianceViewHolder extends PriceComplianceViewHolder {
    private final TextView mProductName;
    private final AppCompatEditText mProductSellingPrice;
    private final PriceComplianceSubmissionAdapter.ProductPriceEditListener listener;
    private final CheckBox checkBox;
    /**
     * Holds the watcher attached by the latest bind so the next bind can remove it. Without this,
     * watchers would pile up on the same field.
     */
    private TextWatcher mPriceWatcher;

    public ProductPriceComplianceViewHolder(View itemView, PriceComplianceSubmissionAdapter.ProductPriceEditListener listener) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.checkbox);
        mProductName = (TextView) itemView.findViewById(R.id.product_name);
        mProductSellingPrice = (AppCompatEditText) itemView.findViewById(R.id.product_selling_price);
        this.listener = listener;
    }

    public void bind(
            final ProductPriceComplianceSubmission productPriceComplianceSubmission,
            boolean recordAsMissing,
            boolean showDetailingCheckBox,
            boolean detailingChecked,
            int pos,
            PriceComplianceSubmissionAdapter.ProductPriceComplianceListener detailingListener) {
        // Removing the old watcher before setText matters: otherwise setting this item's price
        // would run the previous item's afterTextChanged and overwrite that item's price.
        if (mPriceWatcher != null) mProductSellingPrice.removeTextChangedListener(mPriceWatcher);
        mProductName.setText(productPriceComplianceSubmission.getProduct().getName());
        // A null price clears the field.
        if (productPriceComplianceSubmission.getSellingPrice() != null)
            mProductSellingPrice.setText(productPriceComplianceSubmission.getSellingPrice().toString());
        else
            mProductSellingPrice.setText("");
        // When recordAsMissing is true, the price field is hidden but keeps the text set above.
        mProductSellingPrice.setVisibility(recordAsMissing ? View.GONE : View.VISIBLE);

        if (showDetailingCheckBox) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // Clearing the listener first stops setChecked from firing the callback bound for a
        // previous item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(detailingChecked);

        if (showDetailingCheckBox) {
            // The callback receives the submission and the position captured at bind time, not the
            // new checked state.
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                detailingListener.onClick(productPriceComplianceSubmission, pos);
            });
        }

        // Only the Done action is handled and consumed. Other actions return false so the default
        // handling still runs.
        mProductSellingPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onNext(productPriceComplianceSubmission);
                    return true;
                } else {
                    return false;
                }
            }
        });
        mPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text also stores 0.0, so clearing the field records a price of zero rather
                // than null.
                Double sellingPrice = 0.0;
                // Text must parse as a Java double, e.g. "12.50". Anything else, such as "1,5",
                // is stored as 0.0.
                try {
                    if (!TextUtils.isEmpty(editable)) sellingPrice = Double.parseDouble(editable.toString());
                } catch (NumberFormatException e) {
                    sellingPrice = 0.0;
                }
                // This runs on every keystroke. getAdapterPosition gives the holder's current
                // position, which is RecyclerView.NO_POSITION while that position is unknown.
                productPriceComplianceSubmission.setSellingPrice(sellingPrice);
                listener.onEdited(productPriceComplianceSubmission, getAdapterPosition());
            }
        };
        mProductSellingPrice.addTextChangedListener(mPriceWatcher);
    }

    /**
     * Parses the field the same way as the watcher, then reports the edit before calling onNext,
     * so the listener sees the final price first.
     */
    private void onNext(ProductPriceComplianceSubmission productPriceComplianceSubmission) {
        String sellingPriceStr = mProductSellingPrice.getText().toString();
        Double sellingPrice = 0.0;
        try {
            if (!TextUtils.isEmpty(sellingPriceStr)) sellingPrice = Double.parseDouble(sellingPriceStr);
        } catch (NumberFormatException e) {
            sellingPrice = 0.0;
        }
        productPriceComplianceSubmission.setSellingPrice(sellingPrice);
        listener.onEdited(productPriceComplianceSubmission, getAdapterPosition());
        listener.onNext(getAdapterPosition());
    }
}
