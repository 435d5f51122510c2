/*
 * Lists surveys and narrows them with a text search. The adapter keeps the full list in entities
 * and the rows currently shown in activeEntities, which always starts as its own copy so that
 * clearing it never empties the full list. filterAndRefresh rebuilds the shown rows from the full
 * list, and each row forwards a tap on its card or its "more" control to the ObjectListener.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;
import com.ralrazo.apps.androidapp.interfaces.ObjectListener;
import com.ralrazo.apps.androidapp.viewholders.SurveysViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SurveysAdapter extends RecyclerView.Adapter<SurveysViewHolder> {
    private List<SurveyEntity> entities;
    /**
     * Rows the RecyclerView actually shows; positions in onBindViewHolder and getItemCount refer
     * to this list.
     */
    private List<SurveyEntity> activeEntities;
    private final ObjectListener<SurveyEntity> listener;
    private final Context context;

    public SurveysAdapter(List<SurveyEntity> entities,
                          ObjectListener<SurveyEntity> listener,
                          Context context
    ) {
        this.entities = entities;
        activeEntities = new ArrayList<>(this.entities);
        this.listener = listener;
        this.context = context;
    }

    public void updateSurveysAndRefresh(List<SurveyEntity> entities) {
        this.entities = entities;
        // Replacing the surveys also drops any active filter, because every survey becomes visible
        // again.
        activeEntities = new ArrayList<>(this.entities);
        notifyDataSetChanged();
    }

    public void filterAndRefresh(String search) {
        activeEntities.clear();
        // Matching ignores case: for example, a search of "Visit" matches a title "store visit". A
        // null search shows every survey, and an empty string also matches all, since every string
        // contains "".
        String param = search != null ? search.toLowerCase() : null;

        if (param != null) {
            for (SurveyEntity entity : entities) {
                // Title and notes must both be non-null; a survey is kept if either contains the
                // search text.
                if (entity.getTitle().toLowerCase().contains(param) ||
                        entity.getNotes().toLowerCase().contains(param)) {
                    activeEntities.add(entity);
                }
            }
        } else {
            activeEntities = new ArrayList<>(entities);
        }
        notifyDataSetChanged();
    }

    @Override
    public SurveysViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View item = inflater.inflate(R.layout.view_holder_survey, parent, false);
        return new SurveysViewHolder(item);
    }

    @Override
    public void onBindViewHolder(SurveysViewHolder holder, int position) {
        SurveyEntity entity = activeEntities.get(position);

        // Both the card and the "more" control share one listener that reports the survey bound at
        // this position.
        View.OnClickListener onClick = v -> listener.onSelected(entity);

        holder.parent.setOnClickListener(onClick);
        holder.more.setOnClickListener(onClick);

        holder.type.setText(entity.getSurveyType());
        holder.title.setText(entity.getTitle());
        holder.desc.setText(entity.getNotes());
    }

    @Override
    public int getItemCount() {
        return activeEntities.size();
    }
}
