/*
 * Shows client contacts in a RecyclerView, one row per contact with name, mobile number,
 * designation and email, plus call and edit icons. The list starts empty and is replaced as a
 * whole through setContactEntities, which redraws every row. Each row holder listens for taps on
 * its two icons and forwards them, with the row's adapter position, to the ClientContactInterface
 * given at construction. The caller then finds the contact by that position in the list it
 * supplied.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.ClientContactEntity;
import com.ralrazo.apps.androidapp.R;

import java.util.ArrayList;
import java.util.List;

public class ClientContactAdapter extends RecyclerView.Adapter<ClientContactAdapter.ContactHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives;
     * setContactEntities later swaps in the caller's list reference.
     */
    List<ClientContactEntity> contactEntities = new ArrayList<>();
    ClientContactInterface contactInterface;
    /**
     * Holds whichever entity onBindViewHolder bound last; holders receive their data through bind,
     * not from this field.
     */
    ClientContactEntity contactEntity;

    public ClientContactAdapter(ClientContactInterface contactInterface) {
        this.contactInterface = contactInterface;
    }

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.client_contacts_list_item, parent, false);
        return new ContactHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
        // Position indexes straight into contactEntities, so it must lie between 0 and size minus
        // 1, which RecyclerView keeps when getItemCount matches the list.
        contactEntity =  contactEntities.get(position);
        holder.bind(contactEntity);
    }

    @Override
    public int getItemCount() {
        return contactEntities.size();
    }

    /**
     * Replaces the list reference and redraws all rows; pass a non-null list, because getItemCount
     * calls size on it.
     */
    public void setContactEntities(List<ClientContactEntity> contactEntities) {
        this.contactEntities = contactEntities;
        notifyDataSetChanged();
    }

    class ContactHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final TextView clientname;
        private final TextView phoneNumber;
        private final TextView designation;
        private final TextView email;
        private final ImageView imgEdit;
        private final ImageView imgCall;

        public ContactHolder(@NonNull View itemView) {
            super(itemView);
            clientname = (TextView) itemView.findViewById(R.id.tvClientName);
            phoneNumber = (TextView) itemView.findViewById(R.id.tvPhoneNumber);
            designation = (TextView) itemView.findViewById(R.id.tvDesignation);
            email = (TextView) itemView.findViewById(R.id.email);
            imgEdit = itemView.findViewById(R.id.imgEdit);
            imgCall = itemView.findViewById(R.id.imgCall);

            // The holder itself listens to both icons, and onClick tells them apart by view id.
            imgCall.setOnClickListener(this);
            imgEdit.setOnClickListener(this);
        }

        private void bind(ClientContactEntity contactEntity) {
            clientname.setText(contactEntity.getContactFullName());
            phoneNumber.setText(contactEntity.mobileNumber);
            designation.setText(contactEntity.designation);
            email.setText(contactEntity.email);
        }

        @Override
        public void onClick(View v) {
            // With no listener, taps are ignored; NO_POSITION is skipped so the callback only ever
            // receives a usable index into the current list.
            if (contactInterface != null) {
                int pos = getAdapterPosition();

                if (pos != RecyclerView.NO_POSITION) {

                    if (v.getId() == R.id.imgCall) {
                        contactInterface.onCallContactClick(v, pos);
                    }else if (v.getId() == R.id.imgEdit) {
                        contactInterface.onEditContactClick(v, pos);
                    }
                }
            }
        }
    }

    /**
     * Both callbacks get the tapped icon view and the row's adapter position.
     */
    public interface ClientContactInterface {
        void onCallContactClick(View view, int position);
        void onEditContactClick(View view, int position);

    }



}
