/*
 * Shows a list of ProductEntity rows, each with its name and product code, and passes a tap
 * anywhere on a row to the owner through ClickProductInterface with that row's adapter position.
 * The owner can swap in a narrowed list with filteredList, which redraws every row. It can then
 * turn a reported position back into a product with getClickedProduct. Both methods use the same
 * mProductEntities, so a position always refers to whichever list was set last.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.databinding.AllProductsViewBinding;

import java.util.List;

public class AllProductSelectionAdapter extends RecyclerView.Adapter<AllProductSelectionAdapter.AllProductSelectionViewHolder> {
    /**
     * Holds only the binding from the most recent onCreateViewHolder call; each holder keeps its
     * own binding, and onBindViewHolder writes through that one.
     */
    AllProductsViewBinding mBinding;
    List<ProductEntity> mProductEntities;
    LayoutInflater mLayoutInflater;
    Context mContext;
    /**
     * Scratch slot that every bind overwrites; it carries nothing from one row to the next.
     */
    ProductEntity mProductEntity;

    ClickProductInterface mClickProductInterface;

    public AllProductSelectionAdapter(Context mContext, List<ProductEntity> mProductEntities, ClickProductInterface mClickProductInterface) {
        this.mContext = mContext;
        this.mProductEntities = mProductEntities;
        this.mClickProductInterface = mClickProductInterface;
    }

    @NonNull
    @Override
    public AllProductSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        mBinding = AllProductsViewBinding.inflate(mLayoutInflater, parent, false);
        return new AllProductSelectionViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AllProductSelectionViewHolder holder, int position) {
        mProductEntity = mProductEntities.get(position);
        holder.mBinding.tvProductName.setText(mProductEntity.name);
        holder.mBinding.tvProductCode.setText(mProductEntity.productCode);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a position in
        // it.
        if (mProductEntities != null) {
            return mProductEntities.size();
        } else {
            return 0;
        }
    }

    public interface ClickProductInterface {
        void onClickProductItem(View view, int position);
    }

    public class AllProductSelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AllProductsViewBinding mBinding;

        public AllProductSelectionViewHolder(AllProductsViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The listener sits on the row root, so a tap anywhere on the row reaches onClick.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mClickProductInterface != null) {
                mClickProductInterface.onClickProductItem(v, getAdapterPosition());
            }
        }
    }

    /**
     * Keeps the given list reference as is, and notifyDataSetChanged rebinds every row because no
     * finer change is reported.
     */
    public void filteredList(List<ProductEntity> productEntityList) {
        mProductEntities = productEntityList;
        notifyDataSetChanged();
    }

    public ProductEntity getClickedProduct(int position) {
        return mProductEntities.get(position);
    }
    
}
