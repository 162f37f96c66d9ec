/*
 * Fills FarmAccountDetailActivity's view fields from its layout and sends clicks on the delete and
 * edit buttons to the activity's onViewClicked. bind looks up each id in the source, casts the
 * view to the field's type and stores it on the target. unbind clears those fields again. The
 * activity keeps the fields package-private so they can be assigned from this package.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.lzy.ninegrid.NineGridView;

public class FarmAccountDetailActivity$$ViewBinder<T extends FarmAccountDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the layout has no view
    // with this id, so a missing view is reported at bind time instead of as a later null
    // dereference.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
    target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
    view = finder.findRequiredView(source, R.id.nineGrid, "field 'nineGrid'");
    target.nineGrid = finder.castView(view, R.id.nineGrid, "field 'nineGrid'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_del, "method 'onViewClicked'");
    // Both buttons share one handler that tells them apart by view id. The debouncing listener
    // drops a click that arrives before the previous one has been handled, so one quick double tap
    // cannot open two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tv1 = null;
    target.tvTime = null;
    target.layoutTime = null;
    target.nineGrid = null;
    target.etRemark = null;
  }
}
