/*
 * Shows the products of a store requisition, each row with its requested quantity between minus
 * and add controls and a remove button. The adapter changes no quantities itself. Each tap is
 * passed as a row position to the StockItemInterface, so the shown number changes only when the
 * row is bound again with an updated item.
 */
package com.ralrazo.apps.androidapp.activities.inventory.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.inventory.storemodels.InventoryProduct;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class StoreProductsAdapter extends RecyclerView.Adapter<StoreProductsAdapter.StockViewHolder> {

    List<InventoryProduct> products=new ArrayList<>();
    Context context;
    StockItemInterface itemInterface;

    /**
     * itemInterface may be null, in which case every tap is ignored.
     */
    public StoreProductsAdapter(StockItemInterface itemInterface, Context context) {
        this.itemInterface = itemInterface;
        this.context = context;
    }

    public void setProducts(List<InventoryProduct> products) {
        // Replaces the list reference and redraws every row.
        this.products = products;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public StockViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_product_item,parent,false);
        return new StockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull StockViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class StockViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final TextView productName;
        private final ImageView minus;
        private final ImageView add;
        private final TextView editqty;
        private final MaterialButton remove;

        public StockViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            productName=itemView.findViewById(R.id.productname);
            minus=itemView.findViewById(R.id.minus);
            add=itemView.findViewById(R.id.add);
            editqty=itemView.findViewById(R.id.editquantity);
            remove=itemView.findViewById(R.id.remove);
            // All three controls share this holder as their listener, and onClick tells them apart
            // by view id.
            minus.setOnClickListener(this);
            add.setOnClickListener(this);
            remove.setOnClickListener(this);
        }

        public void bind(InventoryProduct product){
            productName.setText(product.productName);
            // String.valueOf is needed because an int passed to setText would be read as a string
            // resource id.
            editqty.setText(String.valueOf(product.requisitionQty));
        }

        @Override
        public void onClick(View v) {
            if (itemInterface != null){
                int position=getAdapterPosition();
                // NO_POSITION means the row is being removed or not yet laid out, and the tap is
                // then dropped.
                if(position==RecyclerView.NO_POSITION){
                    return;
                }
                // Each id maps to one callback: a tap on minus in the third row calls
                // onClickMinus(2).
                if(v.getId() == R.id.add){
                    itemInterface.onClickAdd(position);
                } else if(v.getId() == R.id.minus){
                    itemInterface.onClickMinus(position);
                } else if(v.getId() == R.id.remove){
                    itemInterface.onClickRemove(position);
                }
            }
        }

    }

    public interface StockItemInterface {
        void onClickRemove(int position);
        void onClickAdd(int position);
        void onClickMinus(int position);
    }

}
