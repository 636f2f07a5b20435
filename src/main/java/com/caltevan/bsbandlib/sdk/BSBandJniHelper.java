/*
 * Loads the native library BSBandJniLib when the class is first initialized and defines the
 * BSConfigJniKey constants; the constructor is private.
 */
package com.caltevan.bsbandlib.sdk;

public class BSBandJniHelper {

    private static volatile BSBandJniHelper instance = null;
    private final String mPkgName;

    private BSBandJniHelper() {
        mPkgName = this.getClass().getName();
    }

    static {
        // If the library cannot be found, System.loadLibrary throws UnsatisfiedLinkError and the
        // class fails to initialize.
        System.loadLibrary("BSBandJniLib");
    }

    public enum BSConfigJniKey{
        CONFIG_JNI_KEY_RECV_UUID,
        CONFIG_JNI_KEY_SEND_UUID,
        CONFIG_JNI_KEY_RECV_DESCRIPTOR_UUID,
        CONFIG_JNI_KEY_DEVICE_UUID,
        CONFIG_JNI_KEY_WECHAT_UUID,
        CONFIG_JNI_KEY_WECHAT_RECV_UUID,
        CONFIG_JNI_KEY_HOST_OTA_SDK_DEBUG,
        CONFIG_JNI_KEY_HOST_OTA_SDK,
        CONFIG_JNI_KEY_HOST_OTA_LOCAL,
        CONFIG_JNI_KEY_HOST_OTA_TEST,
        CONFIG_JNI_KEY_HOST_OTA,
        CONFIG_JNI_KEY_AES256_KEY_DOWNLOAD,
        CONFIG_JNI_KEY_AES256_KEY_SDK;
    }

}
