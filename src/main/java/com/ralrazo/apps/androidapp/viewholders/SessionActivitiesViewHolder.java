/*
 * Caches the widgets of one session-activity card so a RecyclerView adapter can set its name,
 * summary, status and required label, and both check boxes, on each bind without repeated lookups.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;

public class SessionActivitiesViewHolder extends RecyclerView.ViewHolder {
    public CardView parent;
    public TextView name;
    public TextView desc;
    public TextView status;
    public TextView isRequiried;
    public CheckBox requiriedCheck;
    public CheckBox isDone;

    public SessionActivitiesViewHolder(View view){
        super(view);
        parent = (CardView) view.findViewById(R.id.parent);
        name = (TextView) view.findViewById(R.id.name);
        desc = (TextView) view.findViewById(R.id.summary);
        status = (TextView) view.findViewById(R.id.status);
        // The text field isRequiried reads id requiried, while the check box requiriedCheck reads
        // id isRequiried, so field names and ids do not pair up one to one.
        isRequiried = (TextView) view.findViewById(R.id.requiried);
        isDone = (CheckBox) view.findViewById(R.id.isDone);
        requiriedCheck = (CheckBox) view.findViewById(R.id.isRequiried);
    }
}
