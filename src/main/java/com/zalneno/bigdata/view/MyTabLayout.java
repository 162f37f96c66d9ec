/*
 * Tab strip bound to a `ViewPager`: `setViewPager` registers a page listener and builds one
 * `TextView` tab per page through `notifyDataSetChanged`. Page scrolls update `selected` and
 * `pageOffset`, restyle the tabs and scroll the strip so the current tab stays centred. `onDraw`
 * draws the underline between the current and the next tab according to that offset. Tab clicks go
 * back to the pager through `setCurrentItem`, which then drives the same listener.
 * `notifyDataSetChanged` needs `setViewPager` to have run first, and must be called again when the
 * page count or titles change.
 */
package com.zalneno.bigdata.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalneno.bigdata.R;

/**
 * 标签栏: one tab per page of a ViewPager, with a line under the selected one. Titles (and icons)
 * come from the pager's adapter when it implements TabItemName, else from getPageTitle. The
 * tabs share the width equally and scroll when they do not fit.
 */
public class MyTabLayout extends HorizontalScrollView {

    /**
     * What a pager adapter tells the tab strip about each page: its title and the icons (drawable
     * ids, 0 for none) shown when the tab is not selected and when it is.
     */
    public interface TabItemName {
        String getTabName(int position);

        int getDrawable(int position);

        int getDrawableSelect(int position);
    }

    /**
     * The only child of this scroll view. It holds the tabs in page order, so child index equals
     * page position.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * The page the underline starts at, and the tab that gets the selected colour and icon.
     */
    private int selected = 0;
    /**
     * Fraction from 0 to 1 of the way from `selected` towards the next page during a swipe.
     */
    private float pageOffset = 0;
    private final int colorNormal;
    private final int colorSelected;

    public MyTabLayout(Context context) {
        this(context, null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets the tabs stretch over the full width when they fit.
        // `setWillNotDraw(false)` is needed because a `ViewGroup` otherwise skips `onDraw`, where
        // the underline is painted.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        colorNormal = ContextCompat.getColor(context, R.color.colorFontBlack);
        colorSelected = ContextCompat.getColor(context, R.color.app_color);
        indicatorPaint.setColor(colorSelected);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Checked after the pager is stored but before the listener is added, so a pager without
        // an adapter throws before anything is registered on it.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on every frame of a swipe, so the underline and scroll follow the finger.
                selectedPosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition(position, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    private void selectedPosition(int position, float offset) {
        selected = position;
        pageOffset = offset;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab, moved by the swipe fraction; e.g. tab left 200, width 100, offset
            // 0.5 and strip width 400 give 200 + 50 − 150 = 100. Negative results are clamped to 0
            // below.
            int scrollX = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            smoothScrollTo(Math.max(0, scrollX), 0);
        }
        invalidate();
    }

    // 按适配器重建标签
    public void notifyDataSetChanged() {
        // Rebuilds from scratch, so calling it again after the adapter changes leaves no stale
        // tabs.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            String title;
            // `TabItemName` takes precedence over `getPageTitle`. A null page title becomes an
            // empty tab.
            if (adapter instanceof TabItemName) {
                title = ((TabItemName) adapter).getTabName(i);
            } else {
                CharSequence pageTitle = adapter.getPageTitle(i);
                title = pageTitle != null ? pageTitle.toString() : "";
            }
            addTab(i, title);
        }
        // Takes the pager's current page as selected and drops any swipe offset.
        selected = viewPager.getCurrentItem();
        pageOffset = 0;
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(dp(12), dp(6), dp(12), dp(6));
        tab.setMinWidth(dp(60));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes through the pager, whose listener then updates the selection;
                // tabs never set `selected` themselves.
                viewPager.setCurrentItem(position);
            }
        });
        // Width 0 with weight 1 shares the strip's width equally among the tabs.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    private void updateTabStyles() {
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean isSelected = i == selected;
            tab.setTextColor(isSelected ? colorSelected : colorNormal);
            tab.setSelected(isSelected);
            if (adapter instanceof TabItemName) {
                int icon = isSelected ? ((TabItemName) adapter).getDrawableSelect(i)
                        : ((TabItemName) adapter).getDrawable(i);
                // Icon above the text. An id of 0 leaves the tab without an icon.
                tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(selected);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(selected + 1);
        // Moves both edges towards the next tab, e.g. tab 0–100, next tab 100–250 and offset 0.4
        // give 40–160.
        if (pageOffset > 0 && next != null) {
            left += pageOffset * (next.getLeft() - left);
            right += pageOffset * (next.getRight() - right);
        }
        int height = getHeight();
        // A 2dp bar along the bottom edge of the strip.
        canvas.drawRect(left, height - dp(2), right, height, indicatorPaint);
    }
}
