package com.caltevan.bsbandlib.sdk;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * 用于更新设备的DFU服务（基于 DfuBaseService）
 */
public class BSDfuService extends DfuBaseService {
}
