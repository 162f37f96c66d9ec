// Stand-in for ShareSDK's WeChat friends platform (cn.sharesdk, not served by any registry
// here): a Platform named "Wechat"; see Platform for what share and authorize do instead.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
