// Stand-in for the com.example.zhouwei.library library (not served by any registry here): a
// PopupWindow put together by a builder.
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopWindow {

    private final PopupWindow mPopupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        int width = builder.mWidth != 0 ? builder.mWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = builder.mHeight != 0 ? builder.mHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        mPopupWindow = new PopupWindow(builder.mContentView, width, height, builder.mFocusable);
        // A background is needed for touches outside the window to close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(builder.mOutsideTouchable);
        if (builder.mOnDismissListener != null) {
            mPopupWindow.setOnDismissListener(builder.mOnDismissListener);
        }
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context mContext;
        private View mContentView;
        private int mWidth;
        private int mHeight;
        private boolean mFocusable = true;
        private boolean mOutsideTouchable = true;
        private PopupWindow.OnDismissListener mOnDismissListener;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(View view) {
            mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mOutsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            mOnDismissListener = onDismissListener;
            return this;
        }

        public CustomPopWindow create() {
            if (mContentView == null) {
                mContentView = new View(mContext);
            }
            return new CustomPopWindow(this);
        }
    }
}
