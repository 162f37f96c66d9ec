// Stand-in for the PopTabView library (not served by any registry here): a row of filter tabs; a tap on a
// tab opens a popup (PopupWindow) with its entries, and choosing one shows its name on the tab and tells
// the OnPopTabSetListener. Built in code.
package com.ccj.poptabview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.listener.OnPopTabSetListener;
import com.ccj.poptabview.loader.PopEntityLoaderImp;
import com.ccj.poptabview.loader.ResultLoaderImp;

import java.util.ArrayList;
import java.util.List;

public class PopTabView extends LinearLayout {

    private static final int ACTIVE_COLOR = 0xFF2EB872;

    private final List<Tab> tabs = new ArrayList<>();
    private OnPopTabSetListener onPopTabSetListener;
    private PopEntityLoaderImp popEntityLoader = new PopEntityLoaderImp();
    private ResultLoaderImp resultLoader = new ResultLoaderImp();
    private PopupWindow popupWindow;

    private static class Tab {
        String name;
        List<BaseFilterTabBean> data;
        int type;
        TextView view;
        BaseFilterTabBean chosen;
    }

    public PopTabView(Context context) {
        this(context, null);
    }

    public PopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public PopTabView setOnPopTabSetListener(OnPopTabSetListener listener) {
        onPopTabSetListener = listener;
        return this;
    }

    public PopTabView setPopEntityLoader(PopEntityLoaderImp loader) {
        popEntityLoader = loader;
        return this;
    }

    public PopTabView setResultLoader(ResultLoaderImp loader) {
        resultLoader = loader;
        return this;
    }

    /**
     * Adds a tab. Only single choice is offered, which is what every caller asks for
     * ({@code singleOrMultiply} 1).
     *
     * @param type 1 for a plain list, 2 for a two-level list
     */
    public PopTabView addFilterItem(String name, List<BaseFilterTabBean> data, int type, int singleOrMultiply) {
        final Tab tab = new Tab();
        tab.name = name;
        tab.data = data;
        tab.type = type;
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(pad / 2, pad, pad / 2, pad);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPopup(tab);
            }
        });
        tab.view = view;
        tabs.add(tab);
        showLabel(tab, null);
        addView(view, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return this;
    }

    /** Replaces the entries of the tab at {@code index}; its label and choice go back to the start. */
    public void removeItem(int index, List<BaseFilterTabBean> data) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        Tab tab = tabs.get(index);
        tab.data = data;
        tab.chosen = null;
        showLabel(tab, null);
    }

    /** Every tab shows its name again and forgets its choice. */
    public void setDefaultLabel() {
        for (Tab tab : tabs) {
            tab.chosen = null;
            showLabel(tab, null);
        }
    }

    private void showLabel(Tab tab, String label) {
        tab.view.setText((label != null ? label : tab.name) + " ▾");
        tab.view.setTextColor(tab.chosen != null ? ACTIVE_COLOR : Color.DKGRAY);
    }

    private void openPopup(final Tab tab) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View content = popEntityLoader.getPopEntity(getContext(), tab.data, tab.type, tab.chosen,
                new PopEntityLoaderImp.OnEntityChosenListener() {
                    @Override
                    public void onEntityChosen(BaseFilterTabBean chosen) {
                        popupWindow.dismiss();
                        tab.chosen = chosen;
                        String value = resultLoader.getResultShowValues(chosen);
                        showLabel(tab, value);
                        if (onPopTabSetListener != null) {
                            onPopTabSetListener.onPopTabSet(tabs.indexOf(tab), value,
                                    resultLoader.getResultParams(chosen), value);
                        }
                    }
                });
        int height = getResources().getDisplayMetrics().heightPixels / 2;
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(this);
    }
}
