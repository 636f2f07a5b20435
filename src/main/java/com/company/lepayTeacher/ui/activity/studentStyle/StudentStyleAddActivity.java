/*
 * Screen for posting a student style entry. The teacher picks up to nine photos, writes a comment
 * of at most 100 characters, chooses target classes and sets view, comment, share and like
 * permissions. Picked photo URLs arrive in onSuccess, and classes and permissions come back
 * through onActivityResult from two other screens. Submitting runs a chain: validateInput, then
 * fetchUploadToken, then onTokenReceived uploads every photo, then onAllUploaded passes the upload
 * ids to AuthPresenter.commitAuth, and finally showStyleSelection posts an EventBus message and
 * closes the screen. The class list from loadClassNames must arrive before the class chooser can
 * open.
 */
package com.company.lepayTeacher.ui.activity.studentStyle;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.StyleAuth;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.StyleClassContract;
import com.company.lepayTeacher.presenter.AuthPresenter;
import com.company.lepayTeacher.ui.activity.homework.ChooseClassCheckActivity;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.LabelLayout;
import com.company.lepayTeacher.util.NavigationUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudentStyleAddActivity extends BaseBackActivity<AuthPresenter> implements TextWatcher, StyleClassContract.StyleClassView,
        PhotoUploader.PickResultListener,PhotoUploader.UploadResultListener{

    @BindView(R.id.et_comment)
    EditText etComment;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_look)
    TextView tvLook;

    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.tv_like)
    TextView tvLike;

    @BindView(R.id.ll_choose_class)
    LabelLayout llChooseClass;

    private StylePicAdapter picAdapter;
    //选择班级相关参数
    private List<ClassName> classList;
    /**
     * Ids of the classes checked in the chooser. handleClassResult rebuilds this list, and
     * validateInput requires it to be non-empty.
     */
    private List<String> classIds;
    //图片选择相关参数
    private PhotoUploader imagePicker;

    /**
     * Starts with default permission values. It is replaced by the Parcelable returned from the
     * permission screen and sent unchanged with the commit.
     */
    private StyleAuth styleAuth = new StyleAuth();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
       mPresenter = new AuthPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(R.string.student_style);

        // The picker gets this activity as both its pick listener and its upload listener, so
        // onSuccess, onFail, onCancel, onTokenReceived, onAllUploaded and onUploadError all land
        // here.
        imagePicker = PhotoUploader.getOrCreateInstance(this);
        imagePicker.setPickListener(this);
        imagePicker.setUploadListener(this);
        picAdapter = new StylePicAdapter(this, true);
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(picAdapter);

        etComment.addTextChangedListener(this);
        // An empty filter array removes any length filter already set on the field, so the
        // 100-character limit is enforced in onTextChanged instead.
        etComment.setFilters(new InputFilter[0]);
        picAdapter.setPhotos(new ArrayList<>());
        picAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
            @Override
            public void onAddClick(View v, int position) {
                // Only a tap on the last adapter position counts as a request to add photos. If 9
                // photos are already present, a toast is shown instead of opening the picker,
                // which is given the cap 9 and the current count.
                if (position==picAdapter.getItemCount()-1){
                    if (picAdapter.getPhotos().size()==9){
                        ToastHelper.getInstance(StudentStyleAddActivity.this).showBottomToast("\u6700\u591a\u53ea\u80fd\u6dfb\u52a09\u5f20\u56fe\u7247");
                    }else {
                        //执行添加图片操作
                        imagePicker.showMultiPickDialog(9,picAdapter.getPhotos().size());
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {

            }
        });
        // A non-zero view permission makes the view label take its second text branch in initData
        // and in handleAuthResult.
        styleAuth.setViewAuth(1);
    }

    @Override
    protected void initData() {
        super.initData();
        tvLook.setText(String.format("\u67e5\u770b\u6743\u9650 %s",styleAuth.getViewAuth()==0?"\u4e0d\u9650\u5236":"\u4ec5\u9009\u5b9a\u73ed\u7ea7"));
        tvComment.setText(String.format("\u8bc4\u8bba\u6743\u9650 %s",styleAuth.getCommentAuth()==0?"\u4e0d\u9650\u5236":"\u9650\u5236"));
        tvShare.setText(String.format("\u5206\u4eab\u6743\u9650 %s",styleAuth.getForwardAuth()==0?"\u4e0d\u9650\u5236":"\u9650\u5236"));
        tvLike.setText(String.format("\u70b9\u8d5e\u6743\u9650 %s",styleAuth.getThumbAuth()==0?"\u4e0d\u9650\u5236":"\u9650\u5236"));
        // Until this request returns through showClassNames, classList stays null and tapping the
        // class chooser only shows a toast.
        mPresenter.loadClassNames(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_student_style_add;
    }

    @OnClick({R.id.layout_auth,R.id.btn_modify,R.id.ll_choose_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_modify:
                // Submitting does not post directly. It first asks for an upload token, and the
                // chain continues in onTokenReceived.
                if (validateInput()) {
                    imagePicker.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
                }
                break;
            case R.id.layout_auth:
                // Request code 16 and the extra key "data" must match handleAuthResult, which
                // reads the edited StyleAuth back under the same key.
                navigateTo(StudentStyleAuthSetting.class.getName(),new Intent().putExtra("data",styleAuth),16);
                break;
            case R.id.ll_choose_class:
                if (classList!=null) {
                    // The whole class list is passed under request code 6, including each entry's
                    // checked state, so the chooser receives the choices made last time.
                    navigateTo(ChooseClassCheckActivity.class.getName(), new Intent().putExtra(ChooseClassCheckActivity.class.getSimpleName(), (Serializable) classList),6);
                }else{
                    ToastHelper.getInstance(this).showBottomToast("\u6682\u65e0\u53ef\u9009\u73ed\u7ea7");
                }
                break;
            default:
        }
    }

    @Override
    public void showClassNames(List<ClassName> classList) {
        // The same list instance is cleared and refilled rather than replaced. After the first
        // load it is non-null, even when the server returned no classes.
        if (this.classList!=null){
            this.classList.clear();
        }else{
            this.classList = new ArrayList<>();
        }
        this.classList.addAll(classList);
    }

    @Override
    public void onSuccess(String photos) {
        // Picked photos arrive as one comma-separated string. For example, existing [a] plus "b,c"
        // gives a new list [a, b, c], which is handed to the adapter.
        final String[] imgArr = photos.split(",");
        List<String> urls = new ArrayList<>();
        urls.addAll(picAdapter.getPhotos());
        urls.addAll(Arrays.asList(imgArr));
        picAdapter.setPhotos(urls);
    }

    @Override
    public void onFail(String message) {
        ToastHelper.getInstance(this).showBottomToast("\u83b7\u53d6\u56fe\u7247\u5931\u8d25\uff1a"+message);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onTokenReceived(QiUpToken qiUpToken) {
        // Every photo currently in the adapter is uploaded with the received token. Completion is
        // reported in onAllUploaded or onUploadError.
        imagePicker.uploadImages(picAdapter.getPhotos(),"",qiUpToken.getToken());
    }

    @Override
    public void onAllUploaded() {
        List<String> uploadIds = imagePicker.getUploadIds();
        // The commit is sent only when at least one upload id was collected. With none, nothing
        // further happens and the screen stays open.
        if (uploadIds!=null&&uploadIds.size()>0){
            mPresenter.commitAuth(UserStore.getInstance(StudentStyleAddActivity.this).getCurrentCardId(),classIds,etComment.getText().toString(),uploadIds,styleAuth);
        }
    }

    @Override
    public void onUploadError(String message) {
        ToastHelper.getInstance(this).showBottomToast("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
    }

    @Override
    public void showStyleSelection(Object obj) {
        // An EventBus message tagged "StudentStyle" with true is posted before this screen
        // finishes.
        EventBus.getDefault().post(new EventBusMsg("StudentStyle",true));
        navigateFinish(StudentStyleAddActivity.this);
    }

    private boolean validateInput() {
        // Checks run in this order and stop at the first failure, each with its own toast: the
        // comment characters, then at least one photo, then at least one chosen class.
        if (NavigationUtil.containsIllegalChar(etComment.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("\u586b\u5199\u5185\u5bb9\u4e0d\u80fd\u5305\u62ec\u8868\u60c5\u54e6\uff01\uff01");
            return false;
        }
        if (picAdapter.getPhotos().isEmpty()) {
            ToastHelper.getInstance(this).showBottomToast("\u8bf7\u81f3\u5c11\u4e0a\u4f20\u4e00\u5f20\u56fe\u7247");
            return false;
        }
        if (classIds==null||classIds.isEmpty()) {
            ToastHelper.getInstance(this).showBottomToast("\u8bf7\u9009\u62e9\u53d1\u5e03\u73ed\u7ea7");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理图片选择回调
        imagePicker.handleActivityResult(requestCode,resultCode,data);
        if (resultCode==RESULT_OK){
            if (requestCode==6){
                //选择发布班级
                handleClassResult(data);
            }else if (requestCode==16){
                //选择权限
                handleAuthResult(data);
            }
        }
    }

    private void handleAuthResult(Intent data) {
        // The edited permissions replace the current object, and the four labels are reformatted
        // with the same rules as in initData.
        styleAuth = data.getParcelableExtra("data");
        tvLook.setText(String.format("\u67e5\u770b\u6743\u9650 %s",styleAuth.getViewAuth()==0?"\u4e0d\u9650\u5236":"\u4ec5\u9009\u5b9a\u73ed\u7ea7"));
        tvComment.setText(String.format("\u8bc4\u8bba\u6743\u9650 %s",styleAuth.getCommentAuth()==0?"\u4e0d\u9650\u5236":"\u9650\u5236"));
        tvShare.setText(String.format("\u5206\u4eab\u6743\u9650 %s",styleAuth.getForwardAuth()==0?"\u4e0d\u9650\u5236":"\u9650\u5236"));
        tvLike.setText(String.format("\u70b9\u8d5e\u6743\u9650 %s",styleAuth.getThumbAuth()==0?"\u4e0d\u9650\u5236":"\u9650\u5236"));
    }

    private void handleClassResult(Intent data) {
        // Example: entries A checked, B unchecked and C checked give the label "A,C", and classIds
        // then holds only the ids of A and C. The trailing comma is removed before display.
        List<ClassName> classNames = (List<ClassName>) data.getSerializableExtra(ChooseClassCheckActivity.class.getSimpleName());
        if (classNames!=null&&classNames.size()>0){
            StringBuilder stringBuilder = new StringBuilder();
            if (classIds == null) {
                classIds = new ArrayList<>();
            } else {
                classIds.clear();
            }
            for (ClassName className : classNames) {
                if (className.isChecked()) {
                    stringBuilder.append(className.getClassName()).append(",");
                    classIds.add(className.getClass_id());
                }
            }
            if (stringBuilder.length()!=0){
                stringBuilder.deleteCharAt(stringBuilder.length()-1);
            }
            // If nothing came back checked, the builder is empty and the label falls back to the
            // please_select text.
            llChooseClass.setLabelValue(TextUtils.isEmpty(stringBuilder.toString()) ? getString(R.string.please_select) : stringBuilder.toString());
            // The returned entries replace classList, so their checked states go back to the
            // chooser the next time it opens.
            classList.clear();
            classList.addAll(classNames);
        }else {
            llChooseClass.setLabelValue(R.string.please_select);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.handlePermissionResult(requestCode,permissions,grantResults);
    }

    @Override
    protected void onDestroy() {
        // The picker is released before the activity's own teardown. The null check covers a
        // destroy that happens before initWidget created the picker.
        if (imagePicker!=null) {
            imagePicker.release();
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable referenceName1 = etComment.getText();
        // Example: pasting text that brings the field to 103 characters with the cursor at 103
        // cuts it to the first 100 and puts the cursor at 100. The setText call fires this watcher
        // again, but the length is then 100, so the branch does not repeat.
        if (referenceName1.length() > 100) {
            ToastHelper.getInstance(this).showBottomToast("\u6700\u591a\u8f93\u5165100\u5b57");
            int selEndIndex = Selection.getSelectionEnd(referenceName1);
            String str = referenceName1.toString();
            // 截取新字符串
            str = str.substring(0, 100);
            etComment.setText(str);
            referenceName1 = etComment.getText();

            int newLen = referenceName1.length();
            // The cursor position saved before truncation may lie past the end of the shorter
            // text, so it is clamped to the new length before it is set.
            if (selEndIndex > newLen) {
                selEndIndex = referenceName1.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(referenceName1, selEndIndex);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
