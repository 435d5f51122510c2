/*
 * Shows products for an MSL entry screen. Each row has the product name and an editable quantity,
 * plus a price field when the customer setting turns it on. The place-orders flag comes from the
 * given CustomerSetting or from the guided-calls activity's view model, depending on which
 * activity the context is. MslHolder reports to QuantityFocusListener, with the row's adapter
 * position, when a quantity field gains focus. The quantity field is tagged with the product id,
 * and the price field with "price" followed by that id.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.activities.msl.SubmitmslActivity;
import com.ralrazo.apps.androidapp.databinding.MslItemBinding;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

public class MslAdapter extends RecyclerView.Adapter<MslAdapter.MslHolder> {

    Context mContext;
    LayoutInflater mInflater;
    List<ProductEntity> mList;
    ProductEntity mEntity;
    MslItemBinding mBinding;
    QuantityFocusListener mListener;
    CustomerSetting mSetting;

    public MslAdapter(CustomerSetting customerSetting,
                      Context context, List<ProductEntity> list,
                      QuantityFocusListener quantityFocusListener) {
        this.mSetting = customerSetting;
        this.mContext = context;
        this.mList = list;
        this.mListener = quantityFocusListener;
    }

    @Override
    public MslHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        mBinding = MslItemBinding.inflate(mInflater, parent, false);

        return new MslHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(MslHolder holder, int position) {
        // Keeps holders out of the recycle pool, so a row's typed quantity and price stay in that
        // row's views and are not rebound to another product.
        holder.setIsRecyclable(false);
        mEntity = mList.get(position);
        mBinding = holder.binding;
        // The context must be a SubmitmslActivity or a GuidedCallsActivity, because any other type
        // fails the cast in the else branch. When placeOrdersFromMSLSubmissions is on, the target
        // is appended to the name; for example, quantity 5 gives the name followed by " [Target ->
        // 5]".
        if (mContext instanceof SubmitmslActivity) {
            mBinding.tvItem.setText(Utility.formatTitleStyle(mEntity.name) + (mSetting.placeOrdersFromMSLSubmissions ? " [Target -> " + mEntity.quantity + "]" : ""));
        } else {
            GuidedCallsActivity gact = (GuidedCallsActivity) mContext;
            mBinding.tvItem.setText(Utility.formatTitleStyle(mEntity.name) + (gact.activityViewmodel.setting.placeOrdersFromMSLSubmissions ? " [Target -> " + mEntity.quantity + "]" : ""));
        }


        // The price field is shown only when a non-null setting turns on unifyMSLWithPriceTracker.
        // Otherwise the visibility set in the layout applies.
        if (mSetting != null && mSetting.unifyMSLWithPriceTracker) {
            mBinding.priceContainer.setVisibility(View.VISIBLE);
            mBinding.etPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
            // For product id 12 the price field's tag is "price12", which keeps it apart from the
            // quantity field, whose tag is the bare id.
            mBinding.etPrice.setTag("price" + mEntity.id);
            mBinding.etPrice.setHint("Price");
        }

        mBinding.etQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.etQuantity.setTag(mEntity.id);
        mBinding.etQuantity.setHint("Quantity");
        mBinding.etQuantity.setHintTextColor(Color.parseColor("#696969"));
        try {
            // A missing quantity shows as "0", so the field never starts empty.
            if (mEntity.quantity != null) {
                mBinding.etQuantity.setText(String.valueOf(mEntity.quantity));
            } else {
                mBinding.etQuantity.setText("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }

    }

    public void handleSubmit() {

    }

    class MslHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {

        MslItemBinding binding;

        public MslHolder(MslItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.etQuantity.setOnFocusChangeListener(this);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus is reported; losing focus is ignored.
            if (mListener != null && hasFocus) mListener.onFocus(v, getAdapterPosition());
        }
    }

    public interface QuantityFocusListener {
        void onFocus(View v, int position);
    }

}
