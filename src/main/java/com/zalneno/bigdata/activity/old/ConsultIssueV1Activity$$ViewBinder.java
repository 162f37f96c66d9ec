/*
 * Connects the consult-issue screen's views to a ConsultIssueV1Activity. bind looks up each
 * required view by resource id in the source and casts it into the matching package-visible field
 * of the target. It gives the address layout, type layout, range layout and ask button a
 * debouncing click listener, and every one of those listeners forwards the click to the target's
 * onViewClicked. unbind nulls the same nine fields, so after it runs the target holds no view
 * references.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;


import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * Generic over T so any subclass of ConsultIssueV1Activity can use the same binding; the target
 * fields are package-private, which is why this class, in the same package, can assign them
 * directly.
 */
public class ConsultIssueV1Activity$$ViewBinder<T extends ConsultIssueV1Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws instead of returning null when the id is not found in the
        // source, and the description string names the field in that error.
        view = finder.findRequiredView(source, R.id.consult_issue_et_issue, "field 'consultIssueEtIssue'");
        target.consultIssueEtIssue = finder.castView(view, R.id.consult_issue_et_issue, "field 'consultIssueEtIssue'");
        view = finder.findRequiredView(source, R.id.consult_issue_picture, "field 'consultIssuePicture'");
        target.consultIssuePicture = finder.castView(view, R.id.consult_issue_picture, "field 'consultIssuePicture'");
        view = finder.findRequiredView(source, R.id.consult_issue_tv_address, "field 'consultIssueTvAddress'");
        target.consultIssueTvAddress = finder.castView(view, R.id.consult_issue_tv_address, "field 'consultIssueTvAddress'");
        // The description names both the field and onViewClicked because this view serves both, so
        // a missing view is reported against the click handler as well.
        view = finder.findRequiredView(source, R.id.consult_issue_layout_address, "field 'consultIssueLayoutAddress' and method 'onViewClicked'");
        target.consultIssueLayoutAddress = finder.castView(view, R.id.consult_issue_layout_address, "field 'consultIssueLayoutAddress'");
        // The listener goes on the view just found, not on the cast field;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap runs the handler once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // All four clickable views share this one handler, and onViewClicked tells
                        // them apart by view id.
                        target.onViewClicked(p0);
                    }
                });

        view = finder.findRequiredView(source, R.id.consult_issue_tv_type, "field 'consultIssueTvType'");
        target.consultIssueTvType = finder.castView(view, R.id.consult_issue_tv_type, "field 'consultIssueTvType'");
        view = finder.findRequiredView(source, R.id.consult_issue_layout_type, "field 'consultIssueLayoutType' and method 'onViewClicked'");
        target.consultIssueLayoutType = finder.castView(view, R.id.consult_issue_layout_type, "field 'consultIssueLayoutType'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });

        view = finder.findRequiredView(source, R.id.consult_issue_tv_range, "field 'consultIssueTvRange'");
        target.consultIssueTvRange = finder.castView(view, R.id.consult_issue_tv_range, "field 'consultIssueTvRange'");
        view = finder.findRequiredView(source, R.id.consult_issue_layout_range, "field 'consultIssueLayoutRange' and method 'onViewClicked'");
        target.consultIssueLayoutRange = finder.castView(view, R.id.consult_issue_layout_range, "field 'consultIssueLayoutRange'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });

        // The ask button is bound the same way as the layouts: a field plus the shared click
        // handler.
        view = finder.findRequiredView(source, R.id.consult_issue_btn_ask, "field 'consultIssueBtnAsk' and method 'onViewClicked'");
        target.consultIssueBtnAsk = finder.castView(view, R.id.consult_issue_btn_ask, "field 'consultIssueBtnAsk'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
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
        // Clears every field that bind set, in the same order; the click listeners stay attached
        // to the views themselves.
        target.consultIssueEtIssue = null;
        target.consultIssuePicture = null;
        target.consultIssueTvAddress = null;
        target.consultIssueLayoutAddress = null;
        target.consultIssueTvType = null;
        target.consultIssueLayoutType = null;
        target.consultIssueTvRange = null;
        target.consultIssueLayoutRange = null;
        target.consultIssueBtnAsk = null;
    }
}
