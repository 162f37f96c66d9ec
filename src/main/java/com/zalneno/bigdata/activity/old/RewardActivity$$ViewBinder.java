/*
 * Binds RewardActivity's grid, coin balance label, amount input and reward button by id into its
 * fields, failing if any one is missing from the layout. unbind sets all four back to null. No
 * click listeners are attached here, so RewardActivity wires its own in addListener.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class RewardActivity$$ViewBinder<T extends RewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_my_coin, "field 'tvMyCoin'");
    target.tvMyCoin = finder.castView(view, R.id.tv_my_coin, "field 'tvMyCoin'");
    view = finder.findRequiredView(source, R.id.edit_coin, "field 'editCoin'");
    target.editCoin = finder.castView(view, R.id.edit_coin, "field 'editCoin'");
    view = finder.findRequiredView(source, R.id.btn_reward, "field 'btnReward'");
    target.btnReward = finder.castView(view, R.id.btn_reward, "field 'btnReward'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvMyCoin = null;
    target.editCoin = null;
    target.btnReward = null;
  }
}
