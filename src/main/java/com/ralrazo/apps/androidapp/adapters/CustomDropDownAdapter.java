/*
 * Shows a list of strings as dropdown entries in a RecyclerView, each row holding one string in
 * txtItem. Tapping a row forwards its adapter position to the DropDownInterface, and the caller
 * reads the chosen string from the list it passed in.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.databinding.CustomDropdownItemBinding;

import java.util.List;

public class CustomDropDownAdapter extends RecyclerView.Adapter<CustomDropDownAdapter.DropDownHolder> {

    List<String> mList;
    DropDownInterface mInterface;
    LayoutInflater mInflater;
    /**
     * Holds only the binding most recently inflated; binding a row works from the holder's own
     * root view instead.
     */
    CustomDropdownItemBinding mBinding;
    Context mContext;

    public CustomDropDownAdapter(Context context, List<String> mList, DropDownInterface anInterface) {
        this.mContext = context;
        this.mList = mList;
        this.mInterface = anInterface;
    }

    @NonNull
    @Override
    public DropDownHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        mBinding = CustomDropdownItemBinding.inflate(mInflater, parent, false);
        return new DropDownHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DropDownHolder holder, int position) {
        // Re-binds the holder's own itemView, so the text goes into the row being bound at this
        // position.
        CustomDropdownItemBinding.bind(holder.itemView).txtItem.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty dropdown.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    class DropDownHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public DropDownHolder(CustomDropdownItemBinding binding) {
            super(binding.getRoot());
            // The whole row is the tap target.
            binding.getRoot().setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            if (mInterface != null) {
                // The position is passed straight through and indexes the same mList that the rows
                // display.
                mInterface.onClickDropDownItem(view,getAdapterPosition());
            }
        }
    }

    public interface DropDownInterface {
        void onClickDropDownItem(View view, int position);
    }
}
