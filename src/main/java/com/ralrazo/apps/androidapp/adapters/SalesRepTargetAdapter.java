/*
 * Shows one card per sales-target record, with the amount achieved, the target amount, the product
 * name, a progress bar and an achievement percentage. onBindViewHolder parses the amount and
 * target strings as doubles and computes the percentage as amount divided by target times 100. For
 * example, an amount of "750" against a target of "1000" gives 75.00%, with the bar's maximum set
 * to 1000 and its progress to 750. The adapter reads the record list supplied to its constructor
 * and treats a null list as empty.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.data.dto.TargetsDashboardData;
import com.ralrazo.apps.androidapp.databinding.SalesrepTargetViewBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

public class SalesRepTargetAdapter extends RecyclerView.Adapter<SalesRepTargetAdapter.SalesRepTargertViewHolder> {

    /**
     * Holds the percentage from the most recent bind; it is overwritten on every call.
     */
    private Double mAchievement;

    /**
     * Holds the record from the most recent bind and is replaced each time a holder is bound.
     */
    public TargetsDashboardData.Data mSalesRepTargets;
    public List<TargetsDashboardData.Data> mRepTargetsList;
    SalesrepTargetViewBinding mBinding;
    LayoutInflater mLayoutInflater;
    Context mContext;

    public SalesRepTargetAdapter(List<TargetsDashboardData.Data> repTargetsList, Context context) {
        mRepTargetsList = repTargetsList;
        mContext = context;
    }

    @Override
    public SalesRepTargertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context for inflation; the stored mContext is not used here.
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        mBinding = SalesrepTargetViewBinding.inflate(mLayoutInflater, parent, false);
        return new SalesRepTargertViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(SalesRepTargertViewHolder holder, int position) {
        mSalesRepTargets = mRepTargetsList.get(position);
        // Both strings are parsed here, before the try below, so a non-numeric amount or target
        // fails at this point rather than inside the try.
        holder.mBinding.tvAmount.setText(Utility.formatCurrency(Double.parseDouble(mSalesRepTargets.amount)));
        holder.mBinding.tvTargetAmount.setText(Utility.formatCurrency(Double.parseDouble(mSalesRepTargets.targetAmount)));
        holder.mBinding.tvProductName.setText(mSalesRepTargets.opportunityProductName);

        //calculate achievement percentage
        try {
            // targetAmount is parsed as a double here, so a decimal such as "1500.50" is accepted.
            // A zero target counts as 100% achieved.
            if (Double.parseDouble(mSalesRepTargets.targetAmount) == 0 ) {
                mAchievement = 100.0;
            }
            else {
                mAchievement = Double.parseDouble(mSalesRepTargets.amount) / Double.parseDouble(mSalesRepTargets.targetAmount) * 100;
            }

            if (Double.parseDouble(mSalesRepTargets.targetAmount) == 0) {
                // With a zero target the bar's maximum and progress are both the amount, so the
                // bar shows full; if the amount is also 0, both are 0. The casts drop fractions,
                // so 1500.75 becomes 1500.
                holder.mBinding.pgAchievement.setMax((int) Double.parseDouble(mSalesRepTargets.amount));
                holder.mBinding.pgAchievement.setProgress((int) Double.parseDouble(mSalesRepTargets.amount));
            }else {
                holder.mBinding.pgAchievement.setMax((int) Double.parseDouble(mSalesRepTargets.targetAmount));
                holder.mBinding.pgAchievement.setProgress((int) Double.parseDouble(mSalesRepTargets.amount ));
            }
            // Two decimal places followed by a literal percent sign, e.g. 75.0 becomes "75.00%".
            holder.mBinding.tvAchievement.setText(String.format("%.2f%%", mAchievement));
        } catch (Exception ex) {
            // Any parse failure inside the block is printed and the bind ends quietly, without
            // setting the percentage text.
            ex.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mRepTargetsList != null ? mRepTargetsList.size() : 0;
    }

    /**
     * Keeps the generated view binding so onBindViewHolder can reach its views directly.
     */
    public class SalesRepTargertViewHolder extends RecyclerView.ViewHolder {

        SalesrepTargetViewBinding mBinding;

        public SalesRepTargertViewHolder(SalesrepTargetViewBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
