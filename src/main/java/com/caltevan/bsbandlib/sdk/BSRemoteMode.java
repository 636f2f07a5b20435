/*
 * Remote-control constants: a photo mode carrying byte code 0x01, and a click event.
 */
package com.caltevan.bsbandlib.sdk;

public class BSRemoteMode {

    public enum RemoteMode {
        REMOTE_MODE_PHOTO((byte)0x01);

        private byte code = 0;
        RemoteMode(byte code) {
            this.code = code;
        }
    }

    public enum RemoteEvent {
        REMOTE_EVENT_CLICK
    }

}
