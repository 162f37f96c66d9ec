// Stand-in for ShareSDK's WeChat Moments platform (cn.sharesdk, not served by any registry
// here): a Platform named "WechatMoments"; see Platform for what share and authorize do instead.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
