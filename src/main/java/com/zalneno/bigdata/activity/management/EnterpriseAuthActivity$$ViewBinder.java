/*
 * Attaches the enterprise authentication screen's views to an EnterpriseAuthActivity instance.
 * bind looks up each view by resource id in the source, casts it to the field's type and stores it
 * on the target. It also attaches click listeners that all forward to the one target.onViewClicked
 * method. unbind clears the same sixteen view fields. Every lookup is required, so bind needs a
 * source whose layout already holds all these ids.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.facebook.drawee.view.SimpleDraweeView;

public class EnterpriseAuthActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.management.EnterpriseAuthActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws with the quoted description when an id is missing. A layout lacking
     * any of these ids therefore stops binding at that lookup instead of leaving a field null, and
     * the description names the field or method that needed it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is a scratch reference reused for each lookup; only the cast result is kept on the
        // target.
        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_contact, "field 'etContact'");
        target.etContact = finder.castView(view, R.id.et_contact, "field 'etContact'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
        view = finder.findRequiredView(source, R.id.et_personalProfile, "field 'etPersonalProfile'");
        target.etPersonalProfile = finder.castView(view, R.id.et_personalProfile, "field 'etPersonalProfile'");
        view = finder.findRequiredView(source, R.id.et_businessScope, "field 'etBusinessScope'");
        target.etBusinessScope = finder.castView(view, R.id.et_businessScope, "field 'etBusinessScope'");
        view = finder.findRequiredView(source, R.id.et_socialCreditCode, "field 'etSocialCreditCode'");
        target.etSocialCreditCode = finder.castView(view, R.id.et_socialCreditCode, "field 'etSocialCreditCode'");
        // The description mentions both the field and the click method because this view serves as
        // both.
        view = finder.findRequiredView(source, R.id.sdv_img0, "field 'sdvImg0' and method 'onViewClicked'");
        target.sdvImg0 = finder.castView(view, R.id.sdv_img0, "field 'sdvImg0'");
        // DebouncingOnClickListener drops clicks that arrive before its shared enabled flag is
        // reset on the main thread's next pass. A fast double tap on any debounced view therefore
        // reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Every clickable view routes to this same method, which tells them apart by view
                // id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img1, "field 'sdvImg1' and method 'onViewClicked'");
        target.sdvImg1 = finder.castView(view, R.id.sdv_img1, "field 'sdvImg1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img2, "field 'sdvImg2' and method 'onViewClicked'");
        target.sdvImg2 = finder.castView(view, R.id.sdv_img2, "field 'sdvImg2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img3, "field 'sdvImg3' and method 'onViewClicked'");
        target.sdvImg3 = finder.castView(view, R.id.sdv_img3, "field 'sdvImg3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
        // The submit button is kept as a field as well as being clickable, so the activity can
        // hide it after submission.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_audit, "field 'tvAudit'");
        target.tvAudit = finder.castView(view, R.id.tv_audit, "field 'tvAudit'");
        view = finder.findRequiredView(source, R.id.tv_auditOpinion, "field 'tvAuditOpinion'");
        target.tvAuditOpinion = finder.castView(view, R.id.tv_auditOpinion, "field 'tvAuditOpinion'");
        view = finder.findRequiredView(source, R.id.tv_auditTime, "field 'tvAuditTime'");
        target.tvAuditTime = finder.castView(view, R.id.tv_auditTime, "field 'tvAuditTime'");
        view = finder.findRequiredView(source, R.id.layout_audit, "field 'layoutAudit'");
        target.layoutAudit = finder.castView(view, R.id.layout_audit, "field 'layoutAudit'");
        // rl_area is bound only for its click and no field receives it, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields assigned in bind; the listeners set on the views stay attached to
     * them.
     */
    @Override public void unbind(T target) {
        target.etName = null;
        target.etContact = null;
        target.etAddress = null;
        target.etPersonalProfile = null;
        target.etBusinessScope = null;
        target.etSocialCreditCode = null;
        target.sdvImg0 = null;
        target.sdvImg1 = null;
        target.sdvImg2 = null;
        target.sdvImg3 = null;
        target.tvArea = null;
        target.btnSubmit = null;
        target.tvAudit = null;
        target.tvAuditOpinion = null;
        target.tvAuditTime = null;
        target.layoutAudit = null;
    }
}
