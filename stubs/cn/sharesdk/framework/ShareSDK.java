// Stand-in for ShareSDK (cn.sharesdk, not served by any registry here): hands out one Platform
// per name and keeps, in memory, the log of shares made (getShareLog) and the accounts tests give
// to the next authorisation of a platform (setNextAuthorization). Nothing leaves the machine.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> sPlatforms = new HashMap<>();
    private static final List<HashMap<String, Object>> sShareLog = new ArrayList<>();
    private static final Map<String, Map<String, String>> sNextAuthorization = new HashMap<>();

    /**
     * The platform of that name (Wechat.NAME, WechatMoments.NAME), or null for a platform the app
     * does not ship.
     */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = sPlatforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else {
                return null;
            }
            sPlatforms.put(name, platform);
        }
        return platform;
    }

    static synchronized void record(String platformName, HashMap<String, Object> params) {
        params.put("platform", platformName);
        sShareLog.add(params);
    }

    static synchronized Map<String, String> takeAuthorization(String platformName) {
        return sNextAuthorization.remove(platformName);
    }

    // Test hooks of the stand-in (the real library has no such methods).

    /**
     * Every share so far, oldest first: the share fields plus "platform" (the platform name).
     */
    public static synchronized List<HashMap<String, Object>> getShareLog() {
        List<HashMap<String, Object>> copy = new ArrayList<>();
        for (HashMap<String, Object> entry : sShareLog) {
            copy.add(new HashMap<>(entry));
        }
        return copy;
    }

    public static synchronized void clearShareLog() {
        sShareLog.clear();
    }

    /**
     * The next authorize() of that platform succeeds with this account (keys as the platform's
     * PlatformDb uses them, e.g. "userID", "unionid", "nickname"); without it authorize() is
     * cancelled.
     */
    public static synchronized void setNextAuthorization(String platformName, Map<String, String> account) {
        sNextAuthorization.put(platformName, new HashMap<>(account));
    }
}
