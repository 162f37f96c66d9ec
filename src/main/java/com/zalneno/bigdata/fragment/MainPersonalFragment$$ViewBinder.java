/*
 * Connects the personal fragment to its inflated layout. bind looks up each required view by id
 * and stores eight of them in the fragment's fields. It also attaches one debouncing click
 * listener to each of eighteen views, and every listener forwards to the fragment's single
 * onClick. unbind clears the eight fields again. The fragment decides what a click does by
 * switching on the view id, so this binder only wires views and keeps no state of its own.
 */
package com.zalneno.bigdata.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T is bounded by MainPersonalFragment so the binder can assign the fragment's package-private
 * view fields and call its public onClick(View).
 */
public class MainPersonalFragment$$ViewBinder<T extends MainPersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever root the Finder searches, either a view or an activity. If a layout lacks
   * one of these ids, findRequiredView fails with an error that includes the quoted description,
   * so that text says which field or method needed the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call below attaches to the
    // view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.personal_info_sdv_header, "field 'personalInfoSdvHeader'");
    // castView checks the found view against the field's declared type, here SimpleDraweeView. If
    // the layout uses another widget class for this id, binding fails instead of storing a wrongly
    // typed view.
    target.personalInfoSdvHeader = finder.castView(view, R.id.personal_info_sdv_header, "field 'personalInfoSdvHeader'");
    view = finder.findRequiredView(source, R.id.personal_info_tv_name, "field 'personalInfoTvName'");
    target.personalInfoTvName = finder.castView(view, R.id.personal_info_tv_name, "field 'personalInfoTvName'");
    view = finder.findRequiredView(source, R.id.personal_info_iv_sex, "field 'personalInfoIvSex'");
    target.personalInfoIvSex = finder.castView(view, R.id.personal_info_iv_sex, "field 'personalInfoIvSex'");
    view = finder.findRequiredView(source, R.id.personal_info_tv_nick, "field 'personalInfoTvNick'");
    target.personalInfoTvNick = finder.castView(view, R.id.personal_info_tv_nick, "field 'personalInfoTvNick'");
    view = finder.findRequiredView(source, R.id.personal_info_tv_tip, "field 'personalInfoTvTip'");
    target.personalInfoTvTip = finder.castView(view, R.id.personal_info_tv_tip, "field 'personalInfoTvTip'");
    // The description names both the field and the onClick method because this view is stored and
    // also gets a listener.
    view = finder.findRequiredView(source, R.id.personal_info_tv_login, "field 'personalInfoTvLogin' and method 'onClick'");
    target.personalInfoTvLogin = finder.castView(view, R.id.personal_info_tv_login, "field 'personalInfoTvLogin'");
    // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all its instances.
    // After a click on any of these views, further clicks on all of them are dropped until the
    // flag is reset on the next main-loop pass, which blocks double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every listener hands over the clicked view itself, so the fragment's onClick can tell
        // the eighteen views apart only by getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_ll_account_manager, "field 'personalInfoLlAccountManager' and method 'onClick'");
    target.personalInfoLlAccountManager = finder.castView(view, R.id.personal_info_ll_account_manager, "field 'personalInfoLlAccountManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_ll_audit, "field 'personalInfoLlAudit' and method 'onClick'");
    target.personalInfoLlAudit = finder.castView(view, R.id.personal_info_ll_audit, "field 'personalInfoLlAudit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // From here on the views are only looked up to get a listener and are not kept in fields, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.personal_info_rl_my_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_sign, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_attention, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_questions, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_answer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_about, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_my_nb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_talents_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_wifi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_my_farm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_enterprise, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // rl_test follows the same pattern: it must exist in the layout, and its click reaches
    // onClick, which opens AActivity through the login check.
    view = finder.findRequiredView(source, R.id.rl_test, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight stored fields are set to null. The click listeners stay attached to their
   * views, and after this the fragment must not touch the fields until bind runs again.
   */
  @Override public void unbind(T target) {
    target.personalInfoSdvHeader = null;
    target.personalInfoTvName = null;
    target.personalInfoIvSex = null;
    target.personalInfoTvNick = null;
    target.personalInfoTvTip = null;
    target.personalInfoTvLogin = null;
    target.personalInfoLlAccountManager = null;
    target.personalInfoLlAudit = null;
  }
}
