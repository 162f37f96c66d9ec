/*
 * Binds the video screen's views to the activity: bind finds the player view, loading overlay and
 * fullscreen image by id, casts each into its field and routes the image's clicks to
 * onViewClicked. unbind clears the same three fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class TechnologyTrainingVideoDetailNewActivity$$ViewBinder<T extends TechnologyTrainingVideoDetailNewActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.VideoView, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.VideoView, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.LoadingView, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.LoadingView, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.img_fullscreen, "field 'imgFullscreen' and method 'onViewClicked'");
    target.imgFullscreen = finder.castView(view, R.id.img_fullscreen, "field 'imgFullscreen'");
    // The debouncing listener ignores a click that arrives too soon after the last one, so a fast
    // double tap does not toggle fullscreen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mVideoView = null;
    target.mLoadingView = null;
    target.imgFullscreen = null;
  }
}
