// Stand-in for the RongCloud IM kit (io.rong, not served by any registry here): told the unread
// count of the conversation types it was registered for whenever that count changes.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {

    void onCountChanged(int count);
}
