/*
 * Shows the about screen. The version label is filled from the installed version name, and tapping
 * the image opens the guide screen. The two view fields are assigned by the generated binder when
 * onCreate calls ButterKnife.bind.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.AppInfo;
import com.zalneno.bigdata.toolkit.GotoUtil;

/**
 * 关于我们界面
 */
public class AboutUsActivity extends BaseActivity {


    ImageView imageView;
    TextView tvAboutUsVersion;


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_about_us);
        setTitle("关于我们");
    }

    @Override
    public void initMember() {
        // For example, a version name of 2.1.0 displays as 版本号: v2.1.0.
        tvAboutUsVersion.setText(String.format("版本号: v%s", AppInfo.getVersionName(this)));
    }

    @Override
    public void addListener() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoUtil.gotoActivity(AboutUsActivity.this, GuideActivity.class);
            }
        });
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
        // Both view fields are null until this bind runs.
        ButterKnife.bind(this);
    }

}
