/*
 * Lists ClientEntity records, one row per client with name, telephone, city, owner name and
 * designation. Only the ownClient view in each row takes taps. It reports them to the public
 * ClientFoundInterface with the row's adapter position, so the owner can find the client in the
 * list it supplied.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.databinding.ViewHolderClientsAroundDrawerBinding;

import java.util.List;

public class BottomClientsAdapter extends RecyclerView.Adapter<BottomClientsAdapter.ClientHolder> {
    /**
     * Last inflated binding only; each ClientHolder writes through its own binding.
     */
    ViewHolderClientsAroundDrawerBinding binding;
    List<ClientEntity> clientEntities;
    /**
     * Reassigned on each bind; it keeps nothing from one row to the next.
     */
    ClientEntity clientEntity;
    public ClientFoundInterface anInterface;
    LayoutInflater inflater;
    Context context;

    public BottomClientsAdapter(ClientFoundInterface anInterface, List<ClientEntity> clientEntities, Context context) {
        this.anInterface = anInterface;
        this.clientEntities = clientEntities;
        this.context = context;
    }

    @NonNull
    @Override
    public ClientHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        binding = ViewHolderClientsAroundDrawerBinding.inflate(inflater, parent, false);
        return new ClientHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientHolder holder, int position) {
        clientEntity = clientEntities.get(position);
        holder.binding.clientName.setText(clientEntity.name);
        holder.binding.phoneNumber.setText(clientEntity.telephone);
        holder.binding.city.setText(clientEntity.city);
        // The owner's name goes into the view named fullnane.
        holder.binding.fullnane.setText(clientEntity.ownerName);
        holder.binding.designation.setText(clientEntity.designation);
    }

    @Override
    public int getItemCount() {
        if (clientEntities != null) {
            return clientEntities.size();
        } else {
            return 0;
        }
    }

    public class ClientHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewHolderClientsAroundDrawerBinding binding;

        public ClientHolder(ViewHolderClientsAroundDrawerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only this child view reacts to taps; the rest of the row does not.
            binding.ownClient.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            // anInterface is public and can be set to null or replaced after construction; when it
            // is null, the tap is ignored.
            if (anInterface != null) {
                anInterface.onClickClientFound(view, getAdapterPosition());
            }
        }
    }

    public interface ClientFoundInterface {
        void onClickClientFound(View view, int clientPosition);
    }
}
