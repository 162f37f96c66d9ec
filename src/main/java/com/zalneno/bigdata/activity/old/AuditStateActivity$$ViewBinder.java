/*
 * Binds the audit screen's title text, opinion text, update text and state icon. Clicks on the
 * opinion and update texts are routed to the activity's onViewClicked. Unbind clears the four view
 * fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class AuditStateActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.AuditStateActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.audit_tv_title, "field 'auditTvTitle'");
        target.auditTvTitle = finder.castView(view, R.id.audit_tv_title, "field 'auditTvTitle'");
        // The opinion and update texts are each both a field and a click target. Each gets its own
        // DebouncingOnClickListener that passes the clicked view on, so onViewClicked must tell
        // them apart by id.
        view = finder.findRequiredView(source, R.id.audit_tv_auditOpinion, "field 'auditTvAuditOpinion' and method 'onViewClicked'");
        target.auditTvAuditOpinion = finder.castView(view, R.id.audit_tv_auditOpinion, "field 'auditTvAuditOpinion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view
                );
            }
        });
        view = finder.findRequiredView(source, R.id.audit_tv_update, "field 'auditTvUpdate' and method 'onViewClicked'");
        target.auditTvUpdate = finder.castView(view, R.id.audit_tv_update, "field 'auditTvUpdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The icon only gets a field, with no listener.
        view = finder.findRequiredView(source, R.id.audit_iv_title_state, "field 'auditIvTitleState'");
        target.auditIvTitleState = finder.castView(view, R.id.audit_iv_title_state, "field 'auditIvTitleState'");
    }

    /**
     * Only the fields are nulled; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.auditTvTitle = null;
        target.auditTvAuditOpinion = null;
        target.auditTvUpdate = null;
        target.auditIvTitleState = null;
    }
}
