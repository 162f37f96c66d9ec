// Stand-in for the RongCloud IM library (io.rong, not served by any registry here): the callback
// and listener types of the IM client plus its error codes and connection states. There is no
// server connection; io.rong.imkit.RongIM's stand-in drives these callbacks itself.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    /**
     * Only three error codes exist in this stub. The RongCloud library's ErrorCode enum lists many
     * more, so code that expects another code will not compile against this stub.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_CHANNEL_INVALID(30001, "connection is not available"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token is incorrect");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        @Override
        public String toString() {
            return name() + "(" + code + ", " + msg + ")";
        }
    }

    public abstract static class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * onSuccess receives the user id the token belongs to.
     */
    public abstract static class ConnectCallback extends ResultCallback<String> {

        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {

        /**
         * @param left how many received messages are still queued behind this one
         */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            DISCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            SERVER_INVALID(5, "Server invalid.");

            private final int code;
            private final String msg;

            ConnectionStatus(int code, String msg) {
                this.code = code;
                this.msg = msg;
            }

            public int getValue() {
                return code;
            }

            public String getMessage() {
                return msg;
            }
        }

        void onChanged(ConnectionStatus connectionStatus);
    }
}
