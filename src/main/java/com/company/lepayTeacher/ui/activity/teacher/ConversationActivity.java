/*
 * Opens a RongIM chat for a target named in the launch URI: query parameters give title and
 * targetId, and the last path segment gives the conversation type. onCreate and onNewIntent both
 * read that URI, set the title, load TeacherConversationFragment, reconnect to Rong when needed
 * and install a conversation click handler. A sticky EventBus message named "ConversationActivity"
 * installs a send-message listener carrying the user's profile as JSON. Back navigation compares
 * the card id captured at open with the current one to choose between finishing and returning to
 * MainActivity. The toolbar's right button opens a report confirmation dialog.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.model.cache.ContactCache;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.ui.listener.MessageSendListener;
import com.company.lepayTeacher.ui.activity.MainActivity;
import com.company.lepayTeacher.ui.activity.functionV2.fragment.AlertDialogFragment;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.util.StatusBarUtil;
import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also receives the toolbar's left, title and right clicks.
 */
public class ConversationActivity extends FragmentActivity implements FamiliarToolbar.ClickListener {

    private String targetId;
    private String title;
    /**
     * Card id of the user when the chat opened; clickLeft and onBackPressed compare it with the
     * current card id to see whether the user switched.
     */
    private String currentUserId;
    /**
     * Looks up contact details by target id when the send-message listener is built.
     */
    private ContactCache contactManager = null;
    private Conversation.ConversationType conversationType;
    @BindView(R.id.toolbar)
    FamiliarToolbar toolbar;

    /**
     * One dialog instance reused for every report; showReportDialog checks its state before
     * showing it again.
     */
    AlertDialogFragment reportDialog = new AlertDialogFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_activity);
        ButterKnife.bind(this);
        // White status bar with dark icons, to match the white toolbar colour set here.
        StatusBarUtil.setStatusBarColor(this, 0xffffffff);
        StatusBarUtil.setLightStatusBar(this, true);

        /* 初始化通讯录 */
        contactManager = new ContactCache(this);

        /* 获取跳转信息 */
        Intent intent = getIntent();
        // The launch intent must carry a data URI; getData() is dereferenced without a check.
        title = intent.getData().getQueryParameter("title");
        targetId = intent.getData().getQueryParameter("targetId");
        currentUserId = UserStore.getInstance(this).getCurrentCardId();
        // EventBus delivers a pending sticky event during register, which can call
        // updateSendMessageListener immediately, so contactManager is created before this line.
        EventBus.getDefault().register(this);
        /* 设置标题 */
        updateTitle(title, targetId);
        toolbar.showRightNav(1);
        toolbar.setNormalRightText("举报");
        toolbar.setClickListener(this);
        // handleIntent always loads the fragment; connectIfNeeded may load it again once a
        // connection is confirmed or made.
        handleIntent(intent);
        connectIfNeeded(intent);
        setupConversationListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() in onEventMainThread still returns the intent
        // that first launched the activity.
        super.onNewIntent(intent);
        if (intent != null) {
            /* 获取跳转信息 */
            title = intent.getData().getQueryParameter("title");
            targetId = intent.getData().getQueryParameter("targetId");
            currentUserId = UserStore.getInstance(this).getCurrentCardId();
            /* 设置标题 */
            updateTitle(title, targetId);
            toolbar.setClickListener(this);
            handleIntent(intent);
            connectIfNeeded(intent);
            setupConversationListener();
        }
    }

    private void handleIntent(Intent intent) {

        /* 跳转信息解析，转大写得到会话类型 */
        conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.ROOT));

        /* 加载对话 */
        openConversation(conversationType, targetId);
    }

    private void openConversation(Conversation.ConversationType conversation, String target) {
        TeacherConversationFragment fragment = new TeacherConversationFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversation.getName().toLowerCase())
                .appendQueryParameter("targetId", target).build();

        fragment.setUri(uri);

        // replace swaps out any previous chat fragment, so repeated calls do not stack fragments
        // in the container.
        transaction.replace(R.id.conversation, fragment).commit();
    }

    private void connectIfNeeded(Intent intent) {
        String rongToken = UserStore.getInstance(this).getRefreshToken();

        // Only URIs with the rong scheme go on; any other intent returns without connecting.
        if (intent == null ||  intent.getData() == null
                || !intent.getData().getScheme().equals("rong")) {
            return;//rong://
        }

        // Reconnects when the client reports DISCONNECTED or when the URI has isFromPush=true,
        // even if the client is otherwise connected.
        if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)
                //push进来的消息，需要重连
                || (intent.getData().getQueryParameter("isFromPush") != null && intent.getData().getQueryParameter("isFromPush").equals("true"))) {
            connectRong(rongToken);

        } else {
            // With a live client no new connection is made, and the chat fragment is loaded again
            // straight away.
            if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                connectRong(rongToken);
            } else {
                openConversation(conversationType, targetId);
            }
        }
    }

    private void connectRong(String token) {

        // Connects only in the app's main process, detected by comparing the package name with the
        // running process name.
        if (getApplicationInfo().packageName.equals(AppController.getInstance().getProcessName(getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(Object s) {
                    // After a successful connect the fragment is replaced, using whatever
                    // conversationType and targetId hold at that moment.
                    reopenConversation((String) s);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }

                public void reopenConversation(String s) {
                    openConversation(conversationType, targetId);
                }
            });
        }
    }

    private void setupConversationListener() {
        // The handler is set on RongIM statically, so onDestroy clears it to stop it holding this
        // activity.
        RongIM.setConversationClickListener(new PushMessageClickHandler(ConversationActivity.this));
    }

    /**
     * Sticky main-thread subscriber; only messages whose text is exactly "ConversationActivity"
     * are acted on, and isChange is passed on as the update flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EventBusMsg eventBusMsg) {
        if (eventBusMsg.getMsg().equals("ConversationActivity")) {
            updateSendMessageListener(getIntent().getData().getQueryParameter("targetId"), eventBusMsg.isChange());
        }
    }

    /**
     * Builds the sender profile attached to outgoing messages; any missing user, contact or Rong
     * instance returns without changing the listener, and any exception is logged and swallowed.
     */
    private void updateSendMessageListener(String targetId, boolean isChange) {
        try {
            if (RongIM.getInstance() == null || contactManager == null || UserStore.getInstance(this).getUser() == null) {
                return;
            }

            String uri = UserStore.getInstance(this).getUser().getPortrait();
            String userId = UserStore.getInstance(this).getUser().getrUserId();
            if (TextUtils.isEmpty(uri)) {
                // An empty portrait falls back to a fixed default portrait URL, so the UserInfo
                // and JSON always carry a URI.
                uri = "http://portrait.example/default_portrait.png";
            }
            // The contact is found by the chat target's id, yet its names are combined with the
            // current user's id below.
            ContactBaseInfo contact = contactManager.findByKey(targetId);
            if (contact == null || userId == null) {
                return;
            }
            // Fallback chain, for example: empty nameShow with username "abc" gives name = userId
            // and userName = "abc"; if both are empty, both equal userId.
            String name = TextUtils.isEmpty(contact.getNameShow()) ? userId : contact.getNameShow();
            String userName = TextUtils.isEmpty(contact.getUsername()) ? name : contact.getUsername();

            UserInfo userInfo = new UserInfo(userId, userName, Uri.parse(uri));

            // Serialized profile handed to MessageSendListener together with the UserInfo, with
            // isUpdate taken from the event flag.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("isUpdate", isChange);
            jsonObject.addProperty("id", userId);
            jsonObject.addProperty("nameShow", name);
            jsonObject.addProperty("portraitUri", uri);
            jsonObject.addProperty("userName", userName);

            RongIM.getInstance().setSendMessageListener(new MessageSendListener(userInfo, jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(ConversationActivity.class.getSimpleName(), e.getMessage());
        }
    }

    private void updateTitle(String title, String targetId) {
        // A non-empty title goes on the toolbar; the cached Rong user name is applied through
        // setTitle, which sets the activity title, not the toolbar text.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitleText(title);
            if (!TextUtils.isEmpty(targetId)) {
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                if (userInfo != null) {
                    setTitle(userInfo.getName());
                }
            }
        } else {
            // With no title the raw targetId is shown instead.
            toolbar.setTitleText(targetId);
        }
    }

    @Override
    public void clickLeft() {
        // If the signed-in card changed since the chat opened, MainActivity is brought to the
        // front with CLEAR_TOP and NEW_TASK; otherwise this screen just finishes.
        if (!currentUserId.equals(UserStore.getInstance(this).getCurrentCardId())) {
            Intent intent = new Intent(this, MainActivity.class);
                    /*
                     * 将清理任务栈的标记加入到intent中
                     */
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else{
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same card check as clickLeft, but this path also finishes this activity after starting
        // MainActivity.
        if (!currentUserId.equals(UserStore.getInstance(this).getCurrentCardId())) {
            Intent intent = new Intent(this, MainActivity.class);
                    /*
                     * 将清理任务栈的标记加入到intent中
                     */
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void clickTitle() { }

    @Override
    public void clickRight() {
        // Ignores a second tap that ClickThrottle counts as a double click, so only one dialog
        // request goes through.
        if (ClickThrottle.isDoubleClick()) {
            return;
        }
        showReportDialog();
    }

    @Override
    protected void onDestroy() {
        // Clears the global click and send listeners and unregisters from EventBus, so static
        // references do not outlive this activity.
        super.onDestroy();
        RongIM.setConversationClickListener(null);
        RongIM.getInstance().setSendMessageListener(null);
        EventBus.getDefault().unregister(this);
    }

    private void showReportDialog(){
        // Showing the same fragment instance while it is already shown or resumed would add it
        // twice, so the call is skipped then.
        if(!reportDialog.isVisible() && !reportDialog.isResumed()){
            Bundle bundle = new Bundle();
            // Arguments for AlertDialogFragment: the message text, no input field, and empty input
            // allowed.
            bundle.putString("Alert", "是否举报该用户");
            bundle.putBoolean("isEdit", false);
            bundle.putBoolean("allowEmpty", true);
            reportDialog.setArguments(bundle);
            reportDialog.setCallback(new AlertDialogFragment.ConfirmCallback() {

                @Override
                public void onConfirm(String input) {
                    ToastHelper.getInstance(ConversationActivity.this).showBottomToast("举报成功");
                }

                @Override
                public void onCancel() {
                }
            });
            // Theme 0 keeps the dialog's default theme while removing its title bar.
            reportDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            reportDialog.show(getSupportFragmentManager(), "Alert");
        }
    }
}
