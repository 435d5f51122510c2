/*
 * RecyclerView adapter showing manager clients by name and sales unit name. Each row's root view
 * is clickable and reports the tapped position to the ClientInterface listener, and getClient maps
 * that position back to the entity in the list given at construction, which the adapter keeps by
 * reference.
 */
package com.ralrazo.apps.androidapp.activities.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.activities.manager.clients.ManagerClientsEntity;
import com.ralrazo.apps.androidapp.databinding.ClientViewBinding;

import java.util.List;

public class ManagerClientsAdapter extends RecyclerView.Adapter<ManagerClientsAdapter.ClientsHolder> {
    Context mContext;
    List<ManagerClientsEntity> mList;
    ManagerClientsEntity mEntity;
    ClientViewBinding mBinding;
    LayoutInflater mLayoutInflater;
    ClientInterface mClientInterface;

    public ManagerClientsAdapter(Context context, List<ManagerClientsEntity> list, ClientInterface anInterface) {
        this.mContext = context;
        this.mList = list;
        this.mClientInterface = anInterface;
    }

    @Override
    public ClientsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        mBinding = ClientViewBinding.inflate(mLayoutInflater, parent, false);
        return new ClientsHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ClientsHolder holder, int position) {
        // mEntity is overwritten on every bind and used only within that call.
        mEntity = mList.get(position);
        holder.mBinding.tvName.setText(mEntity.getName());
        holder.mBinding.tvSalesUnit.setText(mEntity.getSalesUnitName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Reads straight from the list; a position outside its range throws IndexOutOfBoundsException.
     */
    public ManagerClientsEntity getClient(int pos){
        return mList.get(pos);
    }

    public class ClientsHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ClientViewBinding mBinding;
        public ClientsHolder(ClientViewBinding binding) {
            super(binding.getRoot());
            mBinding =  binding;
            // A method reference to this holder's onClick; it behaves the same as passing the
            // holder itself.
            binding.getRoot().setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored when there is no listener; the position may be NO_POSITION (-1)
            // while the row is being removed.
            if (mClientInterface != null)
                mClientInterface.OnclickClient(view, getAdapterPosition());
        }
    }

    /**
     * Implemented by the hosting screen to open or act on the tapped client.
     */
    public interface ClientInterface {
        public void OnclickClient(View view, int position);
    }
}
