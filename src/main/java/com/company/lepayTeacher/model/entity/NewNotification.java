/*
 * Groups three count values with a list of NewNotificationItem entries, through plain accessors
 * only. The counts are kept as Strings, so a caller needing numbers must parse them and handle
 * null when a value was never set.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class NewNotification {

    private String noticeUnreadCount;
    private String newsUnreadCount;
    private String interactionCount;
    /**
     * getList returns this same list reference, which is null until set.
     */
    private List<NewNotificationItem> list;

    public String getNoticeUnreadCount() {
        return noticeUnreadCount;
    }

    public void setNoticeUnreadCount(String noticeUnreadCount) {
        this.noticeUnreadCount = noticeUnreadCount;
    }

    public String getNewsUnreadCount() {
        return newsUnreadCount;
    }

    public void setNewsUnreadCount(String newsUnreadCount) {
        this.newsUnreadCount = newsUnreadCount;
    }

    public String getInteractionCount() {
        return interactionCount;
    }

    public void setInteractionCount(String interactionCount) {
        this.interactionCount = interactionCount;
    }

    public List<NewNotificationItem> getList() {
        return list;
    }

    public void setList(List<NewNotificationItem> list) {
        this.list = list;
    }

}
