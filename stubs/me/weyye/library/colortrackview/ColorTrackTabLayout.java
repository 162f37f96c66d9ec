// Stand-in for the me.weyye.library.colortrackview library (not served by any registry here): a
// material TabLayout whose tab text colours shade from the normal to the selected colour while the
// ViewPager scrolls between two tabs.
package me.weyye.library.colortrackview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class ColorTrackTabLayout extends TabLayout implements ViewPager.OnPageChangeListener {

    private static final int[] SELECTED_STATE = new int[]{android.R.attr.state_selected};

    private ViewPager viewPager;
    private boolean hasTabPadding;
    private int tabPaddingLeft;
    private int tabPaddingRight;

    public ColorTrackTabLayout(Context context) {
        super(context);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Left and right padding in pixels of every tab, present and later. */
    public void setTabPaddingLeftAndRight(int left, int right) {
        hasTabPadding = true;
        tabPaddingLeft = left;
        tabPaddingRight = right;
        ViewGroup strip = getStrip();
        if (strip != null) {
            for (int i = 0; i < strip.getChildCount(); i++) {
                applyPadding(strip.getChildAt(i));
            }
        }
    }

    /** Selects the tab (and so the ViewPager page) at the given index. */
    public void setCurrentItem(int position) {
        Tab tab = getTabAt(position);
        if (tab != null) {
            tab.select();
        }
        trackColors(position, 0f);
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        ViewGroup strip = getStrip();
        if (hasTabPadding && strip != null && position < strip.getChildCount()) {
            applyPadding(strip.getChildAt(position));
        }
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
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        trackColors(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
            trackColors(viewPager.getCurrentItem(), 0f);
        }
    }

    private void trackColors(int position, float offset) {
        ColorStateList colors = getTabTextColors();
        ViewGroup strip = getStrip();
        if (colors == null || strip == null) {
            return;
        }
        int normal = colors.getDefaultColor();
        int selected = colors.getColorForState(SELECTED_STATE, normal);
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView textView = findTextView(strip.getChildAt(i));
            if (textView == null) {
                continue;
            }
            int color;
            if (i == position) {
                color = blend(selected, normal, offset);
            } else if (i == position + 1) {
                color = blend(normal, selected, offset);
            } else {
                color = normal;
            }
            textView.setTextColor(color);
        }
    }

    private static int blend(int from, int to, float fraction) {
        int a = (int) (((from >>> 24) & 0xFF) + (((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * fraction);
        int r = (int) (((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * fraction);
        int g = (int) (((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * fraction);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null && found.getVisibility() == VISIBLE) {
                    return found;
                }
            }
        }
        return null;
    }

    private void applyPadding(View tabView) {
        tabView.setPadding(tabPaddingLeft, tabView.getPaddingTop(), tabPaddingRight, tabView.getPaddingBottom());
    }

    private ViewGroup getStrip() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return null;
        }
        return (ViewGroup) getChildAt(0);
    }
}
