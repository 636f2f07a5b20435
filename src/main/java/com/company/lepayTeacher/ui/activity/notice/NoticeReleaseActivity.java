/*
 * Screen for writing and submitting a notice, either new or, when a Notice arrives in the intent,
 * an edit of an existing one with its platform, group type and group pickers locked. The user
 * picks platform codes, then a group or job list (teacher-only posts) or classes, plus a category,
 * title, content and up to 9 pictures. On submit, validateInput runs first. Without new pictures
 * the presenter is called at once; otherwise an upload token is fetched, onTokenReceived uploads
 * only the new pictures, and onAllUploaded submits the kept and uploaded keys. selectedTypes,
 * groupType, selectedGroup, jobIds, categoryId and the class adapter's data are shared by the
 * pickers, the validation and every submit path.
 */
package com.company.lepayTeacher.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.NoticeReleaseContract;
import com.company.lepayTeacher.presenter.SubmitFormPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.CommonSchoolGradeClassTreeBean;
import com.company.lepayTeacher.model.entity.GroupHome;
import com.company.lepayTeacher.model.entity.GroupJopPersonsModel;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.model.entity.NoticeDetail;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.notice.NoticeCategory;
import com.company.lepayTeacher.ui.activity.common.group.GroupDutiesActivity;
import com.company.lepayTeacher.ui.activity.common.group.GroupHomeActivity;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.GroupJobDialogFragment;
import com.company.lepayTeacher.ui.widget.TypeDialogFragment;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.TextCounter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeReleaseActivity extends BaseBackActivity<SubmitFormPresenter> implements
        NoticeReleaseContract.SubmitFormView, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {

    @BindView(R.id.rv_anr_select_class)
    RecyclerView rvAnrSelectClass;
    @BindView(R.id.rl_select_category)
    RelativeLayout rl_select_category;
    @BindView(R.id.tv__select_category)
    TextView tv__select_category;
    @BindView(R.id.rl_anr_select_class)
    RelativeLayout rlAnrSelectClass;
    @BindView(R.id.rv_pictures)
    RecyclerView recyclerView;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.et_topic)
    EditText etTopic;
    @BindView(R.id.layout_pic)
    LinearLayout layoutPic;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.layout_group)
    RelativeLayout layoutGroup;

    @BindView(R.id.iv_anr_select_class)
    ImageView ivAnrSelectClass;
    @BindView(R.id.tv_anr_select_right)
    ImageView tv_anr_select_right;
    @BindView(R.id.tv_anr_select_class)
    TextView tvAnrSelectClass;

    @BindView(R.id.layout_grouptype)
    RelativeLayout layout_grouptype;
    @BindView(R.id.tv_grouptype)
    TextView tv_grouptype;

    /**
     * Holds the classes chosen for the notice; getSelectedClassIds and validateInput read from it,
     * and showClasses and initData fill it.
     */
    private NoticeSelectClassAdapter classAdapter;
    /**
     * Picks, uploads and tracks image keys for this screen; it is released in onDestroy.
     */
    private PhotoUploader picUploader;
    private StylePicAdapter picAdapter;

    // 选择平台弹窗
    private TypeDialogFragment platformDialog = new TypeDialogFragment();
    // 分组/职务弹窗
    private GroupJobDialogFragment groupJobDialog = new GroupJobDialogFragment();
    // 平台选择
    List<Integer> selectedTypes = new ArrayList<>();
    // 群发类别，1分组，2职务
    private int groupType = 1;
    /**
     * Passed to the group-type dialog as its argument. It gets the stored group type in initData,
     * plus the notice's type in edit mode, so it can hold two entries; the dialog's confirm
     * handler does not change it.
     */
    List<Integer> groupTypes = new ArrayList<>();
    // 分组选择
    private GroupHome selectedGroup;
    // 职务人员选择
    List<Integer> jobIds = new ArrayList<>();
    /**
     * Job holders last returned with request code 10001; they are sent back to that picker so it
     * can show the current choice.
     */
    private ArrayList<GroupJopPersonsModel> selectedJobPersons = new ArrayList<>();

    /**
     * Character limit handed to TextCounter for the content field.
     */
    private int maxTextLength = 1000;
    /**
     * Non-null only in edit mode; initData, the picker guards, the submit id and the picture diff
     * all branch on it.
     */
    Notice notice;

    /**
     * Runs on the main thread for each posted list of grade trees. It keeps only checked classes
     * and renames each one to grade name plus class name with no separator, so grade "G1" with
     * class "C2" becomes "G1C2". Because the loop mutates the posted objects, the adapter holds
     * those same instances. It relies on classAdapter, which is only created at the end of
     * initWidget.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClasses(List<CommonSchoolGradeClassTreeBean> selectData) {
        List<CommonSchoolGradeClassTreeBean.Classes> classList = new ArrayList<>();
        for (int position = 0; position < selectData.size(); ++position) {
            CommonSchoolGradeClassTreeBean entity = selectData.get(position);
            List<CommonSchoolGradeClassTreeBean.Classes> mClasses = entity.getClasses();
            if (mClasses != null && mClasses.size() > 0) {
                for (int i = 0; i < mClasses.size(); ++i) {
                    if (mClasses.get(i).isChecked()) {
                        mClasses.get(i).setName(entity.getName() + mClasses.get(i).getName());
                        classList.add(mClasses.get(i));
                    }
                }
            }
        }
        // An empty result hides the class grid instead of showing an empty area.
        rvAnrSelectClass.setVisibility(classList.size() < 1 ? View.GONE : View.VISIBLE);
        classAdapter.setData(classList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category request starts here, while the screen is being built, so the list is
        // usually loaded before the user opens the category picker.
        loadCategories();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_notice_release;
    }

    @Override
    protected void initInject() {
        mPresenter = new SubmitFormPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A missing "notice" extra leaves notice null, which means a new notice.
        notice = (Notice) getIntent().getSerializableExtra("notice");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("发布公告");
        // The registration lets showClasses get events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        TextCounter.bindTextCounter(maxTextLength, tvCount, editReason);

        // This activity is registered as both pick and upload listener, so onSuccess,
        // onTokenReceived, onAllUploaded, onUploadError and onCancel are called back here.
        picUploader = PhotoUploader.getOrCreateInstance(this);
        picUploader.setPickListener(this);
        picUploader.setUploadListener(this);

        picAdapter = new StylePicAdapter(this, true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(picAdapter);
        picAdapter.setPhotos(new ArrayList<>());
        picAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
            @Override
            public void onDeleteClick(int postion) {

            }

            @Override
            public void onAddClick(View view, int position) {
                // Only a tap on the last grid cell counts as an add action. With 9 photos a toast
                // shows instead; otherwise the picker gets the cap 9 and the current count.
                if (position == picAdapter.getItemCount() - 1) {
                    if (picAdapter.getPhotos().size() == 9) {
                        ToastHelper.getInstance(NoticeReleaseActivity.this).showBottomToast("最多只能添加9张图片");
                    } else {
                        picUploader.showMultiPickDialog(9, picAdapter.getPhotos().size());
                    }
                }
            }
        });

        platformDialog.setOnConfirmClickLister(new TypeDialogFragment.OnConfirmClickLister() {
            @Override
            public void onConfirmClick(View view, List<Integer> types) {
                // The platform choice is replaced, not merged, and the chosen classes are dropped,
                // so classes must be picked again after any platform change.
                selectedTypes.clear();
                selectedTypes.addAll(types);
                classAdapter.clearData();
                updatePlatformViews();
            }
        });

        groupJobDialog.setOnConfirmClickLister(new GroupJobDialogFragment.OnConfirmClickLister() {
            @Override
            public void onConfirmClick(View view, List<Integer> listMap) {
                // 只取第一个选中的类型
                if (listMap != null && listMap.size() > 0) {
                    // groupType 1 shows the custom label and any other value the by-job label. The
                    // choice is stored in UserStore, and initData reads it back for the next
                    // notice.
                    groupType = listMap.get(0);
                    tv_grouptype.setText(groupType == 1 ? "自定义" : "按职务");
                    UserStore.getInstance(NoticeReleaseActivity.this).setGroupIndex(groupType);
                    // Switching group type clears the group, its label and the job choices. The
                    // validation checks then force a new pick of the matching kind.
                    selectedGroup = new GroupHome();
                    tvGroup.setText("");
                    selectedJobPersons.clear();
                    jobIds.clear();
                }
            }
        });

        // Created last in initWidget; updatePlatformViews, showClasses and the platform dialog
        // handler all dereference it.
        classAdapter = new NoticeSelectClassAdapter(this);
        rvAnrSelectClass.setLayoutManager(new GridLayoutManager(this, 2));//创建布局管理
        rvAnrSelectClass.setAdapter(classAdapter);
    }

    /**
     * Teacher code 2 takes priority. When it is present, the class rows hide, and the group-type
     * and group rows show only if 2 is the sole platform. Otherwise, with code 1 or 3, the class
     * row shows, and its grid shows only when classes are already chosen. An empty selection
     * matches neither branch and leaves the class rows as they were.
     */
    private void updatePlatformViews() {
        layout_grouptype.setVisibility(View.GONE);
        layoutGroup.setVisibility(View.GONE);
        if (selectedTypes.contains(2) && selectedTypes.size() >= 1) {
            layout_grouptype.setVisibility(selectedTypes.contains(2) && selectedTypes.size() == 1 ? View.VISIBLE : View.GONE);
            layoutGroup.setVisibility(selectedTypes.contains(2) && selectedTypes.size() == 1 ? View.VISIBLE : View.GONE);

            rlAnrSelectClass.setVisibility(View.GONE);
            rvAnrSelectClass.setVisibility(View.GONE);
        } else if (selectedTypes.contains(3) || selectedTypes.contains(1)) {
            rlAnrSelectClass.setVisibility(selectedTypes.contains(3) || selectedTypes.contains(1) ? View.VISIBLE : View.GONE);
            rvAnrSelectClass.setVisibility((selectedTypes.contains(3) || selectedTypes.contains(1)) && classAdapter.getDataCount() >= 1 ? View.VISIBLE : View.GONE);
        }
        // The label joins the parent, teacher and class-board names in that order, with the
        // ideographic comma between them. For example, {1,3} gives parent、class board, and {2,3}
        // gives teacher、class board.
        StringBuilder platform = new StringBuilder();
        if (selectedTypes.contains(1)) {
            platform.append("家长端");
            if (selectedTypes.contains(2) || selectedTypes.contains(3)) {
                platform.append("\u3001");
            }
        }
        if (selectedTypes.contains(2)) {
            platform.append("教师端");
        }
        if (selectedTypes.contains(3)) {
            if (selectedTypes.contains(2)) {
                platform.append("\u3001");
            }
            platform.append("班牌端");
        }
        tvPlatform.setText(platform);
    }

    @Override
    protected void initData() {
        super.initData();
        // The group type saved by the last dialog choice becomes the default for a new notice.
        groupType = UserStore.getInstance(this).getGroupIndex();
        tv_grouptype.setText(groupType == 1 ? "自定义" : "按职务");
        groupTypes.add(groupType);
        if (notice != null) {
            // In edit mode the class row is disabled and its arrow and hint are cleared, so the
            // notice's classes are shown read-only.
            rlAnrSelectClass.setEnabled(false);
            List<CommonSchoolGradeClassTreeBean.Classes> classList = new ArrayList<>();
            categoryId = notice.getCategoryId() + "";
            List<String> classNames = notice.getClassNames();
            List<String> classId = notice.getClassIds();
            if (classNames != null) {
                // Names and ids are paired by index and cut to the shorter list, so 3 names with 2
                // ids give 2 classes. Integer.parseInt throws on an id that is not a number.
                int count = Math.min(classId.size(), classNames.size());
                for (int i = 0; i < count; i++) {
                    CommonSchoolGradeClassTreeBean.Classes classCommon = new CommonSchoolGradeClassTreeBean.Classes();
                    classCommon.setName(classNames.get(i));
                    classCommon.setId(Integer.parseInt(classId.get(i)));
                    classList.add(classCommon);
                }
            }

            classAdapter.setData(classList);
            tv_anr_select_right.setVisibility(View.GONE);
            tvAnrSelectClass.setText("");

            // The notice's group type overrides the stored default and is also appended to
            // groupTypes.
            groupType = notice.getGroupType();
            tv_grouptype.setText(notice.getGroupType() == 1 ? "自定义" : "按职务");
            groupTypes.add(notice.getGroupType());
            jobIds = notice.getJobIds();
            tv__select_category.setText(notice.getCategoryName());
            etTopic.setText(notice.getTitle());
            editReason.setText(notice.getContent());
            Logger.logError("pics========" + notice.getPics());
            // A null picture list becomes an empty one, so the adapter and the submit code can
            // call size() safely.
            picAdapter.setPhotos(notice.getPics() != null ? notice.getPics() : new ArrayList<String>());

            selectedTypes.clear();
            if (notice.getCrowd() != null) {
                // The notice's crowd codes become the platform selection, and updatePlatformViews
                // then rebuilds the rows and the label from them.
                selectedTypes.addAll(notice.getCrowd());
            }
            updatePlatformViews();
            // A GroupHome is rebuilt from the notice fields so the submit code reads the group id
            // the same way as in a new notice.
            selectedGroup = new GroupHome();
            selectedGroup.setGroupId(notice.getGroupId());
            selectedGroup.setGroupName(notice.getGroupName());
            selectedGroup.setMemberNum(notice.getPersonCount());
            if (notice.getGroupType() == 1) {
                // Group id 0 stands for everyone and is shown as the "all staff" label instead of
                // a name and count.
                if (selectedGroup.getGroupId() == 0) {
                    tvGroup.setText("全员");
                } else {
                    tvGroup.setText(selectedGroup.getGroupName() + "(" + notice.getPersonCount() + "人)");
                }
            } else {
                // Job names are joined with a newline between entries and none after the last, so
                // [A,B,C] shows as A, B and C on three lines.
                StringBuffer groupName = new StringBuffer();
                for (int n = 0; n < notice.getJobNames().size(); n++) {
                    groupName.append(notice.getJobNames().get(n));
                    if (notice.getJobNames().size() > 1 && n < notice.getJobNames().size() - 1) {
                        groupName.append("\n");
                    }
                }
                tvGroup.setText(groupName);
            }
        } else {
            picAdapter.setPhotos(new ArrayList<>());
        }
    }


    @OnClick({R.id.layout_group, R.id.layout_platform, R.id.btn_commit, R.id.rl_anr_select_class, R.id.layout_grouptype, R.id.rl_select_category})
    public void onViewClicked(View view) {
        // Clicks that ClickThrottle reports as repeats within 200 are dropped, so a double tap
        // cannot, for example, submit twice.
        if (!ClickThrottle.isRepeatWithin(200)) {
            switch (view.getId()) {
                // 选择分组
                case R.id.layout_group:
                    // In edit mode the group, group-type and platform pickers return silently.
                    if (notice != null) {
                        return;
                    }
                    // Groups apply only when teacher code 2 is the sole platform; both checks show
                    // the same toast.
                    if (selectedTypes.size() > 1) {
                        ToastHelper.getInstance(this).showBottomToast("仅发布教师端公告可选择分组");
                        return;
                    }
                    if (!selectedTypes.contains(2)) {
                        ToastHelper.getInstance(this).showBottomToast("仅发布教师端公告可选择分组");
                        return;
                    }
                    // A missing group is sent as -1. Custom groups return on request code 9 and
                    // job lists on 10001; both are handled in onActivityResult.
                    int groupId = selectedGroup == null ? -1 : selectedGroup.getGroupId();
                    if (groupType == 1) {
                        navigateTo(GroupHomeActivity.class.getName(), new Intent().putExtra("groupID", groupId), 9);
                    } else {
                        navigateTo(GroupDutiesActivity.class.getName(), new Intent().putParcelableArrayListExtra("selectedList", selectedJobPersons), 10001);
                    }
                    break;
                // 选择分组类型
                case R.id.layout_grouptype:
                    if (notice != null) {
                        return;
                    }
                    groupJobDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    Bundle bundle = new Bundle();
                    // The cast is safe because the field is always an ArrayList; the same holds
                    // for selectedTypes below.
                    bundle.putIntegerArrayList("groupTypes", (ArrayList<Integer>) groupTypes);
                    groupJobDialog.setArguments(bundle);
                    groupJobDialog.show(getSupportFragmentManager(), "GroupDialog");
                    break;
                // 选择平台
                case R.id.layout_platform:
                    if (notice != null) {
                        return;
                    }
                    platformDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    Bundle bundle1 = new Bundle();
                    bundle1.putIntegerArrayList("types", (ArrayList<Integer>) selectedTypes);
                    platformDialog.setArguments(bundle1);
                    platformDialog.show(getSupportFragmentManager(), "TypeDialog");
                    break;
                case R.id.btn_commit:
                    if (validateInput()) {
                        if (picAdapter.getPhotos().size() <= 0) {
                            // For a new notice the id sent is 0; for an edit it is the notice id
                            // parsed as an int.
                            int id = Integer.parseInt(notice != null ? notice.getNoticeId() : "0");
                            // With no photos, an empty key list is sent. Group type is sent only
                            // when teacher is the sole platform, otherwise 0. A missing group is
                            // sent as 0.
                            mPresenter.submitForm(UserStore.getInstance(this).getCurrentCardId(),
                                    etTopic.getText().toString(),
                                    editReason.getText().toString(), new ArrayList<>(), selectedTypes, id, selectedGroup == null ? 0 : selectedGroup.getGroupId(),
                                    selectedTypes.contains(2) && selectedTypes.size() <= 1 ? groupType : 0, jobIds, getSelectedClassIds(), categoryId);
                        } else {
                            List<String> photos = picAdapter.getPhotos();
                            if (photos != null && photos.size() > 0) {
                                List<String> newPics = new ArrayList<>();
                                // In edit mode the notice's own picture list is pruned in place,
                                // and the photos not found in it are collected as new.
                                if (notice != null) {
                                    if (notice.getPics() != null) {
                                        // The list is walked backwards so each removal does not
                                        // shift the entries still to be checked. For example,
                                        // notice pictures [a,b] with shown photos [b,c] leave [b],
                                        // and c becomes new.
                                        for (int k = notice.getPics().size() - 1; k >= 0; k--) {
                                            if (!photos.contains(notice.getPics().get(k))) {
                                                notice.getPics().remove(k);
                                            }
                                        }
                                    }
                                    // A photo not found among the notice's own pictures counts as
                                    // new. With no pictures on the notice, every photo is new.
                                    for (int n = 0; n < photos.size(); n++) {
                                        if (notice.getPics() == null || !notice.getPics().contains(photos.get(n))) {
                                            newPics.add(photos.get(n));
                                        }
                                    }
                                } else {
                                    newPics.addAll(photos);
                                }

                                // Upload runs in steps: the token request leads to
                                // onTokenReceived, which uploads, and then onAllUploaded submits.
                                // Nothing is submitted from here in that case.
                                if (newPics.size() > 0) {
                                    // 有新图片时先获取上传凭证
                                    picUploader.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
                                } else {
                                    // This branch is reached only when every shown photo is one of
                                    // the notice's pictures, so notice.getPics() is non-null here.
                                    int id = Integer.parseInt(notice != null ? notice.getNoticeId() : "0");
                                    List<String> noticeKeys = new ArrayList<>();
                                    if (photos != null && photos.size() > 0 && notice != null) {
                                        for (int j = 0; j < notice.getPics().size(); j++) {
                                            // Each key is the text after the last slash, so
                                            // dir/abc.jpg becomes abc.jpg. A URL with no slash
                                            // gives lastIndexOf -1 and keeps the whole string.
                                            int start = notice.getPics().get(j).lastIndexOf("/");
                                            String path = notice.getPics().get(j).substring(start + 1);
                                            noticeKeys.add(path);
                                        }
                                    }
                                    mPresenter.submitForm(UserStore.getInstance(this).getCurrentCardId(),
                                            etTopic.getText().toString(),
                                            editReason.getText().toString(), noticeKeys, selectedTypes,
                                            id,
                                            selectedGroup == null ? 0 : selectedGroup.getGroupId(),
                                            selectedTypes.contains(2) && selectedTypes.size() <= 1 ? groupType : 0, jobIds, getSelectedClassIds(), categoryId);
                                }
                            }
                        }
                    }
                    break;
                case R.id.rl_anr_select_class:
                    // The current classes go along under "items" when any are chosen, with
                    // "enable" set to false. The activity is started without a request code, so
                    // its outcome does not come through onActivityResult.
                    Intent intent = new Intent(this, SelectClassActivity.class);
                    List<CommonSchoolGradeClassTreeBean.Classes> mSelectClasses = classAdapter.getData();
                    if (mSelectClasses.size() > 0) {
                        Bundle bundleClass = new Bundle();
                        bundleClass.putParcelableArrayList("items", (ArrayList<? extends Parcelable>) mSelectClasses);
                        intent.putExtras(bundleClass);
                    }
                    intent.putExtra("enable", false);
                    startActivity(intent);
                    break;
                case R.id.rl_select_category:
                    showCategoryDialog();
                    break;
            }
        }
    }

    private String categoryId;

    private List<NoticeCategory> categories;

    /**
     * With categories loaded, a wheel of their names opens, and a pick sets both the label and
     * categoryId as a string.
     */
    private void showCategoryDialog() {
        if (categories != null && categories.size() > 0) {
            List<CharSequence> titles = new ArrayList<>();
            for (NoticeCategory category : categories) {
                titles.add(category.getCategory_name());
            }
            WheelDialog dialog = new WheelDialog(this).build().setCanceledOnTouchOutside(true);
            dialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int index, CharSequence item) {
                    // The index is range-checked before use, so an out-of-range index from the
                    // wheel changes nothing.
                    if (index >= 0 && index < categories.size()) {
                        tv__select_category.setText(categories.get(index).getCategory_name());
                        categoryId = categories.get(index).getId() + "";
                    }
                }
            });
            dialog.setEntries(titles);
            // The wheel opens on the category whose id equals categoryId, or with -1 when nothing
            // matches or no category is chosen yet.
            int checkIndex = -1;
            for (int i = 0; i < categories.size(); i++) {
                if (categoryId != null && categoryId.equals(String.valueOf(categories.get(i).getId()))) {
                    checkIndex = i;
                    break;
                }
            }
            dialog.showAt(checkIndex);
        } else {
            ToastHelper.getInstance(NoticeReleaseActivity.this).showBottomToast("没有可供选择的分类");
            loadCategories();
        }
    }

    /**
     * Returns the chosen class ids as strings in adapter order; it returns an empty list when no
     * classes are chosen.
     */
    private List<String> getSelectedClassIds() {
        List<CommonSchoolGradeClassTreeBean.Classes> mClasses = classAdapter.getData();
        List<String> classes = new ArrayList<>();
        for (int i = 0; i < mClasses.size(); i++) {
            classes.add("" + mClasses.get(i).getId());
        }
        return classes;
    }

    @Override
    public void onFail(String msg) {

    }

    /**
     * Splits the comma-joined paths and appends them after the photos already shown. With one
     * photo shown, "p1,p2" leaves three.
     */
    @Override
    public void onSuccess(String imagePath) {
        String[] imgs = imagePath.split(",");
        Log.e("imagePath", "imagePath==" + imagePath);
        List<String> data = new ArrayList<>();
        data.addAll(picAdapter.getPhotos());
        data.addAll(Arrays.asList(imgs));
        Log.e("imagePath", "imagePath==data===" + data);
        picAdapter.setPhotos(data);
    }

    /**
     * The new pictures are worked out again with the same rule as the submit click, against the
     * already pruned notice list, and only those are uploaded with the received token.
     */
    @Override
    public void onTokenReceived(QiUpToken data) {
        List<String> newPics = new ArrayList<>();
        List<String> photos = picAdapter.getPhotos();
        if (photos != null && photos.size() > 0) {
            if (notice != null) {
                for (int i = 0; i < photos.size(); i++) {
                    if (notice.getPics() == null || !notice.getPics().contains(photos.get(i))) {
                        newPics.add(photos.get(i));
                    }
                }
            } else {
                newPics.addAll(photos);
            }
            if (newPics.size() > 0) {
                picUploader.uploadImages(newPics, "", data.getToken());
            }
        }
    }

    /**
     * Keys are built from the notice's pictures still shown (text after the last slash) followed
     * by the uploader's new ids.
     */
    @Override
    public void onAllUploaded() {
        List<String> noticeKeys = new ArrayList<>();
        List<String> photos = picAdapter.getPhotos();
        if (photos != null && photos.size() > 0 && notice != null && notice.getPics() != null) {
            for (int j = 0; j < notice.getPics().size(); j++) {
                if (photos.contains(notice.getPics().get(j))) {
                    int start = notice.getPics().get(j).lastIndexOf("/");
                    String path = notice.getPics().get(j).substring(start + 1);
                    noticeKeys.add(path);
                }
            }
        }
        if (picUploader.getUploadIds() != null && picUploader.getUploadIds().size() > 0) {
            noticeKeys.addAll(picUploader.getUploadIds());
        }
        // The submit is skipped when no key was produced, so nothing reaches the presenter in that
        // case.
        if (noticeKeys.size() > 0) {
            int id = Integer.parseInt(notice != null ? notice.getNoticeId() : "0");
            mPresenter.submitForm(
                    UserStore.getInstance(this).getCurrentCardId(),
                    etTopic.getText().toString(),
                    editReason.getText().toString(),
                    noticeKeys,
                    selectedTypes,
                    id,
                    selectedGroup == null ? 0 : selectedGroup.getGroupId(),
                    selectedTypes.contains(2) && selectedTypes.size() <= 1 ? groupType : 0,
                    jobIds,
                    getSelectedClassIds(),
                    categoryId
            );
        }
    }

    /**
     * The failure is logged and shown as a toast, and nothing is submitted.
     */
    @Override
    public void onUploadError(String errorMsg) {
        Log.i("qiniu", "======上传图片失败：" + errorMsg);
        ToastHelper.getInstance(this).showBottomToast("图片上传失败");
    }

    @Override
    public void onCancel() {


    }

    /**
     * Checks run in order and stop at the first failure with its own toast: title, platform,
     * group, job, classes, content, then emoji.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(etTopic.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请编辑公告标题！");
            return false;
        }
        if (selectedTypes.size() <= 0) {
            ToastHelper.getInstance(this).showBottomToast("请选择发布平台！");
            return false;
        }
        // For teacher-only custom groups, the check uses the group label instead of selectedGroup,
        // so clearing the label on a group-type change counts as no group.
        if (groupType == 1 && selectedTypes.contains(2) && selectedTypes.size() == 1 && TextUtils.isEmpty(tvGroup.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请选择发布分组！");
            return false;
        }
        if (groupType == 2 && selectedTypes.contains(2) && selectedTypes.size() == 1 && jobIds.size() <= 0) {
            ToastHelper.getInstance(this).showBottomToast("请选择发布职务组！");
            return false;
        }

        List<CommonSchoolGradeClassTreeBean.Classes> mClasses = classAdapter.getData();
        // Classes are required only when parent code 1 is the sole platform; class board alone or
        // mixed platforms pass without classes.
        if (selectedTypes.size() == 1 && (selectedTypes.contains(1)) && (mClasses == null || mClasses.size() <= 0)) {
            ToastHelper.getInstance(getApplicationContext()).showBottomToast("没有选择班级");
            return false;
        }
        if (TextUtils.isEmpty(editReason.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请填写公告内容！");
            return false;
        }
        if (NavigationUtil.containsIllegalChar(editReason.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("编辑内容不能包括表情哦！！");
            return false;
        }

        return true;
    }

    /**
     * Every result goes to picUploader first so it can handle its own pick request codes, then
     * codes 9 and 10001 are handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (picUploader != null) {
            picUploader.handleActivityResult(requestCode, resultCode, data);
        }
        // A null group in the result clears the label, so the group check in validateInput fails
        // again.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            selectedGroup = data.getParcelableExtra("data");
            if (selectedGroup != null) {
                if (selectedGroup.getGroupId() == 0) {
                    tvGroup.setText("全员");
                } else {
                    tvGroup.setText(selectedGroup.getGroupName() + "(" + selectedGroup.getMemberNum() + "人)");
                }
            } else {
                tvGroup.setText("");
            }
        } else if (requestCode == 10001 && resultCode == RESULT_OK) {
            // The returned job list replaces jobIds entirely and rebuilds the newline-joined label
            // the same way initData does.
            selectedJobPersons = data.getParcelableArrayListExtra("selectedList");
            jobIds.clear();
            StringBuffer groupName = new StringBuffer();
            for (int i = 0; i < selectedJobPersons.size(); i++) {
                jobIds.add(selectedJobPersons.get(i).getJobId());
                groupName.append(selectedJobPersons.get(i).getJobName());
                if (selectedJobPersons.size() > 1 && i < selectedJobPersons.size() - 1) {
                    groupName.append("\n");
                }
            }
            tvGroup.setText(groupName);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (picUploader != null) {
            picUploader.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The isRegistered check makes the unregister a no-op when registration never happened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (picUploader != null) {
            picUploader.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * An empty NoticeDetail is posted as a signal to any subscriber before the screen finishes
     * with RESULT_OK.
     */
    @Override
    public void onReleaseSuccess() {
        setResult(RESULT_OK);
        ToastHelper.getInstance(this).showBottomToast("发布公告成功");
        EventBus.getDefault().post(new NoticeDetail());
        Log.e("NoticeDetail", "NoticeDetail" + "=========releaseNoticeOk=======");
        navigateFinish(this);
    }

    @Override
    public void onReleaseFail() {
        ToastHelper.getInstance(this).showBottomToast("发布公告失败");
    }

    /**
     * Stores the returned category list for showCategoryDialog; every error hook just defers to
     * ErrorCallback's own handling.
     */
    private void loadCategories() {
        RetrofitClients.authService.getNoticeCategories(
                UserStore.getInstance(this).getCurrentCardId()
        ).enqueue(new ErrorCallback<Result<List<NoticeCategory>>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<NoticeCategory>> result) {
                categories = result.getDetail();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                return super.handleTokenExpired(code, response, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                return super.onCancelled();
            }
        });
    }

}
