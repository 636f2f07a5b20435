/*
 * Shows the approval process of one record. initData asks SpecialApprobalDetailPresenter to load
 * it by current card id and recordId. On success, showDetail installs a header bound to the whole
 * model, fills the list with its process records and hides the empty layout. On failure,
 * showLoadError shows the network-error state, and tapping it reloads. Each record row can phone
 * its handler or open a RongIM private chat with them; the chat first stores the handler in the
 * local contact cache.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.cache.ContactCache;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.specialApply.SpecialApprobalDetailModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter.ChildSpecialApprovaDetailAdapter;
import com.company.lepayTeacher.ui.activity.OffCampusApply.contract.SpecialApprobalContract;
import com.company.lepayTeacher.ui.activity.OffCampusApply.presenter.SpecialApprobalDetailPresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

//特殊申请审批详细信息
public class OffCampusApprovalDeatilActivity extends BaseBackActivity<SpecialApprobalDetailPresenter> implements SpecialApprobalContract.ApprobalPresenter {
    @BindView(R.id.generaloaapprovaldeatil_applylist)
    RecyclerView generaloaapprovaldeatil_applylist;
    @BindView(R.id.generaloaapprovaldeatil_emptylayout)
    EmptyLayout generaloaapprovaldeatil_emptylayout;
    private ChildSpecialApprovaDetailAdapter adapter;
    /**
     * Kept so the anonymous header factory can inflate views with this activity as context.
     */
    private Activity activity = this;
    private ContactCache contactManager = null;
    /**
     * Stays -1 when the bundle has no "recordId".
     */
    private long recordId=-1;//当前详细信息ID

    @Override
    protected void initInject() {
        contactManager = new ContactCache(this);
        // The presenter receives whatever value the empty-layout field holds when initInject runs.
        mPresenter = new SpecialApprobalDetailPresenter(generaloaapprovaldeatil_emptylayout);
    }

    @Override
    protected boolean initBundle(Bundle b) {
        recordId = b.getLong("recordId",-1);
        return super.initBundle(b);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_special_approvaldeatil_layout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("");
        adapter = new ChildSpecialApprovaDetailAdapter(this);
        // The adapter is attached only in showDetail, so the list stays blank until a load
        // succeeds.
        generaloaapprovaldeatil_applylist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initListener() {
        super.initListener();
        generaloaapprovaldeatil_emptylayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a reload and switches the empty layout to its loading state.
                initData();
                generaloaapprovaldeatil_emptylayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });

        adapter.setListener(new ChildSpecialApprovaDetailAdapter.OnDetailActionListener() {
            @Override
            public void onCall(SpecialApprobalDetailModel.processBean bean) {
                // A null mobile number is handled inside callPhone with a toast.
                callPhone(bean.getMobile());
            }

            @Override
            public void onMessage(SpecialApprobalDetailModel.processBean bean) {
                // An empty portrait is passed, so startPrivateChat always falls back to the
                // default portrait.
                startPrivateChat(bean.getDealerName(),"",bean.getChatId());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //加载流程明细
        mPresenter.loadApprobalDetail(this, UserStore.getInstance(this).getCurrentCardId(),recordId);
    }

    @Override
    public void showDetail(final SpecialApprobalDetailModel detail) {
        // The header factory captures this detail, so each successful load replaces the header
        // with the newest model.
        adapter.setHeaderProvider(new BaseRecyclerAdapter.TitleHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter.new TitleViewHolder(View.inflate(activity, R.layout.child_special_approvaldetail_title,null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ChildSpecialApprovaDetailAdapter.TitleViewHolder)holder).bind(detail);
            }
        });
        generaloaapprovaldeatil_applylist.setAdapter(adapter);
        adapter.setData(detail.getProcessRecords());
        // Hides the empty layout only after the list has its data.
        generaloaapprovaldeatil_emptylayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showLoadError() {
        generaloaapprovaldeatil_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    //拨打电话
    private void callPhone(String phonenum) {
        // Only null is rejected here; an empty string still goes on to dialing.
        if (phonenum == null) {
            ToastHelper.getInstance(this).showBottomToast("\u65e0\u8be5\u8054\u7cfb\u4eba\u7535\u8bdd\u4fe1\u606f\uff01");
        } else {
            // 6.0+版本申请权限
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without CALL_PHONE, this tap only requests the permission (request code 100) and
                // does not dial; the user has to tap again once the permission is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {   // 无权限，申请一下
                    String[] perms = {Manifest.permission.CALL_PHONE};
                    ActivityCompat.requestPermissions(this, perms, 100);
                } else { // 有权限，直接拨号
                    dialPhone(phonenum);
                }
            } else { // 6.0-，直接拨号
                dialPhone(phonenum);
            }
        }
    }

    //调用intent拨打电话
    private void dialPhone(String phonenum) {
        Intent dialIntent = new Intent();
        // ACTION_CALL places the call directly instead of opening the dialer, which is why the
        // CALL_PHONE check above is needed.
        dialIntent.setAction(Intent.ACTION_CALL);
        dialIntent.setData(Uri.parse("tel:" + phonenum));
        startActivity(dialIntent);
    }
    //开启私聊
    private void startPrivateChat(final String nickName, String portrait, String chatId) {
        if (!TextUtils.isEmpty(chatId)) {
            try {
                // Any cached contact with this chatId is deleted before the insert, so the cache
                // keeps one entry per chatId.
                if (this.contactManager != null && this.contactManager.findByKey(chatId) != null) {
                    this.contactManager.deleteByKey(chatId);
                }
                // An empty nickname falls back to the chatId, an empty portrait falls back to a
                // fixed default URL, and a missing current card name becomes "".
                ContactBaseInfo info = new ContactBaseInfo(chatId, TextUtils.isEmpty(nickName) ? chatId : nickName, TextUtils.isEmpty(portrait) ? "http://portrait.example/default_portrait.png" : portrait,TextUtils.isEmpty(UserStore.getInstance(this).getCurrentCard().getName())?"":UserStore.getInstance(this).getCurrentCard().getName());
                this.contactManager.insert(info);
                //通知会话列表刷新数据
                EventBus.getDefault().postSticky(new EventBusMsg(("ConversationActivity"), true));
            } catch (Exception ex) {
                // Cache or event errors are only logged, so the chat below still opens.
                ex.printStackTrace();
            }
            // Refreshes RongIM's user cache with the same name and portrait fallbacks, so the chat
            // shows them at once.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(chatId, TextUtils.isEmpty(nickName) ? chatId : nickName, Uri.parse(TextUtils.isEmpty(portrait) ? "http://portrait.example/default_portrait.png" : portrait)));
            RongIM.getInstance().startPrivateChat(this, chatId, TextUtils.isEmpty(nickName) ? chatId : nickName);
        } else {
            // An empty chatId shows a toast and opens no chat.
            ToastHelper.getInstance(this).showBottomToast("\u6b64\u7528\u6237\u4e0d\u5b58\u5728");
        }
    }

}
