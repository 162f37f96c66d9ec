/*
 * Cycles a list of strings through one line of text. A main-looper Handler reposts scrollRunnable
 * every still time plus anim time, and each run writes the next string into whichever of the
 * switcher's two TextViews is hidden, then switches to it so the in and out slides run together.
 * setText or startAutoScroll must create the two views through makeView before anything shows,
 * while setTextList only swaps the data. currentId is shared by the runnable and the tap listener,
 * and scrolling survives a detach so a reattached view resumes.
 */
package com.zalneno.bigdata.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动文字: shows the lines of setTextList one at a time; each stays setTextStillTime ms and
 * the next one moves in from below in setAnimTime ms. A tap reports the index of the line shown.
 * setText(size, padding, color) styles the lines and (re)creates the two line views, so it can
 * follow a removeAllViews().
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final Context mContext;
    private float mTextSize = 14;
    private int mPadding = 0;
    private int mTextColor = 0xff000000;
    private long mStillTime = 3000;
    private long mAnimTime = 300;

    private final List<String> textList = new ArrayList<>();
    /**
     * -1 means no line has been shown since the last setTextList; the scroll step turns it into 0,
     * and taps are ignored until then.
     */
    private int currentId = -1;
    /**
     * Set by startAutoScroll and cleared only by stopAutoScroll; detaching keeps it, so
     * onAttachedToWindow can resume.
     */
    private boolean scrolling;
    private OnItemClickListener itemClickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Also ends a chain that outlived stopAutoScroll, and keeps showLine from reading a
            // child that doesn't exist yet.
            if (!scrolling || textList.isEmpty() || getChildCount() == 0) {
                return;
            }
            // Wraps to the start: with three lines the index goes -1, 0, 1, 2, 0.
            currentId = (currentId + 1) % textList.size();
            showLine(textList.get(currentId));
            // A single line is shown once and then stays. The period is still time plus anim time,
            // 3000 + 300 = 3300 ms by default, so each line rests its full still time after
            // sliding in.
            if (textList.size() > 1) {
                handler.postDelayed(this, mStillTime + mAnimTime);
            }
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first line is shown, or on an empty list, report nothing.
                if (itemClickListener != null && textList.size() > 0 && currentId != -1) {
                    itemClickListener.onItemClick(currentId % textList.size());
                }
            }
        });
    }

    /**
     * @param textSize  text size in sp
     * @param padding   padding of each line in px
     * @param textColor text colour
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        mTextColor = textColor;
        // ViewSwitcher refuses a third child, so the old pair must go before setFactory adds two
        // new ones styled with the fields just set.
        removeAllViews();
        setFactory(this);
        setAnimTime(mAnimTime);
    }

    public void setAnimTime(long animDuration) {
        mAnimTime = animDuration;
        // Slides in from one own height below (y from 1 to 0) while the old line leaves upward (0
        // to -1), both over the same duration. A changed duration reaches the scroll period only
        // at the runnable's next repost.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    // 每行停留时长 (ms)
    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        // The next scroll step starts again from the first line; the views and any step already
        // posted are left as they are.
        currentId = -1;
    }

    // puts the line into the hidden view and moves that view in
    private void showLine(String text) {
        // Picks the child not on screen, so the outgoing line keeps its text during the animation;
        // with fewer than two children only child 0 can be used.
        int next = getDisplayedChild() == 0 ? 1 : 0;
        if (getChildCount() < 2) {
            next = 0;
        }
        ((TextView) getChildAt(next)).setText(text);
        setDisplayedChild(next);
    }

    public void startAutoScroll() {
        // setFactory adds two children, so it runs only on an empty switcher; otherwise the
        // switcher would exceed two.
        if (getChildCount() == 0) {
            // no line views yet: create them with the current style
            setFactory(this);
        }
        scrolling = true;
        // Removing first keeps repeated calls from running two chains at double speed; post shows
        // the first line at once.
        handler.removeCallbacks(scrollRunnable);
        handler.post(scrollRunnable);
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(mContext);
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(mTextColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        // A non-clickable child doesn't take the tap, so the tap reaches the switcher's own click
        // listener.
        t.setClickable(false);
        return t;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the posted step but leaves scrolling set, so reattaching resumes the cycle.
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            handler.removeCallbacks(scrollRunnable);
            // Resumes after a full still time rather than at once, so the line showing when the
            // view came back isn't replaced immediately.
            handler.postDelayed(scrollRunnable, mStillTime);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
