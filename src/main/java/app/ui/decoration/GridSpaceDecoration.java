package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing (px) for the items of a grid: horizontalSpace between the columns, verticalSpace between
 * the rows. The four-value form adds an outer edge: horizontalEdge left of the first and right of
 * the last column, verticalEdge above the first and below the last row. Each column gets the same
 * share of the spacing, so the cells keep equal widths.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    public final int horizontalSpace;
    public final int verticalSpace;
    public final int horizontalEdge;
    public final int verticalEdge;

    public GridSpaceDecoration(int space) {
        this(space, space);
    }

    public GridSpaceDecoration(int horizontalSpace, int verticalSpace) {
        this(horizontalSpace, verticalSpace, 0, 0);
    }

    public GridSpaceDecoration(int horizontalSpace, int verticalSpace, int horizontalEdge, int verticalEdge) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        int row = position;
        int lastRow = state.getItemCount() - 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            spanCount = gridLayoutManager.getSpanCount();
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
            lastRow = lookup.getSpanGroupIndex(Math.max(state.getItemCount() - 1, 0), spanCount);
        }
        // Share of one cell: both edges and the gaps of a row, divided over its columns.
        float share = (2f * horizontalEdge + (spanCount - 1) * horizontalSpace) / spanCount;
        int left = Math.round(horizontalEdge + column * (horizontalSpace - share));
        outRect.left = left;
        outRect.right = Math.round(share) - left;
        outRect.top = row == 0 ? verticalEdge : verticalSpace;
        outRect.bottom = row == lastRow ? verticalEdge : 0;
    }
}
