/*
 * Binds the two views of the ShareFarmImageActivity layout to the target's fields and clears them
 * again. bind looks up each id as a required view, using the quoted field name in its error text,
 * and casts it to the field's type; unbind sets both fields to null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.lzy.ninegrid.NineGridView;

public class ShareFarmImageActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.ShareFarmImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.nineGrid, "field 'nineGrid'");
    target.nineGrid = finder.castView(view, R.id.nineGrid, "field 'nineGrid'");
  }

  @Override
  public void unbind(T target) {
    target.tvIntroduce = null;
    target.nineGrid = null;
  }
}
