/*
 * `ViewPager` that ignores touch while `noScroll` is set, so only `setCurrentItem` changes the
 * page. The flag starts set.
 */
package com.zalneno.bigdata.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only through setCurrentItem (e.g. bottom tabs): swiping is off
 * unless setNoScroll(false) turns it on.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While `noScroll` is true, `super` never sees the event and both methods return false, so
        // the pager neither swipes nor steals touches from its pages' content.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
