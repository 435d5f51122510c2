/*
 * RecyclerView adapter listing a client's appointments, showing the sales rep, start and end text
 * and agenda exactly as given, with no formatting or status coloring. Taps on a row's root view go
 * to ClientAppointmentInterface with the adapter position. There is no accessor for the item, so
 * the caller resolves that position against the list it passed in, which the adapter keeps by
 * reference.
 */
package com.ralrazo.apps.androidapp.activities.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.databinding.ClientAppointmentsViewBinding;

import java.util.List;

public class ManagerClientsAppointmentsAdapter extends RecyclerView.Adapter<ManagerClientsAppointmentsAdapter.ClientsAppointmentsHolder> {
    Context mContext;
    List<SalesRepAppointmentEntity> mList;
    SalesRepAppointmentEntity mEntity;
    ClientAppointmentsViewBinding mBinding;
    LayoutInflater mLayoutInflater;
    ClientAppointmentInterface mInterface;

    public ManagerClientsAppointmentsAdapter(Context context,
                                             List<SalesRepAppointmentEntity> list,
                                             ClientAppointmentInterface anInterface) {
        this.mContext = context;
        this.mList = list;
        this.mInterface = anInterface;
    }

    @Override
    public ClientsAppointmentsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        mBinding = ClientAppointmentsViewBinding.inflate(mLayoutInflater, parent, false);
        return new ClientsAppointmentsHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ClientsAppointmentsHolder holder, int position) {
        // mEntity is overwritten on every bind and used only within that call.
        mEntity = mList.get(position);
        holder.mBinding.tvSalesrep.setText(mEntity.SalesRep);
        holder.mBinding.tvStartTime.setText(mEntity.StartDate);
        holder.mBinding.tvEndTime.setText(mEntity.EndDate);
        // The entity's string fields are set verbatim; the end text is not reformatted here.
        holder.mBinding.tvAgenda.setText(mEntity.Agenda);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return mList != null ? mList.size() : 0;
    }

    public class ClientsAppointmentsHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ClientAppointmentsViewBinding mBinding;
        public ClientsAppointmentsHolder(ClientAppointmentsViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The whole row is the click target.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view){
            // Taps are ignored without a listener; the position may be NO_POSITION (-1) while the
            // row is being removed.
            if (mInterface != null)
                mInterface.onClickClientAppointment(view, getAdapterPosition());
        }
    }

    /**
     * Implemented by the hosting screen; it receives the row view and the adapter position.
     */
    public interface ClientAppointmentInterface {
        public void onClickClientAppointment(View view, int position);
    }
}
