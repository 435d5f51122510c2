/*
 * Shows products, each row with an editable requisition quantity and an add-to-store button.
 * Typing in a row's field writes the number straight into that row's ProductEntity, so
 * getProductEntities later returns the list with the edited quantities. Binding detaches the text
 * watcher while it fills the field, so a recycled row doesn't write one product's quantity into
 * another. A tap on the add button reports the row position to the StockistProductInterface.
 */
package com.ralrazo.apps.androidapp.activities.inventory.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class StockistProductsAdapter extends RecyclerView.Adapter<StockistProductsAdapter.ProductHolder> {

    List<ProductEntity> productEntities=new ArrayList<>();
    StockistProductInterface productInterface;

    public StockistProductsAdapter(StockistProductInterface productInterface) {
        this.productInterface = productInterface;
    }

    public void setProductEntities(List<ProductEntity> productEntities) {
        this.productEntities = productEntities;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the rows edit, so it carries any quantities typed since
     * setProductEntities.
     */
    public List<ProductEntity> getProductEntities() {
        return productEntities;
    }

    @NonNull
    @NotNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.stockist_product_item,parent,false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ProductHolder holder, int position) {
        holder.bind(productEntities.get(position));
    }

    @Override
    public int getItemCount() {
        return productEntities.size();
    }

    class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final TextView productName;
        private final TextInputEditText requistionQty;
        private final ImageView addStore;
        /**
         * Kept in a field so bind can remove and re-add this exact watcher instance.
         */
        private TextWatcher qtyWatcher;

        public ProductHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            productName=itemView.findViewById(R.id.productname);
            requistionQty=itemView.findViewById(R.id.requisitionQty);
            addStore=itemView.findViewById(R.id.addStore);
            addStore.setOnClickListener(this);
            requistionQty.addTextChangedListener(qtyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s,  int start, int before, int count) {
                    // The entity is looked up by the holder's current position at typing time,
                    // since the holder is reused for different products.
                    ProductEntity entity=productEntities.get(getAdapterPosition());
                    // Blank input leaves the stored quantity as it was, so deleting a single typed
                    // "5" leaves 5 in the entity.
                    if(!requistionQty.getText().toString().trim().isEmpty()){
                        // Parses s, the field's text after this change.
                        entity.setQuantity(Integer.parseInt(s.toString()));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }

        public void bind(ProductEntity product){
            productName.setText(product.name);
            // Detach the watcher so setting the bound value doesn't write back into the entity
            requistionQty.removeTextChangedListener(qtyWatcher);
            requistionQty.setText(String.valueOf(product.getQuantity()));
            requistionQty.addTextChangedListener(qtyWatcher);
        }

        @Override
        public void onClick(View v) {
            if (productInterface != null){
                int position=getAdapterPosition();
                // NO_POSITION means the row is being removed or not yet laid out, and the tap is
                // then dropped.
                if(position==RecyclerView.NO_POSITION){
                    return;
                }
                // Only the add button has this holder as its click listener, and the id check
                // routes just that view to onClickAddToStore.
                if(v.getId()==R.id.addStore){
                    productInterface.onClickAddToStore(position);
                }
            }

        }
    }

    public interface StockistProductInterface {
        void onClickAddToStore(int position);
    }

}
