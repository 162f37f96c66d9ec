/*
 * Looks up the ask screen's list view and text field by resource id in the given source and casts
 * each one onto the target activity's matching field; unbind clears both fields again.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class TechnologyAskActivity$$ViewBinder<T extends TechnologyAskActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source, so the layout must contain
        // both ids before bind runs.
        view = finder.findRequiredView(source, R.id.search_ask_lv, "field 'searchAskLv'");
        target.searchAskLv = finder.castView(view, R.id.search_ask_lv, "field 'searchAskLv'");
        view = finder.findRequiredView(source, R.id.search_ask_et, "field 'searchAskEt'");
        target.searchAskEt = finder.castView(view, R.id.search_ask_et, "field 'searchAskEt'");
    }

    @Override
    public void unbind(T target) {
        target.searchAskLv = null;
        target.searchAskEt = null;

    }
}
