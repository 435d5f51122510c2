/*
 * Shows a list of TestModule items as cards in a RecyclerView, each card titled with the module's
 * name and showing an image that Glide loads from the module's icon. onCreateViewHolder inflates a
 * card binding and wraps it in a GridHolder, and onBindViewHolder fills that holder's own binding
 * from the list entry at the given position.
 */
package com.ralrazo.apps.androidapp.activities.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrazo.apps.androidapp.databinding.ViewHolderHomeCardBinding;

import java.util.List;

public class GridTestAdapter extends RecyclerView.Adapter<GridTestAdapter.GridHolder> {
    /**
     * Overwritten on every onCreateViewHolder call, so it holds only the most recently inflated
     * card; binding reads go through each holder's own mBinding.
     */
    ViewHolderHomeCardBinding mBinding;
    private final List<TestModule> mTestModules;
    private final Context mContext;

    public GridTestAdapter(Context context, List<TestModule> testModules) {
        mContext = context;
        mTestModules = testModules;
    }

    @NonNull
    @Override
    public GridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the holder's root view itself.
        mBinding = ViewHolderHomeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GridHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull GridHolder holder, int position) {
        TestModule item = mTestModules.get(position);
        // A failure while setting the title or starting the image load is printed and swallowed,
        // so that card stays partly filled and the list keeps running.
        try {
            holder.mBinding.title.setText(item.getName());
            Glide
                    .with(mContext)
                    .load(item.getIcon())
                    .into(holder.mBinding.image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mTestModules.size();
    }

    public class GridHolder extends RecyclerView.ViewHolder {
        ViewHolderHomeCardBinding mBinding;

        public GridHolder(ViewHolderHomeCardBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
