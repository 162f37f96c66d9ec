/*
 * Binds the seven view fields of a FarmAccountStatisticsFragment to views in its layout and clears
 * them on unbind. tv_time, tv_out and tv_in also get click listeners, and each forwards to
 * target.onViewClicked with the clicked view. onViewClicked tells them apart by id. The other four
 * views are looked up and stored without listeners.
 */
package com.zalneno.bigdata.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class FarmAccountStatisticsFragment$$ViewBinder<T extends FarmAccountStatisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // DebouncingOnClickListener collapses clicks that arrive in quick succession into one call. A
    // fast double tap does not open two pickers or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_out and tv_in share onViewClicked with tv_time. The view's id passed as p0 selects the
    // branch there.
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
    target.tvOut = finder.castView(view, R.id.tv_out, "field 'tvOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
    target.tvIn = finder.castView(view, R.id.tv_in, "field 'tvIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTotal, tvMoney, tvType and recyclerView are display-only, so no listener is attached.
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Runs from the fragment's onDestroyView. After this the fragment's handler sees a null
   * recyclerView and drops replies.
   */
  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvOut = null;
    target.tvIn = null;
    target.tvTotal = null;
    target.tvMoney = null;
    target.tvType = null;
    target.recyclerView = null;
  }
}
