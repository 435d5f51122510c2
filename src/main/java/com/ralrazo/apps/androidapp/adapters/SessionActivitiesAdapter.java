/*
 * Lists session activities, showing each one's completion status, a checkbox, its display name and
 * whether it is required or optional. The list passed to the constructor is kept as is and read on
 * every bind.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.session_activities.SessionActivityModel;
import com.ralrazo.apps.androidapp.viewholders.SessionActivitiesViewHolder;

import java.util.List;

public class SessionActivitiesAdapter extends RecyclerView.Adapter<SessionActivitiesViewHolder> {
    private final List<SessionActivityModel> models;
    private final Context context;

    public SessionActivitiesAdapter(Context context, List<SessionActivityModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public SessionActivitiesViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View item = inflater.inflate(R.layout.view_holder_activity_card, parent, false);
        return new SessionActivitiesViewHolder(item);
    }

    @Override
    public void onBindViewHolder(SessionActivitiesViewHolder holder, int i) {
        SessionActivityModel model = models.get(i);
        // Only the exact lowercase "complete" counts as done; any other non-null status shows
        // "Pending" with the box unchecked. A null status throws here.
        holder.status.setText(model.status.equals("complete") ? "Complete" : "Pending");
        holder.isDone.setChecked(model.status.equals("complete"));
        // The alias is preferred whenever it is non-null, otherwise the title is shown.
        holder.name.setText(model.alias == null ? model.title : model.alias);
        holder.desc.setText(model.required ? "Required" : "Optional");
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
