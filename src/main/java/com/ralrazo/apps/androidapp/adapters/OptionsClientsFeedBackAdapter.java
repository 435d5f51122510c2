/*
 * Lists client feedback categories by their category text, one SurveyClientsListItemsBinding row
 * each. Taps report the view and the adapter position through CategoryInterface. The receiver can
 * turn that position back into a category with getCategory, which indexes the same list the rows
 * were bound from. A null list renders as empty.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.ClientFeedbackCategory;
import com.ralrazo.apps.androidapp.databinding.SurveyClientsListItemsBinding;

import java.util.List;

public class OptionsClientsFeedBackAdapter extends RecyclerView.Adapter<OptionsClientsFeedBackAdapter.CategoryViewHolder> {
    List<ClientFeedbackCategory> mCategoryList;
    CategoryInterface mCategoryInterface;
    LayoutInflater mLayoutInflater;
    Context mContext;
    SurveyClientsListItemsBinding mBinding;
    ClientFeedbackCategory mCategory;

    public OptionsClientsFeedBackAdapter(List<ClientFeedbackCategory> categoryList, CategoryInterface categoryInterface, Context context) {
        mCategoryList = categoryList;
        mCategoryInterface = categoryInterface;
        mContext = context;
    }

    public interface CategoryInterface {
        void onClickCategoryItem(View view, int position);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        mBinding = SurveyClientsListItemsBinding.inflate(mLayoutInflater, parent, false);
        return new CategoryViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // Each bind overwrites mCategory with this row's category before its text is read.
        mCategory = mCategoryList.get(position);
        holder.binding.surveyclientname.setText(mCategory.category);
    }

    @Override
    public int getItemCount() {
        if (mCategoryList != null)
            return mCategoryList.size();
        return 0;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final SurveyClientsListItemsBinding binding;

        public CategoryViewHolder(SurveyClientsListItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A null interface makes taps do nothing.
            if (mCategoryInterface != null) {
                // The reported position is meant for getCategory. NO_POSITION (-1), reported while
                // a row is being removed, would make that lookup throw.
                mCategoryInterface.onClickCategoryItem(view, getAdapterPosition());
            }
        }
    }

    /**
     * Reads the live list by index, so it throws IndexOutOfBoundsException for positions outside
     * 0..size-1 and a NullPointerException if the list is null.
     */
    public ClientFeedbackCategory getCategory(int position) {
        return mCategoryList.get(position);
    }
}
