/*
 * Looks up the view pager and the two tab text views in the source by resource id and stores them
 * in the target activity's fields. Clicks on both tabs go to the activity's single onClick
 * handler. bind must run before the activity touches those fields, and unbind sets them back to
 * null. If an id is missing from the layout, findRequiredView fails with the quoted description.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class MyAttentionActivity$$ViewBinder<T extends MyAttentionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_attention_viewpager, "field 'myAttentionViewpager'");
        target.myAttentionViewpager = finder.castView(view, R.id.my_attention_viewpager, "field 'myAttentionViewpager'");
        // The same view is stored as a field and also given a click listener, so each tab both
        // becomes a field and sends its clicks to onClick.
        view = finder.findRequiredView(source, R.id.attention_tv_left_tab, "field 'attentionTvLeftTab' and method 'onClick'");
        target.attentionTvLeftTab = finder.castView(view, R.id.attention_tv_left_tab, "field 'attentionTvLeftTab'");
        // The debouncing listener drops a second tap that comes right after the first, so onClick
        // is not run twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.attention_tv_right_tab, "field 'attentionTvRightTab' and method 'onClick'");
        target.attentionTvRightTab = finder.castView(view, R.id.attention_tv_right_tab, "field 'attentionTvRightTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.myAttentionViewpager = null;
        target.attentionTvLeftTab = null;
        target.attentionTvRightTab = null;
    }
}
