/*
 * Shows one special-application form as a list of question items, either editable for a new
 * submission (type -1) or read-only for an existing record (types 0 to 2). initData asks
 * SpecialDetailPresenter to load the record, and showDetail stores the model, sets the toolbar and
 * bottom buttons by type, installs header and footer binders and hands the question list to
 * SpecialAddDetailAdapter. Picture questions go through PhotoUploader in a fixed order: onSuccess
 * receives picked paths and fetches a token, onTokenReceived uploads only local paths, and
 * onAllUploaded writes the joined IDs into the clicked question's answers. Date questions share
 * one picker builder whose result lands in onDateSet for the item clicked last.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.specialApply.SpecialDetailModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter.SpecialAddDetailAdapter;
import com.company.lepayTeacher.ui.activity.childSpecialApply.a.SpecialDetailContract;
import com.company.lepayTeacher.ui.activity.childSpecialApply.c.SpecialDetailPresenter;
import com.company.lepayTeacher.ui.activity.generalOA.view.MyRecyclerView;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.model.api.UrlConfig;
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
 * Implements the detail view, both photo-uploader listeners and the date picker callback, so every
 * asynchronous result comes back to this activity.
 */
public class ChildSpecialAddDetailActivity extends BaseBackActivity<SpecialDetailPresenter> implements
        SpecialDetailContract.SpecialDetailView, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener,
        OnDateSetListener {


    /**
     * These views are assigned by the generated binding class and set back to null by its unbind.
     */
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


    private LinearLayoutManager layoutManager;
    /**
     * Set by showDetail; the footer binder installed in initListener reads it, so it is null until
     * the first load arrives.
     */
    private SpecialDetailModel detailModel;
    private SpecialAddDetailAdapter adapter;
    /**
     * Both ids default to -1 when the extra is missing; a recordId of -1 makes showDetail skip its
     * type-based button setup.
     */
    private long recordId = -1;
    private long itemId = -1;
    /**
     * The default -1 (no "type" extra) selects the editable submit form.
     */
    private int type = -1; //0-我的申请过来，1 审批代办 2 已审批
    private String addId = "";
    private String remark;
    private String title = "";
    private String md5 = "";
    private int position;
    /**
     * Used as the Context inside anonymous listener classes, where this would mean the listener.
     */
    private Activity activity = ChildSpecialAddDetailActivity.this;
    /**
     * Assigned in onResume, so it is null before the first resume; result forwarding below checks
     * for that.
     */
    private PhotoUploader photoPicker;
    /**
     * Both are overwritten on each picture click, so upload callbacks write into whichever picture
     * grid and question were clicked last.
     */
    private StylePicAdapter picAdapter;
    private SpecialDetailModel.ContentsBean currentBean;
    private TimePickerDialog datePickerDialog;
    private TimePickerDialog.Builder datePickerBuilder;
    /**
     * Set in onItemClick before the picker opens; onDateSet relies on it being non-null.
     */
    private SpecialDetailModel.ContentsBean selectedBean;
    /**
     * One value shared by all date items, so opening the picker on another item starts from the
     * previous pick.
     */
    private String selectedTimeText = "";

    @Override
    protected void initInject() {
        // Registered here so the refresh event can close this screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mPresenter = new SpecialDetailPresenter(generaloaadd_emptylayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are set again on every resume so pick and upload results are routed to this
        // activity.
        photoPicker = PhotoUploader.getInstance(this);
        photoPicker.setPickListener(this); // Activity 实现
        photoPicker.setUploadListener(this); // Activity 实现
    }

    @Override
    protected int getContentView() {
        return R.layout.generaloaadd_detailactivity_layout;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Values come from getIntent(), not the bundle argument; getStringExtra returns null for
        // absent keys, so addId, title and md5 lose their empty-string defaults when the caller
        // omits them.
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
        adapter = new SpecialAddDetailAdapter(activity);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        generaloaadd_detailactivity_list.setLayoutManager(layoutManager);
        // Sets first labels and editability before data loads; showDetail repeats the labels and
        // also sets visibility once the record is known.
        switch (type) {
            case -1://可编辑页面
                mToolbar.setTitleText("提交申请");
                adapter.setEditable(true);
                break;
            case 0: // 我的申请来的
                mToolbar.setTitleText("申请详情");
                generaloaadd_leftsubmit.setText("审批进度");
                generaloaadd_rightsubmit.setText("修改申请");
                adapter.setEditable(false);
                break;
            case 1: // 审批代办来的
                mToolbar.setTitleText("申请详情");
                generaloaadd_leftsubmit.setText("审批进度");
                generaloaadd_rightsubmit.setText("审批");
                adapter.setEditable(false);
                break;
            case 2: // 已审批来的
                mToolbar.setTitleText("申请详情");
                generaloaadd_leftsubmit.setText("审批进度");
                generaloaadd_rightsubmit.setText(""); //隐藏审批按钮
                adapter.setEditable(false);
                break;
        }
        // Built once and reused: each date click builds a fresh dialog from it. The upper bound is
        // now plus 315360000000 ms, which is 3650 days of 86400000 ms.
        datePickerBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.ALL)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextSize(14)
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCallBack(this);

    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long milliseconds) {
        // The same pattern is used to parse the text back in onItemClick, so the two must match or
        // the picker's starting time breaks.
        String format = "yyyy-MM-dd HH:mm";
        selectedTimeText = DateUtils2.formatDateWithPattern(milliseconds, format);
        selectedBean.setAnswers(selectedTimeText);
        // Uses the position stored on the bean at click time to refresh only that row.
        adapter.notifyItemChanged(selectedBean.getPosition());
    }

    @Override
    protected void initListener() {
        super.initListener();
        generaloaadd_emptylayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reloads the record, then shows the loading state until showDetail or
                // showError replaces it.
                initData();
                generaloaadd_emptylayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });

        // Binds title and remark from the intent extras; showDetail later replaces this provider
        // with one reading the loaded model.
        adapter.setHeaderProvider(new BaseRecyclerAdapter.TitleHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter.new ViewHolderTitle(View.inflate(activity, R.layout.addoa_detail_titlet, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((SpecialAddDetailAdapter.ViewHolderTitle) holder).bind(title, remark);
            }
        });
        adapter.setFooterProvider(new BaseRecyclerAdapter.FooterHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter.new ViewHolderFooter(View.inflate(activity, R.layout.addoa_detail_footer, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((SpecialAddDetailAdapter.ViewHolderFooter) holder).bind(detailModel);
            }
        });
        adapter.setPicClickListener(new SpecialAddDetailAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(StylePicAdapter adapter, int position, SpecialDetailModel.ContentsBean bean, int max) {
                picAdapter = adapter;
                currentBean = bean;
                // Only the last grid cell, the add button, reacts; with two photos and an add
                // cell, itemCount is 3 and only position 2 opens the picker.
                if (position == picAdapter.getItemCount() - 1) { // 点击的是添加按钮
                    if (picAdapter.getPhotos().size() == max) {
                        ToastUtils.show("最多只能添加" + max + "张图片");
                    } else {
                        // Passes both the limit and the current count so the picker knows how many
                        // are already taken.
                        photoPicker.showMultiPickDialogHighRes(max, picAdapter.getPhotos().size());//打开选择器
                    }
                }
            }

        });
        adapter.setItemClickListener(new SpecialAddDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SpecialDetailModel.ContentsBean item, int position) {
                // The position is stored on the bean so onDateSet can refresh that exact row.
                item.setPosition(position);
                selectedBean = item;
                //点击调时间
                datePickerBuilder.setCurrentMillseconds(TextUtils.isEmpty(selectedTimeText) ? System.currentTimeMillis() :
                        DateUtils2.parseDateWithPattern(selectedTimeText, "yyyy-MM-dd HH:mm"));
                // The starting time is the last picked text parsed back, or now when nothing has
                // been picked yet.
                datePickerDialog = datePickerBuilder.build();
                datePickerDialog.show(getSupportFragmentManager(), "ALL");
            }
        });
        adapter.setSubmitListener(new SpecialAddDetailAdapter.OnSubmitListener() {
            @Override
            public void onSubmit() {
                List<SpecialDetailModel.ContentsBean> data = adapter.getData();
                // Each data index i is read, and later scrolled to, as adapter position i + 1.
                for (int i = 0; i < data.size(); i++) { // 判断必填项
                    SpecialDetailModel.ContentsBean item = adapter.getItem(i + 1);
                    // The first failing item stops the check: it gets the red tag, the list
                    // refreshes, scrolls to it and returns. A required item fails when empty, when
                    // type 3 is under 11 characters (a 7-character "1381234" fails), or when type
                    // 8 is empty.
                    if (item.isIsMust() == 1 && (TextUtils.isEmpty(item.getAnswers())
                            || (item.getType() == 3 && item.getAnswers().length() < 11)
                            || (item.getType() == 8 && item.getAnswers().length() <= 0))) {//必填项，适应index+1
                        item.setHasredtag(true);
                        adapter.notifyDataSetChanged();
                        LinearLayoutManager layoutManager = (LinearLayoutManager) generaloaadd_detailactivity_list.getLayoutManager();
                        layoutManager.scrollToPosition(i + 1);
                        // Only types 3 and 8 get a toast; other required items are flagged and
                        // scrolled to with no message.
                        if (item.getType() == 3 && (TextUtils.isEmpty(item.getAnswers()) || item.getAnswers().length() <= 11)) {
                            ToastUtils.show("手机号码输入不正确");
                        } else if (item.getType() == 8 && TextUtils.isEmpty(item.getAnswers())) {
                            ToastUtils.show("身份证号码输入不正确");
                        }
                        return;
                    } else if (!TextUtils.isEmpty(item.getAnswers()) && ((item.getType() == 3 && item.getAnswers().length() < 11)
                            || (item.getType() == 8 && NavigationUtil.containsIllegalChar(item.getAnswers())) ||
                            (item.getType() == 1 && NavigationUtil.containsIllegalChar(item.getAnswers())) ||
                            (item.getType() == 2 && NavigationUtil.containsIllegalChar(item.getAnswers())))) {
                        // Reached for items that passed the required check: a non-empty answer
                        // still fails if type 3 is under 11 characters or a type 1, 2 or 8 value
                        // contains a character flagged by NavigationUtil.containsIllegalChar.
                        item.setHasredtag(true);
                        adapter.notifyDataSetChanged();
                        LinearLayoutManager layoutManager = (LinearLayoutManager) generaloaadd_detailactivity_list.getLayoutManager();
                        layoutManager.scrollToPosition(i + 1);
                        if (item.getType() == 3 && item.getAnswers().length() <= 11) {
                            ToastUtils.show("手机号码输入不正确");
                        } else if (item.getType() == 8 && item.getAnswers().length() <= 0) {
                            ToastUtils.show("身份证号码输入不正确");
                        } else if (item.getType() == 8 && NavigationUtil.containsIllegalChar(item.getAnswers())) {
                            ToastUtils.show("不能使用表情哦！！");
                        } else if (item.getType() == 1 && NavigationUtil.containsIllegalChar(item.getAnswers())) {
                            ToastUtils.show("不能使用表情哦！！");
                        } else if (item.getType() == 2 && NavigationUtil.containsIllegalChar(item.getAnswers())) {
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
        // Runs for every type, including -1 where recordId stays -1.
        mPresenter.loadDetail(UserStore.getInstance(this).getCurrentCardId(), recordId, this);
    }

    @Override
    public void showDetail(final SpecialDetailModel detailGeneralOaDependLevelListBean) {
        detailModel = detailGeneralOaDependLevelListBean;
        // Only an existing record copies its id into addId and sets toolbar and bottom bar; for
        // type -1 with a record the bar is hidden.
        if (recordId != -1) {
            addId = detailGeneralOaDependLevelListBean.getId() + "";
            switch (type) {
                case -1://可编辑页面
                    mToolbar.setTitleText("提交申请");
                    generaloaadd_submitlayout.setVisibility(View.GONE);
                    break;
                case 0: // 我的申请来的
                    mToolbar.setTitleText("申请详情");
                    generaloaadd_leftsubmit.setText("审批进度");
                    generaloaadd_rightsubmit.setText("修改申请");
                    generaloaadd_submitlayout.setVisibility(View.VISIBLE);
                    break;
                case 1: // 审批代办来的
                    mToolbar.setTitleText("申请详情");
                    generaloaadd_leftsubmit.setText("审批进度");
                    generaloaadd_rightsubmit.setText("审批");
                    generaloaadd_submitlayout.setVisibility(View.VISIBLE);
                    // Any nonzero examine result hides the approve button, so it appears only
                    // while the result is 0.
                    if (detailGeneralOaDependLevelListBean.getPersonExamineResult() != 0) {
                        generaloaadd_rightsubmit.setVisibility(View.GONE);
                    } else {
                        generaloaadd_rightsubmit.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2: // 已审批来的
                    mToolbar.setTitleText("申请详情");
                    generaloaadd_leftsubmit.setText("审批进度");
                    generaloaadd_rightsubmit.setVisibility(View.GONE);
                    generaloaadd_submitlayout.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // Replaces the providers from initListener so header and footer show the loaded model
        // rather than the intent extras.
        adapter.setHeaderProvider(new BaseRecyclerAdapter.TitleHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter.new ViewHolderTitle(View.inflate(activity, R.layout.addoa_detail_titlet, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((SpecialAddDetailAdapter.ViewHolderTitle) holder).bind(detailGeneralOaDependLevelListBean.getTitle(),detailGeneralOaDependLevelListBean.getRemark());
            }
        });
        adapter.setFooterProvider(new BaseRecyclerAdapter.FooterHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter.new ViewHolderFooter(View.inflate(activity, R.layout.addoa_detail_footer, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((SpecialAddDetailAdapter.ViewHolderFooter) holder).bind(detailGeneralOaDependLevelListBean);
            }
        });
        // The adapter is attached only here, so the list stays empty until the first successful
        // load.
        generaloaadd_detailactivity_list.setAdapter(adapter);
        adapter.setData(detailGeneralOaDependLevelListBean.getQuestionList());
        // Hidden only after data is set, so a loading or error state covers the list until then.
        generaloaadd_emptylayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showError() {
        // Shows the error state, whose click listener set in initListener retries the load.
        generaloaadd_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @OnClick({R.id.generaloaadd_leftsubmit, R.id.generaloaadd_rightsubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.generaloaadd_leftsubmit://审批进度
                // Progress opens the approval detail screen for the same recordId.
                navigateTo(new Intent(activity, ChildSpecialApprovalDeatilActivity.class).putExtra("recordId", recordId));
                break;
            case R.id.generaloaadd_rightsubmit:
                // Type 0 switches this screen to editing in place: hides the bottom bar, makes the
                // adapter editable and redraws every row. Types other than 0 and 1 do nothing
                // here.
                if (type == 0) {//修改申请
                    mToolbar.setTitleText("修改申请");
                    generaloaadd_submitlayout.setVisibility(View.GONE);
                    adapter.setEditable(true);
                    adapter.notifyDataSetChanged();
                } else if (type == 1) {//审批
                    // This screen is closed before the approval screen opens, so going back from
                    // approval skips it.
                    finish();
                    navigateTo(new Intent(activity, ChildSpecialApprobalActivity.class).putExtra("recordId", recordId));

                }
                break;
            default:
                break;
        }
    }

    /**
     * Picker cancel and failure leave photos and answers unchanged.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void onTokenReceived(QiUpToken qiUpToken) {
        // Photos already containing imageBaseUrl were uploaded before; only the remaining local
        // paths are sent, and with none no upload is started here.
        List<String> photos = picAdapter.getPhotos();
        List<String> data = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            if (!photos.get(i).contains(UrlConfig.imageBaseUrl)) {
                data.add(photos.get(i));
            }
        }
        if (data.size() > 0) {
            photoPicker.uploadImages(data, "", qiUpToken.getToken());
        }
    }

    @Override
    public void onAllUploaded() {
        // Runs only when the uploader reports at least one ID, leaving the answer untouched
        // otherwise.
        if (photoPicker.getUploadIds() != null && photoPicker.getUploadIds().size() > 0) {
            List<String> uploadIds = photoPicker.getUploadIds();
            StringBuilder builder = new StringBuilder();
            // Remote photos are stripped of imageBaseUrl and joined first, then new IDs. For
            // photos [imageBaseUrl + "a", a local path] and uploadIds ["b"], the first loop gives
            // "a" and the second appends ",b", so the answer is "a,b".
            for (int i = 0; i < picAdapter.getPhotos().size(); i++) {
                if (picAdapter.getPhotos().get(i).contains(UrlConfig.imageBaseUrl)) {
                    if (i == 0 && TextUtils.isEmpty(builder.toString())) {
                        String replace = picAdapter.getPhotos().get(i).replace(UrlConfig.imageBaseUrl, "");
                        builder.append(replace);
                    } else {
                        builder.append(",");
                        String replace = picAdapter.getPhotos().get(i).replace(UrlConfig.imageBaseUrl, "");
                        builder.append(replace);
                    }
                }
            }
            for (int i = 0; i < uploadIds.size(); i++) {
                if (i == 0 && TextUtils.isEmpty(builder.toString())) {
                    builder.append(uploadIds.get(i));
                } else {
                    builder.append(",");
                    builder.append(uploadIds.get(i));
                }
            }
            // The answer goes to the question whose grid was clicked last, and its red tag is
            // cleared.
            currentBean.setAnswers(builder.toString());
            currentBean.setHasredtag(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadError(String error) {
        List<String> photos = new ArrayList<>();
        // On failure the grid is emptied, including photos that were uploaded earlier.
        picAdapter.setPhotos(photos);
        Log.i("qiniu", "======上传图片失败：" + error);
        ToastUtils.show("图片上传失败");
    }

    @Override
    public void onSuccess(String imagePath) {
        // imagePath holds comma-separated picked paths, appended after the grid's existing photos.
        String[] images = imagePath.split(",");
        Log.e("imagePath", "imagePath==" + imagePath);
        List<String> data = new ArrayList<>();
        data.addAll(picAdapter.getPhotos());
        data.addAll(Arrays.asList(images));
        Log.e("imagePath", "imagePath==data===" + data);
        picAdapter.setPhotos(data);
        // Starts the upload chain; onTokenReceived continues it once the token arrives.
        photoPicker.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());//第一步，首先获取token
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after onResume has created the picker.
        if (photoPicker != null) {
            photoPicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoPicker != null) {
            photoPicker.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the picker and unregisters only if registered, so a second unregister cannot
        // happen.
        if (photoPicker != null) {
            photoPicker.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClasses(EventBusMsg eventBusMsg) {
        // The refresh message closes this screen; any other message is ignored.
        if ("event_bus_generaloahomefragment_myapply_refresh".equals(eventBusMsg.getMsg())) {
            finish();
        }
    }
}
