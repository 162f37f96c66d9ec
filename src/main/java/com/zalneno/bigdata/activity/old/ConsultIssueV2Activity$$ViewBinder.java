/*
 * Wires the consult-question layout's views into the activity's fields, and sends clicks on the
 * three picker rows and the ask button to one shared handler. bind looks up each view by resource
 * id in the source, casts it to the field's declared type and stores it on the target. unbind
 * clears the same twelve fields. The activity's code that touches these fields depends on bind
 * having run first, which happens through ButterKnife.bind in onCreate.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ConsultIssueV2Activity$$ViewBinder<T extends ConsultIssueV2Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView reports a missing id using the description string, which names the field
     * and, where wired, the click method. castView then converts the found view to the type of the
     * field it is assigned to.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.consult_issue_et_issue, "field 'consultIssueEtIssue'");
        target.consultIssueEtIssue = finder.castView(view, R.id.consult_issue_et_issue, "field 'consultIssueEtIssue'");
        view = finder.findRequiredView(source, R.id.consult_issue_tv_address, "field 'consultIssueTvAddress'");
        target.consultIssueTvAddress = finder.castView(view, R.id.consult_issue_tv_address, "field 'consultIssueTvAddress'");
        // The address, type and range rows and the ask button all call target.onViewClicked, which
        // tells them apart by view id. The debouncing listener suppresses rapid repeat taps, so
        // one tap does not open a picker or send a question twice.
        view = finder.findRequiredView(source, R.id.consult_issue_layout_address, "field 'consultIssueLayoutAddress' and method 'onViewClicked'");
        target.consultIssueLayoutAddress = finder.castView(view, R.id.consult_issue_layout_address, "field 'consultIssueLayoutAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.consult_issue_tv_type, "field 'consultIssueTvType'");
        target.consultIssueTvType = finder.castView(view, R.id.consult_issue_tv_type, "field 'consultIssueTvType'");
        view = finder.findRequiredView(source, R.id.consult_issue_layout_type, "field 'consultIssueLayoutType' and method 'onViewClicked'");
        target.consultIssueLayoutType = finder.castView(view, R.id.consult_issue_layout_type, "field 'consultIssueLayoutType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.consult_issue_tv_range, "field 'consultIssueTvRange'");
        target.consultIssueTvRange = finder.castView(view, R.id.consult_issue_tv_range, "field 'consultIssueTvRange'");
        view = finder.findRequiredView(source, R.id.consult_issue_layout_range, "field 'consultIssueLayoutRange' and method 'onViewClicked'");
        target.consultIssueLayoutRange = finder.castView(view, R.id.consult_issue_layout_range, "field 'consultIssueLayoutRange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ask button gets both a field and the shared click handler, exactly like the three
        // rows above.
        view = finder.findRequiredView(source, R.id.consult_issue_btn_ask, "field 'consultIssueBtnAsk' and method 'onViewClicked'");
        target.consultIssueBtnAsk = finder.castView(view, R.id.consult_issue_btn_ask, "field 'consultIssueBtnAsk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four image views get no listener here. The activity attaches those itself in
        // addListener, each listener passing its own slot index.
        view = finder.findRequiredView(source, R.id.sdv_img0, "field 'sdvImg0'");
        target.sdvImg0 = finder.castView(view, R.id.sdv_img0, "field 'sdvImg0'");
        view = finder.findRequiredView(source, R.id.sdv_img1, "field 'sdvImg1'");
        target.sdvImg1 = finder.castView(view, R.id.sdv_img1, "field 'sdvImg1'");
        view = finder.findRequiredView(source, R.id.sdv_img2, "field 'sdvImg2'");
        target.sdvImg2 = finder.castView(view, R.id.sdv_img2, "field 'sdvImg2'");
        view = finder.findRequiredView(source, R.id.sdv_img3, "field 'sdvImg3'");
        target.sdvImg3 = finder.castView(view, R.id.sdv_img3, "field 'sdvImg3'");
    }

    /**
     * Nulls every field that bind assigned, so the activity no longer references the views. The
     * click listeners set on the views are not removed.
     */
    @Override
    public void unbind(T target) {
        target.consultIssueEtIssue = null;
        target.consultIssueTvAddress = null;
        target.consultIssueLayoutAddress = null;
        target.consultIssueTvType = null;
        target.consultIssueLayoutType = null;
        target.consultIssueTvRange = null;
        target.consultIssueLayoutRange = null;
        target.consultIssueBtnAsk = null;
        target.sdvImg0 = null;
        target.sdvImg1 = null;
        target.sdvImg2 = null;
        target.sdvImg3 = null;
    }
}
