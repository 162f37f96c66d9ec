/*
 * Binds PostDemandActivity's views and click handlers using ButterKnife's generated-binder
 * pattern. bind looks up twelve views by resource id and stores them in the target's
 * package-private TextView fields. It then attaches a debounced click listener to eleven row and
 * button views, and each listener forwards the clicked view to target.onViewClicked. unbind clears
 * the twelve stored references. Every view id used here must exist in the layout inflated from the
 * source, or binding fails.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * The type bound lets the binder write the target's package-private fields directly, so it has to
 * stay in the same package as PostDemandActivity.
 */
public class PostDemandActivity$$ViewBinder<T extends PostDemandActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup; each pair of statements finds a view and
   * then casts and assigns it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source; the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.tv_post_task, "field 'tvPostTask'");
    // castView casts to the field's declared type, TextView, and reports the same description if
    // the view is of another type.
    target.tvPostTask = finder.castView(view, R.id.tv_post_task, "field 'tvPostTask'");
    view = finder.findRequiredView(source, R.id.tv_contact_people, "field 'tvContactPeople'");
    target.tvContactPeople = finder.castView(view, R.id.tv_contact_people, "field 'tvContactPeople'");
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum'");
    target.tvPeopleNum = finder.castView(view, R.id.tv_people_num, "field 'tvPeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_demand, "field 'tvDemand'");
    target.tvDemand = finder.castView(view, R.id.tv_demand, "field 'tvDemand'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    // postTask and demand hold the label views whose text initMember switches between the two
    // posting modes.
    view = finder.findRequiredView(source, R.id.post_task, "field 'postTask'");
    target.postTask = finder.castView(view, R.id.post_task, "field 'postTask'");
    view = finder.findRequiredView(source, R.id.demand, "field 'demand'");
    target.demand = finder.castView(view, R.id.demand, "field 'demand'");
    // The row containers take the clicks and the tv fields inside them only display values;
    // onViewClicked tells the rows apart by view id.
    view = finder.findRequiredView(source, R.id.rl_post_task, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so a quick double tap does not open two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contact_people, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_people_num, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_demand, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_start_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_end_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // btn_post goes through the same onViewClicked method, where its id leads to submit.
    view = finder.findRequiredView(source, R.id.btn_post, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvPostTask = null;
    target.tvContactPeople = null;
    target.tvPeopleNum = null;
    target.tvPrice = null;
    target.tvDemand = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.tvTel = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.postTask = null;
    target.demand = null;
  }
}
