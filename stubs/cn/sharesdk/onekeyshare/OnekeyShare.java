// Stand-in for ShareSDK's one-key share screen (cn.sharesdk, not served by any registry here).
// The real screen shows a grid of platforms; the stand-in shows nothing and shares straight to
// WeChat friends (the first platform the app ships): show() hands the fields it was given to
// that Platform's share(), which records them in ShareSDK.getShareLog() and reports onComplete
// to the callback on the main thread.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {

    private final Platform.ShareParams params = new Platform.ShareParams();
    private PlatformActionListener callback;
    private boolean ssoDisabled;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImagePath(String imagePath) {
        params.setImagePath(imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setComment(String comment) {
        params.setComment(comment);
    }

    public void setSite(String site) {
        params.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (ssoDisabled) {
            platform.SSOSetting(true);
        }
        platform.setPlatformActionListener(callback);
        platform.share(params);
    }
}
