/*
 * Lists feedback categories for selection and paints a row green when its Id also appears in a
 * second list of locally stored categories. setCategories supplies the rows, and setRoomCategories
 * supplies the stored set and refreshes its Id list. Either call redraws all rows, and the two can
 * arrive in either order. Taps on a row's layout go to CategoryInterface with the adapter
 * position, which the owner maps back to a category through getCategory.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.ClientFeedbackCategory;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.databinding.SurveyClientsListItemsBinding;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectorFragmentAdapter extends RecyclerView.Adapter<CategorySelectorFragmentAdapter.CategoryViewHolder> {
    /**
     * mCategoryList drives the rows and positions; mCategoryListFromRoom only decides which rows
     * are highlighted.
     */
    List<ClientFeedbackCategory> mCategoryList, mCategoryListFromRoom;
    SurveyClientsListItemsBinding mBinding;
    LayoutInflater mLayoutInflater;
    Context mContext;
    CategoryInterface mCategoryInterface;
    ClientFeedbackCategory mCategory;
    /**
     * Ids of the locally stored categories, used for the highlight check. Each setRoomCategories
     * call replaces its contents.
     */
    private List<String> mStringList = new ArrayList<>();


    public CategorySelectorFragmentAdapter(CategoryInterface mCategoryInterface, Context mContext) {
        this.mCategoryInterface = mCategoryInterface;
        this.mContext = mContext;
    }


    public void setCategories(List<ClientFeedbackCategory> list) {
        mCategoryList = list;
        notifyDataSetChanged();
    }

    /**
     * list must be non-null because it is iterated; an empty list clears the highlight set.
     */
    public void setRoomCategories(List<ClientFeedbackCategory> list) {
        mCategoryListFromRoom = list;
        mStringList.clear();

        for (ClientFeedbackCategory mCategory : list) {
            mStringList.add(mCategory.Id);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        mBinding = SurveyClientsListItemsBinding.inflate(mLayoutInflater, parent, false);
        return new CategoryViewHolder(mBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

        mCategory = mCategoryList.get(position);
        // Holders are not reused, so a green background set for one category cannot appear on a
        // row bound to a different one. bind never resets the background, so without this a
        // recycled row could stay green.
        holder.setIsRecyclable(false);

        holder.bind(mCategory);

        // Highlight categories already stored locally
        if (mCategoryListFromRoom != null && !mCategoryListFromRoom.isEmpty()){
            // Compares the row's Id with every stored Id, and a duplicate Id just sets the same
            // color again. For example, stored Ids A and C with rows A, B and C color rows A and C
            // only.
            for (int i = 0; i< mStringList.size(); i++){
                if (mCategory.Id.equals(mStringList.get(i))){
                    holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                }
            }
        }


    }

    @Override
    public int getItemCount() {
        if (mCategoryList != null){
            return mCategoryList.size();
        } else {
            return 0;
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView name;
        LinearLayout layout;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.surveyclientname);
            layout = itemView.findViewById(R.id.layout);

            // The listener sits on the layout child, not on the holder root.
            layout.setOnClickListener(this::onClick);


        }

        public void bind(ClientFeedbackCategory category) {
            name.setText(category.category);

        }

        @Override
        public void onClick(View v) {
            if (mCategoryInterface!=null){
                mCategoryInterface.onClickCategoryItem(v, getAdapterPosition());
            }

        }
    }

    public interface CategoryInterface{
        void onClickCategoryItem(View v, int position);
    }

    /**
     * Resolves a reported position against the current category list; it must lie between 0 and
     * size-1.
     */
    public ClientFeedbackCategory getCategory (int position) {
        return mCategoryList.get(position);
    }




}
