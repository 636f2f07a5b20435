/*
 * Shows one approval record's process history as a list with a title header, loaded by
 * SpecialApprobalDetailPresenter for the current card and the recordId extra. The presenter calls
 * back showDetail or showError, and those switch the EmptyLayout between hidden and network-error.
 * Tapping the error layout reloads. Each process row can dial the handler's mobile number, after a
 * runtime permission check on API 23 and above, or open a private chat. Before the chat opens, the
 * handler's contact record is refreshed in the local cache and in the chat library's user cache.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply;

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
import com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter.ChildSpecialApprovaDetailAdapter;
import com.company.lepayTeacher.ui.activity.childSpecialApply.a.SpecialApprobalDetailContract;
import com.company.lepayTeacher.ui.activity.childSpecialApply.c.SpecialApprobalDetailPresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class ChildSpecialApprovalDeatilActivity extends BaseBackActivity<SpecialApprobalDetailPresenter> implements SpecialApprobalDetailContract.SpecialApprobalDetailView {


    @BindView(R.id.generaloaapprovaldeatil_applylist)
    RecyclerView generaloaapprovaldeatil_applylist;

    @Override
    protected int getContentView() {
        return R.layout.child_special_approvaldeatil_layout;
    }

    @BindView(R.id.generaloaapprovaldeatil_emptylayout)
    EmptyLayout generaloaapprovaldeatil_emptylayout;

    /**
     * The list adapter is created in initWidget but attached to the list only once detail data
     * arrives in showDetail.
     */
    private ChildSpecialApprovaDetailAdapter detailAdapter;
    /**
     * Kept for the header factory, where `this` would mean the anonymous factory.
     */
    private Activity activity = this;
    private ContactCache contactStore = null;
    private long recordId = -1;

    @Override
    protected void initInject() {
        contactStore = new ContactCache(this);
        // The presenter receives the empty layout so it can show loading and error states itself.
        mPresenter = new SpecialApprobalDetailPresenter(generaloaapprovaldeatil_emptylayout);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // -1 is passed on to the presenter unchanged when the extra is missing.
        recordId = bundle.getLong("recordId", -1);
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("");
        detailAdapter = new ChildSpecialApprovaDetailAdapter(this);
        generaloaapprovaldeatil_applylist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected void initListener() {
        super.initListener();
        generaloaapprovaldeatil_emptylayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries the load and shows the loading state right away, before the result
                // arrives.
                initData();
                generaloaapprovaldeatil_emptylayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });

        //按钮监听
        detailAdapter.setListener(new ChildSpecialApprovaDetailAdapter.ItemActionListener() {
            @Override
            public void onCall(SpecialApprobalDetailModel.processBean info) {
                callPhone(info.getMobile());
            }

            @Override
            public void onMessage(SpecialApprobalDetailModel.processBean info) {
                startChat(info.getDealerName(), "", info.getChatId());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadDetail(this, UserStore.getInstance(this).getCurrentCardId(), recordId);
    }

    @Override
    public void showDetail(SpecialApprobalDetailModel detail) {
        // The header factory captures this detail, so every header rebind shows the latest loaded
        // record.
        detailAdapter.setHeaderProvider(new BaseRecyclerAdapter.TitleHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return detailAdapter.new TitleViewHolder(View.inflate(activity, R.layout.child_special_approvaldetail_title, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int pos) {
                ((ChildSpecialApprovaDetailAdapter.TitleViewHolder) holder).bind(detail);
            }
        });
        generaloaapprovaldeatil_applylist.setAdapter(detailAdapter);
        // The process records fill the rows below the header. The empty layout is hidden only
        // after the data is set.
        detailAdapter.setData(detail.getProcessRecords());
        generaloaapprovaldeatil_emptylayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showError() {
        generaloaapprovaldeatil_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    private void callPhone(String phone) {
        // Only null is rejected here; an empty number still goes on to dialing.
        if (phone == null) {
            ToastHelper.getInstance(this).showBottomToast("无该联系人电话信息！");
            return;
        }
        // 拨号：激活系统的拨号组件
        if (Build.VERSION.SDK_INT >= 23) {// 表示6.0及以上
            // 判断是否有拨打电话权限
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // 没有授予该权限，就去提示用户请求
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE},
                        100);
                // Without the permission, the method requests it with request code 100 and returns
                // without dialing.
                return;
            } else {
                // 用户已经授权，则直接执行拨打电话操作
                dialNumber(phone);
            }
        } else {
            dialNumber(phone);
        }
    }

    private void dialNumber(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL); // 设置动作
        // Builds a tel: URI. ACTION_CALL places the call directly instead of opening the dialer.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data); // 设置数据
        startActivity(intent); // 激活Activity组件
    }

    private void startChat(String name, String logo, String id) {
        // An empty chat id shows a "user does not exist" toast and opens nothing.
        if (!TextUtils.isEmpty(id)) {
            try {
                // Deletes before inserting, so the cache holds a single up-to-date entry for this
                // id.
                if (contactStore != null && contactStore.findByKey(id) != null) {
                    contactStore.deleteByKey(id);
                }
                // The name falls back to the id and the logo to a default portrait. The last field
                // is the current card's name, or "" when that is empty.
                contactStore.insert(new ContactBaseInfo(
                        id,
                        TextUtils.isEmpty(name) ? id
                                : name,
                        TextUtils.isEmpty(logo) ? "http://images.example/default_portrait.png"
                                : logo,
                        TextUtils.isEmpty(UserStore.getInstance(this).getCurrentCard().getName()) ? ""
                                : UserStore.getInstance(this).getCurrentCard().getName()));
                EventBus.getDefault().postSticky(new EventBusMsg("ConversationActivity", true));
            } catch (Exception e) {
                // Cache or event failures are only logged, and the chat still opens below.
                e.printStackTrace();
            }

            // Updates the chat library's cached user so the conversation shows the same name and
            // portrait that were written to the contact cache.
            RongIM.getInstance().refreshUserInfoCache(
                    new UserInfo(id, TextUtils.isEmpty(name) ? id
                            : name,
                            Uri.parse(TextUtils.isEmpty(logo) ? "http://images.example/default_portrait.png"
                                    : logo)));
            RongIM.getInstance().startPrivateChat(this, id,
                    TextUtils.isEmpty(name) ? id
                            : name);
        } else {
            ToastHelper.getInstance(this).showBottomToast("此用户不存在");
        }
    }

}
