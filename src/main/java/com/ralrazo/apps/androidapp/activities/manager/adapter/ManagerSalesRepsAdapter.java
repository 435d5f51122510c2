/*
 * RecyclerView adapter listing sales reps by email and full name, each with an attach button. Only
 * that button reports clicks, passing the adapter position to AttachRepsInterface, and getEntity
 * maps the position back to the rep in the list given at construction, which the adapter keeps by
 * reference.
 */
package com.ralrazo.apps.androidapp.activities.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.activities.manager.entity.SalesRepEntity;
import com.ralrazo.apps.androidapp.databinding.RepViewBinding;

import java.util.List;

public class ManagerSalesRepsAdapter extends RecyclerView.Adapter<ManagerSalesRepsAdapter.RepsHolder> {
    Context mContext;
    List<SalesRepEntity> mList;
    SalesRepEntity mEntity;
    RepViewBinding mBinding;
    LayoutInflater mLayoutInflater;
    AttachRepsInterface mInterface;

    public ManagerSalesRepsAdapter(Context context, List<SalesRepEntity> list, AttachRepsInterface anInterface) {
        this.mContext = context;
        this.mList = list;
        this.mInterface = anInterface;
    }

    @Override
    public RepsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        mBinding = RepViewBinding.inflate(mLayoutInflater, parent, false);
        return new RepsHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(RepsHolder holder, int position) {
        // mEntity is overwritten on every bind and used only within that call.
        mEntity = mList.get(position);
        holder.mBinding.tvRepEmail.setText(mEntity.Email);
        holder.mBinding.tvRepName.setText(mEntity.FullName);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Reads straight from the list; a position outside its range throws IndexOutOfBoundsException.
     */
    public SalesRepEntity getEntity(int pos){
        return mList.get(pos);
    }

    public class RepsHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        RepViewBinding mBinding;

        public RepsHolder(RepViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Only the attach button gets the listener; tapping elsewhere on the row does nothing
            // here.
            binding.btnAttach.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored without a listener; the position may be NO_POSITION (-1) while
            // the row is being removed.
            if (mInterface != null)
                mInterface.onClickAttachbtn(view, getAdapterPosition());
        }
    }

    /**
     * Implemented by the hosting screen to handle the attach button for the rep at the given
     * position.
     */
    public interface AttachRepsInterface {
        public void onClickAttachbtn(View view, int position);
    }
}
