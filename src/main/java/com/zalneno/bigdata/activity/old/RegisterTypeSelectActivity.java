/*
 * Turns a tap on one of three account-type panels into a fresh map with that type, forwards any
 * third-party sign-in fields it was given, and hands the map to RegisterActivity. The title button
 * goes back to login.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.LinearLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.GotoUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择注册类型: opened from the register link of the login screens. The person picks farmer ("10"),
 * expert ("14") or enterprise ("50"), and RegisterActivity opens in place of this screen with
 * extra "map" holding that "userType" (plus "openId", "ID" and "accountType" when this screen was
 * itself given them in a "map", for a third-party sign-in to finish). The title button goes back
 * to the login screen.
 */
public class RegisterTypeSelectActivity extends BaseActivity implements View.OnClickListener {

    private static final String USER_TYPE_FARMER = "10";
    private static final String USER_TYPE_EXPERT = "14";
    private static final String USER_TYPE_ENTERPRISE = "50";

    private LinearLayout layoutFarmer;
    private LinearLayout layoutExpert;
    private LinearLayout layoutEnterprise;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_register_type_select);
        setTitle("选择注册类型");
        setRightText("登录");
    }

    @Override
    public void initMember() {
        layoutFarmer = (LinearLayout) findViewById(R.id.register_type_layout_farmer);
        layoutExpert = (LinearLayout) findViewById(R.id.register_type_layout_expert);
        layoutEnterprise = (LinearLayout) findViewById(R.id.register_type_layout_enterprise);
    }

    @Override
    public void addListener() {
        layoutFarmer.setOnClickListener(this);
        layoutExpert.setOnClickListener(this);
        layoutEnterprise.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each panel's view id picks the matching type code; a click from any other view does
        // nothing.
        switch (v.getId()) {
            case R.id.register_type_layout_farmer:
                register(USER_TYPE_FARMER);
                break;
            case R.id.register_type_layout_expert:
                register(USER_TYPE_EXPERT);
                break;
            case R.id.register_type_layout_enterprise:
                register(USER_TYPE_ENTERPRISE);
                break;
        }
    }

    private void register(String userType) {
        // A new map is built on every tap, so it holds only this choice and whatever is forwarded
        // below.
        HashMap<String, String> map = new HashMap<>();
        map.put("userType", userType);
        // RegisterActivity reads openId and ID only when "accountType" is there.
        Map<String, String> given = (Map<String, String>) getIntent().getSerializableExtra("map");
        // Forwarding depends on "accountType" being there. If it is, "openId" and "ID" are copied
        // as given, even when they are null.
        if (given != null && given.containsKey("accountType")) {
            map.put("openId", given.get("openId"));
            map.put("ID", given.get("ID"));
            map.put("accountType", given.get("accountType"));
        }
        // The map becomes the extra "map" of RegisterActivity.
        GotoUtil.gotoActivity(this, RegisterActivity.class, true, "map", map);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    /**
     * 登录: the login screen closed itself when it opened this one.
     */
    @Override
    public void rightOnClick() {
        // Passing true here, as register also does, makes the new screen take this one's place.
        GotoUtil.gotoActivity(this, LoginActivity.class, true);
    }
}
