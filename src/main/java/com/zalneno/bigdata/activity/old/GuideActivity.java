/*
 * Shows a two-page intro, with a foreground banner drawn over a background banner. On enter or
 * skip it closes itself, first opening MainActivity only if the task manager does not already hold
 * one. Before that launch it stores the first-open flag and the current version code through
 * CommonXML. initMember must find both banners before addListener and onResume use them.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.AppInfo;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.xml.CommonXML;

public class GuideActivity extends BaseActivity {

	private BGABanner mBackgroundBanner;
	private BGABanner mForegroundBanner;

	@Override
	protected void onResume() {
		super.onResume();
		// Sets the background banner's backdrop to white on every resume; the banner must already
		// have been found in initMember.
		mBackgroundBanner.setBackgroundResource(android.R.color.white);
	}

	@Override
	public void setLayout() {
		// Calls setContentView rather than setContentLayout, so this layout is set directly on the
		// activity.
		setContentView(R.layout.activity_guide);
	}

	@Override
	public void initMember() {
		Utils.setTitleBarTranslucent(GuideActivity.this);
		mBackgroundBanner = (BGABanner) findViewById(R.id.banner_guide_background);
		mForegroundBanner = (BGABanner) findViewById(R.id.banner_guide_foreground);
	}

	@Override
	public void addListener() {
		mForegroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
			@Override
			public void onClickEnterOrSkip() {
				// If MainActivity is already alive, no flags are written and no new instance is
				// started; the guide simply finishes.
				if (!ActivityTaskManager.getInstance().hasActivity(MainActivity.class)) {
					CommonXML.setIsFirstOpenStatus(GuideActivity.this, "1");
					CommonXML.setVersionCode(GuideActivity.this, String.valueOf(AppInfo.getVersionCode(GuideActivity.this)));
					startActivity(new Intent(GuideActivity.this, MainActivity.class));
				}

				finish();
			}
		});
		// Both banners receive two pages in the same order, so each foreground page lines up with
		// the background page at the same position.
		mBackgroundBanner.setData(R.drawable.uoko_guide_background_1, R.drawable.uoko_guide_background_2);
		mForegroundBanner.setData(R.drawable.uoko_guide_foreground_1, R.drawable.uoko_guide_foreground_2);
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
