/*
 * Uses the library MessageListAdapter unchanged, only passing it the context.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.content.Context;

import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * The message list of a teacher's conversation.
 */
public class TeacherMessageListAdapter extends MessageListAdapter {

    public TeacherMessageListAdapter(Context context) {
        super(context);
    }
}
