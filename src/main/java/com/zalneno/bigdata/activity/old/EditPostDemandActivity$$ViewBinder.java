/*
 * Generated ButterKnife binder for EditPostDemandActivity: bind finds the edit field and hint
 * label by id, failing with the quoted field name if either is missing, and casts them; unbind
 * sets both back to null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class EditPostDemandActivity$$ViewBinder<T extends EditPostDemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_post_edt, "field 'editPostEdt'");
    target.editPostEdt = finder.castView(view, R.id.edit_post_edt, "field 'editPostEdt'");
    view = finder.findRequiredView(source, R.id.edit_post_tv_hint, "field 'editPostTvHint'");
    target.editPostTvHint = finder.castView(view, R.id.edit_post_tv_hint, "field 'editPostTvHint'");
  }

  @Override public void unbind(T target) {
    target.editPostEdt = null;
    target.editPostTvHint = null;
  }
}
