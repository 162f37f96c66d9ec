// Stand-in for the RongCloud IM library (io.rong, not served by any registry here): the base of
// every message body. A body turns itself into bytes with encode() and is rebuilt from those
// bytes by its (byte[]) constructor; it is also Parcelable, as message bodies cross processes in
// the real kit.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    private UserInfo userInfo;

    protected MessageContent() {
    }

    /**
     * Subclasses rebuild their fields from data (the output of encode()).
     */
    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
