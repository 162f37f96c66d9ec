/*
 * Binds SmallVideoActivity's layout views to its fields and wires their clicks, then releases the
 * fields again. bind looks up each id in source, casts the view to the field's type and stores it
 * on target. The full-screen icon calls the no-argument onViewClicked. The other clickable views
 * pass themselves to onViewClicked(View), so the activity tells them apart by id. unbind clears
 * the same fields that bind set.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class SmallVideoActivity$$ViewBinder<T extends SmallVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every view listed here must exist in the layout; castView then converts it to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.VideoView, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.VideoView, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.LoadingView, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.LoadingView, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.img_fullscreen, "field 'imgFullscreen' and method 'onViewClicked'");
    target.imgFullscreen = finder.castView(view, R.id.img_fullscreen, "field 'imgFullscreen'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has run again
    // after the previous one, so a quick double tap toggles full screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Full screen uses the no-argument overload because its handler toggles state instead of
        // branching on the view id.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked(View) branch on its id; collect, praise,
        // comment, share and follow all share that one handler.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Avatar and name are bound only for display and get no listener.
    view = finder.findRequiredView(source, R.id.sdv_img, "field 'sdvImg'");
    target.sdvImg = finder.castView(view, R.id.sdv_img, "field 'sdvImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_user gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_user, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the ten bound fields so the activity stops referencing the views; the listeners set in
   * bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mVideoView = null;
    target.mLoadingView = null;
    target.imgFullscreen = null;
    target.tvCollect = null;
    target.tvZan = null;
    target.tvComment = null;
    target.tvShare = null;
    target.sdvImg = null;
    target.tvName = null;
    target.tvFollow = null;
  }
}
