/*
 * Displays appointment notes, one row per SalesRepAppointmentNotes entry showing its DatePlaced
 * and ClientRemarks; the list is fixed when the adapter is built and rows have no click handling.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.data.models.SalesRepAppointmentNotes;
import com.ralrazo.apps.androidapp.databinding.AppointmentNoteItemBinding;

import java.util.List;

public class AppointmentNotesAdapter extends RecyclerView.Adapter<AppointmentNotesAdapter.NotesHolder> {
    List<SalesRepAppointmentNotes> mList;
    LayoutInflater mInflater;
    /**
     * Keeps only the last inflated binding; rows are written through each NotesHolder's own
     * binding.
     */
    AppointmentNoteItemBinding mBinding;
    Context mContext;

    public AppointmentNotesAdapter(List<SalesRepAppointmentNotes> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public NotesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        mBinding = AppointmentNoteItemBinding.inflate(mInflater, parent, false);
        return new NotesHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull NotesHolder holder, int position) {
        // Both values are set as text exactly as stored, with no formatting.
        holder.mBinding.tvDate.setText(mList.get(position).DatePlaced);
        holder.mBinding.tvNote.setText(mList.get(position).ClientRemarks);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public class NotesHolder extends RecyclerView.ViewHolder {
        AppointmentNoteItemBinding mBinding;

        public NotesHolder(AppointmentNoteItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
