// Stand-in for the NineGridView library (not served by any registry here): a ViewGroup that shows up to
// nine images of its adapter in a grid of three columns (one image alone is shown larger, four as 2x2),
// drawn by the app-wide ImageLoader; a tap is handed to the adapter.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridView extends ViewGroup {

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    private static final int MAX_SIZE = 9;
    private static ImageLoader mImageLoader;

    private final int gridSpacing;
    private NineGridViewAdapter mAdapter;
    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private int gridHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        if (infos == null || infos.isEmpty()) {
            requestLayout();
            return;
        }
        int count = Math.min(infos.size(), MAX_SIZE);
        columnCount = count == 4 ? 2 : Math.min(count, 3);
        rowCount = (count + columnCount - 1) / columnCount;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onImageItemClick(getContext(), NineGridView.this, index, mAdapter.getImageInfo());
                }
            });
            addView(imageView);
            if (mImageLoader != null) {
                mImageLoader.onDisplayImage(getContext(), imageView, infos.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int count = getChildCount();
        if (count > 0 && width > 0) {
            int available = width - getPaddingLeft() - getPaddingRight();
            // A lone image takes two thirds of the width; otherwise three cells (with spacing) fill a row.
            int cell = (available - gridSpacing * 2) / 3;
            gridWidth = count == 1 ? available * 2 / 3 : cell;
            gridHeight = gridWidth;
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            int childSpec = MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columnCount;
            int column = i % columnCount;
            int left = getPaddingLeft() + (gridWidth + gridSpacing) * column;
            int top = getPaddingTop() + (gridHeight + gridSpacing) * row;
            getChildAt(i).layout(left, top, left + gridWidth, top + gridHeight);
        }
    }
}
