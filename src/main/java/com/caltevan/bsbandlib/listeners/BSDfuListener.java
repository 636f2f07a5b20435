/*
 * Groups the failure codes and stages of a firmware update, plus one method through which an
 * implementer names an Activity subclass.
 */
package com.caltevan.bsbandlib.listeners;

import android.app.Activity;

public interface BSDfuListener {

    // DFU错误枚举
    enum EnumDfuErr{
        DFU_ERR_DEVICE_IN_REMOTE_MODE,
        DFU_ERR_GET_FIRMWARE_FAILED,
        DFU_ERR_SETUP_ERROR,
        DFU_ERR_CHANGED_UPDATE_MODE_FAILED,
        DFU_ERR_ALREADY_UPDATING,
        DFU_ERR_NOT_CHECKED,
        DFU_ERR_CHECKED_OVERTIME,
        DFU_ERR_CAN_NOT_FIND_DEVICE,
        DFU_ERR_OTHER_ERROR,
    }

    // DFU状态枚举
    enum EnumDfuStatus {
        DFU_STATUS_PREPARING,
        DFU_STATUS_SETUP_START,
        DFU_STATUS_SETUP_FINISH;
    }

    /**
     * Returns a class object, not an instance; the wildcard bound admits only Activity or its
     * subclasses.
     */
    Class<? extends Activity> getActivityClass();
}
