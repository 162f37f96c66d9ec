package com.zalneno.bigdata.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上拉查看详情: holds two children, each as tall as this layout. The first (the front) is shown;
 * pulling up past its end, or toggle(), slides the second (the details) in from below, and
 * pulling down at the top of the details, or toggle() again, slides back to the front.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        CLOSE, OPEN
    }

    // share of the height a pull must pass to switch
    private static final float SWITCH_PERCENT = 0.2f;
    private static final long DURATION = 300;

    private final int touchSlop;
    private Status status = Status.CLOSE;
    private float offset; // 0 = front shown, -height = details shown
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View front() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View behind() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // no height given: take the front's own height
            View front = front();
            if (front != null) {
                measureChild(front, widthMeasureSpec, heightMeasureSpec);
                height = front.getMeasuredHeight();
            }
        }
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (status == Status.OPEN && !dragging && (animator == null || !animator.isRunning())) {
            offset = -height;
        }
        int top = (int) offset;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, top, width, top + height);
            top += height;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (behind() == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (status == Status.CLOSE && dy < 0 && !canScrollDown(front())) {
                        dragging = true;
                    } else if (status == Status.OPEN && dy > 0 && !canScrollUp(behind())) {
                        dragging = true;
                    }
                    if (dragging) {
                        lastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (behind() == null) {
            return super.onTouchEvent(event);
        }
        int height = getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                float dy = event.getY() - lastY;
                lastY = event.getY();
                offset = Math.max(-height, Math.min(0, offset + dy));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (status == Status.CLOSE) {
                    if (-offset > height * SWITCH_PERCENT) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                } else {
                    if (height + offset > height * SWITCH_PERCENT) {
                        smoothClose();
                    } else {
                        smoothOpen();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static boolean canScrollDown(View view) {
        return view != null && view.canScrollVertically(1);
    }

    private static boolean canScrollUp(View view) {
        return view != null && view.canScrollVertically(-1);
    }

    // 切换: front -> details or details -> front
    public void toggle() {
        if (status == Status.CLOSE) {
            smoothOpen();
        } else {
            smoothClose();
        }
    }

    // 显示详情
    public void smoothOpen() {
        animateTo(-getHeight(), Status.OPEN);
    }

    // 回到前页
    public void smoothClose() {
        animateTo(0, Status.CLOSE);
    }

    public Status getStatus() {
        return status;
    }

    private void animateTo(float target, final Status newStatus) {
        if (animator != null) {
            animator.cancel();
        }
        status = newStatus;
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.start();
    }
}
