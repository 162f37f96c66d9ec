/*
 * Connects the views of the personal-center layout to MainPersonalV2Fragment. bind looks up each
 * view id in the given source and stores eighteen of them in the fragment's fields. It also
 * attaches a debounced click listener to thirty-two views, and every one of them forwards to the
 * fragment's single onViewClicked(View), which dispatches on the clicked id. unbind clears the
 * same eighteen field references. The fragment calls bind from onCreateView and unbind from
 * onDestroyView, so the fields can be used only between those two calls.
 */
package com.zalneno.bigdata.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * The type bound keeps the target a MainPersonalV2Fragment. Because this class writes the target's
 * fields directly, they must stay visible to code in this package and keep the view types that the
 * casts below assume.
 */
public class MainPersonalV2Fragment$$ViewBinder<T extends com.zalneno.bigdata.fragment.MainPersonalV2Fragment>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws if the id is absent from source. The quoted
   * description names the field or method that needed the view, so a layout that drops one of
   * these ids fails here with that name in the message rather than later with a null field. target
   * is final because every anonymous listener below captures it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached before the next
    // assignment replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.personal_info_sdv_header, "field 'personalInfoSdvHeader'");
    // castView converts the found View to the declared field type, so changing a widget's class in
    // the layout without changing the field makes this line throw with the same description.
    target.personalInfoSdvHeader = finder.castView(view, R.id.personal_info_sdv_header, "field 'personalInfoSdvHeader'");
    view = finder.findRequiredView(source, R.id.personal_info_tv_name, "field 'personalInfoTvName'");
    target.personalInfoTvName = finder.castView(view, R.id.personal_info_tv_name, "field 'personalInfoTvName'");
    view = finder.findRequiredView(source, R.id.personal_info_iv_sex, "field 'personalInfoIvSex'");
    target.personalInfoIvSex = finder.castView(view, R.id.personal_info_iv_sex, "field 'personalInfoIvSex'");
    view = finder.findRequiredView(source, R.id.personal_info_tv_nick, "field 'personalInfoTvNick'");
    target.personalInfoTvNick = finder.castView(view, R.id.personal_info_tv_nick, "field 'personalInfoTvNick'");
    // This view backs both a field and a click handler, so the description lists both; the same
    // pattern repeats for every view that does both.
    view = finder.findRequiredView(source, R.id.personal_info_tv_login, "field 'personalInfoTvLogin' and method 'onViewClicked'");
    target.personalInfoTvLogin = finder.castView(view, R.id.personal_info_tv_login, "field 'personalInfoTvLogin'");
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled. This keeps these navigation targets from opening twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener in bind forwards the clicked view to the same method, which tells them
        // apart only by view.getId(), so a new clickable id needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    // Clicks on the account-manager row open the expert or the personal management screen, chosen
    // in onViewClicked from the stored user type.
    view = finder.findRequiredView(source, R.id.personal_info_ll_account_manager, "field 'personalInfoLlAccountManager' and method 'onViewClicked'");
    target.personalInfoLlAccountManager = finder.castView(view, R.id.personal_info_ll_account_manager, "field 'personalInfoLlAccountManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The audit row is both toggled by the fragment and clickable; its target screen depends on
    // the organisation flag that setMyInfo sets.
    view = finder.findRequiredView(source, R.id.personal_info_ll_audit, "field 'personalInfoLlAudit' and method 'onViewClicked'");
    target.personalInfoLlAudit = finder.castView(view, R.id.personal_info_ll_audit, "field 'personalInfoLlAudit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only views such as this one get no listener; the fragment only changes their
    // visibility, text or image.
    view = finder.findRequiredView(source, R.id.layout_hudong, "field 'layoutHudong'");
    target.layoutHudong = finder.castView(view, R.id.layout_hudong, "field 'layoutHudong'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fensi, "field 'tvFensi' and method 'onViewClicked'");
    target.tvFensi = finder.castView(view, R.id.tv_fensi, "field 'tvFensi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_huozan gets a listener like the other counters, but onViewClicked has no case for its id,
    // so its clicks reach the switch and change nothing.
    view = finder.findRequiredView(source, R.id.tv_huozan, "field 'tvHuozan' and method 'onViewClicked'");
    target.tvHuozan = finder.castView(view, R.id.tv_huozan, "field 'tvHuozan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shenhezhuangtai, "field 'tvShenhezhuangtai'");
    target.tvShenhezhuangtai = finder.castView(view, R.id.tv_shenhezhuangtai, "field 'tvShenhezhuangtai'");
    view = finder.findRequiredView(source, R.id.layout_fufei_zhuajia, "field 'layoutFufeiZhuajia'");
    target.layoutFufeiZhuajia = finder.castView(view, R.id.layout_fufei_zhuajia, "field 'layoutFufeiZhuajia'");
    view = finder.findRequiredView(source, R.id.tv_fufei_zhuanjia, "field 'tvFufeiZhuanjia'");
    target.tvFufeiZhuanjia = finder.castView(view, R.id.tv_fufei_zhuanjia, "field 'tvFufeiZhuanjia'");
    // tvZhuanjiaLv is stored so that setMyInfo can change its text, color and visibility by audit
    // status, and it is clickable to open the expert upgrade screen.
    view = finder.findRequiredView(source, R.id.tv_zhuanjia_lv, "field 'tvZhuanjiaLv' and method 'onViewClicked'");
    target.tvZhuanjiaLv = finder.castView(view, R.id.tv_zhuanjia_lv, "field 'tvZhuanjiaLv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_train, "field 'tvMyTrain' and method 'onViewClicked'");
    target.tvMyTrain = finder.castView(view, R.id.tv_my_train, "field 'tvMyTrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_train_baojia, "field 'tvTrainBaojia' and method 'onViewClicked'");
    target.tvTrainBaojia = finder.castView(view, R.id.tv_train_baojia, "field 'tvTrainBaojia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_train_case, "field 'tvTrainCase' and method 'onViewClicked'");
    target.tvTrainCase = finder.castView(view, R.id.tv_train_case, "field 'tvTrainCase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views only receive a click listener and are not stored in the fragment, so the
    // fragment cannot change them after binding and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_my_money, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_my_coin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_my_collect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mall, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sell, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_manage, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consult, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_manage, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_farm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nhb, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_focus_company, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_help, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share row reaches onViewClicked like the others, and that method hands it to
    // ShareUtil.shareApp.
    view = finder.findRequiredView(source, R.id.personal_info_rl_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_rl_about, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on this row start the version check, whose reply the fragment's handler compares
    // against the installed version code.
    view = finder.findRequiredView(source, R.id.personal_info_rl_update, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ecard_consult, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video_manage, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_video, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video_zan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of these lookups has no effect on behavior, since each binding is independent of
    // the others.
    view = finder.findRequiredView(source, R.id.tv_video_pinglun, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the eighteen fields that bind assigned; the click listeners stay attached to the
   * views and are not removed here.
   */
  @Override public void unbind(T target) {
    target.personalInfoSdvHeader = null;
    target.personalInfoTvName = null;
    target.personalInfoIvSex = null;
    target.personalInfoTvNick = null;
    target.personalInfoTvLogin = null;
    target.personalInfoLlAccountManager = null;
    target.personalInfoLlAudit = null;
    target.layoutHudong = null;
    target.tvGuanzhu = null;
    target.tvFensi = null;
    target.tvHuozan = null;
    target.tvShenhezhuangtai = null;
    target.layoutFufeiZhuajia = null;
    target.tvFufeiZhuanjia = null;
    target.tvZhuanjiaLv = null;
    target.tvMyTrain = null;
    target.tvTrainBaojia = null;
    target.tvTrainCase = null;
  }
}
