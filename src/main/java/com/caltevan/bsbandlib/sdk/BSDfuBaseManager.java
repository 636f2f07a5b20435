/*
 * Abstract class with no fields or methods of its own; it only declares the nested
 * OnDfuManagerListener with its error and status enums.
 */
package com.caltevan.bsbandlib.sdk;

public abstract class BSDfuBaseManager {

    public interface OnDfuManagerListener {
        enum EnumDfuErr {
            DFU_ERR_SDK_IS_DESTROIED("SDK is destroied !"),
            DFU_ERR_CAN_NOT_FIND_DEVICE("Can't find device !"),
            DFU_ERR_FILE_IS_WRONG("Firmware file is wrong !"),
            DFU_ERR_DFU_ERROR("Occur ERROR during installing !"),
            DFU_ERR_DFU_PROTOCOL_ERROR("get DFU protocol error !"),
            DFU_ERR_DFU_TRANSMIT_TIMEOUT("transmit timeout!"),
            DFU_ERR_NO_MORE_SPACE("device has no more space !");

            /**
             * Set once per constant by the constructor from its declaration, e.g.
             * DFU_ERR_NO_MORE_SPACE holds "device has no more space !".
             */
            private String message = "";
            EnumDfuErr(String msg) {
                message = msg;
            }
        }

        enum EnumDfuStatus {
            DFU_STATUS_PREPARING,
            DFU_STATUS_START_SETUP,
            DFU_STATUS_SETUP_FINISH;
        }
    }
}
