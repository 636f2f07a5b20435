package com.company.lepayTeacher.ui.activity.classNotice.entity;

/**
 * Posted after a class notice is published, edited or deleted, so the notice list reloads.
 */
public class NoticeRefreshEvent {
}
