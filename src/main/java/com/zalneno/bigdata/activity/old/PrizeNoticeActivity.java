/*
 * A static screen that only sets its layout and title in setLayout; every other BaseActivity
 * callback is left empty.
 */
package com.zalneno.bigdata.activity.old;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;

public class PrizeNoticeActivity extends BaseActivity {

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_prize_notice);
        setTitle("领奖须知");
    }

    @Override
    public void initMember() {

    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }
}
