/*
 * Connects MsgDetailsActivity to its views. bind looks up the required layout and layout_tel views
 * in source and casts them into the target's fields, and unbind clears both fields.
 */
package com.zalneno.bigdata.activity.management.message;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class MsgDetailsActivity$$ViewBinder<T extends MsgDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.layout_tel, "field 'layoutTel'");
        target.layoutTel = finder.castView(view, R.id.layout_tel, "field 'layoutTel'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these references means the target no longer holds the views once it is unbound.
        target.layout = null;
        target.layoutTel = null;
    }
}
