/*
 * Shows client contacts in a RecyclerView, one row per entity, and reports row taps to a callback
 * supplied by the caller. onCreateViewHolder inflates a row binding and wraps it in a
 * ContactHolder, which becomes the click listener for its own row. onBindViewHolder writes the
 * formatted name into that row. A tap goes through ContactHolder.onClick to ClientContactInterface
 * with the holder's adapter position, so the caller looks up the contact in its own list.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.ClientContactEntity;
import com.ralrazo.apps.androidapp.databinding.CustomContactItemBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

public class CustomSelectContactAdapter extends RecyclerView.Adapter<CustomSelectContactAdapter.ContactHolder> {

    Context mContext;
    LayoutInflater mLayoutInflater;
    List<ClientContactEntity> mList;
    /**
     * Overwritten on every bind with the entity at the position being bound, so it holds no
     * lasting state for any row.
     */
    ClientContactEntity mEntity;
    CustomContactItemBinding mBinding;
    ClientContactInterface mInterface;

    public CustomSelectContactAdapter(Context context, List<ClientContactEntity> list, ClientContactInterface clientContactInterface) {
        this.mContext = context;
        this.mList = list;
        this.mInterface = clientContactInterface;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        mBinding = CustomContactItemBinding.inflate(mLayoutInflater, parent, false);
        return new ContactHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {

        mEntity = mList.get(position);
        // Binds again from the holder's own item view instead of using the mBinding field, because
        // that field refers to whichever row was inflated last.
        mBinding = CustomContactItemBinding.bind(holder.itemView);
        // The title is shown only when it is non-null and non-empty. Otherwise the text is the
        // first and last name joined by one space.
        if (mEntity.title != null && !mEntity.title.isEmpty()) {
            mBinding.tvClientContact.setText(String.format("%s %s %s",
                    Utility.formatTitleStyle(mEntity.title),
                    Utility.formatTitleStyle(mEntity.firstName),
                    Utility.formatTitleStyle(mEntity.lastName)));
        } else {
            mBinding.tvClientContact.setText(String.format("%s %s",
                    Utility.formatTitleStyle(mEntity.firstName),
                    Utility.formatTitleStyle(mEntity.lastName)));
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

    public class ContactHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ContactHolder(CustomContactItemBinding binding) {
            super(binding.getRoot());
            binding.getRoot().setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            // The callback is optional. With no interface set, taps do nothing.
            if (mInterface != null) mInterface.onClickClientContact(v, getAdapterPosition());
        }
    }

    public interface ClientContactInterface {
        void onClickClientContact(View v, int position);
    }
}
