/*
 * Binds the tab strip and the view pager of the message list layout to MessageListActivity's
 * fields, failing with an error naming the field if either id is missing. unbind nulls both.
 */
package com.zalneno.bigdata.activity.management.message;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.view.MyTabLayout;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    // The pager must be bound as well as the tab, since the activity hands it to the tab strip.
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.tab = null;
    target.viewpager = null;
  }
}
