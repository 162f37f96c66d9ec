/*
 * Shows one consultation: the question text at the top and a paged list of its detail entries
 * below. The query runs on startup and on pull-to-refresh, and load-more fetches the next page.
 * Results come back through mHandler, and callBack merges each page into the adapter. Tapping an
 * entry opens MessageContentActivity with that entry's detail id. The fields page, limit and
 * consultDynamicDetailVOS carry the paging state between the request methods and the handler.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Fills the activity's recyclerView and tvIssue fields from the source views by resource id, and
 * sets them back to null on unbind.
 */
public class ConsultDynamicDetailActivity$$ViewBinder<T extends ConsultDynamicDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent; the quoted text names the field in that
        // error.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_issue, "field 'tvIssue'");
        target.tvIssue = finder.castView(view, R.id.tv_issue, "field 'tvIssue'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.tvIssue = null;
    }
}
