/*
 * Declares the contract for an animated tab indicator: set its size and colour, give it start and
 * target tab edges, then drive it by play time and draw it.
 */
package com.privedor.dachshundtablayout.indicators;

import android.graphics.Canvas;

/**
 * Base animated tab indicator
 */
public interface BaseAnimatedIndicator {
    long DEFAULT_DURATION = 500;

    void setSelectedTabIndicatorHeight(int pixel);

    void setSelectedTabIndicatorColor(int color);

    void draw(Canvas canvas);

    void setIntValues(int currentTabLeft, int targetTabLeft,
                      int currentTabRight, int targetTabRight, int currentTabTop,
                      int targetTabTop);

    long getDuration();

    void setCurrentPlayTime(long playTime);
}
