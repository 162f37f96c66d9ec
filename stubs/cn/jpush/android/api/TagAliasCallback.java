// Stand-in for the JPush push library (cn.jpush, not served by any registry here): told the
// result of an alias/tags change (code 0 = done).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
