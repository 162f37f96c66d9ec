/*
 * Looks up five views of ApplyRefundDetailActivity's layout by id, requires each to exist and
 * casts it into the matching field. bind attaches no listeners. unbind nulls the same five fields.
 */
package com.zalneno.bigdata.activity.mainConsult;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.lzy.ninegrid.NineGridView;

public class ApplyRefundDetailActivity$$ViewBinder<T extends ApplyRefundDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_auditStatus, "field 'tvAuditStatus'");
        target.tvAuditStatus = finder.castView(view, R.id.tv_auditStatus, "field 'tvAuditStatus'");
        view = finder.findRequiredView(source, R.id.tv_auditOpinion, "field 'tvAuditOpinion'");
        target.tvAuditOpinion = finder.castView(view, R.id.tv_auditOpinion, "field 'tvAuditOpinion'");
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
        target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // The grid is stored like the text views, and the activity decides later whether to show
        // it.
        view = finder.findRequiredView(source, R.id.nineGrid_rep, "field 'nineGridRep'");
        target.nineGridRep = finder.castView(view, R.id.nineGrid_rep, "field 'nineGridRep'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field written in bind leaves the activity holding no view references after
        // unbind.
        target.tvAuditStatus = null;
        target.tvAuditOpinion = null;
        target.tvReason = null;
        target.tvTime = null;
        target.nineGridRep = null;
    }
}
