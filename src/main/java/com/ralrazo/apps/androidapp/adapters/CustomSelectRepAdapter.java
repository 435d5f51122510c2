/*
 * Lists sales reps by full name and passes each row tap back to the caller as the view and its
 * adapter position. Each SelectRepHolder listens for clicks on its own root view. Binding creates
 * a binding from the holder's item view and sets the name text through it.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.activities.manager.entity.SalesRepEntity;
import com.ralrazo.apps.androidapp.databinding.CustomRepItemBinding;

import java.util.List;

public class CustomSelectRepAdapter extends RecyclerView.Adapter<CustomSelectRepAdapter.SelectRepHolder> {

    LayoutInflater mLayoutInflater;
    List<SalesRepEntity> mEntityList;
    SalesRepEntity mSalesRepEntity;
    CustomRepItemBinding mBinding;
    Context mContext;
    SelectRepInterface mSelectRepInterface;

    public CustomSelectRepAdapter(List<SalesRepEntity> salesRepEntities, Context context, SelectRepInterface selectRepInterface) {
        this.mEntityList = salesRepEntities;
        this.mContext = context;
        this.mSelectRepInterface = selectRepInterface;
    }

    @Override
    public SelectRepHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        mBinding = CustomRepItemBinding.inflate(mLayoutInflater, parent, false);
        return new SelectRepHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(SelectRepHolder holder, int position) {
        mSalesRepEntity = mEntityList.get(position);
        // The binding comes from holder.itemView each time because the mBinding field refers only
        // to the row inflated most recently, not to this holder's row.
        CustomRepItemBinding.bind(holder.itemView).tvFullName.setText(mSalesRepEntity.FullName);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (mEntityList != null) {
            return mEntityList.size();
        } else {
            return 0;
        }
    }

    public class SelectRepHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SelectRepHolder(CustomRepItemBinding binding) {
            super(binding.getRoot());
            binding.getRoot().setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            // With no callback set, taps are ignored. The value passed is the holder's current
            // adapter position, not a rep entity, so the caller resolves it against its own list.
            if (mSelectRepInterface != null) mSelectRepInterface.onSelectRep(v, getAdapterPosition());
        }
    }

    public interface SelectRepInterface {
        void onSelectRep(View v, int position);
    }
}
