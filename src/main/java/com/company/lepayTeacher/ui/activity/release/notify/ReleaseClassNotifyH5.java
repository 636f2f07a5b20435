package com.company.lepayTeacher.ui.activity.release.notify;

import com.company.lepayTeacher.model.api.UrlConfig;

/**
 * 发布班级通知：页面在 H5 中编辑并提交，关闭时回传 RESULT_OK 让列表刷新
 */
public class ReleaseClassNotifyH5 extends ModifyClassNotifyH5 {

    @Override
    protected boolean needsDetail() {
        return false;
    }

    @Override
    protected String pageUrl() {
        return UrlConfig.html5Url + "notice-new/template/class-notice-add.html?enter=teacher";
    }
}
