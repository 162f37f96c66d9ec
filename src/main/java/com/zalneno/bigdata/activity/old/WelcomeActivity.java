/*
 * Shows a full-screen splash layout for one second, then opens the next screen based on stored
 * values. initMember starts a worker thread that sleeps and then posts a message to mHandler. The
 * handler built in setHandler receives it and calls gotoActivity. The thread reads mHandler only
 * after the sleep, so setHandler must have assigned it by then.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.management.EnterpriseAuthActivity;
import com.zalneno.bigdata.activity.management.ManagementDetailsV2Activity;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.AppInfo;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.xml.AdminXML;
import com.zalneno.bigdata.xml.CommonXML;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity {

    private final int MSG_WELCOME_SLEEP = 101; // 处理闪屏停留
    /**
     * 1 * 1000 gives 1000 milliseconds of splash time.
     */
    private final int THREAD_SLEEP_TIME = 1 * 1000; // 线程延时

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_welcome);
        hideActionBar();
        Utils.setTitleBarTranslucent(this);
    }

    @Override
    public void initMember() {
        //开始倒计时
        new Thread(new Runnable() {

            @Override
            public void run() {
                Message msg = new Message();
                try {
                    // A failed or interrupted sleep is only printed; the message is still sent, so
                    // the screen changes sooner.
                    Thread.sleep(THREAD_SLEEP_TIME);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                msg.what = MSG_WELCOME_SLEEP;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // The no-argument Handler attaches to the looper of the thread running setHandler, so
        // gotoActivity runs there and not on the worker thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 如果是运行结束
                if (msg.what == MSG_WELCOME_SLEEP) {
                    gotoActivity();
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }


    private void gotoActivity() {
        // Putting the literal first means a null stored type or audit flag takes the else path
        // instead of throwing.
        if ("1".equals(AdminXML.getUserType(activity))) {
            if ("1".equals(AdminXML.getIsAudit(activity))) {
                GotoUtil.gotoActivity(this, ManagementDetailsV2Activity.class, true);
            } else {
                GotoUtil.gotoActivity(this, EnterpriseAuthActivity.class, true);
            }
        } else {
            // Other users reach MainActivity only when the flag is "1" and the versions match. For
            // example, installed 5 with stored "5" goes to MainActivity, while stored "4" goes to
            // GuideActivity. The flag must be non-null and the stored version must parse as an
            // int.
            if (CommonXML.getIsFirstOpenStatus(this).equals("1")
                    && AppInfo.getVersionCode(this) == Integer.parseInt(CommonXML.getVersionCode(this))) {
                GotoUtil.gotoActivity(this, MainActivity.class, true);
            } else {
                GotoUtil.gotoActivity(this, GuideActivity.class, true);
            }
        }
    }
}
