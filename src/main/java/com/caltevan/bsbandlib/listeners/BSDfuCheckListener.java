/*
 * Declares the error codes a firmware-update (DFU) check can report; the interface holds only this
 * nested enum.
 */
package com.caltevan.bsbandlib.listeners;

public interface BSDfuCheckListener {

    // DFU检测失败时的错误码
    enum EnumDfuCheckErr{
        ERR_CHECK_DFU_NETWORK_ERR,
        ERR_CHECK_DFU_DEVICE_IN_REMOTE_MODE,
        ERR_CHECK_DFU_UNSUPPORT_DEVICE,
        ERR_CHECK_DFU_SERVER_ERROR,
        ERR_CHECK_DFU_DEVICE_NOT_CONNECTED,
        ERR_CHECK_DFU_INVALID_APP_ID_KEY,
        ERR_CHECK_DFU_FIRMWARE_IS_NEW,
        ERR_CHECK_DFU_IS_DOING_DFU,
    }
}
