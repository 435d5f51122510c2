/*
 * Binds stored reminders to reminder_item rows and lets the user mark one as read or delete it.
 * Each row's buttons write the change through RemindersModelController, which runs the database
 * work on a background thread. The adapter updates its own copy of the list right away. setData
 * replaces that copy completely, so callers pass in each new query result.
 */
package com.ralrazo.apps.androidapp;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.common.RalrazoRoomDatabase;
import com.ralrazo.apps.androidapp.data.models.RemindersModel;

import java.util.ArrayList;
import java.util.List;

public class ReminderAdapter
        extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<RemindersModel> mData;
    private final RalrazoRoomDatabase appDatabase;
    private final RemindersModelController remindersModelController;

    public ReminderAdapter(Context context) {

        mContext = context;
        mData = new ArrayList<>();
        appDatabase = RalrazoRoomDatabase.getInstance(mContext);
        // The controller wraps the database instance that getInstance returns for this context.
        remindersModelController = new RemindersModelController(appDatabase);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final View view = inflater.inflate(R.layout.reminder_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RemindersModel remindersModel = mData.get(position);
        holder.tvNote.setText(remindersModel.getNote());
        holder.tvTitle.setText(remindersModel.getTitle());
        // Status 1 is the value btnRead sets. Such rows get the foreground title colour and lose
        // the icon and button; any other status brings them back. Both branches set every property
        // because rows are reused across positions.
        if (remindersModel.getStatus() == 1) {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorForeground));
            holder.imageView.setVisibility(View.GONE);
            holder.btnRead.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setTextColor(holder.defaultTitleColors);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.btnRead.setVisibility(View.VISIBLE);
        }
        // The model is changed in place and saved in the background. The row redraws from the
        // in-memory copy, so it shows as read before the write finishes.
        holder.btnRead.setOnClickListener((view) -> {
            if (remindersModel != null) {
                remindersModel.setStatus(1);
                remindersModelController.updateReminders(remindersModel);
            }
            notifyItemChanged(position, remindersModel);
            notifyDataSetChanged();

        });
        // Deletes from the database, then removes the row from mData at the position captured when
        // the row was bound.
        holder.btnClear.setOnClickListener((view) -> {
            if (remindersModel != null) {
                remindersModelController.deleteReminder(remindersModel);
            }
            mData.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();

        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setData(List<RemindersModel> remindersModelList) {
        // Clears before copying, so passing the adapter its own list would empty it; callers pass
        // a separate list.
        mData.clear();
        mData.addAll(remindersModelList);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final TextView tvNote;
        private final Button btnClear;
        private final Button btnRead;
        private final ImageView imageView;
        private final ColorStateList defaultTitleColors;


        ViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            // Read right after the lookup, before any bind changes the colour, so it holds the
            // layout's default colours.
            defaultTitleColors = tvTitle.getTextColors();
            tvNote = itemView.findViewById(R.id.tvNote);
            btnClear = itemView.findViewById(R.id.btnClear);
            btnRead = itemView.findViewById(R.id.btnRead);
            imageView = itemView.findViewById(R.id.imageView);

        }
    }

}
