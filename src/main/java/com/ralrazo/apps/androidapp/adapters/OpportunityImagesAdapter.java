/*
 * Lists image references for an opportunity. Each one is loaded into a thumbnail with Glide and
 * labelled with a name that Utility.formartImageName derives from the same string. Taps are passed
 * back as the view and the adapter position, so the receiver looks the image up by index in its
 * own copy of the list.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrazo.apps.androidapp.databinding.OpportunityImageBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

public class OpportunityImagesAdapter  extends RecyclerView.Adapter<OpportunityImagesAdapter.ImageHolder> {

    Context mContext;
    /**
     * Each entry is given both to Glide's load and to the name formatter. A null list shows no
     * rows.
     */
    List<String> images;
    LayoutInflater mInflater;
    ViewImageInterface mInterface;
    OpportunityImageBinding mBinding;
    public OpportunityImagesAdapter(Context context, List<String> imageList, ViewImageInterface viewImageInterface) {
        mContext = context;
        images = imageList;
        mInterface = viewImageInterface;
    }

    public interface ViewImageInterface {
        void onclickImage(View view, int position);
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        mBinding = OpportunityImageBinding.inflate(mInflater, parent, false);
        return new ImageHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // Glide.with ties the request to the adapter's context. Loading into the recycled image
        // view replaces any earlier request for that view.
        Glide.with(mContext).load(images.get(position)).into(holder.binding.image);
        holder.binding.name.setText(Utility.formartImageName(images.get(position)));
    }

    @Override
    public int getItemCount() {
        if (images != null)
            return images.size();
        return 0;
    }

    class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final OpportunityImageBinding binding;

        public ImageHolder(OpportunityImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A null interface makes taps do nothing.
            if (mInterface != null) {
                // getAdapterPosition can be NO_POSITION (-1) while the row is being removed, and
                // that value is passed through unchanged.
                mInterface.onclickImage(view, getAdapterPosition());
            }
        }
    }
}
