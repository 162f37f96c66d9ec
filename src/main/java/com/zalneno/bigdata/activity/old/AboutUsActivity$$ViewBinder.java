/*
 * Generated ButterKnife binder that finds the about screen's image and version label in the bound
 * source and stores them on the activity; unbind clears both references.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
		target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
		view = finder.findRequiredView(source, R.id.tv_about_us_version, "field 'tvAboutUsVersion'");
		target.tvAboutUsVersion = finder.castView(view, R.id.tv_about_us_version, "field 'tvAboutUsVersion'");
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields lets the activity stop holding its views.
		target.imageView = null;
		target.tvAboutUsVersion = null;
	}

}
