/*
 * Supplies the chat screen with a TeacherMessageListAdapter in place of the library's default
 * message list adapter.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.content.Context;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class TeacherConversationFragment extends ConversationFragment {
    /**
     * Keeps the adapter most recently created by onResolveAdapter.
     */
    TeacherMessageListAdapter adapter;

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        adapter = new TeacherMessageListAdapter(context);
        return adapter;
    }
}
