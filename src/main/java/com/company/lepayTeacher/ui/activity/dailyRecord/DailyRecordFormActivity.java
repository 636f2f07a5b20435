/*
 * Shows a daily-record form whose controls come from a template loaded in initData, gathers the
 * entered values when the toolbar's right button is pressed, and sends them through the presenter
 * as a new record or as an update of an existing one. The intent extras read in initBundle decide
 * which template, record and students are used. Image controls go through PhotoUploader: a pick
 * fills the picture adapter in onSuccess, which then requests an upload token. onTokenReceived
 * uploads only local paths, and onAllUploaded merges the kept server paths with the new upload ids
 * into the current control. After a successful submit or update the screen posts a refresh event
 * on EventBus and closes.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.dailyRecord.ActivityTemplateBean;
import com.company.lepayTeacher.model.entity.dailyRecord.ActivityTemplateControlBean;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyStudentListMode;
import com.company.lepayTeacher.ui.activity.dailyRecord.adapter.DailyRecordFormListAdapter;
import com.company.lepayTeacher.ui.activity.dailyRecord.contract.DailyRecordContract;
import com.company.lepayTeacher.ui.activity.dailyRecord.presenter.ActivityTemplatePresenter;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.KeyboardUtil;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.MaxLengthRecyclerView;
import com.company.lepayTeacher.ui.widget.ScrollableNestScrollView;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.NavigationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, as the list's click listener and as PhotoUploader's pick and
 * upload listener; several of these callbacks are left empty.
 */
public class DailyRecordFormActivity extends BaseBackActivity<ActivityTemplatePresenter> implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemLongClickListener2, DailyRecordContract.DailyRecordView, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {

    private String title;
    @BindView(R.id.maxLength_recyclerView)
    protected MaxLengthRecyclerView mRecyclerView;
    @BindView(R.id.nest_refreshLayout)
    protected ScrollableNestScrollView nest_refreshLayout;
    private DailyRecordFormListAdapter listAdapter;
    /**
     * Picture adapter of the image control tapped last; set in onPicSelected and read by every
     * upload callback, so those callbacks expect a pick to have started from the form.
     */
    private StylePicAdapter stylePicAdapter;
    /**
     * Fetched again in each onResume, so it stays null until the first resume; released in
     * onDestroy.
     */
    private PhotoUploader imagePicker;
    /**
     * Record date from the intent; initWidget sets it to today as yyyy-MM-dd when it is missing or
     * empty.
     */
    String date = "";
    /**
     * The single student whose id is sent only when the students list is empty.
     */
    DailyStudentListMode student = null;
    @Override
    protected int getContentView() {
        return R.layout.activity_daily_form_layout;
    }

    /**
     * Image control being edited; onAllUploaded writes the final image list into it and redraws
     * its row.
     */
    private ActivityTemplateControlBean currentControl = null;
    /**
     * Used when creating a record; activityId below chooses between create and update.
     */
    private String templateId = "";
    private String activityId = "";
    private String activityName = "";
    /**
     * Students the record applies to, each contributing one person id on submit.
     */
    List<DailyStudentListMode> students = new ArrayList<>();
    @Override
    protected void initInject() {
        mPresenter = new ActivityTemplatePresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // An absent extra leaves its field null; TextUtils.isEmpty in onClickRight treats a null
        // activityId like an empty one, which selects the create path.
        Intent intent = getIntent();
        if (intent != null) {
            this.title = intent.getStringExtra("title");
            this.student = intent.getParcelableExtra("item");
            this.date = intent.getStringExtra("date");
            this.templateId = intent.getStringExtra("templateId");
            this.activityId = intent.getStringExtra("activityId");
            this.activityName = intent.getStringExtra("activityName");
            List<DailyStudentListMode> data  = intent.getParcelableArrayListExtra("students");
            // Only a non-empty list is copied, so an empty or absent extra makes onClickRight fall
            // back to the single student.
            if (data != null && data.size() > 0) {
                students.addAll(data);
            }
        }
        return super.initBundle(bundle);
    }
    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText(activityName);
        mToolbar.setRightShowType(1);
        String modify = "提交";

        // The right text acts as the submit button, whose tap runs onClickRight.
        mToolbar.setNormalRightText(modify);
        if (TextUtils.isEmpty(date)) {
            date = DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
        }


        // Unregistered in onDestroy; showClasses is the @Subscribe method that EventBus requires
        // before it accepts the registration.
        EventBus.getDefault().register(this);

        //  开始布局常规列表相关的UI
        listAdapter = new DailyRecordFormListAdapter(this, mRecyclerView, nest_refreshLayout);

        listAdapter.setLoadState(5, false);


        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as a drag starts, so an open text field in a row does
                // not keep it on screen while scrolling.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState && getCurrentFocus() != null) {
                    //开始滚动的时候收起键盘
                    KeyboardUtil.hideKeyboard(getCurrentFocus());
                }
            }
        });
        mRecyclerView.setAdapter(listAdapter);
        listAdapter.setItemClickListener(this);
        listAdapter.setItemLongClickListener(this);

        listAdapter.setOnPicSelectedListener(new DailyRecordFormListAdapter.OnPicSelectedListener() {
            @Override
            public void onPicSelected(StylePicAdapter picAdapter, int pos, ActivityTemplateControlBean controlBean, int minImgNums) {
                stylePicAdapter = picAdapter;
                currentControl = controlBean;
                // Only a tap on the last cell, the add tile, does anything; minImgNums works as
                // the upper limit. For example, with a limit of 3 and 3 photos the toast is shown,
                // while with 1 photo the picker receives the limit 3 and the current count 1.
                if (pos == stylePicAdapter.getItemCount() - 1) {
                    if (stylePicAdapter.getPhotos().size() == minImgNums) {
                        ToastHelper.getInstance(DailyRecordFormActivity.this).showBottomToast("最多只能添加" + minImgNums + "张图片");
                    } else {
                        imagePicker.showMultiPickDialogHighRes(minImgNums, stylePicAdapter.getPhotos().size());
                    }
                }
            }
        });

        listAdapter.setLoadState(5, false);
    }

    @Override
    public void onItemClick(int postion, long id) {

    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Reads every control by its key; controls whose keys are not listed below are ignored.
        List<ActivityTemplateControlBean> items = listAdapter.getData();
        Logger.logError("onClickRight===========items=====" + items);
        List<String> pics = new ArrayList<String>();

        long startTime = 0;
        long endTime = 0;
        String statusName = "";
        String remark = "";
        String temperature = "";
        String typeName = "";
        // hasTimeParam marks any missing required value (status, temperature or type), not only
        // times.
        boolean hasTimeParam = false, hasStartTime = false, hasEndTime = false;
        for (int i = 0; i < items.size(); i++) {
            ActivityTemplateControlBean item = items.get(i);
            String key = item.getKey();
            if ("startTime".equals(key)) {
                // The value has to be a numeric string, since Long.parseLong accepts nothing else.
                startTime = Long.parseLong(item.getValue());
                hasStartTime = true;
            } else if ("endTime".equals(item.getKey())) {
                endTime = Long.parseLong(item.getValue());
                hasEndTime = true;
            } else if ("statusName".equals(item.getKey())) {
                // The first option with isSelected == 1 wins; if none is selected, statusName
                // stays empty and the form is treated as incomplete.
                for (int j = 0; j < item.getArr().size(); j++) {
                    if (item.getArr().get(j).getIsSelected() == 1) {
                        statusName = item.getArr().get(j).getName();
                        break;
                    }
                }
                if (TextUtils.isEmpty(statusName)) {
                    hasTimeParam = true;

                }
            } else if ("temperature".equals(item.getKey())) {
                temperature = item.getValue();
                if (TextUtils.isEmpty(temperature)) {
                    hasTimeParam = true;
                }
            } else if ("remark".equals(item.getKey())) {
                remark = item.getValue();
                // A remark with a disallowed character stops the submit before anything is sent.
                if (NavigationUtil.containsIllegalChar(remark)) {
                    ToastHelper.getInstance(this.getApplicationContext())
                            .showBottomToast("不能使用表情哦！！");
                    return;
                }
            } else if ("pic".equals(item.getKey())) {
                // Holds the paths onAllUploaded stored in this control, not the local file paths.
                pics.addAll(item.getImgs());
            } else if ("typeName".equals(item.getKey())) {
                for (int j = 0; j < item.getArr().size(); j++) {
                    if (item.getArr().get(j).getIsSelected() == 1) {
                        typeName = item.getArr().get(j).getName();
                        break;
                    }
                }
                if (TextUtils.isEmpty(typeName)) {
                    hasTimeParam = true;

                }
            }
        }
        if (hasTimeParam) {
            tips("必填项未设置");
            return;
        }
        // Checked only when both times exist; equal times are rejected too, for example start 1000
        // and end 1000.
        if (hasStartTime && hasEndTime && endTime <= startTime) {
            tips("结束时间早于开始时间");
            return;
        }
        List<String> ids = new ArrayList<>();
        // Person ids are sent as strings, one for each listed student.
        if (students.size() > 0) {
            for (int i = 0; i < students.size(); i++) {
                ids.add((students.get(i).getPersonId()+""));
            }
        } else {
            ids.add(student.getPersonId() + "");
        }
        // Empty activityId creates a record from templateId; otherwise the existing record is
        // updated. Both calls take the same fields in the same order.
        if (TextUtils.isEmpty(activityId)) {

            mPresenter.submitDailyRecord(this, statusName, endTime, startTime, templateId, remark, typeName, temperature, pics, ids);
        } else {
            mPresenter.updateDailyRecord(this, statusName, endTime, startTime, activityId, remark, typeName, temperature, pics, ids);

        }
    }

    @Override
    protected void onDestroy() {
        // The picker is released before super.onDestroy, and EventBus is unregistered after it.
        if (null != imagePicker) {
            imagePicker.release();
        }

        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched and bound again on every resume so the listeners point at this activity after it
        // returns from picker or camera screens.
        imagePicker = PhotoUploader.getOrCreateInstance(this);
        imagePicker.setPickListener(this);
        imagePicker.setUploadListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            // Forwards every result so the picker can finish a pick it started.
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            imagePicker.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClasses(EventBusMsg msg) {

    }

    @Override
    protected void initData() {
        super.initData();

        // The success path replaces the adapter's rows with the template's controls; clearData
        // first keeps a reload from duplicating rows.
        mPresenter.loadActivityTemplate(this, templateId, activityId, new ErrorCallback<Result<ActivityTemplateBean>>(this) {
            @Override
            public boolean onResultSuccess(int httpCode, Headers response, Result<ActivityTemplateBean> results) {
                List<ActivityTemplateControlBean> list = results.getDetail().getControls();
                listAdapter.clearData();
                listAdapter.addData(list);
                hideLoading();
                return super.onResultSuccess(httpCode, response, results);
            }
            @Override
            public boolean onCancelled() {
                hideLoading();
                return super.onCancelled();
            }
        });
    }

    /**
     * Photos that contain imageBaseUrl are already on the server and are skipped. If every photo
     * is remote, nothing is uploaded and onAllUploaded is not reached.
     */
    @Override
    public void onTokenReceived(QiUpToken qiUpToken) {

        List<String> photos = stylePicAdapter.getPhotos();
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            if (!(photos.get(i).contains(UrlConfig.imageBaseUrl))) {
                pics.add(photos.get(i));
            }
        }
        if (pics.size() > 0) {
            imagePicker.uploadImages(pics, "", qiUpToken.getToken());
        }
    }

    @Override
    public void onAllUploaded() {
        // Builds one comma list, server photos with imageBaseUrl removed followed by the new
        // upload ids, then splits it into the control's images. For example, photos [base+a.jpg,
        // /sdcard/x.jpg] with upload ids [k1] give "a.jpg,k1" and images [a.jpg, k1].
        if (imagePicker.getUploadIds() != null && imagePicker.getUploadIds().size() > 0) {
            List<String> paths = imagePicker.getUploadIds();
            StringBuilder imagePath = new StringBuilder();
            for (int i = 0; i < stylePicAdapter.getPhotos().size(); i++) {
                if ((stylePicAdapter.getPhotos().get(i)).contains(UrlConfig.imageBaseUrl)) {
                    if (i == 0 && TextUtils.isEmpty(imagePath.toString())) {
                        imagePath.append(stylePicAdapter.getPhotos().get(i).replace(UrlConfig.imageBaseUrl, ""));

                    } else {
                        imagePath.append(",");
                        imagePath.append(stylePicAdapter.getPhotos().get(i).replace(UrlConfig.imageBaseUrl, ""));
                    }
                }
            }
            for (int i = 0; i < paths.size(); i++) {

                if (i == 0 && TextUtils.isEmpty(imagePath.toString())) {
                    imagePath.append(paths.get(i));

                } else {
                    imagePath.append(",");
                    imagePath.append(paths.get(i));
                }
            }
            List<String> data = new ArrayList<>();
            String[] portraits = imagePath.toString().split(",");
            if (portraits != null && portraits.length > 0) {
                for (int i = 0; i < portraits.length; i++) {
                    data.add(portraits[i]);
                }
            }
            currentControl.setImgs(data);
            int version = -1;
            List<ActivityTemplateControlBean> list = listAdapter.getData();
            // Finds the edited control's row by key so updateItem redraws it; version stays -1
            // when no key matches.
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).getKey() == currentControl.getKey()){
                    version = i;
                    break;
                }
            }
            listAdapter.updateItem(version,currentControl);

        }
    }

    @Override
    public void onUploadError(String message) {
        // Clears every photo in the picker adapter, including earlier server ones, so the user has
        // to pick again.
        ArrayList<String> data = new ArrayList<>();
        stylePicAdapter.setPhotos(data);
        Log.i("qiniu", "======上传图片失败：" + message);
        ToastHelper.getInstance(this).showBottomToast("图片上传失败");
    }

    @Override
    public void onSuccess(String imagePath) {
        // imagePath is a comma list of the newly picked paths, appended after the existing photos;
        // for example, [a] plus "b,c" gives [a, b, c].
        String[] split = imagePath.split(",");
        Log.e("imagePath", "imagePath==" + imagePath);
        List<String> data = new ArrayList<String>();
        data.addAll(stylePicAdapter.getPhotos());
        data.addAll(Arrays.asList(split));
        Log.e("imagePath", "imagePath==" + "data===" + data);
        stylePicAdapter.setPhotos(data);
        // Requesting a token for the current card starts the upload chain that continues in
        // onTokenReceived.
        imagePicker.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail(String modle) {
    }

    @Override
    public void showSubmitSuccess() {
        // Reached after a successful create; the refresh event is posted before finish so it goes
        // out while this screen still exists.
        tips("提交成功");

        EventBus.getDefault().post(new EventBusMsg("event_bus_daily_record_refresh"));

        finish();
    }

    @Override
    public void showEmpty() {
        // Shows the modified message but otherwise does the same as showSubmitSuccess: posts the
        // same refresh event and closes.
        tips("修改成功");

        EventBus.getDefault().post(new EventBusMsg("event_bus_daily_record_refresh"));

        finish();
    }

    @Override
    public void onItemLongClick(int postion, long id) {

    }

}
