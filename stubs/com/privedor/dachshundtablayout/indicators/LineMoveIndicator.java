// Stand-in for the com.privedor.dachshundtablayout library (not served by any registry here): a
// straight line under the tabs that slides and stretches from the current tab to the next one.
package com.privedor.dachshundtablayout.indicators;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.privedor.dachshundtablayout.DachshundTabLayout;

public class LineMoveIndicator implements BaseAnimatedIndicator, ValueAnimator.AnimatorUpdateListener {

    private final DachshundTabLayout dachshundTabLayout;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private final ValueAnimator valueAnimator = new ValueAnimator();
    private int height;
    private int left;
    private int right;
    private int top;

    public LineMoveIndicator(DachshundTabLayout dachshundTabLayout) {
        this.dachshundTabLayout = dachshundTabLayout;
        paint.setStyle(Paint.Style.FILL);
        valueAnimator.setDuration(DEFAULT_DURATION);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(this);
        valueAnimator.setValues(PropertyValuesHolder.ofInt("left", 0, 0),
                PropertyValuesHolder.ofInt("right", 0, 0),
                PropertyValuesHolder.ofInt("top", 0, 0));
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        left = (int) animation.getAnimatedValue("left");
        right = (int) animation.getAnimatedValue("right");
        top = (int) animation.getAnimatedValue("top");
        dachshundTabLayout.invalidate();
    }

    @Override
    public void setSelectedTabIndicatorHeight(int pixel) {
        height = pixel;
    }

    @Override
    public void setSelectedTabIndicatorColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        if (right <= left || height <= 0) {
            return;
        }
        rectF.set(left, top, right, top + height);
        canvas.drawRoundRect(rectF, height / 2f, height / 2f, paint);
    }

    @Override
    public void setIntValues(int currentTabLeft, int targetTabLeft, int currentTabRight, int targetTabRight,
                             int currentTabTop, int targetTabTop) {
        valueAnimator.setValues(PropertyValuesHolder.ofInt("left", currentTabLeft, targetTabLeft),
                PropertyValuesHolder.ofInt("right", currentTabRight, targetTabRight),
                PropertyValuesHolder.ofInt("top", currentTabTop, targetTabTop));
    }

    @Override
    public long getDuration() {
        return valueAnimator.getDuration();
    }

    @Override
    public void setCurrentPlayTime(long playTime) {
        valueAnimator.setCurrentPlayTime(playTime);
    }
}
