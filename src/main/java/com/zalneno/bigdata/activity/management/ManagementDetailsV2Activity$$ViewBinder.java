/*
 * Connects the activity's views to its fields and click handling through ButterKnife. bind looks
 * up each required view by id in source through the Finder and casts it into the matching field of
 * target. For the tappable ones it also installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind clears the same fields afterwards. bind must run before any of
 * these fields is read, and every id must exist in the inflated layout, because findRequiredView
 * is used for all of them and fails when a view is absent.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * The type parameter lets the same binder fill the fields of the activity or of any subclass of
 * it, since it only touches fields declared on ManagementDetailsV2Activity.
 */
public class ManagementDetailsV2Activity$$ViewBinder<T extends ManagementDetailsV2Activity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each entry follows the same steps: look up the view, cast it into its field, then, for
   * clickable entries only, attach a listener. The local view is reused from one entry to the
   * next, so each listener is attached to the view looked up just before it.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The description string is only used to build the error message when the id is missing or has
    // the wrong type, which is why it names both the field and the click method.
    View view = finder.findRequiredView(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName' and method 'onViewClicked'");
    target.tvEnterpriseName = (finder.castView(view, R.id.tv_enterprise_name, "field 'tvEnterpriseName'"));
    // The debouncing listener lets only one click through until the main thread has finished the
    // current frame, so a rapid double tap opens a target screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // Every clickable view routes to the same onViewClicked, which tells the views apart by
        // v.getId(), so a new clickable view needs a matching case there.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_1, "field 'layout1' and method 'onViewClicked'");
    target.layout1 = (finder.castView(view, R.id.layout_1, "field 'layout1'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    // These three message fields get no listener; they are only written by the activity's handler
    // when the latest message arrives.
    view = finder.findRequiredView(source, R.id.tv_msg_name, "field 'tvMsgName'");
    target.tvMsgName = (finder.castView(view, R.id.tv_msg_name, "field 'tvMsgName'"));
    view = finder.findRequiredView(source, R.id.tv_msg_time, "field 'tvMsgTime'");
    target.tvMsgTime = (finder.castView(view, R.id.tv_msg_time, "field 'tvMsgTime'"));
    view = finder.findRequiredView(source, R.id.tv_msg_operation, "field 'tvMsgOperation'");
    target.tvMsgOperation = (finder.castView(view, R.id.tv_msg_operation, "field 'tvMsgOperation'"));
    view = finder.findRequiredView(source, R.id.layout_1_1, "field 'layout11' and method 'onViewClicked'");
    target.layout11 = (finder.castView(view, R.id.layout_1_1, "field 'layout11'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    // layout2 and layout3 are section containers: the activity only toggles their visibility,
    // while taps go to their child entries.
    view = finder.findRequiredView(source, R.id.layout_2, "field 'layout2'");
    target.layout2 = (finder.castView(view, R.id.layout_2, "field 'layout2'"));
    view = finder.findRequiredView(source, R.id.layout_3, "field 'layout3'");
    target.layout3 = (finder.castView(view, R.id.layout_3, "field 'layout3'"));
    view = finder.findRequiredView(source, R.id.layout_3_1, "field 'layout31' and method 'onViewClicked'");
    target.layout31 = (finder.castView(view, R.id.layout_3_1, "field 'layout31'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_3_2, "field 'layout32' and method 'onViewClicked'");
    target.layout32 = (finder.castView(view, R.id.layout_3_2, "field 'layout32'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_3_3, "field 'layout33' and method 'onViewClicked'");
    target.layout33 = (finder.castView(view, R.id.layout_3_3, "field 'layout33'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_3_4, "field 'layout34' and method 'onViewClicked'");
    target.layout34 = (finder.castView(view, R.id.layout_3_4, "field 'layout34'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_4, "field 'layout4'");
    target.layout4 = (finder.castView(view, R.id.layout_4, "field 'layout4'"));
    view = finder.findRequiredView(source, R.id.layout_4_1, "field 'layout41' and method 'onViewClicked'");
    target.layout41 = (finder.castView(view, R.id.layout_4_1, "field 'layout41'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_5, "field 'layout5'");
    target.layout5 = (finder.castView(view, R.id.layout_5, "field 'layout5'"));
    view = finder.findRequiredView(source, R.id.layout_5_1, "field 'layout51' and method 'onViewClicked'");
    target.layout51 = (finder.castView(view, R.id.layout_5_1, "field 'layout51'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_5_2, "field 'layout52' and method 'onViewClicked'");
    target.layout52 = (finder.castView(view, R.id.layout_5_2, "field 'layout52'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_5_3, "field 'layout53' and method 'onViewClicked'");
    target.layout53 = (finder.castView(view, R.id.layout_5_3, "field 'layout53'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_5_4, "field 'layout54' and method 'onViewClicked'");
    target.layout54 = (finder.castView(view, R.id.layout_5_4, "field 'layout54'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    // tv21 and tv22 are TextViews but still take clicks, acting as entries of the member section.
    view = finder.findRequiredView(source, R.id.tv_2_1, "field 'tv21' and method 'onViewClicked'");
    target.tv21 = (finder.castView(view, R.id.tv_2_1, "field 'tv21'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_2_2, "field 'tv22' and method 'onViewClicked'");
    target.tv22 = (finder.castView(view, R.id.tv_2_2, "field 'tv22'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
  }
  
  /**
   * Drops every bound reference so the target no longer points at the views; the click listeners
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target)
  {
    // The fields are cleared in the same order bind set them, and each one set in bind appears
    // here, which keeps the two methods easy to check against each other.
    target.tvEnterpriseName = null;
    target.layout1 = null;
    target.tvMsgName = null;
    target.tvMsgTime = null;
    target.tvMsgOperation = null;
    target.layout11 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout31 = null;
    target.layout32 = null;
    target.layout33 = null;
    target.layout34 = null;
    target.layout4 = null;
    target.layout41 = null;
    target.layout5 = null;
    target.layout51 = null;
    target.layout52 = null;
    target.layout53 = null;
    target.layout54 = null;
    target.tv21 = null;
    target.tv22 = null;
  }
}
