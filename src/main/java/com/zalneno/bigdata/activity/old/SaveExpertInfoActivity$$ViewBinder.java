/*
 * Connects the expert-info layout to SaveExpertInfoActivity. bind looks up each needed view by
 * resource id in the given source and stores sixteen of them in the activity's package-visible
 * fields. It also gives sixteen views, fifteen rows plus the submit button, click listeners that
 * all forward to the one target.onViewClicked method, which tells them apart by view id.
 * findRequiredView fails with an error naming the field when an id is absent, so the layout with
 * all these ids must already be set when bind runs. unbind later clears the same fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * The bound on T lets this binder serve SaveExpertInfoActivity or a subclass of it, with every
 * field write checked against the base class.
 */
public class SaveExpertInfoActivity$$ViewBinder<T extends SaveExpertInfoActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One reused local: each lookup overwrites it, so each listener has to be attached before
		// the next lookup replaces view.
		View view;
		// The description string is used only in the error raised when the id is missing from
		// source, so it names the field that could not be bound.
		view = finder.findRequiredView(source, R.id.iv_expert_avatar, "field 'ivExpertAvatar'");
		// castView converts the found View to the field's declared type, here SimpleDraweeView, so
		// a widget of the wrong type in the layout fails at bind time rather than later in the
		// activity.
		target.ivExpertAvatar = finder.castView(view, R.id.iv_expert_avatar, "field 'ivExpertAvatar'");
		view = finder.findRequiredView(source, R.id.tv_expert_true_name, "field 'tvExpertTrueName'");
		target.tvExpertTrueName = finder.castView(view, R.id.tv_expert_true_name, "field 'tvExpertTrueName'");
		view = finder.findRequiredView(source, R.id.tv_expert_sex, "field 'tvExpertSex'");
		target.tvExpertSex = finder.castView(view, R.id.tv_expert_sex, "field 'tvExpertSex'");
		view = finder.findRequiredView(source, R.id.tv_expert_title, "field 'tvExpertTitle'");
		target.tvExpertTitle = finder.castView(view, R.id.tv_expert_title, "field 'tvExpertTitle'");
		view = finder.findRequiredView(source, R.id.tv_expert_company, "field 'tvExpertCompany'");
		target.tvExpertCompany = finder.castView(view, R.id.tv_expert_company, "field 'tvExpertCompany'");
		view = finder.findRequiredView(source, R.id.tv_expert_address, "field 'tvExpertAddress'");
		target.tvExpertAddress = finder.castView(view, R.id.tv_expert_address, "field 'tvExpertAddress'");
		view = finder.findRequiredView(source, R.id.tv_expert_address_detail, "field 'tvExpertAddressDetail'");
		target.tvExpertAddressDetail = finder.castView(view, R.id.tv_expert_address_detail, "field 'tvExpertAddressDetail'");
		view = finder.findRequiredView(source, R.id.tv_expert_title_number, "field 'tvExpertTitleNumber'");
		target.tvExpertTitleNumber = finder.castView(view, R.id.tv_expert_title_number, "field 'tvExpertTitleNumber'");
		view = finder.findRequiredView(source, R.id.iv_expert_title_photo, "field 'ivExpertTitlePhoto'");
		target.ivExpertTitlePhoto = finder.castView(view, R.id.iv_expert_title_photo, "field 'ivExpertTitlePhoto'");
		view = finder.findRequiredView(source, R.id.tv_expert_id_number, "field 'tvExpertIdNumber'");
		target.tvExpertIdNumber = finder.castView(view, R.id.tv_expert_id_number, "field 'tvExpertIdNumber'");
		view = finder.findRequiredView(source, R.id.iv_expert_id_photo, "field 'ivExpertIdPhoto'");
		target.ivExpertIdPhoto = finder.castView(view, R.id.iv_expert_id_photo, "field 'ivExpertIdPhoto'");
		view = finder.findRequiredView(source, R.id.tv_expert_achievement, "field 'tvExpertAchievement'");
		target.tvExpertAchievement = finder.castView(view, R.id.tv_expert_achievement, "field 'tvExpertAchievement'");
		view = finder.findRequiredView(source, R.id.tv_expert_intro, "field 'tvExpertIntro'");
		target.tvExpertIntro = finder.castView(view, R.id.tv_expert_intro, "field 'tvExpertIntro'");
		view = finder.findRequiredView(source, R.id.tv_expert_area, "field 'tvExpertArea'");
		target.tvExpertArea = finder.castView(view, R.id.tv_expert_area, "field 'tvExpertArea'");
		view = finder.findRequiredView(source, R.id.tv_expert_company_other, "field 'tvExpertCompanyOther'");
		target.tvExpertCompanyOther = finder.castView(view, R.id.tv_expert_company_other, "field 'tvExpertCompanyOther'");
		// This row is both kept in a field, so the activity can show or hide it, and made
		// clickable, which is why its description mentions both the field and the method.
		view = finder.findRequiredView(source, R.id.rl_expert_company_other, "field 'rlExpertCompanyOther' and method 'onViewClicked'");
		target.rlExpertCompanyOther = finder.castView(view, R.id.rl_expert_company_other, "field 'rlExpertCompanyOther'");
		// DebouncingOnClickListener collapses rapid repeat taps before doClick runs; target is
		// final so the anonymous class can capture it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The clicked view is passed through unchanged, so one handler can serve every row
				// by switching on its id.
				target.onViewClicked(p0);
			}
		});
		// From here on, rows are only made clickable and no field receives them, so the activity
		// reaches them only through the View given to onViewClicked.
		view = finder.findRequiredView(source, R.id.rl_expert_avatar, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_expert_true_name, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_expert_sex, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_expert_title, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_expert_company, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_expert_address, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_expert_address_detail, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_expert_title_number, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_expert_title_photo, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_expert_id_number, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_expert_id_photo, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_expert_achievement, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_expert_intro, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_expert_area, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The submit button shares the same handler; onViewClicked sends this id to submitValue.
		view = finder.findRequiredView(source, R.id.btn_expert_submit, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Clears only the fields that bind set, so the activity stops holding those views; the click
	 * listeners stay attached to the views themselves.
	 */
	@Override
	public void unbind(T target) {
		target.ivExpertAvatar = null;
		target.tvExpertTrueName = null;
		target.tvExpertSex = null;
		target.tvExpertTitle = null;
		target.tvExpertCompany = null;
		target.tvExpertAddress = null;
		target.tvExpertAddressDetail = null;
		target.tvExpertTitleNumber = null;
		target.ivExpertTitlePhoto = null;
		target.tvExpertIdNumber = null;
		target.ivExpertIdPhoto = null;
		target.tvExpertAchievement = null;
		target.tvExpertIntro = null;
		target.tvExpertArea = null;
		target.tvExpertCompanyOther = null;
		target.rlExpertCompanyOther = null;
	}
}
