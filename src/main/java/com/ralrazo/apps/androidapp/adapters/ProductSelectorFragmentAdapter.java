/*
 * Shows all products in a selectable list and, outside the damages flow named by mCode, paints
 * green each row whose product id appears in the stored product list. filteredList swaps in a
 * narrowed list. Clicks report only the adapter position, so callers pass it to getClickedProduct
 * to get the product from whichever list is current.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.databinding.AllProductsViewBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectorFragmentAdapter extends RecyclerView.Adapter<ProductSelectorFragmentAdapter.AllProductSelectionViewHolder> {


    Context mContext;
    AllProductsViewBinding mBinding;
    LayoutInflater mLayoutInflater;
    ProductEntity mProductEntity;

   ClickProductInterface mClickProductInterface;
    List<ProductEntity> mProductEntities;
    /**
     * Products already in storage; only their ids are compared with each row's id.
     */
    List<ProductEntity>productFromStorageList;
    private List<String> mStringList;

    /**
     * Checked with contains, so any code that includes the text damages turns the highlight off.
     * It must be non-null whenever the stored list has entries.
     */
    String mCode;

    /**
     * A null productFromStorageList (the stored products not read yet) shows the rows as with an
     * empty one.
     */
    public ProductSelectorFragmentAdapter(Context context, List<ProductEntity> totalProductsList, List<ProductEntity> productFromStorageList, ClickProductInterface clickProductInterface, String mCode) {

        mContext = context;
        mProductEntities = totalProductsList;
        this.mClickProductInterface = clickProductInterface;
        this.productFromStorageList = productFromStorageList;
        this.mCode = mCode;



    }
    @NonNull
    @Override
    public AllProductSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        mLayoutInflater = LayoutInflater.from(parent.getContext());

        mBinding = AllProductsViewBinding.inflate(mLayoutInflater,parent,false);

        return new AllProductSelectionViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AllProductSelectionViewHolder holder, int position) {

        mProductEntity = mProductEntities.get(position);
        mBinding = holder.binding;

        // Recycling is turned off for every row. The code below sets the background to green but
        // never back, so a reused holder would carry the colour to another product.
        holder.setIsRecyclable(false);
    try {

        if (productFromStorageList == null || productFromStorageList.isEmpty()) {

            mBinding.tvProductName.setText(mProductEntity.name);
            mBinding.tvProductCode.setText(mProductEntity.productCode);

        }else {
            if (!mCode.contains("damages")) {
                // Highlight products that are already in storage
                mStringList = new ArrayList<>();
                // mStringList grows by one stored id per pass and is scanned again each time, so
                // the row turns green once any stored id equals its id. With stored ids a, b and
                // row id b, the first pass sees only a and the second sees b and sets green.
                for (ProductEntity productEntity : productFromStorageList) {
                    mStringList.add(productEntity.id);
                    for (int i = 0; i < mStringList.size(); i++) {
                        if (mProductEntities.get(position).id.equals(mStringList.get(i))) {

                            mBinding.layout.setBackgroundColor(mContext.getResources().getColor(R.color.green));

                        }
                    }
                }

                mBinding.tvProductName.setText(mProductEntity.name);
                mBinding.tvProductCode.setText(mProductEntity.productCode);

            } else {
                mBinding.tvProductName.setText(mProductEntity.name);
                mBinding.tvProductCode.setText(mProductEntity.productCode);

            }
        }

    }catch (Exception e){
        // Any exception, such as one from a null id or a null mCode, is printed, and the row keeps
        // whatever was set before it.
        e.printStackTrace();
    }

    }

    @Override
    public int getItemCount() {

        if (mProductEntities != null){
            return mProductEntities.size();
        }else {
            return 0;
        }
    }

    public class AllProductSelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        final AllProductsViewBinding binding;

        public AllProductSelectionViewHolder(@NonNull AllProductsViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
         binding.getRoot().setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            if (mClickProductInterface != null){

                mClickProductInterface.onClickProductItem(view , getAdapterPosition());
            }
        }
    }


    /**
     * Replaces the shown list and redraws every row, so positions reported by later clicks refer
     * to this list.
     */
    public void filteredList(List<ProductEntity> filteredList){

        mProductEntities = filteredList;
        notifyDataSetChanged();
    }


    /**
     * Looks up by position in the list now shown, filtered or not; the position must be within
     * that list's range.
     */
    public ProductEntity getClickedProduct(int position) {
        return mProductEntities.get(position);
    }

    public interface ClickProductInterface{

        void onClickProductItem(View view, int position);
    }


}
