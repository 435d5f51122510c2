/*
 * Shows only the category name for a tab-style price compliance row, using a holder of the shared
 * price compliance base type.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.view.View;
import android.widget.TextView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.ProductCategoryPriceComplianceSubmission;

public class CategoryTabViewHolder extends PriceComplianceViewHolder {
    private TextView mSubmissionStatus;
    private final TextView mCategoryName;

    public CategoryTabViewHolder(View itemView) {
        super(itemView);
        mCategoryName = (TextView) itemView.findViewById(R.id.product_category_name);
    }

    /**
     * Only the name is bound, and mSubmissionStatus is never touched here.
     */
    public void bind(ProductCategoryPriceComplianceSubmission priceComplianceSubmission) {
        mCategoryName.setText(priceComplianceSubmission.getProductCategory().getName());
    }
}
