/*
 * Links the expert field screen's views to its activity. Two text views and the group layout
 * become fields, while the classification row, the area row and the add button only get click
 * listeners that forward to onViewClicked. A required view missing from the layout makes bind
 * throw, using the quoted description. unbind clears just the three fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class ExpertInfoAreaActivity$$ViewBinder<T extends ExpertInfoAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_expert_classification, "field 'tvExpertClassification'");
    target.tvExpertClassification = finder.castView(view, R.id.tv_expert_classification, "field 'tvExpertClassification'");
    view = finder.findRequiredView(source, R.id.tv_expert_area, "field 'tvExpertArea'");
    target.tvExpertArea = finder.castView(view, R.id.tv_expert_area, "field 'tvExpertArea'");
    view = finder.findRequiredView(source, R.id.layout_expert_group, "field 'layoutExpertGroup'");
    target.layoutExpertGroup = finder.castView(view, R.id.layout_expert_group, "field 'layoutExpertGroup'");
    // Only a listener is attached here, so no field keeps this view; the activity tells the three
    // buttons apart by id.
    view = finder.findRequiredView(source, R.id.rl_expert_classification, "method 'onViewClicked'");
    // Each listener is debouncing, so rapid repeat taps are suppressed rather than all forwarded.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_expert_area, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_expert_add, "method 'onViewClicked'");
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
    target.tvExpertClassification = null;
    target.tvExpertArea = null;
    target.layoutExpertGroup = null;
  }
}
