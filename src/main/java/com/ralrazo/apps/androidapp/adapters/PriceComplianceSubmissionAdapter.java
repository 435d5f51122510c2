/*
 * One adapter drives three kinds of list, fixed by the AdapterType that each public constructor
 * sets: editable product price rows, category rows and category tabs. The type decides the layout,
 * the view holder, the cast applied to each element of the untyped items list, and which listener
 * receives clicks. Only the listener of the constructor used is set. Product rows read
 * hideEditText, showDetailingCheckBox and selectedForDetailing at bind time, and tab rows read
 * selectedPosition. Every mutating method ends with a full notifyDataSetChanged, so all rows
 * rebind and the positions captured in their click handlers stay current.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.ProductCategoryPriceComplianceSubmission;
import com.ralrazo.apps.androidapp.data.models.ProductPriceComplianceSubmission;
import com.ralrazo.apps.androidapp.viewholders.CategoryPriceComplianceViewHolder;
import com.ralrazo.apps.androidapp.viewholders.CategoryTabViewHolder;
import com.ralrazo.apps.androidapp.viewholders.PriceComplianceViewHolder;
import com.ralrazo.apps.androidapp.viewholders.ProductPriceComplianceViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PriceComplianceSubmissionAdapter extends RecyclerView.Adapter<PriceComplianceViewHolder> {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private ProductCategoryPriceComplianceListener productCategoryPriceComplianceListener;
    private ProductPriceComplianceListener productPriceComplianceListener;
    private ProductCategoryTabListener productCategoryTabListener;
    private final AdapterType listType;
    /**
     * Holds ProductPriceComplianceSubmission elements for PRODUCT and
     * ProductCategoryPriceComplianceSubmission elements for the other two types. Any other element
     * makes the cast in onBindViewHolder throw. The set and add calls need a mutable list.
     */
    private List items;
    /**
     * Index of the highlighted tab, used only by PRODUCT_CATEGORY_TAB rows; it starts on the first
     * tab.
     */
    private int selectedPosition = 0;

    /**
     * These public flags and the selection set are read on each bind, so changing them shows only
     * after a rebind such as notifyChanges.
     */
    public boolean hideEditText = false;
    public boolean showDetailingCheckBox = false;
    public Set<Long> selectedForDetailing = new HashSet<>();

    /**
     * Sets everything except the listener, which each public constructor assigns after this call.
     */
    private PriceComplianceSubmissionAdapter(Boolean hideEditText, Boolean showDetailingCheckBox, Context mContext, Set<Long> selectedForDetailing, List priceComplianceSubmissions, AdapterType adapterType) {
        this.mContext = mContext;
        this.items = priceComplianceSubmissions;
        mLayoutInflater = LayoutInflater.from(mContext);
        listType = adapterType;
        this.hideEditText = hideEditText;
        this.showDetailingCheckBox = showDetailingCheckBox;
        this.selectedForDetailing = selectedForDetailing;

    }

    public PriceComplianceSubmissionAdapter(boolean hideEditText, Context mContext, List priceComplianceSubmissions, ProductCategoryTabListener productCategoryTabListener) {
        this(Boolean.valueOf(hideEditText), Boolean.valueOf(false), mContext, new HashSet<>(), priceComplianceSubmissions, AdapterType.PRODUCT_CATEGORY_TAB);
        this.productCategoryTabListener = productCategoryTabListener;
    }

    public PriceComplianceSubmissionAdapter(boolean hideEditText, boolean showDetailingCheckBox, Context mContext, Set<Long> selectedForDetailing, List priceComplianceSubmissions, ProductPriceComplianceListener productPriceComplianceListener) {
        // Copies the caller's selection into a new set, so later changes to either set do not
        // affect the other.
        this(Boolean.valueOf(hideEditText), Boolean.valueOf(showDetailingCheckBox), mContext, new HashSet<>(selectedForDetailing), priceComplianceSubmissions, AdapterType.PRODUCT);
        this.productPriceComplianceListener = productPriceComplianceListener;
    }

    public PriceComplianceSubmissionAdapter(boolean hideEditText, Context mContext, List priceComplianceSubmissions, ProductCategoryPriceComplianceListener categoryPriceComplianceListener) {
        this(Boolean.valueOf(hideEditText), Boolean.valueOf(false), mContext, new HashSet<>(), priceComplianceSubmissions, AdapterType.PRODUCT_CATEGORY);
        this.productCategoryPriceComplianceListener = categoryPriceComplianceListener;
    }


    @Override
    public PriceComplianceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows listType rather than viewType, and viewType is always listType's
        // ordinal, so every holder in one adapter is of the same class.
        if (listType == AdapterType.PRODUCT) {
            View view = mLayoutInflater.inflate(R.layout.item_price_compliance, parent, false);
            return new ProductPriceComplianceViewHolder(view, new ProductPriceEditListener() {
                @Override
                public void onEdited(ProductPriceComplianceSubmission productPriceComplianceSubmission, int position) {
                    // An edit made in a product row is written straight back into items at that
                    // row's position, so the list holds the edited submission without a rebind.
                    items.set(position, productPriceComplianceSubmission);
                }

                @Override
                public void onNext(int position) {

                }
            });
        } else if (listType == AdapterType.PRODUCT_CATEGORY) {
            View view = mLayoutInflater.inflate(R.layout.item_category_price_compliance, parent, false);
            return new CategoryPriceComplianceViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_product_category_tab, parent, false);
            return new CategoryTabViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(PriceComplianceViewHolder holder, final int position) {
        if (listType == AdapterType.PRODUCT) {
            ProductPriceComplianceViewHolder productPriceComplianceViewHolder = (ProductPriceComplianceViewHolder) holder;
            // Product holders are marked not recyclable, so the RecyclerView does not reuse them
            // for another position.
            holder.setIsRecyclable(false);
            ProductPriceComplianceSubmission productPriceComplianceSubmission = (ProductPriceComplianceSubmission) items.get(position);
            // The checkbox state is whether the product's id is in selectedForDetailing, the set
            // copied at construction.
            productPriceComplianceViewHolder.bind(productPriceComplianceSubmission, hideEditText, showDetailingCheckBox, (selectedForDetailing.contains(productPriceComplianceSubmission.getProduct().getId())), position, productPriceComplianceListener);
            productPriceComplianceViewHolder.itemView.setOnClickListener(view -> {
                // Taps on a product row reach the listener only while the detailing checkbox is
                // shown; otherwise the click does nothing.
                if (showDetailingCheckBox) {
                    this.productPriceComplianceListener.onClick(productPriceComplianceSubmission, position);

                }
            });
        } else if (listType == AdapterType.PRODUCT_CATEGORY) {
            CategoryPriceComplianceViewHolder categoryViewHolder = (CategoryPriceComplianceViewHolder) holder;
            ProductCategoryPriceComplianceSubmission categoryEntity = (ProductCategoryPriceComplianceSubmission) items.get(position);
            categoryViewHolder.bind(categoryEntity);
            categoryViewHolder.itemView.setOnClickListener((View view) -> {
                this.productCategoryPriceComplianceListener.onClick(categoryEntity, position);
            });
        } else {
            CategoryTabViewHolder productCategoryViewHolder = (CategoryTabViewHolder) holder;
            ProductCategoryPriceComplianceSubmission categoryEntity = (ProductCategoryPriceComplianceSubmission) items.get(position);
            productCategoryViewHolder.bind(categoryEntity);
            // Only the tab at selectedPosition is marked selected. updateSelected moves the mark
            // and rebinds every row.
            productCategoryViewHolder.itemView.setSelected(position == selectedPosition);
            productCategoryViewHolder.itemView.setOnClickListener((View view) -> {
                this.productCategoryTabListener.onClick(categoryEntity, position);
            });
        }


    }

    @Override
    public int getItemViewType(int position) {
        return listType.ordinal();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List productPriceComplianceSubmissions) {
        this.items = productPriceComplianceSubmissions;
        notifyChanges();
    }

    public void updateSelected(int position) {
        selectedPosition = position;
        notifyChanges();
    }

    /**
     * Accepts any object, but it must match the element type this adapter's AdapterType expects,
     * or the next bind of that row fails its cast.
     */
    public void updateItem(Object submission, int position) {
        this.items.set(position, submission);
        notifyChanges();
    }

    public void addItem(ProductCategoryPriceComplianceSubmission categoryEntity) {
        this.items.add(categoryEntity);
        notifyChanges();
    }

    public void addItem(int position, ProductCategoryPriceComplianceSubmission categoryEntity) {
        this.items.add(position, categoryEntity);
        notifyChanges();
    }

    public void notifyChanges() {
        notifyDataSetChanged();
    }

    public interface ProductCategoryPriceComplianceListener {
        void onClick(ProductCategoryPriceComplianceSubmission categoryEntity, int position);
    }

    public interface ProductCategoryTabListener {
        void onClick(ProductCategoryPriceComplianceSubmission categoryEntity, int position);
    }

    public interface ProductPriceComplianceListener {
        void onClick(ProductPriceComplianceSubmission submission, int position);
    }

    public interface ProductPriceEditListener {
        void onEdited(ProductPriceComplianceSubmission productPriceComplianceSubmission, int position);

        void onNext(int position);
    }

    public enum AdapterType {
        PRODUCT,
        PRODUCT_CATEGORY,
        PRODUCT_CATEGORY_TAB
    }
}
