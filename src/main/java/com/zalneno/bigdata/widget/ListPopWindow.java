package com.zalneno.bigdata.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 下拉列表弹窗: a PopupWindow holding a vertical list of the given adapter's rows, dropped below
 * the view it is shown for and as wide as that view. A tap outside closes it; the adapter's own
 * item listener handles a row tap (and closes it with dismiss()).
 */
public class ListPopWindow extends PopupWindow {

    private final RecyclerView recyclerView;

    public ListPopWindow(Context context, RecyclerView.Adapter adapter) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(Color.WHITE);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    // 在 anchor 下方显示
    public void showPopupWindow(View anchor) {
        if (isShowing()) {
            dismiss();
            return;
        }
        if (anchor.getWidth() > 0) {
            setWidth(anchor.getWidth());
        }
        showAsDropDown(anchor);
    }
}
