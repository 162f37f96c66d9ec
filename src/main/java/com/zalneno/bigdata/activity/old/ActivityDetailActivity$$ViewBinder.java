/*
 * Generated ButterKnife binder for the activity detail screen. bind looks up each of the 26 views
 * by resource id in the given source, casts it to the declared field type and stores it on the
 * target. Four of these views also get a click listener that forwards to target.onViewClicked,
 * which tells them apart by view id. unbind nulls the same 26 fields. The description strings
 * appear only in the error raised when a view is missing or has the wrong type.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.ninegrid.NineGridView;

public class ActivityDetailActivity$$ViewBinder<T extends ActivityDetailActivity>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * Required lookups throw as soon as an id is absent from the layout, so a layout change that
	 * drops one of these ids fails at bind time rather than later.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// castView checks the found view against the field's type, here SimpleDraweeView, so
		// changing a widget's class in the layout must be matched in the field declaration.
		view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
		target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
		target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
		view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
		target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
		view = finder.findRequiredView(source, R.id.tv_reg_start_time, "field 'tvRegStartTime'");
		target.tvRegStartTime = finder.castView(view, R.id.tv_reg_start_time, "field 'tvRegStartTime'");
		view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
		target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
		view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
		target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
		view = finder.findRequiredView(source, R.id.tv_zbf_name, "field 'tvZbfName'");
		target.tvZbfName = finder.castView(view, R.id.tv_zbf_name, "field 'tvZbfName'");
		view = finder.findRequiredView(source, R.id.tv_zbf_contacts, "field 'tvZbfContacts'");
		target.tvZbfContacts = finder.castView(view, R.id.tv_zbf_contacts, "field 'tvZbfContacts'");
		// The description names both the field and the handler because this view serves as both;
		// it only shows up in the failure message.
		view = finder.findRequiredView(source, R.id.tv_zbf_tel, "field 'tvZbfTel' and method 'onViewClicked'");
		target.tvZbfTel = finder.castView(view, R.id.tv_zbf_tel, "field 'tvZbfTel'");
		// The listener goes on the view just assigned to the field. DebouncingOnClickListener is
		// ButterKnife's wrapper that ignores a click arriving while a previous one is still
		// pending, so a quick double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The final target is the activity passed to bind; the clicked view is passed on
				// so onViewClicked can switch on its id.
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_cbf_name, "field 'tvCbfName'");
		target.tvCbfName = finder.castView(view, R.id.tv_cbf_name, "field 'tvCbfName'");
		view = finder.findRequiredView(source, R.id.tv_cbf_contacts, "field 'tvCbfContacts'");
		target.tvCbfContacts = finder.castView(view, R.id.tv_cbf_contacts, "field 'tvCbfContacts'");
		view = finder.findRequiredView(source, R.id.tv_cbf_tel, "field 'tvCbfTel' and method 'onViewClicked'");
		target.tvCbfTel = finder.castView(view, R.id.tv_cbf_tel, "field 'tvCbfTel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.view, "field 'view'");
		// This field is a plain View, so no cast is needed.
		target.view = view;
		view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
		target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvCommentName'");
		target.tvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'tvCommentName'");
		view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'tvCommentTime'");
		target.tvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'tvCommentTime'");
		view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
		target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
		view = finder.findRequiredView(source, R.id.iv_seller_head, "field 'ivSellerHead'");
		target.ivSellerHead = finder.castView(view, R.id.iv_seller_head, "field 'ivSellerHead'");
		view = finder.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName'");
		target.tvSellerName = finder.castView(view, R.id.tv_seller_name, "field 'tvSellerName'");
		view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
		target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
		view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
		target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
		// The sign-up button's clicks go to the same handler, which decides there between login
		// and sign-up.
		view = finder.findRequiredView(source, R.id.bt_sing_up, "field 'btSingUp' and method 'onViewClicked'");
		target.btSingUp = finder.castView(view, R.id.bt_sing_up, "field 'btSingUp'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.layout_sign_up, "field 'layoutSignUp'");
		target.layoutSignUp = finder.castView(view, R.id.layout_sign_up, "field 'layoutSignUp'");
		// The nine-grid is only located here; the activity fills it later through setAdapter.
		view = finder.findRequiredView(source, R.id.nineGrid, "field 'nineGrid'");
		target.nineGrid = finder.castView(view, R.id.nineGrid, "field 'nineGrid'");
		view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
		target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
	}

	/**
	 * Clears every field assigned in bind so the activity stops holding its views; the click
	 * listeners stay on the views themselves.
	 */
	@Override
	public void unbind(T target) {
		target.ivImage = null;
		target.tvTitle = null;
		target.tvPrice = null;
		target.tvType = null;
		target.tvRegStartTime = null;
		target.tvStartTime = null;
		target.tvAddress = null;
		target.tvZbfName = null;
		target.tvZbfContacts = null;
		target.tvZbfTel = null;
		target.tvCbfName = null;
		target.tvCbfContacts = null;
		target.tvCbfTel = null;
		target.view = null;
		target.rlComment = null;
		target.tvCommentName = null;
		target.tvCommentTime = null;
		target.tvCommentContent = null;
		target.ivSellerHead = null;
		target.tvSellerName = null;
		target.tvMessage = null;
		target.scrollview = null;
		target.btSingUp = null;
		target.layoutSignUp = null;
		target.nineGrid = null;
		target.tvIntroduce = null;
	}

}
