/*
 * Shows the approval steps of one record. The record id from the launch bundle and the current
 * card id go to the presenter, which answers through showApprovalDetail with the model or through
 * showError. The model fills a header row, and its process list fills the rows below it. The empty
 * layout covers the list while loading or after a failure, and a tap on it retries. Each process
 * row can start a phone call or a private chat with that step's person; before a chat opens, the
 * person is stored in the local contact cache and a sticky refresh message is posted.
 */
package com.company.lepayTeacher.ui.activity.generalOA;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.generalOAApprobalDetailModel;
import com.company.lepayTeacher.ui.activity.generalOA.Adapter.generalOAApprovaDetailAdapter;
import com.company.lepayTeacher.ui.activity.generalOA.contract.ApprovalDetailContract;
import com.company.lepayTeacher.ui.activity.generalOA.presenter.ApprovalDetailPresenterImpl;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * *************
 *
 * @desc 审批详情
 * **************
 */

public class generalOAApprovalDeatilActivity extends BaseBackActivity<ApprovalDetailPresenterImpl> implements ApprovalDetailContract.ApprovalDetailView {

    @BindView(R.id.generaloaapprovaldeatil_applylist)
    RecyclerView generaloaapprovaldeatil_applylist;
    @BindView(R.id.generaloaapprovaldeatil_emptylayout)
    EmptyLayout generaloaapprovaldeatil_emptylayout;

    private Activity activity = this;

    private ContactCache contactCache = null;
    private generalOAApprovaDetailAdapter adapter;

    private int recordId = -1;

    @Override
    protected void initInject() {
        contactCache = new ContactCache(generalOAApprovalDeatilActivity.this);
        mPresenter = new ApprovalDetailPresenterImpl(generaloaapprovaldeatil_emptylayout);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Bundle.getInt returns 0, not -1, when "recordId" is absent, so after this line the -1
        // default only remains if this method is never called.
        recordId = bundle.getInt("recordId");
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.generaloa_approvaldeatil_layout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("");
        // The adapter is created here but only attached to the list in showApprovalDetail, once a
        // header can be built from the loaded model; initListener dereferences it, so it must
        // exist before listeners are set.
        adapter = new generalOAApprovaDetailAdapter(generalOAApprovalDeatilActivity.this);
        generaloaapprovaldeatil_applylist.setLayoutManager(new LinearLayoutManager(generalOAApprovalDeatilActivity.this, LinearLayoutManager.VERTICAL, false));
    }


    @Override
    protected void initListener() {
        super.initListener();
        generaloaapprovaldeatil_emptylayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads through the presenter and puts the empty layout back into its loading
                // state, so a tap on the error screen retries the same record.
                initData();
                generaloaapprovaldeatil_emptylayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });

        adapter.setListener(new generalOAApprovaDetailAdapter.OnApprovalActionListener() {
            @Override
            public void onCall(generalOAApprobalDetailModel.processBean processBean) {
                callPhone(processBean.getMobile());
            }

            @Override
            public void onMessage(generalOAApprobalDetailModel.processBean processBean) {
                // No image is passed here, so chats started from this list always fall back to the
                // default portrait.
                chatWithUser(processBean.getPersonName(), "", processBean.getrUserId());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The view is passed as this, so the result returns through showApprovalDetail or
        // showError.
        mPresenter.loadApprovalDetail(this, UserStore.getInstance(generalOAApprovalDeatilActivity.this).getCurrentCardId(), recordId);

    }

    @Override
    public void showApprovalDetail(final generalOAApprobalDetailModel approbalDetailModel) {

        adapter.setHeaderProvider(new BaseRecyclerAdapter.TitleHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                // The header view is inflated with no parent, and the bind below fills it from the
                // whole model captured by this call.
                return adapter.new TitleViewHolder(View.inflate(activity, R.layout.generaloaa_approvaldetail_title, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((generalOAApprovaDetailAdapter.TitleViewHolder) holder).bindTitle(approbalDetailModel);

            }
        });
        // The header provider is set before the adapter is attached, and setData then fills the
        // rows with the process steps; hiding the empty layout last reveals the finished list.
        generaloaapprovaldeatil_applylist.setAdapter(adapter);
        adapter.setData(approbalDetailModel.getProcess());
        generaloaapprovaldeatil_emptylayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showError() {
        generaloaapprovaldeatil_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    private void callPhone(String tel) {
        // Only a null number is rejected with a toast; any other string is passed on to the call.
        if (tel == null) {
            ToastHelper.getInstance(generalOAApprovalDeatilActivity.this).showBottomToast("无该联系人电话信息！");
            return;
        }
        // Runtime permissions exist from API 23; below that, CALL_PHONE is granted at install, so
        // the call starts at once.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(generalOAApprovalDeatilActivity.this, Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // Asks for CALL_PHONE with request code 100; no call is started in this branch.
                ActivityCompat.requestPermissions(generalOAApprovalDeatilActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                startCall(tel);
            }
        } else {
            startCall(tel);
        }
    }

    private void startCall(String tel) {
        Intent intent = new Intent();
        // ACTION_CALL dials straight away instead of only opening the dialer, which is why
        // CALL_PHONE is checked first.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    // 聊天---开始
    private void chatWithUser(String name, String img, String targerId) {
        // A null or empty target id ends with a toast, and no chat is opened.
        if (!TextUtils.isEmpty(targerId)) {

            // 添加一份到本地联系人中
            try {
                // Any cached entry for this id is removed before the insert, so the cache holds
                // one fresh record per id.
                if (contactCache != null && contactCache.findByKey(targerId) != null) {
                    contactCache.deleteByKey(targerId);
                }
                // Fallbacks: the id stands in for an empty name, and the default portrait URL for
                // an empty image; the last field is the current card's name, or empty. The sticky
                // post that follows keeps the message for subscribers that register later.
                contactCache.insert(new ContactBaseInfo(targerId, TextUtils.isEmpty(name) ? targerId : name, TextUtils.isEmpty(img) ? "http://img.example/default_portrait.png" : img, TextUtils.isEmpty(UserStore.getInstance(generalOAApprovalDeatilActivity.this).getCurrentCard().getName()) ? ("") : UserStore.getInstance(generalOAApprovalDeatilActivity.this).getCurrentCard().getName()));
                // 通知消息页面刷新界面
                EventBus.getDefault().postSticky(new EventBusMsg("ConversationActivity", true));
            } catch (Exception e) {
                // A failure while caching or posting is only printed, and the chat below still
                // opens.
                e.printStackTrace();
            }
            // The chat SDK's user cache gets the same name and portrait fallbacks, so the private
            // chat opened next is titled with that name.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(targerId, TextUtils.isEmpty(name) ? targerId : name, Uri.parse(TextUtils.isEmpty(img) ? "http://img.example/default_portrait.png" : img)));
            RongIM.getInstance().startPrivateChat(generalOAApprovalDeatilActivity.this, targerId, TextUtils.isEmpty(name) ? targerId : name);
        } else {
            ToastHelper.getInstance(generalOAApprovalDeatilActivity.this).showBottomToast("此用户不存在");
        }
    }

}
