// Stand-in for the RongCloud IM library (io.rong, not served by any registry here): the send
// callback. io.rong.imkit.RongIM's stand-in calls onAttached when it takes the message and then
// onSuccess on the main thread (nothing leaves the machine).
package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Only the plain send callback exists in this stub. The RongCloud IRongCallback also has other
 * callback interfaces, such as ISendMediaMessageCallback for media messages.
 */
public interface IRongCallback {

    interface ISendMessageCallback {

        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
