/*
 * Connects the answer-detail screen's single WebView field to its layout view, and releases it on
 * unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class AnswerDetailActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.AnswerDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The lookup is required, so a layout without answer_detail_wv fails here with the quoted
        // field name.
        View view;
        view = finder.findRequiredView(source, R.id.answer_detail_wv, "field 'answerDetailWv'");
        target.answerDetailWv = finder.castView(view, R.id.answer_detail_wv, "field 'answerDetailWv'");
    }

    @Override
    public void unbind(T target) {
        target.answerDetailWv = null;
    }
}
