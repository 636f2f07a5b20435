/*
 * Shows the form entries of one assessment quota item as a list. The user picks options, attaches
 * honor records and adds images, and then submit posts the filled entities back over EventBus and
 * closes the screen. Entries come either from a parcelable "list" in the launching intent or from
 * DoorFormPresenter.loadDoorForms. Images go through the PhotoUploader: onSuccess adds picked
 * paths to the tapped row's StylePicAdapter and asks for a token, onTokenReceived uploads the
 * local paths, and onAllUploaded rebuilds that row's options from the image ids. picAdapter and
 * currentEntity hold the row last tapped, and the uploader callbacks shown here act on it.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.dream.AssessmentQuotaItem;
import com.company.lepayTeacher.model.entity.dream.DreamDoorFormEntity;
import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter.DreamDoorApplyFormListAdapter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.DoorFormContract;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.bean.ApplyDoorPair;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.bean.QuotaItemWrapper;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter.DoorFormPresenter;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 梦想之门-表单申请
 */

public class DreamDoorApplyFormActivity extends BaseRecyclerViewActivity<DoorFormPresenter, DreamDoorFormEntity>
        implements DoorFormContract.View2, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {
    /**
     * Obtained again in every onResume with this activity as pick and upload listener, and
     * released in onDestroy.
     */
    private PhotoUploader uploader;
    /**
     * Same object the base class holds as adapter, kept with its own type so updateItem can be
     * called on it.
     */
    private DreamDoorApplyFormListAdapter listAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_dream_door_apply_form_recycler;
    }

    @Override
    protected void initInject() {
        mPresenter = new DoorFormPresenter();
    }

    /**
     * Replaced in initBundle by the intent "title" extra, which is null when that extra is absent.
     */
    private String title = "二级指标名称";
    private int index = 0;
    /**
     * Required: initWidget closes the activity when the "item" extra is missing. Its id drives
     * loadDoorForms, and it is sent back inside the QuotaItemWrapper.
     */
    AssessmentQuotaItem quotaItem = null;
    /**
     * 0 means a new application: the toolbar shows the clear-content action and onClickRight acts.
     * A nonzero id is passed to loadDoorForms to load that record.
     */
    long recordId = 0L;

    /**
     * Passed to the adapter in createAdapter, and decides in initWidget whether the submit button
     * is enabled.
     */
    boolean editable = true;
    /**
     * Set in initWidget when the intent carries a "list" extra. loadData then shows that list
     * instead of calling the presenter.
     */
    private boolean fromList = false;

    /**
     * Handed to the adapter unchanged; getStringExtra gives null when the extra is missing.
     */
    private String awardsStartTime = "";
    private String awardsEndTime = "";
    long lastActionTime = 0L;

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            quotaItem = intent.getParcelableExtra("item");
            title = intent.getStringExtra("title");
            editable = intent.getBooleanExtra("editable", true);
            recordId = intent.getLongExtra("recordId", 0L);
            awardsStartTime = intent.getStringExtra("awardsStartTime");
            awardsEndTime = intent.getStringExtra("awardsEndTime");
        }
        // The divider flag is set before the base initBundle runs.
        showDivider = true;
        return super.initBundle(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets showClasses receive ApplyDoorPair events; the matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void finishRefresh() {
        super.finishRefresh();
        // Load-more is switched off after every refresh, because the form is one fixed list with
        // no further pages.
        mRefreshLayout.setCanLoadMore(false);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(title);
        // Existing records get right show type 2 with empty text. New applications get type 1 with
        // the clear-content label that onClickRight handles.
        if (recordId != 0) {
            mToolbar.setRightShowType(2);
            mToolbar.setNormalRightText("");
        } else {
            mToolbar.setRightShowType(1);
            mToolbar.setNormalRightText("清空内容");
        }
        // Pull-to-refresh is disabled; data comes only from loadData.
        mRefreshLayout.setEnabled(false);
        if (editable) {
            findViewById(R.id.btn_modify).setEnabled(true);
        } else {
            findViewById(R.id.btn_modify).setEnabled(false);
        }
        // This check runs after the toolbar setup. Without an item the activity finishes before
        // the adapter listener is attached.
        if (quotaItem == null) {
            finish();
            return;
        }
        ((DreamDoorApplyFormListAdapter) adapter).setAwardsStartTime(awardsStartTime);
        ((DreamDoorApplyFormListAdapter) adapter).setAwardsEndTime(awardsEndTime);
        ((DreamDoorApplyFormListAdapter) adapter).setOnFormItemClickListener(new DreamDoorApplyFormListAdapter.OnFormItemClickListener() {
            @Override
            public void onItemClick(StylePicAdapter adapter, int position, DreamDoorFormEntity entity, int maxMaterials) {
                // Remembers the tapped row's picture grid and entity; the uploader callbacks shown
                // here read these two fields.
                picAdapter = adapter;
                currentEntity = entity;
                // only the trailing "add" cell opens the picker
                if (position == picAdapter.getItemCount() - 1) {
                    // Example: with maxMaterials 3 and three photos, a toast shows the limit. With
                    // one photo, the picker opens with the limit 3 and the current count 1.
                    if (picAdapter.getPhotos().size() == maxMaterials) {
                        ToastHelper.getInstance(DreamDoorApplyFormActivity.this).showBottomToast("最多只能添加" + maxMaterials + "张图片");
                    } else {
                        uploader.showMultiPickDialogHighRes(maxMaterials, picAdapter.getPhotos().size());
                    }
                }
            }
        });
        Intent intent = getIntent();
        // Only the presence of the extra is checked here; loadData reads the list itself.
        if (intent != null && intent.hasExtra("list")) {
            fromList = true;
        }
    }

    /**
     * Resets every answer of a new application and does nothing for an existing record. Selections
     * are cleared, scores of score type 2 are set to 0, and honors are emptied. Type 3 entities,
     * and those with null options, get an empty option list. The same entity objects are then put
     * back into the list.
     */
    @Override
    protected void onClickRight() {
        super.onClickRight();
        if (recordId == 0) {
            List<DreamDoorFormEntity> entities = adapter.getItems();
            List<DreamDoorFormEntity> entities1 = new ArrayList<>();
            if (entities != null) {
                for (int j = 0; j < entities.size(); j++) {
                    DreamDoorFormEntity entity = entities.get(j);
                    entity.setHonors(new ArrayList<>());
                    List<DreamDoorFormEntity.ContentsBean> contentsBeans = entity.getOptions();
                    // For type 3 the options are the entered items, which onAllUploaded fills with
                    // image ids. They are dropped as a whole rather than unselected.
                    if (entity.getType() != 3) {
                        if (contentsBeans != null) {
                            for (int k = 0; k < contentsBeans.size(); k++) {
                                contentsBeans.get(k).setSelected(false);
                                if (contentsBeans.get(k).getScoreType() == 2) {
                                    contentsBeans.get(k).setGetScore(0);
                                }
                            }
                            entity.setOptions(contentsBeans);
                        } else {
                            entity.setOptions(new ArrayList<>());
                        }
                    } else {
                        entity.setOptions(new ArrayList<>());
                    }
                    entities1.add(entity);
                }
                // Clearing and re-adding the same entities makes the adapter bind every row again
                // with the reset values.
                adapter.clear();
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.addItems(entities1);
                // finishRefresh here also switches load-more off again.
                finishRefresh();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getOrCreateInstance may return a shared uploader, so both listeners are set again on
        // every resume.
        uploader = PhotoUploader.getOrCreateInstance(this);
        uploader.setPickListener(this);
        uploader.setUploadListener(this);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        listAdapter = new DreamDoorApplyFormListAdapter(this, editable);
        return listAdapter;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The presenter path loads by quota item id and record id. The list path shows the intent
        // list at once as a complete page, marks the screen loaded and hides the error layout.
        if (!fromList) {
            mPresenter.loadDoorForms(quotaItem.getId(), recordId, requestCallback, this);
        } else {
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("list")) {
                List<DreamDoorFormEntity> entities = intent.getParcelableArrayListExtra("list");
                fromList = true;
                Logger.logError("entities=======" + entities.size());
                onDataLoaded(entities, true);
                finishRefresh();
                mRefreshLayout.setCanLoadMore(false);
                loaded = true;
            }
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void showDoorForms(List<DreamDoorFormEntity> entities) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and camera results go to the uploader, which reports back through the pick
        // listener methods of this activity.
        if (uploader != null) {
            uploader.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (uploader != null) {
            uploader.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // The uploader is released and the EventBus registration removed before the base teardown.
        if (uploader != null) {
            uploader.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Set by the form item click listener, so both stay null until a picture cell is tapped.
     */
    private StylePicAdapter picAdapter;
    private DreamDoorFormEntity currentEntity;

    /**
     * Photos whose path contains imageBaseUrl are already on the server. Only the other paths are
     * uploaded, and no upload starts when there are none.
     */
    @Override
    public void onTokenReceived(QiUpToken qiUpToken) {
        List<String> realAddImageData = picAdapter.getPhotos();
        List<String> uploadData = new ArrayList<>();
        for (int j = 0; j < realAddImageData.size(); j++) {
            if (!realAddImageData.get(j).contains(UrlConfig.imageBaseUrl)) {
                uploadData.add(realAddImageData.get(j));
            }
        }
        if (uploadData.size() > 0) {
            uploader.uploadImages(uploadData, "", qiUpToken.getToken());
        }
    }

    /**
     * Joins the server ids of kept photos, with imageBaseUrl stripped, followed by the new upload
     * ids into one comma list. It splits that list into option items for the current entity and
     * then replaces the row whose id matches. Example: photos [base+"a", "/local/x"] with upload
     * ids ["b"] give "a,b", which becomes the options a and b.
     */
    @Override
    public void onAllUploaded() {
        if (uploader.getUploadIds() != null && uploader.getUploadIds().size() > 0) {
            List<String> images = uploader.getUploadIds();
            StringBuilder imagesIds = new StringBuilder();
            for (int m = 0; m < picAdapter.getPhotos().size(); m++) {
                if (picAdapter.getPhotos().get(m).contains(UrlConfig.imageBaseUrl)) {
                    if (m == 0 && TextUtils.isEmpty(imagesIds.toString())) {
                        imagesIds.append(picAdapter.getPhotos().get(m).replace(UrlConfig.imageBaseUrl, ""));
                    } else {
                        imagesIds.append(",");
                        imagesIds.append(picAdapter.getPhotos().get(m).replace(UrlConfig.imageBaseUrl, ""));
                    }
                }
            }
            for (int m = 0; m < images.size(); m++) {
                // Upload ids come after the kept ids. The first upload id goes in without a comma
                // only when no kept id was written.
                if (m == 0 && TextUtils.isEmpty(imagesIds.toString())) {
                    imagesIds.append(images.get(m));
                } else {
                    imagesIds.append(",");
                    imagesIds.append(images.get(m));
                }
            }
            List<DreamDoorFormEntity.ContentsBean> contentsBeans = new ArrayList<>();
            String arrs[] = imagesIds.toString().split(",");
            if (arrs != null && arrs.length > 0) {
                for (int n = 0; n < arrs.length; n++) {
                    DreamDoorFormEntity.ContentsBean contentsBean = new DreamDoorFormEntity.ContentsBean();
                    contentsBean.setItem(arrs[n]);
                    contentsBeans.add(contentsBean);
                }
            }
            currentEntity.setOptions(contentsBeans);
            List<DreamDoorFormEntity> entities = listAdapter.getItems();
            // Stays -1 when no row has the current entity's id, and updateItem then receives -1.
            int entityIndex = -1;
            for (int m = 0; m < entities.size(); m++) {
                if (entities.get(m).getId() == currentEntity.getId()) {
                    entityIndex = m;
                    break;
                }
            }
            listAdapter.updateItem(entityIndex, currentEntity);
        }
    }

    @Override
    public void onUploadError(String message) {
        // On failure the row's picture grid is emptied, which also removes photos that were
        // already on the server.
        ArrayList<String> data = new ArrayList<>();
        picAdapter.setPhotos(data);
        Log.i("qiniu", "======上传图片失败：" + message);
        ToastHelper.getInstance(this).showBottomToast("图片上传失败");
    }

    @Override
    public void onSuccess(String imagePath) {
        // Picked paths arrive as one comma-joined string. They are added after the photos already
        // shown, and the token request then continues in onTokenReceived.
        String imagePaths[] = imagePath.split(",");
        Log.e("imagePath", "imagePath==" + imagePath);
        List<String> datas = new ArrayList<>();
        datas.addAll(picAdapter.getPhotos());
        datas.addAll(Arrays.asList(imagePaths));
        Log.e("imagePath", "imagePath==data===" + datas);
        picAdapter.setPhotos(datas);
        uploader.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
    }

    /**
     * Handles an honor item chosen on another screen. It finds the entity whose id equals the
     * pair's form id and ignores the event when none matches. It appends the item unless an honor
     * with the same id is already there; a duplicate shows a toast instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClasses(ApplyDoorPair applyDoorPair) {
        long formId = applyDoorPair.getDoorForm().getId();
        List<DreamDoorFormEntity> entities = adapter.getItems();
        int position = -1;
        for (int j = 0; j < entities.size(); j++) {
            if (entities.get(j).getId() == formId) {
                position = j;
                break;
            }
        }
        if (position != -1) {
            List<teacherPlatformApplyListModel> honors = entities.get(position).getHonors();
            // A null honors list is replaced so that the first item can be added.
            if (honors == null) {
                honors = new ArrayList<>();
            }
            boolean hasData = false;
            for (int j = 0; j < honors.size(); j++) {
                if (honors.get(j).getId() == applyDoorPair.getApplyItem().getId()) {
                    hasData = true;
                    break;
                }
            }
            Logger.logError("cur===title==" + entities.get(position).getTitle());
            Logger.logError("cur===getOptions==" + entities.get(position).getOptions());
            Logger.logError("cur===getResources==" + entities.get(position).getHonors());
            Logger.logError("cur===hasData==" + hasData);
            if (!hasData) {
                honors.add(applyDoorPair.getApplyItem());
                entities.get(position).setHonors(honors);
                listAdapter.updateItem(position, entities.get(position));
            } else {
                ToastHelper.getInstance(this).showBottomToast("不能重复添加该资源！");
            }
        }
    }

    /**
     * Submit runs two passes. The first returns early with a toast on any required entity left
     * empty. The second works out whether the whole form is empty. It then posts a
     * QuotaItemWrapper with the quota item, the entities and that flag, and closes.
     */
    @Override
    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.btn_modify) {
            List<DreamDoorFormEntity> entities = adapter.getItems();
            for (int k = 0; k < entities.size(); k++) {
                DreamDoorFormEntity entity = entities.get(k);
                Logger.logError("entity===========" + entity.toString());
                // isMust 1 marks a required entity. Types 1 and 2 need at least one selected
                // option, and type 3 needs an option with non-empty item text. A type 1 or 2
                // entity with null options passes this check.
                if (entity.getIsMust() == 1) {
                    if (entity.getType() == 1 || entity.getType() == 2) {
                        List<DreamDoorFormEntity.ContentsBean> contentsBeans = entity.getOptions();
                        if (contentsBeans != null) {
                            int select = 0;
                            for (int j = 0; j < contentsBeans.size(); j++) {
                                if (contentsBeans.get(j).isSelected()) {
                                    select = select + 1;
                                }
                            }
                            if (select <= 0) {
                                Logger.logError("必填项未设置");
                                ToastHelper.getInstance(this).showBottomToast("必填项未设置");
                                return;
                            }
                        }
                    } else if (entity.getType() == 3) {
                        List<DreamDoorFormEntity.ContentsBean> contentsBeans = entity.getOptions();
                        int number = 0;
                        if (contentsBeans != null) {
                            for (int j = 0; j < contentsBeans.size(); j++) {
                                if (!TextUtils.isEmpty(contentsBeans.get(j).getItem())) {
                                    number = number + 1;
                                }
                            }
                        }
                        if (number <= 0) {
                            ToastHelper.getInstance(this).showBottomToast("必填项未设置");
                            return;
                        }
                    }
                }
            }
            // true while no entity has any filled-in content
            boolean check = true;
            for (int k = 0; k < entities.size(); k++) {
                DreamDoorFormEntity entity = entities.get(k);
                if (entity != null) {
                    List<DreamDoorFormEntity.ContentsBean> contentsBeans = entity.getOptions();
                    if (entity.getType() == 1 || entity.getType() == 2) {
                        if (contentsBeans != null && contentsBeans.size() > 0) {
                            int select = 0;
                            for (int j = 0; j < contentsBeans.size(); j++) {
                                if (contentsBeans.get(j).isSelected()) {
                                    select = select + 1;
                                }
                            }
                            if (select > 0) {
                                check = false;
                            }
                        }
                    } else if (entity.getType() == 3) {
                        // A type 3 entity counts as filled when it has any option at all, even one
                        // with empty text, unlike the required check above.
                        if (contentsBeans != null && contentsBeans.size() > 0) {
                            check = false;
                        }
                    }
                }
            }
            QuotaItemWrapper itemWrapper = new QuotaItemWrapper(quotaItem, entities, check);
            EventBus.getDefault().post(itemWrapper);
            finish();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail(String message) {

    }
}
