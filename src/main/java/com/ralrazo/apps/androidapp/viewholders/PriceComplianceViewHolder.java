/*
 * Shared base holder type for category, tab and product price compliance rows, adding nothing to
 * RecyclerView.ViewHolder.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PriceComplianceViewHolder extends RecyclerView.ViewHolder {

    public PriceComplianceViewHolder(View itemView) {
        super(itemView);
    }
}
