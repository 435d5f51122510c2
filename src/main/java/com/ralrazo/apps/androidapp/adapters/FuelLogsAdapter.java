/*
 * Lists fuel log entries and reports row clicks by adapter position to FuelLogInterface. Each row
 * shows the entry's number plate, litres, date placed and odometer reading. FuelLogHolder keeps
 * its own FuelLogItemBinding, so binding writes straight into that row's views.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.data.models.FuelLogs;
import com.ralrazo.apps.androidapp.databinding.FuelLogItemBinding;

import java.util.List;

public class FuelLogsAdapter extends RecyclerView.Adapter<FuelLogsAdapter.FuelLogHolder> {

    List<FuelLogs> fuelLogs;
    Context context;
    LayoutInflater inflater;
    FuelLogItemBinding binding;
    FuelLogs log;
    FuelLogInterface logInterface;

    public FuelLogsAdapter(List<FuelLogs> fuelLogs, Context context, FuelLogInterface logInterface) {
        this.fuelLogs = fuelLogs;
        this.context = context;
        this.logInterface = logInterface;
    }

    @Override
    public FuelLogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        binding = FuelLogItemBinding.inflate(inflater, parent, false);
        return new FuelLogHolder(binding);

    }

    @Override
    public void onBindViewHolder(FuelLogHolder holder, int position) {

        // Keeps RecyclerView from putting this holder into its recycle pool, so it is not reused
        // for other positions.
        holder.setIsRecyclable(false);

        // This local binding hides the field of the same name. It is the holder's own binding, so
        // the text goes to this row even though the field points at the last inflated row.
        FuelLogItemBinding binding = holder.itemBinding;
        log = fuelLogs.get(position);
        binding.tvNumberPlate.setText(log.numberPlate);
        // Numbers are turned into text with String.valueOf, because a plain int passed to setText
        // would be read as a string resource id.
        binding.tvNoOfLitres.setText(String.valueOf(log.numberOfLitres));
        binding.tvDatePlaced.setText(log.datePlaced);
        binding.tvOdometer.setText(String.valueOf(log.speedometerReading));
    }

    @Override
    public int getItemViewType(int position) {
        // Same as the default behaviour, so every row has view type 0 and uses one layout.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Same as the default behaviour: there are no stable ids, so RecyclerView.NO_ID is
        // returned.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        if (fuelLogs != null) {
            return fuelLogs.size();
        } else {
            return 0;
        }
    }

    class FuelLogHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final FuelLogItemBinding itemBinding;

        public FuelLogHolder(FuelLogItemBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
            binding.getRoot().setOnClickListener(this::onClick);

        }

        @Override
        public void onClick(View v) {
            // Skipped when no interface was given.
            if (logInterface != null)
                logInterface.onClickFuelLog(v, getAdapterPosition());

        }
    }

    public interface FuelLogInterface {
        void onClickFuelLog(View v, int adapterPosition);
    }

}
