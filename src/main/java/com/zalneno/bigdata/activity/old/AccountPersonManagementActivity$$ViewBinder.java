/*
 * Connects AccountPersonManagementActivity to its layout. bind looks up each view by resource id
 * inside the given source, casts it to the type of the matching field and assigns it on the
 * target. It then attaches a click listener to each clickable row and button, and every listener
 * forwards to target.onClick. Every lookup is a required one, so a layout lacking any of these ids
 * makes binding fail instead of leaving a field null. unbind clears the view fields only, and the
 * listeners stay attached to their views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Generic over T so it also accepts subclasses of the activity. It writes the target's fields
 * directly, which works because those fields have package access and this class sits in the same
 * package.
 */
public class AccountPersonManagementActivity$$ViewBinder<T extends AccountPersonManagementActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup. Each findRequiredView and castView pair
   * repeats the same id and description string. Butter Knife puts that string in the exception it
   * raises when the id is absent or the view is of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView infers its result type from the assignment, so the avatar view in the layout must
    // really be a SimpleDraweeView, or binding fails here.
    view = finder.findRequiredView(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'");
    target.ivPersonAvatar = finder.castView(view, R.id.iv_person_avatar, "field 'ivPersonAvatar'");
    view = finder.findRequiredView(source, R.id.tv_person_username, "field 'tvPersonUsername'");
    target.tvPersonUsername = finder.castView(view, R.id.tv_person_username, "field 'tvPersonUsername'");
    view = finder.findRequiredView(source, R.id.tv_person_nickname, "field 'tvPersonNickname'");
    target.tvPersonNickname = finder.castView(view, R.id.tv_person_nickname, "field 'tvPersonNickname'");
    view = finder.findRequiredView(source, R.id.tv_person_sex, "field 'tvPersonSex'");
    target.tvPersonSex = finder.castView(view, R.id.tv_person_sex, "field 'tvPersonSex'");
    view = finder.findRequiredView(source, R.id.tv_person_birthday, "field 'tvPersonBirthday'");
    target.tvPersonBirthday = finder.castView(view, R.id.tv_person_birthday, "field 'tvPersonBirthday'");
    view = finder.findRequiredView(source, R.id.tv_person_true_name, "field 'tvPersonTrueName'");
    target.tvPersonTrueName = finder.castView(view, R.id.tv_person_true_name, "field 'tvPersonTrueName'");
    view = finder.findRequiredView(source, R.id.tv_person_id_number, "field 'tvPersonIdNumber'");
    target.tvPersonIdNumber = finder.castView(view, R.id.tv_person_id_number, "field 'tvPersonIdNumber'");
    view = finder.findRequiredView(source, R.id.tv_person_education, "field 'tvPersonEducation'");
    target.tvPersonEducation = finder.castView(view, R.id.tv_person_education, "field 'tvPersonEducation'");
    view = finder.findRequiredView(source, R.id.tv_person_email, "field 'tvPersonEmail'");
    target.tvPersonEmail = finder.castView(view, R.id.tv_person_email, "field 'tvPersonEmail'");
    view = finder.findRequiredView(source, R.id.tv_person_address, "field 'tvPersonAddress'");
    target.tvPersonAddress = finder.castView(view, R.id.tv_person_address, "field 'tvPersonAddress'");
    view = finder.findRequiredView(source, R.id.tv_person_industry, "field 'tvPersonIndustry'");
    target.tvPersonIndustry = finder.castView(view, R.id.tv_person_industry, "field 'tvPersonIndustry'");
    view = finder.findRequiredView(source, R.id.tv_person_scale, "field 'tvPersonScale'");
    target.tvPersonScale = finder.castView(view, R.id.tv_person_scale, "field 'tvPersonScale'");
    view = finder.findRequiredView(source, R.id.tv_person_hobby, "field 'tvPersonHobby'");
    target.tvPersonHobby = finder.castView(view, R.id.tv_person_hobby, "field 'tvPersonHobby'");
    view = finder.findRequiredView(source, R.id.tv_person_mobile_phone, "field 'tvPersonMobilePhone'");
    target.tvPersonMobilePhone = finder.castView(view, R.id.tv_person_mobile_phone, "field 'tvPersonMobilePhone'");
    // This is the only field cast to ProgressBar instead of a text or image view. The activity
    // sets its progress from the profile completeness count.
    view = finder.findRequiredView(source, R.id.progress_bar_percent, "field 'progressBarPercent'");
    target.progressBarPercent = finder.castView(view, R.id.progress_bar_percent, "field 'progressBarPercent'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
    // From here on, each view found is looked up only to receive a listener, so its description
    // names the method rather than a field. DebouncingOnClickListener shares one enabled flag
    // across all its instances and re-enables clicks on the next main-thread frame. A rapid double
    // tap, or taps on two rows at once, therefore reach onClick only once.
    view = finder.findRequiredView(source, R.id.rl_personal_avatar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // p0 is the clicked view itself. The activity's onClick switches on its id, which is how
        // one handler serves every row.
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_personal_nickname, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_personal_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_personal_birthday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_personal_true_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_personal_id_number, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_personal_education, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_personal_email, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_personal_industry, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_personal_scale, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_personal_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_personal_hobby, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_personal_mobile_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_personal_update_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    // The logout button uses the same forwarding, and its confirmation dialog is built inside the
    // activity's onClick.
    view = finder.findRequiredView(source, R.id.btn_person_exit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_pay_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

    // Last listener bound; after this the target has all sixteen view fields set and every
    // clickable row wired.
    view = finder.findRequiredView(source, R.id.rl_auth_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });

  }

  /**
   * Only the sixteen view fields are nulled here. Click listeners are not removed, so a click
   * after unbind still calls target.onClick.
   */
  @Override public void unbind(T target) {
    target.ivPersonAvatar = null;
    target.tvPersonUsername = null;
    target.tvPersonNickname = null;
    target.tvPersonSex = null;
    target.tvPersonBirthday = null;
    target.tvPersonTrueName = null;
    target.tvPersonIdNumber = null;
    target.tvPersonEducation = null;
    target.tvPersonEmail = null;
    target.tvPersonAddress = null;
    target.tvPersonIndustry = null;
    target.tvPersonScale = null;
    target.tvPersonHobby = null;
    target.tvPersonMobilePhone = null;
    target.progressBarPercent = null;
    target.tvPercent = null;
  }
}
