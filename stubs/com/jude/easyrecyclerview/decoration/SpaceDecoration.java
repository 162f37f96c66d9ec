// Stand-in for the EasyRecyclerView library (not served by any registry here): even spacing between the
// data rows of an EasyRecyclerView (linear or grid), optionally at the outer edges too.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private boolean paddingEdgeSide = true;
    private boolean paddingStart = true;
    private boolean paddingHeaderFooter = false;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        this.paddingHeaderFooter = paddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int headers = 0;
        int dataCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (parent.getAdapter() instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter adapter = (RecyclerArrayAdapter) parent.getAdapter();
            headers = adapter.getHeaderCount();
            dataCount = adapter.getCount();
        }
        int dataPosition = position - headers;
        if (dataPosition < 0 || dataPosition >= dataCount) {
            if (paddingHeaderFooter) {
                outRect.set(paddingEdgeSide ? space : 0, 0, paddingEdgeSide ? space : 0, 0);
            }
            return;
        }

        int spanCount = 1;
        int spanIndex = 0;
        boolean vertical = true;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            spanIndex = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            vertical = grid.getOrientation() == RecyclerView.VERTICAL;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) manager;
            spanCount = staggered.getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            vertical = staggered.getOrientation() == RecyclerView.VERTICAL;
        } else if (manager instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        }

        // Across the list: spaces between columns, and at the two edges when paddingEdgeSide is set.
        int edge = paddingEdgeSide ? space : 0;
        int before;
        int after;
        if (paddingEdgeSide) {
            before = space - spanIndex * space / spanCount;
            after = (spanIndex + 1) * space / spanCount;
        } else {
            before = spanIndex * space / spanCount;
            after = space - (spanIndex + 1) * space / spanCount;
        }
        if (spanCount == 1) {
            before = edge;
            after = edge;
        }
        // Along the list: a space above every row but the first, and above the first when paddingStart is set.
        int top = (dataPosition < spanCount && !paddingStart) ? 0 : space;

        if (vertical) {
            outRect.set(before, top, after, 0);
        } else {
            outRect.set(top, before, 0, after);
        }
    }
}
