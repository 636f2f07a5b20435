// Stand-in for Rong IM lib: the connection callback, states and error codes.
package io.rong.imlib;

public class RongIMClient {
    private RongIMClient() {
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(Object userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED
        }
    }

    /**
     * Only the one code connect reports, where the library has many.
     */
    public enum ErrorCode {
        RC_NET_UNAVAILABLE
    }
}
