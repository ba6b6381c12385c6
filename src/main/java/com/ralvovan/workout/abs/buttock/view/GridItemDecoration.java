/*
 * Built only through Builder, which turns dimension and colour resources into pixel sizes and a
 * colour. getItemOffsets reserves a gap to the right of and below each cell, dropping it after the
 * last column and the last row unless showLastLine is set. onDraw fills exactly those gaps by
 * calling getItemOffsets again for each visible child. The column count comes from a
 * GridLayoutManager, or is 1 for any other layout manager.
 */
package com.ralvovan.workout.abs.buttock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Gaps of a colour between the cells of a grid: horizontalSpan between columns, verticalSpan between rows. */
public final class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridItemDecoration(Builder builder) {
        this.horizontalSpan = builder.horizontalSpan;
        this.verticalSpan = builder.verticalSpan;
        this.showLastLine = builder.showLastLine;
        this.paint.setColor(builder.color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // Assumes each item takes one span: with 3 columns, positions 2, 5 and 8 end their rows.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // The last row holds itemCount % spanCount items, or a full spanCount when that is 0: 7
        // items in 3 columns start it at position 6, 6 items at position 3.
        return position >= itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For a view that no longer has an adapter position this is RecyclerView.NO_POSITION (-1),
        // which isLastColumn counts as the end of a column.
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        int itemCount = state.getItemCount();
        int right = isLastColumn(position, spanCount) && !showLastLine ? 0 : horizontalSpan;
        int bottom = isLastRow(position, spanCount, itemCount) && !showLastLine ? 0 : verticalSpan;
        // Left and top stay 0, so a cell only adds gaps on its right and bottom; the neighbour to
        // its left or above supplies the rest.
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // A fresh Rect, filled the same way as at layout, so the painted gaps match the space
            // that was reserved.
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            // The right strip runs down through the bottom gap, filling the corner where the two
            // gaps meet.
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom() + offsets.bottom, paint);
            // The bottom strip spans only the cell's own width; with the right strip it covers the
            // L-shaped gap.
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + offsets.bottom, paint);
        }
    }

    public static final class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        /**
         * Stays 0 until setColorResource is called, and the ARGB colour 0 is fully transparent.
         */
        private int color;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(int dimenRes) {
            // Takes a dimension resource id, not pixels; getDimensionPixelSize turns it into whole
            // pixels.
            this.horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVerticalSpan(int dimenRes) {
            this.verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
