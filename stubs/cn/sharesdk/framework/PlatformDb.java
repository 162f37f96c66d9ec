// Stand-in for ShareSDK (cn.sharesdk, not served by any registry here): the account a platform
// is authorised with, as plain key/value pairs in memory ("userID" holds the user id).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, String> values = new HashMap<>();

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    public String getUserId() {
        return get("userID");
    }

    synchronized void putAll(Map<String, String> account) {
        values.putAll(account);
    }

    synchronized void removeAccount() {
        values.clear();
    }
}
