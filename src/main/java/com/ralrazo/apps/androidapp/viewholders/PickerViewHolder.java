/*
 * Shows a Pickable item's title in a picker list row. The subtitle view is always hidden.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.interfaces.Pickable;

public class PickerViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTitle;
    private final TextView mSubtitle;

    public PickerViewHolder(View itemView) {
        super((itemView));
        mTitle = (TextView) itemView.findViewById(R.id.picker_title);
        mSubtitle = (TextView) itemView.findViewById(R.id.picker_subtitle);
    }

    /**
     * Only the title is bound, and the subtitle is hidden on every bind.
     */
    public void bind(Pickable pickable) {
        mTitle.setText(pickable.getTitle());
        mSubtitle.setVisibility(View.GONE);
    }
}
