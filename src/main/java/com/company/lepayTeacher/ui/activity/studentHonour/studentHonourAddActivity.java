/*
 * Collects a student honour (title, award level, honour type, awarding body, date, the chosen
 * class's students and up to nine pictures) and sends it through ApplyPresenterImpl. Two
 * presenters fill the form at start: ApplyPresenterImpl supplies the level and type lists that
 * become wheel dialogs, and StudentHonourListPresenterImpl supplies the classes, whose selection
 * loads that class's students into the checkable list. Submitting runs validateInput, then either
 * submits at once or goes through PhotoUploader: token fetch, upload, and finally onAllUploaded
 * calls submit with the upload ids. The picker dialogs stay null until their data arrives, so a
 * tap before then only shows a toast.
 */
package com.company.lepayTeacher.ui.activity.studentHonour;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.UserClassListMode;
import com.company.lepayTeacher.model.entity.UserClassStudentListMode;
import com.company.lepayTeacher.model.entity.studentHonourApplyPageDataModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.studentHonour.Adapter.studentHonourChooseListAdapter;
import com.company.lepayTeacher.ui.activity.studentHonour.contract.StudentHonourApplyContract;
import com.company.lepayTeacher.ui.activity.studentHonour.contract.StudentHonourListContract;
import com.company.lepayTeacher.ui.activity.studentHonour.presenter.ApplyPresenterImpl;
import com.company.lepayTeacher.ui.activity.studentHonour.presenter.StudentHonourListPresenterImpl;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 *@function *功能*学生荣誉添加
 */
public class studentHonourAddActivity extends BaseBackActivity<ApplyPresenterImpl> implements StudentHonourApplyContract.ApplyView,
        StudentHonourListContract.ListView2, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {

    private EditText studenthonouradd_title;
    private TextView studenthonouradd_level;
    private TextView studenthonouradd_type;
    private EditText studenthonouradd_org;
    private TextView studenthonouradd_date;
    private TextView studenthonouradd_class;
    private RecyclerView studenthonouradd_studentlist;
    private RecyclerView studenthonouradd_piclist;
    private Button studenthonouradd_submit;

    /**
     * Presenter for the class and student lists; this class attaches it in initInject and detaches
     * it in onDestroy itself.
     */
    private StudentHonourListPresenterImpl listPresenter;
    private studentHonourChooseListAdapter studentAdapter;
    private StylePicAdapter picAdapter;
    private PhotoUploader uploader;

    /**
     * Each dialog stays null until its list arrives non-empty; onViewClicked uses the null to tell
     * "no data yet" from a ready picker.
     */
    private WheelDialog levelDialog;
    private WheelDialog typeDialog;
    private WheelDialog classDialog;
    /**
     * Set only from the level dialog; validateInput treats null or empty as not chosen.
     */
    private String levelId;
    /**
     * -1 until a type is picked; the type ids come from the apply page.
     */
    private int typeId = -1;
    /**
     * The picked date as yyyy-MM-dd text, null until the date dialog is confirmed.
     */
    private String awardDate;

    @Override
    protected int getContentView() {
        return R.layout.studenthonour_addactivity_layout;
    }

    @Override
    protected void initInject() {
        mPresenter = new ApplyPresenterImpl();
        listPresenter = new StudentHonourListPresenterImpl();
        // Attached here so that showClassList and showStudentList reach this activity.
        listPresenter.attachView(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("添加荣誉");
        studenthonouradd_title = findViewById(R.id.studenthonouradd_title);
        studenthonouradd_level = findViewById(R.id.studenthonouradd_level);
        studenthonouradd_type = findViewById(R.id.studenthonouradd_type);
        studenthonouradd_org = findViewById(R.id.studenthonouradd_org);
        studenthonouradd_date = findViewById(R.id.studenthonouradd_date);
        studenthonouradd_class = findViewById(R.id.studenthonouradd_class);
        studenthonouradd_studentlist = findViewById(R.id.studenthonouradd_studentlist);
        studenthonouradd_piclist = findViewById(R.id.studenthonouradd_piclist);
        studenthonouradd_submit = findViewById(R.id.studenthonouradd_submit);

        // The adapter holds the student rows and which of them are checked, read later by
        // validateInput and submit.
        studentAdapter = new studentHonourChooseListAdapter(this);
        studenthonouradd_studentlist.setLayoutManager(new LinearLayoutManager(this));
        studenthonouradd_studentlist.setNestedScrollingEnabled(false);
        studenthonouradd_studentlist.setAdapter(studentAdapter);

        // This activity is both pick and upload listener: picked photos come back through
        // onSuccess, and the upload chain through onTokenReceived, onAllUploaded and
        // onUploadError.
        uploader = PhotoUploader.getOrCreateInstance(this);
        uploader.setPickListener(this);
        uploader.setUploadListener(this);
        picAdapter = new StylePicAdapter(this, true);
        // Three pictures per row, and the list starts empty before the add listener is set.
        studenthonouradd_piclist.setLayoutManager(new GridLayoutManager(this, 3));
        studenthonouradd_piclist.setNestedScrollingEnabled(false);
        studenthonouradd_piclist.setAdapter(picAdapter);
        picAdapter.setPhotos(new ArrayList<String>());
        picAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
            @Override
            public void onAddClick(View v, int position) {
                // Only the last cell is the add button; at most 9 pictures.
                if (position == picAdapter.getItemCount() - 1) {
                    if (picAdapter.getPhotos().size() == 9) {
                        ToastHelper.getInstance(studentHonourAddActivity.this).showBottomToast("最多只能添加9张图片");
                    } else {
                        // Passes the cap of 9 and the number already shown, for example 9 and 4
                        // when four pictures are in the grid.
                        uploader.showMultiPickDialog(9, picAdapter.getPhotos().size());
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // One listener sends all five taps to onViewClicked, which switches on the view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        studenthonouradd_level.setOnClickListener(clickListener);
        studenthonouradd_type.setOnClickListener(clickListener);
        studenthonouradd_date.setOnClickListener(clickListener);
        studenthonouradd_class.setOnClickListener(clickListener);
        studenthonouradd_submit.setOnClickListener(clickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        // The current card id is used as the person id; both loads start together, may answer in
        // either order, and each fills only its own dialog.
        String personId = UserStore.getInstance(this).getCurrentCardId();
        mPresenter.loadApplyDetail(this, personId);
        listPresenter.loadClassList(this);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.studenthonouradd_level:
                if (levelDialog == null) {
                    ToastHelper.getInstance(this).showBottomToast("暂无获奖级别");
                    return;
                }
                levelDialog.show();
                break;
            case R.id.studenthonouradd_type:
                if (typeDialog == null) {
                    ToastHelper.getInstance(this).showBottomToast("暂无荣誉类型");
                    return;
                }
                typeDialog.show();
                break;
            case R.id.studenthonouradd_class:
                if (classDialog == null) {
                    ToastHelper.getInstance(this).showBottomToast("暂无相关班级信息");
                    return;
                }
                classDialog.show();
                break;
            case R.id.studenthonouradd_date:
                // The date dialog opens on today's date.
                final Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based, so month index 0 becomes 01 and day 5
                        // becomes 05; the fixed locale keeps the digits ASCII whatever the device
                        // language.
                        awardDate = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day);
                        studenthonouradd_date.setText(awardDate);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.studenthonouradd_submit:
                if (!validateInput()) {
                    return;
                }
                // With pictures, the award is sent once they are uploaded (onAllUploaded);
                // without, it is sent right away.
                if (picAdapter.getPhotos().isEmpty()) {
                    submit(new ArrayList<String>());
                } else {
                    // Fetching a token with the current card id is the first step; onTokenReceived
                    // then starts uploadImages.
                    uploader.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast, so the user
     * sees one message at a time: title, emoji in title or org, level, type, org, date, then at
     * least one student. The emoji check reads the untrimmed org text before the org-empty check,
     * so an org made only of emoji fails as emoji.
     */
    private boolean validateInput() {
        String title = studenthonouradd_title.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastHelper.getInstance(this).showBottomToast("请填写荣誉名称");
            return false;
        }
        if (NavigationUtil.containsIllegalChar(title)
                || NavigationUtil.containsIllegalChar(studenthonouradd_org.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("填写内容不能包括表情哦！！");
            return false;
        }
        if (TextUtils.isEmpty(levelId)) {
            ToastHelper.getInstance(this).showBottomToast("请选择获奖级别");
            return false;
        }
        if (typeId == -1) {
            ToastHelper.getInstance(this).showBottomToast("请选择荣誉类型");
            return false;
        }
        if (TextUtils.isEmpty(studenthonouradd_org.getText().toString().trim())) {
            ToastHelper.getInstance(this).showBottomToast("请填写颁奖单位");
            return false;
        }
        if (TextUtils.isEmpty(awardDate)) {
            ToastHelper.getInstance(this).showBottomToast("请选择获奖日期");
            return false;
        }
        if (studentAdapter.getCheckedStudents().isEmpty()) {
            ToastHelper.getInstance(this).showBottomToast("请选择获奖学生");
            return false;
        }
        return true;
    }

    /**
     * Builds the request from the form plus the given picture ids, an empty list when there are no
     * pictures. Title and org are trimmed again here, so what is sent matches what validateInput
     * checked.
     */
    private void submit(List<String> imageIds) {
        List<Integer> studentIds = new ArrayList<>();
        for (UserClassStudentListMode student : studentAdapter.getCheckedStudents()) {
            // Student ids are held as strings and turned into Integers for the request.
            studentIds.add(Integer.valueOf(student.getStudentId()));
        }
        mPresenter.submitApply(this, UserStore.getInstance(this).getCurrentCardId(),
                studenthonouradd_title.getText().toString().trim(), levelId, typeId,
                studenthonouradd_org.getText().toString().trim(), awardDate, studentIds, imageIds);
    }

    /**
     * Builds the level and type wheel dialogs from the apply page; a null or empty list leaves
     * that dialog null, so its tap shows the "none" toast. Each selection maps the wheel index
     * back into the same list to get the id.
     */
    @Override
    public void showApplyDetail(final studentHonourApplyPageDataModel detail) {
        if (detail == null) {
            return;
        }
        if (detail.getLevelList() != null && detail.getLevelList().size() > 0) {
            List<CharSequence> levelNames = new ArrayList<>();
            for (studentHonourApplyPageDataModel.LevelBean level : detail.getLevelList()) {
                levelNames.add(level.getName());
            }
            levelDialog = new WheelDialog(this, 0).build().setCanceledOnTouchOutside(true);
            levelDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int index, CharSequence text) {
                    // An index outside the list keeps the previous choice and label.
                    if (index < 0 || index >= detail.getLevelList().size()) return;
                    levelId = detail.getLevelList().get(index).getLevelId();
                    studenthonouradd_level.setText(text);
                }
            });
            levelDialog.setEntries(levelNames);
        }
        if (detail.getTypeList() != null && detail.getTypeList().size() > 0) {
            List<CharSequence> typeNames = new ArrayList<>();
            for (studentHonourApplyPageDataModel.TypeBean type : detail.getTypeList()) {
                typeNames.add(type.getName());
            }
            typeDialog = new WheelDialog(this, 0).build().setCanceledOnTouchOutside(true);
            typeDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int index, CharSequence text) {
                    if (index < 0 || index >= detail.getTypeList().size()) return;
                    // Setting any type id replaces the -1 that validateInput checks for.
                    typeId = detail.getTypeList().get(index).getTypeId();
                    studenthonouradd_type.setText(text);
                }
            });
            typeDialog.setEntries(typeNames);
        }
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onSubmitFailed() {

    }

    @Override
    public void onSubmitSuccess() {
        // The toast and the refresh message come before navigateFinish closes this screen.
        ToastHelper.getInstance(this).showBottomToast("提交成功");
        // The home screen reloads its list on this message.
        EventBus.getDefault().post(new EventBusMsg("event_bus_studenthonour_refresh", true));
        navigateFinish(this);
    }

    /**
     * Only this method creates classDialog; with no classes it shows a toast and leaves the dialog
     * null. Each class pick reloads the student list for that class, with the class id passed as a
     * string.
     */
    @Override
    public void showClassList(final List<UserClassListMode> classListMode) {
        if (classListMode == null || classListMode.size() <= 0) {
            ToastHelper.getInstance(this).showBottomToast("暂无相关班级信息");
            return;
        }
        List<CharSequence> classNames = new ArrayList<>();
        for (UserClassListMode classMode : classListMode) {
            classNames.add(classMode.getClassName());
        }
        classDialog = new WheelDialog(this, 0).build().setCanceledOnTouchOutside(true);
        classDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int index, CharSequence text) {
                if (index < 0 || index >= classListMode.size()) return;
                studenthonouradd_class.setText(text);
                listPresenter.loadStudentList(String.valueOf(classListMode.get(index).getClassId()), studentHonourAddActivity.this);
            }
        });
        classDialog.setEntries(classNames);
        // The first class is shown at once, as on the other class pickers.
        studenthonouradd_class.setText(classListMode.get(0).getClassName());
        // Loading the first class here means the student list is filled without a tap whenever at
        // least one class exists.
        listPresenter.loadStudentList(String.valueOf(classListMode.get(0).getClassId()), this);
    }

    @Override
    public void onClassListFailed() {

    }

    @Override
    public void showStudentList(List<UserClassStudentListMode> studentListMode) {
        // A null list clears the rows instead of leaving the previous class's students on screen.
        studentAdapter.replaceData(studentListMode == null ? new ArrayList<UserClassStudentListMode>() : studentListMode);
    }

    @Override
    public void onStudentListFailed() {

    }

    @Override
    public void onSuccess(String photos) {
        // Picked paths arrive as one comma-joined string and go after the pictures already shown.
        List<String> urls = new ArrayList<>(picAdapter.getPhotos());
        urls.addAll(Arrays.asList(photos.split(",")));
        // The merged copy replaces the grid's list as a whole.
        picAdapter.setPhotos(urls);
    }

    @Override
    public void onFail(String message) {
        ToastHelper.getInstance(this).showBottomToast("获取图片失败：" + message);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onTokenReceived(QiUpToken qiUpToken) {
        // Uploads every picture in the grid at once with the fetched token.
        uploader.uploadImages(picAdapter.getPhotos(), "", qiUpToken.getToken());
    }

    @Override
    public void onAllUploaded() {
        // Submits only when the uploader reports at least one id; with none, nothing is sent and
        // no message appears.
        List<String> uploadIds = uploader.getUploadIds();
        if (uploadIds != null && uploadIds.size() > 0) {
            submit(uploadIds);
        }
    }

    @Override
    public void onUploadError(String message) {
        ToastHelper.getInstance(this).showBottomToast("图片上传失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that picks the uploader started come back to it.
        uploader.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the uploader can go on once the permissions it asked for are answered.
        uploader.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a teardown that comes before initInject or initWidget has run.
        if (uploader != null) {
            uploader.release();
        }
        if (listPresenter != null) {
            listPresenter.detachView();
        }
        super.onDestroy();
    }
}
