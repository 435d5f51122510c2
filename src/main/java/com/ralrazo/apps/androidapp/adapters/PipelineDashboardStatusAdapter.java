/*
 * Renders one dashboard row per pipeline stage entry, showing the entry's expected revenue, its
 * expected target and a status line made of a stage label and a deal count. The stage is matched
 * by its trimmed, lower-cased name against open, the won and lost aliases from CustomerSetting,
 * and rejected, and the match picks which of the four counts passed to the constructor is shown.
 * Binding writes through the shared mBinding field, which is pointed at the holder's own binding
 * before use.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboardDataItemEntry;
import com.ralrazo.apps.androidapp.databinding.PipelineDashboardEntryNoStatusBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

public class PipelineDashboardStatusAdapter extends RecyclerView.Adapter<PipelineDashboardStatusAdapter.StatusHolder> {


    Context mContext;
    PipelineDashboardEntryNoStatusBinding mBinding;
    List<MobilePipelineDashboardDataItemEntry> mList;
    MobilePipelineDashboardDataItemEntry mEntry;

    /**
     * Deal counts per stage, fixed at construction. A value of exactly 1 gives the singular target
     * label, and any other value, 1.5 or 0 included, adds an s.
     */
    private final double mWondeals;
    private final double mLostDeals;
    private final double mOpenDeals;
    private final double mRejected;

    LayoutInflater mInflater;
    CustomerSetting setting;

    public PipelineDashboardStatusAdapter(Context context, List<MobilePipelineDashboardDataItemEntry> statusList, double won, double lost, double open, double rejectedNum, CustomerSetting mSetting) {
        mContext = context;
        mList = statusList;
        mWondeals = won;
        mLostDeals = lost;
        mOpenDeals = open;
        mRejected = rejectedNum;
        setting = mSetting;
    }

    @NonNull
    @Override
    public StatusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        mBinding = PipelineDashboardEntryNoStatusBinding.inflate(mInflater, parent, false);
        return new StatusHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull StatusHolder holder, int position) {
        // Points the shared field at this holder's binding, so the setText calls below reach this
        // row and not the row inflated last in onCreateViewHolder.
        mBinding = holder.binding;
        mEntry = mList.get(position);
        final  String stageName = mList.get(position).getName().trim().toLowerCase();
        // The aliases are normalised the same way as the stage name, so matching ignores case and
        // surrounding spaces. Both aliases must be non-null.
        final String lostAlias = setting.closedLostAlias.trim().toLowerCase();
        final String wonAlias = setting.closedWonAlias.trim().toLowerCase();
        // Branches are tried in order: a stage named open never reaches the alias checks, and if
        // both aliases are equal only the won branch runs. A stage matching none of the four
        // leaves the row's views as the layout or an earlier bind left them.
        if (stageName.equals(("open"))){

            mBinding.tvExpecetedRevenue.setText(Utility.formatCurrency(mEntry.getExpectedRevenue()));
            mBinding.tvTarget.setText(Utility.formatDouble(mEntry.getExpectedTarget()));
            mBinding.txtTarget.setText(String.format("Expected %s", mEntry.getTargetAlias()));
            // The format opens the parenthesis and the third argument closes it with the target
            // alias. For name Open, 3 open deals and alias Deal, the text is Open ( then
            // formatDouble's rendering of 3 then Deals).
            mBinding.tStatus.setText(String.format("%s (%s%s", mEntry.getName(), Utility.formatDouble(mOpenDeals), mOpenDeals != 1 ? " " + mEntry.getTargetAlias() + "s)" : " " + mEntry.getTargetAlias() + ")"));
        }else  if(stageName.equals((wonAlias))) {

            mBinding.tvExpecetedRevenue.setText(Utility.formatCurrency(mEntry.getExpectedRevenue()));
            mBinding.tvTarget.setText(Utility.formatDouble(mEntry.getExpectedTarget()));
            mBinding.txtTarget.setText(String.format("Expected %s", mEntry.getTargetAlias()));
            // Won and lost rows show the alias text exactly as configured in CustomerSetting, not
            // the entry's own name.
            mBinding.tStatus.setText(String.format("%s (%s%s", setting.closedWonAlias, Utility.formatDouble(mWondeals), mWondeals != 1 ? " " + mEntry.getTargetAlias() + "s)" : " " + mEntry.getTargetAlias() + ")"));

        }else if (stageName.equals((lostAlias))){

            mBinding.tvExpecetedRevenue.setText(Utility.formatCurrency(mEntry.getExpectedRevenue()));
            mBinding.tvTarget.setText(Utility.formatDouble(mEntry.getExpectedTarget()));
            mBinding.txtTarget.setText(String.format("Expected %s", mEntry.getTargetAlias()));
            mBinding.tStatus.setText(String.format("%s (%s%s", setting.closedLostAlias, Utility.formatDouble(mLostDeals), mLostDeals != 1 ? " " + mEntry.getTargetAlias() + "s)" : " " + mEntry.getTargetAlias() + ")"));


        }else if (stageName.equals("rejected")){

            mBinding.tvExpecetedRevenue.setText(Utility.formatCurrency(mEntry.getExpectedRevenue()));
            mBinding.tvTarget.setText(Utility.formatDouble(mEntry.getExpectedTarget()));
            mBinding.txtTarget.setText(String.format("Expected %s", mEntry.getTargetAlias()));
            mBinding.tStatus.setText(String.format("%s (%s%s", mEntry.getName(), Utility.formatDouble(mRejected), mRejected != 1 ? " " + mEntry.getTargetAlias() + "s)" : " " + mEntry.getTargetAlias() + ")"));

        }



    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }


    class StatusHolder extends RecyclerView.ViewHolder {

        final PipelineDashboardEntryNoStatusBinding binding;

        public StatusHolder(@NonNull PipelineDashboardEntryNoStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
