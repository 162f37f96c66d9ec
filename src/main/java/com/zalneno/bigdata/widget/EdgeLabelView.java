package com.zalneno.bigdata.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表的索引条: the labels 县区, 定位, 最近, 热门 and the initial letters, drawn one after the
 * other along the longer side of the view (top to bottom when the view is taller than wide).
 * Touching or sliding over a label tells the listener and shows the label in the dialog view
 * given by setDialog while the finger is down.
 */
public class EdgeLabelView extends View {

    private static final String[] LABELS = {"县区", "定位", "最近", "热门",
            "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N",
            "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int chosen = -1;
    private TextView dialog;
    private OnSlidingTouchListener onSlidingTouchListener;

    public EdgeLabelView(Context context) {
        super(context);
        init();
    }

    public EdgeLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EdgeLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public void setOnSlidingTouchListener(OnSlidingTouchListener listener) {
        this.onSlidingTouchListener = listener;
    }

    // 显示当前选中标签的视图
    public void setDialog(TextView dialog) {
        this.dialog = dialog;
    }

    private boolean isVertical() {
        return getHeight() >= getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean vertical = isVertical();
        float length = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        float cell = length / LABELS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineOffset = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < LABELS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#37B5B4") : Color.DKGRAY);
            paint.setFakeBoldText(i == chosen);
            float x;
            float y;
            if (vertical) {
                x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
                y = getPaddingTop() + cell * i + cell / 2 + baselineOffset;
            } else {
                x = getPaddingLeft() + cell * i + cell / 2;
                y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f + baselineOffset;
            }
            // the two-character labels are drawn a little smaller to fit a letter's cell
            float size = paint.getTextSize();
            if (LABELS[i].length() > 1) {
                paint.setTextSize(size * 0.8f);
            }
            canvas.drawText(LABELS[i], x, y, paint);
            paint.setTextSize(size);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean vertical = isVertical();
        float pos = vertical ? event.getY() - getPaddingTop() : event.getX() - getPaddingLeft();
        float length = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        int index = length > 0 ? (int) (pos / length * LABELS.length) : -1;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                if (dialog != null) {
                    dialog.setVisibility(View.GONE);
                }
                invalidate();
                break;
            default:
                if (index >= 0 && index < LABELS.length && index != chosen) {
                    chosen = index;
                    if (onSlidingTouchListener != null) {
                        onSlidingTouchListener.onSlidingTouch(LABELS[index]);
                    }
                    if (dialog != null) {
                        dialog.setText(LABELS[index]);
                        dialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }

    public interface OnSlidingTouchListener {
        void onSlidingTouch(String text);
    }
}
