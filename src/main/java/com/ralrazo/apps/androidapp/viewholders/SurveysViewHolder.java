package com.ralrazo.apps.androidapp.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;

/**
 * One survey row: its type, title and description, with the row itself and a "more" view that
 * SurveysAdapter makes clickable.
 */
public class SurveysViewHolder extends RecyclerView.ViewHolder {
    public final View parent;
    public final View more;
    public final TextView type;
    public final TextView title;
    public final TextView desc;

    public SurveysViewHolder(View itemView) {
        super(itemView);
        parent = itemView.findViewById(R.id.parent);
        more = itemView.findViewById(R.id.more);
        type = itemView.findViewById(R.id.type);
        title = itemView.findViewById(R.id.title);
        desc = itemView.findViewById(R.id.desc);
    }
}
