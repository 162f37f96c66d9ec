/*
 * Shows whether a WeChat account is bound to the user's account, and binds one when it is not. On
 * start the bound list is requested, and its success reply goes through mHandler into callBack,
 * which sets wechatBound and the state label. Tapping the WeChat row while it is unbound starts a
 * ShareSDK authorisation with this activity as the listener. Each listener callback is posted
 * through mainHandler, so the views are only touched on the main thread. A successful
 * authorisation sends the bind request, and the bind success reply asks for the list again so the
 * label is brought up to date.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.StringUtil;

import java.util.HashMap;

/**
 * 授权登录: the third-party accounts bound to the user's account for logging in
 * (BusinessAccount.get3rdUserInfo). The account management screens open it (no extras). A platform
 * not bound yet is bound by tapping it: the platform is authorised through ShareSDK and its account
 * (openid = the platform user id, accountId = unionid, nickname) is sent with
 * BusinessAccount.bind3rdUserInfo; the list is then read again.
 */
public class AuthLoginListActivity extends BaseActivity implements PlatformActionListener {

    /**
     * The accountType of a WeChat account.
     */
    public static final String ACCOUNT_TYPE_WECHAT = "WX";

    private LinearLayout llWechat;
    private TextView tvWechatState;

    /**
     * Set only by callBack from the latest list reply. It stays false until the first reply
     * arrives, so a tap before then starts an authorisation.
     */
    private boolean wechatBound;
    /**
     * Tied to the main looper so the ShareSDK callbacks run on the UI thread; onDestroy drops any
     * posts still pending.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void setLayout() {
        setTitle("授权登录");
        setContentLayout(R.layout.activity_auth_login_list);
    }

    @Override
    public void initMember() {
        llWechat = (LinearLayout) findViewById(R.id.auth_login_ll_wechat);
        tvWechatState = (TextView) findViewById(R.id.auth_login_tv_wechat_state);
        // The reply comes back through mHandler as the get-3rd-user-info success or failure
        // message.
        BusinessAccount.get3rdUserInfo(this, mHandler);
    }

    @Override
    public void addListener() {
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat is already bound, so there is nothing to authorise and the tap only tells
                // the user.
                if (wechatBound) {
                    showToast("已绑定微信");
                    return;
                }
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                if (platform == null) {
                    showToast("暂不支持微信授权");
                    return;
                }
                // The listener is set before authorize so that this activity's onComplete, onError
                // or onCancel receives the result.
                platform.setPlatformActionListener(AuthLoginListActivity.this);
                platform.SSOSetting(false);
                platform.authorize();
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies that arrive after finish() are dropped, so no toast or view update runs
                // on a closing screen.
                if (isFinishing()) {
                    return;
                }
                switch (msg.what) {
                    case MSG.MSG_GET_3RD_USER_INFO_SUCCESS: // 已绑定的第三方账号
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_3RD_USER_INFO_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_BIND_3RD_USER_INFO_SUCCESS: // 绑定成功
                        showToast("绑定成功");
                        // The list is read again instead of setting wechatBound here, so the label
                        // shows the nickname the server stored.
                        BusinessAccount.get3rdUserInfo(AuthLoginListActivity.this, mHandler);
                        break;
                    case MSG.MSG_BIND_3RD_USER_INFO_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    /**
     * The body's "userInfo3rdList": one entry per bound account, with its accountType and nickname.
     */
    @Override
    public void callBack(Object object) {
        // Every reply starts from unbound, so a reply that no longer lists WeChat clears an
        // earlier bound state.
        wechatBound = false;
        String nickname = "";
        try {
            // A null object or a reply that is not JSON throws here, and the catch treats that as
            // unbound.
            JSONObject body = JSON.parseObject(object.toString()).getJSONObject("body");
            JSONArray list = body != null ? body.getJSONArray("userInfo3rdList") : null;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    JSONObject account = list.getJSONObject(i);
                    // If several WX entries are present, the nickname of the last one is the one
                    // kept.
                    if (account != null && ACCOUNT_TYPE_WECHAT.equals(account.getString("accountType"))) {
                        wechatBound = true;
                        nickname = account.getString("nickname");
                    }
                }
            }
        } catch (RuntimeException e) {
            wechatBound = false;
        }
        // For a WX entry with nickname abc the label reads 已绑定（abc）; an empty or null nickname
        // gives just 已绑定.
        tvWechatState.setText(wechatBound ? "已绑定" + (StringUtil.isStrEmpty(nickname) ? "" : "（" + nickname + "）") : "未绑定");
    }

    @Override
    public void onComplete(final Platform platform, int action, HashMap<String, Object> result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // The user id that ShareSDK stored after authorising is used as the openid. An
                // empty id counts as a failed authorisation and nothing is sent.
                String openid = platform.getDb().getUserId();
                if (StringUtil.isStrEmpty(openid)) {
                    showToast("授权失败");
                    return;
                }
                String unionid = platform.getDb().get("unionid");
                String nickname = platform.getDb().get("nickname");
                // When the platform gives no unionid, the openid is sent as the accountId instead,
                // and a null nickname is sent as an empty string.
                BusinessAccount.bind3rdUserInfo(AuthLoginListActivity.this, openid,
                        StringUtil.isStrEmpty(unionid) ? openid : unionid, ACCOUNT_TYPE_WECHAT,
                        nickname == null ? "" : nickname, mHandler);
            }
        });
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted like onComplete; the throwable itself is not shown to the user.
                showToast("授权失败");
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int action) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast("已取消授权");
            }
        });
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    protected void onDestroy() {
        // Queued ShareSDK results are dropped so none of them run after the activity is gone. The
        // listener is cleared so the shared WeChat platform object no longer points at this
        // activity.
        mainHandler.removeCallbacksAndMessages(null);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (platform != null) {
            platform.setPlatformActionListener(null);
        }
        super.onDestroy();
    }
}
