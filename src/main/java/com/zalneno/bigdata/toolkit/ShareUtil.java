/*
 * Opens the share dialog of the one-key share library for a piece of content or for the app
 * itself, filling the same title, text, link and image fields for every target platform. showShare
 * and shareApp attach a listener that shows a toast for success, failure or cancel, and on success
 * reports the share to the server through BusinessAccount. Either WeChat platform is reported with
 * share type "4" and any other platform with "3". showShareNoCallback builds the same dialog but
 * attaches no listener, so nothing is shown or reported after sharing.
 */
package com.zalneno.bigdata.toolkit;

import android.app.Activity;
import android.os.Handler;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.xml.UserXML;

import java.util.HashMap;

public class ShareUtil {
    /**
     * Shares one content item. itemId, itemType and itemName are not shown to the user; they reach
     * the listener only to be sent with the success report, together with shareUrl. All fields
     * must be set before oks.show, which opens the dialog with whatever has been configured by
     * then.
     */
    public static void showShare(final Activity context, String shareTitle, String shareText, final String shareUrl, String shareImgUrl, final String itemId, final String itemType, final String itemName){
        LogUtils.e("shareText:" + shareText +" shareTitle: " + shareTitle +" shareUrl:"+shareUrl+" shareImgUrl:"+shareImgUrl);
        OnekeyShare oks = new OnekeyShare();

        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(shareTitle);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(shareUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(shareText);
        // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        oks.setImagePath("");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(shareUrl);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(shareText);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(shareUrl);
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(context.getString(R.string.app_name));

        // The image is loaded from a network address; the local image path above is set to an
        // empty string, so only this URL supplies the picture.
        oks.setImageUrl(shareImgUrl); //显示网络图片

        // 将快捷分享的操作结果将通过OneKeyShareCallback回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                ToastUtil.showToast(context, "分享成功");

                String shareToType;
                // Both WeChat targets (friends and moments) map to the same type. For example, a
                // share to either gives "4", and a share to any other platform in the dialog gives
                // "3".
                if (platform.getName().equals(WechatMoments.NAME) || platform.getName().equals(Wechat.NAME)) {
                    shareToType = "4";
                } else {
                    shareToType = "3";
                }
                // Runs only after the platform reports success, so cancelled or failed shares are
                // never sent to the server.
                BusinessAccount.appShareOther(context, itemId, itemType, shareToType, itemName, shareUrl, new Handler());

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast(context, "分享失败");

            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast(context, "分享取消");

            }
        });
        oks.show(context);
    }

    /**
     * APP分享
     * @param context
     */
    public static void shareApp(final Activity context){
        // Shares the app rather than a content item, so the title, text and image are fixed and
        // only the link varies. The link ends with the stored user id, so each user shares a
        // distinct URL.
        String shareTitle = "农科专家";
        String shareText = "掌握农产品实时价格行情、获取最新的农科培训信息、最全的农事农技咨询及最权威的农科专家教授";
        final String shareUrl = "https://app.example/weixinsub/evaluate/toShareInfoPage?useraccid=" + UserXML.getUserId(context);
        String shareImgUrl = "https://app.example/static/img/icon_app.png";

        //显示分享界面
        OnekeyShare oks = new OnekeyShare();

        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(shareTitle);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(shareUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(shareText);
        // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        oks.setImagePath("");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(shareUrl);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(shareText);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(shareUrl);
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(shareUrl);

        oks.setImageUrl(shareImgUrl); //显示网络图片

        // 将快捷分享的操作结果将通过OneKeyShareCallback回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                ToastUtil.showToast(context, "分享成功");

                String shareToType;
                // Uses the same platform-to-type rule as showShare.
                if (platform.getName().equals(WechatMoments.NAME) || platform.getName().equals(Wechat.NAME)) {
                    shareToType = "4";
                } else {
                    shareToType = "3";
                }

                // Unlike showShare, this reports through appShare with a fixed item id, type "7"
                // and a fixed item name, because no content item exists for an app share.
                BusinessAccount.appShare(context, "shareAPP", "7", shareToType, "农科专家APP分享", shareUrl, new Handler());

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast(context, "分享失败");

            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast(context, "分享取消");

            }
        });
        oks.show(context);


    }

    /**
     * Same dialog setup as showShare, but with no callback, so the user gets no toast and the
     * server gets no share report.
     */
    public static void showShareNoCallback(final Activity context, String shareTitle, String shareText, final String shareUrl, String shareImgUrl){
        LogUtils.e("shareText:" + shareText +" shareTitle: " + shareTitle +" shareUrl:"+shareUrl+" shareImgUrl:"+shareImgUrl);
        OnekeyShare oks = new OnekeyShare();

        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(shareTitle);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(shareUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(shareText);
        // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        oks.setImagePath("");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(shareUrl);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(shareText);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(shareUrl);
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(context.getString(R.string.app_name));

        oks.setImageUrl(shareImgUrl); //显示网络图片

        // Opens the dialog; nothing happens afterwards because no listener was set.
        oks.show(context);
    }
}
