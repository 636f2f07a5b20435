/*
 * Shows one off-campus application form and, depending on the launch mode, lets the user fill it
 * in, view it, edit it or move on to approving it. Intent extras set the mode and record id,
 * initWidget and initListener configure the list adapter and its callbacks, and initData asks the
 * presenter for the form, which comes back through showDetail. Picking photos runs through
 * PhotoUploader in a fixed order: the pick result, then a token fetch, then the upload, then the
 * answer is written. The time picker and submit checks write into the question beans held by the
 * adapter.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.specialApply.SpecialDetailModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter.SpecialAddDetailAdapter;
import com.company.lepayTeacher.ui.activity.OffCampusApply.contract.SpecialDetailContract;
import com.company.lepayTeacher.ui.activity.OffCampusApply.presenter.SpecialDetailPresenter;
import com.company.lepayTeacher.ui.activity.generalOA.view.MyRecyclerView;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.NavigationUtil;
import com.hjq.toast.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 校外申请 -申请页面 --申请详情
 */
public class OffCampusAddDetailActivity
        extends BaseBackActivity<SpecialDetailPresenter>
        implements SpecialDetailContract.DetailPresenter, PhotoUploader.PickResultListener,
        PhotoUploader.UploadResultListener, OnDateSetListener {
    @BindView(R.id.generaloaadd_detailactivity_list)
    MyRecyclerView generaloaadd_detailactivity_list;
    @BindView(R.id.generaloaadd_emptylayout)
    EmptyLayout generaloaadd_emptylayout;
    @BindView(R.id.generaloaadd_submitlayout)
    LinearLayout generaloaadd_submitlayout;
    @BindView(R.id.generaloaadd_leftsubmit)
    Button generaloaadd_leftsubmit;
    @BindView(R.id.generaloaadd_rightsubmit)
    Button generaloaadd_rightsubmit;
    private SpecialAddDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * -1 means no existing record; showDetail only changes the buttons and addId when this differs
     * from -1.
     */
    private long recordId = -1;//申请ID
    private long itemId = -1;//申请项ID
    /**
     * -1 is the default when the extra is missing and shows the blank form for a new application.
     */
    private int type = -1;//0申请者进入，1审批者进入，2查询进入
    private int position;
    private String addId = "";
    private String title = "";
    private String remark;
    private String md5 = "";
    private Activity activity = this;
    private PhotoUploader uploader;//图片选择器
    /**
     * photoAdapter and currentBean are set on a photo-cell click and read by the pick and upload
     * callbacks, so those callbacks must come after such a click.
     */
    private StylePicAdapter photoAdapter;
    private SpecialDetailModel detailModel;
    private SpecialDetailModel.ContentsBean currentBean;
    private TimePickerDialog timePickerDialog;
    private TimePickerDialog.Builder timePickerBuilder;
    /**
     * The question currently being edited by the time picker; onItemClick sets it and onDateSet
     * writes into it.
     */
    private SpecialDetailModel.ContentsBean selectedBean;
    /**
     * Shared by all time questions, so the picker opens at the last time chosen for any of them.
     */
    private String selectedTimeText = "";

    @Override
    protected int getContentView() {
        return R.layout.generaloaadd_detailactivity_layout;
    }

    @Override
    protected void initInject() {
        mPresenter = new SpecialDetailPresenter(generaloaadd_emptylayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers this activity as both pick and upload listener on every resume, so
        // callbacks reach it when it returns to the foreground.
        uploader = PhotoUploader.getInstance(this);
        uploader.setPickListener(this);
        uploader.setUploadListener(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", -1);
            recordId = intent.getLongExtra("recordId", -1);
            itemId = intent.getLongExtra("itemId", -1);
            addId = intent.getStringExtra("add_id");
            title = intent.getStringExtra("title");
            md5 = intent.getStringExtra("md5");
            remark = intent.getStringExtra("remark");
            position = intent.getIntExtra("position", -1);
        }

        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registered here and unregistered in onDestroy, so showClasses can close the screen.
        EventBus.getDefault().register(this);
        adapter = new SpecialAddDetailAdapter(activity);
        layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        generaloaadd_detailactivity_list.setLayoutManager(layoutManager);
        // Only -1 makes the adapter editable at first; type 0 can switch to editing later through
        // the right button.
        switch (type) {
            case -1:
                mToolbar.setTitleText("提交申请");
                adapter.setEditable(true);
                break;
            case 0:
                mToolbar.setTitleText("申请详情");
                generaloaadd_leftsubmit.setText("审批进度");
                generaloaadd_rightsubmit.setText("修改申请");
                adapter.setEditable(false);
                break;
            case 1:
                mToolbar.setTitleText("申请详情");
                generaloaadd_leftsubmit.setText("审批进度");
                generaloaadd_rightsubmit.setText("审批");
                adapter.setEditable(false);
                break;
            case 2:
                mToolbar.setTitleText("申请详情");
                generaloaadd_leftsubmit.setText("审批进度");
                generaloaadd_rightsubmit.setText("");
                adapter.setEditable(false);
                break;
        }
        // One builder is kept and a new dialog is built from it on each item click, so only the
        // start time changes between openings.
        timePickerBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.ALL)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextSize(14)
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis() + (long) (10 * 365 * 24) * 60 * 60 * 1000)
                .setCallBack(this);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Stored as text in the bean's answers and redrawn only at the row position that
        // onItemClick saved on the bean.
        selectedTimeText = DateUtils2.formatDateWithPattern(millseconds, "yyyy-MM-dd HH:mm");
        selectedBean.setAnswers(selectedTimeText);
        adapter.notifyItemChanged(selectedBean.getPosition());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping the error layout loads the form again and shows the loading state until
        // showDetail or showLoadError replaces it.
        generaloaadd_emptylayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                generaloaadd_emptylayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
        // Before data arrives the header uses the title and remark from the intent; showDetail
        // replaces both providers with the loaded model.
        adapter.setHeaderProvider(new BaseRecyclerAdapter.TitleHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter. new ViewHolderTitle(View.inflate(activity, R.layout.addoa_detail_titlet, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder,
                                       int position) {
                ((SpecialAddDetailAdapter.ViewHolderTitle) holder).bind(title, remark);
            }
        });
        adapter.setFooterProvider(new BaseRecyclerAdapter.FooterHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter. new ViewHolderFooter(View.inflate(activity, R.layout.addoa_detail_footer, null)
                );
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder,
                                       int position) {
                ((SpecialAddDetailAdapter.ViewHolderFooter) holder).bind(detailModel);
            }
        });
        adapter.setPicClickListener(new SpecialAddDetailAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(StylePicAdapter photoAdapter,
                                   int position, SpecialDetailModel.ContentsBean currentBean, int maxCount) {
                OffCampusAddDetailActivity.this.photoAdapter = photoAdapter;
                OffCampusAddDetailActivity.this.currentBean = currentBean;
                // Only the last cell of the photo grid, the add cell, opens the picker; taps on
                // existing photos do nothing here.
                if (position == OffCampusAddDetailActivity.this.photoAdapter.getItemCount() - 1) {
                    if (OffCampusAddDetailActivity.this.photoAdapter.getPhotos().size() == maxCount) {
                        ToastUtils.show("最多只能添加" + maxCount + "张图片");
                        return;
                    }
                    // Passes the limit and the current count, for example maxCount 9 with 4 photos
                    // already present.
                    uploader.showMultiPickDialogHighRes(maxCount, OffCampusAddDetailActivity.this.photoAdapter.getPhotos().size());
                }
            }
        });
        adapter.setItemClickListener(new SpecialAddDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SpecialDetailModel.ContentsBean bean,
                                    int position) {
                bean.setPosition(position);
                selectedBean = bean;
                // If nothing has been picked yet the picker starts at the current time, otherwise
                // it starts at the saved text parsed with the same pattern onDateSet used.
                timePickerBuilder.setCurrentMillseconds(TextUtils.isEmpty(selectedTimeText) ? System.currentTimeMillis() : DateUtils2.parseDateWithPattern(selectedTimeText, "yyyy-MM-dd HH:mm"));
                timePickerDialog = timePickerBuilder.build();
                timePickerDialog.show(getSupportFragmentManager(), "ALL");
            }
        });
        adapter.setSubmitListener(new SpecialAddDetailAdapter.OnSubmitListener() {
            @Override
            public void onSubmit() {
                // Validation stops at the first bad question: it gets a red tag, the list scrolls
                // to it, and a toast explains the problem.
                List<SpecialDetailModel.ContentsBean> dest = adapter.getItems();
                for (int i = 0; i < dest.size(); i++) {
                    // position 0 is the title row
                    SpecialDetailModel.ContentsBean bean = adapter.getItem(i + 1);
                    // A required question fails when its answer is empty, when it is type 3 and
                    // shorter than 11 characters, or when it is type 8 and empty. For example, a
                    // required type 3 answer "1381234" has length 7, so it is flagged and the
                    // phone-number toast is shown.
                    if (bean.isIsMust() == 1 && (TextUtils.isEmpty(bean.getAnswers()) || (bean.getType() == 3
                            && bean.getAnswers().length() < 11) || (bean.getType() == 8
                            && bean.getAnswers().length() <= 0))) {
                        bean.setHasredtag(true);
                        adapter.notifyDataSetChanged();
                        LinearLayoutManager layoutManager = ((LinearLayoutManager)
                                generaloaadd_detailactivity_list.getLayoutManager());
                        layoutManager.scrollToPosition(i + 1);
                        if (bean.getType() == 3 && (TextUtils.isEmpty(bean.getAnswers()) || bean.getAnswers().length() <= 11)) {
                            ToastUtils.show("手机号码输入不正确");
                        } else if (bean.getType() == 8 && TextUtils.isEmpty(bean.getAnswers())) {
                            ToastUtils.show("身份证号码输入不正确");
                        }
                        return;
                    } else if (!TextUtils.isEmpty(bean.getAnswers()) && ((bean.getType() == 3
                            && bean.getAnswers().length() < 11) || (bean.getType() == 8
                            && NavigationUtil.containsIllegalChar(bean.getAnswers())) || (bean.getType() == 1
                            && NavigationUtil.containsIllegalChar(bean.getAnswers())) || (bean.getType() == 2
                            && NavigationUtil.containsIllegalChar(bean.getAnswers())))) {
                        bean.setHasredtag(true);
                        adapter.notifyDataSetChanged();
                        LinearLayoutManager layoutManager = ((LinearLayoutManager)
                                generaloaadd_detailactivity_list.getLayoutManager());
                        layoutManager.scrollToPosition(i + 1);
                        if (bean.getType() == 3 && bean.getAnswers().length() <= 11) {
                            ToastUtils.show("手机号码输入不正确");
                        } else if (bean.getType() == 8 && bean.getAnswers().length()
                                <= 0) {
                            ToastUtils.show("身份证号码输入不正确");
                        } else if (bean.getType() == 8 && NavigationUtil.containsIllegalChar(bean.getAnswers())) {
                            ToastUtils.show("不能使用表情哦！！");
                        } else if (bean.getType() == 1 && NavigationUtil.containsIllegalChar(bean.getAnswers())) {
                            ToastUtils.show("不能使用表情哦！！");
                        } else if (bean.getType() == 2 && NavigationUtil.containsIllegalChar(bean.getAnswers())) {
                            ToastUtils.show("不能使用表情哦！！");
                        }
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The request uses the current card from UserStore and recordId, which is -1 for a new
        // form.
        mPresenter.loadDetail(UserStore.getInstance(this).getCurrentCardId(), recordId, this);
    }

    @Override
    public void showDetail(SpecialDetailModel data) {
        detailModel = data;
        // For a saved record the id returned by the server replaces the add_id extra.
        if (recordId != -1) {
            addId = data.getId() + "";
            switch (type) {
                case -1:
                    mToolbar.setTitleText("提交申请");
                    generaloaadd_submitlayout.setVisibility(View.GONE);
                    break;
                case 0:
                    mToolbar.setTitleText("申请详情");
                    generaloaadd_leftsubmit.setText("审批进度");
                    generaloaadd_rightsubmit.setText("修改申请");
                    generaloaadd_submitlayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mToolbar.setTitleText("申请详情");
                    generaloaadd_leftsubmit.setText("审批进度");
                    generaloaadd_rightsubmit.setText("审批");
                    generaloaadd_submitlayout.setVisibility(View.VISIBLE);
                    // An approver only sees the approve button while getPersonExamineResult is 0.
                    if (data.getPersonExamineResult() != 0) {
                        generaloaadd_rightsubmit.setVisibility(View.GONE);
                    } else {
                        generaloaadd_rightsubmit.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    mToolbar.setTitleText("申请详情");
                    generaloaadd_leftsubmit.setText("审批进度");
                    generaloaadd_rightsubmit.setVisibility(View.GONE);
                    generaloaadd_submitlayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
        adapter.setHeaderProvider(new BaseRecyclerAdapter.TitleHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter. new ViewHolderTitle(View.inflate(activity, R.layout.addoa_detail_titlet, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder,
                                       int position) {
                ((SpecialAddDetailAdapter.ViewHolderTitle) holder).bind(data.getTitle(), data.getRemark());
            }
        });
        adapter.setFooterProvider(new BaseRecyclerAdapter.FooterHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter. new ViewHolderFooter(View.inflate(activity, R.layout.addoa_detail_footer, null)
                );
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder,
                                       int position) {
                ((SpecialAddDetailAdapter.ViewHolderFooter) holder).bind(data);
            }
        });
        // The adapter is only attached to the list here, after data exists, so nothing is drawn
        // before the first load succeeds.
        generaloaadd_detailactivity_list.setAdapter(adapter);
        adapter.setData(data.getQuestionList());

        generaloaadd_emptylayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showLoadError() {
        generaloaadd_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onFail(String s) {
    }

    @OnClick({R.id.generaloaadd_leftsubmit, R.id.generaloaadd_rightsubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.generaloaadd_leftsubmit://审批进度
                navigateTo(new Intent(activity,
                        OffCampusApprovalDeatilActivity.class).putExtra("recordId", recordId));
                break;
            // What the right button does depends on type: 0 turns the form editable in place and
            // hides the buttons, 1 opens the approval screen, and other types do nothing.
            case R.id.generaloaadd_rightsubmit://修改申请
                switch (type) {
                    case 0:
                        mToolbar.setTitleText("修改申请");
                        generaloaadd_submitlayout.setVisibility(View.GONE);
                        adapter.setEditable(true);
                        adapter.notifyDataSetChanged();
                        break;
                    case 1://审批
                        navigateTo(new Intent(activity, OffCampusApprobalActivity.class)
                                .putExtra("recordId", recordId));
                        break;
                }
                break;
        }
    }

    @Override
    public void onTokenReceived(QiUpToken token) {
        List<String> photos = photoAdapter.getPhotos();
        List<String> data = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            if (!photos.get(i).contains(UrlConfig.imageBaseUrl)) {
                data.add(photos.get(i));
            }
        }
        if (data.size() > 0) {
            uploader.uploadImages(data, "", token.getToken());
        }
    }

    @Override
    public void onAllUploaded() {
        if (uploader.getUploadIds() != null && uploader.getUploadIds().size() > 0) {
            List<String> subIds = uploader.getUploadIds();
            StringBuilder url = new StringBuilder();
            for (int i = 0; i < photoAdapter.getPhotos().size(); i++) {
                if (photoAdapter.getPhotos().get(i).contains(UrlConfig.imageBaseUrl)) {
                    if (i == 0 && TextUtils.isEmpty(url.toString())) {
                        url.append(photoAdapter.getPhotos().get(i).replace(UrlConfig.imageBaseUrl, ""));
                    } else {
                        url.append(",");
                        url.append(photoAdapter.getPhotos().get(i).replace(UrlConfig.imageBaseUrl, ""));
                    }
                }
            }
            for (int i = 0; i < subIds.size(); i++) {
                if (i == 0 && TextUtils.isEmpty(url.toString())) {
                    url.append(subIds.get(i));
                } else {
                    url.append(",");
                    url.append(subIds.get(i));
                }
            }
            currentBean.setAnswers(url.toString());
            currentBean.setHasredtag(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadError(String msg) {
        List<String> data = new ArrayList<>();
        photoAdapter.setPhotos(data);
        Log.i("qiniu", "======上传图片失败：" + msg);
        ToastUtils.show("图片上传失败");
    }

    @Override
    public void onSuccess(String imagePath) {
        String[] imagePaths = imagePath.split(",");
        Log.e("imagePath", "imagePath==" + imagePath);
        List<String> data = new ArrayList<>();
        data.addAll(photoAdapter.getPhotos());
        data.addAll(Arrays.asList(imagePaths));
        Log.e("imagePath", "imagePath==" + "data===" + data);
        photoAdapter.setPhotos(data);
        uploader.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    public void onCancel() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (uploader != null) {
            uploader.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (uploader != null) {
            uploader.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        if (uploader != null) {
            uploader.release();
        }
        // The isRegistered check keeps the unregister call conditional, so it only runs when
        // registration actually happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClasses(EventBusMsg msg) {
        // Any other EventBus message is ignored; only this refresh message closes the screen.
        if ("event_bus_generaloahomefragment_myapply_refresh".equals(msg.getMsg())) {
            finish();
        }
    }
}
