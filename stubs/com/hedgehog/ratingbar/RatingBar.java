// Stand-in for the com.hedgehog.ratingbar library (not served by any registry here): a row of
// stars drawn on a Canvas. A tap or drag sets the rating in whole stars when the bar is clickable.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingBar extends View {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private int starCount = 5;
    private float star;
    private boolean mClickable = true;
    private OnRatingChangeListener onRatingChangeListener;

    private final float starSize;
    private final float starPadding;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 18 * density;
        starPadding = 4 * density;
        if (attrs != null) {
            starCount = attrs.getAttributeIntValue(RES_AUTO, "starCount", starCount);
            mClickable = attrs.getAttributeBooleanValue(RES_AUTO, "clickable", mClickable);
        }
        fillPaint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        fillPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        emptyPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Shows the given number of stars; values outside 0..starCount are clamped. The listener is
     * not told, as this is not a user change.
     */
    public void setStar(float starCount) {
        star = Math.max(0f, Math.min(this.starCount, starCount));
        invalidate();
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (starCount * starSize + Math.max(0, starCount - 1) * starPadding)
                + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                int value = (int) Math.ceil(x / (starSize + starPadding));
                value = Math.max(0, Math.min(starCount, value));
                if (value != star) {
                    star = value;
                    invalidate();
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(star);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            buildStar(left, top);
            canvas.drawPath(starPath, emptyPaint);
            float part = Math.max(0f, Math.min(1f, star - i));
            if (part > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * part, top + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = (k % 2 == 0) ? outer : inner;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }
}
