/*
 * Connects the nine view fields of ConsultDetailActivity to views in its layout, and releases them
 * again. bind finds each id with findRequiredView, which fails when the view is missing, and then
 * casts the view to the field's declared type. unbind sets the same fields back to null so the
 * activity no longer holds the views. The activity calls ButterKnife.bind in onCreate, and any
 * code that touches these fields needs bind to have run first.
 */
package com.zalneno.bigdata.activity.mainConsult;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class ConsultDetailActivity$$ViewBinder<T extends ConsultDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.iv_evaluate, "field 'ivEvaluate'");
    target.ivEvaluate = finder.castView(view, R.id.iv_evaluate, "field 'ivEvaluate'");
    view = finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'");
    target.etMsg = finder.castView(view, R.id.et_msg, "field 'etMsg'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.layout_bottom2, "field 'layoutBottom2'");
    target.layoutBottom2 = finder.castView(view, R.id.layout_bottom2, "field 'layoutBottom2'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.ivImg = null;
    target.ivEvaluate = null;
    target.etMsg = null;
    target.tvSend = null;
    target.layoutBottom = null;
    target.layoutBottom2 = null;
    target.tvStatus = null;
    target.tvTips = null;
  }
}
