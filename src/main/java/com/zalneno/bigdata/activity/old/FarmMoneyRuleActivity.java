/*
 * Shows the farm-coin rules page. initMember builds a URL that carries the user type from UserXML
 * and loads it into a WebView with JavaScript enabled, and the other base-class hooks are left
 * empty.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.xml.UserXML;

public class FarmMoneyRuleActivity extends BaseActivity {

    WebView activityFarmMoneyRuleWv;

    private String url = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_farm_money_rule);

        setTitle("农币规则");
    }

    @Override
    public void initMember() {
        // The query parameter is the value from UserXML.getUserType, so the rules page served
        // depends on the current user's type, and url is rebuilt each time initMember runs.
        url = "https://agri.example/agsrv/agricoin/queryRuleDesc?userType=" + UserXML.getUserType(this);

        activityFarmMoneyRuleWv.getSettings().setJavaScriptEnabled(true);
        activityFarmMoneyRuleWv.loadUrl(url);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);




    }


}
