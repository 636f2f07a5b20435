/*
 * Builds a new activity record or edits an existing one. The list of activity types is loaded
 * first; its callback then either shows a blank form or asks the presenter for the saved record,
 * whose data fills a single header holder and a flat list of content items. Leaders, grades or
 * classes, and students are picked in other screens and come back as EventBus messages that
 * replace the matching list and its label. Pictures picked for a content item are appended to that
 * item's photo adapter, only local paths are uploaded with a fetched token, and the resulting ids
 * are written back into the item. Saving a draft and submitting share one validate-and-submit
 * path.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.classListModel;
import com.company.lepayTeacher.model.entity.gradeListModel;
import com.company.lepayTeacher.model.entity.studentListModel;
import com.company.lepayTeacher.model.entity.teacherListModel;
import com.company.lepayTeacher.model.entity.technologyMuseumAllTypesModel;
import com.company.lepayTeacher.model.entity.technologyMuseumEditModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyMuseumEditAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.EditContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TechnologyMuseumEditPresenter;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.TextValidator;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class technologyMuseumEditActivity extends BaseBackActivity<TechnologyMuseumEditPresenter> implements EditContract.Presenter,
        PhotoUploader.PickResultListener,
        PhotoUploader.UploadResultListener {

    /**
     * Alias of this, so the anonymous listeners can pass the screen as a Context.
     */
    private Activity activity = this;
    private final String activityIdKey = "activity_id";
    /**
     * -1 marks a new record and makes showAllTypes build a blank form. A bundle that lacks the key
     * yields 0 from getInt, not -1. showEdit overwrites it with the loaded record's id.
     */
    private int activityId = -1;
    /**
     * Stays -1 until a type is picked in the wheel or loaded by showEdit; submitActivity refuses
     * to send while it is -1.
     */
    private int typeId = -1;//活动种类
    /**
     * 1 is the whole school, 2 grades, 3 classes and 4 individual students; -1 means no radio
     * button has been checked yet.
     */
    private int groupType = -1;//群体种类
    /**
     * Same order as typeNames, so a wheel index maps straight to an entry here.
     */
    private List<technologyMuseumAllTypesModel> typeList;
    /**
     * Its contents are what submitActivity sends; it is set by showAllTypes for a new record or by
     * showEdit for a loaded one.
     */
    private technologyMuseumEditModel editModel;

    private ArrayList<teacherListModel> leaders = new ArrayList<>();
    private ArrayList<studentListModel> students = new ArrayList<>();
    /**
     * Raw list: it holds gradeListModel items when groupType is 2 and classListModel items when it
     * is 3, and it is cast back per item.
     */
    private ArrayList groups = new ArrayList<>();
    @BindView(R.id.technologymuseum_editlist)
    RecyclerView technologymuseum_editlist;
    @BindView(R.id.technologymuseum_emptylayout)
    EmptyLayout technologymuseum_emptylayout;

    private List<CharSequence> typeNames;
    private WheelDialog typeDialog;
    private technologyMuseumEditAdapter editAdapter;
    /**
     * One instance is created and reused. The header factory returns it every time, so its texts,
     * radio state and listeners survive rebinding.
     */
    private technologyMuseumEditAdapter.ViewHolderTitle titleHolder;

    // 图片上传相关
    private PhotoUploader imageHelper;
    private StylePicAdapter picAdapter;
    /**
     * Together with picAdapter, this remembers which content item the pending pick and upload
     * belong to; both are set by the image action listener.
     */
    private technologyMuseumEditModel.contentsBean.contentBean currentImageBean;

    @Override
    protected void initInject() {
        mPresenter = new TechnologyMuseumEditPresenter(technologymuseum_emptylayout);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // If the bundle is null, activityId keeps -1 and the screen treats the record as new.
            activityId = bundle.getInt(activityIdKey);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.technologymuseum_edit_layout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registered here and unregistered in onDestroy, so chooser results arrive only while the
        // screen exists.
        EventBus.getDefault().register(this);
        mToolbar.setTitleText("数字科技馆");
        // The right toolbar text is "存草稿" (save draft); tapping it goes through onClickRight,
        // which saves with isFinish 0.
        mToolbar.setRightShowType(1);
        mToolbar.setNormalRightText("存草稿");
        typeDialog = new WheelDialog(this, 0).build().setCanceledOnTouchOutside(true);
        typeDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int index, CharSequence s) {
                titleHolder.technologymuseum_edit_title_activitytype.setText(s.toString());
                // index follows typeNames, which showAllTypes builds from typeList in the same
                // order. Example: picking the second name gives index 1 and stores
                // typeList.get(1)'s id.
                typeId = typeList.get(index).getTypeId();
            }
        });
        imageHelper = PhotoUploader.getOrCreateInstance(this);
        imageHelper.setPickListener(this);
        imageHelper.setUploadListener(this);
        editAdapter = new technologyMuseumEditAdapter(activity);
        technologymuseum_editlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Inflated once with no parent, because the header factory returns this same holder rather
        // than a new one.
        titleHolder = editAdapter.new ViewHolderTitle(View.inflate(activity, R.layout.technologymuseum_edit_title, null));
        editAdapter.setHeaderProvider(new BaseRecyclerAdapter.TitleHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return titleHolder;
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((technologyMuseumEditAdapter.ViewHolderTitle) holder).requestActivityTypeFocus();
            }
        });
        editAdapter.setFooterProvider(new BaseRecyclerAdapter.FooterHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                // Unlike the header, the footer holder is inflated anew on each create call, and
                // its submit click is wired on every bind.
                return editAdapter.new ViewHolderFooter(View.inflate(activity, R.layout.technologymuseum_editdetail_footer, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((technologyMuseumEditAdapter.ViewHolderFooter) holder).bindSubmitClick();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Every other step of loading hangs off this call: showAllTypes or showAllTypesFailed
        // decides what happens next.
        mPresenter.loadAllTypes(this, UserStore.getInstance(activity).getCurrentCardId());
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // isFinish 0 stores the record as a draft; the footer submit uses 1.
        submitActivity(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        technologymuseum_emptylayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after a failed load runs the whole chain again from the type list and
                // shows the loading state meanwhile.
                initData();
                technologymuseum_emptylayout.setErrorType(EmptyLayout.NETWORK_LOADING);

            }
        });
        titleHolder.technologymuseum_edit_title_activitytype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeDialog != null) {
                    typeDialog.show();
                }
            }
        });
        //活动负责人点击事件
        titleHolder.technologymuseum_edit_title_leader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current leaders go along as the preselection; the chosen list comes back as
                // the "technologymesuemteacher_choose_result" event.
                navigateTo(technologyMuseumTeacherChooseActivity.class.getName(), new Intent().putExtra("teacherlist", leaders));
            }
        });
        // 群体类型点击
        titleHolder.technologymuseum_edit_title_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any change of group type drops the earlier choice: students are cleared, groups
                // becomes a new empty list and the label is blanked. showEdit depends on this,
                // checking the radio button first and filling the lists afterwards.
                if (students != null) {
                    students.clear();
                }
                groups = new ArrayList();
                titleHolder.technologymuseum_edit_title_groupname.setText("");
                switch (i) {
                    case R.id.technologymuseum_edit_title_school:
                        groupType = 1;
                        // The whole school needs no further choice, so the label ("全校") is filled
                        // directly and no chooser opens for type 1.
                        titleHolder.technologymuseum_edit_title_groupname.setText("全校");
                        break;
                    case R.id.technologymuseum_edit_title_grade:
                        groupType = 2;
                        break;
                    case R.id.technologymuseum_edit_title_class:
                        groupType = 3;
                        break;
                    case R.id.technologymuseum_edit_title_team:
                        groupType = 4;
                        break;

                }
            }
        });
        titleHolder.technologymuseum_edit_title_groupname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grades and classes share one chooser, told which kind by groupTypeId; students
                // use their own. Type 1 or -1 opens nothing.
                if (groupType == 2 || groupType == 3) {
                    navigateTo(technologyMuseumGroupChooseActivity.class.getName(), new Intent().putExtra("groupTypeId", groupType).putExtra("grouplist", groups));
                } else if (groupType == 4) {
                    navigateTo(technologyMuseumStudentChooseActivity.class.getName(), new Intent().putExtra("studentlist", students));
                }
            }
        });
        // 添加图片监听
        editAdapter.setImageActionListener(new technologyMuseumEditAdapter.OnImageActionListener() {
            @Override
            public void onImageAction(StylePicAdapter adapter, int position, technologyMuseumEditModel.contentsBean.contentBean bean, int maxCount) {
                picAdapter = adapter;
                currentImageBean = bean;
                // At the limit only a toast is shown. Otherwise the picker gets the limit and the
                // current count, so it can cap the new picks at maxCount minus the count.
                if (picAdapter.getPhotos().size() == maxCount) {
                    ToastUtils.show("最多只能添加" + maxCount + "张图片");
                } else {
                    imageHelper.showMultiPickDialog(maxCount, picAdapter.getPhotos().size());
                }
            }
        });
        editAdapter.setSubmitListener(new technologyMuseumEditAdapter.OnSubmitListener() {
            @Override
            public void onSubmit() {
                // isFinish 1 marks a final submit, as opposed to the toolbar's draft save.
                submitActivity(1);
            }
        });
    }

    /**
     * Checks run in order: name, type, leaders, group type, then group members. The first failure
     * shows a toast and returns without calling the presenter.
     */
    private void submitActivity(int isFinish) {
        // Focus is moved to the toolbar so no field in the list is still being edited when values
        // are read.
        mToolbar.setFocusable(true);
        mToolbar.setFocusableInTouchMode(true);
        mToolbar.requestFocus();
        TextValidator validator = TextValidator.create(titleHolder.technologymuseum_edit_title_activityname);
        if (!validator.setToastMessage("请输入活动名称").validate().isValid()) {
            return;
        }
        if (typeId == -1) {
            ToastUtils.show("请选择一个活动类型");
            return;
        }
        // The leader check wraps the rest of the checks: with no leaders, control falls to the
        // else branch and its toast.
        if (leaders != null && leaders.size() > 0) {
            if (groupType == -1) {
                ToastUtils.show("请选择参与群体");
                return;
            }
            // Grade and class types (2 and 3) need at least one chosen group; the whole school (1)
            // needs none.
            if ((groupType > 1 && groupType < 4) && (groups == null || groups.size() <= 0)) {
                ToastUtils.show("请选择参与群体详细人员");
                return;
            }
            if ((groupType == 4 && students == null) || (groupType == 4 && students.size() <= 0)) {
                ToastUtils.show("请选择参与群体详细人员");
                return;
            }
            List<Integer> personIds = new ArrayList();
            for (int i = 0; i < leaders.size(); i++) {
                // The server gets leader ids as a list of Integers built from each teacher's
                // person id.
                personIds.add(Integer.valueOf(leaders.get(i).getPersonId()));
            }
            ArrayList<technologyMuseumEditModel.groupsBean> groupsBeans = new ArrayList();
            if (groupType == 2 || groupType == 3) {
                for (int i = 0; i < groups.size(); i++) {
                    // groupsBean is an inner class and needs an enclosing model, so a throwaway
                    // model is made per item. This local editModel shadows the field only inside
                    // the loop.
                    technologyMuseumEditModel editModel = new technologyMuseumEditModel();
                    technologyMuseumEditModel.groupsBean bean = editModel.new groupsBean();
                    if (groupType == 2) {
                        gradeListModel temp = (gradeListModel) groups.get(i);
                        // Grade ids are turned into Strings with + ""; showEdit parses them back
                        // with Integer.parseInt.
                        bean.setId(temp.getGradeId() + "");
                        groupsBeans.add(bean);
                    } else if (groupType == 3) {
                        classListModel temp = (classListModel) groups.get(i);
                        bean.setId(temp.getClassId());
                        groupsBeans.add(bean);
                    }
                }
            }
            if (groupType == 4) {
                for (int i = 0; i < students.size(); i++) {
                    technologyMuseumEditModel editModel = new technologyMuseumEditModel();
                    technologyMuseumEditModel.groupsBean bean = editModel.new groupsBean();
                    bean.setId(students.get(i).getPersonId());
                    // Student entries carry a role id as well as the person id; grade and class
                    // entries set only the id.
                    bean.setRoleId(students.get(i).getRoleId());
                    groupsBeans.add(bean);
                }
            }
            // A new record is sent with id 0: -1 (or 0) becomes 0, while a loaded record keeps its
            // own id. Both the model's contents and the adapter's current items are passed.
            mPresenter.submit(activity, UserStore.getInstance(activity).getCurrentCardId(),
                    typeId,
                    activityId <= 0 ? 0 : activityId,
                    isFinish,
                    titleHolder.technologymuseum_edit_title_activityname.getText().toString(),
                    groupType,
                    personIds,
                    editModel.getContents(),
                    editAdapter.getData(),
                    groupsBeans);
        } else {
            ToastUtils.show("请选择活动负责教师");
            return;
        }
    }

    @Override
    public void showAllTypes(List<technologyMuseumAllTypesModel> models) {
        typeList = models;
        typeNames = new ArrayList<>();
        // The names feed the wheel in the same order as typeList.
        for (int i = 0; i < models.size(); i++) {
            typeNames.add(models.get(i).getTypeName());
        }
        typeDialog.setEntries(typeNames);
        if (activityId == -1) {
            // 新建活动，使用空的编辑模型
            editModel = new technologyMuseumEditModel(-1, "", -1, -1, "", -1, false, false, new ArrayList<>(), new ArrayList<>());
            // The adapter is attached only here or in showEdit, so the list stays empty until the
            // types have loaded.
            technologymuseum_editlist.setAdapter(editAdapter);
            ArrayList<technologyMuseumEditModel.contentsBean.contentBean> list = new ArrayList<>();
            for (int i = 0; i < editModel.getContents().size(); i++) {
                list.addAll(editModel.getContents().get(i).getContent());
            }
            editAdapter.clearData();
            editAdapter.addData(list);
            technologymuseum_emptylayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            // For an existing record the detail is requested only after the types exist, so
            // showEdit can match the type name against typeNames.
            mPresenter.loadDetail(activity, UserStore.getInstance(activity).getCurrentCardId(), activityId);
        }

    }

    @Override
    public void showAllTypesFailed() {
        // A failed type load leaves the error layout showing; tapping it runs the listener set in
        // initListener, which retries.
        technologymuseum_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showEdit(technologyMuseumEditModel model) {
        activityId = model.getActivityId();
        titleHolder.technologymuseum_edit_title_activityname.setText(model.getName());
        typeId = model.getTypeId();
        // The wheel's preselection is found by comparing names. Example: names [A, B, C] with a
        // type name of "B" selects index 1. The loop is skipped if typeNames was never built.
        for (int i = 0; i < (typeNames == null ? 0 : typeNames.size()); i++) {
            if (model.getTypeName().equals(typeNames.get(i))) {
                typeDialog.setSelectedIndex(i);
                break;
            }
        }
        titleHolder.technologymuseum_edit_title_activitytype.setText(model.getTypeName());
        leaders = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < model.getLeaders().size(); i++) {
            // Loaded leaders are rebuilt as teacherListModel entries flagged true, so the teacher
            // chooser sees them as already chosen.
            leaders.add(new teacherListModel(model.getLeaders().get(i).getPersonId(), model.getLeaders().get(i).getName(), model.getLeaders().get(i).getPortrait(), model.getLeaders().get(i).getDepartmentName(), true));
            if (i == 0) {
                // Names are joined with commas and no trailing comma. Example: Li and Wang give
                // "Li,Wang". The same pattern is used for the group and event labels.
                sb.append(model.getLeaders().get(i).getName());
            } else {
                sb.append(",");
                sb.append(model.getLeaders().get(i).getName());
            }
        }
        titleHolder.technologymuseum_edit_title_leader.setText(sb.toString());
        // Fresh lists are made here, but checking a radio button below also fires the group
        // listener, which clears them again. That is why each case checks its button before adding
        // items, and the label is set only after the switch.
        groups = new ArrayList();
        students = new ArrayList<>();
        StringBuilder sb1 = new StringBuilder();
        switch (model.getGroupType()) {
            case 1:
                ((RadioButton) titleHolder.technologymuseum_edit_title_group.getChildAt(0)).setChecked(true);
                sb1.append("全校");
                break;
            case 2:
                ((RadioButton) titleHolder.technologymuseum_edit_title_group.getChildAt(1)).setChecked(true);
                for (int i = 0; i < model.getGroups().size(); i++) {
                    if (i == 0) {
                        sb1.append(model.getGroups().get(i).getName());
                    } else {
                        sb1.append(",");
                        sb1.append(model.getGroups().get(i).getName());
                    }
                    // Grade ids arrive as Strings and are parsed back to int; a non-numeric id
                    // makes parseInt throw.
                    groups.add(new gradeListModel(Integer.parseInt(model.getGroups().get(i).getId()), model.getGroups().get(i).getName(), true));
                }
                break;
            case 3:
                ((RadioButton) titleHolder.technologymuseum_edit_title_group.getChildAt(2)).setChecked(true);
                for (int i = 0; i < model.getGroups().size(); i++) {
                    if (i == 0) {
                        sb1.append(model.getGroups().get(i).getName());
                    } else {
                        sb1.append(",");
                        sb1.append(model.getGroups().get(i).getName());
                    }
                    groups.add(new classListModel(model.getGroups().get(i).getId(), model.getGroups().get(i).getName(), true));
                }
                break;
            case 4:
                ((RadioButton) titleHolder.technologymuseum_edit_title_group.getChildAt(3)).setChecked(true);
                for (int i = 0; i < model.getGroups().size(); i++) {
                    if (i == 0) {
                        sb1.append(model.getGroups().get(i).getName());
                    } else {
                        sb1.append(",");
                        sb1.append(model.getGroups().get(i).getName());
                    }
                    // Loaded students keep their role id, so a resubmit can send it again.
                    students.add(new studentListModel(model.getGroups().get(i).getId(), model.getGroups().get(i).getName(),
                            model.getGroups().get(i).getPortrait(), model.getGroups().get(i).getClassName(), model.getGroups().get(i).getRoleId(), "", true));
                }
                break;
        }
        titleHolder.technologymuseum_edit_title_groupname.setText(sb1.toString());
        ArrayList<technologyMuseumEditModel.contentsBean.contentBean> list = new ArrayList<>();
        // Sections are flattened into one list. The first item of each section is marked as first
        // and given the section's type. Example: sections [[a, b], [c]] give a(first), b,
        // c(first).
        for (int i = 0; i < model.getContents().size(); i++) {
            for (int j = 0; j < model.getContents().get(i).getContent().size(); j++) {
                technologyMuseumEditModel.contentsBean.contentBean bean = model.getContents().get(i).getContent().get(j);
                if (j == 0) {
                    bean.setIsfirst(true);
                    bean.setType(model.getContents().get(i).getType());
                    list.add(bean);
                } else {
                    list.add(bean);
                }
            }
        }
        // The loaded model replaces the field, so later submits send its contents.
        editModel = model;
        technologymuseum_editlist.setAdapter(editAdapter);
        editAdapter.clearData();
        editAdapter.addData(list);
        technologymuseum_emptylayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void onPublish() {
        technologymuseum_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void loadEdit() {
        // The refresh message goes out before finish, so any listening screen can reload after a
        // successful submit.
        EventBus.getDefault().post(new EventBusMsg("technologymesuem_edit_refresh"));
        ToastUtils.show("提交成功");
        finish();
        technologymuseum_emptylayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void onSave() {
        technologymuseum_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    // ==================== 图片选择-上传 ====================

    @Override
    public void onTokenReceived(QiUpToken tokenBean) {
        // Paths that contain the image base URL are already on the server; only the others are
        // uploaded. Example: [base + "x1", "/sdcard/a.jpg"] uploads only "/sdcard/a.jpg".
        List<String> localPaths = picAdapter.getPhotos();
        List<String> newPaths = new ArrayList<>();
        for (int i = 0; i < localPaths.size(); i++) {
            if (!localPaths.get(i).contains(UrlConfig.imageBaseUrl)) {
                newPaths.add(localPaths.get(i));
            }
        }
        if (newPaths.size() > 0) {
            imageHelper.uploadImages(newPaths, "", tokenBean.getToken());
        }
    }

    @Override
    public void onAllUploaded() {
        // Nothing is written back if the upload produced no ids.
        if (imageHelper.getUploadIds() != null && imageHelper.getUploadIds().size() > 0) {
            List<String> mPhotoIds = imageHelper.getUploadIds();
            List<String> ids = new ArrayList<>();
            // Server photos come first, with the base URL stripped, and the new upload ids follow.
            // Example: photos [base + "x1", local a] with upload ids ["y2"] give ["x1", "y2"].
            // Both branches of each inner check add the same value.
            for (int i = 0; i < picAdapter.getPhotos().size(); i++) {
                if (picAdapter.getPhotos().get(i).contains(UrlConfig.imageBaseUrl)) {
                    if (i == 0 && TextUtils.isEmpty(ids.toString())) {
                        ids.add(picAdapter.getPhotos().get(i).replace(UrlConfig.imageBaseUrl, ""));
                    } else {
                        ids.add(picAdapter.getPhotos().get(i).replace(UrlConfig.imageBaseUrl, ""));
                    }
                }
            }
            for (int i = 0; i < mPhotoIds.size(); i++) {
                if (i == 0 && TextUtils.isEmpty(ids.toString())) {
                    ids.add(mPhotoIds.get(i));
                } else {
                    ids.add(mPhotoIds.get(i));
                }
            }
            // 保存到当前内容项
            currentImageBean.setImages(ids);
            editAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadError(String error) {
        // On failure, every photo in that item's adapter is removed, including ones already
        // uploaded.
        List<String> data = new ArrayList<>();
        picAdapter.setPhotos(data);
        Log.i("qiniu", "======上传图片失败：" + error);
        ToastUtils.show("图片上传失败");
    }

    @Override
    public void onSuccess(String path) {
        // 拍照/相册选图成功（本地路径）
        String[] pathStr = path.split(",");
        Log.e("imagePath", "imagePath==" + path);
        List<String> data = new ArrayList<>();
        data.addAll(picAdapter.getPhotos());
        data.addAll(Arrays.asList(pathStr));
        Log.e("imagePath", "imagePath==data===" + data);
        picAdapter.setPhotos(data);
        // Fetching the token starts the upload chain: onTokenReceived uploads the local paths,
        // then onAllUploaded stores the ids.
        imageHelper.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imageHelper != null) {
            // Camera and gallery results go to PhotoUploader, which reports them back through
            // onSuccess.
            imageHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imageHelper != null) {
            // Permission answers go to the uploader too, since it asked for them while picking.
            imageHelper.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventBusMsg msg) {
        switch (msg.getMsg()) {
            case "technologymesuemgroup_choose_result":
                // The chooser's list replaces groups. Each label comes from the grade or class
                // name, depending on the runtime class of each item.
                groups = (ArrayList) msg.getMobject();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < groups.size(); i++) {
                    if (groups.get(i) instanceof gradeListModel) {
                        if (i == 0) {
                            sb.append(((gradeListModel) groups.get(i)).getGradeName());
                        } else {
                            sb.append(",");
                            sb.append(((gradeListModel) groups.get(i)).getGradeName());
                        }
                    } else {
                        if (i == 0) {
                            sb.append(((classListModel) groups.get(i)).getClassName());
                        } else {
                            sb.append(",");
                            sb.append(((classListModel) groups.get(i)).getClassName());
                        }
                    }

                }
                titleHolder.technologymuseum_edit_title_groupname.setText(sb.toString());
                break;
            case "technologymesuemstudent_choose_result":
                // The student list is replaced as a whole; the label is the chosen names joined
                // with commas.
                students = (ArrayList) msg.getMobject();
                StringBuilder sb3 = new StringBuilder();
                for (int i = 0; i < students.size(); i++) {
                    if (i == 0) {
                        sb3.append(students.get(i).getName());
                    } else {
                        sb3.append(",");
                        sb3.append(students.get(i).getName());
                    }
                }
                titleHolder.technologymuseum_edit_title_groupname.setText(sb3.toString());
                break;
            case "technologymesuemteacher_choose_result":
                // New leaders replace the old ones entirely; submitActivity reads this list when
                // it builds personIds.
                leaders = (ArrayList<teacherListModel>) msg.getMobject();
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < leaders.size(); i++) {
                    if (i == 0) {
                        sb2.append(leaders.get(i).getName());
                    } else {
                        sb2.append(",");
                        sb2.append(leaders.get(i).getName());
                    }

                }
                titleHolder.technologymuseum_edit_title_leader.setText(sb2.toString());
                break;
        }
    }

    @Override
    public void onFail(String error) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    protected void onDestroy() {
        // The uploader is released before EventBus unregisters, matching the setup done in
        // initWidget.
        if (imageHelper != null) {
            imageHelper.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
