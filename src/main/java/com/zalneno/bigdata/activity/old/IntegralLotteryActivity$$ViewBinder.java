/*
 * Connects the lottery activity's views to its fields. bind looks up each view by resource id in
 * the source, casts it to the field's type and stores it on the target. It also hooks the start
 * button and the winners row to the target's onClick. unbind clears the same fields afterwards.
 * bind has to run before the activity touches any of these fields, and the description strings
 * appear only in the error raised when a lookup or cast fails.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * T only has to extend IntegralLotteryActivity, so the same binder fills these fields on that
 * activity or on any subclass of it.
 */
public class IntegralLotteryActivity$$ViewBinder<T extends IntegralLotteryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, and each field assignment reads it right after the matching
    // findRequiredView, so each find and cast pair must stay together in that order.
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the source. A
    // layout without any one of these ids therefore fails at bind time, not later with a null
    // field.
    view = finder.findRequiredView(source, R.id.integral_lottery_sv1, "field 'integralLotterySv1'");
    // castView casts to the declared field type, here SimpleDraweeView. A view of another class
    // under this id fails the bind with the given description.
    target.integralLotterySv1 = finder.castView(view, R.id.integral_lottery_sv1, "field 'integralLotterySv1'");
    view = finder.findRequiredView(source, R.id.integral_lottery_sv2, "field 'integralLotterySv2'");
    target.integralLotterySv2 = finder.castView(view, R.id.integral_lottery_sv2, "field 'integralLotterySv2'");
    view = finder.findRequiredView(source, R.id.integral_lottery_sv3, "field 'integralLotterySv3'");
    target.integralLotterySv3 = finder.castView(view, R.id.integral_lottery_sv3, "field 'integralLotterySv3'");
    view = finder.findRequiredView(source, R.id.integral_lottery_sv4, "field 'integralLotterySv4'");
    target.integralLotterySv4 = finder.castView(view, R.id.integral_lottery_sv4, "field 'integralLotterySv4'");
    view = finder.findRequiredView(source, R.id.integral_lottery_sv5, "field 'integralLotterySv5'");
    target.integralLotterySv5 = finder.castView(view, R.id.integral_lottery_sv5, "field 'integralLotterySv5'");
    view = finder.findRequiredView(source, R.id.integral_lottery_sv6, "field 'integralLotterySv6'");
    target.integralLotterySv6 = finder.castView(view, R.id.integral_lottery_sv6, "field 'integralLotterySv6'");
    view = finder.findRequiredView(source, R.id.integral_lottery_sv7, "field 'integralLotterySv7'");
    target.integralLotterySv7 = finder.castView(view, R.id.integral_lottery_sv7, "field 'integralLotterySv7'");
    view = finder.findRequiredView(source, R.id.integral_lottery_sv8, "field 'integralLotterySv8'");
    target.integralLotterySv8 = finder.castView(view, R.id.integral_lottery_sv8, "field 'integralLotterySv8'");
    view = finder.findRequiredView(source, R.id.integral_lottery_sv9, "field 'integralLotterySv9'");
    target.integralLotterySv9 = finder.castView(view, R.id.integral_lottery_sv9, "field 'integralLotterySv9'");
    view = finder.findRequiredView(source, R.id.integral_lottery_sv10, "field 'integralLotterySv10'");
    target.integralLotterySv10 = finder.castView(view, R.id.integral_lottery_sv10, "field 'integralLotterySv10'");
    // The start button is both stored and given a click handler, so its description names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.integral_lottery_iv_start, "field 'integralLotteryIvStart' and method 'onClick'");
    target.integralLotteryIvStart = finder.castView(view, R.id.integral_lottery_iv_start, "field 'integralLotteryIvStart'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so one quick double press reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The winners list is stored so the activity can attach its adapter once the winners reply
    // arrives.
    view = finder.findRequiredView(source, R.id.integral_lottery_lv_winners, "field 'integralLotteryLvWinners'");
    target.integralLotteryLvWinners = finder.castView(view, R.id.integral_lottery_lv_winners, "field 'integralLotteryLvWinners'");
    view = finder.findRequiredView(source, R.id.integral_lottery_iv1, "field 'integralLotteryIv1'");
    target.integralLotteryIv1 = finder.castView(view, R.id.integral_lottery_iv1, "field 'integralLotteryIv1'");
    view = finder.findRequiredView(source, R.id.integral_lottery_iv2, "field 'integralLotteryIv2'");
    target.integralLotteryIv2 = finder.castView(view, R.id.integral_lottery_iv2, "field 'integralLotteryIv2'");
    view = finder.findRequiredView(source, R.id.integral_lottery_iv3, "field 'integralLotteryIv3'");
    target.integralLotteryIv3 = finder.castView(view, R.id.integral_lottery_iv3, "field 'integralLotteryIv3'");
    view = finder.findRequiredView(source, R.id.integral_lottery_iv4, "field 'integralLotteryIv4'");
    target.integralLotteryIv4 = finder.castView(view, R.id.integral_lottery_iv4, "field 'integralLotteryIv4'");
    view = finder.findRequiredView(source, R.id.integral_lottery_iv5, "field 'integralLotteryIv5'");
    target.integralLotteryIv5 = finder.castView(view, R.id.integral_lottery_iv5, "field 'integralLotteryIv5'");
    view = finder.findRequiredView(source, R.id.integral_lottery_iv6, "field 'integralLotteryIv6'");
    target.integralLotteryIv6 = finder.castView(view, R.id.integral_lottery_iv6, "field 'integralLotteryIv6'");
    view = finder.findRequiredView(source, R.id.integral_lottery_iv7, "field 'integralLotteryIv7'");
    target.integralLotteryIv7 = finder.castView(view, R.id.integral_lottery_iv7, "field 'integralLotteryIv7'");
    view = finder.findRequiredView(source, R.id.integral_lottery_iv8, "field 'integralLotteryIv8'");
    target.integralLotteryIv8 = finder.castView(view, R.id.integral_lottery_iv8, "field 'integralLotteryIv8'");
    view = finder.findRequiredView(source, R.id.integral_lottery_iv9, "field 'integralLotteryIv9'");
    target.integralLotteryIv9 = finder.castView(view, R.id.integral_lottery_iv9, "field 'integralLotteryIv9'");
    view = finder.findRequiredView(source, R.id.integral_lottery_iv10, "field 'integralLotteryIv10'");
    target.integralLotteryIv10 = finder.castView(view, R.id.integral_lottery_iv10, "field 'integralLotteryIv10'");
    view = finder.findRequiredView(source, R.id.act_integral_lottery_content, "field 'integralLotteryContent'");
    target.integralLotteryContent = finder.castView(view, R.id.act_integral_lottery_content, "field 'integralLotteryContent'");
    view = finder.findRequiredView(source, R.id.tv_chance_num, "field 'tvChanceNum'");
    target.tvChanceNum = finder.castView(view, R.id.tv_chance_num, "field 'tvChanceNum'");
    view = finder.findRequiredView(source, R.id.tv_my_prize, "field 'tvMyPrize'");
    target.tvMyPrize = finder.castView(view, R.id.tv_my_prize, "field 'tvMyPrize'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    // The winners row is looked up only for its click listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.integral_lottery_rl_winners, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward to the same target onClick, which tells the two sources apart by
        // view id.
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set. The click listeners stay attached to the views themselves,
   * and any target code that reads these fields after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.integralLotterySv1 = null;
    target.integralLotterySv2 = null;
    target.integralLotterySv3 = null;
    target.integralLotterySv4 = null;
    target.integralLotterySv5 = null;
    target.integralLotterySv6 = null;
    target.integralLotterySv7 = null;
    target.integralLotterySv8 = null;
    target.integralLotterySv9 = null;
    target.integralLotterySv10 = null;
    target.integralLotteryIvStart = null;
    target.integralLotteryLvWinners = null;
    target.integralLotteryIv1 = null;
    target.integralLotteryIv2 = null;
    target.integralLotteryIv3 = null;
    target.integralLotteryIv4 = null;
    target.integralLotteryIv5 = null;
    target.integralLotteryIv6 = null;
    target.integralLotteryIv7 = null;
    target.integralLotteryIv8 = null;
    target.integralLotteryIv9 = null;
    target.integralLotteryIv10 = null;
    target.integralLotteryContent = null;
    target.tvChanceNum = null;
    target.tvMyPrize = null;
    target.tvRule = null;
  }
}
