/*
 * Opens a one-to-one RongIM chat with a given user. Before opening it, the code caches that user's
 * id, display name and portrait, plus the current user's card name, in ContactCache, and posts a
 * sticky EventBus message. One instance is kept per activity: getInstance replaces it whenever a
 * different activity is passed, and the ContactCache is created against that activity. An empty
 * target id skips all of this and shows a toast instead.
 */
package com.company.lepayTeacher.ui.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.company.lepayTeacher.model.cache.ContactCache;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.session.UserStore;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 处理启动会话管理类
 */
public class ChatManager {
    private Activity activity;
    private ContactCache contactStore;
    private static ChatManager instance;

    private ChatManager(Activity activity) {
        // this.activity is assigned first so the cache gets the given activity.
        this.activity = activity;
        this.contactStore = new ContactCache(this.activity);
    }

    /**
     * The instance is rebuilt when a different activity is passed, so it is bound to the latest
     * activity.
     */
    public static ChatManager getInstance(Activity activity) {
        synchronized (ChatManager.class) {
            // The comparison is by reference, so calling with the same activity reuses the
            // instance and its cache, while switching activities drops the old instance.
            if (instance == null || instance.activity != activity) {
                instance = new ChatManager(activity);
            }
        }
        return instance;
    }

    /**
     * 启动单聊
     *
     * @param targetUserName 被添加人昵称
     * @param targetUserPic  被添加人头像
     * @param targetUserId   被添加人ID
     */
    public void startChat(final String targetUserName, final String targetUserPic, final String targetUserId) {

        if (!TextUtils.isEmpty(targetUserId)) {
            try {
                //清理数据
                if (contactStore != null && contactStore.findByKey(targetUserId) != null) {
                    contactStore.deleteByKey(targetUserId);
                }

                //缓存联系人信息
                contactStore.insert(new ContactBaseInfo(
                        targetUserId,                                // 被添加人 ID
                        TextUtils.isEmpty(targetUserName) ? targetUserId : targetUserName,  // 被添加人昵称
                        TextUtils.isEmpty(targetUserPic) ? "http://cdn.example/default_portrait.png" : targetUserPic,  // 被添加人头像地址
                        TextUtils.isEmpty(UserStore.getInstance(activity).getCurrentCard().getName()) ? "" : UserStore.getInstance(activity).getCurrentCard().getName() // 当前用户名片名称
                ));

                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventBusMsg("ConversationActivity", true));
            } catch (Exception e) {
                e.printStackTrace();
            }

            //刷新被添加人的信息
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(
                    targetUserId,
                    TextUtils.isEmpty(targetUserName) ? targetUserId : targetUserName,
                    Uri.parse(TextUtils.isEmpty(targetUserPic) ? "http://cdn.example/default_portrait.png" : targetUserPic)
            ));

            //启动单聊
            RongIM.getInstance().startPrivateChat(activity, targetUserId, TextUtils.isEmpty(targetUserName) ? targetUserId : targetUserName);

        } else {
            ToastHelper.getInstance(activity).showBottomToast("此用户不存在");
        }
    }

}
