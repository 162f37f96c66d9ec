/*
 * Connects the expert account screen's layout to its activity. bind looks up each view by resource
 * id in the source, casts it to the field's type and stores it on the target. It then attaches
 * click handlers to the tappable rows and the logout button. Every handler forwards to the
 * target's single onViewClicked, which branches on the clicked view's id. unbind clears only the
 * stored view fields and leaves the listeners on the views. bind must run before the activity
 * touches any of these fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AccountExpertManagementActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.AccountExpertManagementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The parameters are final so the anonymous click listeners below can capture target. Each
   * required lookup fails at bind time if the layout has no view with that id, and the quoted text
   * names the field or method in that failure.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each setOnClickListener acts on whatever
    // view was looked up just before it, so moving a lookup away from its listener would attach
    // the handler to a different view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_expert_avatar, "field 'ivExpertAvatar'");
    // castView takes its result type from the field it is assigned to. Changing a field's declared
    // type in the activity therefore changes the cast made here, and a layout view of another type
    // fails at bind rather than later.
    target.ivExpertAvatar = finder.castView(view, R.id.iv_expert_avatar, "field 'ivExpertAvatar'");
    view = finder.findRequiredView(source, R.id.tv_expert_user_name, "field 'tvExpertUserName'");
    target.tvExpertUserName = finder.castView(view, R.id.tv_expert_user_name, "field 'tvExpertUserName'");
    view = finder.findRequiredView(source, R.id.tv_expert_sex, "field 'tvExpertSex'");
    target.tvExpertSex = finder.castView(view, R.id.tv_expert_sex, "field 'tvExpertSex'");
    view = finder.findRequiredView(source, R.id.tv_expert_company, "field 'tvExpertCompany'");
    target.tvExpertCompany = finder.castView(view, R.id.tv_expert_company, "field 'tvExpertCompany'");
    view = finder.findRequiredView(source, R.id.tv_expert_address, "field 'tvExpertAddress'");
    target.tvExpertAddress = finder.castView(view, R.id.tv_expert_address, "field 'tvExpertAddress'");
    view = finder.findRequiredView(source, R.id.tv_expert_address_detail, "field 'tvExpertAddressDetail'");
    target.tvExpertAddressDetail = finder.castView(view, R.id.tv_expert_address_detail, "field 'tvExpertAddressDetail'");
    view = finder.findRequiredView(source, R.id.tv_expert_achievement, "field 'tvExpertAchievement'");
    target.tvExpertAchievement = finder.castView(view, R.id.tv_expert_achievement, "field 'tvExpertAchievement'");
    view = finder.findRequiredView(source, R.id.tv_expert_intro, "field 'tvExpertIntro'");
    target.tvExpertIntro = finder.castView(view, R.id.tv_expert_intro, "field 'tvExpertIntro'");
    view = finder.findRequiredView(source, R.id.tv_expert_area, "field 'tvExpertArea'");
    target.tvExpertArea = finder.castView(view, R.id.tv_expert_area, "field 'tvExpertArea'");
    view = finder.findRequiredView(source, R.id.tv_expert_authentication, "field 'tvExpertAuthentication'");
    target.tvExpertAuthentication = finder.castView(view, R.id.tv_expert_authentication, "field 'tvExpertAuthentication'");
    view = finder.findRequiredView(source, R.id.tv_expert_mobile_phone, "field 'tvExpertMobilePhone'");
    target.tvExpertMobilePhone = finder.castView(view, R.id.tv_expert_mobile_phone, "field 'tvExpertMobilePhone'");
    view = finder.findRequiredView(source, R.id.tv_expert_true_name, "field 'tvExpertTrueName'");
    target.tvExpertTrueName = finder.castView(view, R.id.tv_expert_true_name, "field 'tvExpertTrueName'");
    view = finder.findRequiredView(source, R.id.tv_expert_title, "field 'tvExpertTitle'");
    target.tvExpertTitle = finder.castView(view, R.id.tv_expert_title, "field 'tvExpertTitle'");
    view = finder.findRequiredView(source, R.id.tv_expert_title_number, "field 'tvExpertTitleNumber'");
    target.tvExpertTitleNumber = finder.castView(view, R.id.tv_expert_title_number, "field 'tvExpertTitleNumber'");
    // The title photo uses the same image view type as the avatar. Both are filled from a file
    // name by FrescoUtil in the activity.
    view = finder.findRequiredView(source, R.id.iv_expert_title_photo, "field 'ivExpertTitlePhoto'");
    target.ivExpertTitlePhoto = finder.castView(view, R.id.iv_expert_title_photo, "field 'ivExpertTitlePhoto'");
    view = finder.findRequiredView(source, R.id.progress_bar_percent, "field 'progressBarPercent'");
    target.progressBarPercent = finder.castView(view, R.id.progress_bar_percent, "field 'progressBarPercent'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
    view = finder.findRequiredView(source, R.id.tv_expert_company_other, "field 'tvExpertCompanyOther'");
    target.tvExpertCompanyOther = finder.castView(view, R.id.tv_expert_company_other, "field 'tvExpertCompanyOther'");
    // This row is both kept as a field and wired to the click handler, so one lookup serves both.
    // It is kept because the activity shows or hides it depending on whether the chosen
    // organization is 其他.
    view = finder.findRequiredView(source, R.id.rl_expert_company_other, "field 'rlExpertCompanyOther' and method 'onViewClicked'");
    target.rlExpertCompanyOther = finder.castView(view, R.id.rl_expert_company_other, "field 'rlExpertCompanyOther'");
    // ButterKnife's debouncing listener ignores a tap that arrives before the handling of the
    // previous tap has finished on the main thread. A quick double tap therefore does not open two
    // pickers or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expert_birthday, "field 'tvExpertBirthday'");
    target.tvExpertBirthday = finder.castView(view, R.id.tv_expert_birthday, "field 'tvExpertBirthday'");
    // Rows bound only for clicks are not stored on the target. The activity reaches them solely
    // through the view passed to onViewClicked and its id.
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
    view = finder.findRequiredView(source, R.id.rl_expert_company, "method 'onViewClicked'");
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
    view = finder.findRequiredView(source, R.id.rl_expert_authentication, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_expert_mobile_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_expert_update_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button shares the same handler. onViewClicked tells it apart by
    // R.id.btn_expert_login_out.
    view = finder.findRequiredView(source, R.id.btn_expert_login_out, "method 'onViewClicked'");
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
    view = finder.findRequiredView(source, R.id.rl_expert_birthday, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_auth_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivExpertAvatar = null;
    target.tvExpertUserName = null;
    target.tvExpertSex = null;
    target.tvExpertCompany = null;
    target.tvExpertAddress = null;
    target.tvExpertAddressDetail = null;
    target.tvExpertAchievement = null;
    target.tvExpertIntro = null;
    target.tvExpertArea = null;
    target.tvExpertAuthentication = null;
    target.tvExpertMobilePhone = null;
    target.tvExpertTrueName = null;
    target.tvExpertTitle = null;
    target.tvExpertTitleNumber = null;
    target.ivExpertTitlePhoto = null;
    target.progressBarPercent = null;
    target.tvPercent = null;
    target.tvExpertCompanyOther = null;
    target.rlExpertCompanyOther = null;
    target.tvExpertBirthday = null;
  }
}
