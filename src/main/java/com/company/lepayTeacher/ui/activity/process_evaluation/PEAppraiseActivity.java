/*
 * Lets a teacher appraise one student or a group: the students and class arrive in the launching
 * intent, the presenter loads scoring points, quota categories and text labels for them, and the
 * page gathers a typed reason, ticked labels, a voice recording and up to six photos. Finishing
 * runs a chain: with audio or photos an upload token is fetched first, then the audio is uploaded,
 * then the images, and only after that does submit send everything to the presenter. The lists
 * quotaBeans, labelList, pointList and quotaItems hold the loaded page data and are rebuilt
 * whenever the quota filter changes. Labels edited in another screen come back through EventBus,
 * and a play service bound in initWidget is handed to a manager and unbound in onDestroy.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.PEAppraisePage;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.home.contract.HomeCardPresenter;
import com.company.lepayTeacher.presenter.appraise.AppraisalPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.AppraiseRecyclerAdapter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.QuotaPopupAdapter;
import com.company.lepayTeacher.ui.activity.process_evaluation.audio.PlayService;
import com.company.lepayTeacher.ui.activity.process_evaluation.audio.PlayServiceManager;
import com.company.lepayTeacher.ui.activity.process_evaluation.constants.AmplitudeMeter;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.PEAudioLabel;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.SpaceItemDecoration;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.ui.util.KeyboardUtil;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.ScreenUtils;
import com.company.lepayTeacher.util.TextCounter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonArray;
import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.mob.MobSDK;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click handler for the ButterKnife-bound buttons and as the PhotoUploader pick
 * and upload listener, so uploader callbacks land directly in onSuccess, onTokenReceived,
 * onAllUploaded and onUploadError below.
 */
public class PEAppraiseActivity extends BaseBackActivity<AppraisalPresenter> implements View.OnClickListener, HomeCardPresenter, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {


    /**
     * Three-column grid of attached photos, driven by photoAdapter.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pe_category)
    RelativeLayout pe_category;
    @BindView(R.id.all_right_arrow)
    AppCompatImageView all_right_arrow;
    @BindView(R.id.background_mask)
    View background_mask;
    @BindView(R.id.voiceRecorderView)
    VoiceRecorderView voiceRecorderView;
    /**
     * List of scoring points, filled from pointList through appraiseAdapter.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private StylePicAdapter photoAdapter;
    /**
     * Students being appraised, in intent order; index 0 supplies the toolbar title and the
     * details target, and every entry's id is sent on load and submit.
     */
    private List<PEHomeDetails.ListBean> students = new ArrayList<>();

    /**
     * Passed on to the student details screen when a single student is appraised.
     */
    ClassName className;
    private String reason = "";
    /**
     * Length reported by the recorder callback; reset to 0 when the clip is cleared and sent with
     * the submission.
     */
    private long audioDuration = 0;

    @BindView(R.id.labels_expand)
    AppCompatImageView labels_expand;
    @BindView(R.id.editReason)
    EditText editReason;
    @BindView(R.id.flexbox_layout)
    FlexboxLayout flexbox_layout;
    @BindView(R.id.pe_audio_label)
    PEAudioLabel pe_audio_label;
    @BindView(R.id.audio_record)
    AppCompatImageView audio_record;
    @BindView(R.id.audio_clear)
    AppCompatImageView audio_clear;
    @BindView(R.id.pe_appraise_label_edit_btn)
    LinearLayout pe_appraise_label_edit_btn;
    @BindView(R.id.quota_label_name)
    AppCompatTextView quota_label_name;
    @BindView(R.id.flexbox_layout_container)
    RelativeLayout flexbox_layout_container;
    @BindView(R.id.quota_layout)
    LinearLayout quota_layout;
    @BindView(R.id.tvCount)
    TextView tvCount;

    /**
     * 录音权限
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO
    };
    @BindView(R.id.no_data_layout)
    EmptyLayout no_data_layout;
    /**
     * Kept after the token callback so the audio upload and the image upload that follows it use
     * the same token.
     */
    private QiUpToken upToken;
    /**
     * Set on each ACTION_DOWN of the record button and read for the rest of that gesture, so the
     * move and up events of a denied press are swallowed as well.
     */
    private boolean hasRecordPermission = true;
    /**
     * Toggled by the expand icon; refreshLabelViews reads it to decide the label area height after
     * a rebuild.
     */
    boolean labelsExpanded = false;
    private AppraiseRecyclerAdapter appraiseAdapter;
    @Override
    protected void onClickLeft() {

        //关闭软键盘
        KeyboardUtil.hideSoftInput(editReason, getBaseContext());
        super.onClickLeft();
    }

    /**
     * Fills students from the "result" parcelable list; the unchecked cast requires every element
     * to be a PEHomeDetails.ListBean. A null or empty list leaves students empty, but initWidget
     * reads students.get(0), so callers must pass at least one student.
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        List<? extends Parcelable> result = new ArrayList<>();
        result = intent.getParcelableArrayListExtra("result");
        className = (ClassName) intent.getSerializableExtra("class");
        if (result != null) {
            if (result.size()>0){
                students.addAll((Collection<? extends PEHomeDetails.ListBean>) result);
            }
        }
        return super.initBundle(bundle);
    }

    /**
     * Opens the student details screen only when exactly one student is appraised; with a group
     * the tap does nothing.
     */
    @Override
    protected void onClickRight() {
        if (students.size() == 1) {
            Intent intent = new Intent();
            intent.putExtra("student", students.get(0));
            intent.putExtra("class", className);
            navigateTo(PEStudentDetailsActivity.class.getName(), intent);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // A group and a single student get different toolbar titles and right-nav modes, matching
        // onClickRight, which acts only for one student.
        if (students.size() > 1) {
            mToolbar.setTitleText("" + students.get(0).getName() + "" + students.size() + "");
            mToolbar.showRightNav(2);
            mToolbar.setNormalRightText("");
        } else {
            mToolbar.setTitleText("" + students.get(0).getName());
            mToolbar.showRightNav(1);
            mToolbar.setNormalRightText("");
        }
        // The loading state stays until the load callback switches it to hidden or no-data.
        no_data_layout.setErrorType(EmptyLayout.NETWORK_LOADING);

        // The uploader is shared through getOrCreateInstance, registered here for both pick and
        // upload events and released in onDestroy.
        photoUploader = PhotoUploader.getOrCreateInstance(this);
        photoUploader.setPickListener(this);
        photoUploader.setUploadListener(this);
        appraiseAdapter = createAdapter();
        appraiseAdapter.setState(5,false);
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0,  2,
                getResources().getColor(R.color.list_divide_line)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The points list starts empty; initData fills it once the page has loaded.
        mRecyclerView.setAdapter(appraiseAdapter);







        photoAdapter = new StylePicAdapter(this, true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(photoAdapter);
        voiceRecorderView.setShowMoveUpToCancelHint("松开手指，取消录制");
        voiceRecorderView.setShowReleaseToCancelHint("手指上滑，取消录制");

        // The grid starts with no photos; picked images are appended in onSuccess.
        photoAdapter.setPhotos(new ArrayList<>());
        photoAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
            @Override
            public void onAddClick(View view, int position) {
                // Only the last cell counts as the add tile; once six photos are held, a toast
                // replaces the picker.
                if (position == photoAdapter.getItemCount() - 1) {
                    if (photoAdapter.getPhotos().size() == 6) {
                        ToastHelper.getInstance(PEAppraiseActivity.this).showBottomToast("最多只能添加6张图片");
                    } else
                        photoUploader.showPickDialog();
                }
            }

            @Override
            public void onDeleteClick(int position) {

            }
        });
        // maxLength is a field initializer, so it already holds 200 when this runs and the counter
        // caps the reason at 200 characters.
        TextCounter.bindTextCounter(maxLength, tvCount, editReason);






        // Recordings go to an "audio" folder at the root of external storage; the folder is
        // created if absent and otherwise emptied, so clips from earlier visits are removed on
        // every open.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String path = root + "/audio";
        File audioRoot = new File(path);
        if (!audioRoot.exists()) {
            audioRoot.mkdirs();
        } else {
            //如果文件夹已存在，删除里面的文件
            if (audioRoot.isDirectory()) {
                File[] files = audioRoot.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
        }
        // The meter works in the same folder with a 60000 ms limit; its amplitude listener only
        // logs.
        amplitudeMeter = new AmplitudeMeter(audioRoot.getAbsolutePath());
        amplitudeMeter.setMaxDuration(60 * 1000);
        amplitudeMeter.setListener(new AmplitudeMeter.AmplitudeListener() {
            @Override
            public void onAmplitude(double amplitude, long time) {
                Log.e("AudioRecorderUtil", "AudioRecorder==========onProgress=====" + amplitude + "===" + time);
            }
        });


        // Opens the label editor with the current labelList; the edited list comes back through
        // onEventMainThread.
        pe_appraise_label_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PEAppraiseActivity.this, PETextLabelsActivity.class);
                intent.putParcelableArrayListExtra("labels", (ArrayList<? extends Parcelable>) labelList);
                PEAppraiseActivity.this.navigateTo(intent);
            }
        });

        // On API 23 and up, a press without RECORD_AUDIO permission starts a request with code
        // 1001 and consumes the event; below API 23 the permission is taken as granted.
        audio_record.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        final int af = ContextCompat.checkSelfPermission(PEAppraiseActivity.this, Manifest.permission.RECORD_AUDIO);
                        if (af != PackageManager.PERMISSION_GRANTED) {
                            //Prompt user to authorize
                            ActivityCompat.requestPermissions(PEAppraiseActivity.this, PERMISSIONS, 1001);

                            hasRecordPermission = false;
                            // Return true for breaking the event delivery
                            return true;
                        } else
                            hasRecordPermission = true;
                    }else
                        hasRecordPermission = true;}
                if (!hasRecordPermission)
                    return true;
                Log.e("voiceFilePath=", "hasPermission=====  time = ");
                // With permission, every touch event goes to the recorder view; when a recording
                // completes, its path and length are stored and shown in the audio label for
                // submit to use.
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new VoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTime) {
                        Log.e("voiceFilePath=", "hasPermission===" + voiceFilePath + "  time = " + voiceTime);
                        mAudioPath = voiceFilePath;
                        audioDuration = voiceTime;
                        pe_audio_label.setAudioPathWithTime(mAudioPath,audioDuration );
                    }
                });

            }
        });

        appraiseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long rowId) {
            }
        });
        appraiseAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener2() {
            @Override
            public void onItemLongClick(int position, long rowId) {
            }
        });
        // The null check keeps the play service from being bound twice; onDestroy unbinds this
        // same connection.
        Intent intent = new Intent();
        intent.setClass(this, PlayService.class);
        if (playConnection == null) {
            playConnection = new PlayConnection();
            bindService(intent, playConnection, BIND_AUTO_CREATE);
        }
    }
    /**
     * Download URL of the uploaded voice clip; stays null when nothing was recorded and is passed
     * unchanged to submit.
     */
    String audioUrl;
    @Override
    @OnClick(value = {R.id.btn_modify, R.id.pe_appraise_label_edit_btn, R.id.quota_layout, R.id.audio_clear, R.id.labels_expand})
    public void onClick(View v) {
        // Drops rapid repeat taps, so the finish button cannot start two upload chains at once.
        if (ClickThrottle.isDoubleClick()) return;
        if (v.getId() == R.id.btn_modify) {
            //完成
            if (NavigationUtil.containsIllegalChar(editReason.getText().toString())) {
                tips("填写内容不能包括表情哦！！");
                return;
            }else {
                // With audio or photos the flow continues in onTokenReceived once the token
                // arrives; with neither, the appraisal is sent at once.
                if (!TextUtils.isEmpty(mAudioPath) || photoAdapter.getPhotos().size() > 0) {
                    // 先获取token
                    photoUploader.fetchUploadTokenSecondary(UserStore.getInstance(this).getCurrentCardId());
                } else
                    submit();

            }
        } else if (v.getId() == R.id.quota_layout) {
            showQuotaPopup(pe_category);
        } else if (v.getId() == R.id.pe_appraise_label_edit_btn) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("labels", (ArrayList<? extends Parcelable>) labelList);
            navigateTo(PETextLabelsActivity.class.getName(), intent);
        } else if (v.getId() == R.id.audio_clear) {
            pe_audio_label.reset();
            mAudioPath = "";
            audioDuration = 0;
        } else if (v.getId() == R.id.labels_expand) {
            labelsExpanded = !labelsExpanded;
            Log.e("onChange", "" + flexbox_layout.getFlexLines());
            if(labelsExpanded){
                if(flexbox_layout.getFlexLines().size() > 1){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flexbox_layout_container.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    flexbox_layout_container.setLayoutParams(layoutParams);
                }
            }else {
                if(flexbox_layout.getFlexLines().size() > 2){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flexbox_layout_container.getLayoutParams();
                    layoutParams.height = ScreenUtils.dpToPx(getBaseContext(), 70);
                    flexbox_layout_container.setLayoutParams(layoutParams);
                }else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flexbox_layout_container.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    flexbox_layout_container.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Sends every student id with mode 1 to load the appraisal page; the callback fills the shared
     * lists and the points list.
     */
    @Override
    protected void initData() {
        super.initData();

        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < students.size(); i++) {
            jsonArray.add(students.get(i).getStudentId());
        }
        mPresenter.loadAppraisal(jsonArray,
                PeConstants.emptyText,
                1,new ErrorCallback<Result<PEAppraisePage>>(this) {
                    @Override
                    public boolean onResultSuccess(int code, Headers headers, Result<PEAppraisePage> Result) {
                        // A missing detail returns false without calling super; otherwise the
                        // page's comment type is stored in the static PeConstants.defaultMode,
                        // where other code can read it.
                        appraisePage = Result.getDetail();
                        if(appraisePage == null) return false;
                        PeConstants.defaultMode = appraisePage.getCommentType();
                        if (appraisePage != null && appraisePage.getPoints() != null
                                && appraisePage.getPoints().size()>0) {
                            no_data_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        } else {
                            no_data_layout.setErrorType(EmptyLayout.NODATA);
                        }
                        // Every category's labels and points are appended in order, each point's
                        // current score is reset to its default, and count sums the categories'
                        // counts for the total entry built below.
                        int count = 0;
                        for (int i = 0;appraisePage.getPoints() != null && i<appraisePage.getPoints().size();i++){
                            quotaBeans.add(appraisePage.getPoints().get(i));
                            count+=appraisePage.getPoints().get(i).getCount();
                            List<PEAppraisePage.LabelBean> labelBeans = appraisePage.getPoints().get(i).getLabels();
                            if (labelBeans != null){
                                for (int l = 0;l<labelBeans.size();l++){
                                    labelList.add(labelBeans.get(l));
                                }
                            }
                            List<PEAppraisePage.PointBean> pointBeans = appraisePage.getPoints().get(i).getList();
                            if (pointBeans != null) {
                                for (int s = 0;s<pointBeans.size();s++){
                                    pointBeans.get(s).setCurrentScore(pointBeans.get(s).getDefaultScore());
                                    pointList.add(pointBeans.get(s));
                                }
                            }
                        }
                        Log.e("mPointsList","mPointsList===CCCC==="+ pointList.size());
                        appraiseAdapter.addAll(pointList);
                        // 配额
                        quotaItems.clear();
                        // quotaItems starts with a synthetic entry carrying the total count, so
                        // real categories shift up by one. With categories A (3) and B (5) it
                        // becomes [total 8, A, B], which is why applyQuotaFilter subtracts 1 from
                        // the selected index.
                        PEAppraisePage.QuotaBean labelBean = new PEAppraisePage.QuotaBean();
                        labelBean.setName("");
                        labelBean.setCount(count);
                        quotaItems.add(labelBean);
                        quotaItems.addAll(quotaBeans);
                        if(quotaItems.size() > 0){
                            selectedQuotaIndex = 0;
                            quotaItems.get(selectedQuotaIndex).setChecked(true);
                            quota_label_name.setText(quotaItems.get(selectedQuotaIndex).getName());
                        }
                        // Adds the page-level extra labels after the category labels and builds
                        // the label views.
                        collectLabels();
                        return super.onResultSuccess(code, headers, Result);
                    }

                    // Sets the empty layout from whatever appraisePage holds, which is null when
                    // no load has succeeded yet.
                    @Override
                    public void onUnhandled() {
                        super.onUnhandled();
                        if (appraisePage != null && appraisePage.getPoints() != null
                                && appraisePage.getPoints().size()>0) {
                            no_data_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        } else {
                            no_data_layout.setErrorType(EmptyLayout.NODATA);
                        }
                    }
                }, this);
    }

    /**
     * Last loaded page; null until a load succeeds, and applyQuotaFilter returns early while it is
     * null.
     */
    PEAppraisePage appraisePage;

    /**
     * Called after each rebuild of labelList, so the extra labels always follow the category
     * labels and the views match the list.
     */
    private void collectLabels() {
        if(appraisePage != null){
            List<PEAppraisePage.LabelBean> extraLabel =  appraisePage.getExtraLabel();
            if (extraLabel != null) {
                for (int i = 0;i<extraLabel.size();i++){
                    labelList.add(extraLabel.get(i));
                }
            }
        }
        refreshLabelViews();
    }

    /**
     * Rebuilds one checkbox view per label; each view's tag is its index, so the listener maps a
     * check change back to the label at the same position, and labelList must not be reordered
     * without calling this again.
     */
    private void refreshLabelViews(){
        flexbox_layout.removeAllViews();
        for (int i = 0; i < labelList.size(); i++) {
            View childView = View.inflate(this, R.layout.pe_text_label, null);
            flexbox_layout.addView(childView);
        }
        for (int i = 0; i < flexbox_layout.getFlexItemCount(); i++) {
            View child = flexbox_layout.getFlexItemAt(i);
            AppCompatCheckBox textView = child.findViewById(R.id.tv);
            child.setTag(i);
            Log.e("onChange","onChange===="+"XX=="+i);
            textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //标签
                    int labelIndex = (int) child.getTag();
                    Log.e("onChange", "onChange====" + "VV==" + isChecked);
                    labelList.get(labelIndex).setChecked(isChecked);
                }
            });
            textView.setText(labelList.get(i).getLabel());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getTag();
                }
            });
        }
        // Flex lines are known only after layout, so the height rule runs in a post; it matches
        // the collapse rule in onClick, while the expanded state always uses wrap content.
        flexbox_layout.post(new Runnable() {
            @Override
            public void run() {
                if(labelsExpanded){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flexbox_layout_container.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    flexbox_layout_container.setLayoutParams(layoutParams);
                }else {
                    if(flexbox_layout.getFlexLines().size() > 2){
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flexbox_layout_container.getLayoutParams();
                        layoutParams.height = ScreenUtils.dpToPx(getBaseContext(), 70);
                        flexbox_layout_container.setLayoutParams(layoutParams);
                    }else {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flexbox_layout_container.getLayoutParams();
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        flexbox_layout_container.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    private int maxLength = 200;
    PEAppraiseActivity.PlayConnection playConnection;
    /**
     * An empty string means no recording; it is set by the recorder callback and cleared by the
     * audio clear button, and it decides whether the audio upload step runs.
     */
    private String mAudioPath = "";

    private PhotoUploader photoUploader;




    /**
     * Picker and camera results go to the uploader, which reports picked files back through
     * onSuccess or onFail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoUploader.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces labelList with the list posted by the label editor, and a null or empty list clears
     * it; because this runs on the main thread, the views can be rebuilt right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<PEAppraisePage.LabelBean> labelBeanList) {
        Log.e("onEventMainThread", "onEventMainThread====" + labelBeanList);
        labelList.clear();
        if (labelBeanList != null && labelBeanList.size() > 0) {
            labelList.addAll(labelBeanList);
        }
        refreshLabelViews();
    }

    /**
     * Factory for the points adapter, called once in initWidget.
     */
    protected AppraiseRecyclerAdapter createAdapter() {
        return new AppraiseRecyclerAdapter(this);
    }

    @Override
        protected void initInject() {
            mPresenter = new AppraisalPresenter();
        }

    @Override
    protected int getContentView() {
        return R.layout.pe_activity_appraise;
    }

    /**
     * Results go to the uploader for its own requests and to the local handler for the record
     * request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        photoUploader.handlePermissionResult(requestCode, permissions, grantResults);
        handlePermissionResultCode(requestCode, grantResults);
    }
    /**
     * Registering here pairs with the unregister in onDestroy; onEventMainThread receives events
     * only between the two.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus注册
        EventBus.getDefault().register(this);
    }

    /**
     * Releases the shared uploader, stops event delivery and unbinds the play service bound in
     * initWidget.
     */
    @Override
    protected void onDestroy() {
        if (photoUploader != null) {
            photoUploader.release();
        }
        // EventBus反注册
        EventBus.getDefault().unregister(this);
        unbindService(playConnection);
        playConnection = null;
        super.onDestroy();
    }

    @Override
    public void onCancel() {

    }

    /**
     * Each picked image path is appended to the grid and later uploaded from
     * photoAdapter.getPhotos().
     */
    @Override
    public void onSuccess(String filePath) {
        photoAdapter.addPhoto(filePath);
    }

    @Override
    public void onFail(String message) {
        ToastHelper.getInstance(this).showBottomToast("获取图面失败：" + message);
    }
    /**
     * An empty audio path means the token was fetched only for photos, so the images upload at
     * once; otherwise the audio goes first and the images follow in its completion handler.
     */
    @Override
    public void onTokenReceived(QiUpToken token) {
        upToken = token;
        if (TextUtils.isEmpty(mAudioPath)) {
            photoUploader.uploadImages(photoAdapter.getPhotos(), "", token.getToken());
        } else
            uploadAudio();
    }
    /**
     * The last step of the upload chain: once every image is uploaded, the appraisal is sent.
     */
    @Override
    public void onAllUploaded() {
        submit();
    }
    /**
     * Uploads the local clip with a null key using the stored token. A failed response hides both
     * progress indicators, reports the error and ends the chain; a successful one reads the URL
     * from the response, then uploads the images or submits when there are none.
     */
    private void uploadAudio() {
        if (upToken == null) return;
        showLoading(getString(R.string.common_loading));
        photoUploader.getUploadManager().put(mAudioPath, null, upToken.getToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                Log.e("mAudioPath", "mAudioPath====" + key + "====info===" + info
                        + "=====response===" + response);
                if (!info.isOK()) {
                    hideLoading();
                    photoUploader.dismissProgress();
                    onUploadError(info.error);
                    return;
                }
                try {
                    audioUrl = response.getString("");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideLoading();
                photoUploader.dismissProgress();
                // 上传图片
                if (photoAdapter.getPhotos().size() > 0) {
                    photoUploader.uploadImages(photoAdapter.getPhotos(), "", upToken.getToken());
                } else
                    submit();
            }
        }, new UploadOptions(null, null, false, null, null));
    }

    /**
     * Collects the student ids and the checked labels, builds the reason text, and sends it with
     * the audio URL, the current pointList and the uploader's image ids.
     */
    private void submit() {
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < students.size(); i++) {
            jsonArray.add(students.get(i).getStudentId());
        }
        List<String> labellist = new ArrayList<>();
        for (int i = 0; i < labelList.size(); i++) {
            if (labelList.get(i).isChecked()) {
                labellist.add(labelList.get(i).getLabel());
            }
        }
        // With no typed text the labels are joined by commas; with text, each label is followed by
        // a comma and the text comes last. Labels "A" and "B" give "A,B", or "A,B,good" when
        // "good" is typed. The emptiness test uses the trimmed text, but the untrimmed text is
        // appended.
        StringBuilder stringBuilder = new StringBuilder();
        String contens = editReason.getText().toString().trim();
        // 未手动输入内容，将选中的标签加在一起成字符串填入
        if (TextUtils.isEmpty(contens)) {
            for (int i = 0; i < labellist.size(); i++) {
                stringBuilder.append(labellist.get(i));
                if (i != labellist.size() - 1) {
                    stringBuilder.append(",");
                }
            }
        } else {
            for (int i = 0; i < labellist.size(); i++) {
                stringBuilder.append(labellist.get(i)).append(",");
            }
            stringBuilder.append(editReason.getText().toString());
        }
        showLoading(getString(R.string.common_loading));

        mPresenter.submitAppraisal(1,jsonArray,PeConstants.emptyText,audioUrl,audioDuration,stringBuilder.toString(),pointList,
                photoUploader.getUploadIds() ,new ErrorCallback<Result<String>>(this) {
                    @Override
                    public void onUnhandled() {
                        super.onUnhandled();
                        hideLoading();
                    }

                    @Override
                    public boolean onResultSuccess(int code, Headers headers, Result<String> Result) {
                        // On success an empty PEAppraisePage is posted on EventBus so subscribers
                        // can refresh, and the screen closes; on failure it stays open.
                        if(Result.isSuccess()) {
                            ToastHelper.getInstance(PEAppraiseActivity.this)
                                    .showBottomToast("");
                            EventBus.getDefault().post(new PEAppraisePage());
                            finish();
                        }
                        else ToastHelper.getInstance(PEAppraiseActivity.this)
                                .showBottomToast("");
                        return super.onResultSuccess(code, headers, Result);
                    }
                }, this);
    }

    /**
     * Reached from the audio upload failure path as well as from the uploader itself.
     */
    @Override
    public void onUploadError(String errorMsg) {
        ToastHelper.getInstance(this).showBottomToast("");
    }
    /**
     * 语音
     */
    private class PlayConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayService.PlayBinder playBinder = (PlayService.PlayBinder) service;
            PlayService playService = playBinder.getService();
            Log.e("onServiceConnected----", "onServiceConnected");
            PlayServiceManager.setPlayService(playService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
    /**
     * Does nothing until quotaItems is filled by a load. Shows a full-width dropdown under the
     * given view, capped at 200dp tall when there are more than five items, and reveals the mask
     * and turns the arrow 180 degrees; both are undone on dismiss.
     */
    private void showQuotaPopup(View view) {
        if (quotaItems != null && quotaItems.size() > 0) {
            View conentView = LayoutInflater.from(MobSDK.getContext()).inflate(R.layout.popup_shopping_cart_item, null);
            RecyclerView recyclerView = (RecyclerView) conentView.findViewById(R.id.select);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MobSDK.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, ScreenUtils.dpToPx(this, 1),
                    getResources().getColor(R.color.list_divide_line)));
            QuotaPopupAdapter quotaPopupAdapter = new QuotaPopupAdapter(this);
            quotaPopupAdapter.clear();
            quotaPopupAdapter.addAll(quotaItems);
            recyclerView.setAdapter(quotaPopupAdapter);
            final PopupWindow popupWindow = new PopupWindow(conentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
            if (quotaItems.size() > 5) {
                popupWindow.setHeight(ScreenUtils.dpToPx(this, 200));
            }
            background_mask.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(all_right_arrow, "rotation", 180).start();
            quotaPopupAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, long rowId) {
                    // Picking the entry already selected returns without dismissing the popup; any
                    // other pick moves the checked flag, updates the label, re-filters the points
                    // and closes the popup.
                    if (selectedQuotaIndex == -1) {
                        quotaItems.get(position).setChecked(true);
                    } else {
                        if (selectedQuotaIndex == position) return;
                        quotaItems.get(selectedQuotaIndex).setChecked(false);
                        quotaItems.get(position).setChecked(true);
                    }
                    selectedQuotaIndex = position;
                    quota_label_name.setText(quotaItems.get(selectedQuotaIndex).getName());
                    applyQuotaFilter();
                    popupWindow.dismiss();
                }
            });

            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(view, 0, 0);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if(background_mask != null)
                        background_mask.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(all_right_arrow, "rotation", 0).start();
                }
            });
        }
    }
    /**
     * Index into quotaItems; 0 is the synthetic total entry, and a real category sits one above
     * its position in the page's points.
     */
    private int selectedQuotaIndex = 0;
    /**
     * All categories of the loaded page, in page order; rebuilt on every filter change.
     */
    List<PEAppraisePage.QuotaBean> quotaBeans = new ArrayList<>();
    /**
     * Labels shown as checkboxes, in view-tag order; it holds the labels of the selected
     * categories followed by the page's extra labels.
     */
    List<PEAppraisePage.LabelBean> labelList = new ArrayList<>();
    /**
     * Points of the selected categories; shown by appraiseAdapter and sent with submit.
     */
    List<PEAppraisePage.PointBean> pointList = new ArrayList<>();
    /**
     * Popup entries: the synthetic total followed by quotaBeans.
     */
    List<PEAppraisePage.QuotaBean> quotaItems = new ArrayList<>();
    AmplitudeMeter amplitudeMeter;
    /**
     * Rebuilds the shared lists for the selected quota. A selectedPos below 0 takes labels and
     * points from every category; otherwise only the category at that position is used. Selecting
     * index 2 gives selectedPos 1, so only the second category's labels and points remain. Scores
     * are reset to their defaults each time.
     */
    private void applyQuotaFilter() {
        if(appraisePage == null) return;
        quotaBeans.clear();
        labelList.clear();
        pointList.clear();
        int count = 0;
        int selectedPos = selectedQuotaIndex -1;
        for (int i = 0;i<appraisePage.getPoints().size();i++){
            count+=appraisePage.getPoints().get(i).getCount();
            // quotaItems holds the same category objects as the page, so clearing every flag here
            // and setting the one at selectedQuotaIndex below leaves exactly one real category
            // checked.
            appraisePage.getPoints().get(i).setChecked(false);
            quotaBeans.add(appraisePage.getPoints().get(i));
            if (selectedPos < 0) {
                List<PEAppraisePage.LabelBean> labelBeans = appraisePage.getPoints().get(i).getLabels();
                if (labelBeans != null) {
                    for (int l = 0;l<labelBeans.size();l++){
                        labelList.add(labelBeans.get(l));
                    }
                }
                List<PEAppraisePage.PointBean> pointBeans = appraisePage.getPoints().get(i).getList();
                if (pointBeans != null) {
                    for (int s = 0;s<pointBeans.size();s++){
                        pointBeans.get(s).setCurrentScore(pointBeans.get(s).getDefaultScore());
                        pointList.add(pointBeans.get(s));
                    }
                }
            } else if(selectedPos == i){
                List<PEAppraisePage.LabelBean> labelBeans = appraisePage.getPoints().get(i).getLabels();
                if (labelBeans != null) {
                    for (int l = 0;l<labelBeans.size();l++){
                        labelList.add(labelBeans.get(l));
                    }
                }
                List<PEAppraisePage.PointBean> pointBeans = appraisePage.getPoints().get(i).getList();
                if (pointBeans != null) {
                    for (int s = 0;s<pointBeans.size();s++){
                        pointBeans.get(s).setCurrentScore(pointBeans.get(s).getDefaultScore());
                        pointList.add(pointBeans.get(s));
                    }
                }
            }
        }
        appraiseAdapter.setData(pointList);
        quotaItems.clear();
        PEAppraisePage.QuotaBean labelBean = new PEAppraisePage.QuotaBean();
        labelBean.setName("");
        labelBean.setCount(count);
        quotaItems.add(labelBean);
        quotaItems.addAll(quotaBeans);
        if(quotaItems.size() > selectedQuotaIndex){
            quotaItems.get(selectedQuotaIndex).setChecked(true);
        }

        // labelList was cleared above, so adding the extra labels again does not duplicate them.
        collectLabels();
    }


    /**
     * Acts only on code 1001, the request made by the record button.
     */
    private void handlePermissionResultCode(int requestCode, int[] grantResults) {
        // 权限请求被中断时结果数组为空
        if (requestCode == 1001 && grantResults.length > 0) {
            final int result=grantResults[0];
        }
    }
}
