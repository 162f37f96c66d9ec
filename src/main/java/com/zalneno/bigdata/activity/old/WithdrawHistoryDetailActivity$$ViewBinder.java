/*
 * Binds the withdrawal detail screen's views for ButterKnife. bind looks up each view by id in the
 * source, and unbind clears the same nineteen fields. Plain View fields take the found view
 * directly, while ImageView and TextView fields go through castView to their declared type. The
 * fields are assigned from this separate class, so they cannot be private.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

/**
 * T is bounded by the activity, so subclasses of it can reuse this binder.
 */
public class WithdrawHistoryDetailActivity$$ViewBinder<T extends WithdrawHistoryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is missing, so every id
    // used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.view_top1, "field 'viewTop1'");
    target.viewTop1 = view;
    view = finder.findRequiredView(source, R.id.iv_dot1, "field 'ivDot1'");
    // castView converts the found view to the field's type; the quoted text describes the field in
    // the error raised when the view has another type.
    target.ivDot1 = finder.castView(view, R.id.iv_dot1, "field 'ivDot1'");
    view = finder.findRequiredView(source, R.id.view_bottom1, "field 'viewBottom1'");
    target.viewBottom1 = view;
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'tvName1'");
    target.tvName1 = finder.castView(view, R.id.tv_name1, "field 'tvName1'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'");
    target.tvTime1 = finder.castView(view, R.id.tv_time1, "field 'tvTime1'");
    // The second and third timeline rows repeat the first row's five views: top connector, dot,
    // bottom connector, name and time.
    view = finder.findRequiredView(source, R.id.view_top2, "field 'viewTop2'");
    target.viewTop2 = view;
    view = finder.findRequiredView(source, R.id.iv_dot2, "field 'ivDot2'");
    target.ivDot2 = finder.castView(view, R.id.iv_dot2, "field 'ivDot2'");
    view = finder.findRequiredView(source, R.id.view_bottom2, "field 'viewBottom2'");
    target.viewBottom2 = view;
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tv_name2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    target.tvTime2 = finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
    view = finder.findRequiredView(source, R.id.view_top3, "field 'viewTop3'");
    target.viewTop3 = view;
    view = finder.findRequiredView(source, R.id.iv_dot3, "field 'ivDot3'");
    target.ivDot3 = finder.castView(view, R.id.iv_dot3, "field 'ivDot3'");
    view = finder.findRequiredView(source, R.id.view_bottom3, "field 'viewBottom3'");
    target.viewBottom3 = view;
    view = finder.findRequiredView(source, R.id.tv_name3, "field 'tvName3'");
    target.tvName3 = finder.castView(view, R.id.tv_name3, "field 'tvName3'");
    view = finder.findRequiredView(source, R.id.tv_time3, "field 'tvTime3'");
    target.tvTime3 = finder.castView(view, R.id.tv_time3, "field 'tvTime3'");
    // The last four fields hold the amount, fee, received amount and method texts, which belong to
    // no numbered row.
    view = finder.findRequiredView(source, R.id.withdrawMoney, "field 'withdrawMoney'");
    target.withdrawMoney = finder.castView(view, R.id.withdrawMoney, "field 'withdrawMoney'");
    view = finder.findRequiredView(source, R.id.withdrawProceduresMoney, "field 'withdrawProceduresMoney'");
    target.withdrawProceduresMoney = finder.castView(view, R.id.withdrawProceduresMoney, "field 'withdrawProceduresMoney'");
    view = finder.findRequiredView(source, R.id.realWithdrawMoney, "field 'realWithdrawMoney'");
    target.realWithdrawMoney = finder.castView(view, R.id.realWithdrawMoney, "field 'realWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.withdrawWay, "field 'withdrawWay'");
    target.withdrawWay = finder.castView(view, R.id.withdrawWay, "field 'withdrawWay'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind set, dropping the view references; the activity's vo field is
    // left alone.
    target.viewTop1 = null;
    target.ivDot1 = null;
    target.viewBottom1 = null;
    target.tvName1 = null;
    target.tvTime1 = null;
    target.viewTop2 = null;
    target.ivDot2 = null;
    target.viewBottom2 = null;
    target.tvName2 = null;
    target.tvTime2 = null;
    target.viewTop3 = null;
    target.ivDot3 = null;
    target.viewBottom3 = null;
    target.tvName3 = null;
    target.tvTime3 = null;
    target.withdrawMoney = null;
    target.withdrawProceduresMoney = null;
    target.realWithdrawMoney = null;
    target.withdrawWay = null;
  }
}
