/*
 * Builds the badge entirely in code as a white 10sp label on a red rounded shape, hidden until a
 * positive count is set. setTargetView places it by wrapping the target in a private
 * BadgeContainer. A second call for a target that is already wrapped reuses that container instead
 * of nesting another frame.
 */
package com.zalneno.bigdata.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标: a small red count shown at the top right corner of a target view. setTargetView puts the
 * target into a FrameLayout (in the target's place in its parent) that also holds the badge; a
 * count of 0 or less hides it and more than 99 shows "99+".
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        // dp truncates the pixel value; at density 2.0, 4dp gives 8px of side padding and the 16dp
        // minimum size gives 32px.
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A corner radius of half the 16dp minimum height makes a one-digit badge a circle and
        // longer text a pill.
        background.setCornerRadius(dp(8));
        setBackground(background);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These FrameLayout params with END and TOP gravity put the badge in the container's top
        // right corner; setBadgeMargin casts to them, so they must stay FrameLayout params.
        params.gravity = Gravity.END | Gravity.TOP;
        setLayoutParams(params);
        setVisibility(View.GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setBadgeCount(int count) {
        if (count <= 0) {
            setText("");
            setVisibility(View.GONE);
        } else {
            // For example, 5 shows "5" and 150 shows "99+".
            setText(count > 99 ? "99+" : String.valueOf(count));
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Margins in dp from the corner of the target.
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        setLayoutParams(params);
    }

    public void setTargetView(View target) {
        // Detaching first lets the badge move from one target to another; with a null target it is
        // simply left out of any layout.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        if (target.getParent() instanceof BadgeContainer) {
            // already wrapped by an earlier call
            ((BadgeContainer) target.getParent()).addView(this);
            return;
        }
        // If the target has no parent yet, nothing is added and the badge stays detached.
        if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);

            FrameLayout container = new BadgeContainer(getContext());
            // The container takes the target's old layout params and index, so it fills the
            // target's exact slot in the parent, while the target fills the container.
            container.setLayoutParams(targetParams);
            target.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(target);
            container.addView(this);
            parent.addView(container, index);
        }
    }

    // the frame that holds a target and its badge
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
