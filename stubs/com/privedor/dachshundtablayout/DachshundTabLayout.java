// Stand-in for the com.privedor.dachshundtablayout library (not served by any registry here): a
// material TabLayout whose selected-tab line is drawn by a BaseAnimatedIndicator that follows the
// ViewPager's scrolling.
package com.privedor.dachshundtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privedor.dachshundtablayout.indicators.BaseAnimatedIndicator;

public class DachshundTabLayout extends TabLayout implements ViewPager.OnPageChangeListener {

    private BaseAnimatedIndicator animatedIndicator;
    private ViewPager viewPager;
    private int indicatorHeight;
    private int indicatorColor;
    private int scrollPosition;
    private float scrollOffset;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public DachshundTabLayout(Context context) {
        this(context, null);
    }

    public DachshundTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indicator height and color are fixed here (3dp and the theme's colorAccent), and attrs
        // only reach TabLayout, unlike the library, which reads them from its own dd-prefixed XML
        // attributes.
        indicatorHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)) {
            indicatorColor = value.data;
        } else {
            indicatorColor = 0xFF37B5B4;
        }
    }

    /** Replaces the material line under the selected tab by the given indicator. */
    public void setAnimatedIndicator(BaseAnimatedIndicator animatedIndicator) {
        this.animatedIndicator = animatedIndicator;
        super.setSelectedTabIndicatorHeight(0);
        animatedIndicator.setSelectedTabIndicatorHeight(indicatorHeight);
        animatedIndicator.setSelectedTabIndicatorColor(indicatorColor);
        updateIndicator(getSelectedTabPosition() < 0 ? 0 : getSelectedTabPosition(), 0f);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        super.setupWithViewPager(viewPager, autoRefresh);
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            scrollPosition = viewPager.getCurrentItem();
            scrollOffset = 0f;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateIndicator(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // A jump without scrolling (or before the pager is laid out) sends no scroll callbacks.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            updateIndicator(position, 0f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateIndicator(scrollPosition, scrollOffset);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (animatedIndicator != null) {
            animatedIndicator.draw(canvas);
        }
    }

    private void updateIndicator(int position, float offset) {
        scrollPosition = position;
        scrollOffset = offset;
        if (animatedIndicator == null) {
            return;
        }
        View current = getTabView(position);
        if (current == null) {
            return;
        }
        View target = getTabView(position + 1);
        if (target == null) {
            target = current;
        }
        int stripLeft = ((View) current.getParent()).getLeft();
        int top = getHeight() - indicatorHeight;
        animatedIndicator.setIntValues(stripLeft + current.getLeft(), stripLeft + target.getLeft(),
                stripLeft + current.getRight(), stripLeft + target.getRight(), top, top);
        animatedIndicator.setCurrentPlayTime((long) (offset * animatedIndicator.getDuration()));
        invalidate();
    }

    private View getTabView(int position) {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return null;
        }
        ViewGroup strip = (ViewGroup) getChildAt(0);
        if (position < 0 || position >= strip.getChildCount()) {
            return null;
        }
        return strip.getChildAt(position);
    }
}
