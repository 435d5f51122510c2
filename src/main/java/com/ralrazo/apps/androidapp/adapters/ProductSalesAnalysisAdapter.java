/*
 * Lists product sales entities with name, quantity and currency-formatted value. It uses
 * ListAdapter with ProductSalesEntity.sCallback to work out row changes when a new list is
 * submitted. Each holder sets its click listener once at creation and forwards the tapped view and
 * its adapter position to the optional SalesItemInterface.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.data.entities.ProductSalesEntity;
import com.ralrazo.apps.androidapp.databinding.ProductsalesItemBinding;
import com.ralrazo.apps.androidapp.util.Utility;

public class ProductSalesAnalysisAdapter extends ListAdapter<ProductSalesEntity, ProductSalesAnalysisAdapter.SlesHolder> {


    private final SalesItemInterface itemInterface;
    private final Context context;
    private LayoutInflater inflater;
    private ProductsalesItemBinding binding;
    private ProductSalesEntity entity;

    public ProductSalesAnalysisAdapter(Context context, SalesItemInterface salesItemInterface) {
        super(ProductSalesEntity.sCallback);
        this.itemInterface = salesItemInterface;
        this.context = context;
    }


    @Override
    public SlesHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        inflater = LayoutInflater.from(parent.getContext());
        binding = ProductsalesItemBinding.inflate(inflater, parent, false);
        return new SlesHolder(binding);
    }

    @Override
    public void onBindViewHolder(SlesHolder holder, int position) {

        // Rows are marked not recyclable, so a holder is not reused for another position.
        holder.setIsRecyclable(false);

        // entity is a shared field overwritten on every bind, so it only holds the element bound
        // most recently.
        entity = getItem(position);
        holder.binding.name.setText(entity.productName);
        holder.binding.quantity.setText(String.valueOf(entity.quantity));
        holder.binding.value.setText(Utility.formatCurrency(entity.value));

    }


    class SlesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ProductsalesItemBinding binding;


        public SlesHolder(ProductsalesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(this::onClick);


        }

        @Override
        public void onClick(View view) {

            if (itemInterface != null) {

                // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the
                // holder has no current adapter position, and the receiver gets that value
                // unchanged.
                itemInterface.onclickSalesItem(view, getAdapterPosition());

            }
        }


    }

    public interface SalesItemInterface {
        void onclickSalesItem(View view, int position);
    }

}
