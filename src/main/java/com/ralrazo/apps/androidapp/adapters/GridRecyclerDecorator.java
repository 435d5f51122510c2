package com.ralrazo.apps.androidapp.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts an even gap around the cells of a grid: each cell gets half the spacing on every side, so
 * neighbouring cells end up one full spacing apart.
 */
public class GridRecyclerDecorator extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridRecyclerDecorator(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
