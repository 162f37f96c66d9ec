/*
 * Reads the active network from ConnectivityManager in onResume and writes one of three texts into
 * the state view. The button hands off to the system WLAN settings screen, and coming back from it
 * runs onResume again, so the text follows whatever the person changed there.
 */
package com.zalneno.bigdata.activity.old;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;

/**
 * 一键WiFi: shows whether the phone is on a WLAN and opens the system WLAN settings to connect
 * one. The state is read again each time the screen comes back.
 */
public class OneKeyWifiActivity extends BaseActivity {

    TextView tvState;
    View btnSettings;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_one_key_wifi);
        setTitle("一键WiFi");
    }

    @Override
    public void initMember() {
        tvState = (TextView) findViewById(R.id.one_key_wifi_tv_state);
        btnSettings = findViewById(R.id.one_key_wifi_btn_settings);
    }

    @Override
    public void addListener() {
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_WIFI_SETTINGS is a standard intent, but a device may have no activity
                    // for it; the catch turns that case into a toast instead of a crash.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    showToast("无法打开WLAN设置");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showWifiState();
    }

    // 当前网络状态
    private void showWifiState() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and having no active network both leave netInfo null, which falls
        // through to the last branch.
        NetworkInfo netInfo = connMgr != null ? connMgr.getActiveNetworkInfo() : null;
        // The WLAN test goes first; any other connected network, whatever its type, then gets the
        // mobile-network text.
        if (netInfo != null && netInfo.isConnected() && netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            tvState.setText("已连接WLAN");
        } else if (netInfo != null && netInfo.isConnected()) {
            tvState.setText("未连接WLAN，正在使用移动网络");
        } else {
            tvState.setText("未连接网络，请打开WLAN设置连接WiFi");
        }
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
