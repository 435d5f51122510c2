/*
 * Shows one product category row in a price compliance list and summarises how many of its product
 * submissions have a selling price. A category whose id is -1 is collapsed out of the layout. The
 * original layout params are kept on the holder so that a later bind of a real category can
 * restore them. A green or red marker and an "entered/total" count show the category's progress.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.ProductCategoryPriceComplianceSubmission;
import com.ralrazo.apps.androidapp.data.models.ProductPriceComplianceSubmission;

import java.util.ArrayList;
import java.util.List;

/**
 * Category row holder that reuses the price compliance base type so it can share an adapter with
 * other price compliance rows.
 */
public class CategoryPriceComplianceViewHolder extends PriceComplianceViewHolder {
    private final TextView mCategoryName;
    private final TextView mSubmissionStatus;
    private final View mCategoryStatus;
    /**
     * Layout params captured the first time this holder hides a row. They are restored on any
     * later bind because RecyclerView may reuse the collapsed holder for a visible category.
     */
    private ViewGroup.LayoutParams mDefaultLayoutParams;

    public CategoryPriceComplianceViewHolder(View itemView) {
        super(itemView);
        mCategoryName = (TextView) itemView.findViewById(R.id.product_category_name);
        mSubmissionStatus = (TextView) itemView.findViewById(R.id.status);
        mCategoryStatus = itemView.findViewById(R.id.product_category_status);
    }

    public void bind(ProductCategoryPriceComplianceSubmission productCategoryPriceComplianceSubmission) {
        // An id of -1 marks a row that must take no space. Setting GONE alone can leave the item's
        // slot in the parent, so the params are also shrunk to zero size.
        if (productCategoryPriceComplianceSubmission.getProductCategory().getId() == -1) {
            if (mDefaultLayoutParams == null) mDefaultLayoutParams = itemView.getLayoutParams();
            itemView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            itemView.setVisibility(View.GONE);
            return;
        }
        if (mDefaultLayoutParams != null) itemView.setLayoutParams(mDefaultLayoutParams);
        itemView.setVisibility(View.VISIBLE);

        mCategoryName.setText(productCategoryPriceComplianceSubmission.getProductCategory().getName());
        if (productCategoryPriceComplianceSubmission.getProductPriceComplianceSubmissions() != null) {
            List<ProductPriceComplianceSubmission> submissionSkipped = new ArrayList<>();
            List<ProductPriceComplianceSubmission> submissions = new ArrayList<>();
            // A submission counts as entered only when its selling price is non-null. A price of
            // 0.0 still counts.
            for (ProductPriceComplianceSubmission productPriceComplianceSubmission : productCategoryPriceComplianceSubmission.getProductPriceComplianceSubmissions()) {
                if (productPriceComplianceSubmission.getSellingPrice() == null) {
                    submissionSkipped.add(productPriceComplianceSubmission);
                } else submissions.add(productPriceComplianceSubmission);
            }
            // Green only when every submission has a price. For example, 3 of 5 priced shows red
            // with "3/5", and an empty list gives 0 == 0, which shows green with "0/0".
            if (submissions.size() == productCategoryPriceComplianceSubmission.getProductPriceComplianceSubmissions().size())
                mCategoryStatus.setBackgroundColor(mCategoryStatus.getContext().getResources().getColor(R.color.green));
            else
                mCategoryStatus.setBackgroundColor(mCategoryStatus.getContext().getResources().getColor(R.color.red));
            mSubmissionStatus.setText(String.format("%s/%s", submissions.size(), productCategoryPriceComplianceSubmission.getProductPriceComplianceSubmissions().size()));
            mSubmissionStatus.setVisibility(View.VISIBLE);
        } else {
            mSubmissionStatus.setVisibility(View.GONE);
        }
    }
}
