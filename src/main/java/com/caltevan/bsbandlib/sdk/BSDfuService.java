/*
 * Its only override tells DfuBaseService to open BSDfuNotificationActivity when the user taps the
 * update notification.
 */
package com.caltevan.bsbandlib.sdk;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * 用于更新设备的DFU服务（基于 DfuBaseService）
 */
public class BSDfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return BSDfuNotificationActivity.class;
    }
}
