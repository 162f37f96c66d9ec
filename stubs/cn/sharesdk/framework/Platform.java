// Stand-in for ShareSDK (cn.sharesdk, not served by any registry here). Nothing reaches a social
// app or the network: share() records the platform name and the share parameters in ShareSDK's
// share log and reports onComplete on the main thread; authorize() reports onCancel unless a
// test has given this platform an account with ShareSDK.setNextAuthorization (then the account
// is stored in getDb() and onComplete is reported).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    /**
     * The fields of one share, kept as key/value pairs ("title", "text", "url", "imageUrl",
     * "shareType", ...).
     */
    public static class ShareParams {

        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setComment(String comment) {
            params.put("comment", comment);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        /**
         * A copy of the fields.
         */
        public HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }
    }

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * true turns single sign-on off (the stand-in has no sign-on either way).
     */
    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    /**
     * removeCookie is ignored and the stored account is cleared either way, unlike ShareSDK, where
     * true also clears the platform's web cookies.
     */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /**
     * The share always ends in onComplete; onError and onCancel are never reported here, unlike
     * ShareSDK, where a failed or abandoned share reaches those callbacks.
     */
    public void share(ShareParams params) {
        ShareSDK.record(name, params.toMap());
        final PlatformActionListener l = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    public void authorize() {
        final Map<String, String> account = ShareSDK.takeAuthorization(name);
        if (account != null) {
            db.putAll(account);
        }
        final PlatformActionListener l = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (account != null) {
                    l.onComplete(Platform.this, ACTION_AUTHORIZING, new HashMap<String, Object>(account));
                } else {
                    l.onCancel(Platform.this, ACTION_AUTHORIZING);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
