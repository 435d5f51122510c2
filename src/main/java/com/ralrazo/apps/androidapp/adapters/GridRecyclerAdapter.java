/*
 * A generic grid adapter that draws either Module or Feature items from one list. Taps are
 * reported to GridViewListener with the item and its parent view. The layout for every holder is
 * chosen from the first item in the list, so the list is expected to hold only one kind of item.
 * At bind time each item's type decides whether it is drawn as a module card with an icon or as a
 * feature label. update replaces the list and redraws every row.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.interfaces.GridViewListener;

import java.util.List;

public class GridRecyclerAdapter<DataType> extends RecyclerView.Adapter<GridRecyclerAdapter.GridRecyclerAdapterViewHolder> {

    private final Context context;
    private List<DataType> list;
    private final GridViewListener<DataType> gridViewListener;

    public GridRecyclerAdapter(Context context, List<DataType> list, GridViewListener<DataType> gridViewListener) {
        this.context = context;
        this.list = list;
        this.gridViewListener = gridViewListener;
    }

    public void update(List<DataType> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public GridRecyclerAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView only asks for holders when getItemCount is above zero, so element 0 exists
        // here. Module items get the home card layout; anything else gets the feature layout.
        DataType data = list.get(0);
        return new GridRecyclerAdapterViewHolder(LayoutInflater.from(this.context)
                .inflate(data instanceof com.ralrazo.apps.androidapp.data.models.Module ? R.layout.view_holder_home_card : R.layout.view_holder_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(GridRecyclerAdapterViewHolder holder, int position) {
        // Any exception during binding, such as a failed cast, is printed, and the row is left as
        // it was.
        try {
            if (list.get(position) instanceof com.ralrazo.apps.androidapp.data.models.Module) loadModule(holder, list.get(position));
            else loadFeature(holder, list.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadFeature(GridRecyclerAdapterViewHolder vh, DataType dataType) {
        Feature feature = (Feature) dataType;
        // The alias is shown when it is non-null and non-empty; otherwise the name is shown.
        vh.textView.setText(feature.getAlias() != null && !feature.getAlias().isEmpty() ? feature.getAlias() : feature.getName());
        // For features the click handler goes on the text view, while modules below put it on the
        // whole parent view.
        vh.textView.setOnClickListener(view -> gridViewListener.onGridItemClicked(dataType, vh.parent));
    }

    private void loadModule(GridRecyclerAdapterViewHolder vh, DataType dataType) {
        com.ralrazo.apps.androidapp.data.models.Module module = (com.ralrazo.apps.androidapp.data.models.Module) dataType;
        vh.textView.setText(module.getAlias() != null && module.getAlias().length() != 0 ? module.getAlias() : module.getName());
        // Glide loads the drawable resource id returned for the module's code into the card's
        // image view.
        Glide.with(this.context)
                .load(getModuleIcon(module.getCode()))
                .into(vh.image);

        vh.parent.setOnClickListener(view -> gridViewListener.onGridItemClicked(dataType, vh.parent));
    }

    /**
     * Maps a module code to its blue drawable. The comparison is exact and case-sensitive, and any
     * code not listed falls back to the diary icon.
     */
    private Integer getModuleIcon(String code) {
        switch (code) {
            case "diary": return R.drawable.diaryblue;
            case "clients": return R.drawable.clientsblue;
            case "costs": return R.drawable.walletblue;
            case "maps": return R.drawable.mapsblue;
            case "surveys": return R.drawable.surveysblue;
            case "inventory": return R.drawable.inventoryblue;
            case "help-desk": return R.drawable.helpdeskblue;
            case "order-tracker": return R.drawable.cartblue;
            case "merchandising": return R.drawable.listblue;
            case "pipeline": return R.drawable.pipelineblue;
            case "notifications": return R.drawable.notificationsblue;
            case "performance": return R.drawable.gaugeblue;
            case "resources": return R.drawable.hddblue;
            default:
                return R.drawable.diaryblue;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static and not generic, so it holds only view references. findViewById returns null for any
     * of these ids that a layout lacks.
     */
    public static class GridRecyclerAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView image;
        View parent;
        public GridRecyclerAdapterViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.image);
            parent = itemView.findViewById(R.id.parent);
        }
    }

}
