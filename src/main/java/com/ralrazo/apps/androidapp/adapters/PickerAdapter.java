/*
 * Shows a list of Pickable items in a RecyclerView, with each row inflated from item_picker and
 * filled by PickerViewHolder.bind. A tapped row's item goes to the PickerListener given at
 * construction.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.interfaces.Pickable;
import com.ralrazo.apps.androidapp.viewholders.PickerViewHolder;

import java.util.List;

public class PickerAdapter extends RecyclerView.Adapter<PickerViewHolder> {

    private final LayoutInflater mLayoutInflater;

    private final PickerListener pickerListener;
    private List<Pickable> items;
    private final Context context;

    public PickerAdapter(Context context, List<Pickable> items, PickerListener pickerListener) {
        this.context = context;
        this.items = items;
        this.pickerListener = pickerListener;
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public PickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_picker, parent, false);
        return new PickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PickerViewHolder holder, int position) {
        // The click listener is set again on every bind and captures this row's item, so a reused
        // holder reports the item it now shows, not one from an earlier position.
        Pickable current = items.get(position);
        holder.bind(current);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerListener.onPicked(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only swaps the list reference and sends no change notification, so the rows on screen change
     * only when the RecyclerView next rebinds them.
     */
    public void setItems(List<Pickable> items) {
        this.items = items;
    }

    public interface PickerListener {
        void onPicked(Pickable pickable);
    }
}
