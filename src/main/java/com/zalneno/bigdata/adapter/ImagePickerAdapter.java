/*
 * Holds its own copy of the picked images and maps them onto a RecyclerView grid, adding one
 * trailing add cell while room remains. setImages is the single place that replaces the data and
 * recomputes isAdded, so getItemCount and bind always agree on where the add cell sits.
 * onCreateViewHolder builds every cell the same way. bind decides per position whether a cell
 * shows an image or the add icon and records what a tap reports, and onClick forwards that to the
 * listener.
 */
package com.zalneno.bigdata.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.zalneno.bigdata.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片九宫格: the picked images, followed by an add cell while fewer than maxImgCount are picked.
 * A tap reports the image's position, or IMAGE_ITEM_ADD (-1) for the add cell. Cells are square
 * and built in code.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    /**
     * Negative, so it cannot collide with a real image position, which runs from 0 upward.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    private final Context mContext;
    private final int maxImgCount;
    private ArrayList<ImageItem> mData = new ArrayList<>();
    private boolean isAdded; // whether the last cell is the add cell
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        // Copying into a fresh list means later changes to the caller's list do not reach the grid
        // until setImages is called again.
        mData = new ArrayList<>();
        if (data != null) {
            mData.addAll(data);
        }
        // For example, with maxImgCount 9, 3 images give isAdded true and 4 cells, while 9 images
        // give isAdded false and 9 cells.
        isAdded = mData.size() < maxImgCount;
        notifyDataSetChanged();
    }

    // 已选图片 (without the add cell)
    public List<ImageItem> getImages() {
        // A new list, so callers cannot add or remove the grid's items without going through
        // setImages.
        return new ArrayList<>(mData);
    }

    @Override
    public int getItemCount() {
        return isAdded ? mData.size() + 1 : mData.size();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(mContext);
        // 4 dp converted to pixels for this screen, e.g. 8 px at density 2.0; the cast drops any
        // fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                mContext.getResources().getDisplayMetrics());
        frame.setPadding(padding, padding, padding, padding);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        SquareImageView imageView = new SquareImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SelectedPicViewHolder(frame, imageView);
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView ivImg;
        private int clickPosition;

        SelectedPicViewHolder(View itemView, ImageView ivImg) {
            super(itemView);
            this.ivImg = ivImg;
        }

        void bind(int position) {
            itemView.setOnClickListener(this);
            // The add cell is only ever the last position; e.g. with 3 images and room left,
            // position 3 shows the icon.
            if (isAdded && position == getItemCount() - 1) {
                ivImg.setImageResource(R.drawable.icon_add_photo);
                clickPosition = IMAGE_ITEM_ADD;
            } else {
                ImageItem item = mData.get(position);
                // The picker's configured loader is used when there is one and the context is an
                // Activity; otherwise the file path is shown directly through a file URI.
                ImageLoader loader = ImagePicker.getInstance().getImageLoader();
                if (loader != null && mContext instanceof Activity) {
                    loader.displayImage((Activity) mContext, item.path, ivImg, 0, 0);
                } else if (item.path != null) {
                    ivImg.setImageURI(Uri.fromFile(new File(item.path)));
                }
                // Captured at bind time, so a tap reports the position this cell was last bound
                // to.
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }

    // an image as tall as it is wide
    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec for both dimensions makes the measured height equal the
            // width, which gives a square cell.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
